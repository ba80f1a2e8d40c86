package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeChannel;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeChannel.
 */
@Transactional
public class MobeeChannelHome extends MobeeHomeSupport<MobeeChannel> {

	public MobeeChannelHome() {
		super(MobeeChannel.class);
	}
}
