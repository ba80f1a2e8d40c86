/*
 * A transactional JPA Home for MobeeChamaCustomer entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeChamaCustomer.
 */
@Transactional
public class MobeeChamaCustomerHome extends MobeeHomeSupport<MobeeChamaCustomer> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeChamaCustomerHome() {
		super(MobeeChamaCustomer.class);
	}
}
