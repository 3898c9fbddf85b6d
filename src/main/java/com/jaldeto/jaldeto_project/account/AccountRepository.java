/*
 * Spring Data JPA repository for Account rows. findByEmail is a derived query that returns an
 * empty Optional when no row has that email.
 */
package com.jaldeto.jaldeto_project.account;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountRepository extends JpaRepository<Account, Long>{

    Optional<Account> findByEmail(String email);
    
}
