package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeePcDeleted;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeePcDeleted.
 */
@Transactional
public class MobeePcDeletedHome extends MobeeHomeSupport<MobeePcDeleted> {

	public MobeePcDeletedHome() {
		super(MobeePcDeleted.class);
	}
}
