/*
 * Request and response shape for designations; id is filled on responses and ignored by the create
 * mapping.
 */
package com.jaldeto.jaldeto_project.designation;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DesignationDto {

    private Long id;

    private String designation;

}
