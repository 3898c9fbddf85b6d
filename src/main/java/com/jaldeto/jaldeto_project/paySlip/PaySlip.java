/*
 * A JPA entity holding one payslip record: employee id, designation, contact details, joining date
 * and the address it is sent to.
 */
package com.jaldeto.jaldeto_project.paySlip;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Entity
public class PaySlip {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long employeeid;
	private String designation;
	private String mobile;
	private String email;
	/**
	 * Kept as free text, so no date format is checked.
	 */
	private String dateofjoining;
	private String sendtoemail;
	
	
}
