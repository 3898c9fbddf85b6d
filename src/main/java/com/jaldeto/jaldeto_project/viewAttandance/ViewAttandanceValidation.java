/*
 * Checks that an attendance DTO is present and that its name, employee id, total present and seven
 * day fields are filled, throwing ValidationException on the first missing one.
 */
package com.jaldeto.jaldeto_project.viewAttandance;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class ViewAttandanceValidation {

    /**
     * The checks run in a fixed chain and stop at the first failure, so a DTO lacking both name
     * and monday reports only "employee name is required". Every field except employee id is
     * tested with isEmpty as well as null, so an empty value fails; employee id is tested only for
     * null. The method returns normally when all checks pass.
     */
    public void validationRequest(ViewAttandanceDto attandanceDto) {
        if (attandanceDto == null) {
            throw new ValidationException(" attandance cannot be null");
        } else if (attandanceDto.getEmployeename() == null || attandanceDto.getEmployeename().isEmpty()) {
            throw new ValidationException("employee name is required");
        } else if (attandanceDto.getEmployeeid() == null) {
            throw new ValidationException("Employee ID is required");
        } else if (attandanceDto.getTotalpresent() == null || attandanceDto.getTotalpresent().isEmpty()) {
            throw new ValidationException("Total present days are required");
        } else if (attandanceDto.getSunday() == null || attandanceDto.getSunday().isEmpty()) {
            throw new ValidationException("Sunday is required");
        } else if (attandanceDto.getMonday() == null || attandanceDto.getMonday().isEmpty()) {
            throw new ValidationException("Monday is required");
        } else if (attandanceDto.getTuesday() == null || attandanceDto.getTuesday().isEmpty()) {
            throw new ValidationException("Tuesday is required");
        }else if (attandanceDto.getWednesday() == null || attandanceDto.getWednesday().isEmpty()) {
            throw new ValidationException("Wednesday is required");
        } else if (attandanceDto.getThursday() == null || attandanceDto.getThursday().isEmpty()) {
            throw new ValidationException("Thursday is required");
        } else if (attandanceDto.getFriday() == null || attandanceDto.getFriday().isEmpty()) {
            throw new ValidationException("Friday is required");
        } else if (attandanceDto.getSaturday() == null || attandanceDto.getSaturday().isEmpty()) {
            throw new ValidationException("Saturday is required");
        }
    }
}
