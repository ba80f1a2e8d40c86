package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeePushSms;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeePushSms.
 */
@Transactional
public class MobeePushSmsHome extends MobeeHomeSupport<MobeePushSms> {

	public MobeePushSmsHome() {
		super(MobeePushSms.class);
	}
}
