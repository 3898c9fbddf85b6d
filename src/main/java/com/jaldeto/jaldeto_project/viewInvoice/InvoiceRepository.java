/*
 * Spring Data repository that gives standard CRUD queries for Invoice entities keyed by Long ids.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface InvoiceRepository extends JpaRepository<Invoice,Long> {
}
