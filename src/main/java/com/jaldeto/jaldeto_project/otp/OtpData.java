/*
 * JPA entity holding an OTP for one key: the code, its expiry instant and whether it has been
 * used. The mobile field serves as the lookup key, and OtpServiceImpl stores an email address in
 * it.
 */
package com.jaldeto.jaldeto_project.otp;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.sql.Timestamp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data

@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OtpData {
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;

  private String mobile;
  private String otpcode;
  private Timestamp expiresAt;

  /**
   * OtpService sets this flag explicitly whenever it creates or refreshes a row.
   */
  @Column(name = "verified", columnDefinition = "boolean default false") 
  private Boolean verified;
}
