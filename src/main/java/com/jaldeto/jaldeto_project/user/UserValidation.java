/*
 * Validates a UserResponse and also rejects an email or mobile already present in the sets given
 * to the constructor. Checks run in a fixed order and stop at the first failure with a
 * ValidationException. Unlike JaldetoUserValidation, text is not trimmed, so a firstname of spaces
 * passes.
 */
package com.jaldeto.jaldeto_project.user;

import com.jaldeto.jaldeto_project.authentication.UserResponse;
import com.jaldeto.jaldeto_project.exception.ValidationException;

import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class UserValidation {

    private Set<String> existingEmail;
    private Set<Long> existingMobile;

    /**
     * The sets are stored as given and only read through contains; an accepted email or mobile is
     * not added to them here.
     */
    public UserValidation(Set<String> existingEmail, Set<Long> existingMobile) {
        this.existingEmail = existingEmail;
        this.existingMobile = existingMobile;
    }

    public void validationRequest(UserResponse userResponse) {

        if (userResponse == null) {
            throw new ValidationException("userResponse cannot be null");
        }

        // Format is checked before the duplicate lookup, so a malformed email reports the format
        // error even if it is in the set.
        if (userResponse.getEmail() == null || !isValidEmail(userResponse.getEmail())) {
            throw new ValidationException("email is required AND Invalid email address format");
        }
        if (existingEmail.contains(userResponse.getEmail())) {
            throw new ValidationException("Email already exists");
        }

        if (userResponse.getMobile() == null || !isValidMobile(userResponse.getMobile())) {
            throw new ValidationException("Invalid or missing mobile number");
        }
        if (existingMobile.contains(userResponse.getMobile())) {
            throw new ValidationException("mobile already exists");
        }

        if (userResponse.getFirstname() == null || userResponse.getFirstname().isEmpty()) {
            throw new ValidationException("Firstname is required ");
        }

        if (userResponse.getPassword() == null || userResponse.getPassword().isEmpty()) {
            throw new ValidationException("Password is required");
        }

        if (userResponse.getLoginid() == null || userResponse.getLoginid().isEmpty()) {
            throw new ValidationException("Loginid is required");
        }
    }

    /**
     * Called only after a null check; ten decimal digits means a value from 1000000000 to
     * 9999999999.
     */
    private boolean isValidMobile(Long mobile) {
        String phoneRegex = "^[0-9]{10}$";
        return String.valueOf(mobile).matches(phoneRegex);
    }

    private boolean isValidEmail(String email) {
        String emailRegex = "^[\\w-\\.+]+@([\\w-]+\\.)+[\\w-]{2,}$";
        return email.matches(emailRegex);
    }
}
