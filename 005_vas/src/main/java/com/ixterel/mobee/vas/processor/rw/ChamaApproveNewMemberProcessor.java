/*
 * Handles one chama official's decision on a pending request to add a new member. processRequest
 * records the official's decision on the request held in the application bean. A rejection alerts
 * the officials who had already approved, closes the request and throws. An approval re-reads the
 * request, and only once chairman, treasurer and secretary have all approved does it check the
 * customer, close the request as successful, add the membership, send the alerts and switch the
 * customer's service pack. The helpers pass SMS data to the response builder and SMS handler
 * through setters on the shared bean, so each alert sets those values right before building its
 * message.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;
import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeServicePack;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.List;

import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class ChamaApproveNewMemberProcessor extends AbstractVasProcessor {

	/**
	 * Request state shared by every helper. The processor injects it through setApplicationBean,
	 * and it must be set before processRequest runs.
	 */
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger _log;
	/**
	 * Read only by logAfterResponse, which skips its work while this is null.
	 */
	ISOMsg respMsg;

	/**
	 * Returns the same bean with a success result set, or throws TransactionException. Every
	 * exception path first closes the pending request as REJECTED in the catch blocks and then
	 * rethrows.
	 */
	public ApplicationBean processRequest() throws TransactionException {
		_log.info("***ChamaApproveNewMemberProcessor****"
				+ appBean.getBenfiMobileOrAcct());
		try {

			// Any second parameter other than the approve action, null included, takes the
			// rejection path, because the comparison is made on the constant's side.
			if (!Constants.ChamaAction.APPROVE.getAction().equalsIgnoreCase(
					appBean.getReqParam2())) {
				MobeeChamaTrRequests trRequests = AppBeanFactory
						.getMobeeChamaGenericHome()
						.getChamaTransactionRequestById(
								appBean.getDoMobeeChama().getMobeeChamaTr()
										.getTrRefNumber(),
								appBean.getDoMobeeChama().getChamaId(),
								appBean.getInstId());
				// Runs before this official's REJECTED decision is merged, so it reads the stored
				// decisions and alerts only those officials who had already approved.
				alertToApprovedOfficalsOnRejection(trRequests);
				updateChamaPendingReq(Constants.ChamaReqStatus.REJECTED);
				closeChamaPendingReq(Constants.ChamaReqStatus.REJECTED);
				throw new TransactionException(
						StatusCodes.REQ_REJECTED.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.REQ_REJECTED.getCode(), appBean),
						appBean);
			}

			// Writes this official's APPROVED decision before the request is read back, so the
			// check below counts it together with the other officials' decisions.
			updateChamaPendingReq(Constants.ChamaReqStatus.APPROVED);

			MobeeChamaTrRequests trRequests = AppBeanFactory
					.getMobeeChamaGenericHome()
					.getChamaTransactionRequestById(
							appBean.getDoMobeeChama().getMobeeChamaTr()
									.getTrRefNumber(),
							appBean.getDoMobeeChama().getChamaId(),
							appBean.getInstId());

			// Example: chairman and treasurer already approved and the secretary approves now, so
			// all three match and the member is added. If the treasurer has not yet decided, the
			// else branch answers success and the request stays open.
			if (trRequests != null
					&& Constants.ChamaReqStatus.APPROVED.getStatus().equals(
							trRequests.getChairmanDecision())
					&& Constants.ChamaReqStatus.APPROVED.getStatus().equals(
							trRequests.getTreasurerDecision())
					&& Constants.ChamaReqStatus.APPROVED.getStatus().equals(
							trRequests.getSecretaryDecision())) {

				// Check Customer Status, Activate, Blocked
				MobeeCustomer customerInstance = AppBeanFactory
						.getMobeeCustomerGenericHome()
						.getMobeeCustomerByMobileInstId(
								appBean.getBenfiMobileOrAcct(),
								appBean.getInstId());
				// A customer that is missing or not ACTIVATED fails the request. The error code is
				// FAILED, while the message text is built from CUSTOMER_BLOCKED.
				if (customerInstance == null
						|| !Constants.Global.ACTIVATED.getValue().equals(
								customerInstance.getStatus())) {
					closeChamaPendingReq(Constants.ChamaReqStatus.FAILED);
					throw new TransactionException(
							StatusCodes.FAILED.getCode(),
							responseMsg.getTransactionFailMsg(
									StatusCodes.CUSTOMER_BLOCKED.getCode(),
									appBean), appBean);
				}

				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(responseMsg
								.getChamaServiceResp(StatusCodes.SUCCESS,
										appBean)));
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				// The request is closed as SUCCESS before the membership row is persisted. A later
				// failure in addChamaCustomer still reaches the general catch below.
				closeChamaPendingReq(Constants.ChamaReqStatus.SUCCESS);

				// All the official approved so we need to add to
				// chamacustomer Table
				sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
				addChamaCustomer(customerInstance);

				// Send SMS to Customer
				alertToCustomer(trRequests);

				// Send SMS to the initiating official
				alertToInitiateOfficial(trRequests);
				// Send SMS to Super Chama Members
				alertToSuperMembers(trRequests);

				// Change ServicePack

				changeCustomerServicePack(customerInstance);

			} else {
				// Not every official has approved yet, so the official's decision is answered with
				// success and no request status is set.
				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(responseMsg
								.getChamaServiceResp(StatusCodes.SUCCESS,
										appBean)));
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			}

		} catch (TransactionException tr) {
			closeChamaPendingReq(Constants.ChamaReqStatus.REJECTED);
			throw tr;
		} catch (Exception e) {
			closeChamaPendingReq(Constants.ChamaReqStatus.REJECTED);
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);
		} finally {
			// Runs on success and on every exception path.
			logAfterResponse();
		}
		return appBean;
	}

	/**
	 * Looks up the chama service pack name configured for this institution and service, then
	 * resolves it to a pack entity. It changes and merges the customer only when that pack exists
	 * and differs from the current one. Exceptions are printed and swallowed, so a failure here
	 * does not undo the completed approval.
	 */
	private void changeCustomerServicePack(MobeeCustomer customerInstance) {
		try {
			String chamaSpack = MobeeVariableUtils.getChangeChamaServicePack(
					appBean.getInstId(), appBean.getGenericServiceBean()
							.getServiceId());
			MobeeServicePack sPack = AppConfigDbUtils.getMobeeSPackBySpackName(
					appBean.getInstId(), chamaSpack);

			if (sPack == null
					|| sPack.equals(customerInstance.getMobeeServicePack())) {
				_log.info("Invalid Serive Pack / Customer is aleady in Chama ServicePack:"
						+ chamaSpack);
			} else {
				customerInstance.setMobeeServicePack(sPack);
				AppBeanFactory.getMobeeCustomerHome().merge(customerInstance);
				_log.info("Service Pack Changed successfully");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each of the three blocks looks up one official by chama id and designation, then sets the
	 * alert mobile, alert name and member name on the bean before the message is built. An
	 * exception in one block, such as an official that is not found, skips the blocks after it and
	 * is only logged.
	 */
	private void alertToApprovedOfficalsOnRejection(MobeeChamaTrRequests trRequests) {
		_log.info("****" + appBean.getDoMobeeChama().getMobeeChama().getId());
		try {
			if (trRequests != null) {
				// Send rejection alert to officials who already approved
				if (Constants.ChamaReqStatus.APPROVED.getStatus()
						.equals(trRequests.getChairmanDecision())) {

					MobeeCustomer chairman = AppBeanFactory
							.getMobeeChamaGenericHome()
							.getChamaOffByChamaIdAndDegination(
									appBean.getDoMobeeChama().getMobeeChama()
											.getId(),
									Constants.ChamaDesignations.Chairman.name());

					appBean.setAlertMobile(chairman.getPrefMobile());
					appBean.setAlertCustName(chairman.getFirstName());
					appBean.setToCustomerName(trRequests.getCustName());
					String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(
							StatusCodes.CHAMA_OFFICIAL_ALERT_ON_REJ, appBean);

					AppBeanFactory.getSmsHandler().sendMessage(benfiMsg,
							appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
				}
				if (Constants.ChamaReqStatus.APPROVED.getStatus()
						.equals(trRequests.getTreasurerDecision())) {

					MobeeCustomer treasurer = AppBeanFactory
							.getMobeeChamaGenericHome()
							.getChamaOffByChamaIdAndDegination(
									appBean.getDoMobeeChama().getMobeeChama()
											.getId(),
									Constants.ChamaDesignations.Treasurer.name());

					appBean.setToCustomerName(trRequests.getCustName());
					appBean.setAlertMobile(treasurer.getPrefMobile());
					appBean.setAlertCustName(treasurer.getFirstName());
					String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(
							StatusCodes.CHAMA_OFFICIAL_ALERT_ON_REJ, appBean);

					AppBeanFactory.getSmsHandler().sendMessage(benfiMsg,
							appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
				}
				if (Constants.ChamaReqStatus.APPROVED.getStatus()
						.equals(trRequests.getSecretaryDecision())) {

					MobeeCustomer secretary = AppBeanFactory
							.getMobeeChamaGenericHome()
							.getChamaOffByChamaIdAndDegination(
									appBean.getDoMobeeChama().getMobeeChama()
											.getId(),
									Constants.ChamaDesignations.Secretary.name());

					appBean.setToCustomerName(trRequests.getCustName());
					appBean.setAlertMobile(secretary.getPrefMobile());
					appBean.setAlertCustName(secretary.getFirstName());
					String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(
							StatusCodes.CHAMA_OFFICIAL_ALERT_ON_REJ, appBean);

					AppBeanFactory.getSmsHandler().sendMessage(benfiMsg,
							appBean, Constants.VasAlert.CHAMA_ALERT.getValue());
				}
			} else {
				_log.info("Chama Request Not Found");
			}
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Error on Sending alert to approved customers");
		}
	}
	
	/**
	 * Persists a non-official, ACTIVATED membership with designation "Member" for the customer in
	 * this chama, recording the acting customer's id as creator. There is no try/catch, so a
	 * persist failure reaches processRequest's general catch.
	 */
	private void addChamaCustomer(MobeeCustomer custInstance) {
		MobeeChamaCustomer chamaCust = new MobeeChamaCustomer();
		chamaCust.setMobeeChama(appBean.getDoMobeeChama().getMobeeChama()
				.getId());
		chamaCust.setMobeeCustomer(custInstance.getId());
		chamaCust.setOfficial(false);
		chamaCust.setCreatedBy(appBean.getMobeeCustomer().getCustId());
		chamaCust.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		chamaCust.setStatus(Constants.Global.ACTIVATED.getValue());
		chamaCust.setDesignation("Member");
		AppBeanFactory.getMobeeChamaCustomerHome().persist(chamaCust);
	}

	/**
	 * Sends the CHAMA_CUST_ALERT message to the mobile stored on the request. Failures are only
	 * logged.
	 */
	private void alertToCustomer(MobeeChamaTrRequests trRequests) {
		try {
			appBean.setAlertMobile(trRequests.getCustMobileNum());
			appBean.setAlertCustName(trRequests.getCustName());
			String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(
					StatusCodes.CHAMA_CUST_ALERT, appBean);
			AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean,
					Constants.VasAlert.CHAMA_ALERT.getValue());
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Failed to send Chama Cust Alert");
		}
	}

	/**
	 * Also overwrites the bean's beneficiary mobile with the request's customer mobile. Every
	 * later step that reads the bean, alertToSuperMembers included, sees that value.
	 */
	private void alertToInitiateOfficial(MobeeChamaTrRequests trRequests) {
		try {
			appBean.setAlertMobile(trRequests.getInitiatedOfficialMobile());
			appBean.setToCustomerName(trRequests.getInitiatedBy());
			appBean.setAlertCustName(trRequests.getCustName());
			appBean.setBenfiMobileOrAcct(trRequests.getCustMobileNum());
			String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(
					StatusCodes.CHAMA_ALERT_INITIATE_OFFICIAL, appBean);
			AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean,
					Constants.VasAlert.CHAMA_ALERT.getValue());
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Failed to send Chama Cust Alert");
		}
	}

	/**
	 * Requires the acting customer to hold a membership record in this chama, because its
	 * designation picks which decision column is written. A designation other than Chairman,
	 * Treasurer or Secretary sets no decision, but the audit fields are still stamped and merged.
	 */
	private void updateChamaPendingReq(Constants.ChamaReqStatus reqStatus) {
		// Update the chama official request respective to the decision
		MobeeChamaTrRequests trRequests = appBean.getDoMobeeChama()
				.getMobeeChamaTr();
		MobeeChamaCustomer chamaCustomer = AppConfigDbUtils
				.getChamaCustByChamaIdAndCustId(appBean.getDoMobeeChama()
						.getChamaId(), appBean.getMobeeCustomer().getId());

		if (Constants.ChamaDesignations.Chairman.name().equals(
				chamaCustomer.getDesignation())) {
			trRequests.setChairmanDecision(reqStatus.getStatus());
		} else if (Constants.ChamaDesignations.Treasurer.name().equals(
				chamaCustomer.getDesignation())) {
			trRequests.setTreasurerDecision(reqStatus.getStatus());
		} else if (Constants.ChamaDesignations.Secretary.name().equals(
				chamaCustomer.getDesignation())) {
			trRequests.setSecretaryDecision(reqStatus.getStatus());
		}
		trRequests.setUpdatedBy(appBean.getCustName());
		trRequests.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
		trRequests.setFinalTransRefId(appBean.getCustTransactionRef());
		trRequests.setUpdatedOfficial(String.valueOf(appBean.getMobeeCustomer()
				.getCustId()));
		AppBeanFactory.getMobeeChamaTrRequestsHome().merge(trRequests);
	}

	private void alertToSuperMembers(MobeeChamaTrRequests trRequests) {
		try {
			// Send Alert SMS to Super Chama Members
			_log.info("*****"
					+ appBean.getDoMobeeChama().getMobeeChama().getId());
			// Sends SUPER_MEMBER_SUCCES_ALERT to each customer returned for this chama and the
			// request's institution. An empty list sends nothing, and an exception stops the
			// remaining sends and is only logged.
			List<MobeeCustomer> superMembers = AppBeanFactory
					.getMobeeChamaGenericHome().getSuperMembers(
							appBean.getDoMobeeChama().getMobeeChama().getId(),
							trRequests.getInstId());
			for (MobeeCustomer customer : superMembers) {
				appBean.setAlertMobile(customer.getPrefMobile());
				appBean.setAlertCustName(customer.getFirstName());
				appBean.setToCustomerName(trRequests.getCustName());
				String benfiMsg = responseMsg.getChamaOfficialAlertsResponse(
						StatusCodes.SUPER_MEMBER_SUCCES_ALERT, appBean);

				AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean,
						Constants.VasAlert.CHAMA_ALERT.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
			_log.error("Failed to send Chama Cust Alert");
		}
	}

	/**
	 * Always stamps the audit fields and merges the request. The request status changes only for
	 * REJECTED, FAILED or SUCCESS, so passing APPROVED leaves the current status in place.
	 */
	private void closeChamaPendingReq(Constants.ChamaReqStatus reqStatus) {
		MobeeChamaTrRequests trRequests = appBean.getDoMobeeChama()
				.getMobeeChamaTr();
		trRequests.setUpdatedBy(appBean.getCustName());
		trRequests.setUpdatedOn(AppConfigDbUtils.getCurrentDate());
		trRequests.setFinalTransRefId(appBean.getCustTransactionRef());
		trRequests.setUpdatedOfficial(String.valueOf(appBean.getMobeeCustomer()
				.getCustId()));
		if (Constants.ChamaReqStatus.REJECTED.getStatus().equals(
				reqStatus.getStatus())
				|| Constants.ChamaReqStatus.FAILED.getStatus().equals(
						reqStatus.getStatus())
				|| Constants.ChamaReqStatus.SUCCESS.getStatus().equals(
						reqStatus.getStatus())) {
			trRequests.setTrStatus(reqStatus.getStatus());
		}
		AppBeanFactory.getMobeeChamaTrRequestsHome().merge(trRequests);
	}

	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this._log = logger;
	}

	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	/**
	 * Copies ISO field 44 of the response message into the transaction log's external reference.
	 * Errors are printed and swallowed, so they cannot replace the result or exception of
	 * processRequest.
	 */
	private void logAfterResponse() {
		try {
			if (respMsg != null) {
				appBean.getMobeeTrLog().setExternalSysRefId(
						(String) respMsg.getValue(44));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
