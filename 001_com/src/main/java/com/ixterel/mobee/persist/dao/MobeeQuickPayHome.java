package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeQuickPay;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeQuickPay.
 */
@Transactional
public class MobeeQuickPayHome extends MobeeHomeSupport<MobeeQuickPay> {

	public MobeeQuickPayHome() {
		super(MobeeQuickPay.class);
	}
}
