/*
 * Implements pay slip CRUD over PaySlipDao, converting between PaySlipDto and PaySlip. Each public
 * method catches any Exception and returns ApplicationResponse.error with the exception message
 * appended, so those failures do not reach the caller. Successes return
 * ApplicationResponse.success with a message and data. Create validates the whole request with
 * PaySlipValidation before mapping and saving, while update loads the stored entity and overwrites
 * only non-null fields, without validation.
 */
package com.jaldeto.jaldeto_project.paySlip;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class PaySlipServiceImpl implements PaySlipService {

    /**
     * Injected by field; since it is not final, the Lombok constructor takes only
     * paySlipValidation.
     */
    @Autowired
    private PaySlipDao paySlipDao;

    private final PaySlipValidation paySlipValidation;


    @Override
    public ApplicationResponse<PaySlip> createPaySlip(PaySlipDto request) {
        try {
            // Validation runs first and throws ValidationException for a null DTO, blank
            // designation, mobile not exactly ten digits, bad email format, or blank dateofjoining
            // or sendtoemail, so nothing is saved; for example mobile "12345" fails and the catch
            // returns an error ending in "Mobile number is required".
            paySlipValidation.validationRequest(request);

            // convert the dto to the entity
            PaySlip paySlip = mapRequestToEntity(request);

            //Now I call the dao layer to set the database
            PaySlip model = paySlipDao.createPaySlip(paySlip);

            return ApplicationResponse.success("PaySlip is create successfully" ,model);
        }catch (Exception e ){
            return ApplicationResponse.error("An error occurred while save PaySlip"+e.getMessage());
        }
    }

    // mapRequestToEntity i convert dto to Entity
    private PaySlip mapRequestToEntity(PaySlipDto request){
        // The id is not copied, so the entity reaches the DAO without one; employeeid and the five
        // text fields are copied as they are.
        return PaySlip.builder()
                .employeeid(request.getEmployeeid())
                .designation(request.getDesignation())
                .mobile(request.getMobile())
                .email(request.getEmail())
                .dateofjoining(request.getDateofjoining())
                .sendtoemail(request.getSendtoemail())
                .build();
    }

    @Override
    public ApplicationResponse<List<PaySlip>> findAll() {
        try {
            // The DAO's list is returned unchanged, with no paging or filtering here.
            List<PaySlip> list = paySlipDao.findAll();
            return ApplicationResponse.success("find all PaySlip", list);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find all PaySlip"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<PaySlipDto> findById(Long id) {
        try {

            Optional<PaySlip> optional = paySlipDao.findById(id);

            // An absent id yields an error response rather than an exception.
            if (optional.isPresent()) {

                // convert the entity to the dto
                PaySlipDto paySlipDto = mapEntityToDto(optional.get());

                //Now i returned to dto
                return ApplicationResponse.success("find by PaySlip id is succefully", paySlipDto);
            }else{
                return ApplicationResponse.error("PaySlip id is not found");
            }
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by PaySlip id"+e.getMessage());
        }
    }

    private PaySlipDto mapEntityToDto(PaySlip paySlip){
        // Unlike the create mapping, this copies id, so the caller sees the stored key alongside
        // the other six fields.
        return PaySlipDto.builder()
                .id(paySlip.getId())
                .employeeid(paySlip.getEmployeeid())
                .designation(paySlip.getDesignation())
                .mobile(paySlip.getMobile())
                .email(paySlip.getEmail())
                .dateofjoining(paySlip.getDateofjoining())
                .sendtoemail(paySlip.getSendtoemail())
                .build();
    }


    @Override
    public ApplicationResponse<PaySlip> updateById(Long id, PaySlipDto request) {
        // If no pay slip has this id, optional.get() throws NoSuchElementException, which the
        // catch below turns into an error response.
        try {

            // I find the paySlip by id
            Optional<PaySlip> optional = paySlipDao.findById(id);

            //I retrive the paySlip value
            PaySlip paySlip = optional.get();

            // copy the non-null request fields into the entity
            updateEntityFromRequest(paySlip, request);

            // The loaded entity keeps its id, so the DAO receives the existing record with the
            // merged fields.
            PaySlip model=paySlipDao.updateById(paySlip);
            return ApplicationResponse.success("PaySlip id is update successfully",model);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while update by PaySlip id"+e.getMessage());
        }
    }

    /**
     * Only non-null request fields are copied, so a request carrying just an email changes the
     * email and leaves the rest; an empty string is not null and does overwrite, and employeeid is
     * never copied.
     */
    private void updateEntityFromRequest(PaySlip paySlip, PaySlipDto request){

       // Now I set the value
        if (request.getEmail()!=null) {
            paySlip.setEmail(request.getEmail());
        }

        if (request.getDesignation()!=null){
            paySlip.setDesignation(request.getDesignation());
        }
        if (request.getDateofjoining()!=null){
            paySlip.setDateofjoining(request.getDateofjoining());
        }

        if (request.getMobile()!=null){
            paySlip.setMobile(request.getMobile());
        }

        if (request.getSendtoemail()!=null){
            paySlip.setSendtoemail(request.getSendtoemail());
        }
    }

    @Override
    public ApplicationResponse<PaySlip> deleteById(Long id) {
        try {
            // Success is reported whenever the DAO call returns without throwing; the data slot is
            // null because nothing remains to return.
            paySlipDao.deleteById(id);
            return ApplicationResponse.success("PaySlip id is deleted successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by PaySlip id" + e.getMessage());
        }
    }
}
