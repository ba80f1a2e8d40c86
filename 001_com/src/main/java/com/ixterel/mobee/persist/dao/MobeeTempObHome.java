package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeTempOb;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeTempOb.
 */
@Transactional
public class MobeeTempObHome extends MobeeHomeSupport<MobeeTempOb> {

	public MobeeTempObHome() {
		super(MobeeTempOb.class);
	}
}
