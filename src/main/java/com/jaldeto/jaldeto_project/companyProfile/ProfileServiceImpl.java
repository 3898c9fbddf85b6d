/*
 * Implements the company profile operations (create, list, fetch by id, partial update and
 * delete), wrapping each outcome in an ApplicationResponse so no exception leaves these methods.
 * Create runs ProfileValidation, rejects an email that is already stored, maps the request to a
 * new Profile and saves it through ProfileDao. Reads map entities back to ProfileDto. Update loads
 * the stored entity and copies only the non-null request fields onto it. Each catch appends the
 * exception message to its prefix with no separator, so a validation failure reads as the prefix
 * joined to the validator's text.
 */
package com.jaldeto.jaldeto_project.companyProfile;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ProfileServiceImpl implements ProfileService {

    /**
     * Field injection is needed because Lombok's generated constructor takes only final fields.
     * Spring therefore sets this dao after construction, while the validator below arrives through
     * the constructor.
     */
    @Autowired
    private ProfileDao profileDao;

    private final ProfileValidation profileValidation;

    @Override
    public ApplicationResponse<Profile> createProfile(ProfileDto request) {
        try {
            // Runs first so that a null request or missing fields throw ValidationException before
            // getEmail is called; the catch turns that exception into an error response.
            profileValidation.validationRequest(request);
            Optional<Profile> optional = profileDao.findByEmail(request.getEmail());
            if (optional.isPresent()) {
                return ApplicationResponse.error(request.getEmail() + "=This email id is already present");
            }
            Profile profile = mapRequestToEntity(request);
            // Only a null logo gets the default; an empty string is kept as sent.
            if (request.getCompanylogo() == null) {
                profile.setCompanylogo("https://files.example/images/default-logo.jpeg");
            }
            Profile model = profileDao.createProfile(profile);
            return ApplicationResponse.success("Profile is create successfully", model);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while save Profile" + e.getMessage());
        }
    }

    /**
     * Leaves id unset, so the dao receives a new entity. The logo, address2, notes, cgst and sgst
     * are copied without any check, since ProfileValidation does not test them.
     */
    private Profile mapRequestToEntity(ProfileDto request) {
        return Profile.builder()
                .companylogo(request.getCompanylogo())
                .companyname(request.getCompanyname())
                .mobilenumber(request.getMobilenumber())
                .email(request.getEmail())
                .websiteaddress(request.getWebsiteaddress())
                .gstnumber(request.getGstnumber())
                .cinnumber(request.getCinnumber())
                .primarycurrency(request.getPrimarycurrency())
                .secondarycurrency(request.getSecondarycurrency())
                .address1(request.getAddress1())
                .address2(request.getAddress2())
                .city(request.getCity())
                .state(request.getState())
                .country(request.getCountry())
                .pincode(request.getPincode())
                .cgst(request.getCgst())
                .sgst(request.getSgst())
                .notes(request.getNotes())
                .build();
    }

    @Override
    public ApplicationResponse<List<Profile>> findAll() {
        try {
            List<Profile> lists = profileDao.findAll();
            // An empty table is reported as an error, not as a success with an empty list.
            if (lists.isEmpty()) {
                return ApplicationResponse.error("profile id is not found");
            }
            return ApplicationResponse.success("find all Profile", lists);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Profile" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<ProfileDto> findById(Long id) {
        try {
            Optional<Profile> optional = profileDao.findById(id);
            if (optional.isPresent()) {
                ProfileDto profileDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("find by Profile id is succefully", profileDto);
            }
            return ApplicationResponse.error("Profile id is not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Profile id" + e.getMessage());
        }
    }

    /**
     * Unlike the request mapping, this copies the id, so the caller can address the profile in
     * later update or delete calls.
     */
    private ProfileDto mapEntityToDto(Profile profile) {
        return ProfileDto.builder()
                .id(profile.getId())
                .companylogo(profile.getCompanylogo())
                .companyname(profile.getCompanyname())
                .mobilenumber(profile.getMobilenumber())
                .email(profile.getEmail())
                .websiteaddress(profile.getWebsiteaddress())
                .gstnumber(profile.getGstnumber())
                .cinnumber(profile.getCinnumber())
                .primarycurrency(profile.getPrimarycurrency())
                .secondarycurrency(profile.getSecondarycurrency())
                .cgst(profile.getCgst())
                .sgst(profile.getSgst())
                .address1(profile.getAddress1())
                .address2(profile.getAddress2())
                .city(profile.getCity())
                .state(profile.getState())
                .country(profile.getCountry())
                .pincode(profile.getPincode())
                .notes(profile.getNotes())
                .build();
    }

    @Override
    public ApplicationResponse<Profile> updateById(Long id, ProfileDto request) {
        try {
            Optional<Profile> optional = profileDao.findById(id);
            // If no profile has this id, get() throws NoSuchElementException and the catch returns
            // an error response. Update does not run ProfileValidation; an email that another
            // profile holds is refused as on create.
            Profile profile = optional.get();
            if (request.getEmail() != null) {
                Optional<Profile> sameEmail = profileDao.findByEmail(request.getEmail());
                // Excludes the profile being updated, so resending its own email passes; for
                // example, updating id 5 with the email already stored on id 5 is accepted.
                if (sameEmail.isPresent() && !sameEmail.get().getId().equals(id)) {
                    return ApplicationResponse.error(request.getEmail() + "=This email id is already present");
                }
            }
            updateEntityFromRequest(profile, request);
            Profile model = profileDao.updateById(profile);
            return ApplicationResponse.success("Profile id is update successfully", model);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Profile id" + e.getMessage());
        }
    }

    /**
     * Partial update: each field is overwritten only when the request carries a non-null value, so
     * no field can be cleared to null this way. An empty string does replace the stored value,
     * because nothing validates it on this path.
     */
    private void updateEntityFromRequest(Profile profile, ProfileDto request) {
        if (request.getCompanyname() != null) {
            profile.setCompanyname(request.getCompanyname());
        }
        if (request.getCompanylogo() != null) {
            profile.setCompanylogo(request.getCompanylogo());
        }
        if (request.getMobilenumber() != null) {
            profile.setMobilenumber(request.getMobilenumber());
        }
        if (request.getEmail() != null) {
            profile.setEmail(request.getEmail());
        }
        if (request.getWebsiteaddress() != null) {
            profile.setWebsiteaddress(request.getWebsiteaddress());
        }
        if (request.getGstnumber() != null) {
            profile.setGstnumber(request.getGstnumber());
        }
        if (request.getCinnumber() != null) {
            profile.setCinnumber(request.getCinnumber());
        }
        if (request.getPrimarycurrency() != null) {
            profile.setPrimarycurrency(request.getPrimarycurrency());
        }
        if (request.getSecondarycurrency() != null) {
            profile.setSecondarycurrency(request.getSecondarycurrency());
        }
        if (request.getAddress1() != null) {
            profile.setAddress1(request.getAddress1());
        }
        if (request.getAddress2() != null) {
            profile.setAddress2(request.getAddress2());
        }
        if (request.getCity() != null) {
            profile.setCity(request.getCity());
        }
        if (request.getState() != null) {
            profile.setState(request.getState());
        }
        if (request.getCountry() != null) {
            profile.setCountry(request.getCountry());
        }
        if (request.getPincode() != null) {
            profile.setPincode(request.getPincode());
        }
        if (request.getNotes() != null) {
            profile.setNotes(request.getNotes());
        }
        if (request.getCgst() != null) {
            profile.setCgst(request.getCgst());
        }
        if (request.getSgst() != null) {
            profile.setSgst(request.getSgst());
        }
    }

    @Override
    public ApplicationResponse<Profile> deleteById(Long id) {
        try {
            profileDao.deleteById(id);
            // Reports success with no body once the dao returns; any exception from the dao
            // becomes the error response below.
            return ApplicationResponse.success("Profile id is deleted successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Profile id" + e.getMessage());
        }
    }

}
