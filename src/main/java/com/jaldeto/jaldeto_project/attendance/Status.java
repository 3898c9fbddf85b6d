/*
 * Day kinds for attendance entries; HALFDAY and WORKFROMHOME have no monthly summary counter.
 */
package com.jaldeto.jaldeto_project.attendance;

public enum Status {
    PRESENT,
    ABSENT,
    HALFDAY,
    HOLIDAY,
    WORKFROMHOME,
    LOP,
    PAIDLEAVE,
}
