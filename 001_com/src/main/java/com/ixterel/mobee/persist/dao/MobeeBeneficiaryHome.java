/*
 * A transactional JPA Home for MobeeBeneficiary entities. All persist, remove, merge and find work
 * is inherited from MobeeHomeSupport.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeeBeneficiary;

import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeBeneficiary.
 */
@Transactional
public class MobeeBeneficiaryHome extends MobeeHomeSupport<MobeeBeneficiary> {

	/**
	 * Passes the entity class that findById looks up and that the log lines name.
	 */
	public MobeeBeneficiaryHome() {
		super(MobeeBeneficiary.class);
	}
}
