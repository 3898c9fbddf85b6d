/*
 * Checks that an attendance request is present and that each field createAttendance needs is set,
 * throwing a ValidationException at the first one missing.
 */
package com.jaldeto.jaldeto_project.attendance;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class AttendanceValidation {
    /**
     * Fields are checked in a fixed order and only the first failure is reported; reason and id
     * are not checked, so either may be null.
     */
    public void validationRequest(AttendanceDto attendanceDto) {
        if(attendanceDto == null){
            throw new ValidationException("AttendanceDto cannot be null");
        }if(attendanceDto.getCurrentdate() == null){
            throw new ValidationException("currentdate is required");
        }if (attendanceDto.getCurrentmonth() == null){
            throw new ValidationException("Currentmonth is required");
        }if(attendanceDto.getCurrentyear() == null){
            throw new ValidationException("Currentyear is required");
        }if(attendanceDto.getCurrenttime() == null){
            throw new ValidationException("Currenttime is required");
        }if(attendanceDto.getEmpid() == null){
            throw new ValidationException("Empid is required");
        }if(attendanceDto.getStatus() == null){
            throw new ValidationException("Status is required");
        }
    }
}
