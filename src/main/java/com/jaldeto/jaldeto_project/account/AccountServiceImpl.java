/*
 * Carries out the account operations behind the controller. Each method wraps its work in
 * try/catch and returns an ApplicationResponse success or error rather than throwing. Create and
 * update check email uniqueness and compare the two raw password fields before saving. The mapping
 * helpers encode passwords with the injected PasswordEncoder before they reach the entity, and
 * reads turn the entity back into an AccountDto.
 */
package com.jaldeto.jaldeto_project.account;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class AccountServiceImpl implements AccountService{
    
    @Autowired
    private AccountDao accountDao;

    private final PasswordEncoder encoder;
    private final AccountValidation accountValidation;

    @Override
    public ApplicationResponse<Account> createAccount(AccountDto request) {
        try {
            // Runs before any lookup; if it throws, the catch below turns that into an error
            // response.
            accountValidation.validationRequest(request);
            Optional<Account> optional = accountDao.findByEmail(request.getEmail());
            // A stored account with the same email rejects the request before any entity is built.
            if(optional.isPresent()){
                return ApplicationResponse.error(request.getEmail() + "=This email id is already present");
            }

            // Mapping happens before the password comparison, so both fields are already encoded
            // on the entity while the raw values on the request are compared below.
            Account account = mapRequestToEntity(request);

            // default image when none was uploaded
            if(request.getUpload() == null){
                account.setUpload("https://storage.example/images/16112024213328714.jpeg");
            }

            // Compares the raw request values, not the encoded ones; for example "abc" against
            // "abd" returns the mismatch error and nothing is saved.
            if(!request.getNewpassword().equals(request.getConfirmpassword())){
                return ApplicationResponse.error("Newpassword and confirm password do not match");
            }

           Account accounts = accountDao.createAccount(account);
           return ApplicationResponse.success("Account create successfully",accounts);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create account"+e.getMessage());
        }
    }

    /**
     * Builds a new entity without an id so the database can assign one, and runs both password
     * fields through encoder.encode so only their encoded forms are stored.
     */
    private Account mapRequestToEntity(AccountDto request) {
        return Account.builder()
        .companyname(request.getCompanyname())
        .contactnumber(request.getContactnumber())
        .email(request.getEmail())
        .name(request.getName())
        .newpassword(encoder.encode(request.getNewpassword()))
        .confirmpassword(encoder.encode(request.getConfirmpassword()))
        .upload(request.getUpload())
        .build();
    }

    @Override
    public ApplicationResponse<List<Account>> findAll() {
        try {
            List<Account> accounts = accountDao.findAll();
            return ApplicationResponse.success(" find all Account",accounts);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all account"+ e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<AccountDto> findByAccountId(Long id) {
        try {
            Optional<Account> optional = accountDao.findByAccountId(id);
            if(optional.isPresent()){
                AccountDto accountDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("Successfully find by account id", accountDto);
            }
            return ApplicationResponse.error("Account id is not found");

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by account id" + e.getMessage());
        }
    }

    /**
     * Copies every field, including the encoded passwords. These reach the DTO, but the WRITE_ONLY
     * setting keeps them out of the JSON answer.
     */
    private AccountDto mapEntityToDto(Account account) {
        return AccountDto.builder()
                .id(account.getId())
                .companyname(account.getCompanyname())
                .contactnumber(account.getContactnumber())
                .email(account.getEmail())
                .name(account.getName())
                .newpassword(account.getNewpassword())
                .confirmpassword(account.getConfirmpassword())
                .upload(account.getUpload())
                .build();
    }

    @Override
    public ApplicationResponse<Account> updateByAccountId(Long id, AccountDto request) {
        try {
            
            Optional<Account> optional = accountDao.findByAccountId(id);
            // There is no isPresent check here, so an unknown id makes get() throw
            // NoSuchElementException, and the catch turns that into an error response.
            Account account = optional.get();
            if(request.getEmail() != null){
                Optional<Account> sameEmail = accountDao.findByEmail(request.getEmail());
                // A match is only a conflict when it belongs to another account; account 7
                // resubmitting its own email passes, while an email already held by account 9 is
                // rejected.
                if(sameEmail.isPresent() && !sameEmail.get().getId().equals(id)){
                    return ApplicationResponse.error(request.getEmail() + "=This email id is already present");
                }
            }
            // Checked only when a new password is sent; sending newpassword without
            // confirmpassword fails, because equals(null) is false.
            if(request.getNewpassword() != null && !request.getNewpassword().equals(request.getConfirmpassword())){
                return ApplicationResponse.error("Newpassword and confirm password do not match");
            }
            updateEntityFromRequest(account,request);
            Account accounts = accountDao.updateByAccountId(account);
           return ApplicationResponse.success("Successfully update by account id",accounts);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by account id" + e.getMessage());
        }

       
    }

    /**
     * Partial update: each null request field leaves the stored value as it is, so a body with
     * only name set changes only the name. Password fields are encoded before they are stored.
     */
    private void updateEntityFromRequest(Account account, AccountDto request) {
        if (request.getCompanyname() != null) {
            account.setCompanyname(request.getCompanyname());
        }
        if (request.getContactnumber() != null) {
            account.setContactnumber(request.getContactnumber());
        }
        if (request.getName() != null) {
            account.setName(request.getName());
        }
        if (request.getEmail() != null) {
            account.setEmail(request.getEmail());
        }
        if (request.getNewpassword() != null) {
            account.setNewpassword(encoder.encode(request.getNewpassword()));
        }
        if (request.getConfirmpassword() != null) {
            account.setConfirmpassword(encoder.encode(request.getConfirmpassword()));
        }
        if (request.getUpload() != null) {
            account.setUpload(request.getUpload());
        }
        
    }

    @Override
    public ApplicationResponse<Account> deleteById(Long id) {
        try {
            accountDao.deleteById(id);
            return ApplicationResponse.success("Successfully delete by account id",null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by account id"+e.getMessage());
        }
        
    }

}
