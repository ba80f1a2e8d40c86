/*
 * Registers a funds-transfer beneficiary for the current customer without contacting core banking.
 * processRequest adds commission and loyalty data to the shared ApplicationBean, saves a new
 * beneficiary record built from the bean's alias and target account, flags the customer for
 * refresh, and stores a generic success result. Loyalty is sent last. Any exception raised by
 * these steps is turned into a FAILED TransactionException. The setters must be called before
 * processRequest.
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
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.slf4j.Logger;

/**
 * This class is used for adding beneficiary 
 *
 */
public class FundsAddBeneficiaryProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;


	/**
	 * This is the entry point of the processor
	 * @return
	 * @throws TransactionException
	 */
	public ApplicationBean processRequest() throws TransactionException {

		try { 
			appBean =getCommissionAndLoyality(appBean);
			// The record is saved before the success result is set, so a persist failure skips
			// every later step and goes straight to the catch.
			addFTBeneficiary();
			// This flag is reached only after a successful save; when the save fails, the flag
			// stays as it was.
			appBean.setRefreshDoMobeeCustomer(true);
			appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getGenericRespMsg(StatusCodes.SUCCESS,appBean)));
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean),appBean);
		}
		return appBean;
	}

	/**
	 * This method is used for adding Fund Transfer Beneficiary
	 */
	private void addFTBeneficiary() {
		// Builds a FUNDS-type record marked activated and stamped with the application name and
		// the current date. The alias becomes its short name and the target account becomes the
		// beneficiary account, and it is linked to the customer before the factory's home object
		// persists it.
		MobeeBeneficiary ftBeneficiary = new MobeeBeneficiary();
		ftBeneficiary.setBenfiType(Constants.BenfiConstants.FUNDS.getBenfi());
		ftBeneficiary.setBenFlag(Constants.Global.ACTIVATED.getValue());
		ftBeneficiary.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
		ftBeneficiary.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		ftBeneficiary.setShortName(appBean.getAliasName());
		ftBeneficiary.setBenAcid(appBean.getToAcctNo());
		ftBeneficiary.setMobeeCustomer(appBean.getMobeeCustomer());
		AppBeanFactory.getMobeeBeneficiaryHome().persist(ftBeneficiary);		
	}

	
	//	standard method to set application bean
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
	/**
	 * @param log the log to set
	 */
	public void setLog(Logger log) {
		this.logger = log;
	}
	/**
	 * @param responseMsg the responseMsg to set
	 */
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}
	
	private  void logAfterResponse() {
		
	}
}
