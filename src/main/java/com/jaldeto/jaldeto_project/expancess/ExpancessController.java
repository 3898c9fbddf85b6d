/*
 * Exposes expense records over HTTP under /api/expense, with one endpoint each for create, list,
 * fetch by id, update and delete. Each endpoint passes its input straight to ExpancessService and
 * returns that service's ApplicationResponse. Each handler also catches any exception from the
 * service and returns ApplicationResponse.error instead, so the caller gets a response body rather
 * than a propagated error. Ids arrive as the query parameter id, and request bodies are JSON
 * mapped to ExpancessDto.
 */
package com.jaldeto.jaldeto_project.expancess;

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
@RequestMapping("/api/expense")
public class ExpancessController {

	@Autowired
	private ExpancessService expancessService;

	@PostMapping("/save")
	public ApplicationResponse<Expancess> createExpancess(@RequestBody ExpancessDto request) {
		try {
			return expancessService.createExpancess(request);
		} catch (Exception e) {
			// The exception message is appended directly after the fixed text, so the client sees
			// both in one string.
			return ApplicationResponse.error("An error occurred while create expancess" + e.getMessage());
		}
	}

	@GetMapping("/findall")
	public ApplicationResponse<List<Expancess>> findAll() {
		try {
			return expancessService.findAll();
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred find all expancess" + e.getMessage());
		}
	}

	@GetMapping("/findbyid")
	public ApplicationResponse<ExpancessDto> findByExpancessId(@RequestParam Long id) {
		try {
			return expancessService.findByExpancessId(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while find by expancess id" + e.getMessage());
		}
	}

	/**
	 * Update uses POST, taking the target id from the query string and the new values from the
	 * body.
	 */
	@PostMapping("/update")
	public ApplicationResponse<Expancess> updateByExpancessId(@RequestParam Long id,
			@RequestBody ExpancessDto request) {
		try {
			return expancessService.updateByExpancessId(id, request);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while update by Expancess id" + e.getMessage());
		}
	}

	@DeleteMapping("/delete")
	public ApplicationResponse<Expancess> deleteById(@RequestParam Long id) {
		try {
			return expancessService.deleteById(id);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while delete by Expancess id" + e.getMessage());
		}
	}

}
