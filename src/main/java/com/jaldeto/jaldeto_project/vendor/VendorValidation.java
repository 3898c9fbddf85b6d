/*
 * Checks a VendorDto before creation, throwing ValidationException at the first failing field in
 * the order name, company name, contact number, email, GST number, CIN number, postal code,
 * address. Plain text fields need only be non-null and non-empty, so whitespace-only values pass.
 */
package com.jaldeto.jaldeto_project.vendor;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class VendorValidation {

    public void validationRequest(VendorDto vendorDto) {
        if (vendorDto == null) {
            throw new ValidationException("vendorDto is cannot be null");
        }

        if (vendorDto.getName() == null || vendorDto.getName().isEmpty()) {
            throw new ValidationException("name is required");
        }

        if (vendorDto.getCompanyname() == null || vendorDto.getCompanyname().isEmpty()) {
            throw new ValidationException("companyname is required");
        }

        // A contact number that is present but badly formatted gets the same "required" message as
        // a missing one.
        if (vendorDto.getContactnumber() == null || !isValidContactNumber(vendorDto.getContactnumber())) {
            throw new ValidationException("ContactNumber is required");
        }

        if (vendorDto.getEmail() == null || !isValidEmail(vendorDto.getEmail())) {
            throw new ValidationException("email is required");
        }

        if (vendorDto.getGstno() == null || vendorDto.getGstno().isEmpty()) {
            throw new ValidationException("gstno is required");
        }

        if (vendorDto.getCinno() == null || vendorDto.getCinno().isEmpty()) {
            throw new ValidationException("cinno is required");
        }

        if (vendorDto.getPostalcode() == null || vendorDto.getPostalcode().isEmpty()) {
            throw new ValidationException("getPostalcode is required");
        }

        if (vendorDto.getAddress() == null || vendorDto.getAddress().isEmpty()) {
            throw new ValidationException("address is required");
        }
    }

    private boolean isValidContactNumber(String contactnumber) {
        // String.matches tests the whole string against exactly ten ASCII digits, so 9876543210
        // passes while +919876543210 or 98765 43210 fail.
        return contactnumber.matches("^[0-9]{10}$");
    }

    private boolean isValidEmail(String email) {
        String emailRegex = "^[\\w-\\.+]+@([\\w-]+\\.)+[\\w-]{2,}$";
        return email.matches(emailRegex);
    }
}
