/*
 * Runs a balance enquiry against the core banking system over ISO 8583. It builds a request for
 * the source account, sends it and maps the reply's response code to an internal status. On
 * success it stores balance data and a text result set on the request bean and sends loyalty. The
 * reply is kept in a field so the finally block can copy its reference into the transaction log
 * after success or failure. The bean, logger and response creator must be set first.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class AccountBalanceProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;

	ResponseMessage responseMsg;

	Logger _log;

	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {

		try {

			appBean = getCommissionAndLoyality(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			_log.info(appBean.getGenericServiceBean().getReferenceId() + " ISO:start: TIME:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));
			// The reply is taken from the core banking bean that processISORequest returns. A null
			// reply is treated as a timeout below.
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
			_log.info(appBean.getGenericServiceBean().getReferenceId() + " ISO:end: TIME:" + DateUtils.getTimeStamp("yyyy-MM-dd HH:mm:ss:SSS"));

			if (respMsg == null) {
				// Reversal is allowed both on a timeout and after a success, but not when the host
				// answers with an error code.
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}

			if (respMsg.getValue(39) == null) {
				_log.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}

			// Field 39 is the host response code. It is translated per institution, and any result
			// other than the internal success code ends the request with that translated code.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());

			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean);
			}

			appBean.getCbBean().setReversalAllowed(true);
			// Field 54 (additional amounts) is handed to the response creator, which fills the
			// balance data on the bean.
			appBean = responseMsg.getBalanceInfo(appBean, respMsg.getValue(54));
			appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getBalanceResponse(StatusCodes.SUCCESS, appBean)));
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
             appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
            sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());

		} catch (TransactionException tr) {
			// Rethrown as is, so its specific code is not replaced by FAILED in the catch below.
			throw tr;

		} catch (Exception e) {
			e.printStackTrace();

			throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);

		} finally {
			logAfterResponse();
		}

		return appBean;

	}

	private ISOMsg createISOMsg() throws MobeeException, ISOException {

		ISOMsg reqMsg = getGenericISO(appBean);
		reqMsg.set(3, "310000");
		reqMsg.set(102, appBean.getFromActNo().trim());

		return reqMsg;

	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {

		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger log) {

		this._log = log;
	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {

		this.responseMsg = responseMsg;
	}

	private void logAfterResponse() {

		try {
			if (respMsg != null) {
				// Field 44 becomes the external reference. Errors are swallowed here so that
				// logging cannot mask the outcome of the request.
				appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
