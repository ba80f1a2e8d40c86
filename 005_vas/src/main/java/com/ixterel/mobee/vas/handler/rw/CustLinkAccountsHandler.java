/*
 * Validates a request to link another account to a customer under an alias. The account number and
 * alias are read from the parameter map, and the customer's own account becomes the from-account.
 * The request is logged and saved through updateMobeeTrLog before any check runs, so rejected
 * attempts are still recorded. After that, the customer's existing accounts are scanned for a
 * duplicate number or alias, and then the inherited link-account check runs.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.CustomerDataSourceUtils;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustLinkAccountsHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	/**
	 * Class-wide static logger, separate from the per-request logger injected through setLog.
	 */
	private static org.slf4j.Logger _log =
			LoggerFactory.getLogger(CustLinkAccountsHandler.class);
	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		logRequestParameters();
		appBean = validateLinkAcctAliasName();
		appBean = validateLinkAccount(appBean);
		return appBean;
	}

	/**
	 * Walks the customer's ACCOUNT_DETAILS list in order, and the first entry that matches ends
	 * the request. Worked example: existing entry id A1, name Savings. A request for A2 named
	 * Savings fails with INVALID_LINK_ACCT_ALIAS_NAME, while a request for A1 named Other fails
	 * with ACCOUNT_ALREADY_MAPPED.
	 */
	private ApplicationBean validateLinkAcctAliasName() throws TransactionException {
		try {
			Map<String, List<DataSourceElement>> dataSourceList = new HashMap<>();
			dataSourceList = CustomerDataSourceUtils.getCustomerAccounts(dataSourceList, appBean
					.getMobeeCustomer().getId());
			
			_log.info("Accounts Element List" + dataSourceList);
			List<DataSourceElement> accountsElementList = (List<DataSourceElement>) dataSourceList
					.get(VasParamConstants.DataSourceList.ACCOUNT_DETAILS.getDataSourceName());
			for (DataSourceElement dataSourceElement : accountsElementList) {
				// Within one entry, the account match is tested before the alias match. Across
				// entries, an earlier alias match still wins over a later account match. Both
				// comparisons are exact, case-sensitive String.equals.
				if (appBean.getToAcctNo().equals(dataSourceElement.getId())) {
					throw new TransactionException(StatusCodes.ACCOUNT_ALREADY_MAPPED.getCode(),
							MobeeCoreUtils.getTransactionFailMsg(StatusCodes.ACCOUNT_ALREADY_MAPPED,
									appBean), appBean);
				} else if (appBean.getToActAlias().equals(dataSourceElement.getDisplayName())) {
					throw new TransactionException(
							StatusCodes.INVALID_LINK_ACCT_ALIAS_NAME.getCode(),
							MobeeCoreUtils.getTransactionFailMsg(
									StatusCodes.INVALID_LINK_ACCT_ALIAS_NAME, appBean), appBean);
				}
			}
			return appBean;
		} catch (TransactionException e) {
			throw e;
		}
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getToAcctNo());
		appBean.getMobeeTrLog().setReqParam2(
				appBean.getToActAlias());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		appBean.setToAcctNo(
				(String) paramMap.get(VasParamConstants.LinkAccounts.LINK_ACCT_NUM.getValue()));
		appBean.setToActAlias(
				(String) paramMap.get(VasParamConstants.LinkAccounts.LINK_ACCT_ALIAS.getValue()));
		// The from-account is the customer's own account number from the customer record, not a
		// request parameter.
		appBean.setFromActNo(appBean.getMobeeCustomer().getAccountNo());
		logger.info("LinkAccountNum/AliasName " + appBean.getToAcctNo() + "/"
				+ appBean.getToActAlias());
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
