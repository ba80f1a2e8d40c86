package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeLanguage;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeLanguage.
 */
@Transactional
public class MobeeLanguageHome extends MobeeHomeSupport<MobeeLanguage> {

	public MobeeLanguageHome() {
		super(MobeeLanguage.class);
	}
}
