/*
 * Exposes vendor operations under /api/vendor and forwards each request to VendorService,
 * returning its ApplicationResponse unchanged. Each handler wraps the call in try/catch, so an
 * exception escaping the service becomes an error response with the message appended instead of a
 * failed request.
 */
package com.jaldeto.jaldeto_project.vendor;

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
@RequestMapping("/api/vendor")
public class VendorController {

    @Autowired
    private VendorService vendorService;

    @PostMapping("/save")
    public ApplicationResponse<Vendor> createVendor(@RequestBody VendorDto request) {
        try {
            return vendorService.createVendor(request);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create vendor" +e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<Vendor>> findAll() {
        try {
            return vendorService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred find all vendor" +e.getMessage());
        }
    }

    /**
     * The id comes from the query string, as in /api/vendor/findbyid?id=5; a missing or
     * non-numeric id is rejected by Spring before this method runs, so the catch does not see it.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<VendorDto> findByVendorId(@RequestParam Long id) {
        try {
            return vendorService.findByVendorId(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by vendor id" +e.getMessage());
        }
    }

    /**
     * Update is a POST that takes the id as a query parameter and the changed fields as a JSON
     * body.
     */
    @PostMapping("/update")
    public ApplicationResponse<Vendor> updateByVendorId(@RequestParam Long id,@RequestBody VendorDto request) {
        try {
            return vendorService.updateByVendorId(id, request);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by vendor id" +e.getMessage());
        }
    }

    /**
     * Returns whatever the service reports; the controller itself adds no check that the vendor
     * exists.
     */
    @DeleteMapping("/delete")
    public ApplicationResponse<Vendor> deleteById(@RequestParam Long id) {
        try {
            return vendorService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by vendor id" +e.getMessage());
        }
    }
}
