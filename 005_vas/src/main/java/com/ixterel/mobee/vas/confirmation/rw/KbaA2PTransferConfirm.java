/*
 * Builds the confirmation for a transfer from a bank account to a mobile number, after a name
 * lookup against the core banking system. process reads the beneficiary mobile, amount and source
 * account. lookupMobileNumber sends a jPOS ISO 8583 0200 request and returns the name from field
 * 47 of a successful reply, and appendConfirmMsg fills the template on confirmBean. Any failed,
 * empty or erroring lookup ends in a MobeeException carrying the UNSUCCESSFUL status text.
 * setServiceConfirmationBean and setLog must be called before validateConfirmation.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants.Transactions;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class KbaA2PTransferConfirm extends AbstractVasConfirmation {

	Logger logger;
	ServiceConfirmationInfoBean confirmBean;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);

		String mobile = (String) paramMap
				.get(Transactions.KBA_BENFI_MOBILE.getTransactionValue());
		String amount = (String) paramMap.get(Transactions.KBA_AMOUNT
				.getTransactionValue());
		String fromAcctNo = (String) paramMap
				.get(Transactions.KBA_BANK_FAL.getTransactionValue());
		// lookupMobileNumber either returns a name or throws, so a confirmation is built only for
		// a mobile the core system answered for successfully.
		String benfiName = lookupMobileNumber(mobile);

		if (benfiName != null)
			appendConfirmMsg(fromAcctNo, amount, benfiName, mobile);
		else {
			throw new VasConfirmationException(StatusCodes.BRANCH_CODE_INVALID,
					confirmBean);
		}
	}

	// a2p Lookup
	private String lookupMobileNumber(String mobile) throws MobeeException {

		// The mobile goes in field 2, and fields 7, 12 and 13 are all derived from the one
		// configured current date in the GMT+03 zone so they agree. Field 11 gets the
		// institution's key and field 37 a random 12-digit number.
		try {
			Map<String, Object> fetchIdMap = new HashMap<>();
			Date today = AppConfigDbUtils.getCurrentDate();
			ISOMsg reqMsg = new ISOMsg();
			reqMsg.setMTI("0200");
			reqMsg.set(2, mobile);
			reqMsg.set(3, "230000");
			reqMsg.set(7,
					ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(11, MobeeISOUtils.getMobeeKey(confirmBean
					.getDoMobeeCustomer().getInstId()));
			reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));

			// The customer row, looked up by customer id and institution id, supplies the ISO
			// company code for field 32.
			MobeeCustomer custInstance = AppConfigDbUtils.getCustDetailsByCustIdInstId(confirmBean
							.getDoMobeeCustomer().getCustId(), confirmBean
							.getDoMobeeCustomer().getInstId());
			
			reqMsg.set(32, custInstance.getIsoCompanyCode());
			reqMsg.set(33, "LOOKUP");		
			reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
			reqMsg.set(113, "MOBI");

			/**
			 * Hit to CBS with transaction and get response
			 */
			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor()
					.processRequest(reqMsg, Constants.KBA_MUX_ID,
							Long.valueOf(22000L));
			// A null reply counts as UNSUCCESSFUL.
			if (responseMsg == null)
				throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
						createResponseMsg(StatusCodes.UNSUCCESSFUL));
			logger.info("Validation Response:-"
					+ MobeeMapUtils.getMobeeCodeByCbsCode(confirmBean
							.getDoMobeeCustomer().getInstId(), responseMsg
							.getValue(39).toString()));
			// Success needs fields 47 and 39 present, and field 39, mapped from the core system's
			// code to this platform's code for the institution, must equal SUCCESS. Anything else
			// falls through to the UNSUCCESSFUL throw after the try.
			if (responseMsg.getValue(47) != null
					&& responseMsg.getValue(39) != null
					&& StatusCodes.SUCCESS.getCode().equals(
							MobeeMapUtils.getMobeeCodeByCbsCode(confirmBean
									.getDoMobeeCustomer().getInstId(),
									responseMsg.getValue(39).toString())))
				return responseMsg.getString(47);

		} catch (Exception e) {

			// Every exception inside the try, including the one thrown for a null reply, is
			// replaced by a new UNSUCCESSFUL MobeeException, so the caller sees one failure status
			// whatever went wrong.
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
					createResponseMsg(StatusCodes.UNSUCCESSFUL));
		}
		throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
				createResponseMsg(StatusCodes.UNSUCCESSFUL));

	}

	private String createResponseMsg(StatusCodes statusCodes)
			throws MobeeException {
		// The status text comes from the institution's template for this status, service and
		// language, with no placeholders filled.
		Map<String, String> tempParam = new HashMap<>();

		return TemplateUtils.createMessage(
				MobeeMapUtils.getResponseMessage(
						confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(
						statusCodes.getCode(), confirmBean.getServiceId(),
						confirmBean.getDoMobeeCustomer().getLangId(),confirmBean.getDoMobeeCustomer().getInstId()), tempParam);
	}

	private void appendConfirmMsg(String fromAcctNo, String amount,
			String benfiName, String mobile) throws MobeeException {
		// Placeholders are the source account, amount and mobile under their parameter keys, plus
		// the looked-up name under TO_CUSTOMER_NAME.
		Map<String, String> tempParam = new HashMap<>();
		tempParam.put(Transactions.KBA_BANK_FAL.getTransactionValue(),
				fromAcctNo);
		tempParam.put(Transactions.KBA_AMOUNT.getTransactionValue(), amount);
		tempParam.put(Transactions.KBA_BENFI_MOBILE.getTransactionValue(),
				mobile);
		tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), benfiName);
		confirmBean.setConfirmationMessage(TemplateUtils
				.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),
						tempParam));
	}

	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
