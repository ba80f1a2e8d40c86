package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeTelco;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeTelco.
 */
@Transactional
public class MobeeTelcoHome extends MobeeHomeSupport<MobeeTelco> {

	public MobeeTelcoHome() {
		super(MobeeTelco.class);
	}
}
