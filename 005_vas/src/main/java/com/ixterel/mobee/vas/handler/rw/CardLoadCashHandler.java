/*
 * Validates loading cash onto a linked card and picks the account that receives the funds.
 * fetchMappedParams reads the from account, card short name and amount and sets the credit card
 * mux id. The mapped card is then validated, its card type is looked up by the first six digits of
 * the card number, and the from account and transfer limit are checked. The destination account is
 * chosen from configuration by card number prefix, and logRequestParameters runs last so it can
 * record that account as the beneficiary.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCardBin;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class CardLoadCashHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// The account number used by populateCardType and fetchGlobalAccountForLoadCash is read
		// from the bean after this call, since fetchMappedParams builds DoLinkedAccounts from the
		// short name only.
		validateMobeeMappedCards(appBean);
		populateCardType();
		appBean = validateFromAccount(appBean);
		appBean = validateTransferLimit(appBean);
		fetchGlobalAccountForLoadCash();
		logRequestParameters();
		return appBean;
	}

	/**
	 * A null lookup and any unexpected error, such as a card number shorter than six characters,
	 * both end as INVALID_CARD_NUMBER. TransactionException is rethrown first so the catch-all
	 * does not wrap it again. A number starting 400000 is looked up by "400000".
	 */
	private void populateCardType() throws TransactionException {
		try{
			MobeeCardBin cardBin = AppConfigDbUtils.getMobeeCardBinByCard(appBean.getDoLinkedAccounts().getAccountNumber().substring(0, 6));
			if(cardBin!=null)
				appBean.setCardType(cardBin.getCardType());
			else
				throw new TransactionException(StatusCodes.INVALID_CARD_NUMBER.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CARD_NUMBER, appBean), appBean);
		}
		catch(TransactionException te){
			throw te;
		}catch(Exception e){
			throw new TransactionException(StatusCodes.INVALID_CARD_NUMBER.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CARD_NUMBER, appBean), appBean);
		}
		
	}

	/**
	 * If the card number starts with the prefix configured for this institution and service, the
	 * destination is the prefix-specific global account; otherwise the general credit card global
	 * account is used.
	 */
	private void fetchGlobalAccountForLoadCash() {
		String cardNum = appBean.getDoLinkedAccounts().getAccountNumber();
		String prefix = MobeeVariableUtils.getCreditCardNakuMatPrefix(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId());
		logger.info("prefix/CardNum : "+MobeeCoreUtils.maskCardNumber(cardNum)+"/"+prefix);
		if (cardNum.startsWith(prefix)){
			logger.info("Nakumatt Global Card Request");
			appBean.setToAcctNo(MobeeVariableUtils.getCreditCardNakuMatGlobalAccount(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));
		}
			else
			appBean.setToAcctNo(MobeeVariableUtils.getCreditCardGlobalAccount(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoLinkedAccounts().getShortName());
		appBean.getMobeeTrLog().setBenfiAccount(appBean.getToAcctNo());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setFromActNo((String) paramMap.get(VasParamConstants.CreditCard.CARD_LFAL.getValue()));
		appBean.setDoLinkedAccounts(new DoLinkedAccounts( (String)paramMap.get(VasParamConstants.CreditCard.CARD_LSHORT_NAME.getValue())) );
		appBean.setAmount((String)paramMap.get(VasParamConstants.CreditCard.CARD_LAMOUNT.getValue()));
		appBean.setMuxId(Constants.CREDITCARD_MUX_ID);
		logger.info(" Credit Card Short Name **/Amount " + appBean.getDoLinkedAccounts().getShortName() + "/" + appBean.getAmount());
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
