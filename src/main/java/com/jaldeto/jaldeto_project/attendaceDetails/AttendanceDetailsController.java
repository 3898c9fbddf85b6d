/*
 * Exposes POST /api/attendancedetails/save, which binds the JSON body to AttendanceDetailsDto and
 * hands it to the service. The service's ApplicationResponse is returned as is. Any exception
 * thrown on the way out becomes an error response instead of an HTTP failure.
 */
package com.jaldeto.jaldeto_project.attendaceDetails;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/attendancedetails")
@AllArgsConstructor
public class AttendanceDetailsController {


    private final AttendanceDetailsService attendanceDetailsService;
    @PostMapping("/save")
    public ApplicationResponse<AttendanceDetails> createAttendanceDetails(
            @RequestBody AttendanceDetailsDto attendanceDetailsDto){
        try {
            return attendanceDetailsService.createAttendanceDetails(attendanceDetailsDto);
        } catch (Exception e) {
            // The exception message is appended directly after the fixed text.
            return ApplicationResponse.error("An error occurred while create attendace details" + e.getMessage());
        }
    }
}
