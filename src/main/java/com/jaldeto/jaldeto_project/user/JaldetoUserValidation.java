/*
 * Validates a UserResponse field by field and throws a ValidationException naming the first
 * problem found, so later fields go unchecked once one fails. Text fields must be non-blank after
 * trimming, the email must match a pattern and the mobile must have exactly ten digits.
 */
package com.jaldeto.jaldeto_project.user;

import com.jaldeto.jaldeto_project.authentication.UserResponse;
import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class JaldetoUserValidation {

    public void validateRequest(UserResponse response) {

        // Validate response object
        if (response == null) {
            throw new ValidationException("Response body cannot be null");
        }

        // Validate firstname
        if (response.getFirstname() == null || response.getFirstname().trim().isEmpty()) {
            throw new ValidationException("First name is required");
        }

        // Validate email
        if (response.getEmail() == null || response.getEmail().trim().isEmpty()) {
            throw new ValidationException("Email is required");
        }
        if (!isValidEmail(response.getEmail())) {
            throw new ValidationException("Invalid email address format");
        }

        // Validate mobile number
        if (response.getMobile() == null || !isValidMobile(response.getMobile())) {
            throw new ValidationException("Invalid or missing phone number");
        }

        // Validate loginid
        if (response.getLoginid() == null || response.getLoginid().trim().isEmpty()) {
            throw new ValidationException("Login ID is required");
        }

        // Validate password
        if (response.getPassword() == null || response.getPassword().trim().isEmpty()) {
            throw new ValidationException("Password is required");
        }
    }

    /**
     * Converts the number to decimal text, so 9876543210 passes and 987654321 fails; a negative
     * value fails because of its minus sign.
     */
    private boolean isValidMobile(Long mobile) {
        if (mobile == null) {
            return false;
        }
        String mobileString = String.valueOf(mobile);
        return mobileString.matches("^[0-9]{10}$");
    }

    private boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        }
        String emailRegex = "^[\\w-\\.+]+@([\\w-]+\\.)+[\\w-]{2,}$";
        return email.matches(emailRegex);
    }
}
