/*
 * Checks an expense DTO before it is saved and throws ValidationException with the message of the
 * first failing check, in the order written here. Text fields are checked for null or empty only;
 * mode of payment alone is trimmed, so whitespace-only values pass for the other fields.
 */
package com.jaldeto.jaldeto_project.expancess;

import com.jaldeto.jaldeto_project.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class ExpancessValidation {

    public void validationRequest(ExpancessDto expancessDto) {
        if (expancessDto == null) {
            throw new ValidationException("expancessDto cannot be null");
        }

        if (expancessDto.getPayfor() == null || expancessDto.getPayfor().isEmpty()) {
            throw new ValidationException("payfor is required");
        }

        if (expancessDto.getInvoicenumber() == null || expancessDto.getInvoicenumber().isEmpty()) {
            throw new ValidationException("Invoice number is required");
        }

        if (expancessDto.getPayto() == null || expancessDto.getPayto().isEmpty()) {
            throw new ValidationException("Pay to is required");
        }

        if (expancessDto.getTotalpay() == null || expancessDto.getTotalpay().isEmpty()) {
            throw new ValidationException("Total pay must be a valid positive amount");
        }

        // Pending is optional: null passes, but an empty string is rejected. Total pay and pending
        // are only checked for emptiness, never parsed as amounts.
        if (expancessDto.getPending() != null && expancessDto.getPending().isEmpty()) {
            throw new ValidationException("Pending amount must be a valid positive amount");
        }

        if (expancessDto.getModeofpayment() == null || expancessDto.getModeofpayment().trim().isEmpty()) {
            throw new ValidationException("Mode of payment is required");
        }

        // Date is only null-checked, and uploadfile is not checked at all.
        if (expancessDto.getDate() == null) {
            throw new ValidationException("Date is required");
        }
    }
}
