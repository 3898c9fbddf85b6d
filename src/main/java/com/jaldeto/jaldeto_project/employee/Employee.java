/*
 * JPA entity that stores one employee's personal, job, bank and role details as a table row.
 * Lombok generates its accessors, builder, equality, string form and both constructors.
 */
package com.jaldeto.jaldeto_project.employee;

import com.jaldeto.jaldeto_project.user.Role;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Entity
public class Employee {

    /**
     * Primary key is assigned by the database identity column on insert, so it is null until
     * saved; it is separate from the employeeid value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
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
     * Stored as the enum constant's name, not its ordinal, so reordering Role constants keeps
     * stored rows readable.
     */
    @Enumerated(EnumType.STRING)
    private Role role;
    private Boolean status;
}
