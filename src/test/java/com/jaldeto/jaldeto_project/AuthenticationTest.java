package com.jaldeto.jaldeto_project;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaldeto.jaldeto_project.otp.OtpData;
import com.jaldeto.jaldeto_project.otp.OtpRepository;
import com.jaldeto.jaldeto_project.otp.OtpService;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

class AuthenticationTest extends ApiTest {

    private static final String REGISTER = "/api/jaldeto/sign/register";

    @Autowired
    private OtpRepository otpRepository;

    @Autowired
    private OtpService otpService;

    @Test
    void registerLoginAndReadUserDetails() throws Exception {
        long n = unique();
        JsonNode registered = call(HttpMethod.PUT, "/api/jaldeto/sign/register", signUpRequest(n, "secret1"), null);
        assertThat(registered.path("status").asBoolean()).isTrue();
        assertThat(registered.path("data").path("token").asText()).isNotBlank();

        JsonNode loggedIn = login(email(n), "secret1");
        assertThat(loggedIn.path("message").asText()).isEqualTo("Authentication successful");
        String token = loggedIn.path("data").path("token").asText();

        JsonNode details = call(HttpMethod.POST, "/api/jaldeto/sign/getuserdetails", null, token).path("data");
        assertThat(details.path("email").asText()).isEqualTo(email(n));
        assertThat(details.path("loginid").asText()).isEqualTo("login" + n);
        assertThat(details.path("firstname").asText()).isEqualTo("Admin" + n);
        assertThat(details.path("mobile").asLong()).isEqualTo(mobile(n));
        assertThat(details.path("role").asText()).isEqualTo("ADMIN");
        assertThat(details.path("id").asLong()).isPositive();
    }

    @Test
    void changePasswordReplacesTheOldOne() throws Exception {
        long n = unique();
        String token = register(n);
        String path = "/api/password/changepassword";

        JsonNode wrongOld = call(HttpMethod.POST, path,
                json("oldPassword", "nope", "newPassword", "next22", "reenterPassword", "next22"), token);
        assertThat(wrongOld.path("status").asBoolean()).isFalse();
        assertThat(wrongOld.path("data").path("message").asText()).isEqualTo("Old Password is incorrect");
        JsonNode mismatch = call(HttpMethod.POST, path,
                json("oldPassword", "secret1", "newPassword", "next22", "reenterPassword", "other"), token).path("data");
        assertThat(mismatch.path("message").asText()).isEqualTo("New password and reenter password do not match");

        JsonNode changed = call(HttpMethod.POST, path,
                json("oldPassword", "secret1", "newPassword", "next22", "reenterPassword", "next22"), token);
        assertThat(changed.path("status").asBoolean()).as(changed.toString()).isTrue();
        assertThat(changed.path("data").path("status").asBoolean()).isTrue();
        assertThat(login(email(n), "next22").path("status").asBoolean()).isTrue();
        assertThat(login(email(n), "secret1").path("message").asText())
                .isEqualTo("Authentication failed: invalid credentials");
    }

    @Test
    void requestsWithoutAValidTokenAreRefused() throws Exception {
        assertThat(exchange(HttpMethod.GET, "/api/designation/findall", null, null).getStatusCode().value())
                .isEqualTo(401);
        String forged = "eyJhbGciOiJIUzM4NCJ9.eyJzdWIiOiJwZXJzb24xQGFjbWUuY29tIn0.c2lnbmF0dXJl";
        assertThat(exchange(HttpMethod.POST, "/api/jaldeto/sign/getuserdetails", null, forged).getStatusCode().value())
                .isEqualTo(401);
    }

    @Test
    void signUpRefusesTakenAndMalformedEmailsAndMobiles() throws Exception {
        long n = unique();
        register(n);
        Map<String, Object> sameEmail = signUpRequest(unique(), "secret1");
        sameEmail.put("email", email(n));
        assertThat(call(HttpMethod.PUT, REGISTER, sameEmail, null).path("message").asText())
                .isEqualTo("This email id is already present");
        Map<String, Object> sameMobile = signUpRequest(unique(), "secret1");
        sameMobile.put("mobile", mobile(n));
        assertThat(call(HttpMethod.PUT, REGISTER, sameMobile, null).path("message").asText())
                .isEqualTo("This mobile number is already present");

        long m = unique();
        Map<String, Object> badEmail = signUpRequest(m, "secret1");
        badEmail.put("email", "person" + m + "-at-acme.com");
        assertThat(call(HttpMethod.PUT, REGISTER, badEmail, null).path("message").asText())
                .isEqualTo("email is required AND Invalid email address format");
        Map<String, Object> shortMobile = signUpRequest(m, "secret1");
        shortMobile.put("mobile", 987654321L);
        assertThat(call(HttpMethod.PUT, REGISTER, shortMobile, null).path("message").asText())
                .isEqualTo("Invalid or missing mobile number");
        assertThat(login(email(m), "secret1").path("status").asBoolean()).isFalse();
    }

    @Test
    void loginTakesAnEmailOrALoginId() throws Exception {
        long n = unique();
        register(n);
        JsonNode byLoginId = login("login" + n, "secret1");
        assertThat(byLoginId.path("status").asBoolean()).as(byLoginId.toString()).isTrue();
        String token = byLoginId.path("data").path("token").asText();
        assertThat(call(HttpMethod.POST, "/api/jaldeto/sign/getuserdetails", null, token).path("data").path("email")
                .asText()).isEqualTo(email(n));

        assertThat(login("login" + n, "wrong").path("message").asText())
                .isEqualTo("Authentication failed: invalid credentials");
        assertThat(login("nobody" + n, "secret1").path("message").asText())
                .isEqualTo("User not found with empcode: nobody" + n);
        // an identifier holding "admin" is looked up as an email, not as a login id
        assertThat(login("admin" + n, "secret1").path("message").asText())
                .isEqualTo("Authentication failed: User not found with email: admin" + n);
        assertThat(login("", "secret1").path("message").asText())
                .isEqualTo("Invalid login request: no identifier provided");
    }

    @Test
    void checkEmailAndMobileTellWhetherTheyAreTaken() throws Exception {
        long n = unique();
        String token = register(n);
        String free = "/api/jaldeto/sign/checkemail?email=" + email(unique());
        assertThat(call(HttpMethod.POST, free, null, token).path("message").asText()).isEqualTo("This Email id is available");
        assertThat(call(HttpMethod.POST, "/api/jaldeto/sign/checkemail?email=" + email(n), null, token).path("message")
                .asText()).isEqualTo("This Email id is already present");
        assertThat(call(HttpMethod.POST, "/api/jaldeto/sign/checkmobile?mobile=" + mobile(unique()), null, token)
                .path("message").asText()).isEqualTo("This mobile number is available");
        assertThat(call(HttpMethod.POST, "/api/jaldeto/sign/checkmobile?mobile=" + mobile(n), null, token)
                .path("message").asText()).isEqualTo("This mobile number already present");
    }

    private String sendOtp(String email) throws Exception {
        JsonNode sent = call(HttpMethod.PUT, "/api/otp/sendotp", json("email", email), null).path("data");
        assertThat(sent.path("status").asBoolean()).as(sent.toString()).isTrue();
        return find("Your OTP: (\\d{6})<", lastMailTo(email));
    }

    /** The verification's text; the outer status must say the same. */
    private String verifyOtp(String email, String otp) throws Exception {
        JsonNode verified = call(HttpMethod.PUT, "/api/otp/otpverification", json("email", email, "otp", otp), null);
        String text = verified.path("data").asText();
        assertThat(verified.path("status").asBoolean()).as(text).isEqualTo(text.startsWith("Success"));
        return text;
    }

    @Test
    void mailedOtpVerifiesOnce() throws Exception {
        String email = email(unique());
        String otp = sendOtp(email);
        String wrong = otp.equals("123456") ? "654321" : "123456";
        assertThat(verifyOtp(email, wrong)).startsWith("Error Invalid OTP");
        assertThat(verifyOtp(email, otp)).startsWith("Success OTP Vserified");
        assertThat(verifyOtp(email, otp)).startsWith("Error Invalid OTP");
    }

    @Test
    void otpVerificationChecksTheMailedOtp() throws Exception {
        String email = email(unique());
        String otp = sendOtp(email);
        assertThat(otpService.otpVerification(otp, email)).isTrue();
    }

    @Test
    void expiredOtpIsRefused() throws Exception {
        String email = email(unique());
        String otp = sendOtp(email);
        OtpData stored = otpRepository.findByMobile(email);
        stored.setExpiresAt(Timestamp.from(Instant.now().minusSeconds(1)));
        otpRepository.save(stored);
        assertThat(verifyOtp(email, otp)).startsWith("Error Invalid OTP");
    }

    @Test
    void forgottenPasswordIsReplacedWithTheMailedOtp() throws Exception {
        long n = unique();
        register(n);
        String path = "/api/password/forgetpassword";
        assertThat(call(HttpMethod.PUT, path, json("otp", "1", "password", "p"), null).path("data").path("message")
                .asText()).isEqualTo("Email is required");
        assertThat(call(HttpMethod.PUT, path, json("email", email(n), "password", "p"), null).path("data")
                .path("message").asText()).isEqualTo("OTP is required");
        assertThat(call(HttpMethod.PUT, path, json("email", email(n), "otp", "1"), null).path("data").path("message")
                .asText()).isEqualTo("password is required");

        String otp = sendOtp(email(n));
        String wrong = otp.equals("123456") ? "654321" : "123456";
        JsonNode wrongOtp = call(HttpMethod.PUT, path, json("email", email(n), "otp", wrong, "password", "fresh1"), null);
        assertThat(wrongOtp.path("status").asBoolean()).isFalse();
        assertThat(wrongOtp.path("data").path("message").asText()).isEqualTo("Invalid OTP");
        JsonNode reset = call(HttpMethod.PUT, path, json("email", email(n), "otp", otp, "password", "fresh1"), null);
        assertThat(reset.path("status").asBoolean()).as(reset.toString()).isTrue();
        assertThat(reset.path("data").path("status").asBoolean()).isTrue();
        assertThat(login(email(n), "fresh1").path("status").asBoolean()).isTrue();
        assertThat(login(email(n), "secret1").path("status").asBoolean()).isFalse();
    }
}
