package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeMqMsgs;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeMqMsgs.
 */
@Transactional
public class MobeeMqMsgsHome extends MobeeHomeSupport<MobeeMqMsgs> {

	public MobeeMqMsgsHome() {
		super(MobeeMqMsgs.class);
	}
}
