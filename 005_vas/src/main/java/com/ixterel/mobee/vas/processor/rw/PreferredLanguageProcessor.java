/*
 * Changes the customer's preferred language and reports success with a generic response message.
 * processRequest resolves commission and loyalty, looks up the language for the institution and
 * the requested language value, and sets it on the customer. It then builds the result and sends
 * loyalty. Any exception, including a TransactionException from a called step, is turned into a
 * FAILED TransactionException.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeLanguage;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class PreferredLanguageProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	public ApplicationBean processRequest() throws TransactionException {

		try {
			appBean = getCommissionAndLoyality(appBean);
			// The customer is merged before the result is built, so a later failure, such as one
			// in loyalty, still reports FAILED after merge has already been called.
			updatePreferredLanguage();
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(
					MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			String respMsg = responseMsg.getGenericRespMsg(
					StatusCodes.SUCCESS, appBean);
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(respMsg));
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);
		}
		return appBean;
	}

	/**
	 * Updates appBean's own customer object in place before merging it, so later steps in this
	 * request see the new language.
	 */
	private void updatePreferredLanguage() throws MobeeException {
		MobeeLanguage language = MobeeMapUtils.getMobeeLanguage(
				appBean.getInstId(), appBean.getBenfiLang());
		MobeeCustomer custInstance = appBean.getMobeeCustomer();
		custInstance.setMobeeLanguage(language);
		AppBeanFactory.getMobeeCustomerHome().merge(custInstance);

	}

	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

}
