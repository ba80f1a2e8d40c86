/*
 * Fetches a mini statement for the account in fromActNo. Commission and loyalty are resolved
 * first, then an ISO 8583 request is sent and field 39 of the reply is mapped to an internal
 * status. On success, the transaction list in field 48 and the balance data in field 54 are
 * formatted into a text result set on the generic service bean. When the delivery mode is SMS the
 * same text is also sent to the customer's preferred mobile, and loyalty is sent in either case.
 * The finally block copies field 44 of the reply into the transaction log.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class MinistatementProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;

	ResponseMessage responseMsg;

	Logger logger;

	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.debug("**********************MinistatementProcessor********************");
		try {
			// The returned bean replaces the field, so later steps see whatever
			// getCommissionAndLoyality set on it.
			appBean = getCommissionAndLoyality(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));

			respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
			// A null reply is treated as a timeout and marked reversible before throwing; a reply
			// without field 39 fails as UNSUCCESSFUL instead.
			if (null == respMsg) {
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			} else {
				if (respMsg.getValue(39) == null) {
					logger.error("No response code from cbs : 39 field value is not sent");
					throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
							responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
				} else {

					// Maps the core-banking code per institution; only the SUCCESS code continues,
					// and any other code is thrown as is.
					String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(),
							((Object) respMsg.getValue(39)).toString());
					if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
						throw new TransactionException(mobeeCode,
								responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);
					}

					appBean.getCbBean().setReversalAllowed(true);
					appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
					appBean.getGenericServiceBean()
							.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

					// Field 48 carries the transaction list and field 54 the balance data; the
					// status is already SUCCESS here, but an exception while formatting still ends
					// in the FAILED path below.
					StringTypeResultSet tempMsg = getMiniStatementList((String) respMsg.getValue(48),
							respMsg.getValue(54));
					appBean.getGenericServiceBean().setResultSet(tempMsg);

					// The statement text is sent by SMS only when the delivery mode matches SMS,
					// ignoring case; loyalty is sent either way.
					if (appBean.getDeliveryMode().equalsIgnoreCase(Constants.SenderMode.SMS.getValue())) {
						appBean.setAlertMobile(appBean.getMobeeCustomer().getPrefMobile());// mobee
																							// end
																							// customer
																							// pref
																							// mobile
						AppBeanFactory.getSmsHandler().sendMessage(
								appBean.getGenericServiceBean().getResultSet().toString(), appBean,
								Constants.VasAlert.MINISTATEMENT.getValue());
					}
					sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
				}
			}
		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		} finally {
			logAfterResponse();
		}
		return appBean;
	}

	private ISOMsg createISOMsg() throws MobeeException, ISOException {

		ISOMsg reqMsg = getGenericISO(appBean);

		reqMsg.set(3, "380000");
		// The account number is trimmed; a null fromActNo throws here and is reported as FAILED.
		reqMsg.set(102, appBean.getFromActNo().trim());

		return reqMsg;
	}

	/**
	 * Reads a two-digit count from the start of field 48 (only logged), splits the rest on '^' and
	 * writes the entries last to first, one per line; an entry ending in '+' or '-' has that sign
	 * replaced by ' C' or ' D'. For "02A 100+^B 50-" the lines are "B 50 D" then "A 100 C".
	 * String.replace changes every such sign in the entry, not only the last, and a non-numeric or
	 * shorter-than-two-character prefix throws.
	 */
	private StringTypeResultSet getMiniStatementList(String response, Object balance) throws MobeeException {

		StringBuffer buffer = new StringBuffer();

		if (response != null && !response.isEmpty()) {

			// can remove the Transaction count field
			int noOfTransactions = Integer.parseInt(response.substring(0, 2));
			logger.debug("Number of transactions for ministatement :" + noOfTransactions);

			String[] respTokens = MobeeStringUtils.splitAndTrim(response.substring(2), "^");

			if (respTokens.length > 0) {
				List<String> respTokensList = Arrays.asList(respTokens);
				ListIterator<String> myIterator = respTokensList.listIterator(respTokensList.size());

				while (myIterator.hasPrevious()) {
					String message = myIterator.previous();
					if (message.endsWith("+")) {
						message = message.replace("+", " C");

					} else if (message.endsWith("-")) {
						message = message.replace("-", " D");
					}
					buffer.append(message).append("\n");
				}
			}

		} else if (balance != null) {
			// With no transaction list but some balance data, a placeholder line is written; with
			// neither, only the balance lines follow.
			buffer.append(" Transactions Not Available").append("\n");
		}

		// getBalanceInfo returns the bean whose opening and closing balances are then printed as
		// the available and actual balance lines.
		appBean = responseMsg.getBalanceInfo(appBean, balance);
		buffer.append("\n Available balance: ").append(appBean.getOpeningBalance()).append("\n")
				.append("Actual Balance: ").append(appBean.getClosingBalance());

		return new StringTypeResultSet(buffer.toString());
	}

	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	/**
	 * Copies field 44 of the reply into the log's external reference; when no reply arrived
	 * respMsg is null, and the resulting exception is printed and ignored.
	 */
	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
