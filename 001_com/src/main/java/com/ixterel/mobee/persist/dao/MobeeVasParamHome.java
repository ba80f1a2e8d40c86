package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeVasParam;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeVasParam.
 */
@Transactional
public class MobeeVasParamHome extends MobeeHomeSupport<MobeeVasParam> {

	public MobeeVasParamHome() {
		super(MobeeVasParam.class);
	}
}
