/*
 * Handles a request to delete a saved popular biller. validateRequest checks the request
 * parameters and reads the biller alias. It then looks up the customer's saved biller for that
 * alias and stores its code and reference id on the shared ApplicationBean. Finally it records the
 * alias and the customer's basic number on the transaction log. setAppBean and setLog must be
 * called before validateRequest, because it reads both fields.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.channel.util.data.DoMobeeCustTpBiller;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * Handler Class for Delete the Existing Popular Billers
 */
public class DeleteMyPopularBillerHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {

		appBean = validateReqParams(appBean);

		// This must run before populateBillerData, because the saved-biller lookup uses the alias
		// that this call places on the bean.
		fetchMappedParams(getParamMap(appBean));

		populateBillerData();
		logger.info(" &&&&&&&&&&&&& BillerAlias " + appBean.getAliasName());
		logRequestParameters();
		return appBean;
	}

	private void populateBillerData() throws TransactionException {

		DoMobeeCustTpBiller tpBiller = getSavedTpBiller(appBean, appBean.getAliasName());

		// The payment object here carries only the biller code and reference id taken from the
		// saved entry.
		appBean.setDoBillPayment(new DoBillPayment(tpBiller.getBillerCode(), tpBiller.getBillerRefId()));

	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getAliasName());
		appBean.getMobeeTrLog().setReqParam2(appBean.getMobeeCustomer().getBasicNum());
        // The bean returned by updateMobeeTrLog replaces the field, so later callers see the
        // updated log state.
        appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		appBean.setAliasName((String) paramMap.get(VasParamConstants.Biller.TP_BI_ALIAS.getValue()));
		appBean.setReqParam1(appBean.getMobeeCustomer().getBasicNum());
		// Routes the request through the third-party biller mux.
		appBean.setMuxId(Constants.TP_BILLER_MUX_ID);
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
