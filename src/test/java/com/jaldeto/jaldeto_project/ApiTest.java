package com.jaldeto.jaldeto_project;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Runs the whole application on a random port against the jaldeto_test database on MariaDB, with
 * mails going to GreenMail on the SMTP port of application.properties.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mariadb://localhost:3306/jaldeto_test?createDatabaseIfNotExist=true",
        "spring.jpa.hibernate.ddl-auto=create-drop",
        "jaldeto.upload.dir=target/test-uploads" })
public abstract class ApiTest {

    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

    private static final AtomicLong SEQUENCE = new AtomicLong();

    protected static final ObjectMapper MAPPER = new ObjectMapper();

    @Autowired
    protected TestRestTemplate rest;

    /** A number not used before in this run, for unique emails, mobiles and names. */
    protected static long unique() {
        return SEQUENCE.incrementAndGet();
    }

    protected static String email(long n) {
        return "person" + n + "@acme.com";
    }

    protected static long mobile(long n) {
        return 9_000_000_000L + n;
    }

    /** A JSON object from alternating names and values. */
    protected static Map<String, Object> json(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    protected ResponseEntity<String> exchange(HttpMethod method, String path, Object body, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            headers.setBearerAuth(token);
        }
        return rest.exchange(path, method, new HttpEntity<>(body, headers), String.class);
    }

    /** The ApplicationResponse body of a call that is answered 200. */
    protected JsonNode call(HttpMethod method, String path, Object body, String token) throws Exception {
        ResponseEntity<String> response = exchange(method, path, body, token);
        assertThat(response.getStatusCode().value()).as(path + " " + response.getBody()).isEqualTo(200);
        return MAPPER.readTree(response.getBody());
    }

    protected Map<String, Object> signUpRequest(long n, String password) {
        return json("firstname", "Admin" + n, "email", email(n), "mobile", mobile(n), "loginid", "login" + n,
                "password", password);
    }

    protected JsonNode login(String identifier, String password) throws Exception {
        return call(HttpMethod.PUT, "/api/jaldeto/sign/authenticate", json("email", identifier, "password", password), null);
    }

    /** Signs up admin n with the password "secret1" and returns the token of the sign-up. */
    protected String register(long n) throws Exception {
        JsonNode response = call(HttpMethod.PUT, "/api/jaldeto/sign/register", signUpRequest(n, "secret1"), null);
        assertThat(response.path("status").asBoolean()).as(response.toString()).isTrue();
        return response.path("data").path("token").asText();
    }

    protected String adminToken() throws Exception {
        return register(unique());
    }

    /** Saves a record, checks a second save of it is refused with this message, and returns its id. */
    protected long secondSaveRefused(String base, Map<String, Object> record, String message, String token)
            throws Exception {
        JsonNode saved = call(HttpMethod.POST, base + "/save", record, token);
        assertThat(saved.path("status").asBoolean()).as(saved.toString()).isTrue();
        assertThat(call(HttpMethod.POST, base + "/save", record, token).path("message").asText()).isEqualTo(message);
        return saved.path("data").path("id").asLong();
    }

    /**
     * Saves a record of a CRUD part, finds it in findall and by id, updates one field, deletes it
     * and checks it is gone. Returns the saved record as findbyid gave it.
     */
    protected JsonNode crud(String base, Map<String, Object> record, String field, Object newValue, String token)
            throws Exception {
        JsonNode saved = call(HttpMethod.POST, base + "/save", record, token);
        assertThat(saved.path("status").asBoolean()).as(saved.toString()).isTrue();
        long id = saved.path("data").path("id").asLong();
        JsonNode all = call(HttpMethod.GET, base + "/findall", null, token).path("data");
        assertThat(all.findValues("id")).extracting(JsonNode::asLong).contains(id);
        JsonNode found = call(HttpMethod.GET, base + "/findbyid?id=" + id, null, token).path("data");
        assertThat(found.path("id").asLong()).isEqualTo(id);

        JsonNode updated = call(HttpMethod.POST, base + "/update?id=" + id, json(field, newValue), token);
        assertThat(updated.path("status").asBoolean()).as(updated.toString()).isTrue();
        JsonNode reread = call(HttpMethod.GET, base + "/findbyid?id=" + id, null, token).path("data");
        assertThat(reread.path(field).asText()).isEqualTo(String.valueOf(newValue));

        assertThat(call(HttpMethod.DELETE, base + "/delete?id=" + id, null, token).path("status").asBoolean()).isTrue();
        JsonNode gone = call(HttpMethod.GET, base + "/findbyid?id=" + id, null, token);
        assertThat(gone.path("status").asBoolean()).isFalse();
        return found;
    }

    /** The text of the last mail GreenMail received for this address. */
    protected static String lastMailTo(String address) throws Exception {
        MimeMessage[] messages = Arrays.stream(greenMail.getReceivedMessages())
                .filter(m -> hasRecipient(m, address))
                .toArray(MimeMessage[]::new);
        assertThat(messages).as("mails to " + address).isNotEmpty();
        return text(messages[messages.length - 1]);
    }

    private static boolean hasRecipient(MimeMessage message, String address) {
        try {
            return Arrays.stream(message.getAllRecipients()).anyMatch(a -> a.toString().equals(address));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Part part) throws Exception {
        Object content = part.getContent();
        if (content instanceof Multipart multipart) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < multipart.getCount(); i++) {
                text.append(text(multipart.getBodyPart(i)));
            }
            return text.toString();
        }
        return content.toString();
    }

    protected static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertThat(matcher.find()).as(regex + " in " + text).isTrue();
        return matcher.group(1);
    }
}
