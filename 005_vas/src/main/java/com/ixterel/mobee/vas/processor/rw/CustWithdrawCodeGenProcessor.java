/*
 * Generates a cash-out reference against the customer's account once the core banking system
 * confirms enough balance. processRequest builds an ISO request for the from-account and sends it
 * with processISORequest, logging timestamps before and after. It checks field 39 and field 54,
 * and checkBalance parses field 54 and compares the available balance with the requested amount.
 * Only after that check passes does it create a cash reference, build and persist a cash record,
 * send an SMS alert, add loyalty points and return the alert text. All steps share state through
 * appBean, and createCashBean must run before logCashOutReferenceNumber because the latter fills
 * in the record the former creates.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ServiceUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

/**
 * Generate cash out code for non bank customers.
 * 
 */
public class CustWithdrawCodeGenProcessor extends AbstractVasProcessor {

	/**
	 * Set through the setters before processRequest. respMsg keeps the core banking reply for the
	 * checks that follow the send.
	 */
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	/**
	 * Process request.
	 * 
	 * @throws TransactionException
	 *             the transaction exception
	 * @return the application bean
	 */
	public ApplicationBean processRequest() throws TransactionException {
		// A TransactionException passes through unchanged, and any other exception becomes a
		// FAILED TransactionException.
		logger.info("******CustWithdrawCodeGenProcessor*****************");
		try {
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			// The start and end log lines carry the reference id and millisecond timestamps, so
			// the round trip of the ISO exchange can be timed.
			logger.info(appBean.getGenericServiceBean().getReferenceId()+
					" ISO:start: TIME:"+DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
			logger.info(appBean.getGenericServiceBean().getReferenceId()+
							" ISO:end: TIME:"+DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
			
			// A null reply is reported as REQUEST_TIME_OUT with the UNSUCCESSFUL message text.
			if(respMsg==null){
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL
						.getCode(), responseMsg.getTransactionFailMsg(
						StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(), respMsg.getValue(39).toString());

			// A reply without field 54 is rejected even when its code maps to success, because
			// checkBalance needs that field. The exception then carries mobeeCode as it stands.
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)
					|| respMsg.getValue(54) == null) {
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);
			}
			// The balance check runs before any reference is generated or record is saved, so a
			// failure here persists nothing.
			checkBalance(respMsg.getValue(54).toString());
			appBean.getDoMobeeCash()
					.setCashRefNo(ServiceUtils.getCashReference());
			createCashBean();
			logCashOutReferenceNumber();
			String tempMsg = responseMsg.getNonBankTransferRespWithBalance(
					StatusCodes.SUCCESS, appBean);
			// The alert goes to the mobile number taken from the cash details, set on appBean
			// before the SMS handler reads it.
			appBean.setAlertMobile(appBean.getDoMobeeCash().geteCashMobile());
			AppBeanFactory.getSmsHandler().sendMessage(tempMsg, appBean, Constants.VasAlert.NONBANK_CUSTOMER.getValue());
			// add loyalty points for customer
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
			// The caller receives the same text that was sent by SMS.
			appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(tempMsg));
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));			
		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg
					.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),
							appBean), appBean);
		}
		return appBean;
	}
	
	
	/**
	 * Check balance.
	 * 
	 * @param balanceMsg
	 *            the balance msg
	 * @throws TransactionException
	 *             the transaction exception
	 */
	private void checkBalance(String balanceMsg) throws TransactionException {
		// Characters 4 to 17 (14 characters) are read as the ledger balance and characters 19 to
		// the end as the available balance, skipping character 18. A string shorter than 19
		// characters, or a non-numeric available part, throws and is reported as UNSUCCESSFUL. The
		// ledger value goes to closing balance and the available value to opening balance, both
		// scaled by the institution's decimal count. The raw available digits, parsed as a double,
		// must be at least the request amount, so an equal value passes; a smaller one raises
		// INSUFFICIENT_FUNDS.
		try {
			String balanceRsp=balanceMsg;
			String ledgerBalance = balanceRsp.substring(4, 18);
			String availableBalance = balanceRsp.substring(19,
					balanceRsp.length());
			
			appBean.setClosingBalance(MobeeISOUtils.formatIsoAmount(ledgerBalance,MobeeMapUtils.getDecimal(appBean.getInstId())));
			appBean.setOpeningBalance(MobeeISOUtils.formatIsoAmount(availableBalance,MobeeMapUtils.getDecimal(appBean.getInstId())));
			
			if (Double.valueOf(availableBalance) >= Double.valueOf(appBean
					.getAmount())) {
				return;
			} else {
				throw new TransactionException(
						StatusCodes.INSUFFICIENT_FUNDS.getCode(),
						responseMsg
								.getTransactionFailMsg(
										StatusCodes.INSUFFICIENT_FUNDS
												.getCode(),
										appBean), appBean);
			}

		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL
							.getCode(), appBean), appBean);
		}
	}
	
	
	/**
	 * Creates the cash bean.
	 */
	private void createCashBean() {
		// Starts a new cash record holding identity proof, receiver mobile and the CUSTOMER_ATM
		// entity type, replacing any record already on the bean.
		MobeeCash mobeeCash = new MobeeCash();
		mobeeCash.setIdentityProof(appBean.getDoMobeeCash().getIdentityProof());
		mobeeCash.setReceiverMobile(appBean.getDoMobeeCash().geteCashMobile());
		mobeeCash.setEntityType(Constants.CashOutType.CUSTOMER_ATM.name());
		appBean.getDoMobeeCash().setMobeeCash(mobeeCash);
	}
	
	
	/**
	 * Log cash out reference number.
	 * 
	 * @throws Exception
	 *             if the cash record cannot be built or saved
	 */
	private void logCashOutReferenceNumber() throws Exception {

		// Fills the record from appBean. Amount and available balance both start at the requested
		// amount, and the status starts as OPEN.
		MobeeCash mobeeCash = appBean.getDoMobeeCash().getMobeeCash();
		mobeeCash.setAmount(appBean.getAmount());
		mobeeCash.setAvailableBalance(appBean.getAmount());
		mobeeCash.setCashRef(appBean.getDoMobeeCash().getCashRefNo());
		mobeeCash.setCtrNo(appBean.getCustTransactionRef());
		mobeeCash.setCurrency(appBean.getCustActCurrency());
		mobeeCash.setCustomerId(appBean.getMobeeCustomer().getCustId());
		mobeeCash.setCustomerName(appBean.getCustName());
		mobeeCash.setReceiverName(appBean.getDoMobeeCash().getReceiverName());
		mobeeCash.setFromAcctNo(appBean.getFromActNo());
		mobeeCash.setSenderMobile(appBean.getMobeeCustomer().getPrefMobile());
		mobeeCash.setReceiverMobile(appBean.getDoMobeeCash().geteCashMobile());
		mobeeCash.setInstId(appBean.getInstId());
		mobeeCash.setRequestedOn(AppConfigDbUtils.getCurrentDate());
		mobeeCash.setServiceId(appBean.getGenericServiceBean().getServiceId());
		mobeeCash.setSource(Constants.EndUserType.CUSTOMER.name());
		mobeeCash.setStatus(Constants.Global.OPEN.getValue());
		// The sent ISO request is stored on the record as XML.
		mobeeCash.setIsoRequest(XmlUtils.xmlFromObject((ISOMsg) appBean.getCbBean().getRequest()));
		mobeeCash.setStartTrId(appBean.getMobeeTrLog().getId());
		// The object returned by merge is put back on the bean, so later reads use the persisted
		// instance.
		mobeeCash = AppBeanFactory.getMobeeCashHome().merge(mobeeCash);
		appBean.getDoMobeeCash().setMobeeCash(mobeeCash);
	}
	
		
	private ISOMsg createISOMsg() throws MobeeException, ISOException {
		// Field 4 is removed from the generic template, and field 102 carries the trimmed
		// from-account; a null from-account throws and ends as FAILED.
		ISOMsg reqMsg = getGenericISO(appBean);
		reqMsg.set(3, "310000");
		reqMsg.unset(4);
		reqMsg.set(102, appBean.getFromActNo().trim());
		return reqMsg;
	}

	/**
	 * Sets the applicationBean.
	 * 
	 * @param appBean
	 *            the new application bean
	 */
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;

	}

	/**
	 * Sets the log.
	 * 
	 * @param logger
	 *            the new log
	 */
	public void setLog(Logger logger) {
		this.logger = logger;

	}

	/**
	 * Sets the responseMessageCreator.
	 * 
	 * @param responseMsg
	 *            the new response message creator
	 */
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;

	}


}
