/*
 * Thin data-access layer over PaySlipRepository: each method makes one repository call and returns
 * its result unchanged.
 */
package com.jaldeto.jaldeto_project.paySlip;

import java.util.List;
import java.util.Optional;

import lombok.NoArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@NoArgsConstructor
public class PaySlipDao {

	@Autowired
	private PaySlipRepository paySlipRepository;

	public PaySlip createPaySlip(PaySlip paySlip) {
		return paySlipRepository.save(paySlip);
	}

	public List<PaySlip> findAll() {
		return paySlipRepository.findAll();
	}

	public Optional<PaySlip> findById(Long id) {
		return paySlipRepository.findById(id);
	}

	/**
	 * Uses the same save as createPaySlip, so it updates an existing row only when the caller has
	 * set the entity's id.
	 */
	public PaySlip updateById(PaySlip paySlip) {
		return paySlipRepository.save(paySlip);

	}

	/**
	 * Deletes by primary key and returns nothing, so callers cannot tell here whether a row
	 * existed.
	 */
	public void deleteById(Long id) {

		paySlipRepository.deleteById(id);
	}

}
