/*
 * Spring Data JPA repository that supplies generated CRUD queries for Expancess, keyed by a Long
 * id.
 */
package com.jaldeto.jaldeto_project.expancess;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ExpancessRepository extends JpaRepository<Expancess, Long> {

}
