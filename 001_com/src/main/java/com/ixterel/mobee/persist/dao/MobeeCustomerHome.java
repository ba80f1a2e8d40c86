package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeCustomer;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeCustomer.
 */
@Transactional
public class MobeeCustomerHome extends MobeeHomeSupport<MobeeCustomer> {

	public MobeeCustomerHome() {
		super(MobeeCustomer.class);
	}
}
