/*
 * Contract for sign-up, login, token-based user lookup and email or mobile availability checks.
 * All methods but getPassDetails wrap their result in an ApplicationResponse; getPassDetails
 * returns its PasswordDto directly.
 */
package com.jaldeto.jaldeto_project.authentication;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.password.PasswordDto;
import com.jaldeto.jaldeto_project.user.User;

import java.util.Optional;

public interface AuthenticationService {

    ApplicationResponse<AuthenticationResponse> register(UserResponse response);

    ApplicationResponse<AuthenticationResponse> authenticate(UserResponse response) ;

    ApplicationResponse<UserResponse> getDetails(String authorization);

    ApplicationResponse<Optional<User>> checkEmail(String email);

    ApplicationResponse<Optional<User>> checkMobile(Long mobile);

    PasswordDto getPassDetails(String authorization);

}
