/*
 * JPA entity for one attendance or leave record. The database assigns the id on insert, and Lombok
 * generates the accessors, equals/hashCode, the builder and both constructors.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TakeAttandance {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String employeename;
    private String employeeid;
    private String reason;

    /**
     * Stored by constant name, so renaming a LeaveType constant leaves existing rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    private LeaveType leavetype;

    private String reasoning;
    private String attandanceallpresent;
}
