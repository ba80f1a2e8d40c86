/*
 * Validates loading cash from the customer's account onto one of their linked cards, chosen by
 * short name. validateRequest maps the from-account, card short name and amount, then runs the
 * from-account check, the other-accounts check for the prepaid card type and the transfer limit
 * check. It then sets the credit target to the card global account for the institution and
 * service, and logs the card short name and that target. setAppBean and setLog must be called
 * first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants.CreditCard;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class PcCustLoadCashHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		// Checks the bean against the customer's other accounts of the PREPAIDCARD type before the
		// limit check runs.
		appBean = validateMobeeOtherAccounts(appBean,Constants.OtherAccounts.PREPAIDCARD);
		appBean = validateTransferLimit(appBean);
		
		fetchGlobalAccountForLoadCash();
		
		logRequestParameters();
		return appBean;
	}
	
	/**
	 * There is no prefix split here, unlike OthersCardLoadCashHandler, so every linked card load
	 * goes to the same global account for the institution and service.
	 */
	private void fetchGlobalAccountForLoadCash() {
		appBean.setToAcctNo(MobeeVariableUtils.getCreditCardGlobalAccount(appBean.getInstId(),appBean.getGenericServiceBean().getServiceId()));
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoLinkedAccounts().getShortName());
		// Must follow fetchGlobalAccountForLoadCash, because the beneficiary account logged here
		// is the one it set.
		appBean.getMobeeTrLog().setBenfiAccount(appBean.getToAcctNo());
		appBean = updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String)paramMap.get(CreditCard.CARD_LFAL.getValue()));
		appBean.setDoLinkedAccounts(new DoLinkedAccounts((String)paramMap.get(CreditCard.CARD_LSHORT_NAME.getValue())));
		appBean.setAmount((String)paramMap.get(CreditCard.CARD_LAMOUNT.getValue()));
		appBean.setMuxId(Constants.CREDITCARD_MUX_ID);
		logger.info(" Credit Card Short Name **/Amount " + appBean.getDoLinkedAccounts().getShortName() + "/" + appBean.getAmount());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger log) {
		this.logger = log;
	}

}
