/*
 * Creates, reads, replaces and deletes invoices, turning every outcome into an ApplicationResponse
 * instead of a thrown exception. Creation validates the request and saves an invoice header. It
 * then saves each line with the CGST and SGST rates read from the first company profile, and sets
 * the tax amount and grand total from the summed invoice amounts. Reads map stored invoices back
 * to DTOs. Updating deletes the old invoice and creates a new one from the request in one
 * transaction.
 */
package com.jaldeto.jaldeto_project.viewInvoice;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.companyProfile.Profile;
import com.jaldeto.jaldeto_project.companyProfile.ProfileService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@RequiredArgsConstructor
public class InvoiceServiceImpl implements InvoiceService {

    /**
     * These two DAOs are field-injected, while the final fields below go through the
     * Lombok-generated constructor.
     */
    @Autowired
    private InvoiceDao invoiceDao;

    @Autowired
    private InvoiceDataDao invoiceDataDao;

    private final ProfileService profileService;
    private final InvoiceValidation invoiceValidation;

    @Override
    @Transactional
    public ApplicationResponse<Invoice> createInvoice(InvoiceDto request) {
        // Any failure, including a ValidationException, becomes an error response with the
        // exception message appended, so callers check the response instead of catching. What
        // was saved before the failure is rolled back.
        try {
            // Validation runs before any save, so a rejected request writes nothing.
            invoiceValidation.validationRequest(request);
            Invoice invoice=mapRequestToEntity(request);
            // The invoice was already saved inside mapRequestToEntity; this second DAO call passes
            // it back with its totals and saved lines set.
            Invoice model=invoiceDao.createInvoice(invoice);
            return ApplicationResponse.success("Invoice is create successfully",model);
        }catch (Exception e){
            // Needed because the exception is caught here and never reaches the transactional
            // proxy, which would otherwise commit the header and lines already saved.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ApplicationResponse.error("An error occurred while save Invoice"+e.getMessage());
        }
    }

    /**
     * Saves the header first so each line can point at the saved invoice, then sets the totals and
     * line list on the returned object.
     */
    private Invoice mapRequestToEntity(InvoiceDto request) {
        List<InvoiceData> savedInvoiceData=new ArrayList<>();
        ApplicationResponse<List<Profile>> profile = profileService.findAll();
        // Rates come from the first profile only, as percentage strings; an empty profile list or
        // a non-numeric rate throws and fails the whole create.
        Double cgst=Double.parseDouble(profile.getData().get(0).getCgst());
        Double sgst=Double.parseDouble(profile.getData().get(0).getSgst());
        Double taxAmount=0.0;
        Double grandTotal=0.0;
        Double totalInvoiceAmount=0.0;
        Invoice invoice= Invoice.builder()
                .clientId(request.getClientId())
                .invoiceNumber(request.getInvoiceNumber())
                .invoiceDate(request.getInvoiceDate())
                .currency(request.getCurrency())
                .build();
        Invoice savedInvoice = invoiceDao.createInvoice(invoice);
        if (request.getInvoiceDatas() != null) {
            for (InvoiceDataDto dataDto : request.getInvoiceDatas()) {
                InvoiceData data = new InvoiceData();
                // Sums invoice amounts, not actual amounts; validation has already required each
                // one to be non-null, so unboxing here does not fail.
                totalInvoiceAmount += dataDto.getInvoiceAmount();
                data.setItems(dataDto.getItems());
                data.setInvoiceAmount(dataDto.getInvoiceAmount());
                data.setActualAmount(dataDto.getActualAmount());
                data.setCGST(cgst);
                data.setSGST(sgst);
                data.setInvoice(savedInvoice); // Associate with the savedInvoice
                InvoiceData savedData = invoiceDataDao.createInvoice(data);
                savedInvoiceData.add(savedData);
            }
        }
         // Example: lines of 600 and 400 with CGST 9 and SGST 9 give tax 1000 × 18 / 100 = 180 and
         // a grand total of 1180. With no lines, both are 0.0.
         taxAmount = totalInvoiceAmount * ((cgst + sgst) / 100.0);
         grandTotal = totalInvoiceAmount + taxAmount;
        savedInvoice.setTaxAmount(taxAmount);
        savedInvoice.setGrandTotal(grandTotal);
        savedInvoice.setInvoiceDatas(savedInvoiceData);

        return savedInvoice;
    }

    @Override
    public ApplicationResponse<List<Invoice>> findAll() {
        try {
            List<Invoice> list = invoiceDao.findAll();
            return ApplicationResponse.success("find all Invoice", list);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Invoice"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<InvoiceDto> findById(Long id) {
        try {
            // A missing id gives an error response with no exception message; a DAO failure gives
            // one with the message appended.
            Optional<Invoice> optional = invoiceDao.findById(id);
            if (optional.isPresent()) {
                InvoiceDto invoiceDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("find by Invoice id is succefully", invoiceDto);
            }
            return ApplicationResponse.error("Invoice id is not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Invoice id"+e.getMessage());
        }
    }

    /**
     * Copies header fields and each line's items, amounts and rates into DTOs, leaving out the
     * line's link back to the invoice.
     */
    private InvoiceDto mapEntityToDto(Invoice invoice) {
        InvoiceDto dto=new InvoiceDto();
        List<InvoiceDataDto> savedInvoiceData=new ArrayList<>();
        dto.setId(invoice.getId());
        dto.setClientId(invoice.getClientId());
        dto.setInvoiceDate(invoice.getInvoiceDate());
        dto.setInvoiceNumber(invoice.getInvoiceNumber());
        dto.setTaxAmount(invoice.getTaxAmount());
        dto.setGrandTotal(invoice.getGrandTotal());
        dto.setCreatedAt(invoice.getCreatedAt());
        // A null line list throws here, which findById reports as an error response.
        for (InvoiceData data:invoice.getInvoiceDatas()) {
            InvoiceDataDto invoiceData=new InvoiceDataDto();
            invoiceData.setItems(data.getItems());
            invoiceData.setInvoiceAmount(data.getInvoiceAmount());
            invoiceData.setActualAmount(data.getActualAmount());
            invoiceData.setCGST(data.getCGST());
            invoiceData.setSGST(data.getSGST());
            savedInvoiceData.add(invoiceData);
        }
        dto.setInvoiceDatas(savedInvoiceData);

        return dto;
    }

    /**
     * The updated invoice is a new record with a new id. The delete result is not checked, so
     * create runs even if the delete failed; when create fails, the delete is rolled back.
     */
    @Override
    @Transactional
    public ApplicationResponse<Invoice> updateById(Long id, InvoiceDto request) {
        try {
            deleteById(id);
            // Called directly on this object, so it joins updateById's transaction, and its
            // rollback-only mark also undoes the delete.
            return createInvoice(request);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update Invoice"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Invoice> deleteById(Long id) {
        try {
            invoiceDao.deleteById(id);
            return ApplicationResponse.success("Invoice id is deleted successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Invoice id"+e.getMessage());
        }
    }

}
