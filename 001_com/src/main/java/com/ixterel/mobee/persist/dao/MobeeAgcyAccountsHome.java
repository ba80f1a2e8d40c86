/*
 * A transactional JPA Home for MobeeAgcyAccounts entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgcyAccounts;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgcyAccounts.
 */
@Transactional
public class MobeeAgcyAccountsHome extends MobeeHomeSupport<MobeeAgcyAccounts> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeAgcyAccountsHome() {
		super(MobeeAgcyAccounts.class);
	}
}
