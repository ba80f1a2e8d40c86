/*
 * Turns a failed transaction into a response bean marked FAILED, then undoes its side effects.
 * With no exception, the request bean itself is marked failed with a fixed text. Otherwise the
 * bean carried by the exception is used: it gets FAILED status, a description mapped from the
 * exception's status code, and a result set holding the exception message or that description.
 * After that, the core-banking debit is reversed if the service is paid and reversal is allowed, a
 * bonus is reversed if one applies, and any record locked for the transaction is reopened. All
 * members are static, and the logger is the only state.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.TransactionStatus;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * This class handle Exception and generate the response message accordingly
 */

public class TransactionExceptionHandler {

	private static Logger _log=LoggerFactory.getLogger(TransactionExceptionHandler.class);

	/*
	 * This method is used to return APplication bean with appropriate message & errors
	 */
	public static ApplicationBean getFailedTransactionBean(TransactionException e,ApplicationBean requestBean) {

		// A null exception carries no bean or status code, so the request bean is marked failed
		// and returned at once. No reversal or unlock runs on this path.
		if (e==null) {	
			GenericServiceBean serviceBean=requestBean.getGenericServiceBean();
			serviceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			serviceBean.setStatusDesc("Transaction Unsuccessful,Failed unexpectedly.");
			serviceBean.setResultSet(new StringTypeResultSet(serviceBean.getStatusDesc()));
			requestBean.setGenericServiceBean(serviceBean);
			return requestBean;
		}

		// From here on the bean inside the exception is used, and requestBean is ignored.
		ApplicationBean responseBean=e.getAppBean();
		GenericServiceBean serviceBean=responseBean.getGenericServiceBean();
		serviceBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
		serviceBean.setStatusDesc(MobeeMapUtils.getStatusDesc(e.getStatusCode()));

		// The exception message, when present, takes precedence over the mapped description in the
		// result set. statusDesc always keeps the mapped text.
		if (e.getMessage()!=null) {
			_log.info("e.getMessage()  :: "+e.getMessage());
			serviceBean.setResultSet(new StringTypeResultSet(e.getMessage()));	
		} else {
			serviceBean.setResultSet(new StringTypeResultSet(serviceBean.getStatusDesc()));
		}

		responseBean.setGenericServiceBean(serviceBean);

		// Handling Reversal of Transaction

		if (MobeeMapUtils.getMobeeVas(responseBean.getGenericServiceBean().getServiceId(), responseBean.getInstId()).isVasPaid()){

			// Reversal needs all three conditions: the service's MobeeVas for this institution is
			// marked paid, a core-banking bean exists, and that bean allows reversal. The stored
			// request must be an ISOMsg, or the cast fails.
			if(responseBean.getCbBean()!=null && responseBean.getCbBean().isReversalAllowed()) {

				AppBeanFactory.getCBSReversal().handleReversal((ISOMsg)responseBean.getCbBean().getRequest(),responseBean);
			}
		}

		// Handling Reversal of BONUS
		if(responseBean.isBonusApplicable()){
			// The bonus reversal reference comes from the transaction log's first external
			// reference id. It must be a numeric string, because Long.valueOf throws
			// NumberFormatException otherwise.
			boolean bonusReverse = AppBeanFactory.getCBSReversal().handleBonusReversal((ISOMsg)responseBean.getBonusIsoRequest(), responseBean, Long.valueOf(responseBean.getMobeeTrLog().getExternalSysRefId1()));
			_log.info("BONUS Reversal "+bonusReverse);
		}
		/*  If the record was locked, we should not leave it forever.Unlocking the record */
		if(responseBean.getUnlockOnFailure()!=null){
			// Unlocking runs after both reversals, so a reversal call that throws leaves the
			// record locked.
			unLockTransactionRecord(responseBean);
		}		
		return responseBean;
	}

	private static void unLockTransactionRecord(ApplicationBean responseBean){

		TransactionStatus.UnLockOnFailure unlockFailureType = responseBean.getUnlockOnFailure();

		// Only reached with a non-null type. Airtime sets the held airtime record back to OPEN and
		// merges it. Cash reopens the cash record through the e-cash manager. Any other value
		// changes nothing.
		switch(unlockFailureType){
		case Airtime:
			responseBean.getAvailableAirtime().setStatus(Constants.Global.OPEN.getValue());
			AppBeanFactory.getMobeeAirtimeHome().merge(responseBean.getAvailableAirtime());
			break;
		case Cash:
			AppBeanFactory.getECashManager().unLockMobeeCash(responseBean.getDoMobeeCash().getMobeeCash(),Constants.Global.OPEN.getValue());
			break;
		default:
			break;
		}
	}
}
