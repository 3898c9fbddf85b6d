/*
 * Vendor create, list, lookup, update and delete operations, each returning its result or failure
 * inside an ApplicationResponse; only findByVendorId yields a VendorDto instead of the entity.
 */
package com.jaldeto.jaldeto_project.vendor;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface VendorService {
    ApplicationResponse<Vendor> createVendor(VendorDto request);

    ApplicationResponse<List<Vendor>> findAll();

    ApplicationResponse<VendorDto> findByVendorId(Long id);

    ApplicationResponse<Vendor> updateByVendorId(Long id, VendorDto request);

    ApplicationResponse<Vendor> deleteById(Long id);
}
