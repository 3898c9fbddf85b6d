/*
 * Thin data-access layer that forwards each call to ExpancessRepository unchanged, adding no
 * checks or mapping of its own.
 */
package com.jaldeto.jaldeto_project.expancess;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ExpancessDao {

	@Autowired
	private ExpancessRepository expancessRepository;

	public Expancess createExpancess(Expancess expancess) {
		return expancessRepository.save(expancess);
	}

	public List<Expancess> findAll() {
		return expancessRepository.findAll();
	}

	public Optional<Expancess> findByExpancessId(Long id) {
		return expancessRepository.findById(id);
	}

	/**
	 * save inserts when the entity's id is null and otherwise merges into the stored row, so the
	 * caller must set the id for a real update.
	 */
	public Expancess updateByExpancessId(Expancess expancess) {
		return expancessRepository.save(expancess);
	}

	public void deleteById(Long id) {
		expancessRepository.deleteById(id);
	}

}
