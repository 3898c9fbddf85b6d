/*
 * JPA entity for one stored account, also serialized straight into the create, find-all and update
 * responses, where its two password fields stay hidden.
 */
package com.jaldeto.jaldeto_project.account;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Entity
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Account {
    /**
     * IDENTITY lets the database assign the key on insert, so a newly built entity has a null id
     * until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
  
    private String name;
    private String companyname;
    private String contactnumber;
    private String email;
    // stored as hashes, which no answer shows
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String newpassword;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String confirmpassword;
    private String upload;
}
