/*
 * Validates a request to stop a debit card. fetchMappedParams reads the card number.
 * validateDebitCardNo then matches it against the cards that the external database returns for the
 * customer's account and replaces it with the full stored number. logRequestParameters writes only
 * a masked form of that number to the transaction log. setAppBean and setLog must be called before
 * validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.app.transport.admin.DebitCardInfoBean;
import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class StopDebitCardHandler  extends AbstractVasHandler { 


	private Logger logger;
	private ApplicationBean appBean;

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;		
	}

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		this.appBean = validateReqParams(appBean);
		this.fetchMappedParams(this.getParamMap(appBean));
		this.validateDebitCardNo();
		logRequestParameters();
		return this.appBean;
	}

	private void validateDebitCardNo() throws TransactionException {
		// The customer's account is placed on the bean before the lookup, which receives the whole
		// bean.
		this.appBean.setFromActNo(this.appBean.getMobeeCustomer().getAccountNo());
		logger.info("Customer acc number::"+appBean.getMobeeCustomer().getAccountNo());
		Set<DebitCardInfoBean> debitCardSet = AppBeanFactory.getExternalDatabaseManager().getDebitCardsForAccount(this.appBean);
		// A null set is reported as an invalid card. An empty set skips the loop and reaches the
		// same error below.
		if(debitCardSet == null){ 
			throw new TransactionException(StatusCodes.INVALID_DEBIT_CARD.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_DEBIT_CARD, this.appBean), this.appBean);
		}
		
		// The request may carry the full card number or only its trailing digits
		boolean cardFound = false;
		// The loop never exits early. A matching card that is not "active" (compared ignoring
		// case) throws at once, even if a later card would match and be active. When several
		// active cards match, the bean keeps the last one in the set's iteration order.
		for (DebitCardInfoBean cardBean : debitCardSet) {
			if(cardBean.getDebitCardNo().equals(this.appBean.getDebitCardNo()) || cardBean.getDebitCardNo().endsWith(this.appBean.getDebitCardNo())){
				if(!"active".equalsIgnoreCase(cardBean.getStatus())){
					throw new TransactionException(StatusCodes.DEBIT_CARD_INACTIVE.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.DEBIT_CARD_INACTIVE, this.appBean), this.appBean);
				}
				// Replaces the number from the request with the full stored number, so masking and
				// later steps work on the complete card number.
				this.appBean.setDebitCardNo(cardBean.getDebitCardNo());
				cardFound = true;
			}
		}	
		if(!cardFound){
			throw new TransactionException(StatusCodes.INVALID_DEBIT_CARD.getCode(), MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_DEBIT_CARD, this.appBean), this.appBean);
		}
		
		
	}

	@Override
	public void logRequestParameters() {
		
		// Only the masked card number reaches the log.
		this.appBean.getMobeeTrLog().setReqParam1(MobeeCoreUtils.maskCardNumber(this.appBean.getDebitCardNo()));
		this.appBean = this.updateMobeeTrLog(this.appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> reqParamMap) throws TransactionException {
		this.appBean.setDebitCardNo((String)reqParamMap.get(VasParamConstants.Requests.STOP_CARD_NO.getReqValue()));
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
