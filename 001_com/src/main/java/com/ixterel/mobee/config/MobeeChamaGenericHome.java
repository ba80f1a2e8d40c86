/*
 * Data access for chama groups, their member links, transaction requests, officials and active
 * bank list entries, run through a container-injected JPA EntityManager. Each method builds a
 * named or inline JPQL query, binds its parameters and returns the result. Most methods catch
 * their own failure, log it and return null (or false), so callers must check for null rather than
 * catch exceptions. lockPendingReq is the exception: it marks a request locked, saves it through
 * the home obtained from AppBeanFactory and rethrows on failure.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeChama;
import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;
import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeKbaList;

import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * Class-level transactions mean every public method runs inside a Spring transaction, which the
 * bulk delete in removeChamaCustomerById needs before executeUpdate can run.
 */
@Transactional
public class MobeeChamaGenericHome {

	private static final Log _log = LogFactory.getLog(MobeeChamaGenericHome.class);

	/**
	 * Injected by the JPA container; all queries below go through this one shared manager.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Both the statusVal and chamaCustStatus parameters get the ACTIVATED value. A runtime failure
	 * yields null, not an empty collection, so callers have to tell the two apart.
	 */
	public Collection<MobeeChama> getAllRegisteredChamasByCustId(Long customerId, Long instId) {
		try {
			Query query = entityManager.createNamedQuery("MobeeChama.getAllActiveChamasByCustIdAndInstId")
					.setParameter("custIdVal", customerId).setParameter("instIdValue", instId)
					.setParameter("statusVal", Constants.Global.ACTIVATED.getValue())
					.setParameter("chamaCustStatus", Constants.Global.ACTIVATED.getValue());
			return query.getResultList();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getAllRegisteredChamas: customerId:" + customerId + " instId:" + instId);
			_log.error(re);
			return null;
		}
	}

	/**
	 * Same binding as getAllRegisteredChamasByCustId plus officialVal fixed to true; returns null
	 * on a runtime failure.
	 */
	public Collection<MobeeChama> getOfficialChamasByCustId(Long customerId, Long instId) {
		try {
			Query query = entityManager.createNamedQuery("MobeeChama.getAllOfficialChamasByCustIdAndInstId")
					.setParameter("custIdVal", customerId).setParameter("officialVal", true)
					.setParameter("instIdValue", instId).setParameter("statusVal", Constants.Global.ACTIVATED.getValue())
					.setParameter("chamaCustStatus", Constants.Global.ACTIVATED.getValue());
			return query.getResultList();
		} catch (RuntimeException re) {
			_log.error("RUNTIME Exception getOfficialChamasByCustId: customerId:" + customerId + " instId:" + instId);
			_log.error(re);
			return null;
		}
	}

	/**
	 * getSingleResult throws when no row or several rows match. Both cases are caught and logged
	 * without the exception, so "not found" and "duplicate" both come back as null.
	 */
	@SuppressWarnings("unchecked")
	public MobeeChama getMobeeChamaByChamaIdAndInstId(String chamaId, Long instId) {
		try {
			Query query = entityManager.createNamedQuery("MobeeChama.getChamaByChamaIdAndInstId")
					.setParameter("chamaIdVal", chamaId).setParameter("instIdValue", instId);
			return ((MobeeChama) query.getSingleResult());
		} catch (Exception e) {
			_log.error("Error on loading chama :" + chamaId);
		}
		return null;
	}

	/**
	 * The Long ids are bound straight to the mobeeCustomer and mobeeChama relation paths. If no
	 * active link or more than one active link exists, the caught exception turns into a null
	 * return.
	 */
	public MobeeChamaCustomer getChamaCustExistByCustAndChamaId(Long custId, Long chamaId) {
		MobeeChamaCustomer _chamaCustomer = null;
		try {
			Query query = entityManager
					.createQuery(
							"from mobeeChamaCustomer where mobeeCustomer in(:custIdVal) and mobeeChama in (:chamaIdVal) and status in (:statusVal)")
					.setParameter("custIdVal", custId).setParameter("chamaIdVal", chamaId)
					.setParameter("statusVal", Constants.Global.ACTIVATED.getValue());
			_chamaCustomer = (MobeeChamaCustomer) query.getSingleResult();
		} catch (Exception e) {
			_log.error("Error on loading chama by cust id :" + chamaId + "/" + custId);
		}
		return _chamaCustomer;
	}

	/**
	 * True only when at least one REQUESTED row exists for this chama, customer and the action's
	 * service code. Any query failure also yields false, so an error reads as "no pending
	 * request".
	 */
	@SuppressWarnings("unchecked")
	public boolean isChamaRequestActiveByChamaAndAction(String chamaId, String custId, Constants.ChamaAction chamaAction) {
		Collection<MobeeChamaTrRequests> listChama = null;
		boolean hasLoanRequest = false;
		try {
			Query query = entityManager
					.createQuery(
							"from mobeeChamaTrRequests where chamaId in (:chamaIdVal) and custId in (:custIdVal) and trStatus in (:trStatusVal)  and trService in (:trServiceVal)")
					.setParameter("custIdVal", custId).setParameter("chamaIdVal", chamaId)
					.setParameter("trServiceVal", chamaAction.getAction())
					.setParameter("trStatusVal", Constants.ChamaReqStatus.REQUESTED.getStatus());
			listChama = query.getResultList();
			if (listChama != null && !listChama.isEmpty()) {
				hasLoanRequest = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Error on loading chama :" + chamaId);
		}
		return hasLoanRequest;
	}

	/**
	 * Returns just the chamaName column, or null when no chama or more than one chama matches this
	 * id and institution.
	 */
	public String getChamaNameByInstAndChamaIds(Long instId, String chamaId) {

		String chamaName = null;
		try {
			Query query = entityManager
					.createQuery(
							"select mc.chamaName from mobeeChama mc where mc.chamaId=:chamaIdVal and mc.instId=:instIdVal")
					.setParameter("instIdVal", instId).setParameter("chamaIdVal", chamaId);
			chamaName = (String) query.getSingleResult();

		} catch (Exception e) {
			_log.error("Error on loading chamaName+getChamaNameByInstAndChamaIds :" + chamaId);
			_log.error(e);
		}
		return chamaName;
	}

	/**
	 * Lists REQUESTED requests the caller may act on, leaving out any the caller raised, initiated
	 * or initiated as an official. Each NOT IN is paired with IS NULL because NOT IN against a
	 * NULL column is unknown in SQL and would drop the row. Example: for caller "Y", a row with
	 * custId null and initiatedBy "X" is kept, but a row whose initiatedOfficial is "Y" is
	 * dropped.
	 */
	@SuppressWarnings("unchecked")
	public Collection<MobeeChamaTrRequests> getChamaReqForApprovalsByChamaAndAction(String chamaId, String action,
			String custId, Long instId) {
		Collection<MobeeChamaTrRequests> reqList = null;
		try {
			Query query = entityManager
					.createQuery(
							"from mobeeChamaTrRequests where chamaId=:chamaIdValue " + " and trStatus in (:statusVal)"
									+ " and trService in (:trServiceVal) and instId=:instIdVal"
									+ " and (custId NOT in (:custIdVal) OR custId is NULL)"
									+ " and (initiatedOfficial NOT in (:initOfficialVal) OR initiatedOfficial is NULL)"
									+ " and (initiatedBy NOT in (:intiatedVal) OR initiatedBy is NULL)")
					.setParameter("chamaIdValue", chamaId)
					.setParameter("statusVal", Constants.ChamaReqStatus.REQUESTED.getStatus())
					.setParameter("trServiceVal", action).setParameter("instIdVal", instId)
					.setParameter("custIdVal", custId).setParameter("initOfficialVal", custId)
					.setParameter("intiatedVal", custId);
			reqList = query.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Error on getChamaReqForApprovalsByChamaAndAction  :" + chamaId);
		}
		return reqList;
	}

	/**
	 * Matches the reference number with IN on a single value. No match or duplicate matches give
	 * null.
	 */
	public MobeeChamaTrRequests getChamaReqDetailsByTransRefNum(String trNum, String chamaId, Long instId) {

		MobeeChamaTrRequests chamaReqDetails = null;
		try {
			Query query = entityManager
					.createQuery(
							"from mobeeChamaTrRequests where chamaId=:chamaIdValue  and instId=:instIdVal and trRefNumber  in (:trRefNumberVal)")
					.setParameter("chamaIdValue", chamaId).setParameter("trRefNumberVal", trNum)
					.setParameter("instIdVal", instId);
			chamaReqDetails = (MobeeChamaTrRequests) query.getSingleResult();

		} catch (Exception e) {
			_log.error("Error on getChamaReqDetailsByTransRefNum  :" + chamaId);
		}
		return chamaReqDetails;
	}

	/**
	 * synchronized only serialises calls on this instance within one JVM. The status is set to
	 * LOCK and stamped before the merge. The exception is rethrown so the caller sees the failure,
	 * unlike the other methods here.
	 */
	public synchronized void lockPendingReq(ApplicationBean appBean, MobeeChamaTrRequests chamaTr) {
		try {
			chamaTr.setTrStatus(Constants.ChamaReqStatus.LOCK.getStatus());
			chamaTr.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
			AppBeanFactory.getMobeeChamaTrRequestsHome().merge(chamaTr);
		} catch (Exception e) {
			_log.info("Unable to Lock Transaction");
			throw e;
		}
	}

	/**
	 * The string chamaId is turned into the internal chama id through a subquery. Taking the first
	 * element lets several active links return one row instead of failing the way getSingleResult
	 * would. An empty result gives null.
	 */
	@SuppressWarnings("unchecked")
	public MobeeChamaCustomer fetchChamaCustByChamaIdAndCustId(String chamaId, Long custId) {

		try {
			Query query = entityManager
					.createQuery(
							" from mobeeChamaCustomer mcc where mcc.mobeeCustomer=:custIdVal and mcc.mobeeChama in(select mc.id from mobeeChama mc where mc.chamaId in(:chamaIdVal)) and mcc.status in (:statusVal)")
					.setParameter("custIdVal", custId).setParameter("chamaIdVal", chamaId)
					.setParameter("statusVal", Constants.Global.ACTIVATED.getValue());

			Collection<MobeeChamaCustomer> collection = query.getResultList();
			return (collection != null && !collection.isEmpty()) ? (MobeeChamaCustomer) collection.toArray()[0] : null;

		} catch (Exception e) {
			_log.error("Error on loading chamaName+getChamaNameByInstAndChamaIds :" + chamaId);
			_log.error(e);
		}
		return null;
	}

	/**
	 * Same filter as getChamaReqDetailsByTransRefNum but with equality on the reference number.
	 * Failures print the stack trace and return null.
	 */
	public MobeeChamaTrRequests getChamaTransactionRequestById(String transactionRefId, String chamaId, Long instId) {
		MobeeChamaTrRequests chamaTrReq = null;
		try {
			chamaTrReq = (MobeeChamaTrRequests) entityManager
					.createQuery(
							"from mobeeChamaTrRequests where chamaId=:chamaIdValue  and instId=:instIdVal and trRefNumber=:trRefNumberVal ")
					.setParameter("chamaIdValue", chamaId).setParameter("instIdVal", instId)
					.setParameter("trRefNumberVal", transactionRefId).getSingleResult();
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Error on getTransactionRequestById  :" + chamaId);
		}
		return chamaTrReq;
	}

	/**
	 * chamaId here is the internal Long id of the chama, not its string code. Officials are rows
	 * whose official column equals the literal '1'. Returns null on error.
	 */
	@SuppressWarnings("unchecked")
	public Collection<MobeeCustomer> getChamaOfficialsByChamaIdAndInstd(Long chamaId) {
		Collection<MobeeCustomer> collection = null;
		try {
			Query query = entityManager
					.createQuery(
							"from mobeeCustomer where id in (select mchama.mobeeCustomer from mobeeChamaCustomer mchama "
									+ "where mchama.mobeeChama in (:chamaIdVal) and mchama.official ='1' ) ")
					.setParameter("chamaIdVal", chamaId);

			collection = query.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Error on getChamaOfficialsByChamaIdAndInstd  :" + chamaId);
		}
		return collection;
	}

	/**
	 * A bulk JPQL delete skips the persistence context, so an already loaded MobeeChamaCustomer
	 * with this id stays in memory. Failures are only logged, so the caller cannot tell whether
	 * anything was removed.
	 */
	public void removeChamaCustomerById(Long chamacustId) {
		try {
			Query query = entityManager.createQuery("delete from mobeeChamaCustomer where id=:idVal").setParameter(
					"idVal", chamacustId);
			query.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Error on Removing chamacustId  :" + chamacustId);
		}
	}

	/**
	 * Designation is compared with the enum constant's name(), so the stored value must match
	 * SuperMember exactly.
	 */
	@SuppressWarnings("unchecked")
	public List<MobeeCustomer> getSuperMembers(Long chamaId, Long instId) {
		List<MobeeCustomer> customers = null;
		try {
			Query query = entityManager
					.createQuery(
							"from mobeeCustomer where id in (select mchama.mobeeCustomer from mobeeChamaCustomer mchama "
									+ "where mchama.mobeeChama in (:chamaIdVal)  and  mchama.designation in (:designationVal)) ")
					.setParameter("chamaIdVal", chamaId)
					.setParameter("designationVal", Constants.ChamaDesignations.SuperMember.name());

			customers = query.getResultList();
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Error on getSuperMembers  :" + chamaId);
		}
		return customers;
	}

	/**
	 * getSingleResult means two customers holding the same designation in one chama give null,
	 * just as none would. That case is logged at info level.
	 */
	public MobeeCustomer getChamaOffByChamaIdAndDegination(Long chamaId, String designation) {
		MobeeCustomer customer = null;
		try {
			Query query = entityManager
					.createQuery(
							"from mobeeCustomer where id in (select mchama.mobeeCustomer from mobeeChamaCustomer mchama "
									+ "where mchama.mobeeChama in (:chamaIdVal) and  mchama.designation in( :designationVal))")
					.setParameter("chamaIdVal", chamaId).setParameter("designationVal", designation);
			customer = (MobeeCustomer) query.getSingleResult();
		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Error on getChamaOffByChamaIdAndDegination  :" + chamaId);
		}
		return customer;
	}

	/**
	 * A null search code throws inside the try and returns null. A code ending in a hyphen, such
	 * as "A-", splits to one element, so letters[1] fails and the method also returns null.
	 */
	@SuppressWarnings("unchecked")
	public List<MobeeKbaList> fetchMobeeKbaListByInstIdAndSearchCodes(String bankSeachCode, Long custId) {
		try {
			// For "A-C", between covers names from "A" up to exactly "C". Since "Cooperative"
			// sorts after "C", the added LIKE 'C%' is what brings in names that start with the
			// last letter.
			if (bankSeachCode.contains("-")) {
				String[] letters = bankSeachCode.split("-");
				_log.info("Banks" + letters);

				return entityManager
						.createQuery(
								"from mobeeKbaList where (bankName between :startValue and :lastValue or bankName LIKE (:lastPrefix)) and status=:statusValue")
						.setParameter("startValue", letters[0]).setParameter("lastValue", letters[1])
						.setParameter("lastPrefix", letters[1] + "%")
						.setParameter("statusValue", true).getResultList();

			} else {
				// Without a hyphen the code is used as a plain prefix, so "K" matches every active
				// bank whose name starts with K.
				return entityManager
						.createQuery("from mobeeKbaList where bankName LIKE (:startValue) and status=:statusValue")
						.setParameter("startValue", bankSeachCode + "%").setParameter("statusValue", true)
						.getResultList();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
