/*
 * Declares the attendance operations: create, list, fetch, update and delete by id. Each returns
 * an ApplicationResponse wrapper, with fetch-by-id yielding the DTO and the others the entity.
 */
package com.jaldeto.jaldeto_project.viewAttandance;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ViewAttandanceService {

    public ApplicationResponse<ViewAttandance> createAttandance(ViewAttandanceDto request);

    public ApplicationResponse<List<ViewAttandance>> findAll();

    public ApplicationResponse<ViewAttandanceDto> findByAttandanceId(Long id);

    public ApplicationResponse<ViewAttandance> updateById(Long id, ViewAttandanceDto request);

    public ApplicationResponse<ViewAttandance> deleteById(Long id);

}
