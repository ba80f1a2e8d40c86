package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeUssdGw;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeUssdGw.
 */
@Transactional
public class MobeeUssdGwHome extends MobeeHomeSupport<MobeeUssdGw> {

	public MobeeUssdGwHome() {
		super(MobeeUssdGw.class);
	}
}
