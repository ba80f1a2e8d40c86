package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeInvite;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeInvite.
 */
@Transactional
public class MobeeInviteHome extends MobeeHomeSupport<MobeeInvite> {

	public MobeeInviteHome() {
		super(MobeeInvite.class);
	}
}
