/*
 * Implements designation create, list, fetch, update and delete on top of DesignationDao, wrapping
 * every outcome in an ApplicationResponse. Create validates the request, refuses a name that is
 * already stored and saves a new entity. Update loads the stored entity, re-checks the name only
 * when it actually changes, and saves the entity back. Reads return entities for the list and a
 * DesignationDto for a single id. Exceptions, including ValidationException from
 * DesignationValidation, are caught in each method and turned into error messages with the
 * exception text appended directly.
 */
package com.jaldeto.jaldeto_project.designation;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class DesignationServiceImpl implements DesignationService {

    /**
     * Set by field injection; only the final validator goes through the Lombok constructor.
     */
    @Autowired
    private DesignationDao designationDao;

    private final DesignationValidation designationValidation;

    @Override
    public ApplicationResponse<Designation> createDesignation(DesignationDto request) {
        try {
            // Runs before mapping so that a null request throws ValidationException here, rather
            // than a NullPointerException from getDesignation.
            designationValidation.validationRequest(request);
            Designation designation = mapRequestToEntity(request);
            // Exact-name duplicate check through the derived query; when a duplicate is found, the
            // mapped entity is discarded without being saved.
            if (designationDao.existsByDesignation(request.getDesignation())) {
                return ApplicationResponse.error(request.getDesignation() + " = This designation is already present");
            }
            Designation design = designationDao.createDesignation(designation);
            return ApplicationResponse.success("Designstion is created successfully",design);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create designation" + e.getMessage());

        }

    }

    private Designation mapRequestToEntity(DesignationDto request) {
        return Designation.builder()
                .designation(request.getDesignation())
                .build();

    }

    @Override
    public ApplicationResponse<List<Designation>> getAll() {
        try {
            List<Designation> designations = designationDao.getAll();
            // Unlike the profile list, an empty result is still a success carrying an empty list.
            return ApplicationResponse.success("find all designation successfully", designations);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all designation" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<DesignationDto> findByDesignationId(Long id) {
        try {
            Optional<Designation> optional = designationDao.findByDesignationId(id);
            if (optional.isPresent()) {
                DesignationDto designationDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("Designation id is find successfully", designationDto);

            }
            return ApplicationResponse.error("Desination id is not found");

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by designation id" + e.getMessage());
        }

    }

    private DesignationDto mapEntityToDto(Designation designation) {
        return DesignationDto.builder()
                .id(designation.getId())
                .designation(designation.getDesignation())
                .build();
    }

    @Override
    public ApplicationResponse<Designation> updateByDesignationId(Long id, DesignationDto request) {
        try {
            Optional<Designation> optional = designationDao.findByDesignationId(id);
            // A missing id makes get() throw NoSuchElementException, which the catch returns as an
            // error. A new name passes the same validation and duplicate check as on create.
            Designation designation = optional.get();
            // The check runs only when the name changes. Updating id 3, named Manager, with
            // Manager again skips it, so the row is not rejected as a duplicate of itself. An
            // empty name differs from the stored one and so fails validation.
            if (request.getDesignation() != null && !request.getDesignation().equals(designation.getDesignation())) {
                designationValidation.validationRequest(request);
                if (designationDao.existsByDesignation(request.getDesignation())) {
                    return ApplicationResponse.error(request.getDesignation() + " = This designation is already present");
                }
            }
            updateEntityFromRequest(designation, request);
            Designation design = designationDao.updateByDesignationId(designation);
            return ApplicationResponse.success("Designation id is update successfully", design);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by designation id" + e.getMessage());
        }

    }

    /**
     * A null name leaves the entity as loaded, so such an update saves it unchanged and still
     * reports success.
     */
    private void updateEntityFromRequest(Designation designation, DesignationDto request) {
        if (request.getDesignation() != null) {
            designation.setDesignation(request.getDesignation());
        }
    }

    @Override
    public ApplicationResponse<Designation> deleteById(Long id) {
        try {
            // Success is reported once the dao returns; an exception from the dao becomes the
            // error response below.
            designationDao.deleteById(id);
            return ApplicationResponse.success("Designation id is delete successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by designation id" + e.getMessage());

        }
    }

}
