/*
 * Carries company profile values into ProfileService create and update calls, and back out of its
 * lookup by id.
 */
package com.jaldeto.jaldeto_project.companyProfile;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode, toString, a builder, and both an empty and an
 * all-fields constructor, so the declared field order is the all-args parameter order.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProfileDto {

    private Long id;
    private String companyname;
    private String companylogo;
    private String mobilenumber;
    private String phonenumber;
    private String email;
    private String websiteaddress;
    private String gstnumber;
    private String cinnumber;
    private String primarycurrency;
    private String secondarycurrency;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String pincode;
    private String notes;
    private String cgst;
    private String sgst;

}
