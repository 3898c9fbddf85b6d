/*
 * Carries the same fields as Expancess without persistence annotations. It is the request body for
 * create and update and the payload of a fetch by id.
 */
package com.jaldeto.jaldeto_project.expancess;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ExpancessDto {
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
