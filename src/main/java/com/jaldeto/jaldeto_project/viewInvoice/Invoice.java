/*
 * JPA entity for an invoice header that owns its list of InvoiceData lines.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Invoice {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String invoiceNumber;

    private LocalDate invoiceDate;

    private Long clientId;  //client info

    private String currency;

    private Double taxAmount;

    private Double grandTotal;

    /**
     * Hibernate sets this when the row is first inserted, and it is left out of SQL updates, so
     * later saves keep the original time.
     */
    @CreationTimestamp
    @Column(updatable = false)
    private LocalDateTime createdAt;


    /**
     * InvoiceData owns the foreign key through its invoice field. Every operation cascades to the
     * lines, and a line removed from this list is deleted.
     */
    @OneToMany(mappedBy = "invoice",cascade = CascadeType.ALL,orphanRemoval = true)
    private List<InvoiceData> invoiceDatas;


}
