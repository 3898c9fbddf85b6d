/*
 * Carries employee fields into createEmployee and updateById and out of findById; Lombok generates
 * accessors, equals/hashCode/toString, no-arg and all-args constructors and a builder.
 */
package com.jaldeto.jaldeto_project.employee;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class EmployeeDto {

    private Long id;
    private String employeeimage;
    private String name;
    private String gender;
    private LocalDate dateofbirth;
    private Long employeeid;
    private String email;
    private Long contactnumber;
    private LocalDate dateofjoining;
    private String designation;
    private String bloodgroup;
    private String bankname;
    private String branchname;
    private String accountnumber;
    private String ifsccode;
    /**
     * Boxed Boolean, so an unset status stays null rather than false.
     */
    private Boolean status;

}
