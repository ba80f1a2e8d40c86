/*
 * Adds a non-bank funds-transfer beneficiary for the customer. It runs the inherited commission
 * and loyalty step, then persists a new MobeeBeneficiary built from the request's alias and its
 * account-or-mobile value. It then flags customer data for refresh and returns a generic success
 * message. Any exception in these steps is printed and turned into a FAILED TransactionException
 * with the unsuccessful text. The outer Throwable catch only rethrows.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class FundsNonBankAddBenefiProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	public ApplicationBean processRequest() throws TransactionException {

		try {
			try {
				appBean = getCommissionAndLoyality(appBean);
				addNonBankFTBeneficiary();
				appBean.setRefreshDoMobeeCustomer(true);
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getGenericRespMsg(StatusCodes.SUCCESS, appBean)));
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				// A loyalty failure still reports FAILED even though the beneficiary row has
				// already been persisted.
				sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
			} catch (Exception e) {
				e.printStackTrace();
				throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
		} catch (Throwable e) {
			throw e;
		}
		return appBean;

	}

	/**
	 * The beneficiary is stored as FUNDS_NONBANK, already ACTIVATED, created by the application
	 * name, and linked to the customer. Nothing is checked before persisting, so any rejection by
	 * the persistence layer surfaces as the FAILED error in processRequest.
	 */
	private void addNonBankFTBeneficiary() {
		MobeeBeneficiary nonBankBenefi = new MobeeBeneficiary();
		nonBankBenefi.setBenfiType(Constants.BenfiConstants.FUNDS_NONBANK.getBenfi());
		nonBankBenefi.setBenFlag(Constants.Global.ACTIVATED.getValue());
		nonBankBenefi.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
		nonBankBenefi.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		nonBankBenefi.setShortName(appBean.getAliasName());
		nonBankBenefi.setBenAcid(appBean.getAcctOrMobile());
		nonBankBenefi.setMobeeCustomer(appBean.getMobeeCustomer());
		AppBeanFactory.getMobeeBeneficiaryHome().persist(nonBankBenefi);
	}

	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;

	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	private void logAfterResponse() {

	}

}
