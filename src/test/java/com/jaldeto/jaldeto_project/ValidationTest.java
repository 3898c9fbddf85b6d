/*
 * Calls each request validator directly, without the web layer, on a builder-made request that
 * should pass and on copies with one field changed. `validator()` first asserts that the valid
 * request passes and then returns a `Checks` record. Each `refuses` or `accepts` call on it takes
 * a fresh request from the supplier, applies one change and asserts either a `ValidationException`
 * with the exact message or no exception at all. Because each change starts from a fresh valid
 * request, each refusal ties one field to the wording its validator uses.
 */
package com.jaldeto.jaldeto_project;

import static org.assertj.core.api.Assertions.assertThatCode;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.jaldeto.jaldeto_project.account.AccountDto;
import com.jaldeto.jaldeto_project.account.AccountValidation;
import com.jaldeto.jaldeto_project.attendance.AttendanceDto;
import com.jaldeto.jaldeto_project.attendance.AttendanceValidation;
import com.jaldeto.jaldeto_project.attendance.Status;
import com.jaldeto.jaldeto_project.authentication.UserResponse;
import com.jaldeto.jaldeto_project.client.ClientDto;
import com.jaldeto.jaldeto_project.client.ClientValidation;
import com.jaldeto.jaldeto_project.companyProfile.ProfileDto;
import com.jaldeto.jaldeto_project.companyProfile.ProfileValidation;
import com.jaldeto.jaldeto_project.designation.DesignationDto;
import com.jaldeto.jaldeto_project.designation.DesignationValidation;
import com.jaldeto.jaldeto_project.employee.EmployeeDto;
import com.jaldeto.jaldeto_project.employee.EmployeeValidation;
import com.jaldeto.jaldeto_project.exception.ValidationException;
import com.jaldeto.jaldeto_project.expancess.ExpancessDto;
import com.jaldeto.jaldeto_project.expancess.ExpancessValidation;
import com.jaldeto.jaldeto_project.paySlip.PaySlipDto;
import com.jaldeto.jaldeto_project.paySlip.PaySlipValidation;
import com.jaldeto.jaldeto_project.takeAttandance.TakeAttandanceDto;
import com.jaldeto.jaldeto_project.takeAttandance.TakeAttandanceValidation;
import com.jaldeto.jaldeto_project.user.JaldetoUserValidation;
import com.jaldeto.jaldeto_project.user.UserValidation;
import com.jaldeto.jaldeto_project.vendor.VendorDto;
import com.jaldeto.jaldeto_project.vendor.VendorValidation;
import com.jaldeto.jaldeto_project.viewAttandance.ViewAttandanceDto;
import com.jaldeto.jaldeto_project.viewAttandance.ViewAttandanceValidation;
import com.jaldeto.jaldeto_project.viewInvoice.InvoiceDataDto;
import com.jaldeto.jaldeto_project.viewInvoice.InvoiceDto;
import com.jaldeto.jaldeto_project.viewInvoice.InvoiceValidation;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/** Each validator accepts a complete request and names the first field it refuses. */
class ValidationTest {

    /** Checks that the valid request passes and that each change to it is refused with its message. */
    private static <T> Checks<T> validator(Consumer<T> validation, Supplier<T> valid) {
        // The base request is checked first, so any later refusal can be pinned on the change
        // alone.
        assertThatCode(() -> validation.accept(valid.get())).doesNotThrowAnyException();
        return new Checks<>(validation, valid);
    }

    /**
     * Both methods return this, so the checks for one validator chain in a single expression.
     */
    private record Checks<T>(Consumer<T> validation, Supplier<T> valid) {
        Checks<T> refuses(Consumer<T> change, String message) {
            // The supplier must build a new object on every call, because changes mutate the
            // request and a shared one would carry earlier changes into later checks.
            T request = valid.get();
            change.accept(request);
            // `hasMessage` compares the whole text, so stray spaces count, as in "Firstname is
            // required " with a trailing space and "ClientId  is required" with two.
            assertThatThrownBy(() -> validation.accept(request)).isInstanceOf(ValidationException.class)
                    .hasMessage(message);
            return this;
        }

        Checks<T> accepts(Consumer<T> change) {
            T request = valid.get();
            change.accept(request);
            assertThatCode(() -> validation.accept(request)).doesNotThrowAnyException();
            return this;
        }
    }

    @Test
    void signUp() {
        Supplier<UserResponse> valid = () -> UserResponse.builder().firstname("Ann").email("ann@acme.com")
                .mobile(9876543210L).loginid("ann01").password("secret1").build();
        // Worked case: 987654321 has nine digits and is refused, while the valid 9876543210 has
        // ten.
        validator(new UserValidation(Set.of(), Set.of())::validationRequest, valid)
                .refuses(r -> r.setEmail("ann@acme"), "email is required AND Invalid email address format")
                .refuses(r -> r.setMobile(987654321L), "Invalid or missing mobile number")
                .refuses(r -> r.setFirstname(""), "Firstname is required ")
                .refuses(r -> r.setPassword(null), "Password is required")
                .refuses(r -> r.setLoginid(""), "Loginid is required");
        validator(new JaldetoUserValidation()::validateRequest, valid)
                .refuses(r -> r.setFirstname("  "), "First name is required")
                .refuses(r -> r.setEmail("ann@acme.c"), "Invalid email address format")
                .refuses(r -> r.setMobile(-987654321L), "Invalid or missing phone number")
                .refuses(r -> r.setLoginid(" "), "Login ID is required")
                .refuses(r -> r.setPassword(" "), "Password is required");
    }

    @Test
    void employee() {
        // 98765432101 has eleven digits and is refused. "emp.acme.com" has no "@" and gets the
        // combined "required AND format" message.
        validator(new EmployeeValidation()::validationRequest, () -> EmployeeDto.builder().name("Emp").gender("F")
                .employeeid(1L).email("emp@acme.com").contactnumber(9876543210L).designation("Tester")
                .bloodgroup("O+").bankname("Bank").branchname("Main").accountnumber("1").ifsccode("IFSC").build())
                .refuses(e -> e.setName(""), "employee name is required")
                .refuses(e -> e.setEmployeeid(null), "employee id is required")
                .refuses(e -> e.setEmail("emp.acme.com"), "email is required AND Invalid email address format")
                .refuses(e -> e.setContactnumber(98765432101L), "Invalid or missing mobile number")
                .refuses(e -> e.setIfsccode(null), "ifsc code is required");
    }

    @Test
    void client() {
        // A space inside the number is refused. A null email gets the format message, not a
        // "required" one.
        validator(new ClientValidation()::validationRequest, () -> ClientDto.builder().contactperson("Carl")
                .contactnumber("9876543210").companyname("Acme").email("c@acme.com").address("1 Road").build())
                .refuses(c -> c.setContactperson(" "), "Contact person is required")
                .refuses(c -> c.setContactnumber("98765 43210"), "Invalid or missing contact number")
                .refuses(c -> c.setEmail(null), "Invalid email address format")
                .refuses(c -> c.setAddress(""), "Address is required");
    }

    @Test
    void account() {
        // The "+91" country prefix is refused. A missing confirm password and a differing one
        // ("p2") get separate messages.
        validator(new AccountValidation()::validationRequest, () -> AccountDto.builder().name("Acc")
                .companyname("Acme").contactnumber("9876543210").email("a@acme.com").newpassword("p1")
                .confirmpassword("p1").build())
                .refuses(a -> a.setCompanyname(" "), "Company name is required")
                .refuses(a -> a.setContactnumber("+919876543210"), "Invalid or missing contact number")
                .refuses(a -> a.setEmail("a@@acme.com"), "Invalid email address format")
                .refuses(a -> a.setConfirmpassword(null), "Confirm password is required")
                .refuses(a -> a.setConfirmpassword("p2"), "Passwords do not match");
    }

    @Test
    void companyProfile() {
        // A five-digit mobile and an email ending in a dot are refused. A blank company name
        // passes, since the last check accepts it.
        validator(new ProfileValidation()::validationRequest, () -> ProfileDto.builder().companyname("Acme")
                .mobilenumber("9876543210").email("p@acme.com").websiteaddress("acme.com").gstnumber("G")
                .cinnumber("C").address1("1 Road").city("Pune").state("MH").country("IN").pincode("411001")
                .primarycurrency("INR").secondarycurrency("USD").build())
                .refuses(p -> p.setMobilenumber("12345"), "Invalid or missing mobile number")
                .refuses(p -> p.setEmail("p@acme."), "Invalid email address format")
                .refuses(p -> p.setAddress1("  "), "Address1 is required")
                .refuses(p -> p.setSecondarycurrency(""), "Secondarycurrency is required")
                .accepts(p -> p.setCompanyname(" "));
    }

    @Test
    void designationVendorAndPaySlip() {
        validator(new DesignationValidation()::validationRequest, () -> DesignationDto.builder().designation("QA").build())
                .refuses(d -> d.setDesignation(""), "designation is required");
        // Worked case: a nine-digit number is refused with a "required" message even though a
        // value is present.
        validator(new VendorValidation()::validationRequest, () -> VendorDto.builder().name("V").companyname("S")
                .contactnumber("9876543210").email("v@acme.com").gstno("G").cinno("C").postalcode("4").address("A")
                .build())
                .refuses(v -> v.setContactnumber("987654321"), "ContactNumber is required")
                .refuses(v -> v.setEmail("v@acme"), "email is required")
                .refuses(v -> v.setAddress(null), "address is required");
        // A dash inside the mobile number is refused, as is an email with a space instead of "@".
        validator(new PaySlipValidation()::validationRequest, () -> PaySlipDto.builder().designation("QA")
                .mobile("9876543210").email("p@acme.com").dateofjoining("2024-01-02").sendtoemail("b@acme.com").build())
                .refuses(p -> p.setMobile("98765-43210"), "Mobile number is required")
                .refuses(p -> p.setEmail("p acme.com"), "Email is required")
                .refuses(p -> p.setSendtoemail(""), "sendtoemail is required");
    }

    @Test
    void expense() {
        // A null pending amount passes but an empty one is refused. A missing total pay gets the
        // same "valid positive amount" wording.
        validator(new ExpancessValidation()::validationRequest, () -> ExpancessDto.builder().payfor("Rent")
                .invoicenumber("I1").payto("L").totalpay("100").modeofpayment("bank").date(LocalDate.now()).build())
                .accepts(e -> e.setPending(null))
                .refuses(e -> e.setPending(""), "Pending amount must be a valid positive amount")
                .refuses(e -> e.setTotalpay(null), "Total pay must be a valid positive amount")
                .refuses(e -> e.setModeofpayment(" "), "Mode of payment is required")
                .refuses(e -> e.setDate(null), "Date is required");
    }

    @Test
    void attendanceParts() {
        validator(new AttendanceValidation()::validationRequest, () -> AttendanceDto.builder()
                .currentdate(LocalDate.now()).currentmonth(3L).currentyear(2026L).currenttime(LocalTime.NOON).empid(1L)
                .status(Status.PRESENT).build())
                .refuses(a -> a.setCurrenttime(null), "Currenttime is required")
                .refuses(a -> a.setStatus(null), "Status is required");
        // A blank string employee id and a null `attandanceallpresent` are refused.
        validator(new TakeAttandanceValidation()::validationRequest, () -> TakeAttandanceDto.builder()
                .employeename("E").employeeid("1").reason("r").reasoning("r").attandanceallpresent("no").build())
                .refuses(t -> t.setEmployeeid(""), "employee id is required")
                .refuses(t -> t.setAttandanceallpresent(null), "Attandanceallpresent is required");
        // Here the employee id is a number, so null is the missing case, while a day such as
        // Wednesday is refused when empty.
        validator(new ViewAttandanceValidation()::validationRequest, () -> ViewAttandanceDto.builder()
                .employeename("E").employeeid(1L).totalpresent("5").sunday("-").monday("P").tuesday("P")
                .wednesday("P").thursday("P").friday("P").saturday("-").build())
                .refuses(v -> v.setEmployeeid(null), "Employee ID is required")
                .refuses(v -> v.setWednesday(""), "Wednesday is required");
    }

    @Test
    void invoice() {
        // Two of the changes reach into the first invoice line, so line fields are validated along
        // with the header. A null `items` is reported as "Description is required".
        validator(new InvoiceValidation()::validationRequest, () -> InvoiceDto.builder().invoiceDate(LocalDate.now())
                .clientId(1L).currency("INR").invoiceDatas(new ArrayList<>(List.of(InvoiceDataDto.builder()
                        .items("Work").actualAmount(10.0).invoiceAmount(10.0).build()))).build())
                .refuses(i -> i.setClientId(null), "ClientId  is required")
                .refuses(i -> i.setCurrency(null), "Currency is required")
                .refuses(i -> i.getInvoiceDatas().get(0).setItems(null), "Description is required")
                .refuses(i -> i.getInvoiceDatas().get(0).setInvoiceAmount(null), "Invoice amount is required");
    }
}
