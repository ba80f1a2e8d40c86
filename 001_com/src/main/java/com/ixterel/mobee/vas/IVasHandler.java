/*
 * Contract for the validation stage of a VAS transaction. MobeeTransactionManager gets an
 * implementation for the bean from the handler factory and calls validateRequest; the result then
 * goes to the processor stage, and any TransactionException ends the transaction as failed. The
 * other methods are single checks on accounts, limits, billers, aliases, agents and cards. Most
 * take and return the ApplicationBean so they can be chained, and each throws TransactionException
 * to reject the request.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.exception.TransactionException;

import java.util.Map;

public interface IVasHandler extends IVas{
	/**
	 * Takes no argument, so the bean it validates must be supplied before the call, through
	 * setAppBean.
	 */
	ApplicationBean validateRequest() throws TransactionException;
	void setAppBean(ApplicationBean appBean);

	ApplicationBean validateReqParams(ApplicationBean appBean) throws TransactionException;
	ApplicationBean updateMobeeTrLog(ApplicationBean appBean);
	ApplicationBean validateFromAccount(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateTelco(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateTransferLimit(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateAgentCashWithdrawalLimit(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateAgentCashDepositLimit(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateAgentTodayTransactionLimit(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateOwnToAccount(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateOtherAccount(ApplicationBean appBean) throws TransactionException;
	ApplicationBean populateBillerDetails(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateCashInToMobile(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateAgentCode(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validaRelationshipId(ApplicationBean appBean) throws TransactionException;
	/**
	 * The two alias checks return nothing, so they either pass silently or throw;
	 * validateAliasName returns the bean instead.
	 */
	void validateAliasNameExists(ApplicationBean appBean, Constants.BenfiConstants benfi) throws TransactionException;
	void validateMaxAliasCountAndAliasName(ApplicationBean appBean, Constants.BenfiConstants benfi) throws TransactionException;
	ApplicationBean validateAliasName(ApplicationBean appBean, Constants.BenfiConstants benfi) throws TransactionException;
	Map<String, Object> getParamMap(ApplicationBean appBean);
	ApplicationBean validateMobeeOtherAccounts(ApplicationBean appBean, Constants.OtherAccounts otheraccount) throws TransactionException;
	ApplicationBean validateMobeeMappedCards(ApplicationBean appBean) throws TransactionException;
	ApplicationBean populateSubBillerDetails(ApplicationBean appBean, String aggregatorCode) throws TransactionException;
	ApplicationBean validateLoanTransferLimit(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validateLinkAccount(ApplicationBean appBean) throws TransactionException;
	ApplicationBean validatePcCustCards(ApplicationBean appBean, Constants.OtherAccounts prepaidCard) throws TransactionException;
	ApplicationBean validateChama(ApplicationBean appBean, boolean officialOperaion) throws TransactionException;
	ApplicationBean validateReqParamsNonCustomer(ApplicationBean appBean) throws TransactionException;
}
