/*
 * Contract for client create, list, lookup, update and delete; lookup returns a ClientDto inside
 * ApplicationResponse, and the others return Client entities.
 */
package com.jaldeto.jaldeto_project.client;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ClientService {
    ApplicationResponse<List<Client>> findAll();

    ApplicationResponse<ClientDto> findByClientId(Long id);

    ApplicationResponse<Client> updateByClientId(Long id, ClientDto request);

    ApplicationResponse<Client> deleteById(Long id);

    ApplicationResponse<Client> createClient(ClientDto request);
}
