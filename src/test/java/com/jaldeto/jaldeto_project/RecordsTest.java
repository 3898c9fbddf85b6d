/*
 * Exercises the remaining record endpoints over HTTP with an admin token: company profile,
 * designation, vendor, expense, pay slip, leave, weekly attendance, invoices and photo upload.
 * Most tests pass a complete request and one changed field to `crud`, then check the single rule
 * that record adds: refusing a duplicate, filling a default upload link, or keeping a field. The
 * invoice test works out tax from the company profile's GST rates. It counts stored invoice lines
 * through the repository to show that failed writes leave nothing, that an update replaces the
 * lines and that a delete removes them. The last test sends an unknown id to every endpoint.
 */
package com.jaldeto.jaldeto_project;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaldeto.jaldeto_project.viewInvoice.InvoiceDataRepository;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;

class RecordsTest extends ApiTest {

    /**
     * Counts stored invoice line rows across all invoices, which the API only shows nested inside
     * each invoice.
     */
    @Autowired
    private InvoiceDataRepository invoiceDataRepository;

    /**
     * CGST and SGST are both 9, the rates the invoice test relies on for its 18 percent tax.
     */
    private static Map<String, Object> profile(String email) {
        return json("companyname", "Acme", "mobilenumber", "9876543210", "email", email, "websiteaddress", "acme.com",
                "gstnumber", "GST1", "cinnumber", "CIN1", "address1", "1 Road", "city", "Pune", "state", "MH",
                "country", "IN", "pincode", "411001", "primarycurrency", "INR", "secondarycurrency", "USD",
                "cgst", "9", "sgst", "9");
    }

    private static Map<String, Object> vendor(String email) {
        return json("name", "Vee", "companyname", "Supplies", "contactnumber", "9876543210", "email", email,
                "gstno", "G1", "cinno", "C1", "postalcode", "411001", "address", "2 Road");
    }

    @Test
    void companyProfilesRefuseADuplicateEmail() throws Exception {
        String token = adminToken();
        crud("/api/profile", profile(email(unique())), "city", "Mumbai", token);
        String email = email(unique());
        // The refusal message puts the email first, joined by "=" without spaces.
        secondSaveRefused("/api/profile", profile(email), email + "=This email id is already present", token);
        long other = call(HttpMethod.POST, "/api/profile/save", profile(email(unique())), token).path("data").path("id")
                .asLong();
        // Moving another profile onto a taken email is refused on update too.
        assertThat(call(HttpMethod.POST, "/api/profile/update?id=" + other, json("email", email), token).path("message")
                .asText()).isEqualTo(email + "=This email id is already present");
    }

    @Test
    void designationsRefuseADuplicateName() throws Exception {
        String token = adminToken();
        crud("/api/designation", json("designation", "Role" + unique()), "designation", "Role" + unique(), token);
        String name = "Role" + unique();
        // Designation messages put spaces around the "=", unlike the email refusals.
        secondSaveRefused("/api/designation", json("designation", name), name + " = This designation is already present",
                token);
    }

    @Test
    void vendorsRefuseADuplicateEmail() throws Exception {
        String token = adminToken();
        crud("/api/vendor", vendor(email(unique())), "companyname", "Renamed", token);
        String email = email(unique());
        secondSaveRefused("/api/vendor", vendor(email), email + "=This email id is already present", token);
    }

    @Test
    void expensesGetADefaultUploadLink() throws Exception {
        JsonNode found = crud("/api/expense", json("payfor", "Rent", "invoicenumber", "INV-1", "payto", "Landlord",
                "totalpay", "1000", "pending", "0", "modeofpayment", "bank", "date", "2026-01-31"),
                "payto", "Owner", adminToken());
        // No upload file is sent, so the record comes back with this fixed default link.
        assertThat(found.path("uploadfile").asText())
                .isEqualTo("https://storage.files.example/FindClub/16112024213328714.jpeg");
    }

    @Test
    void paySlipsKeepTheEmployeeId() throws Exception {
        JsonNode found = crud("/api/payslip", json("employeeid", 42, "designation", "Tester", "mobile", "9876543210",
                "email", "pay@acme.com", "dateofjoining", "2024-01-02", "sendtoemail", "boss@acme.com"),
                "designation", "Lead", adminToken());
        // The employee id given at save is still there on the record `crud` returns.
        assertThat(found.path("employeeid").asLong()).isEqualTo(42);
    }

    @Test
    void leaveRecordsAreKept() throws Exception {
        JsonNode found = crud("/api/takeattandance", json("employeename", "Emp", "employeeid", "E7", "reason", "flu",
                "leavetype", "SICKLEAVE", "reasoning", "doctor's note", "attandanceallpresent", "no"),
                "leavetype", "CASUALLEAVE", adminToken());
        // The value checked is the saved SICKLEAVE, not the CASUALLEAVE handed to `crud` as the
        // change.
        assertThat(found.path("leavetype").asText()).isEqualTo("SICKLEAVE");
    }

    @Test
    void weeklyAttendanceIsKept() throws Exception {
        JsonNode found = crud("/api/viewattandance", json("employeename", "Emp", "employeeid", 7, "totalpresent", "5",
                "sunday", "off", "monday", "P", "tuesday", "P", "wednesday", "P", "thursday", "P", "friday", "P",
                "saturday", "off"), "totalpresent", "4", adminToken());
        assertThat(found.path("monday").asText()).isEqualTo("P");
    }

    /**
     * Builds one line per amount, with actual and invoice amounts equal. Line names show the
     * double, as in "Item 600.0", and number, date, client and currency are fixed.
     */
    private static Map<String, Object> invoice(double... amounts) {
        List<Map<String, Object>> lines = java.util.Arrays.stream(amounts)
                .mapToObj(a -> json("items", "Item " + a, "actualAmount", a, "invoiceAmount", a))
                .toList();
        return json("invoiceNumber", "INV-101", "invoiceDate", "2026-02-01", "clientId", 5, "currency", "INR", "invoiceDatas", lines);
    }

    @Test
    void invoicesAddTaxFromTheCompanyProfile() throws Exception {
        String token = adminToken();
        // The profile saved here provides the 9 percent CGST and 9 percent SGST used for tax.
        call(HttpMethod.POST, "/api/profile/save", profile(email(unique())), token);
        // Counted after the profile save and before any invoice, so each later count is measured
        // from here.
        long linesBefore = invoiceDataRepository.count();

        JsonNode saved = call(HttpMethod.POST, "/api/invoice/save", invoice(600, 400), token).path("data");
        assertThat(saved.path("taxAmount").asDouble()).isEqualTo(180.0);
        assertThat(saved.path("grandTotal").asDouble()).isEqualTo(1180.0);
        long id = saved.path("id").asLong();
        JsonNode found = call(HttpMethod.GET, "/api/invoice/findbyid?id=" + id, null, token).path("data");
        assertThat(found.path("invoiceNumber").asText()).isEqualTo("INV-101");
        assertThat(found.path("invoiceDatas").findValuesAsText("items")).containsExactly("Item 600.0", "Item 400.0");
        // Each line carries the profile's CGST rate of 9.
        assertThat(found.path("invoiceDatas").get(0).path("cgst").asDouble()).isEqualTo(9.0);
        assertThat(call(HttpMethod.GET, "/api/invoice/findall", null, token).path("data").findValuesAsText("grandTotal"))
                .contains("1180.0");

        // a save or update that fails leaves nothing behind and the old invoice in place
        Map<String, Object> longItem = json("invoiceNumber", "INV-102", "invoiceDate", "2026-02-01", "clientId", 5,
                "currency", "INR", "invoiceDatas", List.of(json("items", "x".repeat(300), "actualAmount", 1, "invoiceAmount", 1)));
        // A 300-character item name makes the save fail, and no INV-102 appears in the list
        // afterwards.
        assertThat(call(HttpMethod.POST, "/api/invoice/save", longItem, token).path("status").asBoolean()).isFalse();
        assertThat(call(HttpMethod.GET, "/api/invoice/findall", null, token).path("data").findValuesAsText("invoiceNumber"))
                .doesNotContain("INV-102");
        // Without a currency the update fails, and the invoice still reports its old total of
        // 1180.
        Map<String, Object> noCurrency = invoice(100);
        noCurrency.remove("currency");
        assertThat(call(HttpMethod.POST, "/api/invoice/update?id=" + id, noCurrency, token).path("status").asBoolean())
                .isFalse();
        assertThat(call(HttpMethod.GET, "/api/invoice/findbyid?id=" + id, null, token).path("data").path("grandTotal")
                .asDouble()).isEqualTo(1180.0);

        JsonNode updated = call(HttpMethod.POST, "/api/invoice/update?id=" + id, invoice(100), token).path("data");
        // One line of 100 gives tax 18 and a grand total of 118.
        assertThat(updated.path("grandTotal").asDouble()).isEqualTo(118.0);
        // After the update, the old id is no longer found; the updated invoice is read, and later
        // deleted, by the id in the update reply.
        assertThat(call(HttpMethod.GET, "/api/invoice/findbyid?id=" + id, null, token).path("status").asBoolean())
                .isFalse();
        // Worked count: the first save added 2 lines, the failed save none, and the update removed
        // those 2 and added 1, giving `linesBefore` plus 1.
        assertThat(invoiceDataRepository.count()).isEqualTo(linesBefore + 1);

        call(HttpMethod.DELETE, "/api/invoice/delete?id=" + updated.path("id").asLong(), null, token);
        // Deleting the updated invoice removes its one line, bringing the count back to
        // `linesBefore`.
        assertThat(invoiceDataRepository.count()).isEqualTo(linesBefore);
    }

    @Test
    void photoIsStoredUnderTheNameInItsUrl() throws Exception {
        String token = adminToken();
        ResponseEntity<String> uploaded = upload(new byte[] { 1, 2, 3 }, token);
        String url = MAPPER.readTree(uploaded.getBody()).path("uploadedUrl").asText();
        assertThat(url).startsWith("https://storage.files.example/Jaldeto").endsWith(".png");
        // The stored file's name is the last path segment of the returned URL, found under
        // `target/test-uploads`.
        Path stored = Path.of("target/test-uploads", url.substring(url.lastIndexOf('/') + 1));
        assertThat(Files.readAllBytes(stored)).containsExactly(1, 2, 3);

        // An empty file is answered with HTTP 500.
        assertThat(upload(new byte[0], token).getStatusCode().value()).isEqualTo(500);
    }

    private ResponseEntity<String> upload(byte[] content, String token) {
        HttpHeaders partHeaders = new HttpHeaders();
        partHeaders.setContentType(MediaType.IMAGE_PNG);
        LinkedMultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // `ByteArrayResource` has no file name of its own. Overriding `getFilename` makes the part
        // go out with a filename, so the server receives it as an uploaded file.
        parts.add("file", new HttpEntity<>(new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return "photo.png";
            }
        }, partHeaders));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.setBearerAuth(token);
        // `rest` is used directly because the body is multipart, and the raw string reply is kept
        // so the status code can be checked.
        return rest.postForEntity("/api/upload/photo", new HttpEntity<>(parts, headers), String.class);
    }

    @Test
    void unknownIdsAreReportedNotFound() throws Exception {
        String token = adminToken();
        for (String part : new String[] { "employee", "client", "account", "profile", "designation", "vendor", "expense",
                "payslip", "invoice", "attendance", "takeattandance", "viewattandance" }) {
            JsonNode found = call(HttpMethod.GET, "/api/" + part + "/findbyid?id=999999", null, token);
            assertThat(found.path("status").asBoolean()).as(part).isFalse();
            assertThat(found.path("message").asText()).as(part).containsIgnoringCase("not found");
            // Update with an empty body is checked for every endpoint except invoice, and each
            // must report status false.
            if (!part.equals("invoice")) {
                JsonNode updated = call(HttpMethod.POST, "/api/" + part + "/update?id=999999", json(), token);
                assertThat(updated.path("status").asBoolean()).as(part).isFalse();
            }
        }
    }
}
