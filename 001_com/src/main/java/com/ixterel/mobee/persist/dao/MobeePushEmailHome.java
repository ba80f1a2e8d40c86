package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeePushEmail;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeePushEmail.
 */
@Transactional
public class MobeePushEmailHome extends MobeeHomeSupport<MobeePushEmail> {

	public MobeePushEmailHome() {
		super(MobeePushEmail.class);
	}
}
