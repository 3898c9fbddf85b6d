package com.jaldeto.jaldeto_project;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class RecordsTest extends ApiTest {

    @Test
    void paySlipsKeepTheEmployeeId() throws Exception {
        JsonNode found = crud("/api/payslip", json("employeeid", 42, "designation", "Tester", "mobile", "9876543210",
                "email", "pay@acme.com", "dateofjoining", "2024-01-02", "sendtoemail", "boss@acme.com"),
                "designation", "Lead", adminToken());
        assertThat(found.path("employeeid").asLong()).isEqualTo(42);
    }
}
