/*
 * Checks an attendance DTO before it is saved, throwing a ValidationException that names the first
 * null or empty required field; leavetype is not among the checked fields.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class TakeAttandanceValidation {
    public void validationRequest(TakeAttandanceDto takeAttandanceDto) {
        // Checked first so the getter calls below cannot run on a null request.
        if(takeAttandanceDto == null) {
            throw new ValidationException("takeAttandance cannot be null");
        }
        // isEmpty does not trim, so a value made only of spaces passes each of these checks.
        if(takeAttandanceDto.getEmployeename() == null || takeAttandanceDto.getEmployeename().isEmpty()) {
            throw new ValidationException("employee name is required");
        }
        if(takeAttandanceDto.getEmployeeid() == null || takeAttandanceDto.getEmployeeid().isEmpty()) {
            throw new ValidationException("employee id is required");
        }
        if(takeAttandanceDto.getReason() == null || takeAttandanceDto.getReason().isEmpty()) {
            throw new ValidationException("reason is required");
        }
        if(takeAttandanceDto.getReasoning() == null || takeAttandanceDto.getReasoning().isEmpty()) {
            throw new ValidationException("reasoning is required");
        }
        if(takeAttandanceDto.getAttandanceallpresent() == null || takeAttandanceDto.getAttandanceallpresent().isEmpty()) {
            throw new ValidationException("Attandanceallpresent is required");
        }
    }
}
