/*
 * Thin layer over AttendanceDetailsRepository. Each write method calls save, which inserts when
 * the entity's id is null and updates the matching row when it is set.
 */
package com.jaldeto.jaldeto_project.attendaceDetails;

import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class AttendanceDetailsDao {

    private final AttendanceDetailsRepository attendanceDetailsRepository;

    public AttendanceDetails createAttendanceDetails(AttendanceDetails attendanceDetails) {
        return attendanceDetailsRepository.save(attendanceDetails);
    }

    public void save(AttendanceDetails attendanceDetails) {
        attendanceDetailsRepository.save(attendanceDetails);
    }

    /**
     * Returns an empty Optional when no row matches. If more than one row matches, Spring Data
     * throws instead of choosing one.
     */
    public Optional<AttendanceDetails> findByEmpidAndMonthAndYear(Long empid, Long currentmonth, Long currentyear) {
        return attendanceDetailsRepository.findByEmpidAndMonthAndYear(empid,currentmonth,currentyear);
    }

    /**
     * Writes every field of the given entity, not only the present count, so nulls in it overwrite
     * stored values.
     */
    public AttendanceDetails updateByTotalpresent(AttendanceDetails attendanceDetails) {
        return attendanceDetailsRepository.save(attendanceDetails);
    }


}
