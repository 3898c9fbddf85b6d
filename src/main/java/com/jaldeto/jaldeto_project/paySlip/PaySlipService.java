/*
 * Declares create, list, lookup, update and delete operations for pay slips, each returning an
 * ApplicationResponse around its result.
 */
package com.jaldeto.jaldeto_project.paySlip;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface PaySlipService {

    ApplicationResponse<PaySlip> createPaySlip(PaySlipDto request);

    ApplicationResponse<List<PaySlip>> findAll();

    /**
     * Lookup hands back the DTO, while the other operations return the entity itself.
     */
    ApplicationResponse<PaySlipDto> findById(Long id);

    ApplicationResponse<PaySlip> updateById(Long id, PaySlipDto request);

    ApplicationResponse<PaySlip> deleteById(Long id);

}
