/*
 * Exposes designation CRUD over HTTP under /api/designation. POST save and POST update take a JSON
 * DesignationDto body; update, findbyid and delete take id as a query parameter; findall takes
 * nothing. Each handler delegates to DesignationService and returns its ApplicationResponse
 * unchanged. The service already converts its own failures into error responses, so these catches
 * only see exceptions thrown outside the service's try blocks.
 */
package com.jaldeto.jaldeto_project.designation;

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
@RequestMapping("/api/designation")
public class DesignationController {

    @Autowired
    private DesignationService designationService;

    @PostMapping("/save")
    public ApplicationResponse<Designation> createDesignation(@RequestBody DesignationDto request) {
        try {
            return designationService.createDesignation(request);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create designation" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<Designation>> getAll() {
        try {
            return designationService.getAll();

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all designation" + e.getMessage());
        }
    }

    @GetMapping("/findbyid")
    public ApplicationResponse<DesignationDto> findByDesignationId(@RequestParam Long id) {
        try {
            return designationService.findByDesignationId(id);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by designation id" + e.getMessage());
        }
    }

    /**
     * Both the id query parameter and the body are required; Spring rejects a request lacking
     * either before this method runs.
     */
    @PostMapping("/update")
    public ApplicationResponse<Designation> updateByDesignationId(@RequestParam Long id,
            @RequestBody DesignationDto request) {
        try {
            return designationService.updateByDesignationId(id, request);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by designation id" + e.getMessage());
        }
    }

    @DeleteMapping("/delete")
    public ApplicationResponse<Designation> deleteById(@RequestParam Long id) {
        try {
            return designationService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by designation id" + e.getMessage());
        }
    }

}
