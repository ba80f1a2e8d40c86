/*
 * Validates a credit card mini statement request. It reads the card short name from the parameter
 * map and resolves it against the customer's mapped cards. It then rejects cards whose number
 * begins with the configured global card prefix and records the short name in the transaction log.
 * The prefix check must run after validateMobeeMappedCards, because it reads the account number
 * that step fills in. setAppBean and setLog must be called first.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

/**
 * Handler Class for Credit Card Mini Statement Data
 * 
 */
public class CustPCMiniStatementHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));

		appBean = validateMobeeMappedCards(appBean);

        /* Validate That the card is not a Global Account Card */
        validateCardType();

		logRequestParameters();

		return appBean;
	}

    /**
     * Throws a TransactionException with NO_CREDIT_CARD_DATA when the linked card number starts
     * with the prefix configured for this institution and service, so no statement is produced for
     * those cards; other cards pass silently. For example, with an example prefix of "4000", card
     * 4000123... is refused and 5123... passes.
     */
    private void validateCardType() throws TransactionException {

        String cardNum = appBean.getDoLinkedAccounts().getAccountNumber();
        String prefix = MobeeVariableUtils.getCreditCardNakuMatPrefix(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId());
        logger.info("prefix/CardNum : " +MobeeCoreUtils.maskCardNumber(cardNum)+"/"+prefix);

        if (cardNum.startsWith(prefix)) {
            logger.info("Nakumatt Global Card Request");
            throw new TransactionException(StatusCodes.NO_CREDIT_CARD_DATA.getCode(),
                    MobeeCoreUtils.getTransactionFailMsg(StatusCodes.NO_CREDIT_CARD_DATA, appBean), appBean);
        }
    }


    @Override
	public void logRequestParameters() {

		appBean.getMobeeTrLog().setReqParam1(appBean.getDoLinkedAccounts().getShortName());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		appBean.setDoLinkedAccounts(new DoLinkedAccounts((String) paramMap.get(VasParamConstants.CreditCard.CARD_MSSHORT_NAME
				.getValue())));
		appBean.setMuxId(Constants.CREDITCARD_MUX_ID);

		logger.info(" Credit Card Short Name ** " + appBean.getDoLinkedAccounts().getShortName());
	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
