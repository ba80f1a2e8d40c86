package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeMtsTrLog;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeMtsTrLog.
 */
@Transactional
public class MobeeMtsTrLogHome extends MobeeHomeSupport<MobeeMtsTrLog> {

	public MobeeMtsTrLogHome() {
		super(MobeeMtsTrLog.class);
	}
}
