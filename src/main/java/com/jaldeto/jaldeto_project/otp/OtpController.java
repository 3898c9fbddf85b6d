/*
 * Exposes two PUT endpoints under /api/otp: one asks OtpServiceImpl to generate, store and email
 * an OTP, the other checks a submitted OTP. Both turn exceptions into error responses instead of
 * propagating them.
 */
package com.jaldeto.jaldeto_project.otp;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

  @RestController
  @RequestMapping("/api/otp")
  public class OtpController {

    @Autowired private OtpServiceImpl otpServiceImpl;

    @PutMapping("/sendotp")
    public ApplicationResponse<?> sendOtp(@RequestBody OtpDto dto) {
      try {
        ApplicationResponse<String> applicationResponse = otpServiceImpl.sendOtp(dto);
        // Builds a new response from the service response's status, a null and the whole service
        // response, so the service result travels nested inside the outer one.
        return new ApplicationResponse<>(applicationResponse.isStatus(), null, applicationResponse);
      } catch (Exception e) {
        return ApplicationResponse.error("An error occurred while send otp" + e.getMessage());
      }
    }

    @PutMapping("/otpverification")
    public ApplicationResponse<String> verifyOTP(@RequestBody OtpDto dto) {
        try {
            String string = otpServiceImpl.otpverification(dto);
            // The service reports the outcome only as text, so the status is true exactly when
            // that text begins with "Success".
            return new ApplicationResponse<>(string.startsWith("Success"), null, string);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while otp verification" + e.getMessage());
        }
    }
  }
