/*
 * Turns the outcome of banking and value-added transactions into customer-facing text messages
 * built from stored templates. Most message methods start from getGenericTempParam, add values
 * read from the ApplicationBean (and sometimes a separate response object) under TemplateParams
 * keys, then hand the status code and map to getTemplateAndReplaceParams. Three private builders
 * gather the fields shared by funds-transfer and agency or cash messages. Parser methods read
 * balance or forex strings into the bean; they must run before the message methods that read those
 * bean fields back. The only field is the logger.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoCreditCardResp;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.beans.DoMobeeCash;
import com.ixterel.mobee.beans.LoyalityResponseBean;
import com.ixterel.mobee.beans.SelcomBean;
import com.ixterel.mobee.billpay.bean.BillPayResponse;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MessageUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeAgentStmt;
import com.ixterel.mobee.persist.entity.MobeeCurrency;
import com.ixterel.mobee.persist.entity.MobeeLocations;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Relies on inherited helpers for the common parameter map, template lookup by code and language,
 * parameter substitution and account short names; this class only decides which bean values go
 * under which template keys.
 */
public class ResponseMessageCreator_1 extends AbstractResponseMessage
		implements ResponseMessage {

	private static final Logger _log = LoggerFactory
			.getLogger(ResponseMessageCreator_1.class);

	@Override
	public ApplicationBean getBalanceInfo(ApplicationBean appBean,
			Object balanceMsg) {
		// The try covers the cast as well as the parsing, so a null message, a non-String message
		// or a too-short reply is printed and the bean comes back unchanged instead of an
		// exception reaching the caller.
		try {
			String balanceRsp = (String) balanceMsg;
			// ledger balance at positions 4-17, available balance from position 19
			String ledgerBalance = balanceRsp.substring(4, 18);
			// The character at index 18 lies between the two fields and is dropped. For a
			// 30-character reply, ledger is indices 4 to 17 (14 characters) and available is
			// indices 19 to 29 (11 characters). A reply of exactly 19 characters gives an empty
			// available string, and a shorter one throws before either setter runs.
			String availableBalance = balanceRsp.substring(19,
					balanceRsp.length());
			// The ledger figure is stored as the closing balance and the available figure as the
			// opening balance, both scaled by the institution's decimal count. Message methods
			// later read them back under LEDGER_BALANCE and AVAILABLE_BALANCE. If formatting the
			// available part throws, the closing balance has already been written.
			appBean.setClosingBalance(MobeeISOUtils.formatIsoAmount(
					ledgerBalance,
					MobeeMapUtils.getDecimal(appBean.getInstId())));
			appBean.setOpeningBalance(MobeeISOUtils.formatIsoAmount(
					availableBalance,
					MobeeMapUtils.getDecimal(appBean.getInstId())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appBean;
	}

	/**
	 * Reads the balances that getBalanceInfo stored on the bean, so that parser has to run first
	 * or the template gets whatever those fields held before.
	 */
	@Override
	public String getBalanceResponse(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.LEDGER_BALANCE.getValue() + "/"
				+ TemplateParams.AVAILABLE_BALANCE.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.LEDGER_BALANCE.getValue(),
				appBean.getClosingBalance());
		tempParam.put(TemplateParams.AVAILABLE_BALANCE.getValue(),
				appBean.getOpeningBalance());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Unlike most methods here, takes the status code as a plain String and never throws. It fills
	 * the limit, alias, target-account and beneficiary values that a failure template may quote.
	 */
	@Override
	public String getTransactionFailMsg(String statusCode, ApplicationBean appBean) {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.MIN_TRANSFER_LIMIT.getValue() + "/"
				+ TemplateParams.MAX_TRANSFER_LIMIT.getValue() + "/"
				+ TemplateParams.ALIAS_NAME.getValue() + "/"
				+ TemplateParams.TO_ACT_NUMBER.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode);
		try {
			Map<String, String> tempParam = getGenericTempParam(appBean);
			// Both limits go through formatAmount, while the institution daily limit on the next
			// lines is passed as stored.
			tempParam.put(TemplateParams.MIN_TRANSFER_LIMIT.getValue(),
					MobeeISOUtils.formatAmount(appBean.getMinTrasferLimit()));
			tempParam.put(TemplateParams.MAX_TRANSFER_LIMIT.getValue(),
					MobeeISOUtils.formatAmount(appBean.getMaxlimtperDay()));
			tempParam.put(TemplateParams.ALIAS_NAME.getValue(),
					appBean.getAliasName());
			tempParam.put(TemplateParams.TO_ACT_NUMBER.getValue(),
					appBean.getToAcctNo());
			tempParam.put(TemplateParams.BENFI_MOBILE.getValue(),
					appBean.getAlertMobile());
			tempParam.put(TemplateParams.INST_DAILY_LIMIT.getValue(),
					appBean.getInstTransactionLimit());
			tempParam.put(TemplateParams.TO_ACT_ALIAS.getValue(),
					appBean.getToActAlias());
			
			// Agent withdrawal, deposit and daily limits are added only when an agency object is
			// attached; without one those keys stay absent from the map.
			if( appBean.getDoMobeeAgency() != null){
				tempParam.put(TemplateParams.AGENT_WITHDRAW_LIMIT.getValue(), appBean.getDoMobeeAgency().getWithdrawalLimit());
				tempParam.put(TemplateParams.AGENT_DEPOSIT_LIMIT.getValue(), appBean.getDoMobeeAgency().getDepositLimit());
				tempParam.put(TemplateParams.AGENT_DAILY_LIMIT.getValue(), appBean.getDoMobeeAgency().getAgentDailyTrLimit());
				
			}
			return getTemplateAndReplaceParams(statusCode, appBean, tempParam);
		} catch (Exception e) {
			e.printStackTrace();
			return "Sorry We are not able process your request, Internal error !! Please contact the nearest branch for the previous transaction status.";
		}
	}

	/**
	 * Needs both the bill-payment object and its biller entity to be set. The biller name comes
	 * from the linked biller record, not from the payment's own biller-name field used by
	 * getGenericRespMsg. The amount is formatted.
	 */
	@Override
	public String getBillPayementResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.BILL_BILLER_NAME.getValue() + "/"
				+ TemplateParams.BILL_RELATIONSHIP_ID.getValue() + "/"
				+ TemplateParams.BILL_RELATIONSHIP_NAME.getValue() + "/"
				+ TemplateParams.AMOUNT.getValue());
		_log.debug("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(),
				appBean.getDoBillPayment().getMobeeBiller().getBillerName());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(),
				appBean.getDoBillPayment().getBillRelationShipId());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_NAME.getValue(),
				appBean.getDoBillPayment().getBillRelationShipName());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Needs the airtime object on the bean; operator name, reference number and beneficiary mobile
	 * all come from it.
	 */
	@Override
	public String getAirtimeResp(StatusCodes statusCode, ApplicationBean appBean)
			throws MobeeException {
		_log.info("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.AMOUNT.getValue() + "/"
				+ TemplateParams.ALIAS_NAME.getValue() + "/"
				+ TemplateParams.TELCO_NAME.getValue() + "/"
				+ TemplateParams.PINLESS_REF_NO.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE.getValue() + "/"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.ALIAS_NAME.getValue(),
				appBean.getAliasName());
		tempParam.put(TemplateParams.TELCO_NAME.getValue(), appBean.getDoAirtime()
				.getOperatorName());
		tempParam.put(TemplateParams.PINLESS_REF_NO.getValue(), appBean.getDoAirtime()
				.getPinlessRefNo());
		tempParam.put(TemplateParams.BENFI_MOBILE.getValue(), appBean.getDoAirtime()
				.getBenfiMobile());
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Returns the raw template for the code in the institution's default language, with no
	 * parameter substitution.
	 */
	@Override
	public String getTptMsgByTptCode(Long instId, String templateCode)
			throws MobeeException {
		return getTemplateMsg(instId, templateCode,
				MobeeMapUtils.getInstDefaultLang(instId));
	}

	/**
	 * All values come from getGenericFundsTransferResp; the status code picks the template.
	 */
	@Override
	public String getFundsTransferResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericFundsTransferResp(appBean);
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}
	
	/**
	 * Uses the shared agency or cash map with the bean's language handling inside
	 * getTemplateAndReplaceParams.
	 */
	@Override
	public String getAgencyTransactionResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericAgencyResp(appBean);
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Same map as getAgencyTransactionResp, but the caller chooses the template language through
	 * langId.
	 */
	@Override
	public String getAgencyTransactionRespWithLang(StatusCodes statusCode,
			ApplicationBean appBean, Long langId) throws MobeeException {
		Map<String, String> tempParam = getGenericAgencyResp(appBean);
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		return getTemplateAndReplaceParamsWithLang(statusCode.getCode(),
				appBean, tempParam, langId);
	}

	/**
	 * Layers agency, agent, customer-identity and cash-reference values onto the generic map. Each
	 * block runs only when its object is present, so a bean with neither agency nor cash still
	 * gets agent code, amount and beneficiary. The later blocks can overwrite keys set by earlier
	 * ones, so the order of the blocks decides which value wins.
	 */
	private Map<String, String> getGenericAgencyResp(ApplicationBean appBean)
			throws MobeeException {
		_log.info("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.AGENCY_CODE.getValue() + "/"
				+ TemplateParams.AMOUNT.getValue() + "/"
				+ TemplateParams.TO_CUSTOMER_NAME.getValue());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.AGENCY_CODE.getValue(),
				appBean.getAgentCode());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		if (appBean.getDoMobeeAgency() != null) {
			_log.info("RESPONSE MESSAGE CREATOR:: replacing template params::"
					+ TemplateParams.AGENCY_BUSINESS_NAME.getValue());
			DoMobeeAgency doMobeeAgency = appBean.getDoMobeeAgency();
			tempParam.put(TemplateParams.AGENCY_BUSINESS_NAME.getValue(),
					doMobeeAgency.getAgencyName());
			// Agent name and agent code are added only when the agency has an agent attached.
			if (appBean.getDoMobeeAgency().getDoMobeeAgent() != null) {
				tempParam.put(TemplateParams.AGENT_NAME.getValue(), appBean
						.getDoMobeeAgency().getDoMobeeAgent().getFirstName());
				tempParam.put(TemplateParams.Agency.AGENT_CODE.getValue(),
						appBean.getDoMobeeAgency().getDoMobeeAgent()
								.getAgentId());
			}
			// The national identity number is looked up by the customer profile id, only when both
			// the customer and the profile are set.
			if (appBean.getMobeeCustomer() != null
					&& appBean.getMobeeCustomer().getMobeeCustProfile() != null) {
				tempParam.put(
						TemplateParams.IDENTITY_PROOF.getValue(),
						AppConfigDbUtils.getNationalityId(appBean
								.getMobeeCustomer().getMobeeCustProfile()
								.getId()));
			}

		}
		// Runs after the agency block, so for a bean carrying both objects the cash block's values
		// win for shared keys.
		if (appBean.getDoMobeeCash() != null) {
			_log.info("RESPONSE MESSAGE CREATOR:: replacing template params::"
					+ TemplateParams.CASH_REFERENCE.getValue() + "/"
					+ TemplateParams.IDENTITY_PROOF.getValue());
			DoMobeeCash doMobeeCash = appBean.getDoMobeeCash();
			tempParam.put(TemplateParams.CASH_REFERENCE.getValue(),
					doMobeeCash.getCashRefNo());
			// Overwrites any IDENTITY_PROOF the agency block stored from the customer profile with
			// the proof held on the cash record.
			tempParam.put(TemplateParams.IDENTITY_PROOF.getValue(),
					doMobeeCash.getIdentityProof());
			if (doMobeeCash.getMobeeCash() != null) {
				tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), MessageUtils
						.getFormattedName(doMobeeCash.getMobeeCash()
								.getCustomerName()));
				tempParam.put(TemplateParams.CASH_REF_SENDER_MOBILE.getValue(),
						doMobeeCash.getMobeeCash().getSenderMobile());
				tempParam.put(TemplateParams.CASH_REF_RECEIVER_MOBILE.getValue(),
						doMobeeCash.getMobeeCash().getReceiverMobile());
				// Writes the default receiver name back onto the cash record itself, so the change
				// stays on the bean after this method returns.
				if(doMobeeCash.getMobeeCash().getReceiverName() == null){
					doMobeeCash.getMobeeCash().setReceiverName("Customer,");
				}
				tempParam.put(TemplateParams.CASH_REF_RECEIVER_NAME.getValue(),
						doMobeeCash.getMobeeCash().getReceiverName());
			}
		}
		// Set last and unconditionally, from the bean's beneficiary mobile-or-account field.
		tempParam.put(TemplateParams.BENFI_MOBILE.getValue(),
				appBean.getBenfiMobileOrAcct());
		return tempParam;
	}

	/**
	 * Starts from the funds-transfer map and adds the target bank's name and branch, so the
	 * bank-codes object must be set on the bean.
	 */
	@Override
	public String getAnotherBankTransferResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.info("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.ANOTHERBANK_NAME.getValue() + "/"
				+ TemplateParams.ANOTHERBANK_BRANCH.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericFundsTransferResp(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.ANOTHERBANK_NAME.getValue(), appBean
				.getDoMobeeBankCodes().getBankName());
		tempParam.put(TemplateParams.ANOTHERBANK_BRANCH.getValue(), appBean
				.getDoMobeeBankCodes().getBranchName());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Covers simple transfers and payments; biller name and relationship id are added only when a
	 * bill payment is attached.
	 */
	@Override
	public String getGenericRespMsg(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.ALIAS_NAME.getValue() + "/"
				+ TemplateParams.AMOUNT.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE_OR_ACCT.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.ALIAS_NAME.getValue(),
				appBean.getAliasName());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.BENFI_MOBILE_OR_ACCT.getValue(),
				appBean.getBenfiMobileOrAcct());
		if (appBean.getDoBillPayment() != null) {
			_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
					+ TemplateParams.BILL_BILLER_NAME.getValue() + "/"
					+ TemplateParams.BILL_RELATIONSHIP_ID.getValue());
			// Uses the biller name stored on the payment itself, not the linked biller record.
			tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), appBean
					.getDoBillPayment().getBillerName());
			tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(),
					appBean.getDoBillPayment().getBillRelationShipId());
		}
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Shared by getFundsTransferResp and getAnotherBankTransferResp. TO_ACT_NUMBER and
	 * BENFI_ACCT_NO both carry the target account number, while BENFI_MOBILE comes from the alert
	 * mobile, not from the beneficiary mobile-or-account field.
	 */
	private Map<String, String> getGenericFundsTransferResp(
			ApplicationBean appBean) {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.TO_ACT_NUMBER.getValue() + "/"
				+ TemplateParams.AMOUNT.getValue() + "/"
				+ TemplateParams.TO_CUSTOMER_NAME.getValue() + "/"
				+ TemplateParams.BENFI_ACCT_NO.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE_OR_ACCT.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE.getValue() + "/"
				+ TemplateParams.ALIAS_NAME.getValue() + "/"
				+ TemplateParams.FROM_ACT_ALIAS.getValue() + "/"
				+ TemplateParams.TO_ACT_ALIAS.getValue());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.TO_ACT_NUMBER.getValue(),
				appBean.getToAcctNo());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), MessageUtils
				.getFormattedName(appBean.getToCustomerName()));
		tempParam.put(TemplateParams.BENFI_ACCT_NO.getValue(),
				appBean.getToAcctNo());
		tempParam.put(TemplateParams.BENFI_MOBILE_OR_ACCT.getValue(),
				appBean.getBenfiMobileOrAcct());
		tempParam.put(TemplateParams.BENFI_MOBILE.getValue(),
				appBean.getAlertMobile());
		tempParam.put(TemplateParams.ALIAS_NAME.getValue(),
				appBean.getAliasName());
		tempParam.put(TemplateParams.FROM_ACT_ALIAS.getValue(),
				appBean.getFromActAlias());
		tempParam.put(TemplateParams.TO_ACT_ALIAS.getValue(),
				appBean.getToActAlias());
		return tempParam;
	}

	/**
	 * Builds a fresh map holding only the formatted customer name instead of the generic map, and
	 * substitutes it straight into the template for the given institution, language and code.
	 */
	@Override
	public String getUssdResponseMsg(Long instId, Long langId,
			String templateCode, String userName) throws MobeeException {
		_log.info("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.CUST_NAME.getValue());
		Map<String, String> tempParam = new HashMap<>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(),
				MessageUtils.getFormattedName(userName));
		String templateMsg = getTemplateMsg(instId, templateCode, langId);
		return TemplateUtils.createMessage(templateMsg, tempParam);
	}

	/**
	 * Agency or cash map plus the sender's account short name.
	 */
	@Override
	public String getNonBankTransferResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericAgencyResp(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Needs linked-account details on the bean. The card's previous balance from the card response
	 * is shown under the available-balance key next to its credit limit.
	 */
	@Override
	public String getCreditCardResp(StatusCodes code, ApplicationBean appBean,
			DoCreditCardResp cardResp) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.CREDIT_CARD_SHORT_NAME.getValue(),
				appBean.getDoLinkedAccounts().getShortName());
		tempParam.put(TemplateParams.CREDIT_CARD_NO.getValue(), appBean
				.getDoLinkedAccounts().getAccountNumber());
		tempParam.put(TemplateParams.AVAILABLE_BALANCE.getValue(),
				cardResp.getPreviousBalance());
		tempParam.put(TemplateParams.CREDIT_LIMIT.getValue(),
				cardResp.getCreditLimit());
		return getTemplateAndReplaceParams(code.getCode(), appBean, tempParam);
	}

	@Override
	public String getCreditCardPaymentResp(StatusCodes code,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		// Without a linked account the card is named by the beneficiary mobile-or-account value.
		if (appBean.getDoLinkedAccounts() != null) {
			tempParam.put(TemplateParams.CREDIT_CARD_SHORT_NAME.getValue(),
					appBean.getDoLinkedAccounts().getShortName());
		} else {
			tempParam.put(TemplateParams.CREDIT_CARD_SHORT_NAME.getValue(),
					appBean.getBenfiMobileOrAcct());
		}
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam
				.put(TemplateParams.AMOUNT.getValue(),
						MobeeISOUtils.formatAmount(appBean.getAmount()));
		return getTemplateAndReplaceParams(code.getCode(), appBean, tempParam);
	}

	/**
	 * Passes the amount as stored, without formatAmount, together with the alert type.
	 */
	@Override
	public String getCreditDebitAlertResp(StatusCodes code,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.CREDIT_DEBIT_ALERT_TYPE.getValue(),
				appBean.getAlertType());
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.AMOUNT.getValue(), appBean.getAmount());
		return getTemplateAndReplaceParams(code.getCode(), appBean, tempParam);
	}

	/**
	 * The loan reference is the linked account's short name, so linked-account details must be
	 * present.
	 */
	@Override
	public String getLoanPaymentResp(StatusCodes code, ApplicationBean appBean)
			throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.LOAN_REF_NO.getValue(), appBean
				.getDoLinkedAccounts().getShortName());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		return getTemplateAndReplaceParams(code.getCode(), appBean, tempParam);
	}

	@Override
	public ApplicationBean getForexInfo(ApplicationBean appBean,
			Object forexMessage) throws MobeeException {
		String rawMessage = (String) forexMessage;

		// Null or empty input is rejected before splitting; a message that is not a String fails
		// at the cast above.
		if (rawMessage == null || rawMessage.isEmpty()) {
			throw new MobeeException("Forex is in wrong format");
		}

		// Splits on a literal pipe. Exactly three parts are accepted, for example "1.20|1.30|1.25"
		// gives buy 1.20, sell 1.30, mid 1.25. Trailing empty parts are dropped by split, so
		// "1.20|1.30|" has two parts and is rejected, while "1.20||1.25" keeps an empty middle
		// part and is accepted.
		String[] tokens = rawMessage.split("\\|");
		if (tokens != null && tokens.length == 3) {
			appBean.setForexBuy(tokens[0]);
			appBean.setForexSell(tokens[1]);
			appBean.setForexMidRate(tokens[2]);
			return appBean;
		} else {
			throw new MobeeException("Forex is in wrong format");
		}
	}

	/**
	 * Reads the buy, sell and mid rates that getForexInfo stored, plus the forex currency set on
	 * the bean.
	 */
	@Override
	public String getForexResponse(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FOREX_BUY.getValue() + "/"
				+ TemplateParams.FOREX_SELL.getValue() + "/"
				+ TemplateParams.FOREX_MIDRATE.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam
				.put(TemplateParams.FOREX_BUY.getValue(), appBean.getForexBuy());
		tempParam.put(TemplateParams.FOREX_SELL.getValue(),
				appBean.getForexSell());
		tempParam.put(TemplateParams.FOREX_MIDRATE.getValue(),
				appBean.getForexMidRate());
		tempParam.put(TemplateParams.FOREX_CURRENCY.getValue(),
				appBean.getForexCurrency());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The type argument does not affect the output; the result is the joined location list and the
	 * search text.
	 */
	@Override
	public String getLocationResponse(StatusCodes statusCode,
			ApplicationBean appBean, Collection<MobeeLocations> locInstances,
			Constants.LocType type) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.LOC_SEARCH_RESULT.getValue() + "/"
				+ TemplateParams.LOC_SEARCH_CODE.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		StringBuffer locBuffer = new StringBuffer();
		// Each location adds a newline, its name, another newline and its address. Two locations
		// give "\nA\naddrA\nB\naddrB", and an empty collection gives an empty string.
		for (MobeeLocations loc : locInstances) {
			locBuffer.append("\n").append(loc.getLocationName()).append("\n")
					.append(loc.getLocAddress());
		}
		tempParam.put(TemplateParams.LOC_SEARCH_RESULT.getValue(),
				locBuffer.toString());
		tempParam.put(TemplateParams.LOC_SEARCH_CODE.getValue(),
				appBean.getLocSearchString());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The invited person's name is taken from the bean's target customer name.
	 */
	@Override
	public String getInviteFriendResponse(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.INVITE_FRIEND_NAME.getValue(),
				appBean.getToCustomerName());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Needs both the agency and its agent, since the agent's preferred mobile is read without a
	 * null check.
	 */
	@Override
	public String getAgencyDepositResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.TO_ACT_NUMBER.getValue(),
				appBean.getToAcctNo());
		tempParam.put(TemplateParams.AGENCY_CODE.getValue(),
				appBean.getAgentCode());
		tempParam.put(TemplateParams.AGENT_MOBILE.getValue(), appBean
				.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), MessageUtils
				.getFormattedName(appBean.getToCustomerName()));
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Needs the customer record on the bean for its customer id.
	 */
	@Override
	public String getMyMobeeIdResponse(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.MY_MOBEE_ID.getValue(), appBean.getMobeeCustomer()
				.getCustId());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Biller name is taken from the payment record; there is no from-account parameter.
	 */
	@Override
	public String getNSSFBillPayementResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), appBean
				.getDoBillPayment().getBillerName());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(),
				appBean.getDoBillPayment().getBillRelationShipId());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The status code arrives as a String. The response object inside selcomBean must be present;
	 * its receipt, units, token, pin and voucher each go into the map, with the bean's own
	 * reference number as the aggregator reference.
	 */
	@Override
	public String getSelcomResp(String statusCode, ApplicationBean appBean,
			SelcomBean selcomBean) throws MobeeException {
		_log.info("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.AMOUNT.getValue() + "/"
				+ TemplateParams.ALIAS_NAME.getValue() + "/"
				+ TemplateParams.TELCO_NAME.getValue() + "/"
				+ TemplateParams.PINLESS_REF_NO.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE.getValue() + "/"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode);
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), appBean
				.getDoBillPayment().getBillerName());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(),
				appBean.getDoBillPayment().getBillRelationShipId());
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.AGGREGATOR_REFERENCE.getValue(),
				appBean.getReferenceNo());
		tempParam.put(TemplateParams.SELCOM_RECEIPT.getValue(), selcomBean
				.getSelcomResponse().getReceipt());
		tempParam.put(TemplateParams.SELCOM_UNITS.getValue(), selcomBean
				.getSelcomResponse().getUnits());
		tempParam.put(TemplateParams.SELCOM_TOKEN.getValue(), selcomBean
				.getSelcomResponse().getToken());
		tempParam
				.put(TemplateParams.SELCOM_PIN.getValue(), selcomBean
						.getSelcomResponse().getPin());
		tempParam.put(TemplateParams.SELCOM_VOUCHER.getValue(), selcomBean
				.getSelcomResponse().getVoucher());
		return getTemplateAndReplaceParams(statusCode, appBean, tempParam);
	}

	/**
	 * The beneficiary mobile key carries the customer's own mobile, next to the access key passed
	 * in.
	 */
	@Override
	public String getAccessKeyResp(StatusCodes statusCode, ApplicationBean appBean,
			String accessKey) throws MobeeException {
		_log.info("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.AMOUNT.getValue() + "/"
				+ TemplateParams.ALIAS_NAME.getValue() + "/"
				+ TemplateParams.TELCO_NAME.getValue() + "/"
				+ TemplateParams.PINLESS_REF_NO.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE.getValue() + "/"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode);
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.ACCESS_KEY.getValue(), accessKey);
		tempParam.put(TemplateParams.BENFI_MOBILE.getValue(),
				appBean.getCustMobile());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Besides the usual bill fields, copies every tax detail into the hidden parameter keys, so
	 * the bill payment, its biller and its tax-details object must all be set.
	 */
	@Override
	public String getTaxPaymentResp(StatusCodes statusCode, ApplicationBean appBean)
			throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.BILL_BILLER_NAME.getValue() + "/"
				+ TemplateParams.BILL_RELATIONSHIP_ID.getValue() + "/"
				+ TemplateParams.BILL_RELATIONSHIP_NAME.getValue() + "/"
				+ TemplateParams.AMOUNT.getValue());
		_log.debug("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(VasParamConstants.RAParam.TOKEN.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), appBean
				.getDoBillPayment().getMobeeBiller().getBillerName());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(),
				appBean.getDoBillPayment().getBillRelationShipId());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_NAME.getValue(),
				appBean.getDoBillPayment().getBillRelationShipName());
		tempParam
				.put(TemplateParams.AMOUNT.getValue(),
						MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(
				VasParamConstants.RAHiddenParam.DECLARATION_UNIQUE_ID
						.getValue(),
				appBean.getDoBillPayment().getTaxDetailsBean()
						.getDeclarationUniqueID());
		tempParam.put(VasParamConstants.RAHiddenParam.TIN.getValue(), appBean
				.getDoBillPayment().getTaxDetailsBean().getTin());
		tempParam.put(VasParamConstants.RAHiddenParam.CURRENCY.getValue(),
				appBean.getDoBillPayment().getTaxDetailsBean().getCurrency());
		tempParam.put(VasParamConstants.RAHiddenParam.PAYER_NAME.getValue(),
				appBean.getDoBillPayment().getTaxDetailsBean().getPayerName());
		tempParam.put(
				VasParamConstants.RAHiddenParam.ASSESSMENT_NUMBER.getValue(),
				appBean.getDoBillPayment().getTaxDetailsBean()
						.getAssessmentNumber());
		tempParam.put(VasParamConstants.RAHiddenParam.TYPE_DESC.getValue(),
				appBean.getDoBillPayment().getTaxDetailsBean().getTypeDesc());
		tempParam.put(VasParamConstants.RAHiddenParam.CENTER_DESC.getValue(),
				appBean.getDoBillPayment().getTaxDetailsBean().getCenterDesc());
		tempParam.put(
				VasParamConstants.RAHiddenParam.CENTER_NUMBER.getValue(),
				appBean.getDoBillPayment().getTaxDetailsBean()
						.getCenterNumber());

		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Needs the agency object for its business name and code; the invitee name comes from the
	 * target customer name.
	 */
	@Override
	public String getInviteAgentResponse(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.AGENCY_BUSINESS_NAME.getValue(), appBean
				.getDoMobeeAgency().getAgencyName());
		tempParam.put(TemplateParams.AGENCY_CODE.getValue(), appBean
				.getDoMobeeAgency().getAgencyCode());
		tempParam.put(TemplateParams.INVITE_FRIEND_NAME.getValue(),
				appBean.getToCustomerName());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Target account number and alias only.
	 */
	@Override
	public String getCustLinkAccountResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.TO_ACT_NUMBER.getValue(),
				appBean.getToAcctNo());
		tempParam.put(TemplateParams.TO_ACT_ALIAS.getValue(),
				appBean.getToActAlias());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The loan amount is passed as stored, without formatAmount, with the schedule date and the
	 * response text from the bean.
	 */
	@Override
	public String getLoanServiceResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.LOAN_AMOUNT.getValue(),
				appBean.getAmount());
		tempParam.put(TemplateParams.LOAN_SCHEDULE_DATE.getValue(),
				appBean.getLoanScheduleDate());
		tempParam.put(TemplateParams.LOAN_RESPONSE.getValue(),
				appBean.getResponse());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);

	}

	/**
	 * The aggregator reference is the receipt reference from the bill-pay response, not the bean's
	 * reference number used by getSelcomResp.
	 */
	@Override
	public String getPivotAccessResp(String statusCode, ApplicationBean appBean,
			BillPayResponse billPayResponse) throws MobeeException {		
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode);
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam
				.put(TemplateParams.AMOUNT.getValue(),
						MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), appBean
				.getDoBillPayment().getBillerName());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(),
				appBean.getDoBillPayment().getBillRelationShipId());
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.AGGREGATOR_REFERENCE.getValue(),
				billPayResponse.getReceiptRef());
		tempParam.put(TemplateParams.PIVORACCESS_VOUCHER.getValue(), billPayResponse.getVoucher());
		return getTemplateAndReplaceParams(statusCode, appBean, tempParam);
	}

	/**
	 * Same as getFundsTransferResp, with sender and beneficiary balances added.
	 */
	@Override
	public String getFundsTransferRespWithBalance(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericFundsTransferRespWithBalance(appBean);
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Repeats the fields of getGenericFundsTransferResp and adds both parties' balances, which
	 * getBalanceInfo and getReceiverBalanceInfo store on the bean.
	 */
	private Map<String, String> getGenericFundsTransferRespWithBalance(
			ApplicationBean appBean) {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.TO_ACT_NUMBER.getValue() + "/"
				+ TemplateParams.AMOUNT.getValue() + "/"
				+ TemplateParams.TO_CUSTOMER_NAME.getValue() + "/"
				+ TemplateParams.BENFI_ACCT_NO.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE_OR_ACCT.getValue() + "/"
				+ TemplateParams.BENFI_MOBILE.getValue() + "/"
				+ TemplateParams.ALIAS_NAME.getValue() + "/"
				+ TemplateParams.FROM_ACT_ALIAS.getValue() + "/"
				+ TemplateParams.AVAILABLE_BALANCE.getValue() + "/"
				+ TemplateParams.LEDGER_BALANCE.getValue() + "/"
				+ TemplateParams.TO_ACT_ALIAS.getValue() + "/"
				+ TemplateParams.BENFI_LEDGER_BALANCE.getValue() + "/"
				+ TemplateParams.BENFI_AVAILABLE_BALANCE.getValue());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.TO_ACT_NUMBER.getValue(),
				appBean.getToAcctNo());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), MessageUtils
				.getFormattedName(appBean.getToCustomerName()));
		tempParam.put(TemplateParams.BENFI_ACCT_NO.getValue(),
				appBean.getToAcctNo());
		tempParam.put(TemplateParams.BENFI_MOBILE_OR_ACCT.getValue(),
				appBean.getBenfiMobileOrAcct());
		tempParam.put(TemplateParams.BENFI_MOBILE.getValue(),
				appBean.getAlertMobile());
		tempParam.put(TemplateParams.ALIAS_NAME.getValue(),
				appBean.getAliasName());
		tempParam.put(TemplateParams.FROM_ACT_ALIAS.getValue(),
				appBean.getFromActAlias());
		tempParam.put(TemplateParams.TO_ACT_ALIAS.getValue(),
				appBean.getToActAlias());
		// Ledger maps to the closing balance and available to the opening balance, matching how
		// the parsers store them; the beneficiary pair follows the same mapping.
		tempParam.put(TemplateParams.LEDGER_BALANCE.getValue(),
				appBean.getClosingBalance());
		tempParam.put(TemplateParams.AVAILABLE_BALANCE.getValue(),
				appBean.getOpeningBalance());
		tempParam.put(TemplateParams.BENFI_AVAILABLE_BALANCE.getValue(),
				appBean.getBenfiOpeningBalance());
		tempParam.put(TemplateParams.BENFI_LEDGER_BALANCE.getValue(),
				appBean.getBenfiClosingBalance());
		return tempParam;
	}

	/**
	 * Same reply layout and error handling as getBalanceInfo, but writes the beneficiary balance
	 * fields, so both parsers can fill one bean without overwriting each other.
	 */
	@Override
	public ApplicationBean getReceiverBalanceInfo(ApplicationBean appBean,
			Object balanceMsg) {
		try {
			String balanceRsp = (String) balanceMsg;
			// ledger balance at positions 4-17, available balance from position 19
			String ledgerBalance = balanceRsp.substring(4, 18);
			String availableBalance = balanceRsp.substring(19,
					balanceRsp.length());
			appBean.setBenfiClosingBalance(MobeeISOUtils.formatIsoAmount(
					ledgerBalance,
					MobeeMapUtils.getDecimal(appBean.getInstId())));
			appBean.setBenfiOpeningBalance(MobeeISOUtils.formatIsoAmount(
					availableBalance,
					MobeeMapUtils.getDecimal(appBean.getInstId())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appBean;
	}

	/**
	 * Needs the cash object, because the sender name is read from it without a null check,
	 * although the shared builder tolerates its absence.
	 */
	@Override
	public String getM2MCashTransferResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericAgencyResp(appBean);
		tempParam.put(TemplateParams.SENDER_NAME.getValue(), appBean
				.getDoMobeeCash().getCustomerName());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Same as getNonBankTransferResp plus the sender's ledger and available balances.
	 */
	@Override
	public String getNonBankTransferRespWithBalance(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericAgencyResp(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.LEDGER_BALANCE.getValue(),
				appBean.getClosingBalance());
		tempParam.put(TemplateParams.AVAILABLE_BALANCE.getValue(),
				appBean.getOpeningBalance());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);

	}

	/**
	 * Maps request fields to template keys: the target account number as beneficiary mobile, the
	 * first request parameter as identity proof and the second as date of birth.
	 */
	@Override
	public String getOpenMbenkiRequestResp(StatusCodes statucCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.BENFI_MOBILE.getValue(),
				appBean.getToAcctNo());
		tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(),
				appBean.getToCustomerName());
		tempParam.put(TemplateParams.IDENTITY_PROOF.getValue(),
				appBean.getReqParam1());
		tempParam.put(TemplateParams.DATE_OF_BIRTH.getValue(),
				appBean.getReqParam2());
		return getTemplateAndReplaceParams(statucCode.getCode(), appBean,
				tempParam);
	}

	@Override
	public ApplicationBean getCreditCardBalanceInfo(ApplicationBean appBean,
			Object balanceMsg) {
		try {
			String balanceRsp = (String) balanceMsg;
			// currency code in the first three characters, available balance from position 22
			MobeeCurrency currency = AppConfigDbUtils
					.getMobeeCurrencyByCurrencyCode(balanceRsp.substring(0, 3));
			// The stored code comes from the looked-up currency record; if the lookup returns
			// null, the exception is caught below before any balance is written.
			appBean.setCustActCurrency(currency.getCurrencyCode());
			String ledgerBalance = balanceRsp.substring(4, 18);
			// Characters 18 to 21 are skipped here, four more than in getBalanceInfo, while the
			// ledger field keeps the same positions.
			String availableBalance = balanceRsp.substring(22,
					balanceRsp.length());
			appBean.setClosingBalance(MobeeISOUtils.formatIsoAmount(
					ledgerBalance,
					MobeeMapUtils.getDecimal(appBean.getInstId())));
			appBean.setOpeningBalance(MobeeISOUtils.formatIsoAmount(
					availableBalance,
					MobeeMapUtils.getDecimal(appBean.getInstId())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appBean;
	}

	/**
	 * The card's short name comes from the alias and its number from the first request parameter.
	 */
	@Override
	public String getAddCreditCardResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.CREDIT_CARD_SHORT_NAME.getValue(),
				appBean.getAliasName());
		tempParam.put(TemplateParams.CREDIT_CARD_NO.getValue(),
				appBean.getReqParam1());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The biller-name key is filled with the biller code, not the biller name.
	 */
	@Override
	public String getUgandaBillpayResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), appBean
				.getDoBillPayment().getBillerCode());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(),
				appBean.getDoBillPayment().getBillRelationShipId());
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Reuses the airtime object for the operator name and target mobile, so it must be set on the
	 * bean.
	 */
	@Override
	public String getUgandaAcctToWalletResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.AMOUNT.getValue(),
				MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.TELCO_NAME.getValue(), appBean
				.getDoAirtime().getOperatorName());
		tempParam.put(TemplateParams.BENFI_MOBILE.getValue(), appBean
				.getDoAirtime().getBenfiMobile());
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * ALIAS_NAME and BILL_RELATIONSHIP_ID both carry the relationship id, and the amount is passed
	 * as stored, without formatAmount.
	 */
	@Override
	public String getTpBillPayementResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.BILL_BILLER_NAME.getValue() + "/"
				+ TemplateParams.BILL_RELATIONSHIP_ID.getValue() + "/"
				+ TemplateParams.BILL_RELATIONSHIP_NAME.getValue() + "/"
				+ TemplateParams.AMOUNT.getValue());
		_log.debug("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(),
				appBean.getDoBillPayment().getBillerName());
		tempParam.put(TemplateParams.ALIAS_NAME.getValue(), appBean
				.getDoBillPayment().getBillRelationShipId());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(),
				appBean.getDoBillPayment().getBillRelationShipId());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_NAME.getValue(),
				appBean.getDoBillPayment().getBillRelationShipName());
		tempParam.put(TemplateParams.AMOUNT.getValue(), appBean.getAmount());

		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The account short name is resolved for the target account number rather than the sender's.
	 * The reference number comes from the first request parameter, and the amount is not
	 * formatted.
	 */
	@Override
	public String getMtcnServiceResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.MTCN_REF_NUMBER.getValue() + "/"
				+ TemplateParams.AMOUNT.getValue());
		_log.debug("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean, appBean.getToAcctNo()));
		tempParam
				.put(TemplateParams.MTCN_REF_NUMBER.getValue(),
						appBean.getReqParam1());
		tempParam.put(TemplateParams.AMOUNT.getValue(), appBean.getAmount());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Needs the group object on the bean for its name and transaction data.
	 */
	@Override
	public String getChamaServiceResp(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.Chama.CHAMA_NAME.getValue(), appBean
				.getDoMobeeChama().getChamaName());
		tempParam
				.put(TemplateParams.AMOUNT.getValue(),
						MobeeISOUtils.formatAmount(appBean.getAmount()));
		tempParam.put(TemplateParams.BENFI_MOBILE.getValue(),
				appBean.getBenfiMobileOrAcct());
		tempParam.put(TemplateParams.LEDGER_BALANCE.getValue(),
				appBean.getClosingBalance());
		tempParam.put(TemplateParams.AVAILABLE_BALANCE.getValue(),
				appBean.getOpeningBalance());
		// When a group transaction is attached, BENFI_MOBILE is overwritten with its member
		// mobile, replacing the value set a few lines above.
		if (appBean.getDoMobeeChama().getMobeeChamaTr() != null) {
			tempParam.put(TemplateParams.BENFI_MOBILE.getValue(), appBean
					.getDoMobeeChama().getMobeeChamaTr().getCustMobileNum());
			tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(), appBean
					.getDoMobeeChama().getMobeeChamaTr().getInitiatedBy());
			tempParam.put(TemplateParams.BENFI_ACCT_NO.getValue(),
					getFromAcctShortName(appBean, appBean.getToAcctNo()));
		}

		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The name shown under the from-account key is the group name, not an account short name,
	 * alongside the stored balances.
	 */
	@Override
	public String getChamaBalanceResponse(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.debug("RESPONSE MESSAGE CREATOR:: replacing template params::"
				+ TemplateParams.FROM_ACT_SHORT_NAME.getValue() + "/"
				+ TemplateParams.LEDGER_BALANCE.getValue() + "/"
				+ TemplateParams.AVAILABLE_BALANCE.getValue());
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromChamaName(appBean));
		tempParam.put(TemplateParams.LEDGER_BALANCE.getValue(),
				appBean.getClosingBalance());
		tempParam.put(TemplateParams.AVAILABLE_BALANCE.getValue(),
				appBean.getOpeningBalance());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The alert shows both the target customer name and the alert customer name, plus the
	 * beneficiary mobile-or-account as the member mobile.
	 */
	@Override
	public String getChamaOfficialAlertsResponse(StatusCodes statusCode,
			ApplicationBean appBean) throws MobeeException {
		_log.info("RESPONSE MESSAGE CREATOR::STATUS CODE" + statusCode.getCode());
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.TO_CUSTOMER_NAME.getValue(),
				appBean.getToCustomerName());
		tempParam.put(TemplateParams.Chama.CHAMA_CUST_NAME.getValue(),
				appBean.getAlertCustName());
		tempParam.put(TemplateParams.Chama.CHAMA_CUST_MOBILE.getValue(),
				appBean.getBenfiMobileOrAcct());
		tempParam.put(TemplateParams.Chama.CHAMA_NAME.getValue(), appBean
				.getDoMobeeChama().getChamaName());
		tempParam
				.put(TemplateParams.AMOUNT.getValue(),
						MobeeISOUtils.formatAmount(appBean.getAmount()));
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * String.valueOf turns the accrued and redeemed point counts into text.
	 */
	@Override
	public String getLoyalityResponse(StatusCodes statusCode,
			ApplicationBean appBean, LoyalityResponseBean loyalityResponse)
			throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.ACCRUED_POINTS.getValue(),
				String.valueOf(loyalityResponse.getPointsAccrued()));
		tempParam.put(TemplateParams.REDEEMED_POINTS.getValue(),
				String.valueOf(loyalityResponse.getPointsRedeemed()));
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * Amount and mobile-or-account come from the statement row; its date is formatted with the
	 * HHMM_DDMMYY pattern.
	 */
	@Override
	public String getAgentVisaTrDataResponse(StatusCodes statusCode,
			MobeeAgentStmt trLog, ApplicationBean appBean) throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.AMOUNT.getValue(), trLog.getTrAmount());
		tempParam.put(
				TemplateParams.TRANSACTION_DATE.getValue(),
				DateUtils.getStringFromDate(trLog.getTrDate(),
						DateUtils.DatePatterns.HHMM_DDMMYY.getDatePattern()));
		tempParam.put(TemplateParams.CUST_MOBILE.getValue(),
				trLog.getMobileOrAccount());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}

	/**
	 * The amount is passed as stored. The agency and its agent must both be set, because the
	 * agent's first name is read without a null check.
	 */
	@Override
	public String getAgroDealerFTResp(StatusCodes statusCode, ApplicationBean appBean)
			throws MobeeException {
		Map<String, String> tempParam = getGenericTempParam(appBean);
		tempParam.put(TemplateParams.FROM_ACT_SHORT_NAME.getValue(),
				getFromAcctShortName(appBean));
		tempParam.put(TemplateParams.AMOUNT.getValue(), appBean.getAmount());
		tempParam.put(TemplateParams.AGENCY_CODE.getValue(),
				appBean.getAgentCode());
		tempParam.put(TemplateParams.CUST_MOBILE.getValue(),appBean.getCustMobile());
		tempParam.put(
				TemplateParams.AGENT_NAME.getValue(),
				appBean.getDoMobeeAgency().getDoMobeeAgent()
						.getFirstName());
		return getTemplateAndReplaceParams(statusCode.getCode(), appBean,
				tempParam);
	}
}
