/*
 * Handles creating, listing, reading, partially updating and deleting attendance records, and
 * every public method returns an ApplicationResponse instead of throwing. Create checks the DTO
 * with TakeAttandanceValidation, copies it into a new entity and saves it through the DAO. Update
 * loads the stored entity, overwrites only the non-null request fields and saves it back. Reading
 * one record converts the entity to a DTO. Any exception, including a ValidationException, is
 * caught and its message appended to an error response.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class TakeAttandanceServiceImpl implements TakeAttandanceService{

    @Autowired
    private TakeAttandanceDao attandanceDao;

    /**
     * Throws on the first missing required field, and createAttandance's catch turns that into an
     * error response.
     */
    @Autowired
    private TakeAttandanceValidation takeAttandanceValidation;

    @Override
    public ApplicationResponse<TakeAttandance> createAttandance(TakeAttandanceDto request) {
        try {
            // Validation runs before mapping, so a null request is rejected with a
            // ValidationException rather than failing inside the getters of mapRequestToEntity.
            takeAttandanceValidation.validationRequest(request);
            // The builder leaves id unset, so this path always builds a new record rather than
            // targeting an existing one.
            TakeAttandance attandance = mapRequestToEntity(request);
            TakeAttandance attand = attandanceDao.createAttandance(attandance);
            return ApplicationResponse.success("Successfully create attandance",attand);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create attandance" +e.getMessage());
        }
    }

    /**
     * Copies the six data fields; leavetype is copied even though validation does not require it,
     * so it may be null.
     */
    private TakeAttandance mapRequestToEntity(TakeAttandanceDto request) {
        return TakeAttandance.builder()
                .employeename(request.getEmployeename())
                .employeeid(request.getEmployeeid())
                .reason(request.getReason())
                .leavetype(request.getLeavetype())
                .reasoning(request.getReasoning())
                .attandanceallpresent(request.getAttandanceallpresent())
                .build();
    }

    @Override
    public ApplicationResponse<List<TakeAttandance>> findAll() {
        try {
            List<TakeAttandance> attandances = attandanceDao.findAll();
            return ApplicationResponse.success("Successfully find all attandance",attandances);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all attandance" +e.getMessage());
        }
    }

    /**
     * Returns a DTO that includes the id, whereas createAttandance and updateById return the
     * entity itself.
     */
    @Override
    public ApplicationResponse<TakeAttandanceDto> findByAttandanceId(Long id) {
        try {
            Optional<TakeAttandance> optional = attandanceDao.findByAttandanceId(id);
            if (optional.isPresent()) {
                TakeAttandanceDto attandanceDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("find by Attandance id is succefully",attandanceDto);
            }
            // An unknown id is reported as an error response, not as success with null data.
            return ApplicationResponse.error("Attandance id is not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Attandance id" +e.getMessage());
        }
    }

    private TakeAttandanceDto mapEntityToDto(TakeAttandance attandance) {
        return TakeAttandanceDto.builder()
                .id(attandance.getId())
                .employeename(attandance.getEmployeename())
                .employeeid(attandance.getEmployeeid())
                .reason(attandance.getReason())
                .leavetype(attandance.getLeavetype())
                .reasoning(attandance.getReasoning())
                .attandanceallpresent(attandance.getAttandanceallpresent())
                .build();
    }

    /**
     * If no record has the id, optional.get() throws NoSuchElementException and the catch turns it
     * into an error response.
     */
    @Override
    public ApplicationResponse<TakeAttandance> updateById(Long id, TakeAttandanceDto request) {
        try {
            Optional<TakeAttandance> optional = attandanceDao.findByAttandanceId(id);
            TakeAttandance attandance = optional.get();
            // Mutates the loaded entity in place, so the save below writes the merged state.
            updateEntityFromRequest(attandance,request);
            TakeAttandance attand = attandanceDao.updateById(attandance);
            return ApplicationResponse.success("succefully update by Attandance id ",attand);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Attandance id" +e.getMessage());
        }
    }

    /**
     * Null means leave unchanged, so a request carrying only reason set to Sick changes reason and
     * keeps the other five fields, while an empty string does overwrite. The request id is never
     * read, and no validation runs on this path.
     */
    private void updateEntityFromRequest(TakeAttandance attandance, TakeAttandanceDto request) {
        if (request.getEmployeeid() != null) {
            attandance.setEmployeeid(request.getEmployeeid());
        }
        if (request.getEmployeename() != null) {
            attandance.setEmployeename(request.getEmployeename());
        }
        if (request.getLeavetype() != null) {
            attandance.setLeavetype(request.getLeavetype());
        }
        if (request.getReason() != null) {
            attandance.setReason(request.getReason());
        }
        if (request.getReasoning() != null) {
            attandance.setReasoning(request.getReasoning());
        }
        if (request.getAttandanceallpresent() != null) {
            attandance.setAttandanceallpresent(request.getAttandanceallpresent());
        }
    }

    @Override
    public ApplicationResponse<TakeAttandance> deleteById(Long id) {
        try {
            // Success with null data is returned whenever the DAO call completes without throwing.
            attandanceDao.deleteById(id);
            return ApplicationResponse.success("Attandance id is deleted successfully",null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Attandance id" +e.getMessage());
        }
    }
}
