/*
 * Spring Data JPA repository for Vendor with Long ids; findByEmail is a query derived from its
 * method name.
 */
package com.jaldeto.jaldeto_project.vendor;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface VendorRepository extends JpaRepository<Vendor,Long> {
    Optional<Vendor> findByEmail(String email);


}
