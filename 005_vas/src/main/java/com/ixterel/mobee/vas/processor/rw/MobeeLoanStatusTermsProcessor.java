/*
 * Sends a loan status and terms request with the smallest parameter set: session id, customer
 * mobile and amount. The flow matches the other loan processors: the inherited commission and
 * loyalty step, then a handler call with the bean and the parameter bean's toString text, then
 * SUCCESS status and a loan service response text on the generic service bean. The logger,
 * application bean and response creator must be set through the setters first.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.LoanReqParamBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class MobeeLoanStatusTermsProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	public ApplicationBean processRequest() throws TransactionException {

		logger.info("**********************LoanRegistrationProcessor********************");
		try {
			
			appBean = getCommissionAndLoyality(appBean);
			requestForLoan();
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

			appBean.getGenericServiceBean()
					.setResultSet(new StringTypeResultSet(responseMsg.getLoanServiceResp(StatusCodes.SUCCESS, appBean)));

		} catch (MobeeException me) {
			// Handler failures keep their own status code for the failure message; other errors,
			// such as a null transaction log, fall to the next catch and use UNSUCCESSFUL.
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(me.getStatusCode(), appBean), appBean);
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}

		return appBean;

	}

	private void requestForLoan() throws MobeeException {
		LoanReqParamBean bean = new LoanReqParamBean();
		bean.setSessionid(appBean.getMobeeTrLog().getExternalSysRefId());
		bean.setMobilenumber(appBean.getCustMobile());
		bean.setAmount(appBean.getAmount());
		// No account, basic number or date is set here, so those fields of the parameter bean stay
		// at whatever LoanReqParamBean starts with.
		AppBeanFactory.getMobeeLoanRequestHandler().processRequest(appBean, bean.toString());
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

	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(appBean.getReferenceNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
