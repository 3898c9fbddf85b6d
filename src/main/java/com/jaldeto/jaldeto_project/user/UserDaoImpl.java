package com.jaldeto.jaldeto_project.user;

import java.util.Optional;

import lombok.NoArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@NoArgsConstructor
public class UserDaoImpl implements UserDao {

    @Autowired
    private UserRepository userRepository;

    @Override
    public void save(User user) {
        userRepository.save(user);
    }

    @Override
    public Optional<User> findByEmail(String email) {
        return userRepository.findByEmail(email);
    }

    @Override
    public Optional<User> findByLoginCode(String loginCode) {
        return userRepository.findByLoginid(loginCode);
    }

    @Override
    public Optional<User> findByMobile(Long mobile) {
        return userRepository.findByMobile(mobile);
    }

    @Override
    public Optional<User> findById(Long id) {
        return userRepository.findById(id);
    }

    /**
     * Deletes the login linked to this employee, if there is one.
     */
    @Override
    public void deleteByEmployeeid(Long employeeid) {
        userRepository.findByEmployeeid(employeeid).ifPresent(userRepository::delete);
    }

    /**
     * Deletes the login linked to this client, if there is one.
     */
    @Override
    public void deleteByClientid(Long clientid) {
        userRepository.findByClientid(clientid).ifPresent(userRepository::delete);
    }
}
