/*
 * Handles a friend invitation from a customer. It checks whether the guest mobile already belongs
 * to a customer or was already invited, and rejects either case. Otherwise it marks the
 * ApplicationBean successful, stores an invite record, sends the welcome SMS and posts loyalty.
 * The three setters must run before processRequest because it reads the injected bean, logger and
 * message builder.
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

public class InviteBuddyProcessor extends AbstractVasProcessor {

	private static String INVITE_FRIEND = "INVITE_FRIEND";
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**********************InviteBuddyProcessor********************");

		try {
			// The returned bean replaces the field, so the lookups below use whatever the
			// inherited commission and loyalty step produced.
			appBean = getCommissionAndLoyality(appBean);
			boolean isExist = AppConfigDbUtils.isCustomerExistByMobile(
					appBean.getAlertMobile(), appBean.getInstId());
			// Both lookups run before either check, and the invited check comes first. A mobile
			// that is both invited and already a customer therefore reports ALREADY_INVITED, not
			// CUSTOMER_ALREADYEXIST.
			boolean isInvited = AppConfigDbUtils.isAlreadyInvitedByMobile(
					appBean.getAlertMobile(), appBean.getInstId());
			if (isInvited) {
				throw new TransactionException(
						StatusCodes.ALREADY_INVITED.getCode(), responseMsg
								.getTransactionFailMsg(
										StatusCodes.ALREADY_INVITED.getCode(),
										appBean), appBean);

			} else if (isExist) {
				throw new TransactionException(
						StatusCodes.CUSTOMER_ALREADYEXIST.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.CUSTOMER_ALREADYEXIST.getCode(),
								appBean), appBean);

			} else {
				appBean.getGenericServiceBean().setStatusCode(
						AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(
						MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				appBean.getGenericServiceBean()
						.setResultSet(
								new StringTypeResultSet(responseMsg
										.getInviteFriendResponse(
												StatusCodes.SUCCESS, appBean)));
				// The SUCCESS response becomes the caller's result, while the
				// INVITE_FRIEND_WELCOME text is what sendAdvice passes to the SMS handler.
				String invitedMsg = responseMsg.getInviteFriendResponse(
						StatusCodes.INVITE_FRIEND_WELCOME, appBean);
				// The record is persisted first, so a failure there skips the SMS and loyalty and
				// is reported as FAILED by the generic catch.
				logInvitedCustomer(invitedMsg);
				sendAdvice(invitedMsg);
			}

		} catch (TransactionException tr) {
			// Rethrown as is so that ALREADY_INVITED and CUSTOMER_ALREADYEXIST keep their codes
			// instead of becoming FAILED.
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			// Any other error is reported with FAILED as the code, while its text comes from the
			// UNSUCCESSFUL fail message.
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
		// The SMS is sent only when the inviting customer has a preferred mobile, but loyalty is
		// posted regardless.
		if (appBean.getMobeeCustomer().getPrefMobile() != null)
			AppBeanFactory
					.getSmsHandler()
					.sendMessage(invitedMsg, appBean,
							INVITE_FRIEND);
		sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
	}

	private void logInvitedCustomer(String invitedMsg) {
		// The inviter is the bean's customer (id and preferred mobile), and the guest is the
		// request's alert mobile and recipient name.
		MobeeInvite invite = new MobeeInvite();
		invite.setInvitedOn(AppConfigDbUtils.getCurrentDate());
		invite.setCustId(appBean.getMobeeCustomer().getCustId());
		invite.setCustMobile(appBean.getMobeeCustomer().getPrefMobile());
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
