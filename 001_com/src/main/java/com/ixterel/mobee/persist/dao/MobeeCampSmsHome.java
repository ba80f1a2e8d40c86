package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeCampSms;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeCampSms.
 */
@Transactional
public class MobeeCampSmsHome extends MobeeHomeSupport<MobeeCampSms> {

	public MobeeCampSmsHome() {
		super(MobeeCampSms.class);
	}
}
