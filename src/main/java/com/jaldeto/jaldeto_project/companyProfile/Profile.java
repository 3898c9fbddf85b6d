/*
 * JPA entity that stores one company's profile details as a single table row; Lombok generates
 * getters, setters, a builder, both constructors, equals/hashCode and toString.
 */
package com.jaldeto.jaldeto_project.companyProfile;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class Profile {
	/**
	 * Left null on new instances; the database fills it from an identity column when the row is
	 * inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	
	private String companyname;
	
	private String companylogo;
	
	private String mobilenumber;
	
	private String email;
	
	private String websiteaddress;
	
	private String gstnumber;
	
	private String cinnumber;
	
	private String primarycurrency;
	
	private String secondarycurrency;
	
	private String currency;
	
	private String address1;
	
	private String address2;
	
	private String city;
	
	private String state;
	
	private String country;
	
	private String pincode;
	
	/**
	 * Like every field besides id, these are plain strings, so no number format or range is
	 * checked at this layer.
	 */
	private String cgst;
	
	private String sgst;
	
	private String notes;
}
