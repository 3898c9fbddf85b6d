package com.jaldeto.jaldeto_project;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class AuthenticationTest extends ApiTest {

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
        assertThat(details.path("loginid").asText()).isEqualTo("admin" + n);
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
                json("oldPassword", "nope", "newPassword", "next22", "reenterPassword", "next22"), token).path("data");
        assertThat(wrongOld.path("message").asText()).isEqualTo("Old Password is incorrect");
        JsonNode mismatch = call(HttpMethod.POST, path,
                json("oldPassword", "secret1", "newPassword", "next22", "reenterPassword", "other"), token).path("data");
        assertThat(mismatch.path("message").asText()).isEqualTo("New password and reenter password do not match");

        JsonNode changed = call(HttpMethod.POST, path,
                json("oldPassword", "secret1", "newPassword", "next22", "reenterPassword", "next22"), token).path("data");
        assertThat(changed.path("status").asBoolean()).as(changed.toString()).isTrue();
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
}
