/*
 * Fixed set of leave categories an attendance record can carry.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

public enum LeaveType {
    SICKLEAVE,
    CASUALLEAVE,
    PAIDLEAVE,
    MEDICALLEAVE,
    PERSONALLEAVE
}
