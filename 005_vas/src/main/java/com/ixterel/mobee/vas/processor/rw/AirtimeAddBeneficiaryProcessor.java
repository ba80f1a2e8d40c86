/*
 * Saves a new airtime beneficiary for the current customer and returns a success reply.
 * processRequest applies commission and loyalty, then builds and merges the beneficiary in
 * addAirtimeBeneficiary. After that it sets the refresh flag on the bean, fills in the success
 * status and reply text, and calls sendLoyalty with the customer's preferred mobile.
 * TransactionExceptions pass through, and any other exception becomes FAILED with the unsuccessful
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
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeTelco;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

public class AirtimeAddBeneficiaryProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		try {
			try {
				appBean = getCommissionAndLoyality(appBean);
				addAirtimeBeneficiary();
				// Set only after the merge, because addAirtimeBeneficiary throws first on any
				// failure.
				appBean.setRefreshDoMobeeCustomer(true);
			
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
				appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getAirtimeResp(StatusCodes.SUCCESS,appBean)));
				// sendLoyalty runs after the merge has been issued, so if it throws, the request
				// reports FAILED even though the beneficiary was already submitted.
				sendLoyalty(appBean,appBean.getMobeeCustomer().getPrefMobile());
			} catch (TransactionException tr) {
				throw tr;
			}catch (Exception e) {
				e.printStackTrace();
				throw new TransactionException(
						StatusCodes.FAILED.getCode(),
						responseMsg
								.getTransactionFailMsg(
										StatusCodes.UNSUCCESSFUL.getCode(),
										appBean),appBean);
			}
		} catch (Throwable e) {
			throw e;
		}
		return appBean;
	}
	/**
	 * Links the beneficiary to the telco found by the airtime request's telco id; a null id throws
	 * at longValue and ends up as FAILED. The record stores the beneficiary mobile as its account
	 * and the alias as its short name. It is created active, of airtime type, dated now and marked
	 * as created by the application.
	 */
	private void addAirtimeBeneficiary() throws Exception{
		MobeeBeneficiary airtimeBenfi = new MobeeBeneficiary();
		MobeeTelco mobeeTelco =AppBeanFactory.getMobeeTelcoHome().findById(appBean.getDoAirtime().getTelcoId().longValue());
		airtimeBenfi.setBenAcid(appBean.getDoAirtime().getBenfiMobile());
		airtimeBenfi.setShortName(appBean.getAliasName());
		airtimeBenfi.setMobeeTelco(mobeeTelco);
		airtimeBenfi.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		airtimeBenfi.setMobeeCustomer(appBean.getMobeeCustomer());
		airtimeBenfi.setBenFlag(Constants.Global.ACTIVATED.getValue());
		airtimeBenfi.setBenfiType(Constants.BenfiConstants.AIRTIME.getBenfi());
		airtimeBenfi.setMobeeCustomer(appBean.getMobeeCustomer());
		airtimeBenfi.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
		AppBeanFactory.getMobeeBeneficiaryHome().merge(airtimeBenfi);
		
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
