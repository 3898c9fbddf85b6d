/*
 * Manages clients through ClientDao and keeps each client paired with a login User. Creation
 * validates the request and rejects an email or contact number already held by any client or user.
 * It then saves the client, adds a CLIENT-role user with a random BCrypt-hashed password linked by
 * client id, and emails the plain password, all in one transaction. Updates copy only the non-null
 * request fields onto the stored entity, and deletion removes the linked users before the client.
 * Each public method catches its own exceptions and answers with an ApplicationResponse error.
 */
package com.jaldeto.jaldeto_project.client;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;
import com.jaldeto.jaldeto_project.security.JwtService;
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

@Service
@RequiredArgsConstructor
public class ClientServiceImpl implements  ClientService{
    /**
     * Field-injected, unlike the final fields below, which Lombok's generated constructor fills.
     */
    @Autowired
    private ClientDao clientDao;
    private final UserRepository userRepository;
    private final JwtService jwtService;
    private final ClientValidation clientValidation;
    private final UserDao userDao;
    private final JavaSendApi javaSendApi;

    @Override
    @Transactional
    public ApplicationResponse<Client> createClient(ClientDto request) {
        try {
            // Throws ValidationException on the first broken rule; the catch below turns it into
            // an error response and marks the transaction for rollback.
            clientValidation.validationRequest(request);
            //Existing check
            Optional<Client> optional=clientDao.findByEmail(request.getEmail());
            // All four duplicate checks run before any write, so a rejected request changes
            // nothing; client email and contact number are checked first, then the user table.
            if(optional.isPresent()){
                return ApplicationResponse.error(request.getEmail()+"=This email id is already present");
            }
            Optional<Client> clientOptional=clientDao.findByContactnumber(request.getContactnumber());
            if(clientOptional.isPresent()){
                return ApplicationResponse.error(request.getContactnumber()+"=This contact number is already present");
            }
            Optional<User> userEmail=userDao.findByEmail(request.getEmail());
            if(userEmail.isPresent()){
                return ApplicationResponse.error(request.getEmail()+"=This email id is already present in user table");
            }
            // Validation has already ensured ten digits, so parseLong cannot fail here, and the
            // largest value, 9999999999, fits in a long; leading zeros are dropped, so
            // "0123456789" is looked up as 123456789.
            Optional<User> userMobile=userDao.findByMobile(Long.parseLong(request.getContactnumber()));
            if(userMobile.isPresent()){
                return ApplicationResponse.error(request.getContactnumber()+"=This contact number is already present in user table");
            }
            //Map request to entity
            Client client=mapRequestToEntity(request);
            // The client is saved first because its generated id is needed as the user's clientid.
            Client model=clientDao.createClient(client);
            //Password generate
            String rawPassword  = generateRandomPassword(10);
            // Hash the password using BCrypt
            PasswordEncoder encoder = new BCryptPasswordEncoder();
            // BCrypt salts each hash, so encoding the same password twice gives different strings.
            String hashedPassword = encoder.encode(rawPassword);
            User user=new User();
            user.setEmail(model.getEmail());
            user.setClientid(model.getId());
            user.setPassword(hashedPassword);
            // Stored with the same leading-zero loss as the lookup above, so later duplicate
            // checks compare like with like.
            user.setMobile(Long.parseLong(model.getContactnumber()));
            // The user's first name comes from the contact person, not from the client name.
            user.setFirstname(model.getContactperson());
            user.setRole(Role.CLIENT);
            user.setStatus(true);
            userRepository.save(user);
            //Mail service

            String toMail = model.getEmail();
            String subject = "Welcome to Brightway !";
            // The client name is HTML-escaped; a null name is concatenated as the text "null".
            String body = "<html>" +
                    "<body style='font-family: Arial, sans-serif; font-size: 14px; color: #333;'>" +
                    "<p>Dear " + (model.getName() == null ? null : HtmlUtils.htmlEscape(model.getName())) + ",</p>" +
                    "<p>Your account has been <strong>successfully created</strong>. Below are your login credentials:</p>" +
                    "<table style='border-collapse: collapse; width: 100%; max-width: 400px;'>" +
                    "  <tr>" +
                    "    <td style='padding: 8px; border: 1px solid #ddd; background-color: #f4f4f4;'><strong>Login ID:</strong></td>" +
                    "    <td style='padding: 8px; border: 1px solid #ddd;'>" + model.getEmail() + "</td>" +
                    "  </tr>" +
                    "  <tr>" +
                    "    <td style='padding: 8px; border: 1px solid #ddd; background-color: #f4f4f4;'><strong>Password:</strong></td>" +
                    "    <td style='padding: 8px; border: 1px solid #ddd;'>" + rawPassword + "</td>" +
                    "  </tr>" +
                    "</table>" +
                    "<p><strong>Please keep this information secure</strong> and do not share it with anyone.</p>" +
                    "<p>If you have any questions or need assistance, feel free to contact our support team.</p>" +
                    "<p>Best regards,</p>" +
                    "<p><strong>The Brightway Team</strong></p>" +
                    "<p><a href='mailto:noreply@mailer.example'>noreply@mailer.example</a></p>" +
                    "<p><a href='https://brightway.example' target='_blank'>brightway.example</a></p>" +
                    "</body>" +
                    "</html>";
            // Sent after both saves and inside the transaction, so a throw here reaches the catch
            // below and undoes the client and the user as well.
            javaSendApi.sendMailWithAttachment(toMail, body, subject);

            //Success message
                return ApplicationResponse.success("Client created successfully. Check email for login credentials.", model);

        } catch (Exception e) {
            // nothing of a failed save stays: neither the client nor its login
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // currentTransactionStatus needs the transaction that @Transactional opened; because
            // the method returns normally instead of rethrowing, rollback must be requested
            // explicitly.
            return ApplicationResponse.error("An error occurred while saving client: " + e.getMessage());
        }
    }
    /**
     * Each character is drawn independently and uniformly with SecureRandom, so repeats are
     * possible; length 10 gives 74^10 possible passwords.
     */
    private String generateRandomPassword(int length) {

        // 26 upper-case letters, 26 lower-case letters, 10 digits and 12 symbols make 74 choices
        // per position.
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()-_";
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            password.append(characters.charAt(random.nextInt(characters.length())));
        }

        return password.toString();
    }

    /**
     * The request id is not copied, and status is always set to true for a new client whatever the
     * request says.
     */
    private Client mapRequestToEntity(ClientDto request) {
        // Map ClientDto to Client entity
        return Client.builder()
                .name(request.getName())
                .address(request.getAddress())
                .companyname(request.getCompanyname())
                .contactnumber(request.getContactnumber())
                .contactperson(request.getContactperson())
                .creditlimit(request.getCreditlimit())
                .creditperiod(request.getCreditperiod())
                .days(request.getDays())
                .email(request.getEmail())
                .gstno(request.getGstno())
                .type(request.getType())
                .unlimited(request.getUnlimited())
                .status(true)
                .build();
    }

    /**
     * No paging is applied; every stored client is loaded in one call.
     */
    @Override
    public ApplicationResponse<List<Client>> findAll() {
        try
        {
            List<Client> clients=clientDao.findAll();
            // An empty table is reported as an error rather than as a success with an empty list.
            if(clients.isEmpty()){
                return ApplicationResponse.error("Client is not found");
            }
            return ApplicationResponse.success("successfully find all client",clients);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all client" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<ClientDto> findByClientId(Long id) {
        try
        {
            // An unknown id produces an error response, not an exception.
            Optional<Client> optional =clientDao.findByClientId(id);
            if(optional.isPresent()){
                ClientDto clientDto=mapEntityToDto(optional.get());
                return ApplicationResponse.success("successfully find client id",clientDto);
            }
            return ApplicationResponse.error("client id is not found");
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by client id" + e.getMessage());
        }
    }
    /**
     * Unlike the create mapping, this one copies id and the stored status into the returned DTO.
     */
    private ClientDto mapEntityToDto(Client client) {
        // Map Client entity to ClientDto
        return ClientDto.builder()
                .id(client.getId())
                .name(client.getName())
                .address(client.getAddress())
                .companyname(client.getCompanyname())
                .contactnumber(client.getContactnumber())
                .contactperson(client.getContactperson())
                .creditlimit(client.getCreditlimit())
                .creditperiod(client.getCreditperiod())
                .days(client.getDays())
                .email(client.getEmail())
                .gstno(client.getGstno())
                .type(client.getType())
                .unlimited(client.getUnlimited())
                .status(client.getStatus())
                .build();
    }

    @Override
    public ApplicationResponse<Client> updateByClientId(Long id, ClientDto request) {
        try
        {
            Optional<Client> optional =clientDao.findByClientId(id);
            // An unknown id makes get() throw NoSuchElementException, which the catch turns into
            // an error response.
            Client client=optional.get();
            if(request.getEmail() != null){
                Optional<Client> sameEmail = clientDao.findByEmail(request.getEmail());
                // A match on this client's own id is allowed, so a client that resubmits its
                // current email is not rejected; contact number is not rechecked here.
                if(sameEmail.isPresent() && !sameEmail.get().getId().equals(id)){
                    return ApplicationResponse.error(request.getEmail()+"=This email id is already present");
                }
            }
            // Mutates the loaded entity in place, and the DAO call then persists it.
            updateEntityFromRequest(client,request);
            Client clientList=clientDao.updateByClientId(client);
            return ApplicationResponse.success("update by client id",clientList);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by client id" + e.getMessage());
        }
    }
    // Update existing entity from request (null-check for only updating non-null values)
    private void updateEntityFromRequest(Client client, ClientDto request) {
        if (request.getAddress() != null) {
            client.setAddress(request.getAddress());
        }
        if (request.getName() != null) {
            client.setName(request.getName());
        }
        if (request.getCompanyname() != null) {
            client.setCompanyname(request.getCompanyname());
        }
        if (request.getContactnumber() != null) {
            client.setContactnumber(request.getContactnumber());
        }
        if (request.getContactperson() != null) {
            client.setContactperson(request.getContactperson());
        }
        if (request.getCreditlimit() != null) {
            client.setCreditlimit(request.getCreditlimit());
        }
        if (request.getCreditperiod() != null) {
            client.setCreditperiod(request.getCreditperiod());
        }
        if (request.getDays() != null) {
            client.setDays(request.getDays());
        }
        if (request.getEmail() != null) {
            client.setEmail(request.getEmail());
        }
        if (request.getGstno() != null) {
            client.setGstno(request.getGstno());
        }
        if (request.getType() != null) {
            client.setType(request.getType());
        }
        if (request.getUnlimited() != null) {
            client.setUnlimited(request.getUnlimited());
        }
        if (request.getStatus() != null) {
            client.setStatus(request.getStatus());
        }
    }

    @Override
    public ApplicationResponse<Client> deleteById(Long id) {
        try
        {
            // Users linked by clientid are removed first, so no login is left pointing at a
            // deleted client.
            userDao.deleteByClientid(id);
            clientDao.deleteById(id);
            return ApplicationResponse.success("client id is deleted successfully",null);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by client id" + e.getMessage());
        }
    }

}
