/*
 * Contract for the account operations the controller calls. Every result is wrapped in
 * ApplicationResponse, and findByAccountId returns a DTO where the other operations return entity
 * types.
 */
package com.jaldeto.jaldeto_project.account;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface AccountService {
    
    ApplicationResponse<Account> createAccount(AccountDto request);

    ApplicationResponse<List<Account>> findAll();

    ApplicationResponse<AccountDto> findByAccountId(Long id);

    ApplicationResponse<Account> updateByAccountId(Long id, AccountDto request);

    ApplicationResponse<Account> deleteById(Long id);
}
