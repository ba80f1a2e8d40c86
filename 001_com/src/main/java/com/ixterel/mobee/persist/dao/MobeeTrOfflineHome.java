package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeTrOffline;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeTrOffline.
 */
@Transactional
public class MobeeTrOfflineHome extends MobeeHomeSupport<MobeeTrOffline> {

	public MobeeTrOfflineHome() {
		super(MobeeTrOffline.class);
	}
}
