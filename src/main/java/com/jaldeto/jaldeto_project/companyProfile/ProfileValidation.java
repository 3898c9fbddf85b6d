/*
 * Checks a ProfileDto before creation, throwing ValidationException on the first rule that fails
 * in a fixed order, so a request with several problems reports only the earliest one. Address1,
 * city, state and country are trimmed before the emptiness test, so whitespace-only values fail.
 * The other text fields use isEmpty alone, so a value made only of spaces passes. The logo,
 * address2, notes, cgst and sgst are not checked.
 */
package com.jaldeto.jaldeto_project.companyProfile;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class ProfileValidation {

    public void validationRequest(ProfileDto profileDto) {
        if (profileDto == null) {
            throw new ValidationException("profileDto cannot be null");
        } else if (profileDto.getCompanyname() == null || profileDto.getCompanyname().isEmpty()) {
            throw new ValidationException("company name is required");
        } else if (profileDto.getMobilenumber() == null || !isValidMobile(profileDto.getMobilenumber())) {
            throw new ValidationException("Invalid or missing mobile number");
        } else if (profileDto.getEmail() == null || !isValidEmail(profileDto.getEmail())) {
            throw new ValidationException("Invalid email address format");
        } else if (profileDto.getWebsiteaddress() == null || profileDto.getWebsiteaddress().isEmpty()) {
            throw new ValidationException("website address required");
        } else if (profileDto.getGstnumber() == null || profileDto.getGstnumber().isEmpty()) {
            throw new ValidationException(" GST number required");
        } else if (profileDto.getCinnumber() == null || profileDto.getCinnumber().isEmpty()) {
            throw new ValidationException(" CIN number required");
        } else if (profileDto.getAddress1() == null || profileDto.getAddress1().trim().isEmpty()) {
            throw new ValidationException("Address1 is required");
        } else if (profileDto.getCity() == null || profileDto.getCity().trim().isEmpty()) {
            throw new ValidationException("City is required");
        } else if (profileDto.getState() == null || profileDto.getState().trim().isEmpty()) {
            throw new ValidationException("State is required");
        } else if (profileDto.getCountry() == null || profileDto.getCountry().trim().isEmpty()) {
            throw new ValidationException("Country is required");
        } else if (profileDto.getPincode() == null || profileDto.getPincode().isEmpty()) {
            throw new ValidationException(" pincode is required");
        } else if (profileDto.getPrimarycurrency() == null || profileDto.getPrimarycurrency().isEmpty()) {
            throw new ValidationException("Primarycurrency is required");
        } else if (profileDto.getSecondarycurrency() == null || profileDto.getSecondarycurrency().isEmpty())

        {
            throw new ValidationException("Secondarycurrency is required");
        }
    
    }   private boolean isValidEmail(String email) {
        String emailRegex = "^[\\w-\\.+]+@([\\w-]+\\.)+[\\w-]{2,}$";
        return email.matches(emailRegex);
    }

    private boolean isValidMobile(String mobile) {
        // Requires exactly ten ASCII digits: 9876543210 passes, while a value with a leading + and
        // country code, such as +919876543210, fails.
        return mobile.matches("^[0-9]{10}$");
    }
}
