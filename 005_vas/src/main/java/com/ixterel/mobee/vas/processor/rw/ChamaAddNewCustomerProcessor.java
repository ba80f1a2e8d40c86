/*
 * Records a request to add a customer to a chama, pre-approved on behalf of the official who
 * started it, and then alerts the other officials by SMS. processRequest calls
 * addNewMemberRequest, which finds the new member, persists a MobeeChamaTrRequests row in
 * REQUESTED status and then calls sendMsgToOfficials. If that succeeds, processRequest sets the
 * success status and the reply text on appBean. The setters must supply appBean, logger and
 * responseMsg first. The alert loop writes its recipient details into the shared appBean, so those
 * fields hold the values for the last official alerted.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;
import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChamaAddNewCustomerProcessor extends AbstractVasProcessor {

	/**
	 * This class logger is used in the persistence and alert steps, while the injected logger is
	 * used for the banner and the designation.
	 */
	private static Logger _log = LoggerFactory.getLogger(ChamaAddNewCustomerProcessor.class);
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	@Override
	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**********************ChamaAddNewCustomerProcessor********************");
		try {
			// Any failure inside addNewMemberRequest comes out as a MobeeException, so it reaches
			// the generic catch and becomes FAILED.
			this.addNewMemberRequest();
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			// By this point the alert loop may have replaced the beneficiary and alert fields of
			// appBean.
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg.getChamaServiceResp(StatusCodes.SUCCESS, appBean)));
		} catch (TransactionException tr) {

			throw tr;
		} catch (Exception e) {

			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);

		}
		return appBean;
	}

	/**
	 * This Method creates the request to add a new member to the chama
	 * and alerts the other chama officials.
	 * 
	 * @throws MobeeException
	 */
	private void addNewMemberRequest() throws TransactionException, MobeeException {

		try {

			// The new member is looked up by beneficiary mobile and institution; if none is found,
			// getCustId throws and the request fails.
			MobeeCustomer custInstance = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(appBean.getBenfiMobileOrAcct(), appBean.getInstId());
			MobeeChamaTrRequests request = new MobeeChamaTrRequests();

			request.setChamaAccount(appBean.getDoMobeeChama().getChamaAcctNumber());
			request.setChamaId(appBean.getDoMobeeChama().getChamaId());
			request.setCustId(custInstance.getCustId());
			request.setInitiatedBy(appBean.getMobeeCustomer().getFirstName());
			request.setInitiatedOn(AppConfigDbUtils.getCurrentDate());
			request.setInstId(appBean.getInstId());
			request.setTrCurrency(appBean.getCustActCurrency());
			request.setTrRefNumber(appBean.getCustTransactionRef());
			// The ADD_MEMBER service with REQUESTED status leaves the request waiting for the
			// officials' decisions.
			request.setTrService(Constants.ChamaAction.ADD_MEMBER.getAction());
			request.setTrStatus(Constants.ChamaReqStatus.REQUESTED.getStatus());
			request.setMobeeChama(appBean.getDoMobeeChama().getMobeeChama().getId());
			request.setInitiatedOfficial(appBean.getMobeeCustomer().getCustId());
			request.setCustMobileNum(appBean.getBenfiMobileOrAcct());
			request.setProductCode(appBean.getDoMobeeChama().getMobeeChama().getProductCode());
			request.setCustAcctNumber(appBean.getFromActNo());
			request.setTrDate(AppConfigDbUtils.getCurrentDate());
			request.setInitiatedOfficial(appBean.getMobeeCustomer().getCustId());
			request.setTrLogId(appBean.getMobeeTrLog().getId());
			
			request.setCustName(custInstance.getFirstName());
			request.setInitiatedOfficialMobile(appBean.getCustMobile());
			// The initiator's designation decides which decision is pre-set to APPROVED; for
			// example, a Treasurer sets only treasurerDecision, and any other designation leaves
			// all three unset.
			MobeeChamaCustomer chamaCustomer = AppConfigDbUtils.getChamaCustByChamaIdAndCustId(appBean.getDoMobeeChama().getChamaId(),appBean.getMobeeCustomer().getId());
			logger.info("Chama Customer Designation:"+chamaCustomer.getDesignation());
			if(Constants.ChamaDesignations.Chairman.name().equals(chamaCustomer.getDesignation())) {
				request.setChairmanDecision(Constants.ChamaReqStatus.APPROVED.getStatus());
			} else if (Constants.ChamaDesignations.Treasurer.name().equals(chamaCustomer.getDesignation())) {
				request.setTreasurerDecision(Constants.ChamaReqStatus.APPROVED.getStatus());
			} else if (Constants.ChamaDesignations.Secretary.name().equals(chamaCustomer.getDesignation())) {
				request.setSecretaryDecision(Constants.ChamaReqStatus.APPROVED.getStatus());
			}
			// The row is saved before the alerts, and a failed alert does not undo it because
			// sendMsgToOfficials swallows its errors.
			AppBeanFactory.getMobeeChamaTrRequestsHome().persist(request);
			_log.info("chama barrow request  successfully created : " + appBean.getCustMobile());
			this.sendMsgToOfficials(custInstance);

		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Chama Customer Approve failed " + e.getMessage());

			// Every failure, including a missing customer or chama membership, is reported as
			// FAILED_TO_MAP_ACCT.
			throw new MobeeException(StatusCodes.FAILED_TO_MAP_ACCT.getCode(), "Account Mapping failed");

		}

	}
	
	private void sendMsgToOfficials(MobeeCustomer chamaCustInstance) {
		// get chama officials
		try {
			// Officials are fetched by the id of the chama record, not by chamaId.
			Collection<MobeeCustomer> chamaOfficials = AppBeanFactory.getMobeeChamaGenericHome().getChamaOfficialsByChamaIdAndInstd(appBean.getDoMobeeChama().getMobeeChama().getId());

			if (chamaOfficials != null && !chamaOfficials.isEmpty()) {
				for (MobeeCustomer custInstance : chamaOfficials) {
					_log.info("Validate"+custInstance.getId().longValue()+"/"+appBean.getMobeeCustomer().getId().longValue());
					// Ids are compared as long values, not as Long references; for example, with
					// officials 11, 12 and 13 and initiator 12, only 11 and 13 are alerted.
					if (custInstance.getId().longValue() != appBean.getMobeeCustomer().getId().longValue()) {
						appBean.setToCustomerName(custInstance.getFirstName());
						
						// The alert text and destination are read from these shared fields, so the
						// new member's name and mobile and the official's mobile must be set
						// before getChamaOfficialAlertsResponse is called.
						appBean.setAlertCustName(chamaCustInstance.getFirstName());
						appBean.setBenfiMobileOrAcct(chamaCustInstance.getPrefMobile());
						
						appBean.setAlertMobile(custInstance.getPrefMobile());
						String addMemMsg = responseMsg.getChamaOfficialAlertsResponse(StatusCodes.CHAMA_OFFICIAL_ALERT,
								appBean);

						// sending message
						AppBeanFactory.getSmsHandler().sendMessage(addMemMsg, appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
					}
				}
			}
		} catch (Exception e) {
			// Alert errors are swallowed, so the persisted request is still reported as a success.
			e.printStackTrace();
		}

	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;

	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;

	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;

	}

}
