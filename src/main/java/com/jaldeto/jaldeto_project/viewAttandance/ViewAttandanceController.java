/*
 * Exposes attendance records over HTTP under /api/viewattandance, with save, list, fetch, update
 * and delete endpoints that each hand straight to ViewAttandanceService. Each handler wraps its
 * service call in a try/catch, so an exception thrown by the service reaches the client as an
 * ApplicationResponse error carrying the exception message instead of a Spring error response.
 * Fetch, update and delete take the record id as a query parameter.
 */
package com.jaldeto.jaldeto_project.viewAttandance;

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
@RequestMapping("/api/viewattandance")
public class ViewAttandanceController {

    @Autowired
    private ViewAttandanceService attandanceService;

    /**
     * The JSON body binds to ViewAttandanceDto, while the response is typed to carry the entity.
     */
    @PostMapping("/save")
    public ApplicationResponse<ViewAttandance> createAttandance(@RequestBody ViewAttandanceDto request){
        try{
            return attandanceService.createAttandance(request);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while create Attandance" + e.getMessage());
        }
    }
    @GetMapping("/findall")
    public ApplicationResponse<List<ViewAttandance>> findAll (){
        try {
            return attandanceService.findAll();
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred find all Attandance" + e.getMessage());
        }
    }
    /**
     * A missing or non-numeric id fails request binding before this method runs, so that failure
     * never reaches the catch block and is not wrapped in an ApplicationResponse. Unlike the other
     * handlers, the result is typed as the DTO.
     */
    @GetMapping("/findbyid")
    public  ApplicationResponse<ViewAttandanceDto> findByAttandanceId(@RequestParam Long id){
        try{
            return attandanceService.findByAttandanceId(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by Attandance id" + e.getMessage());

        }
    }
    /**
     * Update is mapped to POST; the id query parameter selects the record and the body carries the
     * new values.
     */
    @PostMapping("/update")
    public ApplicationResponse<ViewAttandance> updateById (@RequestParam Long id, @RequestBody ViewAttandanceDto request){
        try{
            return attandanceService.updateById(id,request);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while update by Attandance id" + e.getMessage());

        }
    }

    @DeleteMapping("/delete")
    public ApplicationResponse<ViewAttandance> deleteById (@RequestParam Long id){
        try{
            return attandanceService.deleteById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while delete by Attandance id" + e.getMessage());

        }
    }


}
