/*
 * Serves attendance CRUD under /api/attendance by passing each request straight to
 * AttendanceService and returning its ApplicationResponse unchanged. Every handler wraps its call
 * in a try/catch. Any exception becomes ApplicationResponse.error, whose message is a fixed prefix
 * followed by the exception's own message.
 */
package com.jaldeto.jaldeto_project.attendance;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/attendance")
@RequiredArgsConstructor
public class AttendanceController {
    /**
     * Filled through the constructor Lombok generates for final fields.
     */
    private final AttendanceService attendanceService;

    @PostMapping("/save")
    public ApplicationResponse<Attendance> createAttendance(@RequestBody AttendanceDto attendanceDto) {
        try {
            return attendanceService.createAttendance(attendanceDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create attendance" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<Attendance>> findAll() {
        try {
            return attendanceService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all attendance" + e.getMessage());
        }
    }

    @GetMapping("/findbyid")
    public ApplicationResponse<?> findById(@RequestParam Long id) {
        try {
            return attendanceService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by attendance id" + e.getMessage());
        }
    }

    @PostMapping("/update")
    public ApplicationResponse<Attendance> updateById(@RequestBody AttendanceDto attendanceDto, @RequestParam Long id) {
        try {
            return attendanceService.updateById(attendanceDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update attendance" + e.getMessage());
        }
    }

    @DeleteMapping("/delete")
    public ApplicationResponse<Attendance> deleteById(@RequestParam Long id) {
        try {
            return attendanceService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by attendance id" + e.getMessage());
        }
    }
}
