package com.jaldeto.jaldeto_project.paySlip;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class PaySlipValidation {

    /**
     * Checks run in order and stop at the first failure, so only one message is reported.
     * Designation, date of joining and sendtoemail only need to be non-empty, so whitespace
     * passes.
     */
    public void validationRequest(PaySlipDto paySlipDto) {

        //paySlipDto null check
        if (paySlipDto == null) {
            throw new ValidationException("paySlipDto cannot be null");
        }

        // designation null or empty check
        if (paySlipDto.getDesignation() == null || paySlipDto.getDesignation().isEmpty()) {
            throw new ValidationException("Designation is required");
        }

        // Mobile number null or format check
        if (paySlipDto.getMobile() == null || !isValidMobile(paySlipDto.getMobile())) {
            throw new ValidationException("Mobile number is required");
        }

        // Email null or format check
        if (paySlipDto.getEmail() == null || !isValidEmail(paySlipDto.getEmail())) {
            throw new ValidationException("Email is required");
        }

        // Date of joining null or empty check
        if (paySlipDto.getDateofjoining() == null || paySlipDto.getDateofjoining().isEmpty()) {
            throw new ValidationException("Date of joining is required");
        }

        //Send to email null and empty  check
        if (paySlipDto.getSendtoemail() == null || paySlipDto.getSendtoemail().isEmpty() ){
            throw new ValidationException("sendtoemail is required");
        }
    }

    private boolean isValidMobile(String mobile) {
        // Exactly ten ASCII digits: 9876543210 passes, while +919876543210 and 98765 43210 fail.
        String phoneRegex = "^[0-9]{10}$";
        return mobile.matches(phoneRegex);
    }

    private boolean isValidEmail(String email) {
        String emailRegex = "^[\\w-\\.+]+@([\\w-]+\\.)+[\\w-]{2,}$";
        return email.matches(emailRegex);

    }
}
