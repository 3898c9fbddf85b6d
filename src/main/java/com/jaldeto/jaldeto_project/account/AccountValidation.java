/*
 * Checks an account request and throws ValidationException with a message at the first check that
 * fails, returning nothing when all pass. The checks run in a fixed order: the object itself,
 * name, company name, contact number, email, new password, confirm password, and then whether the
 * two passwords match. Only the first problem is ever reported.
 */
package com.jaldeto.jaldeto_project.account;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class AccountValidation {




    public void validationRequest(AccountDto accountDto) {
        if (accountDto == null) {
            throw new ValidationException(" accountDto cannot be null");
        }
        //name
        if (accountDto.getName() == null || accountDto.getName().isEmpty()) {
            throw new ValidationException("name is required");
        }
        //companyName
        if (accountDto.getCompanyname() == null || accountDto.getCompanyname().trim().isEmpty()) {
            throw new ValidationException("Company name is required");
        }
        //contactNumber
        if (accountDto.getContactnumber() == null || !isValidMobile(accountDto.getContactnumber())) {
            throw new ValidationException("Invalid or missing contact number");
        }
        //Email
        if (accountDto.getEmail() == null || !isValidEmail(accountDto.getEmail())) {
            throw new ValidationException("Invalid email address format");
        }
        // password
        if (accountDto.getNewpassword() == null || accountDto.getNewpassword().trim().isEmpty()) {
            throw new ValidationException("New password is required");
        }
        //confirmPassword
        if (accountDto.getConfirmpassword() == null || accountDto.getConfirmpassword().trim().isEmpty()) {
            throw new ValidationException("Confirm password is required");
        }
        //password and confirmPassword mismatch
        if (!accountDto.getNewpassword().equals(accountDto.getConfirmpassword())) {
            throw new ValidationException("Passwords do not match");
        }
    }


    private boolean isValidMobile(String mobile) {
        // matches must cover the whole string, so only exactly ten ASCII digits pass: "0123456789"
        // passes, while "+10123456789" and "01234 56789" fail.
        return mobile.matches("^[0-9]{10}$");
    }

    private boolean isValidEmail(String email) {
        // Simple email validation pattern
        String emailRegex = "^[\\w-\\.+]+@([\\w-]+\\.)+[\\w-]{2,}$";
        return email.matches(emailRegex);
    }

}
