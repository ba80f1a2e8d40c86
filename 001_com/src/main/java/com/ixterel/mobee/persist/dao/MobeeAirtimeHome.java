package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAirtime;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAirtime.
 */
@Transactional
public class MobeeAirtimeHome extends MobeeHomeSupport<MobeeAirtime> {

	public MobeeAirtimeHome() {
		super(MobeeAirtime.class);
	}
}
