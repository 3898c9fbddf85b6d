/*
 * Checks a ClientDto before a client is created and throws ValidationException at the first broken
 * rule. The order is: non-null request, contact person, ten-digit contact number, company name,
 * email format, address. Text fields count as missing when they are null or contain only
 * whitespace, so "   " fails. The name and the credit and type fields are not checked.
 */
package com.jaldeto.jaldeto_project.client;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class ClientValidation {
    public void validationRequest(ClientDto clientDto) {
        if (clientDto == null) {
            // invalid request
            throw new ValidationException("clientDto cannot be null");
        }

        // Validate contact person
        if (clientDto.getContactperson() == null || clientDto.getContactperson().trim().isEmpty()) {
            throw new ValidationException("Contact person is required");
        }

        // Validate contact number (mobile)
        if (clientDto.getContactnumber() == null || !isValidMobile(clientDto.getContactnumber())) {
            throw new ValidationException("Invalid or missing contact number");
        }

        // Validate company name
        if (clientDto.getCompanyname() == null || clientDto.getCompanyname().trim().isEmpty()) {
            throw new ValidationException("Company name is required");
        }

        // Validate email
        if (clientDto.getEmail() == null || !isValidEmail(clientDto.getEmail())) {
            throw new ValidationException("Invalid email address format");
        }

        //Validate address
        if (clientDto.getAddress() == null || clientDto.getAddress().trim().isEmpty()) {
            throw new ValidationException("Address is required");
        }
    }

    /**
     * matches() tests the whole string, so "98765 43210" and "+919876543210" both fail.
     */
    private boolean isValidMobile(String mobile) {
        // A valid mobile number is exactly 10 digits
        return mobile.matches("^[0-9]{10}$");
    }

    private boolean isValidEmail(String email) {
        // Simple regex for email validation
        String emailRegex = "^[\\w-\\.+]+@([\\w-]+\\.)+[\\w-]{2,}$";
        return email.matches(emailRegex);
    }
}
