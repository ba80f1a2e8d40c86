package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeEvalue;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeEvalue.
 */
@Transactional
public class MobeeEvalueHome extends MobeeHomeSupport<MobeeEvalue> {

	public MobeeEvalueHome() {
		super(MobeeEvalue.class);
	}
}
