/*
 * Handles a chama request that names a chama, a pending request and a decision. validateRequest
 * reads these from the bean's parameter map and runs the inherited chama check. It then loads the
 * stored chama request record for that pending reference, chama and institution, copies its
 * account, mobile and currency onto the bean, and attaches the record to the bean's DoMobeeChama.
 * Last, it fills the transaction log and saves it through updateMobeeTrLog. The lookup needs the
 * ids that fetchMappedParams sets, and the log reads the account number that the lookup sets, so
 * the steps must stay in this order.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeChama;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class ChamaApproveRemoveMemberHandler extends AbstractVasHandler {

	private Logger logger;

	private ApplicationBean appBean;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		// Each inherited step may return a different bean, so the field is reassigned after every
		// call and later steps see the replacement.
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateChama(appBean, true);
		populateChamaTrReqAndAccounts();
		logRequestParameters();
		return appBean;
	}

	/**
	 * Looks up by pending reference (reqParam1), chama id and institution id. If no record
	 * matches, the request ends with INVALID_CHAMA before any bean field is changed.
	 */
	private void populateChamaTrReqAndAccounts() throws TransactionException {
		MobeeChamaTrRequests chamTr = AppConfigDbUtils.getChamaReqDataByTr(appBean.getReqParam1(),
				appBean.getDoMobeeChama().getChamaId(), appBean.getInstId());
		if (chamTr == null)
			throw new TransactionException(StatusCodes.INVALID_CHAMA.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CHAMA, appBean), appBean);
		appBean.setToAcctNo(chamTr.getCustAcctNumber());
		appBean.setBenfiMobileOrAcct(chamTr.getCustMobileNum());
		appBean.setCustActCurrency(chamTr.getTrCurrency());
		appBean.getDoMobeeChama().setMobeeChamaTr(chamTr);
	}

	/**
	 * The customer account comes from the stored request record. The chama id is logged twice, as
	 * chamaId and as reqParam1, so the pending reference and the decision move down to reqParam2
	 * and reqParam3.
	 */
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setChamaId(appBean.getDoMobeeChama().getChamaId());
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeChama().getChamaId());
		appBean.getMobeeTrLog().setReqParam2(appBean.getReqParam1());
		appBean.getMobeeTrLog().setReqParam3(appBean.getReqParam2());
		appBean = updateMobeeTrLog(appBean);
	}

	/**
	 * Each value is cast to String, so a non-String entry under these keys throws
	 * ClassCastException, and a missing key leaves the bean field null.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setDoMobeeChama(
				new DoMobeeChama((String) paramMap.get(VasParamConstants.Chama.CHAMA_ID.getValue())));
		appBean.setReqParam1((String) paramMap.get(VasParamConstants.Chama.CHAMA_PENDING_RQ.getValue()));
		appBean.setReqParam2((String) paramMap.get(VasParamConstants.Chama.CHAMA_DEC.getValue()));
		logger.info("$$$Chama Id/Amount /" + appBean.getDoMobeeChama().getChamaId() + "/"
				+ appBean.getReqParam1() + "/" + appBean.getAmount());

	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
