/*
 * Stores one expense record as a JPA entity. Lombok generates the accessors, equals/hashCode, a
 * builder and both constructors, so a record can be built empty or field by field.
 */
package com.jaldeto.jaldeto_project.expancess;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Expancess {
	/**
	 * Left null when creating a record, because the database assigns the value on insert under the
	 * identity strategy.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String payfor;
	private String invoicenumber;
	private String payto;
	private String totalpay;
	private String pending;
	private String modeofpayment;
	private LocalDate date;
	private String uploadfile;

}
