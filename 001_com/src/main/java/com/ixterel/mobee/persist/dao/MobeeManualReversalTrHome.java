/*
 * A transactional JPA Home for MobeeManualReversalTr entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeManualReversalTr;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeManualReversalTr.
 */
@Transactional
public class MobeeManualReversalTrHome extends MobeeHomeSupport<MobeeManualReversalTr> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeManualReversalTrHome() {
		super(MobeeManualReversalTr.class);
	}
}
