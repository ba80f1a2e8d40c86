/*
 * A transactional JPA Home for MobeeOfflineAccounts entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeOfflineAccounts;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeOfflineAccounts.
 */
@Transactional
public class MobeeOfflineAccountsHome extends MobeeHomeSupport<MobeeOfflineAccounts> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeOfflineAccountsHome() {
		super(MobeeOfflineAccounts.class);
	}
}
