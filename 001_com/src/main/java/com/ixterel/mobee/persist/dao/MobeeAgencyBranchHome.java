/*
 * A transactional JPA Home for MobeeAgencyBranch entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgencyBranch;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgencyBranch.
 */
@Transactional
public class MobeeAgencyBranchHome extends MobeeHomeSupport<MobeeAgencyBranch> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeAgencyBranchHome() {
		super(MobeeAgencyBranch.class);
	}
}
