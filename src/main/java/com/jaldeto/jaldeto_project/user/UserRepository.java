/*
 * Spring Data JPA repository for User with Long ids; the finders are derived from their method
 * names and return an empty Optional when no row matches.
 */
package com.jaldeto.jaldeto_project.user;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, Long> {

    Optional<User> findByEmail(String email);

    Optional<User> findByMobile(Long mobile);

    Optional<User> findByLoginid(String loginid);

    Optional<User> findByEmployeeid(Long employeeid);

    Optional<User> findByClientid(Long clientid);

}
