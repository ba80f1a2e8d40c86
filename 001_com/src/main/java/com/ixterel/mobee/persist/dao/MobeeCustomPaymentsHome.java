/*
 * A transactional JPA Home for MobeeCustomPayments entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeCustomPayments;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeCustomPayments.
 */
@Transactional
public class MobeeCustomPaymentsHome extends MobeeHomeSupport<MobeeCustomPayments> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeCustomPaymentsHome() {
		super(MobeeCustomPayments.class);
	}
}
