/*
 * Exposes payslip create, list, lookup, update and delete under /api/payslip. Every handler passes
 * its arguments straight to PaySlipService and returns the service's response as is. Only a thrown
 * exception is handled here: it becomes an error response that includes the exception message.
 */
package com.jaldeto.jaldeto_project.paySlip;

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
@RequestMapping("/api/payslip")
public class PaySlipController {
	/**
	 * Field-injected, unlike the constructor injection in PasswordController.
	 */
	@Autowired
	private PaySlipService paySlipService;
	
	/**
	 * Takes a PaySlipDto, not the entity, so mapping to PaySlip happens in the service.
	 */
	@PostMapping("/save")
	public ApplicationResponse<PaySlip> createPaySlip(@RequestBody PaySlipDto request){
		try {
			return paySlipService.createPaySlip(request);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while create PaySlip"+e.getMessage());
		}
	}
	
	@GetMapping("/findall")
	public ApplicationResponse<List<PaySlip>> findAll(){
	     try {
			return paySlipService.findAll();
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred find all PaySlip"+e.getMessage());
		}
	}
	
	/**
	 * The id comes as a query parameter, for example /findbyid?id=3, and the result is a DTO
	 * rather than the entity.
	 */
	@GetMapping("/findbyid")
	public ApplicationResponse<PaySlipDto> findById(@RequestParam Long id){
		try {
			return paySlipService.findById(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while find by payslip id"+e.getMessage());
		}
	}
	
	/**
	 * Updates use POST with the id in the query string and the new fields in the body.
	 */
	@PostMapping("/update")
	public ApplicationResponse<PaySlip> updateById(@RequestParam Long id,@RequestBody PaySlipDto request){
			try {
				return paySlipService.updateById(id, request);
			} catch (Exception e) {
				return ApplicationResponse.error("An error occurred while update by PaySlip id"+e.getMessage());
			}
	}
	
	/**
	 * Deletion is also keyed by the id query parameter.
	 */
	@DeleteMapping("/delete")
	public ApplicationResponse<PaySlip>deleteById(@RequestParam Long id){
		try {
			return paySlipService.deleteById(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while delete by PaySlip id"+e.getMessage());
		}
	}
	
}
