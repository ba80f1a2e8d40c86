/*
 * Binds the MobeeHomeSupport operations to MobeeTelcoPrefix by passing its class to the
 * superclass, with Spring's class-level @Transactional over its public methods.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeTelcoPrefix;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeTelcoPrefix.
 */
@Transactional
public class MobeeTelcoPrefixHome extends MobeeHomeSupport<MobeeTelcoPrefix> {

	public MobeeTelcoPrefixHome() {
		super(MobeeTelcoPrefix.class);
	}
}
