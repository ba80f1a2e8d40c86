/*
 * A transactional JPA Home for MobeeAgroProductMap entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgroProductMap;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgroProductMap.
 */
@Transactional
public class MobeeAgroProductMapHome extends MobeeHomeSupport<MobeeAgroProductMap> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeAgroProductMapHome() {
		super(MobeeAgroProductMap.class);
	}
}
