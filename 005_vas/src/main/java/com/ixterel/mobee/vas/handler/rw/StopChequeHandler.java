/*
 * Validates a stop-cheque request. fetchMappedParams reads the source account, the stop reason and
 * the cheque range. validateRequest checks that account through the base class and records the
 * range and the reason in the transaction log. No amount or limit check is made. setAppBean and
 * setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class StopChequeHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;		
	}

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		this.appBean = validateReqParams(appBean);
		this.fetchMappedParams(this.getParamMap(appBean));
		this.appBean = this.validateFromAccount(this.appBean);
		logRequestParameters();
		return this.appBean;
	}

	@Override
	public void logRequestParameters() {
		
		// Only the customer account is set on the log, not sourceAcct. The cheque range is stored
		// as the raw request string in reqParam1, and the reason in reqParam2.
		this.appBean.getMobeeTrLog().setCustAccountNumber(this.appBean.getFromActNo());
		this.appBean.getMobeeTrLog().setReqParam1(this.appBean.getChequeRange());
		this.appBean.getMobeeTrLog().setReqParam2(this.appBean.getStopChqReason());
		
		this.appBean = this.updateMobeeTrLog(this.appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> reqParamMap) throws TransactionException {
		// All three values are stored as given. Any shape check on the range or the reason is left
		// to validateReqParams and validateFromAccount.
		this.appBean.setFromActNo((String)reqParamMap.get(VasParamConstants.Requests.CHQ_FAL.getReqValue()));
		this.appBean.setStopChqReason((String)reqParamMap.get(VasParamConstants.Requests.CHQ_STOP_REASON.getReqValue()));
		this.appBean.setChequeRange((String)reqParamMap.get(VasParamConstants.Requests.CHQ_RANGE.getReqValue()));
		this.logger.info("fromAcct/StopChqRange/Reason :"	+ appBean.getFromActNo() + "/" + this.appBean.getChequeRange()+"/"+this.appBean.getStopChqReason());
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
