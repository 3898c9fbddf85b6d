/*
 * Request and response shape for the attendance endpoints, mirroring the entity field for field
 * without JPA mapping.
 */
package com.jaldeto.jaldeto_project.viewAttandance;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ViewAttandanceDto {

    private Long id;
    private String employeename;
    private Long employeeid;
    private String totalpresent;
    private String sunday;
    private String  monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
}
