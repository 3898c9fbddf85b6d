/*
 * Spring Data JPA access to Profile entities keyed by Long id, plus a lookup derived from the
 * email property.
 */
package com.jaldeto.jaldeto_project.companyProfile;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProfileRepository extends JpaRepository<Profile,Long> {

    Optional<Profile> findByEmail(String email);

}
