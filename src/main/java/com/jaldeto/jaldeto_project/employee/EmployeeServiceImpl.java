/*
 * Manages employee records and the login users linked to them. Creating an employee runs
 * validation, rejects an email or mobile number already held by any employee or user, and saves
 * the employee. It then saves a USER-role account whose employeeid is the new employee's generated
 * id and mails it a generated password, all inside one transaction. Reads map entities to DTOs,
 * updates copy only the non-null request fields onto the stored entity, and deletes remove linked
 * users before the employee. Each public method catches exceptions and returns them as an error
 * ApplicationResponse instead of throwing.
 */
package com.jaldeto.jaldeto_project.employee;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.user.Role;
import com.jaldeto.jaldeto_project.user.User;
import com.jaldeto.jaldeto_project.user.UserDao;
import com.jaldeto.jaldeto_project.user.UserRepository;
import com.jaldeto.jaldeto_project.utils.JavaSendApi;

import java.security.SecureRandom;
import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.util.HtmlUtils;

@RequiredArgsConstructor
@Service
public class EmployeeServiceImpl implements EmployeeService {
	
	/**
	 * Injected by field, unlike the final collaborators below, which Lombok's generated
	 * constructor receives.
	 */
	@Autowired
	private EmployeeDao employeeDao;

	private final UserRepository userRepository;
	
	private final EmployeeValidation employeeValidation;

	private final UserDao userDao;

	private final JavaSendApi javaSendApi;
	
	@Override
	@Transactional
	public ApplicationResponse<Employee> createEmployee(EmployeeDto request) {
		try {
			// Throws ValidationException on the first missing or malformed field, and the catch
			// below turns it into an error response.
			employeeValidation.validationRequest(request);

			// The four lookups run in order and the first hit wins, so an email clash is reported
			// before a mobile clash. Nothing has been written yet, so returning here leaves the
			// transaction with nothing to undo.
			Optional<Employee> optional = employeeDao.findByEmail(request.getEmail());
			if(optional.isPresent()) {
				return ApplicationResponse.error("This email id is already present");
			}

            Optional<Employee> empOptional = employeeDao.findByContactnumber(request.getContactnumber());
			if(empOptional.isPresent()) {
				return ApplicationResponse.error("This mobile number is already present");
			}

			// User rows are checked as well because the login account created below reuses the
			// same email and mobile number.
			Optional<User> userEmail = userDao.findByEmail(request.getEmail());
			if(userEmail.isPresent()) {
				return ApplicationResponse.error(request.getEmail()+" = This email ID is already present in User table");
			}

			Optional<User> userMobile = userDao.findByMobile(request.getContactnumber());
			if(userMobile.isPresent()) {
				return ApplicationResponse.error(request.getContactnumber()+" = This mobile number is already present in User table");
			}

			Employee employee = mapRequestToEntity(request);
			// default profile image when none is supplied
			if(request.getEmployeeimage()==null) {
				employee.setEmployeeimage("https://cdn.example/images/default-employee.jpeg");
			}
			// Saved before the user so that the generated id is available for user.setEmployeeid.
			Employee employ = employeeDao.createEmployee(employee);

			// login account for the new employee with a generated password
			String rawPassword = generateRandomPassword(10);
			// BCrypt produces a salted hash and only that hash is stored. The plain rawPassword is
			// kept just long enough to be placed in the mail body.
			PasswordEncoder encoder = new BCryptPasswordEncoder();
			String hashedPassword = encoder.encode(rawPassword);
			User user = new User();
			user.setEmployeeid(employ.getId());
			user.setPassword(hashedPassword);
			user.setEmail(employ.getEmail());
			user.setMobile(employ.getContactnumber());
			user.setFirstname(employ.getName());
			user.setRole(Role.USER);
			user.setStatus(true);
			userRepository.save(user);

			String toMail = employ.getEmail();
			String subject = "Welcome to Acmeworks !";
			// Only the name is HTML-escaped here, and String.valueOf turns a null name into the
			// text "null" instead of failing.
			String  body = "<html><body style='font-family: Arial, sans-serif; font-size: 14px; color: #333;'>"
					+ "<p>Dear "+HtmlUtils.htmlEscape(String.valueOf(employ.getName()))+",</p>"
					+ "<p>Your account has been <strong>successfully created</strong>. Below are your login credentials:</p>"
					+ "<table style='border-collapse: collapse; width: 100%; max-width: 400px;'>"
					+ "  <tr>"
					+ "    <td style='padding: 8px; border: 1px solid #ddd; background-color: #f4f4f4;'><strong>Login ID:</strong></td>"
					+ "    <td style='padding: 8px; border: 1px solid #ddd;'>" + employ.getEmail() + "</td>"
					+ "  </tr>"
					+ "  <tr>"
					+ "    <td style='padding: 8px; border: 1px solid #ddd; background-color: #f4f4f4;'><strong>Password:</strong></td>"
					+ "    <td style='padding: 8px; border: 1px solid #ddd;'>" + rawPassword + "</td>"
					+ "  </tr>"
					+ "</table>"
					+ "<p><strong>Please keep this information secure</strong> and do not share it with anyone.</p>"
					+ "<p>If you have any questions or need assistance, feel free to contact our support team.</p>"
					+ "<p>Best regards,</p>"
					+ "<p><strong>The Acmeworks Team</strong></p>"
					+ "<p><a href='mailto:noreply@mailer.example'>noreply@mailer.example</a></p>"
					+ "<p><a href='https://acmeworks.example' target='_blank'>acmeworks.example</a></p>"
					+ "</body></html>";

			// The mail goes out after both saves; if sending throws, the catch returns an error
			// and both saves are rolled back.
			javaSendApi.sendMailWithAttachment(toMail,body,subject);
			
			return  ApplicationResponse.success("Employee is create successfully", employ);
		}
		catch(Exception e) {
			// Marks the transaction for rollback even though the exception is swallowed. Without
			// this, saves made before the failure would be committed. It relies on the
			// @Transactional proxy having started a transaction.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return ApplicationResponse.error("An error occurred while save employee"+e.getMessage());
		}
	}

	/**
	 * Draws each character independently with SecureRandom from a 74-character alphabet: 26 upper,
	 * 26 lower, 10 digits and 12 symbols. A length of 10 therefore gives 74^10 possible passwords,
	 * and a length of 0 yields an empty string.
	 */
	private String generateRandomPassword(int length) {
		String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()-_";
		SecureRandom random = new SecureRandom();
		StringBuilder password = new StringBuilder(length);

		for (int i = 0; i < length; i++) {
			password.append(characters.charAt(random.nextInt(characters.length())));
		}

		return password.toString();
	}

	/**
	 * Copies every request field except id, which the store assigns. Status is forced to true, so
	 * new employees start active whatever the request says.
	 */
	private Employee mapRequestToEntity(EmployeeDto request) {
		
		return Employee.builder()
				.name(request.getName())
				.employeeimage(request.getEmployeeimage())
				.gender(request.getGender())
				.dateofbirth(request.getDateofbirth())
				.employeeid(request.getEmployeeid())
				.email(request.getEmail())
				.contactnumber(request.getContactnumber())
				.dateofjoining(request.getDateofjoining())
				.designation(request.getDesignation())
				.bloodgroup(request.getBloodgroup())
				.bankname(request.getBankname())
				.branchname(request.getBranchname())
				.accountnumber(request.getAccountnumber())
				.ifsccode(request.getIfsccode())
				.status(true)
				.build();
	}

	@Override
	public ApplicationResponse<List<Employee>> findAll() {
		
		try {
			List<Employee> employees = employeeDao.findAll();
			// An empty table is reported as an error, not as a success with an empty list.
			if(employees.isEmpty()) {
				return ApplicationResponse.error("Employee is not found");
			}
         
			return ApplicationResponse.success(" find all Employee", employees);
			
		}
		catch(Exception e) {
			return ApplicationResponse.error("An error occurred while find all employee"+e.getMessage());
		}
	}

	@Override
	public ApplicationResponse<EmployeeDto> findById(Long id) {
		
		try {
			// A missing id gives an error response, and a present one is returned as a DTO that
			// also carries the database id.
			Optional<Employee> optional = employeeDao.findById(id);
			if(optional.isPresent()) {
				EmployeeDto employeeDto = mapEntityToDto(optional.get());
				return ApplicationResponse.success("find by Employee id is succefully", employeeDto);			
			}
			return ApplicationResponse.error("Employee id is not found");					
		}
		catch(Exception e) {
			return ApplicationResponse.error("An error occurred while find by Employee id"+e.getMessage());
		}
	}

	private EmployeeDto mapEntityToDto(Employee employee) {
		
		return EmployeeDto.builder()
				.id(employee.getId())
				.name(employee.getName())
				.employeeimage(employee.getEmployeeimage())
				.gender(employee.getGender())
				.dateofbirth(employee.getDateofbirth())
				.employeeid(employee.getEmployeeid())
				.email(employee.getEmail())
				.contactnumber(employee.getContactnumber())
				.dateofjoining(employee.getDateofjoining())
				.designation(employee.getDesignation())
				.bloodgroup(employee.getBloodgroup())
				.bankname(employee.getBankname())
				.branchname(employee.getBranchname())
				.accountnumber(employee.getAccountnumber())
				.ifsccode(employee.getIfsccode())
				.status(employee.getStatus())
				.build();
	}

	@Override
	public ApplicationResponse<Employee> updateById(Long id, EmployeeDto request) {
		
		try {
			Optional<Employee> optional = employeeDao.findById(id);			
			// If no employee has this id, get throws NoSuchElementException, which the catch
			// reports as an error response.
			Employee employee = optional.get();
			if(request.getEmail()!=null) {
				Optional<Employee> sameEmail = employeeDao.findByEmail(request.getEmail());
				// The clash check ignores the employee being updated, so resubmitting its own
				// email is accepted. It is skipped when the request's email is null, because the
				// stored email then stays unchanged.
				if(sameEmail.isPresent() && !sameEmail.get().getId().equals(id)) {
					return ApplicationResponse.error("This email id is already present");
				}
			}
			updateEntityFromRequest(employee,request);
			Employee model = employeeDao.updateById(employee);
			
			return ApplicationResponse.success("employee id is update successfully", model);
		}
		catch(Exception e) {
			return ApplicationResponse.error("An error occurred while update by employee id"+e.getMessage());
		}
	}

	/**
	 * A null request field keeps the stored value, so no field can be cleared to null this way.
	 * Unlike creation, status can be changed here, and no field is validated.
	 */
	private void updateEntityFromRequest(Employee employee, EmployeeDto request) {
		
	if(request.getName()!=null) {
		employee.setName(request.getName());
	}
	if(request.getEmployeeimage()!=null) {
		employee.setEmployeeimage(request.getEmployeeimage());
	}
	if(request.getGender()!=null) {
		employee.setGender(request.getGender());
	}
	if(request.getDateofbirth()!=null) {
		employee.setDateofbirth(request.getDateofbirth());
	}
	if(request.getEmployeeid()!=null) {
		employee.setEmployeeid(request.getEmployeeid());	
	}
	if(request.getEmail()!=null) {
		employee.setEmail(request.getEmail());
	}
	if(request.getContactnumber()!=null) {
		employee.setContactnumber(request.getContactnumber());
	}
	if(request.getDateofjoining()!=null) {
		employee.setDateofjoining(request.getDateofjoining());
	}
	if(request.getDesignation()!=null) {
		employee.setDesignation(request.getDesignation());
	}
	if(request.getStatus()!=null) {
		employee.setStatus(request.getStatus());
	}
	if(request.getBloodgroup()!=null) {
		employee.setBloodgroup(request.getBloodgroup());
	}
	if(request.getBankname()!=null) {
		employee.setBankname(request.getBankname());
	}
	if(request.getBranchname()!=null) {
		employee.setBranchname(request.getBranchname());
	}
	if(request.getAccountnumber()!=null) {
		employee.setAccountnumber(request.getAccountnumber());
	}
	if(request.getIfsccode()!=null) {
		employee.setIfsccode(request.getIfsccode());
	}

	}

	@Override
	public ApplicationResponse<Employee> deleteById(Long id) {
		
		try {
			// An employee without a linked user is deleted all the same.
			userDao.deleteByEmployeeid(id);
			// Runs after the linked user rows are removed, and a success carries no data.
			employeeDao.deleteById(id);
			return ApplicationResponse.success("Employee id is deleted successfully", null);
		}
		catch(Exception e) {
			return ApplicationResponse.error("An error occurred while delete by Employee id"+e.getMessage());
		}
	}

}
