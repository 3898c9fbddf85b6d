/*
 * Spring Data supplies CRUD queries for Attendance rows keyed by Long id.
 */
package com.jaldeto.jaldeto_project.attendance;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AttendanceRepository extends JpaRepository<Attendance, Long> {
}
