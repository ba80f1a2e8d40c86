/*
 * A transactional JPA Home for MobeeChamaTrRequests entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeChamaTrRequests.
 */
@Transactional
public class MobeeChamaTrRequestsHome extends MobeeHomeSupport<MobeeChamaTrRequests> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeChamaTrRequestsHome() {
		super(MobeeChamaTrRequests.class);
	}
}
