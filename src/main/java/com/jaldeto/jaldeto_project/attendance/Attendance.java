/*
 * JPA entity for one attendance row holding its date, month, year, time, empid, status and reason.
 * Lombok generates the accessors, the builder and both constructors.
 */
package com.jaldeto.jaldeto_project.attendance;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.time.LocalDate;
import java.time.LocalTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Attendance {
    /**
     * The database fills the id from an identity column on insert, so new rows are saved with it
     * null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private LocalDate currentdate;

    private Long currentmonth;

    private Long currentyear;

    private Long empid;

    private LocalTime currenttime;

    /**
     * Status is stored as the constant's name, so renaming a constant breaks existing rows.
     */
    @Enumerated(EnumType.STRING)
    private Status status;
    private String reason;
}
