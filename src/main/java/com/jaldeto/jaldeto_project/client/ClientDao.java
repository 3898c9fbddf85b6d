package com.jaldeto.jaldeto_project.client;

import java.util.List;
import java.util.Optional;

import lombok.NoArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@NoArgsConstructor
public class ClientDao {

    @Autowired
    private ClientRepository clientRepository;

    public Client createClient(Client client) {
        return clientRepository.save(client);
    }

    public List<Client> findAll() {
        return clientRepository.findAll();
    }

    public Optional<Client> findByClientId(Long id) {
        return clientRepository.findById(id);
    }

    public Client updateByClientId(Client client) {
        return clientRepository.save(client);
    }

    public void deleteById(Long id) {
        clientRepository.deleteById(id);
    }

    public Optional<Client> findByEmail(String email) {
        return clientRepository.findByEmail(email);
    }

    public Optional<Client> findByContactnumber(String contactnumber) {
        return clientRepository.findByContactnumber(contactnumber);
    }
}
