package com.jaldeto.jaldeto_project.designation;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

/**
 * Contract for the designation operations the controller depends on; every method returns an
 * ApplicationResponse carrying either the result or an error message.
 */
public interface DesignationService {
    ApplicationResponse<Designation> createDesignation(DesignationDto request);

    ApplicationResponse<List<Designation>> getAll();

    ApplicationResponse<DesignationDto> findByDesignationId(Long id);

    ApplicationResponse<Designation> updateByDesignationId(Long id, DesignationDto request);

    ApplicationResponse<Designation> deleteById(Long id);
}
