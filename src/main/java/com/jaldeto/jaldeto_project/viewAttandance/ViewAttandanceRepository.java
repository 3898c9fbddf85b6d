/*
 * Spring Data JPA repository for ViewAttandance keyed by Long; Spring generates its CRUD
 * implementation.
 */
package com.jaldeto.jaldeto_project.viewAttandance;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ViewAttandanceRepository extends JpaRepository<ViewAttandance,Long> {
}
