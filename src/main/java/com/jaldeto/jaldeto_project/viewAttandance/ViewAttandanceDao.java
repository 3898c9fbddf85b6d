/*
 * Thin data-access layer between the service and ViewAttandanceRepository, passing each call
 * straight through to Spring Data JPA.
 */
package com.jaldeto.jaldeto_project.viewAttandance;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@RequiredArgsConstructor
@Repository
public class ViewAttandanceDao {

    @Autowired
    private ViewAttandanceRepository attandanceRepository;

    /**
     * save inserts when the entity's id is null and otherwise merges into the existing row,
     * returning the persisted instance.
     */
    public ViewAttandance createAttandance(ViewAttandance attandance){
        return attandanceRepository.save(attandance);
    }
    public List<ViewAttandance> findAll(){
        return attandanceRepository.findAll();
    }
    /**
     * Returns an empty Optional when no row has this id.
     */
    public Optional<ViewAttandance> findByAttandanceId(Long id){
        return attandanceRepository.findById(id);
    }
    /**
     * Same save call as createAttandance, so it updates only when the entity's id is set.
     */
    public ViewAttandance updateById(ViewAttandance attandance){
        return attandanceRepository.save(attandance);
    }
    public void deleteById(Long id){
        attandanceRepository.deleteById(id);
    }
}
