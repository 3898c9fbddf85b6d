/*
 * Checks an employee request before creation, throwing ValidationException with a message about
 * the first failing field, or returning normally when every check passes. Name, gender,
 * designation, blood group, bank name, branch name, account number and IFSC code must be non-null
 * and non-empty. Employee id is only checked for null. Email and contact number must also match a
 * pattern. Date of birth, date of joining and image are not checked.
 */
package com.jaldeto.jaldeto_project.employee;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class EmployeeValidation {

    public void validationRequest(EmployeeDto employeeDto) {

        if (employeeDto == null) {
            throw new ValidationException("employeeDto cannot be null");
        }
        if (employeeDto.getName() == null || employeeDto.getName().isEmpty()) {
            throw new ValidationException("employee name is required");
        }

        if (employeeDto.getGender() == null || employeeDto.getGender().isEmpty()) {
            throw new ValidationException("gender is required");
        }

        // Unlike the text fields, employee id is only tested for null.
        if (employeeDto.getEmployeeid()==null) {
        	throw new ValidationException("employee id is required");
        }
       
        if (employeeDto.getEmail() == null || !isValidEmail(employeeDto.getEmail())) {
            throw new ValidationException("email is required AND Invalid email address format");
        }
        if (employeeDto.getContactnumber() == null || !isValidContactNumber(employeeDto.getContactnumber())) {
            throw new ValidationException("Invalid or missing mobile number");
        }

        if (employeeDto.getDesignation() == null || employeeDto.getDesignation().isEmpty()) {
            throw new ValidationException("Designation is required");
        }

        if (employeeDto.getBloodgroup() == null || employeeDto.getBloodgroup().isEmpty()) {
            throw new ValidationException("blood group is required");
        }

        if (employeeDto.getBankname() == null || employeeDto.getBankname().isEmpty()) {
            throw new ValidationException("bank name is required");
        }

        if (employeeDto.getBranchname() == null || employeeDto.getBranchname().isEmpty()) {
            throw new ValidationException("branch name is required");
        }

        if (employeeDto.getAccountnumber() == null || employeeDto.getAccountnumber().isEmpty()) {
            throw new ValidationException("account number is required");
        }

        if (employeeDto.getIfsccode() == null || employeeDto.getIfsccode().isEmpty()) {
            throw new ValidationException("ifsc code is required");
        }

    }

    /**
     * The Long is turned into its decimal text, which must be exactly ten digits. 9876543210
     * passes. A number written with a leading zero, such as 0123456789, is held as 123456789,
     * gives nine digits and fails. Any negative value fails on its minus sign.
     */
    private boolean isValidContactNumber(Long contactnumber) {
        String phoneRegex = "^[0-9]{10}$";
        return String.valueOf(contactnumber).matches(phoneRegex);
    }

    private boolean isValidEmail(String email) {
        String emailRegex = "^[\\w-\\.+]+@([\\w-]+\\.)+[\\w-]{2,}$";
        return email.matches(emailRegex);
    }
}
