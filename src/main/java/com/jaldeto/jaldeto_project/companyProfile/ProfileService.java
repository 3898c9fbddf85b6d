/*
 * Profile create, list, fetch, update and delete operations, each wrapped in ApplicationResponse;
 * findById yields a ProfileDto while the others yield Profile entities.
 */
package com.jaldeto.jaldeto_project.companyProfile;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ProfileService {
    ApplicationResponse<Profile> createProfile(ProfileDto profileDto);

    ApplicationResponse<List<Profile>> findAll();

    ApplicationResponse<ProfileDto> findById(Long id);

    ApplicationResponse<Profile> updateById(Long id,ProfileDto profileDto);

    ApplicationResponse<Profile> deleteById(Long id);
}
