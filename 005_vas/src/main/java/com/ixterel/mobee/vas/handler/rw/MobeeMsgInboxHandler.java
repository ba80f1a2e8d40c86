/*
 * Prepares a message for the institution's inbox: validateRequest checks the base request
 * parameters, reads the message text from the parameter map, looks up the configured inbox e-mail
 * address and subject template for the service, and stores the message, the address and the built
 * subject on the shared transaction log before updating it. Lookup failures surface as
 * TransactionException carrying the bean.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class MobeeMsgInboxHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public MobeeMsgInboxHandler() {
		super();
	}

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = this.validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		// This runs before logRequestParameters, so reqParam3 and reqParam4 are already on the log
		// when updateMobeeTrLog is called with it.
		setEmailParameter();
		logRequestParameters();
		return appBean;
	}

	private void setEmailParameter() throws TransactionException {
		try {
			Map<String, String> mailParams = fetchMailSubjectParams();
			String emailId = MobeeVariableUtils.getInboxMsgEmailId(this.appBean.getInstId(),
					appBean.getGenericServiceBean().getServiceId());
			// The configured subject template is passed with mailParams to createMessage, which
			// builds the subject text from them.
			String emailSubject = TemplateUtils
					.createMessage(MobeeVariableUtils.getInboxMsgEmailSubject(this.appBean.getInstId(),
							appBean.getGenericServiceBean().getServiceId()), mailParams);
			this.appBean.getMobeeTrLog().setReqParam3(emailId);
			this.appBean.getMobeeTrLog().setReqParam4(emailSubject);
		} catch (MobeeException me) {
			// Keeps the lookup's status code and message, and attaches the bean so the caller
			// still has the request context.
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
	}

	private Map<String, String> fetchMailSubjectParams() {
		Map<String,String> mailParams = new HashMap<>();
		// The date comes from the log's requestedOn, formatted with the DDMMYYYY_SLASH pattern, so
		// requestedOn must already be set when validateRequest runs.
		mailParams.put(TemplateParams.TRANSACTION_DATE.getValue(), DateUtils
				.getUtilDateAsString(appBean.getMobeeTrLog().getRequestedOn(), DateUtils.DatePatterns.DDMMYYYY_SLASH));
		mailParams.put(TemplateParams.CUST_MOBILE.getValue(), appBean.getCustMobile());
		mailParams.put(TemplateParams.CUST_NAME.getValue(), appBean.getCustName());
		return mailParams;
	}
	
	@Override
	public void logRequestParameters() {
		appBean.getMobeeTrLog().setReqParam1(appBean.getInboxMsg());
		appBean = updateMobeeTrLog(appBean);

	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		appBean.setInboxMsg((String) paramMap.get(VasParamConstants.General.MOBEE_INBOX_MSG.getGeneralValue()));
		logger.info("inbox message: " + appBean.getInboxMsg());
	}

	@Override
	public void setLog(Logger log) {
		this.logger = log;
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

}
