/*
 * Request and response shape mirroring the entity's fields. The service takes it for create and
 * update and returns it from lookup by id.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TakeAttandanceDto {

    private Long id;
    private String employeename;
    private String employeeid;
    private String reason;
    private LeaveType leavetype;
    private String reasoning;
    private String attandanceallpresent;
}
