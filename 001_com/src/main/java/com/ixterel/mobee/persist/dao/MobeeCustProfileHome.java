/*
 * A transactional JPA Home for MobeeCustProfile entities. All persist, remove, merge and find work
 * is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeCustProfile;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeCustProfile.
 */
@Transactional
public class MobeeCustProfileHome extends MobeeHomeSupport<MobeeCustProfile> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeCustProfileHome() {
		super(MobeeCustProfile.class);
	}
}
