package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgent;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgent.
 */
@Transactional
public class MobeeAgentHome extends MobeeHomeSupport<MobeeAgent> {

	public MobeeAgentHome() {
		super(MobeeAgent.class);
	}
}
