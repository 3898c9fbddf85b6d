/*
 * Saves a month's attendance as an upsert. The request is mapped to a new entity, and any stored
 * row with the same empid, month and year lends its id. Saving then updates that row instead of
 * inserting a second one. Success and failure both come back wrapped in ApplicationResponse.
 */
package com.jaldeto.jaldeto_project.attendaceDetails;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class AttendanceDetailsServiceImpl implements AttendanceDetailsService {
    private final AttendanceDetailsDao attendanceDetailsDao;

    @Override
    public ApplicationResponse<AttendanceDetails> createAttendanceDetails(AttendanceDetailsDto attendanceDetailsDto) {
        try {
            // Any id sent in the request is dropped here, so a client cannot aim the save at an
            // arbitrary row.
            AttendanceDetails attendanceDetails = mapRequestToEntity(attendanceDetailsDto);
            // the month's row of this employee, if there is one already, is replaced
            attendanceDetailsDao.findByEmpidAndMonthAndYear(attendanceDetails.getEmpid(), attendanceDetails.getMonth(), attendanceDetails.getYear())
                    .ifPresent(existing -> attendanceDetails.setId(existing.getId()));
            // With empid 7 and month 3 already stored under id 12, the entity gets id 12 and that
            // row is overwritten in full, including fields the request left null. With no match
            // the id stays null and a new row is inserted.
            AttendanceDetails savedAttendanceDetails = attendanceDetailsDao.createAttendanceDetails(attendanceDetails);
            return ApplicationResponse.success("successfully create attendance details", savedAttendanceDetails);
        } catch (Exception e) {
            // Lookup failures, such as several rows for one month, and save failures are all
            // caught here and returned as an error response.
            return ApplicationResponse.error("An error occurred while save attendance details" + e.getMessage());
        }
    }

    /**
     * Leaves id unset; createAttendanceDetails sets it when the month already has a row.
     */
    private AttendanceDetails mapRequestToEntity(AttendanceDetailsDto attendanceDetailsDto) {
        // Null DTO fields are copied as null. A null DTO throws NullPointerException, which the
        // caller's catch turns into an error response.
        return AttendanceDetails.builder()
                .empid(attendanceDetailsDto.getEmpid())
                .month(attendanceDetailsDto.getMonth())
                .year(attendanceDetailsDto.getYear())
                .totalperesent(attendanceDetailsDto.getTotalperesent())
                .totalabsent(attendanceDetailsDto.getTotalabsent())
                .noofholidays(attendanceDetailsDto.getNoofholidays())
                .paidleave(attendanceDetailsDto.getPaidleave())
                .lop(attendanceDetailsDto.getLop())
                .build();
    }

}
