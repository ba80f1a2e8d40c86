/*
 * Confirms an offline farmer registration with the CBS connector. processFarmerAccount loads the
 * stored offline customer record. When the terms are accepted, it builds an ISO 8583 request with
 * createISOMsg, sends it, and maps the response code to a Mobee status. On success it records the
 * result, saves a new offline account row and sets a templated message on the bean; every other
 * path, including any exception, marks the bean FAILED. logIsoMsg separately stores an ISO message
 * as XML on a transaction log entry.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeOfflineAccounts;
import com.ixterel.mobee.persist.entity.MobeeOfflineCustInfo;
import com.ixterel.mobee.persist.entity.MobeeOfflineTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineCustInfoProcessor {
	
	private static Logger _log = LoggerFactory.getLogger(OfflineCustInfoProcessor.class);
	
	public AllowRegisterCustBean processFarmerAccount(AllowRegisterCustBean allowRegBean) {
		try {
			// The record is fetched before the terms check because the merge at the end of the try
			// block runs on both the accepted and rejected paths.
			MobeeOfflineCustInfo custInfo = AppConfigDbUtils.getOfflineCustDataToConfirm(
					allowRegBean.getMobileNumber(), allowRegBean.getInstId());
			if (allowRegBean.isTermsAcceptance()) {

				_log.info("Saving record in to Acct Processor :" + allowRegBean.getNatId());
				ISOMsg reqISOMsg = createISOMsg(allowRegBean);
				// A null reply is treated below as a timeout of this 6000 request wait.
				ISOMsg respMsg = AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg,
						Constants.MGROW_MUX_ID, 6000L);
				if (respMsg == null) {
					_log.info("**** CBS Timed out *****");
					// This exception is caught by the method's own catch block, so the caller only
					// sees FAILED, and the final merge is skipped.
					throw new TransactionException(
							StatusCodes.REQUEST_TIME_OUT.getCode(), " CBS Request Timeout");
				}
				// Field 39 carries the CBS response code; a reply without it counts as a failure.
				if (respMsg.getValue(39) != null) {
					String cbsStatusCode = respMsg.getValue(39).toString();
					// The CBS code is translated per institution so that it can be compared with
					// Mobee's own SUCCESS code.
					String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(allowRegBean.getInstId(),
							cbsStatusCode);
					_log.info(allowRegBean.getMobileNumber() + ":Status Recieved :" + mobeeCode);
					if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {

						AppBeanFactory.getMobeeGenericHome().updateOfflineCustInfo(
								allowRegBean.getMobileNumber(), allowRegBean.getInstId(),
								AllowRegisterCustBean.AcceptTermsCode.SUCCESS.name(), allowRegBean.getReferenceId());

						// The new account starts as not created, not registered and not a farmer
						// account, with status REQUEST-SENT.
						MobeeOfflineAccounts accounts = new MobeeOfflineAccounts();
						accounts.setAcctCreated(false);
						accounts.setCreatedBy("MOBEE");
						accounts.setCreatedOn(AppConfigDbUtils.getCurrentDate());
						accounts.setMobileNumber(allowRegBean.getMobileNumber());
						accounts.setNationalId(allowRegBean.getNatId());
						accounts.setTransactionRefId(allowRegBean.getReferenceId());
						accounts.setCountryCode(
								MobeeMapUtils.getISOCountryCode(allowRegBean.getInstId()));
						accounts.setInstId(allowRegBean.getInstId());
						accounts.setStatus("REQUEST-SENT");
						accounts.setRegMobee(false);
						accounts.setAcctType(Constants.RegSPackAcctType.FARMER.getAcctType());
						accounts.setFarmerAcct(false);
						accounts.setTelcoId(Constants.DefaultValues.TELCO.getValue());
						accounts.setAcctTypeId(Constants.AgroAcctTypeId.FARMER_NEW_CUSTOMER.getTypeId());
						AppBeanFactory.getMobeeOfflineAccountsHome().persist(accounts);

						allowRegBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
						String template = MobeeCoreUtils.getTemplateMsgByTplCode(
								allowRegBean.getInstId(),
								Constants.TemplateCodes.FARMER_CUST_APPROVED_SUCCESS.getTplCode());
						Map<String, String> tempParam = new HashMap<String, String>();
						tempParam.put(TemplateParams.CUST_TRANSACTION_REF.getValue(),
								allowRegBean.getReferenceId());
						// The template's transaction-reference placeholder is filled with the
						// bean's reference id.
						allowRegBean.setStatusDesc(TemplateUtils.createMessage(template, tempParam));
						// This status change is saved only by the merge after the branches.
						custInfo.setStatus("SENT");
					}else{
					allowRegBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
					allowRegBean.setStatusDesc("FAILED");
					}
				} else {
					allowRegBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
					allowRegBean.setStatusDesc("Failed");
				}
			} else {
				allowRegBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
				allowRegBean.setStatusDesc("FAILED");
			}
			AppBeanFactory.getMobeeOfflineCustInfoHome().merge(custInfo);
		} catch (Exception e) {
			allowRegBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
			allowRegBean.setStatusDesc("FAILED");
		}
		return allowRegBean;

	}
	/**
	 * Builds a 0200 message with processing code 960000. Fields 7, 12 and 13 are all taken from
	 * one date read in GMT+03, so they agree with each other.
	 */
	private ISOMsg createISOMsg(AllowRegisterCustBean allowRegBean)
			throws MobeeException, ISOException {
		ISOMsg reqMsg = new ISOMsg();
		final Date today = AppConfigDbUtils.getCurrentDate();
		reqMsg.setMTI("0200");
		reqMsg.set(2, allowRegBean.getMobileNumber());
		reqMsg.set(3, "960000");
		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(11, MobeeISOUtils.getMobeeKey(allowRegBean.getInstId()));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(32, MobeeMapUtils.getIsoCompanyCode(allowRegBean.getInstId()));
		reqMsg.set(19, MobeeMapUtils.getISOCountryCode(allowRegBean.getInstId()));
		reqMsg.set(33, "MOBIGROW");
		// Field 37 keeps only the rightmost 12 characters of the reference id: for a 16-character
		// id, the first 4 characters are dropped, and a shorter id is passed whole.
		reqMsg.set(37, StringUtils.right(allowRegBean.getReferenceId(), 12));
		reqMsg.set(47, allowRegBean.getNatId());
		return reqMsg;
	}
	/**
	 * Exceptions from serialising or merging are only printed, so the caller cannot tell whether
	 * the dump was saved.
	 */
	public void logIsoMsg(ISOMsg isoMsg, MobeeOfflineTrLog offlineTrLog) {
		try {
			offlineTrLog.setCbsRequestDump(XmlUtils.xmlFromObject(isoMsg));
			AppBeanFactory.getMobeeOfflineTrLogHome().merge(offlineTrLog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
