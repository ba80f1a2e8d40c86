/*
 * Buys airtime paid for with loyalty points. It first redeems points with the loyalty processor,
 * then sends an ISO message to core banking. On a mapped success it hands the bean to the pinless
 * processor. Every failure path, including a refused redemption, attempts to reverse the
 * redemption through reverseLoyalty. That reversal reuses the loyalty parameters stored on the
 * bean by proceeLoyalty, so redemption must run before anything else. The finally block records
 * ISO field 44 and the pinless reference in the transaction log.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.beans.LoyalityResponseBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;
import com.ixterel.security.MobeeSecurityException;

import java.util.HashMap;
import java.util.Map;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class LoyaltyRedeemAirtimeProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************LoyaltyRedeemAirtimeProcessor ***************");
		try {
			if(!proceeLoyalty()){
				throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
			}
			// The ISO request is sent only after the points have been redeemed.
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
			// A missing reply is treated as a timeout. The reversal flag is set and the loyalty
			// reversal then runs in the catch below.
			if (respMsg == null) {
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(
						StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg.getTransactionFailMsg(
						StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			// Field 39 is mapped per institution. Any code other than SUCCESS is thrown with its
			// own code and message.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());
			if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				appBean.getCbBean().setReversalAllowed(true);
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				// The pinless processor runs after the status is set to SUCCESS, and the bean it
				// returns replaces appBean. If it throws, the generic catch reverses the points
				// and reports FAILED.
				appBean = AppBeanFactory.getPinlessProcessor().process(appBean);
			} else {
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode,appBean),appBean);
			}
		}catch(TransactionException tr){
			// give the redeemed points back when the airtime purchase fails
			reverseLoyalty(appBean.getMobeeTrLog(), false);
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			// Unexpected exceptions also reverse the redemption before the exception is rethrown
			// as FAILED with an UNSUCCESSFUL message.
			reverseLoyalty(appBean.getMobeeTrLog(), false);
			throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
		} finally {
			// If no ISO reply arrived, reading field 44 throws, so the pinless reference is not
			// copied either.
			logAfterResponse();
		}
		return appBean;
	}
	/**
	 * Builds the redemption request from decrypted merchant credentials, customer data, the points
	 * to spend and the customer transaction reference. The method either returns true or throws a
	 * TransactionException.
	 */
	private boolean proceeLoyalty() throws TransactionException, MobeeSecurityException{
		Map<String, String> mapData = new HashMap<>();
		mapData.put("merchantId", MobeeVariableUtils.getLoyalityMerchantId(appBean.getGenericServiceBean().getServiceId()));
		mapData.put("merchantCode", AppBeanFactory.getSecurityEngine().decrypt(MobeeVariableUtils.getLoyalityMechantCode(appBean.getGenericServiceBean().getServiceId())));
		mapData.put("merchantPassword", AppBeanFactory.getSecurityEngine().decrypt(MobeeVariableUtils.getLoyalityMechantPasswd(appBean.getGenericServiceBean().getServiceId())));
		mapData.put("cifNumber", appBean.getMobeeCustomer().getBasicNum());
		mapData.put("mobileNumber", appBean.getMobeeCustomer().getPrefMobile());
		mapData.put("merchantName", "EXAMPLEBANK");
		mapData.put("channel", "MOBEE");
		// The narration names the beneficiary mobile or account, for example "Buy Airtime "
		// followed by that value.
		mapData.put("narration", "Buy Airtime "+appBean.getBenfiMobileOrAcct());
		mapData.put("points", appBean.getLoyalityPoints());
		mapData.put("mobeeTrId", appBean.getCustTransactionRef());
		// The map is stored on the bean before redeeming, so reverseLoyalty can send the same
		// parameters even when the redemption itself fails.
		appBean.setLoyalityParams(mapData);
		LoyalityResponseBean loyalityResponse = AppBeanFactory.getMobeeLoyaltyProcessor().redeemPoints(appBean, mapData);
		// A null reply is treated as a timeout, as in the ISO step.
		if(loyalityResponse == null){
			appBean.getCbBean().setReversalAllowed(true);
			throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(
					StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}
		if(loyalityResponse.isStatus())
			return true;
		else {
			// A refused redemption throws with the status code reported by the loyalty processor.
			throw new TransactionException(loyalityResponse.getStatusCodes().getCode(), responseMsg.getTransactionFailMsg(
					loyalityResponse.getStatusCodes().getCode(), appBean), appBean);
		}
	}
	private ISOMsg createISOMsg() throws ISOException,MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		// Field 46 carries a narration built from "AIRTIME", the beneficiary mobile and the
		// customer transaction reference. If the airtime details cannot be read, the error is
		// printed and the message is sent without field 46.
		isoMsg.set(3, "800000");
		try {
			isoMsg.set(46, "AIRTIME "+appBean.getDoAirtime().getBenfiMobile()+" "+appBean.getCustTransactionRef());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The source account is trimmed before being set, while the destination account in field
		// 103 is set as it is.
		isoMsg.set(102, appBean.getFromActNo().trim());
		isoMsg.set(103, appBean.getToAcctNo());
		return isoMsg;
	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;

	}

	@Override
	public void setLog(Logger log) {
		logger = log;

	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}
	private void logAfterResponse(){
    	try{
    		appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
    		// Both references are set inside one try block, so a failure on the first skips the
    		// second.
    		appBean.getMobeeTrLog().setExternalSysRefId1(appBean.getDoAirtime().getPinlessRefNo());
    	}catch(Exception e ){
    		e.printStackTrace();
    	}
    }
	/**
	 * revStatus is only the starting value, and callers pass false. Example: if reverseRedeem
	 * returns an exception message of "success", the case-insensitive match with SUCCESS makes
	 * revStatus true, and the log is then marked reversed, dated and merged. A null reply or a
	 * thrown exception leaves the log untouched.
	 */
	private void reverseLoyalty(MobeeTrLog trLog, boolean revStatus) {	
		logger.info("Loyality Revesal Initiated:"+appBean.getCustTransactionRef());
		try {
			LoyalityResponseBean loyalityResponse = AppBeanFactory.getMobeeLoyaltyProcessor().reverseRedeem(appBean, appBean.getLoyalityParams());
			// Success is read from the exception-message text, not from a status flag, and is
			// matched against the enum constant's name.
			if(loyalityResponse!=null && StatusCodes.SUCCESS.name().equalsIgnoreCase(loyalityResponse.getExceptionMessage())) {
				revStatus =true;
			}
		} catch (Exception e) {
			logger.info("Revesal Failed"+appBean.getCustTransactionRef());
			e.printStackTrace();
		}
		 if(revStatus){
			 trLog.setRevStatus(revStatus);
			 trLog.setReversedOn(AppConfigDbUtils.getCurrentDate());
			 AppBeanFactory.getMobeeTrLogHome().merge(trLog);
		 }
	}


}
