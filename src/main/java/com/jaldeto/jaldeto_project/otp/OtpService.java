/*
 * Generates six-digit OTPs, stores them per mobile key with a ten-minute expiry, and verifies each
 * code once. Storing for a key that already has a row overwrites its code, resets the expiry and
 * clears the verified flag.
 */
package com.jaldeto.jaldeto_project.otp;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.time.Instant;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OtpService {

  private static final SecureRandom RANDOM = new SecureRandom();

  @Autowired private OtpRepository otpRepository;

  /**
   * Takes the OTP first and the mobile second, and passes them to verifyOTP as mobile then OTP,
   * matching that method's parameter order.
   */
  public boolean otpVerification(String otp,String mobile) {
    return verifyOTP(mobile,otp);
  }

  public String generateOTP() {
    // nextInt(900000) gives 0 to 899999, so the value spans 100000 to 999999 and always has six
    // digits; for example 0 gives "100000".
    int otpValue = 100000 + RANDOM.nextInt(900000);
    return String.valueOf(otpValue);
  }

  public void storeOTPInDatabase(String mobile, String otpCode) {

    OtpData otpData = otpRepository.findByMobile(mobile);

    if (otpData != null) {
      otpData.setOtpcode(otpCode);
      // 600 seconds is the ten-minute validity stated in the email OtpServiceImpl sends.
      otpData.setExpiresAt(Timestamp.from(Instant.now().plusSeconds(600)));
      otpData.setVerified(false);
    } else {
      otpData =
          OtpData.builder()
              .mobile(mobile)
              .otpcode(otpCode)
              .expiresAt(Timestamp.from(Instant.now().plusSeconds(600)))
              .verified(false)
              .build();
    }
    otpRepository.save(otpData);
  }

  public boolean verifyOTP(String mobile, String receivedOtp) {
    OtpData otpData = otpRepository.findByMobile(mobile);

    if (otpData != null) {
      String storedOtp = otpData.getOtpcode();
      Timestamp expirationTime = otpData.getExpiresAt();

      // All three must hold: not already used, exact string match, and now before expiry; any
      // failure, or no row, returns false.
      if (!otpData.getVerified()
          && storedOtp.equals(receivedOtp)
          && Instant.now().isBefore(expirationTime.toInstant())) {
        // Marking the row verified makes a second check with the same code fail until a new code
        // is stored.
        otpData.setVerified(true);
        otpRepository.save(otpData);
        return true;
      }
    }
    return false;
  }

  public void resendOTP(String mobile) {

    String newOtpCode = generateOTP();

    storeOTPInDatabase(mobile, newOtpCode);

    // Only this fixed text is printed; the new code is stored but not sent anywhere here.
    System.out.println("New OTP generated");
  }

  public void deleteOTP(String mobile) {
    OtpData otpData = otpRepository.findByMobile(mobile);
    if (otpData != null) {
      otpRepository.delete(otpData);
    }
  }
}
