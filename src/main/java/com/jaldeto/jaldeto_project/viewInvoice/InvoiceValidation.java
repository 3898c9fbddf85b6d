/*
 * Checks an invoice request before it is saved and throws ValidationException at the first missing
 * header or line field. It checks presence only, not amounts or ranges.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class InvoiceValidation {
    public void validationRequest(InvoiceDto invoiceDto) {
        if (invoiceDto == null) {
            throw new ValidationException("InvoiceDto cannot be null");
        }
        if (invoiceDto.getInvoiceDate() == null) {
            throw new ValidationException("Invoice date is required");
        }
        if (invoiceDto.getClientId() == null) {
            throw new ValidationException("ClientId  is required");
        }
        if (invoiceDto.getCurrency() == null) {
            throw new ValidationException("Currency is required");
        }
        // A null line list throws NullPointerException here rather than ValidationException; an
        // empty list passes, so an invoice with no lines is accepted.
        for (InvoiceDataDto dataDto:invoiceDto.getInvoiceDatas()) {
            if (dataDto.getItems() == null) {
                throw new ValidationException("Description is required");
            }
            if (dataDto.getActualAmount() == null) {
                throw new ValidationException("Actual amount is required");
            }
            if (dataDto.getInvoiceAmount() == null) {
                throw new ValidationException("Invoice amount is required");
            }
        }
    }
}
