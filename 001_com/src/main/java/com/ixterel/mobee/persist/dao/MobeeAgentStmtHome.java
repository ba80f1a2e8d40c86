package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeAgentStmt;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeAgentStmt.
 */
@Transactional
public class MobeeAgentStmtHome extends MobeeHomeSupport<MobeeAgentStmt> {

	public MobeeAgentStmtHome() {
		super(MobeeAgentStmt.class);
	}
}
