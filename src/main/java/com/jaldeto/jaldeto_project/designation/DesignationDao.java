package com.jaldeto.jaldeto_project.designation;

import java.util.List;
import java.util.Optional;

import lombok.NoArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Thin wrapper over DesignationRepository. The repository is field-injected, so Spring uses the
 * no-args constructor.
 */
@Repository
@NoArgsConstructor
public class DesignationDao {

    @Autowired
    private DesignationRepository designationRepository;

    public Designation createDesignation(Designation designation) {
        Designation model = designationRepository.save(designation);
        return model;
    }

    public List<Designation> getAll() {
        List<Designation> list = designationRepository.findAll();
        return list;
    }

    public Optional<Designation> findByDesignationId(Long id) {
        Optional<Designation> optional = designationRepository.findById(id);
        return optional;
    }

    /**
     * This is the same save call as createDesignation. It updates because the entity passed in
     * already carries an id.
     */
    public Designation updateByDesignationId(Designation designation) {
        Designation model = designationRepository.save(designation);
        return model;
    }

    public void deleteById(Long id) {
        designationRepository.deleteById(id);
    }

    /**
     * Matches the value exactly as given; no trimming happens here.
     */
    public boolean existsByDesignation(String designation) {
        boolean exists = designationRepository.existsByDesignation(designation);
        return exists;
    }

}
