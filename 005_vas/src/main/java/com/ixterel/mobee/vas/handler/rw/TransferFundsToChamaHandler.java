/*
 * Checks a request to move money from a customer account into a chama, and records it. The source
 * account, chama id and amount are read from the request parameter map into the shared
 * ApplicationBean. Inherited checks then run on the source account, the transfer limit and the
 * chama, and the values are written to the transaction log. Both appBean and logger must be set
 * through their setters before validateRequest runs, because every method reads them.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeChama;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class TransferFundsToChamaHandler extends AbstractVasHandler {
	
	private Logger logger;
	
	private ApplicationBean appBean;
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		
		appBean = validateReqParams(appBean);
		// Mapping must come before the account, limit and chama checks, because it fills in the
		// bean fields those checks read.
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		appBean = validateTransferLimit(appBean);
		// The false flag is passed unchanged to the inherited chama check, where its effect is
		// defined.
		appBean = validateChama(appBean, false);
		// Logging runs last, so the trail holds only values that passed every check; a
		// TransactionException from any earlier step skips it.
		logRequestParameters();
		return appBean;
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setChamaId(appBean.getDoMobeeChama().getChamaId());
		appBean.getMobeeTrLog().setTransactionAmount(appBean.getAmount());
		appBean.getMobeeTrLog().setReqParam1(appBean.getFromActNo());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoMobeeChama().getChamaId());
		appBean.getMobeeTrLog().setReqParam3(appBean.getAmount());
		// The returned bean replaces the field, so later reads see any change made by
		// updateMobeeTrLog.
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Chama.CHAM_FAL.getValue()));
		// The chama id is wrapped in a new DoMobeeChama, which replaces any earlier one; the chama
		// check and the log read the id from it.
		appBean.setDoMobeeChama(new DoMobeeChama((String) paramMap.get(VasParamConstants.Chama.CHAMA_ID.getValue())));
		appBean.setAmount((String) paramMap.get(VasParamConstants.Chama.CHAMA_AMOUNT.getValue()));
		logger.info("$$$From Account Number/Chama Id/Amount " + appBean.getFromActNo() + "/" + appBean.getDoMobeeChama().getChamaId()
				+ "/" + appBean.getAmount());
	}	
	
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
