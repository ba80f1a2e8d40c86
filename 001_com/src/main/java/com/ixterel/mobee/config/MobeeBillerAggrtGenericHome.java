/*
 * Looks up the commission for a payment through one sub-biller of an aggregator and returns it as
 * two strings under the keys TOT_COMM and AGGRT_COMM. It finds the sub-biller by aggregator id and
 * code, ignoring case. It then uses the package type to read a fixed fee, compute a percentage of
 * the amount, or pick the slab range that contains the amount; any other package type gives zero
 * for both values. The class-level annotation runs each public method in a Spring transaction.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.persist.entity.MobeeFees;
import com.ixterel.mobee.persist.entity.MobeeFeesSlab;
import com.ixterel.mobee.persist.entity.MobeeSubBillerAggrt;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MobeeBillerAggrtGenericHome {

	private static final Log _log = LogFactory.getLog(MobeeBillerAggrtGenericHome.class);
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * subBillerCode must be non-null because it is lower-cased before the query. amount must parse
	 * as a BigDecimal on the PCNT path and as a number in the database on the SLAB path.
	 */
	public Map<String, String> getCommissionsJpa(Long aggregatorID, String subBillerCode, String amount) {
		Map<String, String> results = new HashMap<String, String>();
		String tot_comm = "";
		String aggrt_comm = "";
		MobeeSubBillerAggrt subBillerAggrt = null;
		try {
			subBillerAggrt = (MobeeSubBillerAggrt) entityManager
					.createQuery(
							"from mobeeSubBillerAggrt where mobeeBillerAggrt.id=:ID and lower(billerCode)=:SUB_BILLER_CODE")
					.setParameter("ID", aggregatorID).setParameter("SUB_BILLER_CODE", subBillerCode.toLowerCase())
					.getSingleResult();
		} catch (NoResultException e) {
			// A missing sub-biller propagates as NoResultException; more than one match surfaces
			// as NonUniqueResultException from getSingleResult.
			throw e;
		}

		// FIXED is matched case-sensitively here, while SLAB below ignores case. A fee type other
		// than FIXED or PCNT leaves both results as empty strings.
		if (subBillerAggrt.getPackageType().equals("FIXED")) {
			// get fixed commission
			MobeeFees fees = subBillerAggrt.getMobeeFees();

			// decide if its pcnt or fixed
			if (fees.getFeesType().equals("FIXED")) {
				tot_comm = fees.getFeesAmount();
				aggrt_comm = fees.getAgntComm();
			} else if (fees.getFeesType().equals("PCNT")) {

				// Example: an amount of 250 with fee 2 and agent commission 1 gives 250 × 2 / 100
				// = 5 and 250 × 1 / 100 = 2.5. Division by 100 always has an exact decimal result,
				// so calling divide without a rounding mode does not throw here.
				BigDecimal _totalCommission = new BigDecimal(amount).multiply(new BigDecimal(fees.getFeesAmount()))
						.divide(new BigDecimal(100));
				BigDecimal _agentCommission = new BigDecimal(amount).multiply(new BigDecimal(fees.getAgntComm())).divide(new BigDecimal(100));

				tot_comm = _totalCommission.toString();
				aggrt_comm = _agentCommission.toString();
			}
		}

		else if (subBillerAggrt.getPackageType().equalsIgnoreCase("SLAB")) {
			MobeeFeesSlab feeSlab = null;
			try {
				// BETWEEN is inclusive at both ends. If one slab's end equals the next slab's
				// start, an amount at that value matches two rows and getSingleResult throws
				// NonUniqueResultException.
				feeSlab = (MobeeFeesSlab) entityManager
						.createQuery(
								"from mobeeFeesSlab where mobeeSlab.id=:SLAB_ID and TO_NUMBER(:AMOUNT) between TO_NUMBER(startAmount) and TO_NUMBER(endAmount)")
						.setParameter("SLAB_ID", subBillerAggrt.getMobeeSlab().getId()).setParameter("AMOUNT", amount)
						.getSingleResult();

				tot_comm = feeSlab.getTotalComm();
				aggrt_comm = feeSlab.getAgntComm();

			} catch (NoResultException e) {
				throw e;
			}
		} else {
			// Package types other than FIXED and SLAB (SLAB in any case) charge no commission.
			tot_comm = "0";
			aggrt_comm = "0";
		}

		results.put("TOT_COMM", tot_comm);
		results.put("AGGRT_COMM", aggrt_comm);
		return results;
	}
}
