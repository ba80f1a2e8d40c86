/*
 * A transactional JPA Home for MobeeOfflineTrLog entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeOfflineTrLog.
 */
@Transactional
public class MobeeOfflineTrLogHome extends MobeeHomeSupport<MobeeOfflineTrLog> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeOfflineTrLogHome() {
		super(MobeeOfflineTrLog.class);
	}
}
