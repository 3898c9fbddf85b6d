/*
 * Persistence contract for users: single-user lookups return Optional, and deletion is keyed by
 * employee or client id rather than user id.
 */
package com.jaldeto.jaldeto_project.user;

import java.util.Optional;

public interface UserDao {

    void save(User user);

    Optional<User> findByEmail(String email);

    Optional<User> findByLoginCode(String loginCode);

    Optional<User> findByMobile(Long mobile);

    Optional<User> findById(Long id);

    void deleteByEmployeeid(Long employeeid);

    void deleteByClientid(Long clientid);

}
