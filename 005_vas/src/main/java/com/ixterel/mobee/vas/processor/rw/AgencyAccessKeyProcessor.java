/*
 * Issues a fresh access key to an agency agent. A key of the institution's configured length is
 * generated, and its hash, keyed by the customer ID, replaces the agent's stored key with the key
 * status set to false. The plain key is sent only by DES-encrypted SMS, and the channel response
 * is built with an empty string in place of the key. The bean, logger and response creator must be
 * set before processRequest.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.MobeeNumberUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;
import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;

import org.slf4j.Logger;

public class AgencyAccessKeyProcessor extends AbstractVasProcessor {

	/**
	 * Tag passed to the SMS handler along with the secure message.
	 */
	private static String ACCESS_KEY = "ACCESS_KEY";

	ApplicationBean appBean;

	ResponseMessage responseMsg;

	Logger logger;

	@Override
	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**********************AgencyAccessKeyProcessor********************");
		try {

			appBean = getCommissionAndLoyality(appBean);
			sendAccessKey();
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg.getAccessKeyResp(StatusCodes.SUCCESS, appBean, "")));

		} catch (TransactionException tr) {
			throw tr;

		} catch (Exception e) {
			e.printStackTrace();

			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);

		}

		return appBean;

	}

	private void sendAccessKey() throws TransactionException, MobeeException, MobeeSecurityException {
		// The configured length is read as text. A non-numeric value throws NumberFormatException,
		// which processRequest reports as FAILED.
		String accesskey = MobeeNumberUtils.generate(Integer
				.valueOf(MobeeVariableUtils.getAccessKeyLength(appBean.getInstId())));
		String accessKeyHash = MobeeCoreUtils.getMobeeHash(appBean.getGenericServiceBean().getCustomerId(),
				accesskey);

		MobeeAgent mobeeagent = appBean.getDoMobeeAgency().getDoMobeeAgent();
		mobeeagent.setSecKey(accessKeyHash);
		mobeeagent.setSecKeyStatus(false);
		// The agent is merged before the SMS goes out. If sending then fails, the new hash is
		// already stored while the request is reported as FAILED.
		AppBeanFactory.getMobeeAgentHome().merge(mobeeagent);

		// The notification text comes from the bean's own response creator, built with the
		// NOTIFY_CUSTOMER code and the plain key.
		String templateMsg = appBean.getResponseMsgCreator().getAccessKeyResp(StatusCodes.NOTIFY_CUSTOMER,
				appBean, accesskey);

		AppBeanFactory.getSmsHandler().sendSecureMessage(
				AppBeanFactory.getSecurityEngine().encrypt(templateMsg, AlgorithmTypes.DES), appBean, ACCESS_KEY);
		sendLoyalty(appBean, appBean.getCustMobile());
	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {

		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger log) {

		this.logger = log;
	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMessageCreator) {
		this.responseMsg = responseMessageCreator;

	}
}
