/*
 * Checks an NSSF bill reference with a remote host over ISO 8583 using jPOS, then builds the
 * confirmation text that includes the customer name returned by the host. process logs every
 * parameter and reads the mobile, amount and bill reference. It then finds the biller configured
 * under a fixed code for the institution. executeIsoMsg opens an NSSFChannel, sends one request,
 * and returns field 54 of the reply. A null result becomes BILL_VALIDATION_FAILED, and otherwise
 * createNSSFConfirmMsg fills the template. Both setLog and setServiceConfirmationBean must be
 * called first, because process logs through the logger and executeIsoMsg also writes a new
 * reference id onto the bean.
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
import org.jpos.util.LogSource;
import org.jpos.util.SimpleLogListener;
import org.slf4j.Logger;

public class AgencyNSSFBillPayConfirm extends AbstractVasConfirmation{

	Logger logger;
	
	ServiceConfirmationInfoBean confirmBean;
	/**
	 * Combined with the institution id to find the biller, whose external id is sent in field 61.
	 */
	private static String NSSF_BILLER_CODE = "111222";
	
	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map paramMap = getParamMap(confirmBean);
		logger.info("NSSF confirmation Handler::");
		// Each key is cast to String and logged together with its raw value.
		for(Object key : paramMap.keySet())
		{
			logger.info((String)key+":"+paramMap.get(key));
		}
		// These keys come from getTransactionValue under Transactions, and the message keys use
		// the same ones.
		String mobileNo = (String) paramMap.get(VasParamConstants.Transactions.AGENCY_NSSF_CUST_MOBILE.getTransactionValue());
		logger.info("mobileNo:::::::::::::"+mobileNo);
        String amount = (String) paramMap.get(VasParamConstants.Transactions.AGENCY_NSSF_AMOUNT.getTransactionValue());
        String billRefId = (String) paramMap.get(VasParamConstants.Transactions.AGENCY_NSSF_BILL_REFNO.getTransactionValue());
        
        MobeeBiller mobeeBiller = MobeeMapUtils.getMobeeBillerByInst(confirmBean.getDoMobeeCustomer().getInstId(),NSSF_BILLER_CODE);
        String custExtName = executeIsoMsg(billRefId, mobeeBiller.getBillerExtId());
        // A null name covers two cases: the exchange failed, since both exception paths return
        // null, or the reply carried no field 54.
        if(custExtName!=null)
        {
        	createNSSFConfirmMsg(custExtName, mobileNo, amount, billRefId);
        }
        else
        {
        	throw new VasConfirmationException(StatusCodes.BILL_VALIDATION_FAILED, confirmBean, "NSSF Bill number validation failed.");
        }       
	}

    private String executeIsoMsg(String billRefId, String billerExtId) {
		// One timestamp feeds fields 7, 12 and 13 so they match. It comes from AppConfigDbUtils
		// rather than the JVM clock, and each field is formatted in the GMT+03 zone.
		Date today = AppConfigDbUtils.getCurrentDate();
		String ipAddress = com.ixterel.mobee.utils.MobeeVariableUtils.getKRAValidationIP(confirmBean.getDoMobeeCustomer().getInstId());
		// This runs outside the try, so a port setting that is null or not numeric throws
		// NumberFormatException, which propagates out of process.
		int port = Integer.parseInt(com.ixterel.mobee.utils.MobeeVariableUtils.getKRAValidationPort(confirmBean.getDoMobeeCustomer().getInstId()));
		NSSFChannel channel = null;
		try {
			org.jpos.util.Logger isoLogger = new org.jpos.util.Logger();
			isoLogger.addListener(new SimpleLogListener(System.out));
			channel = new NSSFChannel(ipAddress, port, new NSSFPackager());
			((LogSource) channel).setLogger(isoLogger, "test-channel");
			channel.setHeader("ISO00011");
			// If connect throws IOException, channel is already non-null, so the finally block
			// still attempts a disconnect.
			channel.connect();
			ISOMsg reqMsg = new ISOMsg();
			reqMsg.setMTI("0200");
			reqMsg.set(2, "6278519999011712");
			reqMsg.set(3, "800001");
			reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
			// The random 12-digit reference is stored on the bean first and then copied into field
			// 37, so the request and the bean carry the same value. It stays on the bean even if
			// the exchange fails.
			confirmBean.setReferenceId(MobeeStringUtils.getRandom12DigitsNum());// reference id.
			reqMsg.set(37, confirmBean.getReferenceId());// random number
			reqMsg.set(55, billRefId);// bill ref.
			reqMsg.set(61, billerExtId);// biller ext id
			channel.send(reqMsg);// send the iso msg to the server
			// log the request
			logger.info("Sending NSSF Validation Request::" + reqMsg.toString());
			logger.info("Sending NSSF Validation Request::" + reqMsg.pack());
			// receive waits for the reply on the same connection, and ISOMsg.getValue returns null
			// if field 54 is absent.
			ISOMsg responseMsg = channel.receive(); // receive the response
			return (String) responseMsg.getValue(54);
		} catch (ISOException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The finally block also runs after a successful return, so each validation opens and
			// closes its own connection.
			if (channel != null) {
				try {
					channel.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after an ISOException or IOException has been printed.
		return null;
	}
	
	private void createNSSFConfirmMsg(String custExtName,String mobileNo, String amount,String billRefId) throws MobeeException
    {
        Map tempParam = new HashMap();
        tempParam.put(VasParamConstants.Transactions.AGENCY_NSSF_CUST_MOBILE.getTransactionValue(), mobileNo);
        tempParam.put(VasParamConstants.Transactions.AGENCY_NSSF_AMOUNT.getTransactionValue(), amount);
        tempParam.put(VasParamConstants.Transactions.AGENCY_NSSF_BILL_REFNO.getTransactionValue(), billRefId);
        tempParam.put(VasParamConstants.Transactions.AGENCY_NSSF_CUST_EXT_NAME.getTransactionValue(), custExtName);
        
        confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),tempParam));
    }
	
	@Override
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
