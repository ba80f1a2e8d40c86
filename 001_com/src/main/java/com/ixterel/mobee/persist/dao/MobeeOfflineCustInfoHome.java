/*
 * A transactional JPA Home for MobeeOfflineCustInfo entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeOfflineCustInfo;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeOfflineCustInfo.
 */
@Transactional
public class MobeeOfflineCustInfoHome extends MobeeHomeSupport<MobeeOfflineCustInfo> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeOfflineCustInfoHome() {
		super(MobeeOfflineCustInfo.class);
	}
}
