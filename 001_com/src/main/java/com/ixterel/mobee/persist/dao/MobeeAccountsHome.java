package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAccounts;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAccounts.
 */
@Transactional
public class MobeeAccountsHome extends MobeeHomeSupport<MobeeAccounts> {

	public MobeeAccountsHome() {
		super(MobeeAccounts.class);
	}
}
