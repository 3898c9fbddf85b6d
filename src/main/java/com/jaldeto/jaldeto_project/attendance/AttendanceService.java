/*
 * Contract that the controller calls for attendance CRUD. Each method returns an
 * ApplicationResponse wrapping its result.
 */
package com.jaldeto.jaldeto_project.attendance;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface AttendanceService {
    ApplicationResponse<Attendance> createAttendance(AttendanceDto attendanceDto);

    ApplicationResponse<List<Attendance>> findAll();

    ApplicationResponse<?> findById(Long id);

    /**
     * The id picks the row to change, and the DTO supplies its new values.
     */
    ApplicationResponse<Attendance> updateById(AttendanceDto attendanceDto, Long id);

    ApplicationResponse<Attendance> deleteById(Long id);
}
