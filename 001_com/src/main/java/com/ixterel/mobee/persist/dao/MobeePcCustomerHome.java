/*
 * A transactional JPA Home for MobeePcCustomer entities. All persist, remove, merge and find work
 * is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeePcCustomer;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeePcCustomer.
 */
@Transactional
public class MobeePcCustomerHome extends MobeeHomeSupport<MobeePcCustomer> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeePcCustomerHome() {
		super(MobeePcCustomer.class);
	}
}
