/*
 * Spring Data interface giving InvoiceData CRUD and paging queries keyed by its Long id.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface InvoiceDataRepository extends JpaRepository<InvoiceData,Long> {
}
