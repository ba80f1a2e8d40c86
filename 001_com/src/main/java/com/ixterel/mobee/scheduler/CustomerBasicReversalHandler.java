/*
 * Scheduled job for cash withdrawal codes: custReversal first marks codes expired per service id,
 * then tries to reverse each expired withdrawal through the CBS reversal handler. Each attempt
 * rebuilds the ISO request from its stored XML and finds the starting transaction log. It then
 * saves a success or failure status with a retry count raised by one on the MobeeCash record. An
 * exception escaping either step is printed and ends that run.
 */
package com.ixterel.mobee.scheduler;

import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.util.Collection;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerBasicReversalHandler{
	private static final Logger _log = LoggerFactory.getLogger(CustomerBasicReversalHandler.class);
	
	public  void custReversal(){
		try{
			_log.info("******** Started scheduled reversal task ***************");
			expireEligibleWithdrawalCodesTest();
			reverseExpired();
		} catch(Exception e){
			e.printStackTrace();
		}		
	}
	
	private void reverseExpired(){
		
		Collection<MobeeCash> expiredList = AppBeanFactory.getMobeeAgentGenericHome().getCashWithdrawalExpiredTrans();
		for(MobeeCash mobeeCash : expiredList){
			// A null retry count is treated as zero so the increment below cannot unbox null.
			if(mobeeCash.getReversalRetryCount()==null)
				mobeeCash.setReversalRetryCount(new Long(0));
			boolean isReversed = false;
			// Records without a stored ISO request are not sent for reversal, but they still get
			// REV_FAIL and a counted attempt below.
			if(mobeeCash.getIsoRequest() != null && !mobeeCash.getIsoRequest().isEmpty()){
				try{
					ISOMsg isoMsg = (ISOMsg) XmlUtils.objectFromXml(mobeeCash.getIsoRequest());
					MobeeTrLog trLog = AppBeanFactory.getMobeeTrLogHome().findById(mobeeCash.getStartTrId());
					isReversed = AppBeanFactory.getCBSReversal().handleReversal(trLog, isoMsg, mobeeCash.getInstId(), mobeeCash.getServiceId());
				} catch(Exception e){
					e.printStackTrace();
					_log.error("Reversal for .. mobeeCashId::"+mobeeCash.getId()+" failed to parse xml");					
				}				
			}else{
				_log.error("Can't reverse.. mobeeCashId::"+mobeeCash.getId());
			}
			// Both branches save the record with the retry count raised by one; only the reversal
			// status differs.
			if(isReversed){
				mobeeCash.setReversalStatus(Constants.ReversalStatus.REV_SUCCESS.getValue());
				mobeeCash.setReversalRetryCount(mobeeCash.getReversalRetryCount()+1);
				 mobeeCash = AppBeanFactory.getMobeeCashHome().merge(mobeeCash);
			}
			else{
				mobeeCash.setReversalStatus(Constants.ReversalStatus.REV_FAIL.getValue());
				mobeeCash.setReversalRetryCount(mobeeCash.getReversalRetryCount()+1);
				mobeeCash = AppBeanFactory.getMobeeCashHome().merge(mobeeCash);
			}
		}
	}
	
	
	private void expireEligibleWithdrawalCodes(){
		Collection<MobeeCash> openList = AppBeanFactory.getMobeeAgentGenericHome().getCashWithdrawalOpenTrans();
		for(MobeeCash openMobeeCash: openList){
			if(MobeeCoreUtils.isCashReferenceExpired(openMobeeCash, openMobeeCash.getServiceId(), openMobeeCash.getInstId())){
				openMobeeCash.setStatus(Constants.Global.EXPIRED.getValue());
				AppBeanFactory.getMobeeCashHome().merge(openMobeeCash);
			}				
		}
	}
	
	private void expireEligibleWithdrawalCodesTest(){
		// Expiry is applied in bulk per service: each distinct service's expiry in minutes from
		// MobeeVariableUtils is passed with its service id to the DAO's expire call.
		Collection<Long> distinctServiceIds = AppBeanFactory.getMobeeAgentGenericHome().getDistinctMobeeCashServiceIdsTest();
		for(Long serviceId: distinctServiceIds){
			Long expiryInMinutes = MobeeVariableUtils.getCashReferenceExpiryByVasId(serviceId);
			AppBeanFactory.getMobeeAgentGenericHome().expireCashWithdrawalTransTest(serviceId, expiryInMinutes);
		}
	}

}
