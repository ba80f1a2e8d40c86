package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgency;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgency.
 */
@Transactional
public class MobeeAgencyHome extends MobeeHomeSupport<MobeeAgency> {

	public MobeeAgencyHome() {
		super(MobeeAgency.class);
	}
}
