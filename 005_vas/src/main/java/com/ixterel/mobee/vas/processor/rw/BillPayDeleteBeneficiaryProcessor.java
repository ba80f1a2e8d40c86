/*
 * Deletes a bill-type beneficiary for the customer and reports success. processRequest applies
 * commission and loyalty, deletes through the inherited deleteBeneficiary with the BILL type,
 * flags the customer for refresh, sets success status, description and the generic message, then
 * sends loyalty. The bean and the message creator must be injected through the setters before
 * processRequest runs.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class BillPayDeleteBeneficiaryProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	@Override
	public ApplicationBean processRequest() throws TransactionException {

		try {

			appBean = getCommissionAndLoyality(appBean);
			deleteBeneficiary(appBean, Constants.BenfiConstants.BILL);
			// Reached only if the delete returned without an exception.
			appBean.setRefreshDoMobeeCustomer(true);
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			appBean.getGenericServiceBean()
					.setResultSet(new StringTypeResultSet(responseMsg.getGenericRespMsg(StatusCodes.SUCCESS, appBean)));
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
		} catch (TransactionException tr) {
			throw tr;
		} catch (MobeeException me) {
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}
		return appBean;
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

	}
}
