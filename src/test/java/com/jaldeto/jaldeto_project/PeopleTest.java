/*
 * Drives the employee, client, account, attendance and monthly-summary endpoints over HTTP with an
 * admin token. It checks the JSON replies and, through the injected repositories, what is actually
 * stored. Employees and clients are followed through duplicate checks on email and mobile, partial
 * updates and delete. They are also followed through a login made with the password taken from
 * their welcome mail. A stopped mail server shows that a failed mail leaves neither the record nor
 * its login behind. The attendance tests check how each saved, updated or deleted day changes the
 * counts in the summary row for that employee, month and year.
 */
package com.jaldeto.jaldeto_project;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaldeto.jaldeto_project.account.AccountRepository;
import com.jaldeto.jaldeto_project.attendaceDetails.AttendanceDetails;
import com.jaldeto.jaldeto_project.attendaceDetails.AttendanceDetailsRepository;
import com.jaldeto.jaldeto_project.user.UserRepository;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

class PeopleTest extends ApiTest {

    /**
     * `summary()` reads monthly summary rows through this repository, and
     * `attendanceDetailsAreStoredOncePerMonth` checks a stored row directly.
     */
    @Autowired
    private AttendanceDetailsRepository attendanceDetailsRepository;

    /**
     * Reads the stored account row so the test can see the password hash that the API replies
     * leave out.
     */
    @Autowired
    private AccountRepository accountRepository;

    /**
     * Looks up and removes the login users linked to employees and clients, and confirms none was
     * kept after a failed save.
     */
    @Autowired
    private UserRepository userRepository;

    /**
     * Every identifying field (name, employee id, email, mobile) is derived from n, so requests
     * built from different numbers do not trip each other's duplicate checks. The contact number
     * is sent as a number, matching the `Long` field on `EmployeeDto`.
     */
    private static Map<String, Object> employee(long n) {
        return json("name", "Emp" + n, "gender", "F", "employeeid", n, "email", email(n), "contactnumber", mobile(n),
                "designation", "Tester", "bloodgroup", "O+", "bankname", "Bank", "branchname", "Main",
                "accountnumber", "12345", "ifsccode", "IFSC0001", "dateofbirth", "1990-05-01",
                "dateofjoining", "2024-01-02");
    }

    /**
     * Unlike the employee, the contact number goes out as a string, matching the `String` field on
     * `ClientDto`.
     */
    private static Map<String, Object> client(long n) {
        return json("name", "Client" + n, "contactperson", "Carl" + n, "contactnumber", String.valueOf(mobile(n)),
                "companyname", "Acme", "email", email(n), "address", "1 Road", "creditlimit", "5000", "unlimited", false);
    }

    /**
     * Saves a person that gets a login, logs in with the password from the welcome mail, checks the
     * role, deletes the person and checks the login is gone too.
     */
    private void savedPersonLogsInUntilDeleted(String base, Map<String, Object> person, String role, String token)
            throws Exception {
        String email = (String) person.get("email");
        JsonNode saved = call(HttpMethod.POST, base + "/save", person, token);
        // The whole reply is attached as the assertion description, so a failed save shows the
        // server's message.
        assertThat(saved.path("status").asBoolean()).as(saved.toString()).isTrue();
        long id = saved.path("data").path("id").asLong();
        assertThat(call(HttpMethod.GET, base + "/findbyid?id=" + id, null, token).path("data").path("email").asText())
                .isEqualTo(email);

        // The pattern captures the text of the table cell that follows the "Password:" label in
        // the HTML of the last mail sent to this address.
        String password = find("Password:</strong></td>\\s*<td[^>]*>([^<]+)</td>", lastMailTo(email));
        // Logging in with the mailed password proves a login user was created along with the
        // person; its token is used for the role check below.
        String personToken = login(email, password).path("data").path("token").asText();
        assertThat(call(HttpMethod.POST, "/api/jaldeto/sign/getuserdetails", null, personToken).path("data")
                .path("role").asText()).isEqualTo(role);

        assertThat(call(HttpMethod.DELETE, base + "/delete?id=" + id, null, token).path("status").asBoolean()).isTrue();
        // Once deleted, the person is no longer found, so the reply's status is false.
        assertThat(call(HttpMethod.GET, base + "/findbyid?id=" + id, null, token).path("status").asBoolean()).isFalse();
        // The same credentials now fail with "User not found", which shows the delete also removed
        // the linked login user.
        assertThat(login(email, password).path("message").asText())
                .isEqualTo("Authentication failed: User not found with email: " + email);
    }

    @Test
    void employeeGetsAMailedLoginAndDuplicatesAreRefused() throws Exception {
        String token = adminToken();
        long n = unique();
        // The id returned here is the one later renamed, made inactive and deleted.
        long id = secondSaveRefused("/api/employee", employee(n), "This email id is already present", token);
        // A new person, given the first person's mobile and a fresh email, so only the mobile
        // check can refuse it.
        Map<String, Object> sameMobile = employee(unique());
        sameMobile.put("contactnumber", mobile(n));
        assertThat(call(HttpMethod.POST, "/api/employee/save", sameMobile, token).path("message").asText())
                .isEqualTo("This mobile number is already present");
        // `register` puts this email in the user table before any employee has it. The employee
        // save is therefore refused by the check against the user table rather than the employee
        // table's own email check.
        long admin = unique();
        register(admin);
        assertThat(call(HttpMethod.POST, "/api/employee/save", employee(admin), token).path("message").asText())
                .isEqualTo(email(admin) + " = This email ID is already present in User table");

        // The update body carries only name and status, and the later reads show just those fields
        // changed.
        call(HttpMethod.POST, "/api/employee/update?id=" + id, json("name", "Renamed", "status", false), token);
        assertThat(call(HttpMethod.GET, "/api/employee/findall", null, token).path("data").findValuesAsText("name"))
                .contains("Renamed");
        assertThat(call(HttpMethod.GET, "/api/employee/findbyid?id=" + id, null, token).path("data").path("status")
                .asBoolean()).isFalse();
        long other = call(HttpMethod.POST, "/api/employee/save", employee(unique()), token).path("data").path("id").asLong();
        // Moving a second employee onto the first one's email is refused on update as well as on
        // save.
        assertThat(call(HttpMethod.POST, "/api/employee/update?id=" + other, json("email", email(n)), token)
                .path("message").asText()).isEqualTo("This email id is already present");

        // The linked login user is removed first through the repository, so this delete must still
        // succeed for an employee with no login user left.
        userRepository.delete(userRepository.findByEmployeeid(id).orElseThrow());
        assertThat(call(HttpMethod.DELETE, "/api/employee/delete?id=" + id, null, token).path("status").asBoolean())
                .isTrue();

        // A fresh employee is needed here because the one above was deleted; its login carries the
        // role USER.
        savedPersonLogsInUntilDeleted("/api/employee", employee(unique()), "USER", token);
    }

    @Test
    void clientGetsAMailedLoginAndDuplicatesAreRefused() throws Exception {
        String token = adminToken();
        long n = unique();
        // Client messages put the value first, joined by "=" without spaces, for example
        // "<email>=This email id is already present".
        long id = secondSaveRefused("/api/client", client(n), email(n) + "=This email id is already present", token);
        Map<String, Object> sameMobile = client(unique());
        // The client stores its contact number as text, so the first client's mobile is passed as
        // a string here.
        sameMobile.put("contactnumber", String.valueOf(mobile(n)));
        assertThat(call(HttpMethod.POST, "/api/client/save", sameMobile, token).path("message").asText())
                .isEqualTo(mobile(n) + "=This contact number is already present");

        call(HttpMethod.POST, "/api/client/update?id=" + id, json("companyname", "Renamed", "status", false), token);
        assertThat(call(HttpMethod.GET, "/api/client/findall", null, token).path("data").findValuesAsText("companyname"))
                .contains("Renamed");
        assertThat(call(HttpMethod.GET, "/api/client/findbyid?id=" + id, null, token).path("data").path("status")
                .asBoolean()).isFalse();
        long other = call(HttpMethod.POST, "/api/client/save", client(unique()), token).path("data").path("id").asLong();
        assertThat(call(HttpMethod.POST, "/api/client/update?id=" + other, json("email", email(n)), token)
                .path("message").asText()).isEqualTo(email(n) + "=This email id is already present");

        // As for employees, the client's login user is deleted directly first, and deleting the
        // client must still succeed without it.
        userRepository.delete(userRepository.findByClientid(id).orElseThrow());
        assertThat(call(HttpMethod.DELETE, "/api/client/delete?id=" + id, null, token).path("status").asBoolean())
                .isTrue();

        savedPersonLogsInUntilDeleted("/api/client", client(unique()), "CLIENT", token);
    }

    @Test
    void nothingOfASaveStaysWhenItsWelcomeMailFails() throws Exception {
        String token = adminToken();
        // With the GreenMail server stopped, the welcome mail cannot be sent. Both saves must then
        // report failure and leave no record in `findall` and no user with that email.
        greenMail.stop();
        long c = unique();
        long e = unique();
        assertThat(call(HttpMethod.POST, "/api/client/save", client(c), token).path("status").asBoolean()).isFalse();
        assertThat(call(HttpMethod.POST, "/api/employee/save", employee(e), token).path("status").asBoolean()).isFalse();
        assertThat(call(HttpMethod.GET, "/api/client/findall", null, token).path("data").findValuesAsText("email"))
                .doesNotContain(email(c));
        assertThat(call(HttpMethod.GET, "/api/employee/findall", null, token).path("data").findValuesAsText("email"))
                .doesNotContain(email(e));
        assertThat(userRepository.findByEmail(email(c))).isEmpty();
        assertThat(userRepository.findByEmail(email(e))).isEmpty();
    }

    @Test
    void accountsStoreEncodedPasswordsAndRefuseAMismatch() throws Exception {
        String token = adminToken();
        Map<String, Object> account = json("name", "Acc", "companyname", "Acme", "contactnumber", "9876543210",
                "email", email(unique()), "newpassword", "pass1", "confirmpassword", "pass1");
        // The record `crud` hands back must not expose either password field.
        JsonNode found = crud("/api/account", account, "name", "Renamed", token);
        assertThat(found.has("newpassword")).isFalse();
        assertThat(found.has("confirmpassword")).isFalse();

        account.put("email", email(unique()));
        long id = call(HttpMethod.POST, "/api/account/save", account, token).path("data").path("id").asLong();
        // The stored value starts with "$2", the BCrypt prefix, and differs from the plain
        // "pass1", so the password is kept only as a hash.
        assertThat(accountRepository.findById(id).orElseThrow().getNewpassword()).startsWith("$2").isNotEqualTo("pass1");
        // No account in the list carries a `newpassword` field at any depth.
        assertThat(call(HttpMethod.GET, "/api/account/findall", null, token).path("data").findValues("newpassword"))
                .isEmpty();
        // The account saved just above keeps this email; a second account is saved under a fresh
        // one and then moved onto it.
        String taken = (String) account.get("email");
        account.put("email", email(unique()));
        long other = call(HttpMethod.POST, "/api/account/save", account, token).path("data").path("id").asLong();
        assertThat(call(HttpMethod.POST, "/api/account/update?id=" + other, json("email", taken), token).path("message")
                .asText()).isEqualTo(taken + "=This email id is already present");

        account.put("email", email(unique()));
        // A fresh email is set first so only the password mismatch can refuse the save; only the
        // end of the message is checked.
        account.put("confirmpassword", "pass2");
        assertThat(call(HttpMethod.POST, "/api/account/save", account, token).path("message").asText())
                .endsWith("Passwords do not match");
    }

    /**
     * Every day uses date 2026-03-02, month 3 and year 2026, so all saves for one employee land in
     * the single summary row that `summary()` reads.
     */
    private Map<String, Object> attendance(long empid, String status) {
        return json("currentdate", "2026-03-02", "currentmonth", 3, "currentyear", 2026, "currenttime", "09:30:00",
                "empid", empid, "status", status, "reason", "-");
    }

    /**
     * `orElseThrow` makes the test fail when no summary row exists yet for month 3 of 2026.
     */
    private AttendanceDetails summary(long empid) {
        return attendanceDetailsRepository.findByEmpidAndMonthAndYear(empid, 3L, 2026L).orElseThrow();
    }

    @Test
    void attendanceNeedsAnEmployeeAndStartsItsMonthlySummary() throws Exception {
        String token = adminToken();
        // Id 999999 belongs to no saved employee, so the day is refused before any summary is
        // touched.
        assertThat(call(HttpMethod.POST, "/api/attendance/save", attendance(999_999, "PRESENT"), token)
                .path("message").asText()).isEqualTo("This employee id is not found");

        long empid = call(HttpMethod.POST, "/api/employee/save", employee(unique()), token).path("data").path("id").asLong();
        crud("/api/attendance", attendance(empid, "PRESENT"), "reason", "late", token);
        // the deleted day is taken out of the summary again
        assertThat(summary(empid).getTotalperesent()).isEqualTo("0");

        // Saving a PRESENT day again after the delete brings the present count from "0" to "1".
        long id = call(HttpMethod.POST, "/api/attendance/save", attendance(empid, "PRESENT"), token).path("data")
                .path("id").asLong();
        assertThat(summary(empid).getTotalperesent()).isEqualTo("1");
        // Changing only the status moves the day between counts: present "1" to "0", absent "0" to
        // "1".
        call(HttpMethod.POST, "/api/attendance/update?id=" + id, json("status", "ABSENT"), token);
        AttendanceDetails summary = summary(empid);
        assertThat(summary.getTotalperesent()).isEqualTo("0");
        assertThat(summary.getTotalabsent()).isEqualTo("1");
    }

    @Test
    void monthlySummaryCountsEachStatus() throws Exception {
        String token = adminToken();
        long empid = call(HttpMethod.POST, "/api/employee/save", employee(unique()), token).path("data").path("id").asLong();
        // Eight days are saved: two PRESENT and one each of ABSENT, HOLIDAY, LOP, PAIDLEAVE,
        // HALFDAY and WORKFROMHOME. HALFDAY and WORKFROMHOME must save, but no count for them is
        // checked.
        for (String status : new String[] { "ABSENT", "PRESENT", "PRESENT", "HOLIDAY", "LOP", "PAIDLEAVE", "HALFDAY",
                "WORKFROMHOME" }) {
            assertThat(call(HttpMethod.POST, "/api/attendance/save", attendance(empid, status), token)
                    .path("status").asBoolean()).isTrue();
        }
        AttendanceDetails summary = summary(empid);
        // The counts are strings; the two PRESENT days give "2" and each single status gives "1".
        assertThat(summary.getTotalperesent()).isEqualTo("2");
        assertThat(summary.getTotalabsent()).isEqualTo("1");
        assertThat(summary.getNoofholidays()).isEqualTo("1");
        assertThat(summary.getLop()).isEqualTo("1");
        assertThat(summary.getPaidleave()).isEqualTo("1");
    }

    @Test
    void attendanceDetailsAreStoredOncePerMonth() throws Exception {
        String token = adminToken();
        // This posts the summary row itself for employee 77, April 2026, with no employee or
        // attendance days behind it.
        JsonNode saved = call(HttpMethod.POST, "/api/attendancedetails/save", json("empid", 77, "month", 4, "year", 2026,
                "totalperesent", "20", "totalabsent", "2", "noofholidays", "8", "paidleave", "0", "lop", "0"), token);
        assertThat(saved.path("status").asBoolean()).isTrue();
        AttendanceDetails stored = attendanceDetailsRepository.findById(saved.path("data").path("id").asLong())
                .orElseThrow();
        assertThat(stored.getEmpid()).isEqualTo(77);
        assertThat(stored.getTotalperesent()).isEqualTo("20");

        // Same employee, month and year with `totalperesent` 21.
        call(HttpMethod.POST, "/api/attendancedetails/save", json("empid", 77, "month", 4, "year", 2026,
                "totalperesent", "21", "totalabsent", "2", "noofholidays", "8", "paidleave", "0", "lop", "0"), token);
        // The single-result lookup returns the second values. The row for that month was replaced
        // rather than added, since Spring Data throws when such a lookup matches more than one
        // row.
        assertThat(attendanceDetailsRepository.findByEmpidAndMonthAndYear(77L, 4L, 2026L).orElseThrow()
                .getTotalperesent()).isEqualTo("21");
    }
}
