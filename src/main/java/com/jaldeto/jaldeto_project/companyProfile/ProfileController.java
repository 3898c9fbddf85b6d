/*
 * Serves company profile create, read, update and delete requests under /api/profile, passing each
 * one to ProfileService and returning its ApplicationResponse as it is. Each handler wraps the
 * service call in a try/catch, so any exception becomes an ApplicationResponse.error with a fixed
 * prefix plus the exception message instead of reaching Spring's error handling. Create and update
 * read a ProfileDto from the JSON body, while find, update and delete take the id as a query
 * parameter.
 */
package com.jaldeto.jaldeto_project.companyProfile;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/profile")
public class ProfileController {
	
	@Autowired
	private ProfileService profileService;
		
	@PostMapping("/save")
	public ApplicationResponse<Profile> createProfile(@RequestBody ProfileDto request) {

		try {
			return profileService.createProfile(request);

		} catch (Exception e) {
			// The prefix and the exception message are joined with no separator, so the message
			// text follows the prefix directly.
			return ApplicationResponse.error("An error occurred while create Profile" + e.getMessage());
		}
	}
	
	@GetMapping("/findall")
	public ApplicationResponse<List<Profile>> findAll() {

		try {
			return profileService.findAll();

		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred find all Profile" + e.getMessage());
		}
	}
	
	@GetMapping("/findbyid")
	public ApplicationResponse<ProfileDto> findById(@RequestParam Long id) {

		try {
			return profileService.findById(id);

		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while find by Profile id" + e.getMessage());
		}
	}
	
	/**
	 * Update is mapped to POST, with the target id in the query string and the new values in the
	 * body.
	 */
	@PostMapping("/update")
	public ApplicationResponse<Profile> updateById(@RequestParam Long id, @RequestBody ProfileDto request) {

		try {
			return profileService.updateById(id,request);

		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while update by Profile id" + e.getMessage());
		}
	}
	
	@DeleteMapping("/delete")
	public ApplicationResponse<Profile> deleteById(@RequestParam Long id) {

		try {
			return profileService.deleteById(id);

		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while delete by Profile id" + e.getMessage());
		}
	}

}
