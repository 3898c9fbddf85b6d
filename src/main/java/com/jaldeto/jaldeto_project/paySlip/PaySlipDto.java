/*
 * Carries pay slip fields between callers and the service, which maps it to and from PaySlip;
 * Lombok generates accessors, constructors and builder.
 */
package com.jaldeto.jaldeto_project.paySlip;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PaySlipDto {

    /**
     * Filled only when mapping a stored entity out; create ignores it.
     */
    private Long id;

    private Long employeeid;

    private String designation;

    private String mobile;

    private String email;

    private String dateofjoining;

    private String sendtoemail;
}
