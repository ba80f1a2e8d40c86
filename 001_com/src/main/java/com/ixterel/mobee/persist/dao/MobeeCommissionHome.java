/*
 * A transactional JPA Home for MobeeCommission entities. All persist, remove, merge and find work
 * is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeCommission;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeCommission.
 */
@Transactional
public class MobeeCommissionHome extends MobeeHomeSupport<MobeeCommission> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeCommissionHome() {
		super(MobeeCommission.class);
	}
}
