package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeCash;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeCash.
 */
@Transactional
public class MobeeCashHome extends MobeeHomeSupport<MobeeCash> {

	public MobeeCashHome() {
		super(MobeeCash.class);
	}
}
