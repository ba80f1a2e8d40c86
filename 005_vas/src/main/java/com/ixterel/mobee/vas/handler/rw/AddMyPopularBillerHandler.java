/*
 * Validates a request to save a third-party biller to the customer's list. The biller code,
 * reference id and alias come from the mapped parameters, and the customer's basic number goes
 * into reqParam1. The biller code is then looked up in the per-institution biller map to fill in
 * the biller name; an unknown code fails with BILLER_CODE_NOT_EXIST. The biller code, biller id
 * and alias are then written to the transaction log. setAppBean and setLog must run before
 * validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class AddMyPopularBillerHandler extends AbstractVasHandler{

	private Logger logger;
	private ApplicationBean appBean;
	
	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		populateBillerData();
		logger.info(" &&&&&&&&&&&&& From Account Number "+appBean.getDoBillPayment().getBillerCode());
		logRequestParameters();
		return appBean;
	}
	
	/**
	 * The lookup has two levels: first by institution id, then by biller code within that
	 * institution. The bean's DoBillPayment is updated in place with the biller name and set back
	 * on the bean.
	 */
	private void populateBillerData() throws TransactionException {
		logger.info("Map "+AppConfigManager.getBillerInfoByNameByInstMap().get(appBean.getInstId()));
		MobeeTpBillers tpBiller = (MobeeTpBillers)AppConfigManager.getBillerInfoByNameByInstMap().get(appBean.getInstId())
				.get(appBean.getDoBillPayment().getBillerCode());
		if (tpBiller == null)
		   throw new TransactionException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(), 
				MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BILLER_CODE_NOT_EXIST,appBean),appBean);
		
		DoBillPayment billPay = appBean.getDoBillPayment();
		billPay.setBillerName(tpBiller.getBillerName());
		appBean.setDoBillPayment(billPay);
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoBillPayment().getBillerCode());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoBillPayment().getBillerId());
		appBean.getMobeeTrLog().setReqParam3(appBean.getAliasName());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		// The DoBillPayment created here replaces any previous one. populateBillerData relies on
		// its biller code being set before it runs.
		appBean.setDoBillPayment(
				new DoBillPayment((String)paramMap.get(VasParamConstants.Biller.TP_BI_CODE.getValue())
				,(String)paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue())));
		appBean.setAliasName((String)paramMap.get(VasParamConstants.Biller.TP_BI_ALIAS.getValue()));
		appBean.setReqParam1(appBean.getMobeeCustomer().getBasicNum());
		appBean.setMuxId(Constants.TP_BILLER_MUX_ID);
		logger.info((String)paramMap.get(VasParamConstants.Biller.TP_BI_CODE.getValue())+" :alias name: "+appBean.getAliasName());
		
	}
	
	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger log) {
		this.logger = log;
		
	}
}
