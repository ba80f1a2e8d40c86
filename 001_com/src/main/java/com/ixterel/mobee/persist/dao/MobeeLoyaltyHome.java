package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeLoyalty;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeLoyalty.
 */
@Transactional
public class MobeeLoyaltyHome extends MobeeHomeSupport<MobeeLoyalty> {

	public MobeeLoyaltyHome() {
		super(MobeeLoyalty.class);
	}
}
