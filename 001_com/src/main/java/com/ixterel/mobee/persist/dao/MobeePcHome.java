package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeePc;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeePc.
 */
@Transactional
public class MobeePcHome extends MobeeHomeSupport<MobeePc> {

	public MobeePcHome() {
		super(MobeePc.class);
	}
}
