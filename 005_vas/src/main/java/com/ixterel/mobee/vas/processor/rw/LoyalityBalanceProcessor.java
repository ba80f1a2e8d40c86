/*
 * Looks up a customer's loyalty points balance. It builds a string map from per-service merchant
 * settings and the customer's CIF number and asks the loyalty processor for the balance. It
 * formats the reply into a success result set, then calls sendLoyalty with the customer's
 * preferred mobile. No ISO message is built or sent here. TransactionExceptions pass through
 * unchanged, and any other exception becomes FAILED with an UNSUCCESSFUL message.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.LoyalityResponseBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.HashMap;
import java.util.Map;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class LoyalityBalanceProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger _log;
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		try {
			appBean = getCommissionAndLoyality(appBean);
			Map<String, String> mapData = new HashMap<>();
			// Merchant id, code and password are all looked up by the service id of the current
			// request.
			mapData.put("merchantId", MobeeVariableUtils.getLoyalityMerchantId(appBean.getGenericServiceBean().getServiceId()));
			// The merchant code and password are stored encrypted and are decrypted by the
			// security engine before being placed in the map. A decryption failure falls into the
			// generic catch and is reported as FAILED.
			mapData.put("merchantCode", AppBeanFactory.getSecurityEngine().decrypt(MobeeVariableUtils.getLoyalityMechantCode(appBean.getGenericServiceBean().getServiceId())));
			mapData.put("merchantPasswd", AppBeanFactory.getSecurityEngine().decrypt(MobeeVariableUtils.getLoyalityMechantPasswd(appBean.getGenericServiceBean().getServiceId())));
			mapData.put("cifNumber", appBean.getMobeeCustomer().getBasicNum());
			LoyalityResponseBean loyalityResponse = AppBeanFactory.getMobeeLoyaltyProcessor().getBalance(appBean,mapData);
			// A null reply from the loyalty processor is treated as a timeout, and the
			// core-banking bean is marked as allowing reversal.
			if(loyalityResponse == null){
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(
						StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}
			
			// The reply bean is passed to the response builder, which turns it into the result
			// string.
			appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getLoyalityResponse(StatusCodes.SUCCESS, appBean,loyalityResponse)));
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			// Runs after the status is already set to SUCCESS. An exception from it still reaches
			// the generic catch and turns the call into a FAILED transaction.
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
			
		}catch(TransactionException tr){
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
		}
		return appBean;
	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;

	}

	@Override
	public void setLog(Logger log) {
		_log = log;

	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}
	/**
	 * Copies field 44 into the log's external reference only when a reply is held. Exceptions are
	 * printed and swallowed.
	 */
	private void logAfterResponse(){
    	try{
    		if(respMsg!=null)
    			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
    	}catch(Exception e ){
    		e.printStackTrace();
    	}
    }

}
