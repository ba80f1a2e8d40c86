/*
 * Validates a request to load cash onto a linked credit card and fills the shared ApplicationBean
 * with the source account, card, amount and destination account. validateRequest runs a fixed
 * chain: base parameter checks, extraction of mapped parameters, source account, mapped card and
 * transfer limit checks, then destination account selection and a transaction log update. The
 * order matters because later steps read fields that earlier ones set, such as the card short name
 * set in fetchMappedParams. setAppBean and setLog must be called before validateRequest, since the
 * methods dereference both fields.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoLinkedAccounts;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;
import com.ixterel.mobee.utils.MobeeCoreUtils;

import java.util.Map;

import org.slf4j.Logger;

/**
 * Handler Class for Load Cash on Credit Card
 */
public class CustPCLoadCashHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);

		fetchMappedParams(getParamMap(appBean));

        appBean = validateFromAccount(appBean);

		appBean = validateMobeeMappedCards(appBean);

		appBean = validateTransferLimit(appBean);

		/** Populating the Global Account Deatils  **/
		fetchGlobalAccountForLoadCash();
		logRequestParameters();
		return appBean;
	}


	/**
	 * Picks the destination account by card number prefix. A card whose number starts with the
	 * prefix configured for this institution and service gets the matching global account; any
	 * other card gets the general credit card global account. For example, with an example prefix
	 * of "4000", card 4000123... takes the first branch and 5123... takes the second. The account
	 * number must already be set on DoLinkedAccounts by validateMobeeMappedCards and must not be
	 * null here.
	 */
	private void fetchGlobalAccountForLoadCash() {

		String cardNum = appBean.getDoLinkedAccounts().getAccountNumber();
        String prefix = MobeeVariableUtils.getCreditCardNakuMatPrefix(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId());
        logger.info("prefix/CardNum : " +MobeeCoreUtils.maskCardNumber(cardNum)+"/"+prefix);
        if (cardNum.startsWith(prefix)) {
            logger.info("Nakumatt Global Card Request");
            appBean.setToAcctNo(MobeeVariableUtils.getCreditCardNakuMatGlobalAccount(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));
        } else {
            appBean.setToAcctNo(MobeeVariableUtils.getCreditCardGlobalAccount(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));
        }
	}

	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoLinkedAccounts().getShortName());
		appBean.getMobeeTrLog().setBenfiAccount(appBean.getToAcctNo());
		// Reassigning keeps the field pointing at whatever bean updateMobeeTrLog returns, so later
		// reads in this handler see that bean.
		appBean = updateMobeeTrLog(appBean);
	}


	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {

		appBean.setFromActNo((String) paramMap.get(VasParamConstants.CreditCard.CARD_LFAL.getValue()));

		appBean.setDoLinkedAccounts(new DoLinkedAccounts((String) paramMap.get(VasParamConstants.CreditCard.CARD_LSHORT_NAME
				.getValue())));
		appBean.setAmount((String) paramMap.get(VasParamConstants.CreditCard.CARD_LAMOUNT.getValue()));

		appBean.setMuxId(Constants.CREDITCARD_MUX_ID);

		logger.info(" Credit Card Short Name **/Amount " + appBean.getDoLinkedAccounts().getShortName() + "/"
				+ appBean.getAmount());

	}

	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
