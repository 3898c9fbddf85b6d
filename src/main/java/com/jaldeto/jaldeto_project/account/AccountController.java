/*
 * Exposes the account operations as REST endpoints under /api/account. Each handler passes its
 * arguments straight to AccountService and returns the service's ApplicationResponse as the body.
 * Every handler also catches any exception and returns an error response whose text is a fixed
 * prefix followed directly by the exception message, with no separator in between.
 */
package com.jaldeto.jaldeto_project.account;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/account")
public class AccountController {
    @Autowired
    private AccountService accountService;
    

    /**
     * The JSON body binds to AccountDto, so the password fields can be sent here but are never
     * written back in the answer.
     */
    @PostMapping(value = "/save")
    public ApplicationResponse<Account> createAccount(@RequestBody AccountDto request){
        try {
            return accountService.createAccount(request);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create account" + e.getMessage());
        }
    }

    @GetMapping(value = "/findall")
    public ApplicationResponse<List<Account>> findAll(){
        try {
            return accountService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred find all Account" + e.getMessage());
        }
    }

    /**
     * Reads id from the query string, as in /api/account/findbyid?id=3, and answers with an
     * AccountDto rather than the entity.
     */
    @GetMapping(value = "/findbyid")
    public ApplicationResponse<AccountDto> findByAccountId(@RequestParam Long id){
        try {
            return accountService.findByAccountId(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Account id" + e.getMessage());
        }
    }

    /**
     * Update uses POST with the id in the query string and the changed fields in the body. Fields
     * left null in the body keep their stored values.
     */
    @PostMapping(value = "/update")
    public ApplicationResponse<Account> updateByAccountId(@RequestParam Long id,@RequestBody AccountDto request){
        try {
            return accountService.updateByAccountId(id,request);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Account id"+ e.getMessage());
        }
    }

    /**
     * On success the response carries no payload, so its data is null.
     */
    @DeleteMapping(value = "/delete")
    public ApplicationResponse<Account> deleteById(@RequestParam Long id){
        try {
            return accountService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Account id"+e.getMessage());
        }
    }
}
