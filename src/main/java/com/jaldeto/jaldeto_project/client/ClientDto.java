package com.jaldeto.jaldeto_project.client;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ClientDto {

    private Long id;
    private String name;
    private String address;
    private String companyname;
    private String contactnumber;
    private String contactperson;
    private String creditlimit;
    private String creditperiod;
    private String days;
    private String email;
    private String gstno;
    private String type;
    private Boolean unlimited;
    private Boolean status;
}
