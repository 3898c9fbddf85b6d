package com.jaldeto.jaldeto_project.account;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AccountDto {

    private Long id;
    private String name;
    private String companyname;
    private String contactnumber;
    private String email;
    private String newpassword;
    private String confirmpassword;
    private String upload;
}
