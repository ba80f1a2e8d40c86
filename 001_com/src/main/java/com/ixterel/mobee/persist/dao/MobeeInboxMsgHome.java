package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeInboxMsg;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeInboxMsg.
 */
@Transactional
public class MobeeInboxMsgHome extends MobeeHomeSupport<MobeeInboxMsg> {

	public MobeeInboxMsgHome() {
		super(MobeeInboxMsg.class);
	}
}
