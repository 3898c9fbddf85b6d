/*
 * Declares the invoice operations of the service layer. Each one wraps its result or failure in an
 * ApplicationResponse. Reads return Invoice entities, while findById returns an InvoiceDto.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface InvoiceService {
    ApplicationResponse<Invoice> createInvoice(InvoiceDto request);

    ApplicationResponse<List<Invoice>> findAll();

    ApplicationResponse<InvoiceDto> findById(Long id);

    ApplicationResponse<Invoice> updateById(Long id, InvoiceDto request);

    ApplicationResponse<Invoice> deleteById(Long id);
}
