/*
 * Validates a cash withdrawal through an agent and builds its confirmation text. process reads the
 * source account, agent code and amount from the request parameters and looks up the agent code's
 * business name within the requester's institution. A null name throws VasConfirmationException
 * with INVALID_AGENT_CODE; otherwise appendConfirmMsg renders the template.
 * setServiceConfirmationBean must run before validateConfirmation, which returns the same bean.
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

public class FundsCashWithdrawalConfirm extends AbstractVasConfirmation {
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
		String fromAcctNo = (String) paramMap.get(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_FROM_ACCT.getValue());
		String agentCode = (String) paramMap.get(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_AGENT_CODE.getValue());
		String amount = (String) paramMap.get(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_AMOUNT.getValue());
		// The business name depends on both the agent code and the requester's institution id; a
		// null result rejects the request.
		String businessName = AppConfigDbUtils.getAgencyBusinessNameByAgentCode(agentCode, confirmBean.getDoMobeeCustomer().getInstId());
		if (businessName != null) {
			appendConfirmMsg(fromAcctNo, agentCode, amount, businessName);
		} else {
			//Invalid agent code
			throw new VasConfirmationException( StatusCodes.INVALID_AGENT_CODE, confirmBean);
		}
		
	}
	
	/**
	 * The template receives the three raw inputs plus two derived values: the agency business name
	 * and the source account's short name.
	 */
	private void appendConfirmMsg(String fromAcctNo, String agentCode, String amount, String businessName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_FROM_ACCT.getValue(), fromAcctNo);
		tempParam.put(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_AGENT_CODE.getValue(), agentCode);
		tempParam.put(VasParamConstants.Customer.CashWithdrawal.CASHWITHDRAW_AMOUNT.getValue(), amount);
		tempParam.put(VasParamConstants.ConfirmationParam.AGENCY_BUSINESS_NAME.getValue(), businessName);
		// The short name is looked up by institution, source account number and the requester's
		// customer id.
		tempParam.put(VasParamConstants.Transactions.FROM_ACCT_SHORTNAME.getTransactionValue(), AppConfigDbUtils.getAccountShortName(confirmBean.getDoMobeeCustomer().getInstId(),
				fromAcctNo, confirmBean.getDoMobeeCustomer().getCustId()));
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
