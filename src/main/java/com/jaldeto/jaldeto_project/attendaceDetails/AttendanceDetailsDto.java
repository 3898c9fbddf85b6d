/*
 * Request body for saving attendance, with the same fields as the entity. The service ignores id
 * when mapping.
 */
package com.jaldeto.jaldeto_project.attendaceDetails;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AttendanceDetailsDto {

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
