/*
 * Carries vendor fields to and from the service, with Lombok generating accessors, a builder and
 * both constructors; incoming requests' id is ignored by the service.
 */
package com.jaldeto.jaldeto_project.vendor;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class VendorDto {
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
