/*
 * Spring Data JPA repository with CRUD from JpaRepository plus one query derived from its method
 * name.
 */
package com.jaldeto.jaldeto_project.attendaceDetails;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AttendanceDetailsRepository extends JpaRepository<AttendanceDetails,Long> {
    /**
     * Matches all three columns by equality.
     */
    Optional<AttendanceDetails> findByEmpidAndMonthAndYear(Long empid, Long month, Long year);
}
