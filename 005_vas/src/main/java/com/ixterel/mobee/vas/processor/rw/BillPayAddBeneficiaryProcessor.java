/*
 * Saves a bill-payment beneficiary for the current customer and returns a success reply. The
 * caller injects the application bean and the response-message creator through the setters before
 * processRequest, which uses both. processRequest applies commission and loyalty, persists a
 * beneficiary built from the bean's alias, bill relationship id, customer and biller, flags the
 * customer for refresh, fills the generic service bean with success status and message, then sends
 * loyalty. Any exception along the way, including a failed persist, becomes a TransactionException
 * with the FAILED code and an unsuccessful message.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class BillPayAddBeneficiaryProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	@Override
	public ApplicationBean processRequest() throws TransactionException {

		try {

			// The returned bean replaces the field, so every later step, including the persist,
			// works on the result of the commission and loyalty lookup.
			appBean = getCommissionAndLoyality(appBean);
			addBillPayBeneficiary();
			// Reached only after the persist returns normally, so a failed save leaves the refresh
			// flag untouched.
			appBean.setRefreshDoMobeeCustomer(true);
			appBean.getGenericServiceBean()
					.setResultSet(new StringTypeResultSet(responseMsg.getGenericRespMsg(StatusCodes.SUCCESS, appBean)));
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			// Loyalty runs last, after the success status is set; if it throws, the catch below
			// still replaces the outcome with a FAILED TransactionException.
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}
		return appBean;
	}

	/**
	 * The entity gets the BILL type, the activated flag, the application name as creator and the
	 * current date. Its account id is the bill relationship id, and its biller is looked up by
	 * institution id and biller code before the beneficiary home stores it.
	 */
	private void addBillPayBeneficiary() throws MobeeException {
		MobeeBeneficiary ftBeneficiary = new MobeeBeneficiary();

		ftBeneficiary.setBenfiType(Constants.BenfiConstants.BILL.getBenfi());
		ftBeneficiary.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
		ftBeneficiary.setBenFlag(Constants.Global.ACTIVATED.getValue());
		ftBeneficiary.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		ftBeneficiary.setShortName(appBean.getAliasName());
		ftBeneficiary.setBenAcid(appBean.getDoBillPayment().getBillRelationShipId());
		ftBeneficiary.setMobeeCustomer(appBean.getMobeeCustomer());
		ftBeneficiary.setMobeeBiller(
				MobeeMapUtils.getMobeeBillerByInst(appBean.getInstId(), appBean.getDoBillPayment().getBillerCode()));
		AppBeanFactory.getMobeeBeneficiaryHome().persist(ftBeneficiary);
	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	private void logAfterResponse() {

	}
}
