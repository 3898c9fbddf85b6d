/*
 * Employee CRUD contract in which every result is wrapped in ApplicationResponse; create and
 * update take an EmployeeDto and return the Employee entity, while findById returns a DTO instead.
 */
package com.jaldeto.jaldeto_project.employee;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface EmployeeService {
    ApplicationResponse<Employee> createEmployee(EmployeeDto request);

    ApplicationResponse<List<Employee>> findAll();

    ApplicationResponse<EmployeeDto> findById(Long id);

    ApplicationResponse<Employee> updateById(Long id, EmployeeDto request);

    ApplicationResponse<Employee> deleteById(Long id);
}
