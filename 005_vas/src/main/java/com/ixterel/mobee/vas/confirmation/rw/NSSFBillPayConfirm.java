/*
 * Validates an NSSF bill reference through an ISO 8583 exchange and, on success, builds the bill
 * payment confirmation. process reads the source account, amount and bill reference from the
 * bean's parameters, and finds the biller for the customer's institution by a fixed biller code.
 * executeIsoMsg then sends a 0200 request and returns the customer name from field 54 of the
 * reply. A non-null name goes into the confirmation message together with the account short name.
 * A null name, which also covers every send or receive failure, becomes BILL_VALIDATION_FAILED.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.iso.NSSFChannel;
import com.ixterel.mobee.iso.NSSFPackager;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class NSSFBillPayConfirm extends AbstractVasConfirmation {

	Logger logger;
	ServiceConfirmationInfoBean confirmBean;
	/**
	 * Used with the customer's institution id to find the biller whose external id is sent in
	 * field 61.
	 */
	private static String NSSF_BILLER_CODE = "111222";

	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);
		String fromAcctNo = (String) (paramMap.get(VasParamConstants.Transactions.NSSF_FAL.getTransactionValue()));
		String amount = (String) (paramMap.get(VasParamConstants.Transactions.NSSF_AMOUNT.getTransactionValue()));
		String billRefId = (String) (paramMap.get(VasParamConstants.Transactions.NSSF_BILL_REFNO.getTransactionValue()));
		MobeeBiller mobeeBiller = MobeeMapUtils.getMobeeBillerByInst(confirmBean.getDoMobeeCustomer().getInstId(), NSSF_BILLER_CODE);
		String custExtName = executeIsoMsg(billRefId, mobeeBiller.getBillerExtId());
		if (custExtName != null)
			createNSSFConfirmMsg(custExtName, fromAcctNo, amount, billRefId);
		else {
			throw new VasConfirmationException(StatusCodes.BILL_VALIDATION_FAILED, confirmBean, "BILL VALIDATION FAILED");
		}
	}

	/**
	 * Opens a new channel for each call, sends one request and reads one reply. It returns reply
	 * field 54, or null after an ISOException or IOException, and disconnects in the finally block
	 * in both cases.
	 */
	private String executeIsoMsg(String billRefId, String billerExtId) {
		Date today = AppConfigDbUtils.getCurrentDate();
		String ipAddress = com.ixterel.mobee.utils.MobeeVariableUtils.getKRAValidationIP(confirmBean.getDoMobeeCustomer().getInstId());
		// Host and port come from per-institution variables; a non-numeric port makes parseInt
		// throw NumberFormatException, which is not caught here.
		int port = Integer.parseInt(com.ixterel.mobee.utils.MobeeVariableUtils.getKRAValidationPort(confirmBean.getDoMobeeCustomer().getInstId()));

		NSSFChannel channel = new NSSFChannel(ipAddress, port, new NSSFPackager());
		channel.setHeader("ISO00011");

		ISOMsg reqMsg = new ISOMsg();
		try {
			reqMsg.setMTI("0200");
			reqMsg.set(2, "6278519999011712");
			reqMsg.set(3, "800001");
			// Fields 7, 12 and 13 all come from the same configured current date, rendered in the
			// fixed GMT+03 zone as MMddHHmmss, HHmmss and MMdd.
			reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
			// A fresh 12-digit reference is stored on the bean before sending and sent as field
			// 37, so it stays on the bean even when validation then fails.
			confirmBean.setReferenceId(MobeeStringUtils.getRandom12DigitsNum());
			reqMsg.set(37, confirmBean.getReferenceId());
			reqMsg.set(55, billRefId);
			reqMsg.set(61, billerExtId);
			channel.connect();
			channel.send(reqMsg);

			// field 54 of the response carries the customer's external name
			ISOMsg responseMsg = channel.receive();
			return (String) responseMsg.getValue(54);

		} catch (ISOException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				channel.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Adds the source account's short name, looked up by institution, account number and customer
	 * id, alongside the amount, the bill reference and the name returned by the biller.
	 */
	private void createNSSFConfirmMsg(String custExtName, String fromAcctNo, String amount, String billRefId) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Transactions.NSSF_FAL.getTransactionValue(), fromAcctNo);
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(),
				AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(), fromAcctNo, confirmBean
						.getDoMobeeCustomer().getCustId()));
		tempParam.put(VasParamConstants.Transactions.NSSF_AMOUNT.getTransactionValue(), amount);
		tempParam.put(VasParamConstants.Transactions.NSSF_BILL_REFNO.getTransactionValue(), billRefId);
		tempParam.put(VasParamConstants.Transactions.NSSF_CUST_EXT_NAME.getTransactionValue(), custExtName);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}

	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
