/*
 * A transactional JPA Home for MobeeLinkedAccounts entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeLinkedAccounts.
 */
@Transactional
public class MobeeLinkedAccountsHome extends MobeeHomeSupport<MobeeLinkedAccounts> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeLinkedAccountsHome() {
		super(MobeeLinkedAccounts.class);
	}
}
