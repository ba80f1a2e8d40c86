/*
 * A transactional JPA Home for MobeeAdminTemplate entities. All persist, remove, merge and find
 * work is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAdminTemplate;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAdminTemplate.
 */
@Transactional
public class MobeeAdminTemplateHome extends MobeeHomeSupport<MobeeAdminTemplate> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeAdminTemplateHome() {
		super(MobeeAdminTemplate.class);
	}
}
