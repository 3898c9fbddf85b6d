/*
 * Thin data-access layer that forwards each call to TakeAttandanceRepository.
 */
package com.jaldeto.jaldeto_project.takeAttandance;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class TakeAttandanceDao {

    @Autowired
    private  TakeAttandanceRepository attandanceRepository;

    /**
     * save inserts a new row when the id is null, and the returned entity carries the generated
     * id.
     */
    public TakeAttandance createAttandance(TakeAttandance attandance) {
        return attandanceRepository.save(attandance);
    }

    /**
     * Returns an empty Optional when no row has this id.
     */
    public Optional<TakeAttandance> findByAttandanceId(Long id) {
        return attandanceRepository.findById(id);
    }

    public List<TakeAttandance> findAll() {
        return attandanceRepository.findAll();
    }

    /**
     * Makes the same save call as createAttandance, and with an existing id it updates that row.
     */
    public TakeAttandance updateById(TakeAttandance attandance) {
        return attandanceRepository.save(attandance);
    }

    public void deleteById(Long id) {
        attandanceRepository.deleteById(id);
    }
}
