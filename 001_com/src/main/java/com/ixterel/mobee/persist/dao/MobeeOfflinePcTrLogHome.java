/*
 * A transactional JPA Home for MobeeOfflinePcTrLog entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeOfflinePcTrLog;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeOfflinePcTrLog.
 */
@Transactional
public class MobeeOfflinePcTrLogHome extends MobeeHomeSupport<MobeeOfflinePcTrLog> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeOfflinePcTrLogHome() {
		super(MobeeOfflinePcTrLog.class);
	}
}
