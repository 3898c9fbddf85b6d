/*
 * Password operations: a token-based change that checks the old password, and an OTP-based reset
 * by email.
 */
package com.jaldeto.jaldeto_project.password;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.authentication.UserResponse;

public interface PasswordService {
	ApplicationResponse<String>changePassword(PasswordDto PasswordDto,String token);
	ApplicationResponse<String> forgetPassword(UserResponse userResponse);
}
