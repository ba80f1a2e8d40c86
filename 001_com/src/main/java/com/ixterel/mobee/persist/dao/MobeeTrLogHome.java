package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeTrLog;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeTrLog.
 */
@Transactional
public class MobeeTrLogHome extends MobeeHomeSupport<MobeeTrLog> {

	public MobeeTrLogHome() {
		super(MobeeTrLog.class);
	}
}
