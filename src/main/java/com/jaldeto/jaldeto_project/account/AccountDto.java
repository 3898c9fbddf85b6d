/*
 * Request and response shape for account data. Unlike the entity it is not persisted, and it
 * carries the id so that find-by-id answers can include it.
 */
package com.jaldeto.jaldeto_project.account;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AccountDto {

    /**
     * Ignored on create and update, where the id comes from the database or from the query
     * parameter.
     */
    private Long id;
    private String name;
    private String companyname;
    private String contactnumber;
    private String email;
    // read from a request, never written into an answer
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String newpassword;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String confirmpassword;
    private String upload;
}
