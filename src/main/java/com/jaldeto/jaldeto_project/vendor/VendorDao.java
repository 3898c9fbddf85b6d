/*
 * Thin wrapper over VendorRepository in which each method delegates a single call. Create and
 * update both call save, which inserts when the id is null and otherwise writes to the row with
 * that id.
 */
package com.jaldeto.jaldeto_project.vendor;

import java.util.List;
import java.util.Optional;

import lombok.NoArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@NoArgsConstructor
public class VendorDao {

    @Autowired
    private VendorRepository vendorRepository;

    public Vendor createVendor(Vendor vendor) {
        return vendorRepository.save(vendor);
    }

    public List<Vendor> findAll() {
        return vendorRepository.findAll();
    }

    public Optional<Vendor> findByVendorId(Long id) {
        return vendorRepository.findById(id);
    }

    public Vendor updateByVendorId(Vendor vendor) {
        return vendorRepository.save(vendor);
    }

    public void deleteById(Long id) {
        vendorRepository.deleteById(id);
    }

    /**
     * Returns an empty Optional when no vendor has that email.
     */
    public Optional<Vendor> findByEmail(String email) {
        return vendorRepository.findByEmail(email);
    }
}
