/*
 * Validates a request to load cash onto a card whose number comes in the request, debiting the
 * customer's account. validateRequest runs the base parameter checks and then reads the
 * from-account, card number and amount from the parameter map into the shared appBean. It then
 * runs the from-account and transfer limit checks, picks the credit target from per-institution,
 * per-service settings, and writes the request details to the transaction log. setAppBean and
 * setLog must be called before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants.CreditCard;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;
import com.ixterel.mobee.utils.MobeeCoreUtils;

import java.util.Map;

import org.slf4j.Logger;

public class OthersCardLoadCashHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;
	
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		appBean = validateFromAccount(appBean);
		appBean = validateTransferLimit(appBean);
		
		// Must run before logRequestParameters, which copies the target account chosen here into
		// the log's beneficiary field.
		fetchGlobalAccountForLoadCash();
		
		logRequestParameters();
		return appBean;
	}
	
	private void fetchGlobalAccountForLoadCash() {
		String cardNum = appBean.getBenfiMobileOrAcct();
		String prefix = MobeeVariableUtils.getCreditCardNakuMatPrefix(appBean.getInstId(),appBean.getGenericServiceBean().getServiceId());
		logger.info("prefix/CardNum : " + MobeeCoreUtils.maskCardNumber(cardNum) +"/"+ prefix);
		// Card numbers that begin with the configured prefix for this institution and service are
		// credited to that prefix's own global account. Every other card goes to the general card
		// global account.
		if(cardNum.startsWith(prefix)){
			logger.info("Nakumatt Global Card Request");
			appBean.setToAcctNo(MobeeVariableUtils.getCreditCardNakuMatGlobalAccount(appBean.getInstId(),appBean.getGenericServiceBean().getServiceId()));
		}else
			appBean.setToAcctNo(MobeeVariableUtils.getCreditCardGlobalAccount(appBean.getInstId(),appBean.getGenericServiceBean().getServiceId()));
	}

	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getBenfiMobileOrAcct());
		appBean.getMobeeTrLog().setBenfiAccount(appBean.getToAcctNo());
		// The bean returned by updateMobeeTrLog replaces the field, so validateRequest hands back
		// that bean.
		appBean = updateMobeeTrLog(appBean);
	}

	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		// The card number goes into the beneficiary field, and the amount is stored as the raw
		// string from the map with no formatting.
		appBean.setFromActNo((String)paramMap.get(CreditCard.CARD_OTHERS_LFAL.getValue()));
		appBean.setBenfiMobileOrAcct((String)paramMap.get(CreditCard.CARD_OTHERS_NUMBER.getValue()));
		appBean.setAmount((String)paramMap.get(CreditCard.CARD_OTHERS_LAMOUNT.getValue()));
		appBean.setMuxId(Constants.CREDITCARD_MUX_ID);
		logger.info(" Credit Card Short Name **/Amount " + appBean.getBenfiMobileOrAcct() + "/" + appBean.getAmount());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger log) {
		this.logger = log;
	}

}
