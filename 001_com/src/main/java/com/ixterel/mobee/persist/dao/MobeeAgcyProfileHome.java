/*
 * A transactional JPA Home for MobeeAgcyProfile entities. All persist, remove, merge and find work
 * is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgcyProfile;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgcyProfile.
 */
@Transactional
public class MobeeAgcyProfileHome extends MobeeHomeSupport<MobeeAgcyProfile> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeAgcyProfileHome() {
		super(MobeeAgcyProfile.class);
	}
}
