/*
 * Spring Data repository giving CRUD operations on PaySlip rows keyed by a Long id.
 */
package com.jaldeto.jaldeto_project.paySlip;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PaySlipRepository extends JpaRepository<PaySlip, Long> {

}
