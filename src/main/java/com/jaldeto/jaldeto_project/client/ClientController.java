/*
 * Exposes client create, list, lookup, update and delete as JSON endpoints under /api/client. Each
 * endpoint is a thin wrapper that passes the request body or the id query parameter to
 * ClientService and returns that service's ApplicationResponse unchanged. Any exception that
 * escapes the service becomes an error response, whose message is a fixed prefix followed directly
 * by the exception text.
 */
package com.jaldeto.jaldeto_project.client;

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
@RequestMapping("/api/client")
public class ClientController {
    /**
     * Filled by Spring field injection with whichever ClientService bean exists, here
     * ClientServiceImpl.
     */
    @Autowired
    private ClientService clientService;

    @PostMapping("/save")
    public ApplicationResponse<Client> createClient(@RequestBody ClientDto request){
        try
        {
            return clientService.createClient(request);
        }catch (Exception e)
        {
            // No separator is inserted, so an exception message "boom" becomes "An error occurred
            // while create clientboom"; the other handlers build their messages the same way.
            return ApplicationResponse.error("An error occurred while create client"+e.getMessage());
        }
    }
    @GetMapping("/findall")
    public  ApplicationResponse<List<Client>> findAll(){
        try
        {
            return clientService.findAll();
        }catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while find all client"+e.getMessage());
        }
    }
    @GetMapping("/findbyid")
    public  ApplicationResponse<ClientDto> findByClientId(@RequestParam Long id){
        try
        {
            return clientService.findByClientId(id);
        }catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while fnid by client id"+e.getMessage());
        }
    }
    /**
     * Updates travel as a POST, with the client id in the query string and only the fields to
     * change in the body.
     */
    @PostMapping("/update")
    public  ApplicationResponse<Client> updateByClientId(@RequestParam Long id,@RequestBody ClientDto request){
        try
        {
            return clientService.updateByClientId(id,request);
        }catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while update by client id"+e.getMessage());
        }
    }
    /**
     * The success response carries no client data.
     */
    @DeleteMapping("/delete")
    public  ApplicationResponse<Client> deleteById(@RequestParam Long id){
        try
        {
            return  clientService.deleteById(id);
        }catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while delete by client id"+e.getMessage());
        }
    }
}
