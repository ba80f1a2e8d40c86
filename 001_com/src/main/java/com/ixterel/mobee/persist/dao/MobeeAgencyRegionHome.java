/*
 * A transactional JPA Home for MobeeAgencyRegion entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgencyRegion;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgencyRegion.
 */
@Transactional
public class MobeeAgencyRegionHome extends MobeeHomeSupport<MobeeAgencyRegion> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeAgencyRegionHome() {
		super(MobeeAgencyRegion.class);
	}
}
