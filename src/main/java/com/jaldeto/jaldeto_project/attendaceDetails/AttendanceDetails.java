/*
 * JPA entity holding one employee's attendance summary for one month and year. The day counts are
 * stored as strings, not numbers.
 */
package com.jaldeto.jaldeto_project.attendaceDetails;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AttendanceDetails {
    /**
     * Set by the database identity column, so it is null until the row is saved. The service
     * copies an existing row's id here so that saving overwrites that row.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long empid;
    private Long month;
    private Long year;
    private String totalperesent;
    private String totalabsent;
    private String noofholidays;
    private String paidleave;
    private String lop;


}
