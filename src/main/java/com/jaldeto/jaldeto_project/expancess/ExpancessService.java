/*
 * Contract for the expense operations that ExpancessController calls. Every method wraps its
 * outcome in ApplicationResponse: create, list, update and delete carry entity types, while fetch
 * by id carries an ExpancessDto.
 */
package com.jaldeto.jaldeto_project.expancess;

import com.jaldeto.jaldeto_project.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ExpancessService {
	public ApplicationResponse<Expancess> createExpancess(ExpancessDto request);

	public ApplicationResponse<List<Expancess>> findAll();

	public ApplicationResponse<ExpancessDto> findByExpancessId(Long id);

	public ApplicationResponse<Expancess> updateByExpancessId(Long id, ExpancessDto request);

	public ApplicationResponse<Expancess> deleteById(Long id);
}
