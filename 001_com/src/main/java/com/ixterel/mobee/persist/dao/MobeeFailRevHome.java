package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeFailRev;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeFailRev.
 */
@Transactional
public class MobeeFailRevHome extends MobeeHomeSupport<MobeeFailRev> {

	public MobeeFailRevHome() {
		super(MobeeFailRev.class);
	}
}
