/*
 * A transactional JPA Home for MobeeCampaignLog entities. All persist, remove, merge and find work
 * is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeCampaignLog;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeCampaignLog.
 */
@Transactional
public class MobeeCampaignLogHome extends MobeeHomeSupport<MobeeCampaignLog> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeCampaignLogHome() {
		super(MobeeCampaignLog.class);
	}
}
