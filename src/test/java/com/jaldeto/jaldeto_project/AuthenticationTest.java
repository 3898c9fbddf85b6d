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
}
