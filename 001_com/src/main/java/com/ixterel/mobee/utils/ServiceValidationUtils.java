/*
 * Checks and fills in an ApplicationBean before a payment or transfer runs. Each public method
 * looks up the record the request names: an account, telco, biller, beneficiary, linked account,
 * prepaid card, agent or chama. The lookups go through AppConfigDbUtils, MobeeMapUtils,
 * AppBeanFactory homes or the external database manager. A failed lookup or broken rule throws a
 * TransactionException carrying a StatusCodes code; otherwise fields are copied from the record
 * into the bean and the same bean is returned. Methods that raise MobeeException internally
 * convert it to TransactionException, so callers handle one exception type. Several methods set
 * toAcctNo and then call the shared same-account check, which compares it with whatever fromActNo
 * holds at that moment.
 */
package com.ixterel.mobee.utils;

import static com.ixterel.mobee.utils.MobeeCoreUtils.getTransactionFailMsg;

import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoAirtimeBean;
import com.ixterel.mobee.beans.DoBillPayment;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.Constants.BenfiConstants;
import com.ixterel.mobee.constants.Constants.OtherAccounts;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.handlers.LimitsValidationHandler;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.persist.entity.MobeeChama;
import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.persist.entity.MobeePc;
import com.ixterel.mobee.persist.entity.MobeeSpackConfig;
import com.ixterel.mobee.persist.entity.MobeeTelco;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state apart from the logger. validateAliasName reaches validateBillerAndRefNo through
 * the instance returned by AppBeanFactory.getServiceValidationUtils(), not through this object.
 */
public class ServiceValidationUtils {

	private static Logger _log = LoggerFactory.getLogger(ServiceValidationUtils.class);


	/**
	 * Looks up the debit account by the request's account number, scoped to the customer's
	 * internal id (getId, while the log shows getCustId). An account owned by another customer
	 * therefore gives null and CUSTOMER_ACCT_NO_NOT_EXIST. On success, currency, account number,
	 * branch (solId) and alias are copied from the stored record.
	 */
	public ApplicationBean validateFromAccount(ApplicationBean appBean) throws TransactionException {		

		_log.info("validate from account.."+appBean.getFromActNo()+" for customer id"+appBean.getMobeeCustomer().getCustId());
		MobeeAccounts mobeeAcct = AppConfigDbUtils.getMobeeAccountByFromAcct(
				appBean.getFromActNo(),appBean.getMobeeCustomer().getId());
		if(mobeeAcct == null) {
			throw new TransactionException(StatusCodes.CUSTOMER_ACCT_NO_NOT_EXIST.getCode(),
					getTransactionFailMsg(StatusCodes.CUSTOMER_ACCT_NO_NOT_EXIST,appBean),appBean);
		}
		appBean.setCustActCurrency(mobeeAcct.getCrncyCode());
		// Replaces the account number from the request with the stored forAcid. Later same-account
		// comparisons see this stored value, not the raw input.
		appBean.setFromActNo(mobeeAcct.getForAcid());
		appBean.setAcctBranchCode(mobeeAcct.getSolId());
		appBean.setFromActAlias(mobeeAcct.getShortName());
		
		return appBean;
	}

	/**
	 * Requires getDoAirtime() to already hold a telco id; validateAliasName creates the
	 * DoAirtimeBean before calling this. The telco must exist for the institution and be pinless.
	 * If so, its provider name and account are written into both the airtime bean and toAcctNo.
	 */
	public ApplicationBean validateTelco(ApplicationBean appBean) throws TransactionException {
		Map<Long,MobeeTelco> telcoMap = MobeeMapUtils.getMobeeTelcoByInst(appBean.getInstId());
		// The containsKey test comes before get, so an unknown id gives INVALID_OPERATOR_NAME
		// instead of a null dereference on isPinless. These two exceptions carry only a code, with
		// no failure message.
		if(!telcoMap.containsKey(appBean.getDoAirtime().getTelcoId())) {
			throw new TransactionException(StatusCodes.INVALID_OPERATOR_NAME.getCode(),appBean);
		}
		MobeeTelco mobeeTelco = telcoMap.get(appBean.getDoAirtime().getTelcoId());
		if(!mobeeTelco.isPinless()) {
			throw new TransactionException(StatusCodes.PINLESS_NOT_ENABLED.getCode(),appBean);
		}
		appBean.getDoAirtime().setOperatorName(mobeeTelco.getProviderName());
		appBean.getDoAirtime().setTelcoId(mobeeTelco.getId());
		appBean.getDoAirtime().setTelcoAccountNumber(mobeeTelco.getTelcoAcctNumber());
		// Makes the telco's account the credit side of the transaction.
		appBean.setToAcctNo(mobeeTelco.getTelcoAcctNumber());

		return appBean;
	}

	/**
	 * Only the biller is looked up; anything else already in DoBillPayment is left as it is. An id
	 * missing from the institution's biller map gives BILLER_CODE_NOT_EXIST.
	 */
	public ApplicationBean validateBillerAndRefNo(ApplicationBean appBean,Long billerId)  throws TransactionException, MobeeException {

		Map<Long,MobeeBiller> billerMap = MobeeMapUtils.getBillerMapByInst(appBean.getInstId());
		if(!billerMap.containsKey(billerId)) {
			throw new TransactionException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(),appBean);
		}
		MobeeBiller biller = billerMap.get(billerId);
		// The id is stored as text, for example 42L becomes "42". The biller's actual account and
		// its short account go to separate fields.
		appBean.getDoBillPayment().setBillerId(String.valueOf(billerId));
		appBean.getDoBillPayment().setBillerName(biller.getBillerName());
		appBean.getDoBillPayment().setBillerActNo(biller.getBillerActualAccount());
		appBean.getDoBillPayment().setMobeeBiller(biller);
		appBean.getDoBillPayment().setBillerCode(biller.getBillerShotAccount());
		
		return appBean;
	}
	
	
	/**
	 * Reads the limit configuration for the service id and service pack. When none exists the bean
	 * passes unchanged, so no limits apply.
	 */
	public ApplicationBean validateTransferLimit(ApplicationBean appBean) throws TransactionException {
		
		MobeeSpackConfig spConfig=null;
		spConfig = AppConfigDbUtils.getMobeeSPackConfig(appBean.getGenericServiceBean().getServiceId(),appBean.getsPackId());

		if(spConfig==null) {
			return appBean;
		}
		// Writes "0" back into the bean, so later steps also see zero rather than null. A
		// non-numeric amount makes Double.valueOf throw NumberFormatException, which is not a
		// TransactionException.
		if(appBean.getAmount()==null) {
			appBean.setAmount("0");
		}

		Double reqAmount = Double.valueOf(appBean.getAmount());
		// The checks run in this order: minimum, maximum, then global. The first handler that
		// throws stops the rest. Each returns the bean, which is reassigned.
		appBean = LimitsValidationHandler.validateMinLimit(appBean, spConfig, reqAmount);
		appBean = LimitsValidationHandler.validateMaxLimit(appBean, spConfig, reqAmount);
		appBean = LimitsValidationHandler.valdateGlobalLimit(appBean,spConfig,reqAmount);

		return appBean;
		
	}
	
	/**
	 * Used when both accounts belong to the same customer. The accounts must differ, and the
	 * destination must be found under this customer's internal id, or TO_ACCOUNT_NOT_ACTIVE is
	 * thrown.
	 */
	public ApplicationBean validateOwnToAccount(ApplicationBean appBean) throws TransactionException {
		
		//validate from and to account
		validateFromAndToAccount(appBean);

		//validate to account for customer id
		MobeeAccounts accounts = AppConfigDbUtils.getMobeeAccountByFromAcct(appBean.getToAcctNo(),appBean.getMobeeCustomer().getId());
		if(accounts == null) {
			throw new TransactionException(StatusCodes.TO_ACCOUNT_NOT_ACTIVE.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(StatusCodes.TO_ACCOUNT_NOT_ACTIVE,appBean),appBean);
		}
		appBean.setToActAlias(accounts.getShortName());
		return appBean;
	}

	/**
	 * Uses exact string equality with no normalising, so "0011" against "011" passes. fromActNo
	 * must be non-null. A null toAcctNo passes, because equals(null) is false.
	 */
	private void validateFromAndToAccount(ApplicationBean appBean) throws TransactionException {

		if(appBean.getFromActNo().equals(appBean.getToAcctNo())) {
			throw new TransactionException(StatusCodes.FROM_TO_ACCTS_SAME.getCode(),
					getTransactionFailMsg(StatusCodes.FROM_TO_ACCTS_SAME,appBean),
					appBean);
		}
	}

	/**
	 * Only an acctOrMobile equal to the ACCT_NO value takes the account path. Any other value,
	 * null included, is treated as a mobile number. A MobeeException from the mobile path keeps
	 * its status code and message but becomes a TransactionException.
	 */
	public ApplicationBean validateOtherAccount(ApplicationBean appBean) throws TransactionException {

		if(Constants.AcctOrMobile.ACCT_NO.getValue().equals(appBean.getAcctOrMobile())) {
			// withAccountNumber reads toAcctNo, so the beneficiary input has to be copied there
			// first.
			appBean.setToAcctNo(appBean.getBenfiMobileOrAcct());
			appBean = withAccountNumber(appBean);
		} else {
			try {
				appBean = withMobileNumber(appBean);
			}catch(MobeeException me) {
				me.printStackTrace();
				throw new TransactionException(me.getStatusCode(),me.getMessage(),appBean);
			}
		}

		// On the mobile path this is the first same-account check, because toAcctNo has only just
		// been resolved from the customer record. On the account path it repeats the check in
		// withAccountNumber.
		validateFromAndToAccount(appBean);
		//TODO everywhere in service call check how much amount should initiate
		return appBean;
	}

	/**
	 * Normalises the number for the institution, where MobileUtils may throw MobeeException. It
	 * then finds the Mobee customer registered with that number. The customer's first name and
	 * account number become the destination details; an unknown number gives
	 * TO_ACCOUNT_NOT_ACTIVE.
	 */
	private ApplicationBean withMobileNumber(ApplicationBean appBean) throws TransactionException, MobeeException {

		String mobile = MobileUtils.getValidMobile(appBean.getInstId(), appBean.getBenfiMobileOrAcct());
		MobeeCustomer custInstance = AppConfigDbUtils.getCustomerByMobileInstId(mobile, appBean.getInstId());
		if(custInstance!=null) {
			appBean.setToCustomerName(custInstance.getFirstName());
			// A caller-supplied alert mobile is kept; the customer's preferred mobile fills it
			// only when it is null or empty.
			if(appBean.getAlertMobile()==null || appBean.getAlertMobile().isEmpty()) {
				appBean.setAlertMobile(custInstance.getPrefMobile());
			}
			appBean.setToAcctNo(custInstance.getAccountNo());
		} else {	
			throw new TransactionException(StatusCodes.TO_ACCOUNT_NOT_ACTIVE.getCode(),
					getTransactionFailMsg(StatusCodes.TO_ACCOUNT_NOT_ACTIVE,appBean),
					appBean);
		}
		return appBean;
	}

	/**
	 * Checks the destination first among Mobee accounts in the institution. For such an account it
	 * takes the account name, and the alert mobile is always overwritten from the customer home,
	 * unlike the mobile path. Otherwise it asks the external database for a customer name: null
	 * gives TO_ACCOUNT_NOT_ACTIVE, and the alert mobile stays unchanged.
	 */
	private ApplicationBean withAccountNumber(ApplicationBean appBean) throws TransactionException {

		//FIXME check the same account number if already exist like checking in customer table then that is invalid
		validateFromAndToAccount(appBean);
		MobeeAccounts toCustAcctInstance = AppConfigDbUtils.getMobeeAccountInInst(appBean.getToAcctNo(),appBean.getInstId());
		if(toCustAcctInstance!=null) {
			appBean.setToCustomerName(toCustAcctInstance.getAcctName());
			appBean.setAlertMobile(AppBeanFactory.getMobeeCustomerGenericHome().getMobileNumberByAcctNo(appBean.getToAcctNo(),appBean.getInstId()));
		} else {			
			String customerName = AppBeanFactory.getExternalDatabaseManager().getCustomerName(appBean.getToAcctNo(),appBean.getInstId(),appBean.getInstCode(),false);
			//FIXME get mobileNo from custIdfer
			if(customerName==null) {
				throw new TransactionException(StatusCodes.TO_ACCOUNT_NOT_ACTIVE.getCode(),
						getTransactionFailMsg(StatusCodes.TO_ACCOUNT_NOT_ACTIVE,appBean),appBean);
			}
			appBean.setToCustomerName(customerName);
		}
		return appBean;
	}


	/**
	 * Matches the beneficiary by alias name, customer internal id and beneficiary type. The
	 * failure message is built from the transaction reference only, not the whole bean.
	 */
	public MobeeBeneficiary getMobeeBeneficiary(ApplicationBean appBean, BenfiConstants benfi) throws TransactionException {

		MobeeBeneficiary benfiInst = AppConfigDbUtils.getMobeeBenficiary(appBean.getAliasName(),appBean.getMobeeCustomer().getId(),benfi);
		if(benfiInst==null) {
			throw new TransactionException(StatusCodes.INVALID_BENEFICIARY.getCode(),
					getTransactionFailMsg(StatusCodes.INVALID_BENEFICIARY,appBean.getCustTransactionRef()),appBean);
		}
		return benfiInst;
	}
	
	
	/**
	 * getDoLinkedAccounts() must be non-null; its shortName, the customer id and the account type
	 * select the record. A missing record gives INVALID_LINKED_ACCOUNT.
	 */
	public MobeeLinkedAccounts getMobeeOtherAccounts(ApplicationBean appBean, OtherAccounts otherAccount) throws TransactionException {

		MobeeLinkedAccounts mobeeOtherAccount = AppConfigDbUtils.getMobeeOtherAccount(appBean.getDoLinkedAccounts().getShortName(),appBean.getMobeeCustomer().getId(),otherAccount);
		if(mobeeOtherAccount==null) {
			throw new TransactionException(StatusCodes.INVALID_LINKED_ACCOUNT.getCode(),
					getTransactionFailMsg(StatusCodes.INVALID_LINKED_ACCOUNT,appBean.getCustTransactionRef()),appBean);
		}
		return mobeeOtherAccount;
	}
	
	/**
	 * Same as getMobeeOtherAccounts, but the mapped-card lookup takes no account type.
	 */
	public MobeeLinkedAccounts getMobeeMappedCards(ApplicationBean appBean) throws TransactionException {

		MobeeLinkedAccounts mobeeOtherAccount = AppConfigDbUtils.getMobeeMappedCard(appBean.getDoLinkedAccounts().getShortName(),appBean.getMobeeCustomer().getId());
		if(mobeeOtherAccount==null) {
			throw new TransactionException(StatusCodes.INVALID_LINKED_ACCOUNT.getCode(),
					getTransactionFailMsg(StatusCodes.INVALID_LINKED_ACCOUNT,appBean.getCustTransactionRef()),appBean);
		}
		return mobeeOtherAccount;
	}
	
	
	/**
	 * Passes the linked entry's shortName as the lookup value to the by-account-number query,
	 * together with the customer id and type.
	 */
	public MobeeLinkedAccounts getMobeeOtherAccountsbyAcctNo(ApplicationBean appBean, OtherAccounts otherAccount) throws TransactionException {

		MobeeLinkedAccounts mobeeOtherAccount = AppConfigDbUtils.getMobeeOtherAccountByAcctNo(appBean.getDoLinkedAccounts().getShortName(),appBean.getMobeeCustomer().getId(),otherAccount);
		if(mobeeOtherAccount==null) {
			throw new TransactionException(StatusCodes.INVALID_LINKED_ACCOUNT.getCode(),
					getTransactionFailMsg(StatusCodes.INVALID_LINKED_ACCOUNT,appBean.getCustTransactionRef()),appBean);
		}
		return mobeeOtherAccount;
	}

	/**
	 * Same flow as validateOtherAccount, except that the account path does not copy
	 * benfiMobileOrAcct into toAcctNo. The caller must already have set toAcctNo before choosing
	 * that path.
	 */
	public ApplicationBean validateCashInToMobile(
			ApplicationBean appBean) throws TransactionException {

		if(Constants.AcctOrMobile.ACCT_NO.getValue().equals(appBean.getAcctOrMobile())) {
			appBean = withAccountNumber(appBean);
		} else {
			try {
				appBean = withMobileNumber(appBean);
			}catch(MobeeException me) {
				me.printStackTrace();
				throw new TransactionException(me.getStatusCode(),me.getMessage(),appBean);
			}
		}

		validateFromAndToAccount(appBean);
		//TODO everywhere in service call check how much amount should initiate
		return appBean;
	}

	/**
	 * The agent is found by code within the institution and must have a status exactly equal to
	 * ACTIVATED. The agent's trading account then supplies the branch, currency and destination
	 * account, and the commission account is recorded alongside it.
	 */
	public ApplicationBean validateAgentCode(
			ApplicationBean appBean) throws TransactionException {

		MobeeAgent agent = AppConfigDbUtils.getMobeeAgentByAgentCode(appBean.getAgentCode(),appBean.getInstId());
		if(agent!=null) {
			_log.info("Agent from DB:name/agentId"+agent.getFirstName()+"/"+agent.getAgentId());
		}
		if(agent==null) {
			_log.info("appBean.getAgentCode() doesn't exist:"+appBean.getAgentCode());
			throw new TransactionException(StatusCodes.INVALID_AGENT_CODE.getCode(),
					getTransactionFailMsg(StatusCodes.INVALID_AGENT_CODE,appBean),appBean);
		}
		if(!agent.getStatus().equals(Constants.Global.ACTIVATED.getValue())) {
			throw new TransactionException(StatusCodes.AGENT_INACTIVE.getCode(),
					getTransactionFailMsg(StatusCodes.AGENT_INACTIVE,appBean),appBean);
		}
		// A new DoMobeeAgency replaces any one already on the bean, so no earlier agency values
		// survive.
		appBean.setDoMobeeAgency(new DoMobeeAgency());
		appBean.getDoMobeeAgency().setAgencyId(String.valueOf(agent.getMobeeAgency().getId()));
		appBean.getDoMobeeAgency().setDoMobeeAgent(agent);
		appBean.getDoMobeeAgency().setCommisionAcct(agent.getMobeeAgcyCommAcct().getForAcid());
		appBean.getDoMobeeAgency().setTradingAcct(agent.getMobeeAgcyAccounts().getForAcid());
		appBean.setAcctBranchCode(agent.getMobeeAgcyAccounts().getSolId());
		appBean.setCustActCurrency(agent.getMobeeAgcyAccounts().getCrncyCode());
		// The agency name needs a separate lookup by the agency profile's id.
		appBean.getDoMobeeAgency().setAgencyName(AppConfigDbUtils.getAgencyBusinessName(agent.getMobeeAgency().getMobeeAgcyProfile().getId()));
		appBean.getDoMobeeAgency().setAgencyCode(agent.getMobeeAgency().getTrdCode());
		// Funds are credited to the agent's trading account, which was set on the line above.
		appBean.setToAcctNo(appBean.getDoMobeeAgency().getTradingAcct());
		_log.info("Agent COde validation done");
		return appBean;
	}

	
	/**
	 * Resolves a saved beneficiary, then fills the bean according to its type. FUNDS sets a
	 * destination account; AIRTIME and BILL build new service beans and run their validators;
	 * FUNDS_NONBANK copies the beneficiary value. Any other type returns the bean with nothing
	 * added.
	 */
	public ApplicationBean validateAliasName(
			ApplicationBean appBean,BenfiConstants benfi) throws TransactionException {
		
		MobeeBeneficiary benficiary = getMobeeBeneficiary(appBean, benfi);
		
		try {
			
			if(benfi==BenfiConstants.FUNDS) {
				appBean.setToAcctNo(benficiary.getBenAcid());
				validateFromAndToAccount(appBean);
				// The placeholder name "Customer" is used; an alert mobile is set only when one is
				// found for the account.
				appBean.setToCustomerName("Customer");
				String mobileNo = AppConfigDbUtils.getMobileNoByAcctNo(appBean.getToAcctNo(),appBean.getInstId());
				if(mobileNo!=null) {
					appBean.setAlertMobile(mobileNo);
				}
			} else if(benfi==BenfiConstants.AIRTIME) {
				appBean.setDoAirtime(new DoAirtimeBean(benficiary.getBenAcid()));
				appBean.getDoAirtime().setBenfiMobile(benficiary.getBenAcid());
				// validateTelco then overwrites toAcctNo with the telco account, so the
				// beneficiary's mobile number stays only in the airtime bean.
				appBean.getDoAirtime().setTelcoId(benficiary.getMobeeTelco().getId());
				appBean = validateTelco(appBean);
				appBean.setToCustomerName(benficiary.getShortName());//TODO Name For Mobile number...
			} else if (benfi==BenfiConstants.BILL) {
				appBean.setDoBillPayment(new DoBillPayment(benficiary.getBenAcid()));
				appBean = AppBeanFactory.getServiceValidationUtils().validateBillerAndRefNo(appBean, benficiary.getMobeeBiller().getId());
				appBean.setToAcctNo(appBean.getDoBillPayment().getBillerActNo());
			} else if (benfi==BenfiConstants.FUNDS_NONBANK) {
				// acctOrMobile, which elsewhere selects the account or mobile path, here receives
				// the beneficiary's value itself. The next two lines copy it onward.
				appBean.setAcctOrMobile(benficiary.getBenAcid());
				appBean.setToCustomerName(benficiary.getShortName());
				appBean.setAlertMobile(appBean.getAcctOrMobile());
				appBean.setBenfiMobileOrAcct(appBean.getAcctOrMobile());
			}
			return appBean;
		}catch (MobeeException me) {
			// Only the status code survives; the MobeeException message is dropped.
			throw new TransactionException(me.getStatusCode(), appBean);
		}
	}

	/**
	 * getMobeeOtherAccounts already throws on a missing record, so in practice the check below
	 * catches a record without an account number. Its MobeeException is rethrown as a
	 * TransactionException with INVALID_LINKED_ACCOUNT and no message. The account number and card
	 * expiry are then copied into the bean.
	 */
	public ApplicationBean validateMobeeOtherAccounts(
			ApplicationBean appBean,OtherAccounts otherAccount) throws TransactionException {

		try {
			MobeeLinkedAccounts mobeeOtherAccount = getMobeeOtherAccounts(appBean, otherAccount);
			if(mobeeOtherAccount==null || mobeeOtherAccount.getAccountNumber()==null) {
				throw new MobeeException(StatusCodes.INVALID_LINKED_ACCOUNT.getCode(),"INVALID LINKED ACCOUNT");
			}
			appBean.getDoLinkedAccounts().setAccountNumber(mobeeOtherAccount.getAccountNumber());
			appBean.setToAcctNo(mobeeOtherAccount.getAccountNumber());	
			appBean.getDoLinkedAccounts().setCardExpiry(mobeeOtherAccount.getCardExpiration());
			return appBean;
		}catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), appBean);
		}
	}

	/**
	 * Same as validateMobeeOtherAccounts but uses the by-account-number lookup and copies no card
	 * expiry.
	 */
	public ApplicationBean validateMobeeOtherAccountsbyAcctNo(
			ApplicationBean appBean, OtherAccounts otherAccount) throws TransactionException {

		try {
			MobeeLinkedAccounts mobeeOtherAccount = getMobeeOtherAccountsbyAcctNo(appBean, otherAccount);
			if(mobeeOtherAccount==null || mobeeOtherAccount.getAccountNumber()==null) {
				throw new MobeeException(StatusCodes.INVALID_LINKED_ACCOUNT.getCode(),"INVALID LINKED ACCOUNT");
			}
			appBean.getDoLinkedAccounts().setAccountNumber(mobeeOtherAccount.getAccountNumber());
			appBean.setToAcctNo(mobeeOtherAccount.getAccountNumber());
			return appBean;
		}catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), appBean);
		}
	}

	/**
	 * An account can be linked only if it is not already a Mobee account in the institution. It
	 * must exist in the external database, belong to this customer, and be of the MOBEE_PLUS type.
	 * The TransactionException from the same-account check is not caught, so it passes through as
	 * FROM_TO_ACCTS_SAME.
	 */
	public ApplicationBean validateLinkAccount(
			ApplicationBean appBean) throws TransactionException {
		
		try {
			validateFromAndToAccount(appBean);
			MobeeAccounts toCustAcctInstance = AppConfigDbUtils.getMobeeAccountInInst(appBean.getToAcctNo(),appBean.getInstId());
			if(toCustAcctInstance!=null) {//Mobee Account is already exists
				throw new MobeeException(StatusCodes.INVALID_ACCT_NO.getCode(),
						getTransactionFailMsg(StatusCodes.INVALID_ACCT_NO,appBean.getCustTransactionRef()),appBean);
			} else {			
				CustomerProfileBean customerProfileBean = AppBeanFactory.getExternalDatabaseManager().getCustomerProfile(appBean.getToAcctNo(),appBean.getInstId(),appBean.getInstCode(),false);
				if(customerProfileBean==null) {
					throw new MobeeException(StatusCodes.INVALID_ACCT_NO.getCode(),"Invalid Account Number");
				}
				// The external customer id must equal the customer's basic number, and the account
				// type is compared ignoring case. Failing either condition rejects the account.
				if (!customerProfileBean.getCustId().equals(appBean.getMobeeCustomer().getBasicNum()) 
						|| !Constants.AccountType.MOBEE_PLUS.getValue().equalsIgnoreCase(customerProfileBean.getAccountType())) {
					throw new MobeeException(StatusCodes.INVALID_ACCT_NO.getCode(),"Invalid Account Number");
				}
				appBean.setCustomerProfileBean(customerProfileBean);
			}
			return appBean;
		}catch (MobeeException me) {
			// Every MobeeException raised above, whatever its code, is reported as INVALID_ACCT_NO
			// with a message built from the whole bean.
			throw new TransactionException(StatusCodes.INVALID_ACCT_NO.getCode(),
					getTransactionFailMsg(StatusCodes.INVALID_ACCT_NO,appBean),appBean);
		}
		
	}

	
	/**
	 * Applies only the minimum and maximum checks. Unlike validateTransferLimit, no global limit
	 * is enforced.
	 */
	public ApplicationBean validateLoanTransferLimit(
			ApplicationBean appBean) throws TransactionException {
		
		MobeeSpackConfig spConfig=null;
		spConfig = AppConfigDbUtils.getMobeeSPackConfig(appBean.getGenericServiceBean().getServiceId(),appBean.getsPackId());

		if(spConfig==null) {
			return appBean;
		}
		if(appBean.getAmount()==null) {
			appBean.setAmount("0");
		}

		Double reqAmount = Double.valueOf(appBean.getAmount());
		appBean = LimitsValidationHandler.validateMinLimit(appBean, spConfig, reqAmount);
		appBean = LimitsValidationHandler.validateMaxLimit(appBean, spConfig, reqAmount);

		return appBean;
	}


	/**
	 * Works on the prepaid-card customer (getMobeePcCustomer), not the Mobee customer. The card id
	 * goes into the linked-account number only; toAcctNo is not touched. A missing card or card id
	 * gives INVALID_CARD_NUMBER.
	 */
	public ApplicationBean validateFromPcCard(ApplicationBean appBean)
			throws TransactionException {
		try {

			_log.info("validate from PC Card.."+appBean.getDoLinkedAccounts().getShortName()+" for customer id"+appBean.getMobeePcCustomer().getCustId());
			MobeePc mobeePc = AppConfigDbUtils.getMobeePcByFromShortName(appBean.getDoLinkedAccounts().getShortName(),appBean.getMobeePcCustomer().getId());
			if(mobeePc==null || mobeePc.getForCardid()==null) {
				throw new MobeeException(StatusCodes.INVALID_CARD_NUMBER.getCode(),"INVALID CARD NUMBER");
			}
			appBean.getDoLinkedAccounts().setAccountNumber(mobeePc.getForCardid());
			return appBean;
		} catch(MobeeException me) {
			me.printStackTrace();
			throw new TransactionException(me.getStatusCode(),appBean);

		}
		
	}


	/**
	 * Matches the prepaid card by the linked entry's shortName, the card customer's internal id
	 * and the card type.
	 */
	public MobeePc getMobeePrapadiCards(ApplicationBean appBean, OtherAccounts prepaidCard) throws TransactionException {

		MobeePc mobeePc = AppConfigDbUtils.getMobeePcCustCard(appBean.getDoLinkedAccounts().getShortName(),appBean.getMobeePcCustomer().getId(),prepaidCard);
		if(mobeePc==null) {
			throw new TransactionException(StatusCodes.INVALID_LINKED_ACCOUNT.getCode(),
					getTransactionFailMsg(StatusCodes.INVALID_LINKED_ACCOUNT,appBean.getCustTransactionRef()),appBean);
		}
		return mobeePc;
	}


	/**
	 * Unlike validateFromPcCard, the card id also becomes toAcctNo, making the card the credit
	 * side.
	 */
	public ApplicationBean validatePcCustMappedCards(
			ApplicationBean appBean, OtherAccounts prepaidCard) throws TransactionException {
		try {
			MobeePc mobeePc = getMobeePrapadiCards(appBean, prepaidCard);
			if(mobeePc==null || mobeePc.getForCardid()==null) {
				throw new MobeeException(StatusCodes.INVALID_LINKED_ACCOUNT.getCode(),"INVALID LINKED CARD");
			}
			appBean.getDoLinkedAccounts().setAccountNumber(mobeePc.getForCardid());
			appBean.setToAcctNo(mobeePc.getForCardid());	
			return appBean;
		}catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), appBean);
		}
		
	}


	/**
	 * Same as validateMobeeOtherAccounts, but uses the mapped-card lookup, which takes no account
	 * type.
	 */
	public ApplicationBean validateMappedCards(ApplicationBean appBean) throws TransactionException {
		
		try {
			MobeeLinkedAccounts mobeeOtherAccount = getMobeeMappedCards(appBean);
			if(mobeeOtherAccount==null || mobeeOtherAccount.getAccountNumber()==null) {
				throw new MobeeException(StatusCodes.INVALID_LINKED_ACCOUNT.getCode(),"INVALID LINKED ACCOUNT");
			}
			appBean.getDoLinkedAccounts().setAccountNumber(mobeeOtherAccount.getAccountNumber());
			appBean.setToAcctNo(mobeeOtherAccount.getAccountNumber());	
			appBean.getDoLinkedAccounts().setCardExpiry(mobeeOtherAccount.getCardExpiration());
			return appBean;
		}catch (MobeeException me) {
			throw new TransactionException(me.getStatusCode(), appBean);
		}
	}


	/**
	 * The chama must exist in the institution and be ACTIVATED, and the customer must be a member.
	 * When officaialTask is true the member must also be an official; when it is false, any mapped
	 * member passes. The chama's name, account and dao then go into the bean.
	 */
	public ApplicationBean validateMappedChamaId(
			ApplicationBean appBean,boolean officaialTask) throws TransactionException {
		
		MobeeChama chama = AppBeanFactory.getMobeeChamaGenericHome().getMobeeChamaByChamaIdAndInstId(appBean.getDoMobeeChama().getChamaId(),appBean.getInstId());
		if(chama!=null) {
			_log.info("Chama from DB:name/ChamId"+chama.getChamaName()+"/"+chama.getChamaId());
		}
		if(chama==null) {
			_log.info("ChamaId doesn't exist:"+appBean.getDoMobeeChama().getChamaId());
			throw new TransactionException(StatusCodes.INVALID_CHAMA.getCode(),
					getTransactionFailMsg(StatusCodes.INVALID_CHAMA,appBean),appBean);
		}
		if(!chama.getStatus().equals(Constants.Global.ACTIVATED.getValue())) {
			throw new TransactionException(StatusCodes.CHAM_INACTIVE.getCode(),
					getTransactionFailMsg(StatusCodes.CHAM_INACTIVE,appBean),appBean);
		}
		// Membership is keyed by the chama's internal id (getId), not by the chama id sent in the
		// request.
		MobeeChamaCustomer chamaCustomer = AppBeanFactory.getMobeeChamaGenericHome().getChamaCustExistByCustAndChamaId(appBean.getMobeeCustomer().getId(),chama.getId());
		if(chamaCustomer==null) {
			_log.info("ChamaId doesn't mapped to Customer:"+appBean.getDoMobeeChama().getChamaId());
			throw new TransactionException(StatusCodes.CHAMA_NOT_MAPED.getCode(),
					getTransactionFailMsg(StatusCodes.CHAMA_NOT_MAPED,appBean),appBean);
		}
		if(officaialTask && !chamaCustomer.isOfficial()) {
			_log.info("Chama Customer is not Official:"+appBean.getDoMobeeChama().getChamaId());
			throw new TransactionException(StatusCodes.NO_AUTH_OPERATION.getCode(),
					getTransactionFailMsg(StatusCodes.NO_AUTH_OPERATION,appBean),appBean);
		}
		appBean.getDoMobeeChama().setMobeeChama(chama);
		appBean.getDoMobeeChama().setChamaName(chama.getChamaName());
		appBean.getDoMobeeChama().setChamaAcctNumber(chama.getAccountNumber());
		appBean.setAcctBranchCode(chama.getDao());
		_log.info("ChamaId validation done");
		return appBean;
	}

}
