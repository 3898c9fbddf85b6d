/*
 * REST endpoints under /api/takeattandance for creating, listing, reading, updating and deleting
 * attendance records. Each handler passes its input straight to TakeAttandanceService and returns
 * that result. Any exception thrown is caught and turned into ApplicationResponse.error, so
 * callers get an error body instead of a propagated exception.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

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
@RequestMapping("/api/takeattandance")
public class TakeAttandanceController {

    /**
     * Spring injects the TakeAttandanceService bean into this field.
     */
    @Autowired
    private TakeAttandanceService attandanceService;
    @PostMapping("/save")
    public ApplicationResponse<TakeAttandance> createAttandance(@RequestBody TakeAttandanceDto request) {
        try {
            return  attandanceService.createAttandance(request);
        }
        catch (Exception e)
        {
            // The exception message is appended with no separator, so a failure message "boom"
            // yields "An error occurred while create Attandanceboom".
            return ApplicationResponse.error("An error occurred while create Attandance" + e.getMessage());

        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<TakeAttandance>> findAll() {
        try {
            return  attandanceService.findAll();
        }
        catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred find all Attandance" + e.getMessage());

        }
    }

    /**
     * The id comes from the query string, as in GET /api/takeattandance/findbyid?id=5. Spring
     * rejects a missing or non-numeric id before this method runs, outside the try block.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<TakeAttandanceDto>  findByAttandanceId(@RequestParam Long id) {
        try {
            return attandanceService.findByAttandanceId(id);
        }
        catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while find by Attandance id" + e.getMessage());

        }
    }

    /**
     * Update uses POST, with the id in the query and the new field values in the JSON body.
     */
    @PostMapping("/update")
    public ApplicationResponse<TakeAttandance>  updateById(@RequestParam Long id, @RequestBody TakeAttandanceDto request) {
        try {
            return  attandanceService.updateById(id,request);
        }
        catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while update by Attandance id" + e.getMessage());

        }
    }

    @DeleteMapping("/delete")
    public ApplicationResponse<TakeAttandance>  deleteById(@RequestParam Long id) {
        try {
            return attandanceService.deleteById(id);
        }
        catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while delete by Attandance id" + e.getMessage());

        }
    }
}
