/*
 * Validates a request to activate a prepaid card for a customer. validateRequest first runs the
 * base-class parameter checks. It then copies the card number and alias from the parameter map
 * onto the shared ApplicationBean. It rejects an alias that one of the customer's listed prepaid
 * cards already uses, and rejects a card the customer-generic store already knows. Finally it
 * writes a masked card number into the transaction log. The bean and logger must be injected
 * through the setters first, and fetchMappedParams must run before both checks because they read
 * the reqParam1 and aliasName it fills.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class PcCustPrepaidCardActivationHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		// validateReqParams hands back the bean that later steps use, so the field is reassigned
		// rather than kept as passed in.
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		validateAliasName();
		validateCardExistInMobee();
		logRequestParameters();
		return appBean;
	}

	private void validateCardExistInMobee() throws TransactionException {

		// The lookup is keyed by the unmasked card number held in reqParam1. A true result ends
		// the request with ACCOUNT_ALREADY_MAPPED.
		if (AppBeanFactory.getMobeePcCustomerGenericHome().validateCardExistence(appBean.getReqParam1())) {
			logger.info("Card is already mapped to mobeecustomer :" + appBean.getCustMobile());
			throw new TransactionException(StatusCodes.ACCOUNT_ALREADY_MAPPED.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(StatusCodes.ACCOUNT_ALREADY_MAPPED, appBean), appBean);
		}
	}

	private void validateAliasName() throws TransactionException {
		try {
			Map<String, List<DataSourceElement>> dataSourceList = new HashMap<>();
			dataSourceList = appBean.getGenericServiceBean().getDoMobeeCustomer().getDataSourceList();

			// Only entries under the prepaid-card data source are compared. A customer with no
			// such entry gets null back here, and the alias check passes.
			List<DataSourceElement> ccardElementList = dataSourceList.get(
					VasParamConstants.DataSourceList.PREPAIDCARD_DETAILS.getDataSourceName());

			if (ccardElementList != null) {
				for (DataSourceElement dataSourceElement : ccardElementList) {
					// Comparison is exact and case-sensitive through String.equals: alias "Travel"
					// clashes with display name "Travel" but not with "travel".
					if (appBean.getAliasName().equals(dataSourceElement.getDisplayName())) {
						throw new TransactionException(StatusCodes.INVALID_LINK_ACCT_ALIAS_NAME.getCode(),
								MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_LINK_ACCT_ALIAS_NAME,
										appBean),
								appBean);
					}
				}
			}
		} catch (TransactionException e) {
			throw e;
		}
	}

	@Override
	public void logRequestParameters() {
		// Masking happens only on the log copy, so the stored log never holds the full number
		// while reqParam1 on the bean stays unmasked for later processing.
		appBean.getMobeeTrLog().setReqParam1(MobeeCoreUtils.maskCardNumber(appBean.getReqParam1()));
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setReqParam1(
				(String) paramMap.get(VasParamConstants.PrepaidCard.PCCUST_CARD_NUM.getValue()));
		appBean.setAliasName(
				(String) paramMap.get(VasParamConstants.PrepaidCard.PCCUST_ACT_ALIAS.getValue()));
		// Prepaid-card requests are routed with the credit-card mux id, as in the other
		// prepaid-card handlers here.
		appBean.setMuxId(Constants.CREDITCARD_MUX_ID);
		logger.info(" Credit Deatails Number/Expiry/alias ** " + MobeeCoreUtils.maskCardNumber(appBean.getReqParam1()) + "/" + appBean.getAliasName());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
