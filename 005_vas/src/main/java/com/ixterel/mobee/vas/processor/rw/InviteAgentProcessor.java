/*
 * Handles an agent invitation. It rejects the request when an agent with the guest's mobile
 * already exists in the institution. Otherwise it marks the shared ApplicationBean successful,
 * stores an invite record, and sends the welcome SMS and loyalty. The bean, logger and
 * ResponseMessage must be injected through the three setters before processRequest, which reads
 * all of them.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeInvite;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class InviteAgentProcessor extends AbstractVasProcessor {

	private static String INVITE_AGENT = "INVITE_AGENT";
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**********************InviteAgentProcessor********************");
		try {
			// The bean returned by the inherited commission and loyalty step replaces the field,
			// so every later lookup and message reads its values.
			appBean = getCommissionAndLoyality(appBean);
			boolean isExist = AppConfigDbUtils.isAgentExistByMobile(
					appBean.getAlertMobile(), appBean.getInstId());
			if (isExist) {
				throw new TransactionException(
						StatusCodes.AGENT_ALREADYEXIST.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.AGENT_ALREADYEXIST.getCode(),
								appBean), appBean);

			} else {
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				appBean.getGenericServiceBean()
						.setResultSet(
								new StringTypeResultSet(responseMsg
										.getInviteAgentResponse(
												StatusCodes.SUCCESS, appBean)));
				// The reply and the SMS text are built separately: SUCCESS gives the result
				// returned to the caller, and INVITE_FRIEND_WELCOME gives the text handed to
				// sendAdvice.
				String invitedMsg = responseMsg.getInviteAgentResponse(
						StatusCodes.INVITE_FRIEND_WELCOME, appBean);
				// The invite row is persisted before any SMS, so a failing persist reaches the
				// generic catch and no message or loyalty is sent.
				logInvitedCustomer(invitedMsg);
				sendAdvice(invitedMsg);
			}

		} catch (TransactionException tr) {
			// Rethrown unchanged so that AGENT_ALREADYEXIST keeps its code instead of becoming
			// FAILED in the handler below.
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);

		}
		return appBean;
	}

	private void logAfterResponse() {

	}

	private void sendAdvice(String invitedMsg) {
		// The SMS goes out only when the inviting agent has a preferred mobile. Loyalty is posted
		// either way, with that mobile even when it is null.
		if (appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile() != null)
			AppBeanFactory
					.getSmsHandler()
					.sendMessage(invitedMsg, appBean,
							INVITE_AGENT);
		sendLoyalty(appBean, appBean.getDoMobeeAgency().getDoMobeeAgent()
				.getPrefMobile());
	}

	private void logInvitedCustomer(String invitedMsg) {
		// The inviter is the agent's id and preferred mobile, and the guest is the request's alert
		// mobile and recipient name, stamped with AppConfigDbUtils' current date.
		MobeeInvite invite = new MobeeInvite();
		invite.setInvitedOn(AppConfigDbUtils.getCurrentDate());
		invite.setCustId(appBean.getDoMobeeAgency().getDoMobeeAgent()
				.getAgentId());
		invite.setCustMobile(appBean.getDoMobeeAgency().getDoMobeeAgent()
				.getPrefMobile());
		invite.setGuestMobile(appBean.getAlertMobile());
		invite.setGuestName(appBean.getToCustomerName());
		AppBeanFactory.getMobeeInviteHome().persist(invite);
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
