/*
 * Looks up teller data for an institution through JPQL on the inherited entity manager: the stored
 * pin of a teller, and the pin log linked to a teller. Both methods turn any runtime failure into
 * a logged null.
 */
package com.ixterel.mobee.persist.dao;

import com.ixterel.mobee.persist.entity.MobeePinLog;
import com.ixterel.mobee.persist.entity.MobeeTeller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Home object for domain model class MobeeTeller.
 */
@Transactional
public class MobeeTellerHome extends MobeeHomeSupport<MobeeTeller> {
	private static final Log _log = LogFactory.getLog(MobeeTellerHome.class);

	public MobeeTellerHome() {
		super(MobeeTeller.class);
	}

	/**
	 * setMaxResults(1) keeps duplicate matches from throwing. No match throws NoResultException,
	 * which lands in the catch, so null means either not found or a failed query.
	 */
	public String getTellerPin(String tellerId, Long instId) {
		try {
			return getEntityManager().createQuery(
					"select t.pin from mobeeTeller t where t.tellerId=:tellerIdValue and t.mobeeInstitution.id=:instIdValue",
					String.class)
					.setParameter("tellerIdValue", tellerId)
					.setParameter("instIdValue", instId)
					.setMaxResults(1).getSingleResult();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getTellerPin: tellerId=" + tellerId + " instId=" + instId, re);
			return null;
		}
	}

	/**
	 * The id is the surrogate key, so at most one teller matches. The path t.mobeePinLog is an
	 * inner join, so a teller without a pin log also ends as null.
	 */
	public MobeePinLog getMobeeTellerPinLog(Long tellerSeqId) {
		try {
			return getEntityManager().createQuery(
					"select t.mobeePinLog from mobeeTeller t where t.id=:tellerSeqIdValue", MobeePinLog.class)
					.setParameter("tellerSeqIdValue", tellerSeqId).getSingleResult();
		} catch (RuntimeException re) {
			_log.error("No Result Exception getMobeeTellerPinLog: tellerSeqId=" + tellerSeqId, re);
			return null;
		}
	}
}
