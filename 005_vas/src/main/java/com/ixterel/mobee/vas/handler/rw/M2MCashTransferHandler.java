/*
 * Validates a mobile-to-mobile cash transfer started by an agent and fills the shared
 * ApplicationBean. validateRequest runs the base checks and copies the sender, receiver and amount
 * from the request into a DoMobeeCash. It then applies the transfer limit and the agent
 * cash-deposit limit. Last, it makes the configured global transfer account both the destination
 * and the agency's commission account. logRequestParameters copies the result into the transaction
 * log and relies on the agency that validateRequest makes sure exists. setAppBean and setLog must
 * be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.beans.DoMobeeCash;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class M2MCashTransferHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public M2MCashTransferHandler() {
		super();
	}

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// Both limit checks use the request amount and run before any destination account is set.
		appBean = validateTransferLimit(appBean);
		appBean = validateAgentCashDepositLimit(appBean);
		// Creates an empty agency when none was loaded, so the commission account below and the
		// log fields have an object to write to.
		if(appBean.getDoMobeeAgency() == null)
			appBean.setDoMobeeAgency(new DoMobeeAgency());

		// **Set Global Transfer Account in App Bean***//
		String acctNo = MobeeVariableUtils.getM2MTransferGlobalAcct(appBean.getGenericServiceBean().getServiceId(),appBean.getInstId());

		// The funds go to the global account for this service and institution, never to an account
		// given in the request.
		appBean.setToAcctNo(acctNo);
		appBean.getDoMobeeAgency().setCommisionAcct(appBean.getToAcctNo());
		logRequestParameters();
		return appBean;
	}

	public void logRequestParameters() {
		DoMobeeAgency doAgency = appBean.getDoMobeeAgency();

		// The id of the requesting customer is logged as the agent id.
		appBean.getMobeeTrLog().setAgentId(appBean.getGenericServiceBean().getCustomerId());
		appBean.getMobeeTrLog().setAgencyId(doAgency.getAgencyId());
		appBean.getMobeeTrLog().setAgentTradingAcct(doAgency.getTradingAcct());
		appBean.getMobeeTrLog().setSourceAcct(appBean.getFromActNo());
		appBean.getMobeeTrLog().setTargetAcct(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setCurrencyCode(appBean.getInstDefaultCurrency());

		appBean.getMobeeTrLog().setBenfiMobile(appBean.getDoMobeeCash().geteCashMobile());
		// reqParam1 to reqParam4 hold, in this order, the receiver's identity proof, the receiver
		// name, the sender mobile and the sender name.
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeCash().getIdentityProof());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoMobeeCash().getReceiverName());
		appBean.getMobeeTrLog().setReqParam3(appBean.getDoMobeeCash().getSenderMobile());
		appBean.getMobeeTrLog().setReqParam4(appBean.getDoMobeeCash().getCustomerName());
		
		appBean = updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		try {
			appBean.setAmount((String) paramMap.get(VasParamConstants.M2MCashTransfer.MTMT_AMOUNT.getValue()));

			DoMobeeCash doMobeeCash = new DoMobeeCash();
			// getValidMobile normalizes both mobile numbers for the institution. A MobeeException
			// from it is thrown again as a TransactionException with the same status code and
			// message.
			doMobeeCash.seteCashMobile(MobileUtils.getValidMobile(appBean.getInstId(),(String) paramMap.get(VasParamConstants.M2MCashTransfer.MTMT_REC_MOBILE_NUMBER.getValue())));
			doMobeeCash.setIdentityProof((String) paramMap.get(VasParamConstants.M2MCashTransfer.MTMT_NATIONAL_ID.getValue()));
			doMobeeCash.setReceiverName((String) paramMap.get(VasParamConstants.M2MCashTransfer.MTMT_REC_NAME.getValue()));
			doMobeeCash.setSenderMobile(MobileUtils.getValidMobile(appBean.getInstId(),(String) paramMap.get(VasParamConstants.M2MCashTransfer.MTMT_SENDR_MOBILE_NUMBER.getValue())));
			doMobeeCash.setCustomerName((String) paramMap.get(VasParamConstants.M2MCashTransfer.MTMT_SENDER_NAME.getValue()));
			
			appBean.setDoMobeeCash(doMobeeCash);
			
			// The receiver name is also used as the beneficiary customer name.
			appBean.setToCustomerName(doMobeeCash.getReceiverName());
			
			logger.info("From " + appBean.getFromActNo() + " benfiMobileNo " + doMobeeCash.geteCashMobile()
						+ " benfiCustomerName " + doMobeeCash.getReceiverName()
						+ " Amount " + appBean.getAmount() + " benfiIdentityProof " + doMobeeCash.getIdentityProof()
						+ "sender mobiler " + doMobeeCash.getSenderMobile());
			} catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), me.getMessage(),
					appBean);
		}
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;

	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
