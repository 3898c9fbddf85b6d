/*
 * Contract the controller calls for attendance operations. Every method wraps its result in
 * ApplicationResponse, and only lookup by id returns the DTO instead of the entity.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface TakeAttandanceService {


    ApplicationResponse<TakeAttandance> createAttandance(TakeAttandanceDto request);

    ApplicationResponse<List<TakeAttandance>> findAll();

    ApplicationResponse<TakeAttandanceDto> findByAttandanceId(Long id);

    ApplicationResponse<TakeAttandance> updateById(Long id, TakeAttandanceDto request);

    ApplicationResponse<TakeAttandance> deleteById(Long id);
}
