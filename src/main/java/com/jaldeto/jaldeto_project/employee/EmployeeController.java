/*
 * REST endpoints under /api/employee that pass each request to EmployeeService and return its
 * ApplicationResponse unchanged. Every handler catches any exception and turns it into
 * ApplicationResponse.error, with a fixed text followed by the exception message, so failures
 * never reach Spring's error handling.
 */
package com.jaldeto.jaldeto_project.employee;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/employee")
public class EmployeeController {

    /**
     * Spring injects this field, and all five handlers share the one service instance.
     */
    @Autowired
    private EmployeeService employeeService;

    @PostMapping("/save")
    public ApplicationResponse<Employee> createEmployee(@RequestBody EmployeeDto request) {
        try {
            return employeeService.createEmployee(request);
        } catch (Exception e) {
            // There is no space before the exception message, so a message "x" gives "...create
            // Employeex".
            return ApplicationResponse.error("An error occurred while create Employee" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<Employee>> findAll() {
        try {
            return employeeService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred find all Employee" + e.getMessage());
        }
    }

    /**
     * The id comes from the query string, as in /findbyid?id=5; Spring rejects a request without
     * it before this method runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<EmployeeDto> findById(@RequestParam Long id) {
        try {
            return employeeService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Employee id" + e.getMessage());
        }
    }

    /**
     * Updates use POST, with the target id in the query string and the new values in the JSON
     * body.
     */
    @PostMapping("/update")
    public ApplicationResponse<Employee> updateById(@RequestParam Long id, @RequestBody EmployeeDto request) {
        try {
            return employeeService.updateById(id, request);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Employee id" + e.getMessage());
        }
    }

    @DeleteMapping("/delete")
    public ApplicationResponse<Employee> deleteById(@RequestParam Long id) {
        try {
            return employeeService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Employee id" + e.getMessage());
        }
    }
}
