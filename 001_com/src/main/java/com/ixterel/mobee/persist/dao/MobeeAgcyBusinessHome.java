/*
 * A transactional JPA Home for MobeeAgcyBusiness entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgcyBusiness;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgcyBusiness.
 */
@Transactional
public class MobeeAgcyBusinessHome extends MobeeHomeSupport<MobeeAgcyBusiness> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeAgcyBusinessHome() {
		super(MobeeAgcyBusiness.class);
	}
}
