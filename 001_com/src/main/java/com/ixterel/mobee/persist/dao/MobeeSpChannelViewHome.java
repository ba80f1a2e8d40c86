/*
 * Binds the MobeeHomeSupport operations to MobeeSpChannelView by passing its class to the
 * superclass, with Spring's class-level @Transactional over its public methods.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeSpChannelView;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeSpChannelView.
 */
@Transactional
public class MobeeSpChannelViewHome extends MobeeHomeSupport<MobeeSpChannelView> {

	public MobeeSpChannelViewHome() {
		super(MobeeSpChannelView.class);
	}
}
