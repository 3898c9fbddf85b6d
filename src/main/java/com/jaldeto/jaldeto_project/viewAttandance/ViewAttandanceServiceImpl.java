/*
 * Implements the attendance operations over a DAO, and every public method catches any exception
 * and returns an error ApplicationResponse instead of throwing. Creation validates the DTO, copies
 * it into a new entity and hands it to the DAO. Lookup maps the found entity back into a DTO.
 * Update loads the entity, overlays the non-null DTO fields and saves it. The two private mappers
 * and the partial-update helper hold all the field copying, so a new attendance field must be
 * added to each of them.
 */
package com.jaldeto.jaldeto_project.viewAttandance;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ViewAttandanceServiceImpl implements ViewAttandanceService {

    /**
     * Spring injects the DAO into this field, while the final validator below is set through the
     * constructor that Lombok generates for final fields.
     */
    @Autowired
    private ViewAttandanceDao attandanceDao;

    private final ViewAttandanceValidation viewAttandanceValidation;

    @Override
    public ApplicationResponse<ViewAttandance> createAttandance(ViewAttandanceDto request) {
        try {
            // Validation runs before mapping, so an invalid request never reaches the DAO; its
            // ValidationException lands in the catch below, and its message is appended to the
            // error text.
            viewAttandanceValidation.validationRequest(request);
            ViewAttandance attandance = mapRequestToEntity(request);
            ViewAttandance attand = attandanceDao.createAttandance(attandance);
            return ApplicationResponse.success("Successfully create attandance", attand);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create attandance"+ e.getMessage());
        }
    }

    /**
     * Copies every field except id, so the new entity carries no id when it is passed to the DAO.
     */
    private ViewAttandance mapRequestToEntity(ViewAttandanceDto request) {
        return ViewAttandance.builder()
                .employeeid(request.getEmployeeid())
                .employeename(request.getEmployeename())
                .totalpresent(request.getTotalpresent())
                .sunday(request.getSunday())
                .monday(request.getMonday())
                .tuesday(request.getTuesday())
                .wednesday(request.getWednesday())
                .thursday(request.getThursday())
                .friday(request.getFriday())
                .saturday(request.getSaturday())
                .build();
    }

    @Override
    public ApplicationResponse<List<ViewAttandance>> findAll() {
        try {
            List<ViewAttandance> attandances = attandanceDao.findAll();
            return ApplicationResponse.success("Successfully find all attandance", attandances);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all attandance"+ e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<ViewAttandanceDto> findByAttandanceId(Long id) {
        try {
            Optional<ViewAttandance> optional = attandanceDao.findByAttandanceId(id);
            // A missing id yields an error response rather than an exception, so the catch only
            // handles DAO or mapping failures.
            if(optional.isPresent()) {
                ViewAttandanceDto attandanceDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("find by Attandance id is succefully", attandanceDto);
            }else
            return ApplicationResponse.error("Attandance id is not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Attandance id"+ e.getMessage());
        }
    }

    /**
     * Unlike mapRequestToEntity, this also copies id, so the returned DTO identifies the stored
     * record.
     */
    private ViewAttandanceDto mapEntityToDto(ViewAttandance attandance) {
        return ViewAttandanceDto.builder()
                .id(attandance.getId())
                .employeeid(attandance.getEmployeeid())
                .employeename(attandance.getEmployeename())
                .totalpresent(attandance.getTotalpresent())
                .sunday(attandance.getSunday())
                .monday(attandance.getMonday())
                .tuesday(attandance.getTuesday())
                .wednesday(attandance.getWednesday())
                .thursday(attandance.getThursday())
                .friday(attandance.getFriday())
                .saturday(attandance.getSaturday())
                .build();
    }

    @Override
    public ApplicationResponse<ViewAttandance> updateById(Long id, ViewAttandanceDto request) {
        try {
            Optional<ViewAttandance> optional = attandanceDao.findByAttandanceId(id);
            // If the id is absent, get() throws NoSuchElementException, which the catch turns into
            // an error response. No validation runs on update, unlike create.
            ViewAttandance attandance = optional.get();
            updateEntityFromRequest(attandance, request);
            ViewAttandance attand = attandanceDao.updateById(attandance);
            return ApplicationResponse.success("succefully update by Attandance id ", attand);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Attandance id"+ e.getMessage());
        }
    }

    /**
     * Overlays only the request fields that are not null and leaves the rest as stored. For
     * example, a request with only monday set changes monday and keeps the other nine fields. A
     * null can therefore never clear a field through this path.
     */
    private void updateEntityFromRequest(ViewAttandance attandance, ViewAttandanceDto request) {
        if(request.getEmployeeid() != null){
            attandance.setEmployeeid(request.getEmployeeid());
        }
        if(request.getEmployeename() != null){
            attandance.setEmployeename(request.getEmployeename());
        }
        if(request.getTotalpresent() != null){
            attandance.setTotalpresent(request.getTotalpresent());
        }
        if(request.getSunday() != null){
            attandance.setSunday(request.getSunday());
        }
        if(request.getMonday() != null){
            attandance.setMonday(request.getMonday());
        }
        if(request.getTuesday() != null){
            attandance.setTuesday(request.getTuesday());
        }
        if(request.getWednesday() != null){
            attandance.setWednesday(request.getWednesday());
        }
        if(request.getThursday() != null){
            attandance.setThursday(request.getThursday());
        }
        if(request.getFriday() != null){
            attandance.setFriday(request.getFriday());
        }
        if(request.getSaturday() != null){
            attandance.setSaturday(request.getSaturday());
        }
    }

    @Override
    public ApplicationResponse<ViewAttandance> deleteById(Long id) {
        try {
            // Success is reported whenever the DAO call returns without throwing, and the response
            // carries no data.
            attandanceDao.deleteById(id);
            return ApplicationResponse.success("Attandance id is deleted successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Attandance id"+ e.getMessage());
        }
    }
}
