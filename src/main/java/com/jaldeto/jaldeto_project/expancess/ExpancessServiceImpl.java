/*
 * Creates, lists, fetches, updates and deletes expense records, returning each outcome wrapped in
 * an ApplicationResponse instead of throwing. Incoming DTOs are validated, copied into entities
 * through the builder and saved by the DAO, and lookups copy entities back into DTOs. Create and
 * update both persist through the same DAO createExpancess call, so update depends on that call
 * saving an entity that already carries an id. Every public method catches any exception and
 * returns an error response whose text has the exception message appended with no separator.
 */
package com.jaldeto.jaldeto_project.expancess;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ExpancessServiceImpl implements ExpancessService {

  /**
   * The DAO is field-injected, while the final validation field below is filled through the
   * constructor Lombok generates.
   */
  @Autowired private ExpancessDao expancessDao;
  private final ExpancessValidation expancessValidation;

  @Override
  public ApplicationResponse<Expancess> createExpancess(ExpancessDto request) {
    try {
      // Validation runs first, so an invalid request throws before any entity is built or saved
      // and ends in the catch's error response.
      expancessValidation.validationRequest(request);
      Expancess expancess = mapRequestToEntity(request);
      // Only a null file is replaced with the fixed default image URL; an empty string is kept as
      // sent.
      if (request.getUploadfile() == null) {
        expancess.setUploadfile(
            "https://storage.files.example/FindClub/16112024213328714.jpeg");
      }

      Expancess expance = expancessDao.createExpancess(expancess);

      return ApplicationResponse.success("Expancess is create successfully", expance);
    } catch (Exception e) {
      return ApplicationResponse.error(
          "An error occurred while create expancess" + e.getMessage());
    }
  }

  /**
   * Copies every request field except id, so the built entity has no id set.
   */
  private Expancess mapRequestToEntity(ExpancessDto request) {
    return Expancess.builder()
        .date(request.getDate())
        .invoicenumber(request.getInvoicenumber())
        .modeofpayment(request.getModeofpayment())
        .payfor(request.getPayfor())
        .payto(request.getPayto())
        .pending(request.getPending())
        .uploadfile(request.getUploadfile())
        .totalpay(request.getTotalpay())
        .build();
  }

  @Override
  public ApplicationResponse<List<Expancess>> findAll() {
    try {
      List<Expancess> expancesses = expancessDao.findAll();
      return ApplicationResponse.success(" find all Expancess", expancesses);
    } catch (Exception e) {
      return ApplicationResponse.error(
          "An error occurred while find all expancess" + e.getMessage());
    }
  }

  @Override
  public ApplicationResponse<ExpancessDto> findByExpancessId(Long id) {
    try {
      Optional<Expancess> optional = expancessDao.findByExpancessId(id);

      // An absent id gives an error response directly, while update with an absent id reaches the
      // catch instead.
      if (optional.isPresent()) {
        ExpancessDto expancessDto = mapEntityToDto(optional.get());
        return ApplicationResponse.success(
            "successfully find by expancess id", expancessDto);
      } else {
        return ApplicationResponse.error("expancess id is not found");
      }
    } catch (Exception e) {
      return ApplicationResponse.error(
          "An error occurred while find by expancess id" + e.getMessage());
    }
  }

  /**
   * Lookup returns this DTO, including the id, while create and update return the entity itself.
   */
  private ExpancessDto mapEntityToDto(Expancess expancess) {
    return ExpancessDto.builder()
        .id(expancess.getId())
        .date(expancess.getDate())
        .invoicenumber(expancess.getInvoicenumber())
        .modeofpayment(expancess.getModeofpayment())
        .payfor(expancess.getPayfor())
        .payto(expancess.getPayto())
        .pending(expancess.getPending())
        .uploadfile(expancess.getUploadfile())
        .totalpay(expancess.getTotalpay())
        .build();
  }

  @Override
  public ApplicationResponse<Expancess> updateByExpancessId(Long id, ExpancessDto request) {
    try {
      Optional<Expancess> optional = expancessDao.findByExpancessId(id);
      // get() on an empty Optional throws NoSuchElementException, so a missing id surfaces as the
      // catch's error response.
      Expancess expancess = optional.get();

      updateEntityFromRequest(expancess, request);

      Expancess expance = expancessDao.createExpancess(expancess);

      return ApplicationResponse.success(
          "successfully update by expancess id", expance);
    } catch (Exception e) {
      return ApplicationResponse.error(
          "An error occurred while update by expancess id" + e.getMessage());
    }
  }

  /**
   * Copies only non-null request fields, so a partial request leaves the other stored values
   * unchanged; an empty string still overwrites, and no validation runs here.
   */
  private void updateEntityFromRequest(Expancess expancess, ExpancessDto request) {

    if (request.getDate() != null) {
      expancess.setDate(request.getDate());
    }
    if (request.getInvoicenumber() != null) {
      expancess.setInvoicenumber(request.getInvoicenumber());
    }

    if (request.getModeofpayment() != null) {
      expancess.setModeofpayment(request.getModeofpayment());
    }

    if (request.getPayfor() != null) {
      expancess.setPayfor(request.getPayfor());
    }

    if (request.getPayto() != null) {
      expancess.setPayto(request.getPayto());
    }

    if (request.getPending() != null) {
      expancess.setPending(request.getPending());
    }
    if (request.getTotalpay() != null) {
      expancess.setTotalpay(request.getTotalpay());
    }

    if (request.getUploadfile() != null) {
      expancess.setUploadfile(request.getUploadfile());
    }
  }

  @Override
  public ApplicationResponse<Expancess> deleteById(Long id) {
    try {
      // Success is returned whenever the DAO call returns, and its data is always null.
      expancessDao.deleteById(id);
      return ApplicationResponse.success("successfully delete by expancess id", null);
    } catch (Exception e) {
      return ApplicationResponse.error(
          "An error occurred while delete by expancess id" + e.getMessage());
    }
  }
}
