/*
 * Binds the MobeeHomeSupport operations to MobeeTpBillerData by passing its class to the
 * superclass, with Spring's class-level @Transactional over its public methods.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeTpBillerData;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeTpBillerData.
 */
@Transactional
public class MobeeTpBillerDataHome extends MobeeHomeSupport<MobeeTpBillerData> {

	public MobeeTpBillerDataHome() {
		super(MobeeTpBillerData.class);
	}
}
