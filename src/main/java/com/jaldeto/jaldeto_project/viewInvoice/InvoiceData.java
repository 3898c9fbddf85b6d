/*
 * JPA entity holding the amounts and tax figures for an invoice. Many rows point to one Invoice
 * through the invoice_id foreign key. Lombok generates the accessors, constructors and builder.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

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
@Entity
public class InvoiceData {

    /**
     * The database identity column assigns this on insert, so it stays null until the first save.
     */
    @Id
    @GeneratedValue(strategy =  GenerationType.IDENTITY)
    private Long id;

    private String items;

    private Double actualAmount;

    private Double invoiceAmount;

    private Double CGST;

    private Double SGST;


    /**
     * Hibernate fills this at the first insert, and updatable=false keeps later saves from
     * changing it.
     */
    @CreationTimestamp
    @Column(updatable = false)
    private LocalDateTime createdAt;

    /**
     * Hidden from JSON, so serializing a row leaves out the parent invoice.
     */
    @ManyToOne
    @JsonIgnore
    @JoinColumn(name = "invoice_id")
    private Invoice invoice;


}
