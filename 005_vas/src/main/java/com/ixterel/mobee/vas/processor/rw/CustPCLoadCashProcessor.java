/*
 * Loads cash onto a customer's linked prepaid card through the card system, moving funds between
 * the request's "from" and "to" accounts. processRequest applies commission and loyalty data,
 * builds the request with createISOMsg, and sends it with processISORequestWithMux. It then checks
 * the reply in order: no reply, then no field 39, then a mapped code other than success. On
 * success, the card-payment reply text becomes the result. The card number and expiry come from
 * the bean's linked-account data, while the account fields come from the request, so both must be
 * filled first.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

/**
 * 
 * Handler class for PC Load Cash service
 * 
 */
public class CustPCLoadCashProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * Reply from the card system; null when none arrived.
	 */
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("************** PrepaidCardLoadCashProcessor ***************");

		try {

			appBean = getCommissionAndLoyality(appBean);

			// Create request message
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));

			// Process ISO request
			respMsg = (ISOMsg) processISORequestWithMux(appBean).getCbBean().getResponse();

			// If no response, return time out error
			if (respMsg == null) {
				// Reversal is allowed on timeout, so a load whose outcome is unknown can still be
				// reversed.
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}

			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}

			// Field 39 is mapped per institution to a platform code; any code other than success
			// ends the request with that code.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());

			// If CBS response is failure
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean),
						appBean);
			}

			// Reversal also stays allowed after a successful reply.
			appBean.getCbBean().setReversalAllowed(true);

			// The result text comes from the card-payment response builder, which is the same
			// builder used for card payments.
			appBean.getGenericServiceBean()
					.setResultSet(new StringTypeResultSet(responseMsg.getCreditCardPaymentResp(StatusCodes.SUCCESS, appBean)));

			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			// Errors not of TransactionException type, such as a card number shorter than 15
			// characters, become a FAILED transaction error.
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}

		return appBean;
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {

		// Only a masked form of the card number is logged.
		logger.info("CardNumber :" + MobeeCoreUtils.maskCardNumber(appBean.getDoLinkedAccounts().getAccountNumber()));

		ISOMsg isoMsg = getGenericISO(appBean);

		isoMsg.set(2, appBean.getDoLinkedAccounts().getAccountNumber());

		// Processing Code - Sub Transaction Processing Code + From Account Type + To
		// Account Type
		isoMsg.set(3, "770098");

		// The same fixed value is sent in field 11 on every request.
		isoMsg.set(11, "123456");

		isoMsg.set(14, appBean.getDoLinkedAccounts().getCardExpiry());

		// Field 17 is copied from field 13 of the generic message, so getGenericISO must run
		// first.
		isoMsg.set(17, (String) isoMsg.getValue(13));

		// Merchant Type - Merchant Category Code
		isoMsg.set(18, "5999");

		// FI Code
		isoMsg.unset(32);

		// Field 32 is cleared and set again, replacing any generic value, while field 40 is
		// removed entirely.
		isoMsg.unset(40);

		isoMsg.set(32, "41530");
		// Field 41 is padded with trailing spaces to eight characters.
		isoMsg.set(41, "4130    ");
		// Throws StringIndexOutOfBoundsException when the card number has fewer than 15
		// characters.
		isoMsg.set(42, appBean.getDoLinkedAccounts().getAccountNumber().substring(0, 15));
		isoMsg.set(43, "DEMOTST^NAIROBI^KE                      ");
		// Unlike the inquiry, fields 102 and 103 below carry the request's from and to accounts,
		// not the card number.
		isoMsg.set(46, appBean.getPaymentDesc());

		// From Account No
		isoMsg.set(102, appBean.getFromActNo());

		// To Account No
		isoMsg.set(103, appBean.getToAcctNo());

		// Service Code
		isoMsg.set(124, "MOBI");

		return isoMsg;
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

	/**
	 * Copies reply field 44 into the transaction log as the external system reference.
	 */
	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
		} catch (ISOException e) {
			e.printStackTrace();
		}

	}

}
