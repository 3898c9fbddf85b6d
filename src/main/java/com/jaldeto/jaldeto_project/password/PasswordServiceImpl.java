/*
 * Implements password change and reset by checking the input, loading the User through UserDao,
 * encoding the new password and saving it. A change relies on the token to fetch the stored hash
 * and identifiers. A reset instead relies on an OTP checked for the given email. Both methods
 * catch every exception and return an error response instead.
 */
package com.jaldeto.jaldeto_project.password;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.authentication.AuthenticationService;
import com.jaldeto.jaldeto_project.authentication.UserResponse;
import com.jaldeto.jaldeto_project.otp.OtpService;
import com.jaldeto.jaldeto_project.user.User;
import com.jaldeto.jaldeto_project.user.UserDao;

import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class PasswordServiceImpl implements PasswordService {
	private final AuthenticationService authenticationService;
	private final PasswordEncoder encoder;
	private final OtpService otpService;
	private final UserDao userDao;

	@Override
	public ApplicationResponse<String> changePassword(PasswordDto passwordDto, String token) {
		try {
			// Retrieve the stored password details for the token's user
            PasswordDto password = authenticationService.getPassDetails(token);

            // Check if the old password entered is correct
            if (!encoder.matches(passwordDto.getOldPassword(), password.getOldPassword())) {
                return ApplicationResponse.error("Old Password is incorrect");
            }

            // Check if the new password and re-entered password match
            if (!passwordDto.getNewPassword().equals(passwordDto.getReenterPassword())) {
                return ApplicationResponse.error("New password and reenter password do not match");
            }
            
            // The id wins when present; only a null id falls back to the email. For example, with
            // id 5 and any email, only findById(5) runs.
            Optional<User> userOTP = password.getId() != null
                    ? userDao.findById(password.getId())
                    : userDao.findByEmail(password.getEmail());
            
            if (userOTP.isEmpty()) {
				return ApplicationResponse.error("User not found");
			}
            
            User user = userOTP.get();
            
            String newPassword = passwordDto.getNewPassword();
            // Only the encoded form is stored; the plain new password is never saved.
            user.setPassword(encoder.encode(newPassword));
            
            userDao.save(user);

	        // Success carries no data, only the message.
	        return ApplicationResponse.success("Password change successfuly", null);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while change password" + e.getMessage());

		}

	}

	@Override
	public ApplicationResponse<String> forgetPassword(UserResponse response) {
		try {
			// Checks run in order: email, user exists, otp, password. verifyOTP runs only once all
			// of these pass.
			if (response.getEmail() == null) {
				return ApplicationResponse.error("Email is required");
			}

			Optional<User> user = userDao.findByEmail(response.getEmail());
			if (!user.isPresent()) {
				return ApplicationResponse.error("User not found with the provided email");
			}

			if (response.getOtp() == null) {
				return ApplicationResponse.error("OTP is required");
			}

			if (response.getPassword() == null) {
				return ApplicationResponse.error("password is required");
			}

			boolean isverifyOTP = otpService.verifyOTP(response.getEmail(), response.getOtp());
			if (!isverifyOTP) {
				return ApplicationResponse.error("Invalid OTP");
			}

			// The user was found above, so get() cannot be empty here.
			user.get().setPassword(encoder.encode(response.getPassword()));
			userDao.save(user.get());
			return ApplicationResponse.success("Password change succefully", null);
		} catch (Exception e) {
			// Unlike changePassword, the exception text is logged but not returned to the caller.
			e.printStackTrace();
			return ApplicationResponse.error("An unexpected occurred error please try again later");
		}

	}

}
