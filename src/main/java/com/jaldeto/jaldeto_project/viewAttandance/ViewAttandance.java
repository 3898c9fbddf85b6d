/*
 * JPA entity holding one employee's attendance: the employee's name and id, a total-present value
 * and one text value per weekday from Sunday to Saturday. Lombok generates accessors, the builder
 * and both constructors.
 */
package com.jaldeto.jaldeto_project.viewAttandance;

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
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ViewAttandance {
    /**
     * The database assigns id on insert, so it stays null until the entity is first saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String employeename;
    private Long employeeid;

    private String totalpresent;
    private String sunday;
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;

}
