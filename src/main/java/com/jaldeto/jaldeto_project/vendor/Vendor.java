/*
 * JPA entity for a vendor whose id is generated by a database identity column; every other field
 * is plain text, including the contact number and postal code.
 */
package com.jaldeto.jaldeto_project.vendor;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@Entity
@AllArgsConstructor
@NoArgsConstructor
public class Vendor {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;
    private String companyname;
    private String contactnumber;
    private String email;
    private String gstno;
    private String cinno;
    private String postalcode;
    private String address;
}
