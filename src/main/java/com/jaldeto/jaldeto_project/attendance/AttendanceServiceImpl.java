/*
 * Records daily attendance entries and keeps, for each employee, month and year, a summary row of
 * AttendanceDetails whose five counters are stored as decimal strings. createAttendance validates
 * the request, checks the employee exists, adds one to the counter for the entry's status in the
 * matching summary (starting one at zero when none exists), saves the summary and then the entry.
 * updateById and deleteById keep the summary in step through countInSummary, taking the old status
 * out and, for an update, putting the new one in. Each public method catches exceptions and
 * returns them as an error ApplicationResponse.
 */
package com.jaldeto.jaldeto_project.attendance;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.attendaceDetails.AttendanceDetails;
import com.jaldeto.jaldeto_project.attendaceDetails.AttendanceDetailsDao;
import com.jaldeto.jaldeto_project.attendaceDetails.AttendanceDetailsRepository;
import com.jaldeto.jaldeto_project.employee.Employee;
import com.jaldeto.jaldeto_project.employee.EmployeeRepository;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@AllArgsConstructor
public class AttendanceServiceImpl implements AttendanceService {

    private final AttendanceDao attendanceDao;
    private final AttendanceDetailsDao attendanceDetailsDao;
    private final AttendanceValidation attendanceValidation;
    private final EmployeeRepository employeeRepository;
    private final AttendanceDetailsRepository attendanceDetailsRepository;

    @Override
    public ApplicationResponse<Attendance> createAttendance(AttendanceDto attendanceDto) {
        try {
            // A missing required field throws here; the catch below turns it into an error
            // response whose text is the fixed prefix followed by the exception message.
            attendanceValidation.validationRequest(attendanceDto);
            Attendance attendance = mapRequestToEntity(attendanceDto);

            // The employee must exist; checking before any summary is read means an unknown
            // employee leaves every counter untouched.
            Optional<Employee> checkOptional = employeeRepository.findById(attendanceDto.getEmpid());
            if(checkOptional.isEmpty()){
                return ApplicationResponse.error("This employee id is not found");
            }

            // The summary is keyed by the entry's employee, month and year, so each new month
            // starts a fresh row.
            Optional<AttendanceDetails> optional = attendanceDetailsDao.findByEmpidAndMonthAndYear(attendance.getEmpid(), attendance.getCurrentmonth(), attendance.getCurrentyear());
            AttendanceDetails attendanceDetails ;
            if(optional.isPresent()){
                attendanceDetails = optional.get();
                // Counters are strings; a value that is not a whole number makes parseLong throw
                // NumberFormatException, which is caught below, and nothing is saved.
                long totalPresent = Long.parseLong(attendanceDetails.getTotalperesent());
                long totalAbsent = Long.parseLong(attendanceDetails.getTotalabsent());
                long noOfHolidays =  Long.parseLong(attendanceDetails.getNoofholidays());
                long lop = Long.parseLong(attendanceDetails.getLop());
                long paidLeave = Long.parseLong(attendanceDetails.getPaidleave());
                // Only the counter matching the status moves: with totalperesent "4" and status
                // PRESENT it becomes "5". HALFDAY and WORKFROMHOME match no branch, so the summary
                // is saved back unchanged.
                if(attendance.getStatus() == Status.PRESENT){
                    totalPresent = totalPresent+1;
                }else if(attendance.getStatus() == Status.ABSENT){
                    totalAbsent = totalAbsent+1;
                }else if(attendance.getStatus() == Status.HOLIDAY) {
                    noOfHolidays = noOfHolidays+1;
                }else if(attendance.getStatus() == Status.LOP){
                    lop = lop+1;
                }else if(attendance.getStatus() == Status.PAIDLEAVE){
                    paidLeave = paidLeave+1;
                }
                attendanceDetails.setTotalperesent(String.valueOf(totalPresent));
                attendanceDetails.setTotalabsent(String.valueOf(totalAbsent));
                attendanceDetails.setNoofholidays(String.valueOf(noOfHolidays));
                attendanceDetails.setLop(String.valueOf(lop));
                attendanceDetails.setPaidleave(String.valueOf(paidLeave));

           }else{
                // No summary exists yet for this month, so every counter starts at zero and the
                // status adds one. A first PRESENT day gives totalperesent "1" and "0" elsewhere,
                // and a first HALFDAY or WORKFROMHOME day still creates an all-zero summary.
                Long totalPresent = 0L;
                Long totalAbsent = 0L;
                Long noOfHolidays = 0L;
                Long lop = 0L;
                Long paidLeave = 0L;
                if(attendance.getStatus() == Status.PRESENT){
                    totalPresent++;
                }else if(attendance.getStatus() == Status.ABSENT){
                    totalAbsent++;
                }else if(attendance.getStatus() == Status.HOLIDAY) {
                    noOfHolidays++;
                }else if(attendance.getStatus() == Status.LOP){
                    lop++;
                }else if(attendance.getStatus() == Status.PAIDLEAVE){
                    paidLeave++;
                }
               attendanceDetails = new AttendanceDetails();
               attendanceDetails.setEmpid(attendance.getEmpid());
               attendanceDetails.setMonth(attendance.getCurrentmonth());
               attendanceDetails.setYear(attendance.getCurrentyear());
               attendanceDetails.setTotalperesent(totalPresent.toString());
               attendanceDetails.setTotalabsent(totalAbsent.toString());
               attendanceDetails.setNoofholidays(noOfHolidays.toString());
               attendanceDetails.setLop(lop.toString());
               attendanceDetails.setPaidleave(paidLeave.toString());
           }
            attendanceDetailsDao.save(attendanceDetails);

            Attendance savedAttendance = attendanceDao.createAttendance(attendance);
            return ApplicationResponse.success("Attendance is create successfully", savedAttendance);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while save attendance"+e.getMessage());
        }
    }

    /**
     * Copies every request field except id, so the built entity has no id of its own.
     */
    private Attendance mapRequestToEntity(AttendanceDto attendanceDto) {
        return Attendance.builder()
                .empid(attendanceDto.getEmpid())
                .currentdate(attendanceDto.getCurrentdate())
                .currentmonth(attendanceDto.getCurrentmonth())
                .currentyear(attendanceDto.getCurrentyear())
                .currenttime(attendanceDto.getCurrenttime())
                .status(attendanceDto.getStatus())
                .reason(attendanceDto.getReason())
                .build();
    }

    @Override
    public ApplicationResponse<List<Attendance>> findAll() {
        try {
            List<Attendance> attendances = attendanceDao.findAll();
            // An empty table is reported as an error, not as a successful empty list.
            if(attendances.isEmpty()){
                return ApplicationResponse.error("attendance not found");
            }
            return ApplicationResponse.success("successfully find all record",attendances);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find all attendance"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<?> findById(Long id) {
        try {
            Optional<Attendance> optional = attendanceDao.findById(id);
            if(optional.isPresent()){
                // Unlike findAll, which returns entities, a single lookup is returned as a DTO
                // carrying the id.
                AttendanceDto saveDto = mapToEntityDto(optional.get());
                return ApplicationResponse.success("successfully find by id",saveDto);
            }
            return ApplicationResponse.error("attendance id is not found");
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by attendance id"+e.getMessage());
        }
    }


    /**
     * Copies every field of the entity, id included, into a new DTO.
     */
    private AttendanceDto mapToEntityDto(Attendance attendance) {
        return AttendanceDto.builder()
                .id(attendance.getId())
                .empid(attendance.getEmpid())
                .currentdate(attendance.getCurrentdate())
                .currentmonth(attendance.getCurrentmonth())
                .currenttime(attendance.getCurrenttime())
                .currentyear(attendance.getCurrentyear())
                .status(attendance.getStatus())
                .reason(attendance.getReason())
                .build();
    }

    /**
     * Runs in one transaction so the two summary changes and the entry update commit together.
     * Example: an entry stored as PRESENT for month 3, updated with status ABSENT and no month,
     * first lowers totalperesent in the month-3 summary by one, then raises totalabsent there by
     * one. A DTO that also sets month 4 sends the rise to the month-4 summary instead, creating it
     * if needed.
     */
    @Override
    @Transactional
    public ApplicationResponse<Attendance> updateById(AttendanceDto attendanceDto, Long id) {
        try {
            Optional<Attendance> optional = attendanceDao.findById(id);
            // A missing id makes get() throw NoSuchElementException, which the catch turns into an
            // error response.
            Attendance attendance = optional.get();
            // the day moves from the summary count it was in to the one it is in now
            countInSummary(attendance, -1);
            // Must run between the two countInSummary calls: the first needs the stored status,
            // month and year, and the second needs the updated ones.
            updateEntityFromRequest(attendance,attendanceDto);
            countInSummary(attendance, 1);
            Attendance saveAttendance = attendanceDao.updateById(attendance);
            return ApplicationResponse.success("update successfully",saveAttendance);
        }catch (Exception e){
            // The exception is swallowed rather than rethrown, so the transaction would otherwise
            // commit; marking it rollback-only undoes any summary change already saved.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ApplicationResponse.error("An error occurred while find by attendance id"+e.getMessage());
        }
    }

    /**
     * Patch semantics: only non-null DTO fields overwrite the entity, so a field can be changed
     * but never cleared to null here.
     */
    private void updateEntityFromRequest(Attendance attendance, AttendanceDto attendanceDto) {
        if(attendanceDto.getCurrentdate() != null){
            attendance.setCurrentdate(attendanceDto.getCurrentdate());
        }
        if(attendanceDto.getCurrentmonth() != null){
            attendance.setCurrentmonth(attendanceDto.getCurrentmonth());
        }
        if(attendanceDto.getCurrenttime() != null){
            attendance.setCurrenttime(attendanceDto.getCurrenttime());
        }
        if(attendanceDto.getCurrentyear() != null){
            attendance.setCurrentyear(attendanceDto.getCurrentyear());
        }
        if(attendanceDto.getEmpid() != null){
            attendance.setEmpid(attendanceDto.getEmpid());
        }
        if(attendanceDto.getStatus() != null){
            attendance.setStatus(attendanceDto.getStatus());
        }
        if(attendanceDto.getReason() != null){
            attendance.setReason(attendanceDto.getReason());
        }
    }

    /**
     * Adds change (1 or -1) to the count of the attendance's status in the summary of its employee
     * and month, starting that summary when there is none.
     */
    private void countInSummary(Attendance attendance, long change) {
        // When no summary exists, an unsaved one is built with every counter at "0"; with change
        // -1 the counter then becomes "-1" and that new summary is saved.
        AttendanceDetails details = attendanceDetailsDao.findByEmpidAndMonthAndYear(attendance.getEmpid(), attendance.getCurrentmonth(), attendance.getCurrentyear())
                .orElseGet(() -> AttendanceDetails.builder().empid(attendance.getEmpid()).month(attendance.getCurrentmonth())
                        .year(attendance.getCurrentyear()).totalperesent("0").totalabsent("0").noofholidays("0").lop("0").paidleave("0").build());
        switch (attendance.getStatus()) {
            case PRESENT -> details.setTotalperesent(String.valueOf(Long.parseLong(details.getTotalperesent()) + change));
            case ABSENT -> details.setTotalabsent(String.valueOf(Long.parseLong(details.getTotalabsent()) + change));
            case HOLIDAY -> details.setNoofholidays(String.valueOf(Long.parseLong(details.getNoofholidays()) + change));
            case LOP -> details.setLop(String.valueOf(Long.parseLong(details.getLop()) + change));
            case PAIDLEAVE -> details.setPaidleave(String.valueOf(Long.parseLong(details.getPaidleave()) + change));
            // HALFDAY and WORKFROMHOME have no counter, so the method returns before saving and
            // creates no summary for them.
            default -> {
                return;
            }
        }
        // Reached only when one counter changed.
        attendanceDetailsDao.save(details);
    }

   @Override
public ApplicationResponse<Attendance> deleteById(Long id) {
    try {
        // The summary is decremented only when the entry is found; the delete call below runs
        // either way, and success is returned whenever no exception occurs.
        attendanceDao.findById(id).ifPresent(attendance -> countInSummary(attendance, -1));
        attendanceDao.deleteById(id);
        return ApplicationResponse.success("Attendance ID " + id + " and related details deleted successfully", null);
    } catch (Exception e) {
        return ApplicationResponse.error("An error occurred while deleting attendance: " + e.getMessage());
    }
}
}
