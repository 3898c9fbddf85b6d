/*
 * Implements the vendor operations by validating input with VendorValidation, checking email
 * uniqueness and delegating storage to VendorDao. Incoming DTOs become entities through
 * mapRequestToEntity or are merged onto a loaded entity by updateEntityFromRequest, while a lookup
 * by id goes back out as a DTO via mapEntityToDto. Each public method catches any exception and
 * turns it into an ApplicationResponse error carrying the exception message, so callers receive
 * failures as responses instead of thrown exceptions.
 */
package com.jaldeto.jaldeto_project.vendor;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class VendorServiceImpl implements VendorService{

    /**
     * Field-injected by Spring, unlike vendorValidation, which the Lombok-generated constructor
     * receives because it is final.
     */
    @Autowired
    private VendorDao vendorDao;

    private final VendorValidation vendorValidation;
    @Override
    public ApplicationResponse<Vendor> createVendor(VendorDto request) {
        try{
            // Runs first so a malformed request is rejected before any lookup; its
            // ValidationException lands in the catch below and becomes an error response.
            vendorValidation.validationRequest(request);
            // Emails must be unique, so an existing vendor with the same email stops creation
            // before anything is saved.
            Optional<Vendor> optional = vendorDao.findByEmail(request.getEmail());
            if(optional.isPresent()){
                return ApplicationResponse.error(request.getEmail() +"=This email id is already present");
            }
            Vendor vendor = mapRequestToEntity(request);
            Vendor model = vendorDao.createVendor(vendor);
            return ApplicationResponse.success("Vendor is create successfully",model);
        }catch (Exception e){
            // The exception message is appended to the fixed text, so a validation failure such as
            // "name is required" reaches the caller here.
            return ApplicationResponse.error("An error occurred while save vendor" + e.getMessage());
        }
    }
    /**
     * Copies every field except id, leaving id unset on the new entity.
     */
    private Vendor mapRequestToEntity(VendorDto request) {
        return Vendor.builder()
                .address(request.getAddress())
                .cinno(request.getCinno())
                .companyname(request.getCompanyname())
                .contactnumber(request.getContactnumber())
                .email(request.getEmail())
                .gstno(request.getGstno())
                .name(request.getName())
                .postalcode(request.getPostalcode())
                .build();
    }
    @Override
    public ApplicationResponse<List<Vendor>> findAll() {
        try{
            List<Vendor> list =vendorDao.findAll();
            // An empty result is reported as an error response, not as a successful empty list.
            if(list.isEmpty()){
                return ApplicationResponse.error("vendor is not found");
            }
            return ApplicationResponse.success("find all vendor",list);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find all vendor" + e.getMessage());
        }
    }
    @Override
    public ApplicationResponse<VendorDto> findByVendorId(Long id) {
        try{
            // A missing id yields an error response; a found vendor is returned as a DTO that
            // includes its id.
            Optional<Vendor> optional = vendorDao.findByVendorId(id);
            if(optional.isPresent()){
                VendorDto vendorDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("find by vendor id is succefully",vendorDto);
            }
            return ApplicationResponse.error("vendor id is not found");
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by vendor id" + e.getMessage());
        }
    }
    private VendorDto mapEntityToDto(Vendor vendor) {
        return VendorDto.builder()
                .id(vendor.getId())
                .address(vendor.getAddress())
                .cinno(vendor.getCinno())
                .companyname(vendor.getCompanyname())
                .contactnumber(vendor.getContactnumber())
                .email(vendor.getEmail())
                .gstno(vendor.getGstno())
                .name(vendor.getName())
                .postalcode(vendor.getPostalcode())
                .build();
    }
    @Override
    public ApplicationResponse<Vendor> updateByVendorId(Long id, VendorDto request) {
        try{
            Optional<Vendor> optional = vendorDao.findByVendorId(id);
            // Called without checking presence, so for an unknown id Optional.get throws
            // NoSuchElementException, which the catch turns into an error response.
            Vendor vendor = optional.get();
            // Uniqueness is checked only when an email is supplied, and a match clashes only if it
            // belongs to another vendor, so vendor 5 resubmitting its own email passes.
            if(request.getEmail() != null){
                Optional<Vendor> sameEmail = vendorDao.findByEmail(request.getEmail());
                if(sameEmail.isPresent() && !sameEmail.get().getId().equals(id)){
                    return ApplicationResponse.error(request.getEmail() +"=This email id is already present");
                }
            }
            // Merging happens after the email check, so a rejected request returns before the
            // loaded entity is modified.
            updateEntityFromRequest(vendor, request);
            Vendor model =  vendorDao.updateByVendorId(vendor);
            return ApplicationResponse.success("Vendor id is update successfully",model);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while update by vendor id" + e.getMessage());
        }

    }
    /**
     * Partial update: only non-null request fields overwrite the entity, so omitted fields keep
     * their stored values, while an empty string is not null and does overwrite; no
     * VendorValidation runs on this path.
     */
    private void updateEntityFromRequest(Vendor vendor, VendorDto request) {
        if(request.getAddress() != null){
            vendor.setAddress(request.getAddress());
        }
        if(request.getCinno() != null){
            vendor.setCinno(request.getCinno());
        }
        if(request.getCompanyname() != null){
            vendor.setCompanyname(request.getCompanyname());
        }
        if(request.getContactnumber() != null){
            vendor.setContactnumber(request.getContactnumber());
        }
        if(request.getEmail() != null){
            vendor.setEmail(request.getEmail());
        }
        if(request.getGstno() != null){
            vendor.setGstno(request.getGstno());
        }
        if(request.getName() != null){
            vendor.setName(request.getName());
        }
        if(request.getPostalcode() != null){
            vendor.setPostalcode(request.getPostalcode());
        }

    }
    @Override
    public ApplicationResponse<Vendor> deleteById(Long id) {
        try{
            // Success with null data is returned whenever the DAO call does not throw; only an
            // exception produces an error.
            vendorDao.deleteById(id);
            return ApplicationResponse.success("vendor id is deleted successfully",null);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while delete by vendor id" + e.getMessage());
        }

    }



}
