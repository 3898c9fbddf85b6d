/*
 * Spring Data JPA repository for Employee rows keyed by Long id.
 */
package com.jaldeto.jaldeto_project.employee;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EmployeeRepository extends JpaRepository<Employee,Long> {
    Optional<Employee> findByEmail(String email);

    /**
     * Derived query on the contactnumber property; gives an empty Optional when no employee
     * matches.
     */
    Optional<Employee> findByContactnumber(Long contactNumber);
}
