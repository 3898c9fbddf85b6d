/*
 * Spring Data repository for OtpData; findByMobile returns the row matching the key, or null when
 * none exists.
 */
package com.jaldeto.jaldeto_project.otp;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface OtpRepository extends JpaRepository<OtpData, Long> {
     OtpData findByMobile(String mobile);
}
