/*
 * Prepares a third-party biller request. The account, biller code and reference id are read from
 * the parameters, and the biller's configuration is looked up by institution and code. The request
 * goes ahead only when that biller supports name validation or bill presentment, after which the
 * source account is validated and logged. Because the biller lookup runs before the account check,
 * an unknown or unsupported biller fails first. The bean and logger come from the setters.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class PopulateBillerWsHandler extends AbstractVasHandler {

	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		logger.info("Appbean : " + appBean.getGenericServiceBean().getParamMap());
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		poupUpBillerInfo();
		logger.info(" &&&&&&&&&&&&& From Account Number " + appBean.getFromActNo());
		appBean = validateFromAccount(appBean);
		logRequestParameters();
		return appBean;
	}



	/**
	 * Looks up the biller through MobeeMapUtils by institution id and the request's biller code,
	 * and copies its name onto the request's DoBillPayment. It throws NO_BILL_PRESENTMENT when
	 * neither flag is set. A TransactionException passes through unchanged. Any other exception,
	 * for example one raised by the lookup or while reading the returned biller's fields, becomes
	 * BILLER_CODE_NOT_EXIST.
	 */
	private void poupUpBillerInfo() throws TransactionException {
		try {
			logger.info("Populate Biller Info : " + appBean.getDoBillPayment().getBillRelationShipId());
			logger.info("Cust Tp Billers Map " + appBean.getGenericServiceBean().getDoMobeeCustomer().getCustTpBillers());
			MobeeTpBillers mobeeTpBiller = MobeeMapUtils.getMobeeTpBillerByCodeByInst(appBean.getInstId(),
					appBean.getDoBillPayment().getBillerCode());
			logger.info(appBean.getAliasName() + "custTp :" + mobeeTpBiller.getBillerCode() + "/"
					+ mobeeTpBiller.getBillerName() + "/" + mobeeTpBiller.getBillerRelationId());
			DoBillPayment billPayment = appBean.getDoBillPayment();
			billPayment.setBillerName(mobeeTpBiller.getBillerName());
			// Either flag is enough: a biller with name validation but no presentment passes, and
			// one with neither fails.
			if (mobeeTpBiller != null
					&& (mobeeTpBiller.isNameValidationBill() || mobeeTpBiller.isPresentBill())) {
				// billPayment is the same object the bean already holds, so the name set above is
				// already visible before this store.
				appBean.setDoBillPayment(billPayment);
			} else {
				throw new TransactionException(StatusCodes.NO_BILL_PRESENTMENT.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(StatusCodes.NO_BILL_PRESENTMENT, appBean), appBean);
			}
		} catch (TransactionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(),MobeeCoreUtils.getTransactionFailMsg(StatusCodes.BILLER_CODE_NOT_EXIST, appBean), appBean);
		}
	}
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setCustAccountNumber(appBean.getFromActNo());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		// The from account, biller code and reference id all come from the TP_BI parameter keys;
		// no amount is read, so the amount in the log below is whatever the bean already carried.
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue()));
		appBean.setDoBillPayment(new DoBillPayment((String) paramMap.get(VasParamConstants.Biller.TP_BI_CODE.getValue()) ,
				(String) paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue())));
		logger.info("From/billerCode/billAliasName/Amount " + appBean.getFromActNo() + "/"
				+ appBean.getDoBillPayment().getBillerCode() + "/" + appBean.getDoBillPayment().getBillRelationShipId()
				+ "/" + appBean.getAmount());
		// This route uses the third-party biller mux id, unlike the card handlers, which use the
		// credit-card one.
		appBean.setMuxId(Constants.TP_BILLER_MUX_ID);
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
