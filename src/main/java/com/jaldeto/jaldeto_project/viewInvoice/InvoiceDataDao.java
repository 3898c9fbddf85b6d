/*
 * Data-access wrapper that passes each call straight to InvoiceDataRepository, so every method has
 * Spring Data's behaviour.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@RequiredArgsConstructor
@Repository
public class InvoiceDataDao {

    /**
     * The field is injected by Spring and is not final, so the Lombok constructor takes no
     * arguments.
     */
    @Autowired
    private InvoiceDataRepository invoiceDataRepository;

    public InvoiceData createInvoice(InvoiceData invoice){
        return invoiceDataRepository.save(invoice);
    }

    public List<InvoiceData> findAll(){
        return invoiceDataRepository.findAll();
    }

    /**
     * Returns an empty Optional when no row has this id.
     */
    public Optional<InvoiceData> findById(Long id){
        return invoiceDataRepository.findById(id);
    }

    /**
     * save inserts when id is null and otherwise merges over the existing row, so the caller must
     * set the id to update.
     */
    public InvoiceData updateById(InvoiceData invoice){
        return invoiceDataRepository.save(invoice);
    }

    public void deleteById(Long id){
        invoiceDataRepository.deleteById(id);
    }

}
