/*
 * Links another account to the customer's profile by saving a new account record in the platform's
 * own store; no core banking message is sent. processRequest applies commission and loyalty data
 * and calls linkAccountNumberToCust. It then fills the status and the result text. The record's
 * values come from the request bean and its customer profile bean, so those must be filled before
 * processRequest runs. Setters for the bean, logger and response-message creator must be called
 * first.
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
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler class for linking an account to a customer profile
 */
public class CustLinkAccountsProcessor extends AbstractVasProcessor {

	/**
	 * Class-level logger used by linkAccountNumberToCust; processRequest uses the injected logger
	 * instead.
	 */
	private static Logger _log = LoggerFactory.getLogger(CustLinkAccountsProcessor.class);

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	@Override
	public ApplicationBean processRequest() throws com.ixterel.mobee.exception.TransactionException {

		logger.info("**********************CustLinkAccountsProcessor********************");

		try {
			// The returned bean replaces the field, so later steps read the updated bean.
			appBean = getCommissionAndLoyality(appBean);

			// Link account to customer
			linkAccountNumberToCust(appBean);

			// Status and result are set only after the account record has been persisted.
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean()
					.setResultSet(new StringTypeResultSet(responseMsg.getCustLinkAccountResp(StatusCodes.SUCCESS, appBean)));

		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			// Errors not of TransactionException type, such as the account-mapping failure, become
			// a FAILED transaction error with the generic failure text.
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}

		return appBean;
	}

	/**
	 * Builds the account record from the appBean field, not from the apBean argument, and persists
	 * it.
	 */
	private void linkAccountNumberToCust(ApplicationBean apBean) throws TransactionException, MobeeException {

		try {

			MobeeAccounts mobeeAccounts = new MobeeAccounts();

			mobeeAccounts.setAcctBelongsTo(appBean.getCustomerProfileBean().getAccountBelongsTo());
			mobeeAccounts.setAcctFlg(appBean.getCustomerProfileBean().getStatus());
			mobeeAccounts.setAcctName(appBean.getCustName());
			// The linked account is always stored as not primary.
			mobeeAccounts.setAcctPrimary(false);
			mobeeAccounts.setAcctType(appBean.getCustomerProfileBean().getAccountType());
			mobeeAccounts.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
			// The account number and its short name come from the request's "to" account fields.
			mobeeAccounts.setForAcid(appBean.getToAcctNo());
			mobeeAccounts.setShortName(appBean.getToActAlias());
			mobeeAccounts.setOperMode(appBean.getCustomerProfileBean().getProductCode());
			mobeeAccounts.setSolId(appBean.getCustomerProfileBean().getBranchCode());
			// The creation date comes from the configuration database helper, not from the local
			// clock.
			mobeeAccounts.setCreatedOn(AppConfigDbUtils.getCurrentDate());
			mobeeAccounts.setCrncyCode(appBean.getCustomerProfileBean().getCurrencyCode());
			mobeeAccounts.setMobeeCustomer(appBean.getMobeeCustomer());

			// Persisting is the only write; if it fails, nothing else in processRequest has
			// changed the stored data.
			AppBeanFactory.getMobeeAccountsHome().persist(mobeeAccounts);

			_log.info("Mapped account successfully to profile : " + appBean.getCustMobile());
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Linkd Account Mapping failed " + e.getMessage());
			// Any failure while building or saving the record is logged and rethrown with the
			// FAILED_TO_MAP_ACCT code.
			throw new MobeeException(StatusCodes.FAILED_TO_MAP_ACCT.getCode(), "Account Mapping failed");
		}
	}
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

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
