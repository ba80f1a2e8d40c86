/*
 * Sends an account-to-wallet transfer for one fixed telco name through the core banking system.
 * processRequest applies commission and loyalty, builds an ISO request with the customer's mobile
 * in field 2 and with configured commission and global accounts, sends it through the mux path and
 * maps field 39 to an internal status. On success it stores the account-to-wallet text and status,
 * then sends loyalty to the customer's preferred mobile. The reversal flag is set to false on both
 * the timeout and the success path. The setters must run first, and logAfterResponse records
 * references on every path.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class UgMTNAcctToWalletProcessor extends AbstractVasProcessor {
	
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;
	
	@Override
	public ApplicationBean processRequest() throws TransactionException {     
		try {
			// The banner names UgandaAccountToWalletProcessor, so log lines from this class carry
			// that name.
			logger.info("*************** UgandaAccountToWalletProcessor ****************");
			appBean = getCommissionAndLoyality(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			
			// Sent with processISORequestWithMux; the reply is read back from the CoreBankingBean.
			respMsg = (ISOMsg) processISORequestWithMux(appBean).getCbBean().getResponse();
			if (respMsg == null) {
				// A timeout is not marked reversible; the flag is set to false before
				// REQUEST_TIME_OUT is thrown.
				appBean.getCbBean().setReversalAllowed(false);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean), appBean);
			}	
			if(respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean), appBean);	
			}
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(),respMsg.getValue(39).toString());
			// Any mapped code other than SUCCESS is thrown with its own failure message.
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode))
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);
			
			appBean.getCbBean().setReversalAllowed(false);
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getUgandaAcctToWalletResp(StatusCodes.SUCCESS, appBean)));
			// The description is read from the configured status-code map, not through
			// MobeeMapUtils.getStatusDesc.
			appBean.getGenericServiceBean().setStatusDesc(AppConfigManager.getConfigStatusCodeMap().get(StatusCodes.SUCCESS));
			// Loyalty goes to the registered customer's preferred mobile, which can differ from
			// the mobile sent in field 2.
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
		} catch (TransactionException tr) {
			// Specific failures pass through unchanged.
			throw tr;
		} catch (Exception e ) {
			e.printStackTrace();
			// Other errors, including a missing customer record, become FAILED.
			throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(),appBean), appBean);
		} finally {
			logAfterResponse();
		}
		return appBean;
	}

	private ISOMsg createISOMsg() throws MobeeException, ISOException {          
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(2, appBean.getCustMobile());
		isoMsg.set(3, "420000");
		// Commission and global accounts are looked up per institution and service id. Fields 46
		// and 66 are fixed, and field 47 always names the same telco.
		isoMsg.set(34, MobeeVariableUtils.getUgandaA2WCommAcctNumber(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));//commission account number 
		isoMsg.set(46, "24882");
		isoMsg.set(47, "MTN");//telco name e.g.MTN
		isoMsg.set(66, "0");//static
		isoMsg.set(102, appBean.getFromActNo().trim()); //source account 
		isoMsg.set(103, MobeeVariableUtils.getUgandaA2WGlobalNumber(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId()));// global account number
		return isoMsg;
	} 
	
	public void setApplicationBean(ApplicationBean appBean){
		this.appBean = appBean;
	}
	public void setLog(Logger logger) {
		this.logger = logger;
	}
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}
	
	/**
	 * Logs field 44 of the reply and the airtime record's pinless reference. If the reply or the
	 * airtime record is absent, the exception is printed and the later value is not set.
	 */
	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setExternalSysRefId1(appBean.getDoAirtime().getPinlessRefNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
