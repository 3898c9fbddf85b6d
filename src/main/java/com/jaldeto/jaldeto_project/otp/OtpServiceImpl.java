/*
 * Drives the OTP flow over email: sendOtp generates a code, stores it under the email address
 * through OtpService and mails it, and otpverification checks a submitted code for that address.
 * Storing happens before the mail, so a code the user receives can already be verified. Both
 * methods report results as values rather than exceptions, and verification returns plain text
 * whose leading word OtpController reads as the status.
 */
package com.jaldeto.jaldeto_project.otp;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.utils.JavaSendApi;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor

public class OtpServiceImpl {
  
  private final JavaSendApi javaSendApi;
  private final OtpService otpService;
  
  public ApplicationResponse<String> sendOtp(OtpDto dto) {
        
    try {    
      System.out.println("Generate otp for account creation");
      String otp = otpService.generateOTP();
      System.out.println("OTP generated");
      // The email is passed as the mobile key, so verification must look up with the same email.
      otpService.storeOTPInDatabase(dto.getEmail(), otp);
      System.out.println("OTP Stored in database");

      String body="<html><p>Welcome to Jaldeto! To complete your account setup, please use the OTP below:</p>"
                       + "<p><strong>Your OTP: " + otp + "</strong></p>"
                       + "<p>This OTP is valid for the next 10 minutes. Please enter it on the registration page to verify your email address.</p>"
                       + "<p>If you did not request an account with Jaldeto, please ignore this email.</p><br>"
                       + "<p>Best regards,</p>"
                       + "<p>The Jaldeto Team</p>"
                       + "<p><a href='mailto:support@mail.example'>support@mail.example</a></p>"
                       + "<p><a href='https://www.site.example'>site.example</a></p></html>";
      String subject = "Jaldeto Account Verification OTP";
      
      javaSendApi.sendMailWithAttachment(dto.getEmail(), body, subject);
          
      // Reached only if storing and sending both returned; if the mail call throws, the stored
      // code stays valid for its ten minutes even though an error is returned.
      return ApplicationResponse.success("Success","OTP has been sent to your email for account creation");

    } catch(Exception e) {
      return ApplicationResponse.error("Something went wrong while sending the OTP."+e.getMessage());
    }        
  }

  
public String otpverification(OtpDto dto) 
{

  try{
  Boolean verified = otpService.verifyOTP(dto.getEmail(),dto.getOtp());
 
  if(!verified)
  {
    // This text starts with "Error", so OtpController sets a false status; only the success text
    // below starts with "Success".
    return "Error Invalid OTP.please check verify and try again.info";
  }   
  return "Success OTP Vserified successfully.Account creation can procced.info";
    
  }
  catch(Exception e)
  {
      return "An error occurred while otp verification.Error";
    }
}
}
