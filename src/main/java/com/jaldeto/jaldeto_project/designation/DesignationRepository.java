/*
 * Spring Data repository for Designation; existsByDesignation is a derived query that tests
 * whether any row has exactly this name.
 */
package com.jaldeto.jaldeto_project.designation;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface DesignationRepository extends JpaRepository<Designation,Long> {

    boolean existsByDesignation(String designation);
}
