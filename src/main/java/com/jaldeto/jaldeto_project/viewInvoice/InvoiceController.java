/*
 * Exposes invoice create, list, fetch, update and delete as REST endpoints under /api/invoice,
 * each delegating to InvoiceService and returning its ApplicationResponse. Each handler catches
 * any exception the service throws and returns an error response with the exception message
 * appended, so the client gets a response body rather than a propagated exception.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/invoice")
public class InvoiceController {

    @Autowired
    private InvoiceService invoiceService;

    /**
     * Takes the invoice as a JSON body bound to InvoiceDto; the service decides what is stored.
     */
    @PostMapping("/save")
    public ApplicationResponse<Invoice> createInvoice(@RequestBody InvoiceDto request){
        try {
            return invoiceService.createInvoice(request);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while create Invoice"+ e.getMessage());
        }

    }

    @GetMapping("/findall")
    public ApplicationResponse<List<Invoice>> findAll(){
        try {
            return invoiceService.findAll();
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred find all Invoice"+ e.getMessage());
        }

    }

    /**
     * Returns the DTO form, unlike the other endpoints, which return entities.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<InvoiceDto> findById(@RequestParam Long id){
        try {
            return invoiceService.findById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by Invoice id"+ e.getMessage());
        }

    }

    /**
     * Update uses POST, with the id as a query parameter and the changed fields in the JSON body.
     */
    @PostMapping("/update")
    public ApplicationResponse<Invoice> updateById(@RequestParam Long id, @RequestBody InvoiceDto request){
        try {
            return invoiceService.updateById(id, request);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while update by Invoice id"+ e.getMessage());
        }

    }

    /**
     * The id comes from a query parameter, for example /api/invoice/delete?id=5.
     */
    @DeleteMapping("/delete")
    public ApplicationResponse<Invoice> deleteById(@RequestParam Long id){
        try {
            return invoiceService.deleteById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while delete by Invoice id"+ e.getMessage());
        }

    }


}
