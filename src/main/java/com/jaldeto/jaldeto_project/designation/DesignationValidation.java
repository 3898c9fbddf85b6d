/*
 * Rejects a null DesignationDto, or a null or empty name, with ValidationException. A name made
 * only of spaces passes, because it is not trimmed.
 */
package com.jaldeto.jaldeto_project.designation;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class DesignationValidation {

    public void validationRequest(DesignationDto designationDto) {
        if (designationDto == null) {
            throw new ValidationException("designationDto cannot be null");
        } else if (designationDto.getDesignation() == null || designationDto.getDesignation().isEmpty()) {
            throw new ValidationException("designation is required");
        }
    }

}
