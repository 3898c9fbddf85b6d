/*
 * Transfer shape of InvoiceData that adds taxAmount and grandTotal, which the entity does not
 * store, and refers to its parent as an InvoiceDto.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Column;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class InvoiceDataDto {

    private Long id;

    private String items;

    private Double actualAmount;

    private Double invoiceAmount;

    private Double CGST;

    private Double SGST;

    /**
     * There is no matching entity column, so whoever builds the DTO must set this.
     */
    private Double taxAmount;

    private Double grandTotal;


    /**
     * This class is not an entity, so these annotations fill nothing here.
     */
    @CreationTimestamp
    @Column(updatable = false)
    private LocalDateTime createdAt;


    /**
     * Skipped when writing and reading JSON.
     */
    @JsonIgnore
    private InvoiceDto invoice;
}
