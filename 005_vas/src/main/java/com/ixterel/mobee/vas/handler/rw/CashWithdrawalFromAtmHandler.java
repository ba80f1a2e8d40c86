/*
 * Validates an ATM cash withdrawal against a customer's stored cash reference and fills the
 * ApplicationBean with the accounts and amount. validateRequest reads the auth code, sender
 * mobile, network id and terminal id from the parameter map. It then resolves the credit account
 * from the network or terminal and checks the customer's ATM cash record. That check covers the
 * retry limit, locking, expiry and a match against the supplied reference. After that it takes the
 * amount from the stored record, runs the transfer-limit check, picks the debit account and logs
 * the request. A failure after the record is locked flags the bean so the lock can be released.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeCash;
import com.ixterel.mobee.beans.TransactionStatus;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAtmNetworks;
import com.ixterel.mobee.persist.entity.MobeeAtmTerminals;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.Map;

import org.slf4j.Logger;

public class CashWithdrawalFromAtmHandler extends AbstractVasHandler {

	/**
	 * Shared per-request bean. It must be set through setAppBean before validateRequest, and it is
	 * replaced by the beans that the inherited helpers return.
	 */
	private ApplicationBean appBean;
	private Logger logger;

	@Override
	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		//Validate Network and Terminals
		validateNetworkTerminals();
		//Validated if valid User/Mobile/Acct that has valid Cash Reference
		validateCashReference();
		// The amount comes from the stored cash record, not from the request, so this must follow
		// validateCashReference, which installs that record on the bean.
		appBean.setAmount(appBean.getDoMobeeCash().getMobeeCash().getAmount());
		// Runs only once the amount has been set from the cash record.
		appBean = validateTransferLimit(appBean);
		populateDebitAccount();
		logRequestParameters();
		return appBean;
	}

	private void populateDebitAccount(){
		// Only a CUSTOMER_ATM record is debited from its own fromAcctNo. Every other entity type
		// is debited from the non-bank transfer global account configured for this service and
		// institution.
		if(!Constants.CashOutType.CUSTOMER_ATM.name().equals(appBean.getDoMobeeCash().getMobeeCash().getEntityType()))
			appBean.setFromActNo(MobeeVariableUtils.getNonBankTransferGlobalAcct(appBean.getGenericServiceBean().getServiceId(), appBean.getInstId()));
		else
			appBean.setFromActNo(appBean.getDoMobeeCash().getMobeeCash().getFromAcctNo());
	}
	
	private void validateNetworkTerminals() throws TransactionException {
		// An unknown network id fails with INVALID_ATM_NETWORK. A known network credits its own
		// account unless it requires terminal validation; in that case the terminal must exist and
		// the terminal's account is credited instead.
		MobeeAtmNetworks atmNetwork = AppConfigDbUtils.getAtmNetworkById(appBean.getAtmNetworkId());
		if (atmNetwork != null) {
			if (atmNetwork.isTidValidationReq()) {
				logger.info("Terminal Id :"+ appBean.getCashOutTerminal());
				MobeeAtmTerminals atmTerminal = AppConfigDbUtils.getMobeeAtmTerminalsById(appBean.getCashOutTerminal());
				if (atmTerminal == null) {
					throw new TransactionException(
							StatusCodes.INVALID_ATM_TERMINAL.getCode(),
							MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_ATM_TERMINAL,appBean), appBean);
				}
				appBean.setToAcctNo(atmTerminal.getAccountNumber());
			}else
				appBean.setToAcctNo(atmNetwork.getAccountNumber());
		}else{
			throw new TransactionException(
					StatusCodes.INVALID_ATM_NETWORK.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_ATM_NETWORK,appBean), appBean);
		}
	}

	private void validateCashReference() throws TransactionException {
		try {
			MobeeCash mobeeCash = AppBeanFactory.getMobeeGenericHome().getECashByMobileNumber(appBean.getCustMobile(), Constants.CashOutType.CUSTOMER_ATM.name());
			if(mobeeCash == null){
				throw new TransactionException(
						StatusCodes.INVALID_INPUT_DETAILS.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_INPUT_DETAILS,appBean), appBean);
			}
			// A stored null retry count is treated as zero.
			Long retryCount = mobeeCash.getRetryCount() != null ? mobeeCash.getRetryCount() : 0l;
			// Checked before locking, so an exhausted reference is never locked. With a configured
			// limit of 3, counts 0 to 2 continue, while a count of 3 marks the record EXPIRED,
			// stores 4 and fails with TRANSACTION_NOT_PERMITTED.
			if(retryCount >= MobeeVariableUtils.getAtmCashRefRetryCount(appBean.getInstId(), appBean.getGenericServiceBean().getServiceId())){
				mobeeCash.setStatus(Constants.Global.EXPIRED.getValue());
				mobeeCash.setRetryCount(retryCount+1l);
				AppBeanFactory.getMobeeCashHome().merge(mobeeCash);
				throw new TransactionException(
						StatusCodes.TRANSACTION_NOT_PERMITTED.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(StatusCodes.TRANSACTION_NOT_PERMITTED, appBean), appBean);
			}
			// The record is locked before the expiry and reference checks. Each failure after this
			// point sets unlockOnFailure to Cash so the lock can be released.
			AppBeanFactory.getECashManager().lockECashRef(appBean, mobeeCash, Constants.CashOutType.CUSTOMER_ATM.name());
			if(MobeeCoreUtils.isCashReferenceExpired(appBean.getDoMobeeCash().getMobeeCash(), appBean.getDoMobeeCash().getMobeeCash().getServiceId(), appBean.getInstId())){
				// An expired reference is unlocked here with EXPIRED status, and the unlock flag
				// is still set before failing.
				AppBeanFactory.getECashManager().unLockMobeeCash(appBean.getDoMobeeCash().getMobeeCash(), Constants.Global.EXPIRED.getValue());
				appBean.setUnlockOnFailure(TransactionStatus.UnLockOnFailure.Cash);
				throw new TransactionException(
						StatusCodes.CASH_REFERENCE_EXPIRED.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(StatusCodes.CASH_REFERENCE_EXPIRED, appBean), appBean);
			}
			// A mismatched reference increments and persists the retry count. With a limit of 3
			// and a starting count of 0, three wrong attempts bring the count to 3, and the next
			// request fails at the limit check above.
			if(!appBean.getDoMobeeCash().getCashRefNo().equals(mobeeCash.getCashRef())){
				appBean.setUnlockOnFailure(TransactionStatus.UnLockOnFailure.Cash);
				mobeeCash.setRetryCount(retryCount+1l);
				AppBeanFactory.getMobeeCashHome().merge(mobeeCash);
				throw new TransactionException(
						StatusCodes.INVALID_CASH_REFERENCE.getCode(),
						MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CASH_REFERENCE, appBean), appBean);
			}
			// Replaces the bean's cash record with the stored one that passed every check. The
			// amount and debit account are later read from this record.
			appBean.getDoMobeeCash().setMobeeCash(mobeeCash);
		}catch(MobeeException me){
			throw new TransactionException(
					me.getStatusCode(),
					me.getMessage(), appBean);
		}
	}

	@Override
	public void logRequestParameters() {
		// Logs the cash reference, the sender mobile taken from the request and the customer
		// mobile.
		appBean.getMobeeTrLog().setReqParam1(appBean.getDoMobeeCash().getCashRefNo());
		appBean.getMobeeTrLog().setReqParam2(appBean.getDoMobeeCash().getSenderMobile());
		appBean.getMobeeTrLog().setCustMobileno(appBean.getCustMobile());
		appBean = updateMobeeTrLog(appBean);
	}

	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException {
		try{
		// The ATM auth code becomes the cash reference number. The sender mobile is normalised
		// through MobileUtils for this institution before it is stored.
		appBean.setDoMobeeCash(new DoMobeeCash((String)paramMap.get(VasParamConstants.Transactions.ATM_AUTH_CODE.getTransactionValue())));
			appBean.getDoMobeeCash().setSenderMobile(MobileUtils.getValidMobile(appBean.getInstId(), (String)paramMap.get(VasParamConstants.Transactions.ATM_CUST_MOBILE.getTransactionValue())));
		String cashRef = appBean.getDoMobeeCash().getCashRefNo();

		appBean.setAtmNetworkId((String)paramMap.get(VasParamConstants.Transactions.ATM_NETWORK_ID.getTransactionValue()));
		appBean.setCashOutTerminal((String)paramMap.get(VasParamConstants.Transactions.ATM_TERMINAL_ID.getTransactionValue()));

		// The cash reference is masked over its full length before logging. A missing auth code
		// makes cashRef null, and length() then throws.
		logger.info("Account Number/SenderMobile/NetworkId/TerminalId " + MobeeStringUtils.mask(cashRef, cashRef.length(), '*') + "/" + appBean.getDoMobeeCash().getSenderMobile()
				+ "/" + appBean.getAtmNetworkId()
				+ "/" + appBean.getCashOutTerminal());
		}catch(MobeeException me){
			throw new TransactionException(
					me.getStatusCode(),
					me.getMessage(), appBean);
		}
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}
}
