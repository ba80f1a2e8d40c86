/*
 * Builds the confirmation text for a bill payment to a saved biller beneficiary.
 * validateConfirmation calls process, which reads the source account, alias and amount from the
 * bean's parameters; createConfirmMsg then adds the account short name, resolves the alias to a
 * beneficiary and its biller, and fills the confirmation template with these values. The bean must
 * be set through setServiceConfirmationBean first, since every step reads from it.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class BillPayBeneficiaryConfirm extends AbstractVasConfirmation{

	Logger logger;
	ServiceConfirmationInfoBean confirmBean;
	
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		// process writes the message onto the same bean, so the returned object is the one that
		// was passed in, now carrying the confirmation text.
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);
		// Each value is cast to String, so a non-String entry throws ClassCastException, while a
		// missing key simply yields null.
		String fromAcctNo = (String) paramMap.get(VasParamConstants.Transactions.BP_RB_FAL.getTransactionValue());
		String aliasName  = (String) paramMap.get(VasParamConstants.Transactions.BP_RB_BILL_ALIAS.getTransactionValue());  
		String amount     = (String) paramMap.get(VasParamConstants.Transactions.BP_RB_AMOUNT.getTransactionValue());  
		createConfirmMsg(fromAcctNo,aliasName,amount);		
	}

	private void createConfirmMsg(String fromAcctNo, String aliasName,String amount) throws VasConfirmationException, MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Transactions.BP_RB_FAL.getTransactionValue(),  fromAcctNo);
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(), fromAcctNo, confirmBean.getDoMobeeCustomer().getCustId()));
		
		tempParam.put(VasParamConstants.Transactions.BP_RB_AMOUNT.getTransactionValue(),  amount);
		tempParam.put(VasParamConstants.Transactions.BP_RB_BILL_ALIAS.getTransactionValue(),  aliasName);
		
		// The lookup is restricted to bill-type beneficiaries of this customer and institution; if
		// none matches, the exception stops processing before any message is set.
		MobeeBeneficiary beneficiary = AppConfigDbUtils.getMobeeBenficiaryByCustId(aliasName, confirmBean.getDoMobeeCustomer().getCustId(), Constants.BenfiConstants.BILL, confirmBean.getDoMobeeCustomer().getInstId());		
		if (beneficiary == null) {
			throw new VasConfirmationException(StatusCodes.INVALID_ALIAS, confirmBean);
		}
		// The biller is fetched again by the beneficiary's biller id within the customer's
		// institution, and its short name fills the biller-name placeholder.
		MobeeBiller biller = MobeeMapUtils.getMobeeBiller(confirmBean.getDoMobeeCustomer().getInstId(), beneficiary.getMobeeBiller().getId());
		tempParam.put(VasParamConstants.Transactions.BP_BILLERNAME.getTransactionValue(),  biller.getBillerShortName());
		tempParam.put(VasParamConstants.Transactions.BP_BILLREFNO.getTransactionValue(),  beneficiary.getBenAcid());		

		// Template placeholders are matched by the same transaction keys used in tempParam.
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
	}
	

	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean =confirmBean;
		
	}

	public void setLog(Logger logger) {
		this.logger = logger;
		
	}

}
