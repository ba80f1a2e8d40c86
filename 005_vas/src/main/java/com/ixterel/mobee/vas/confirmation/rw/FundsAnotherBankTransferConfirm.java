/*
 * Validates a transfer to another bank and builds its confirmation text. process reads the source
 * and destination accounts, amount, branch code and beneficiary name from the request parameters,
 * then turns the branch code into a bank name. It either renders the template or throws
 * VasConfirmationException with BRANCH_CODE_INVALID when no bank name is found. The bean set
 * through setServiceConfirmationBean carries the input and receives the message, and
 * validateConfirmation returns it.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class FundsAnotherBankTransferConfirm extends AbstractVasConfirmation {
Logger logger;
ServiceConfirmationInfoBean confirmBean;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		process();
		return  confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {
		Map<String, Object> paramMap = getParamMap(confirmBean);

		String fromAcctNo = (String) paramMap.get(VasParamConstants.Transactions.FT_TP_FAL.getTransactionValue());
		String toAcctNo = (String) paramMap.get(VasParamConstants.Transactions.FT_TP_TAT.getTransactionValue());
		String amount = (String) paramMap.get(VasParamConstants.Transactions.FT_TP_AMOUNT.getTransactionValue());
		String bankBranchCode = (String) paramMap.get(VasParamConstants.Transactions.FT_TP_BRANCH_CODE.getTransactionValue());
		String benfiName= (String) paramMap.get(VasParamConstants.Transactions.FT_TP_BENFI_NAME.getTransactionValue());

		String bankName = AppConfigDbUtils.getAnotherBankName(bankBranchCode);
		// A null bank name is the only condition that rejects the request in this method.
		if (bankName != null) {
			appendConfirmMsg(fromAcctNo, toAcctNo, amount, bankName, benfiName);
		} else {
			//Invalid branch code
			throw new VasConfirmationException( StatusCodes.BRANCH_CODE_INVALID, confirmBean);
		}
	}
	
	/**
	 * Every template value except the short name comes straight from process.
	 */
	private void appendConfirmMsg(String fromAcctNo, String toAcctNo, String amount, String bankName, String benfiName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Transactions.FT_TP_FAL.getTransactionValue(), fromAcctNo);
		// The source account's short name is looked up by institution, account number and the
		// requester's customer id.
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(),
				fromAcctNo, confirmBean.getDoMobeeCustomer().getCustId()));
		tempParam.put(VasParamConstants.Transactions.FT_TP_TAT.getTransactionValue(), toAcctNo);
		tempParam.put(VasParamConstants.Transactions.FT_TP_AMOUNT.getTransactionValue(), amount);
		// The branch-code key carries the resolved bank name, so the template shows the bank
		// rather than the code.
		tempParam.put(VasParamConstants.Transactions.FT_TP_BRANCH_CODE.getTransactionValue(), bankName);
		tempParam.put(VasParamConstants.Transactions.FT_TP_BENFI_NAME.getTransactionValue(), benfiName);
		confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(getConfirmMsg(confirmBean), tempParam));
		
	}

	@Override
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}
	
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
