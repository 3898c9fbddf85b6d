/*
 * Contract for saving one employee's monthly attendance.
 */
package com.jaldeto.jaldeto_project.attendaceDetails;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

public interface AttendanceDetailsService {
    ApplicationResponse<AttendanceDetails> createAttendanceDetails(AttendanceDetailsDto attendanceDetailsDto);
}
