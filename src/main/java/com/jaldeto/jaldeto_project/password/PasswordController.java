/*
 * Exposes the password endpoints under /api/password and hands each request to PasswordService.
 * Each handler wraps the service's ApplicationResponse inside an outer one. Exceptions are caught
 * and returned as error responses rather than thrown.
 */
package com.jaldeto.jaldeto_project.password;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.authentication.UserResponse;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/password")
@AllArgsConstructor
public class PasswordController {
	/**
	 * Injected through the Lombok-generated constructor.
	 */
	private final PasswordService passwordService;
	
	/**
	 * The caller must send an Authorization header, which the service uses to find whose stored
	 * password is compared.
	 */
	@PostMapping("/changepassword")
	public ApplicationResponse<ApplicationResponse<String>> changePassword(@RequestBody PasswordDto passwordDto,
			                                                               @RequestHeader("Authorization")String token) {
		try {
			ApplicationResponse<String> applicationResponse = passwordService.changePassword(passwordDto, token);
			// The outer status copies the inner one and its message is null, so clients read the
			// inner response's text.
			return new ApplicationResponse<>(applicationResponse.isStatus(), null, applicationResponse);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while change password"+e.getMessage());
		}
	}
	
	/**
	 * Expects email, otp and new password in the body and no token.
	 */
	@PutMapping("/forgetpassword")
	public ApplicationResponse<?> forgetPassword(@RequestBody UserResponse response){
		try {
			ApplicationResponse<String> applicationResponse = passwordService.forgetPassword(response);
			return new ApplicationResponse<>(applicationResponse.isStatus(), null, applicationResponse);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while forget password"+e.getMessage());
		}
	}
}
