/*
 * Spring Data supplies save, find and delete methods for TakeAttandance, keyed by its Long id.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TakeAttandanceRepository extends JpaRepository<TakeAttandance,Long> {
}
