/*
 * Issues a new access key to the customer. sendAccessKey generates a numeric key whose length
 * comes from the institution settings. It stores only a hash of the key, derived with the customer
 * id, on the customer record with key status false, and saves the record. It then sends the plain
 * key in a DES-encrypted SMS and adds loyalty points. processRequest returns a confirmation built
 * with an empty string in place of the key, so the key itself reaches the customer only by SMS.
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
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;
import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;

import org.slf4j.Logger;

/**
 * Request Access key for wallet transactions.
 * 
 */
public class CustomerAccessKeyProcessor extends AbstractVasProcessor {

	/**
	 * Tag passed to the SMS handler with the encrypted message.
	 */
	private static String ACCESS_KEY="ACCESS_KEY";
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	/**
	 * Callers must set appBean, logger and responseMsg first; any failure other than a
	 * TransactionException becomes FAILED.
	 */
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**********************CustomerAccessKeyProcessor********************");
		try {
			appBean = getCommissionAndLoyality(appBean);
			sendAccessKey();
			appBean.getGenericServiceBean().setStatusCode(
					AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg.getAccessKeyResp(StatusCodes.SUCCESS, appBean,"")));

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
	 * Send access key.
	 * 
	 * @throws TransactionException
	 *             the transaction exception
	 * @throws MobeeException 
	 * @throws MobeeSecurityException 
	 */
	
	private void sendAccessKey() throws TransactionException, MobeeException, MobeeSecurityException {
		// The configured length is parsed with Integer.valueOf, so a non-numeric setting throws
		// and processRequest reports FAILED.
		String accesskey = MobeeNumberUtils.generate(Integer.valueOf(MobeeVariableUtils.getAccessKeyLength(appBean.getInstId())));
		String accessKeyHash=MobeeCoreUtils.getMobeeHash(appBean.getGenericServiceBean().getCustomerId(), accesskey);
		MobeeCustomer mobeeCustomer=appBean.getMobeeCustomer();
		mobeeCustomer.setSecKey(accessKeyHash);
		mobeeCustomer.setSecKeyStatus(false);
		// The customer record is saved before the SMS is sent, so a send failure leaves the new
		// hash stored while the request ends in failure.
		AppBeanFactory.getMobeeCustomerHome().merge(mobeeCustomer);
		// The notification text holds the plain key and the NOTIFY_CUSTOMER status, and it is
		// encrypted before it reaches the SMS handler.
		String templateMsg=appBean.getResponseMsgCreator().getAccessKeyResp(StatusCodes.NOTIFY_CUSTOMER,appBean, accesskey);
		AppBeanFactory.getSmsHandler().sendSecureMessage(
				AppBeanFactory.getSecurityEngine().encrypt(
						templateMsg,
						AlgorithmTypes.DES), 
						appBean,ACCESS_KEY);
		// add loyalty points for customer
		sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
	}

	/**
	 * set application Bean.
	 * 
	 * @param appBean
	 *            the new application bean
	 */
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;

	}

	/**
	 * Sets the log.
	 * 
	 * @param logger
	 *            the new log
	 */
	public void setLog(Logger logger) {
		this.logger = logger;

	}
	
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;

	}
}
