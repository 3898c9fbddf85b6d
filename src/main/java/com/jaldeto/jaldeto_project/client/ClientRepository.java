/*
 * Spring Data repository for Client entities keyed by Long id, with finders derived from the email
 * and contact number fields.
 */
package com.jaldeto.jaldeto_project.client;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ClientRepository extends JpaRepository<Client,Long> {
    Optional<Client> findByEmail(String email);

    Optional<Client> findByContactnumber(String contactnumber);
}
