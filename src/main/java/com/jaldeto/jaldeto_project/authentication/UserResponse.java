package com.jaldeto.jaldeto_project.authentication;

import com.jaldeto.jaldeto_project.user.Role;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request body of sign-up, login and forgotten password, and the answer of getuserdetails.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserResponse {

    private Long id;
    private String firstname;
    private String email;
    private Long mobile;
    private String loginid;
    private String password;
    private Role role;
    private String otp;
}
