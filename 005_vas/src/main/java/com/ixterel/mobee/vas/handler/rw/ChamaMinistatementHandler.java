/*
 * Validates a chama mini-statement request. The chama id and delivery mode are read from the
 * bean's parameter map, the inherited chama check runs with its flag false, and both values go
 * into the transaction log, which updateMobeeTrLog saves. fetchMappedParams runs before
 * validateChama so that the bean already carries the chama id when the check runs.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeChama;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class ChamaMinistatementHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateChama(appBean, false);
		logRequestParameters();
		return appBean;
	}

	/**
	 * The log's customer account is the from-account number, which this handler never sets itself.
	 * Its value therefore comes from the incoming bean or from the inherited steps.
	 */
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean.getMobeeTrLog().setChamaId(appBean.getDoMobeeChama().getChamaId());
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeChama().getChamaId());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDeliveryMode());
		appBean = updateMobeeTrLog(appBean);

	}

	/**
	 * Replaces any DoMobeeChama already on the bean with a new one built only from the chama id. A
	 * missing key gives a chama with a null id.
	 */
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setDoMobeeChama(
				new DoMobeeChama((String) paramMap.get(VasParamConstants.Chama.CHAMA_ID.getValue())));
		appBean.setDeliveryMode((String) paramMap.get(VasParamConstants.Chama.CHAMA_MS_RDL.getValue()));
		logger.info(" ChamaId " + appBean.getDoMobeeChama().getChamaId());

	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
