/*
 * Thin persistence layer over DesignationRepository that the service calls instead of using the
 * repository directly; it adds no logic of its own.
 */
package com.jaldeto.jaldeto_project.designation;

import java.util.List;
import java.util.Optional;

import lombok.NoArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@NoArgsConstructor
public class DesignationDao {

    @Autowired
    private DesignationRepository designationRepository;

    public Designation createDesignation(Designation designation) {
        return designationRepository.save(designation);
    }

    public List<Designation> getAll() {
        return designationRepository.findAll();
    }

    public Optional<Designation> findByDesignationId(Long id) {
        return designationRepository.findById(id);
    }

    /**
     * Uses the same save as create. Because the entity passed in already carries an id, Spring
     * Data merges it into the existing row rather than inserting a new one.
     */
    public Designation updateByDesignationId(Designation designation) {
        return designationRepository.save(designation);
    }

    public void deleteById(Long id) {
        designationRepository.deleteById(id);
    }

    public boolean existsByDesignation(String designation) {
        return designationRepository.existsByDesignation(designation);
    }

}
