/*
 * Maps the sign-up and login endpoints under /api/jaldeto/sign onto AuthenticationService. Each
 * request body, header or parameter is passed through unchanged, and the service's
 * ApplicationResponse is returned.
 */
package com.jaldeto.jaldeto_project.authentication;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.exception.ValidationException;
import com.jaldeto.jaldeto_project.user.User;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/jaldeto/sign")
public class LoginAndRegistrationController {
    @Autowired
    private AuthenticationService authenticationService;


    /**
     * The only endpoint with a catch: register does not catch validator exceptions itself, so a
     * ValidationException is turned into an error response here; other exceptions still propagate.
     */
    @PutMapping("/register")
    public ApplicationResponse<AuthenticationResponse> register(@RequestBody UserResponse response){
        try {
            return authenticationService.register(response);
        } catch (ValidationException e) {
            return ApplicationResponse.error(e.getMessage());
        }
    }

    /**
     * Both register and authenticate use PUT, while the other endpoints use POST.
     */
    @PutMapping("/authenticate")
    public ApplicationResponse<AuthenticationResponse> authenticate(@RequestBody UserResponse response){
        return authenticationService.authenticate(response);
    }


    /**
     * The whole Authorization header is forwarded; the service strips any prefix and decodes the
     * payload itself.
     */
    @PostMapping("/getuserdetails")
    public ApplicationResponse<UserResponse> getDetails(@RequestHeader("Authorization") String authorization){
        return authenticationService.getDetails(authorization);
    }

    @PostMapping("/checkemail")
    public ApplicationResponse<Optional<User>> checkEmail(@RequestParam String email){
        return authenticationService.checkEmail(email);
    }

    /**
     * Spring converts the parameter to Long, so a missing or non-numeric value is rejected before
     * this method runs.
     */
    @PostMapping("/checkmobile")
    public ApplicationResponse<Optional<User>> checkMobile(@RequestParam Long mobile){
        return authenticationService.checkMobile(mobile);
    }

}
