/*
 * Prepares the shared ApplicationBean for value-added-service handlers and supplies the checks
 * that concrete handlers call. validateReqParams sets the institution id and transaction
 * references, checks that every configured VAS parameter is present, then loads customer, agent or
 * prepaid-card-customer data according to the channel's end-user type.
 * validateReqParamsNonCustomer does the same steps but fills institution defaults instead of
 * looking up a customer. Most other methods hand the bean to the service validation utilities, the
 * limits handler or the external database manager and return the bean they get back. Later checks
 * rely on fields such as instId and custTransactionRef that the request validation has already
 * set, so it has to run first.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoMobeeAgency;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustTpBiller;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.handlers.LimitsValidationHandler;
import com.ixterel.mobee.persist.entity.MobeeAgency;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeBiller;
import com.ixterel.mobee.persist.entity.MobeeBillerAggrt;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeEnduser;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.persist.entity.MobeeSubBillerAggrt;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ValidationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply request logging and parameter mapping; the shared validation and population
 * steps defined here are meant to be called in sequence on one ApplicationBean per transaction.
 */
public abstract class AbstractVasHandler implements IVasHandler {

	/**
	 * One logger is shared by all subclasses, so their messages appear under this class's name.
	 */
	private static final Logger _log = LoggerFactory.getLogger(AbstractVasHandler.class);

	/**
	 * Implemented by each concrete handler to log the parameters of its own service.
	 */
	public abstract void logRequestParameters();

	/**
	 * Implemented by each concrete handler to read its service-specific values out of the
	 * parameter map; it may refuse bad input with a TransactionException.
	 */
	public abstract void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException;

	@Override
	public ApplicationBean validateReqParams(ApplicationBean appBean) throws TransactionException {
		// gBean holds the raw request (service id, channel id, parameter map) that the steps below
		// read from.
		GenericServiceBean gBean = appBean.getGenericServiceBean();
		// instId must be copied first: the VAS parameter list, product code, institution code and
		// currency lookups below are all keyed by it.
		appBean.setInstId(appBean.getGenericServiceBean().getInstId());
		try {
			// The parameter list is configured per institution and service; a null list skips the
			// presence check entirely.
			List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(appBean.getInstId(), gBean.getServiceId());
			Map<String, Object> paramMap = gBean.getParamMap();

			/*--------------------------------------------------------------------
			 * Set Channel Ref Id, Customer Transaction Ref
			 *-------------------------------------------------------------------*/
			appBean.setChannelRefId(MobeeISOUtils.getFinacleStanNo(appBean.getMobeeTrLog().getId()));
			// Set before the parameter loop because the missing-parameter message below embeds
			// this reference.
			appBean.setCustTransactionRef(MobeeISOUtils.getCustomerReferenceId(appBean.getChannelRefId()));
			if (vasParamlist != null) {
				for (DoMobeeVasParam param : vasParamlist) {
					// Stops at the first configured parameter that the request does not satisfy,
					// so only that one parameter name is logged.
					if (!ValidationUtils.isValidParamMap(paramMap, param)) {
						_log.info("missing param : " + param.getParamName());
						throw new TransactionException(StatusCodes.REQUIRED_PARAMS_MISSING.getCode(),
								MobeeCoreUtils.getTransactionFailMsg(StatusCodes.REQUIRED_PARAMS_MISSING, appBean.getCustTransactionRef()),
								appBean);
					}
				}
			}

			/*--------------------------------------------------------------------
			 * Set Common data
			 *-------------------------------------------------------------------*/
			MobeeEnduser endUser = MobeeMapUtils.getMobeeEndUser(gBean.getChannelId());
			// Exactly one of the three loaders runs; each may throw for an unknown or blocked
			// user, which passes through the first catch below unchanged.
			if (Constants.EndUserType.AGENCY.name().equalsIgnoreCase(endUser.getEnduserCode())) {

				/*--------------------------------------------------------------------
				 * Set Agent Global information
				 *-------------------------------------------------------------------*/
				appBean = setAgentGlobalInfo(appBean);
			} else if (Constants.EndUserType.CUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				/*--------------------------------------------------------------------
				 * Set Customer Global information
				 *-------------------------------------------------------------------*/
				appBean = setCustomerGlobalInfo(appBean);
			} else if (Constants.EndUserType.PCCUSTOMER.name().equalsIgnoreCase(endUser.getEnduserCode())) {
				/*--------------------------------------------------------------------
				 * Set pcCustomer Global information
				 *-------------------------------------------------------------------*/
				appBean = setPcCustomerGlobalInfo(appBean);
			} else {
				/*--------------------------------------------------------------------
				 * Invalid channel information
				 *-------------------------------------------------------------------*/
				throw new TransactionException(StatusCodes.INVALID_END_USER.getCode(), appBean);
			}
			// Product code and paid flag are set only after the user data succeeds, so a refused
			// user leaves them unset.
			appBean.setProductCode(MobeeMapUtils.getVasProductCode(appBean.getInstId(), gBean.getServiceId()));
			appBean.setVasPaid(MobeeMapUtils.isVasPaid(appBean.getInstId(), gBean.getServiceId()));

		} catch (TransactionException te) {
			throw te;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(), MobeeCoreUtils
					.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL, appBean), appBean);
		}
		return appBean;
	}

	/**
	 * Loads a prepaid-card customer by the request's customer id; unlike the regular customer path
	 * it has no channel-active check and sets no customer group.
	 */
	private ApplicationBean setPcCustomerGlobalInfo(ApplicationBean appBean) throws TransactionException {
		MobeePcCustomer custInstance = AppConfigDbUtils.getPcCustDetailsByCustIdInstId(appBean.getGenericServiceBean().getCustomerId(),
				appBean.getInstId());
		// check if customer Exists
		if (custInstance == null)
			throw new TransactionException(StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.CUSTOMER_DOES_NOT_EXIST, appBean.getCustTransactionRef()), appBean);
		// check if customer is blocked
		if (custInstance.getStatus().equals(Constants.Global.BLOCKED.getValue()))
			throw new TransactionException(
					StatusCodes.UNSUCCESSFUL.getCode(),
					"Dear " + custInstance.getFirstName()
							+ ", Your account has been blocked,Please contact the branch for futher information", appBean);

		// Set Customer Data to ApplicationBean
		appBean.setMobeePcCustomer(custInstance);
		// Language, name, mobile and ISO codes come straight from the prepaid-card customer
		// record; currency and institution code come from institution settings.
		appBean.setLangId(custInstance.getMobeeLanguage().getId());
		appBean.setInstCode(MobeeMapUtils.getInstCode(appBean.getInstId()));
		appBean.setCustName(custInstance.getFirstName());
		appBean.setCustMobile(custInstance.getPrefMobile());
		appBean.setIsoCounrtyCode(custInstance.getIsoCountryCode());
		appBean.setIsoCompanyCode(custInstance.getIsoCompanyCode());
		appBean.setInstDefaultCurrency(MobeeMapUtils.getInstDefaultCurrency(appBean.getInstId()));
		appBean.setsPackId(appBean.getGenericServiceBean().getsPackId());
		return appBean;
	}

	/**
	 * Loads the agent named by the request's customer id and fills agency, account and reference
	 * data; the agent's trading account becomes the debit account.
	 */
	private ApplicationBean setAgentGlobalInfo(ApplicationBean appBean) throws TransactionException {
		MobeeAgent agentInstance = AppConfigDbUtils.getAgentDetailsByAgentIdInstId(appBean.getGenericServiceBean().getCustomerId(),
				appBean.getInstId());
		// check if Agent Exists
		if (agentInstance == null)
			throw new TransactionException(StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.CUSTOMER_DOES_NOT_EXIST, appBean.getCustTransactionRef()), appBean);
		// check if Agent is not blocked and valid status
		if (agentInstance.isBlocked()
				|| agentInstance.getStatus().equals(Constants.Global.BLOCKED.getValue()))
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), "Dear " + agentInstance.getFirstName()
					+ ", Your account has been blocked,Please contact the branch for futher information", appBean);

		// The DoMobeeAgency wrapper must be stored before the name and mobile lines below, which
		// read them back through it.
		appBean.setDoMobeeAgency(new DoMobeeAgency(agentInstance));
		appBean.setLangId(agentInstance.getMobeeLanguage().getId());
		appBean.setsPackId(appBean.getGenericServiceBean().getsPackId());
		appBean.setInstCode(MobeeMapUtils.getInstCode(appBean.getInstId()));
		appBean.setCustName(appBean.getDoMobeeAgency().getDoMobeeAgent().getFirstName());
		_log.info("agentInstance.getId()" + agentInstance.getId());
		appBean.setCustMobile(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile());
		// Country and company ISO codes come from the agent's agency, not from the agent record.
		MobeeAgency agency = AppConfigDbUtils.getMobeeAgencyForAgent(agentInstance.getId());
		appBean.setIsoCounrtyCode(agency.getIsoCountryCode());
		appBean.setIsoCompanyCode(agency.getIsoCompanyCode());
		appBean.setInstDefaultCurrency(MobeeMapUtils.getInstDefaultCurrency(appBean.getInstId()));

		// The agency code is the agency's trading code and the agency id is its numeric id stored
		// as text.
		appBean.getDoMobeeAgency().setAgencyCode(agency.getTrdCode());
		appBean.getDoMobeeAgency().setAgencyId(String.valueOf(agency.getId()));
		// Commission and trading account numbers come from two separate account records linked to
		// the agent; the branch code and account currency are taken from the trading account
		// record.
		appBean.getDoMobeeAgency().setCommisionAcct(agentInstance.getMobeeAgcyCommAcct().getForAcid());
		appBean.getDoMobeeAgency().setTradingAcct(agentInstance.getMobeeAgcyAccounts().getForAcid());
		appBean.setAcctBranchCode(agentInstance.getMobeeAgcyAccounts().getSolId());
		appBean.setCustActCurrency(agentInstance.getMobeeAgcyAccounts().getCrncyCode());

		_log.info("Commission/Trading Account : " + appBean.getDoMobeeAgency().getCommisionAcct() + "/"
				+ appBean.getDoMobeeAgency().getTradingAcct());

		// Agent transactions debit the agency trading account, so it is set as the source account
		// for later account and limit checks.
		appBean.setFromActNo(appBean.getDoMobeeAgency().getTradingAcct());
		return appBean;
	}

	/**
	 * Loads a regular customer and applies three refusals in order: unknown customer, blocked
	 * status, then channel not enabled.
	 */
	private ApplicationBean setCustomerGlobalInfo(ApplicationBean appBean) throws TransactionException {
		MobeeCustomer custInstance = AppConfigDbUtils.getCustDetailsByCustIdInstId(appBean.getGenericServiceBean().getCustomerId(),
				appBean.getInstId());
		// check if customer Exists
		if (custInstance == null)
			throw new TransactionException(StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.CUSTOMER_DOES_NOT_EXIST, appBean.getCustTransactionRef()), appBean);
		// check if customer is not blocked and valid status
		if (custInstance.getStatus().equals(Constants.Global.BLOCKED.getValue()))
			throw new TransactionException(
					StatusCodes.UNSUCCESSFUL.getCode(),
					"Dear " + custInstance.getFirstName()
							+ ", Your account has been blocked,Please contact the branch for futher information", appBean);
		// check if Channel Customer Actvstatus is true
		if (!custInstance.isIntActv())
			throw new TransactionException(StatusCodes.CH_NOT_ENABLED.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.CH_NOT_ENABLED, appBean.getCustTransactionRef()), appBean);

		// Set Customer Data to ApplicationBean
		appBean.setMobeeCustomer(custInstance);
		// Only this path sets the customer group on the bean; the language is read back through
		// the bean's stored customer.
		appBean.setLangId(appBean.getMobeeCustomer().getMobeeLanguage().getId());
		appBean.setInstCode(MobeeMapUtils.getInstCode(appBean.getInstId()));
		appBean.setMobeeCustGroup(appBean.getMobeeCustomer().getMobeeCustGroup());
		appBean.setCustName(appBean.getMobeeCustomer().getFirstName());
		appBean.setCustMobile(appBean.getMobeeCustomer().getPrefMobile());
		appBean.setIsoCounrtyCode(custInstance.getIsoCountryCode());
		appBean.setIsoCompanyCode(custInstance.getIsoCompanyCode());
		appBean.setInstDefaultCurrency(MobeeMapUtils.getInstDefaultCurrency(appBean.getInstId()));
		appBean.setsPackId(appBean.getGenericServiceBean().getsPackId());
		return appBean;
	}

	@Override
	public ApplicationBean updateMobeeTrLog(ApplicationBean appBean) {
		try {
			// merge returns the persistence-managed copy of the log, which replaces the bean's
			// reference so later updates act on it.
			appBean.setMobeeTrLog(AppBeanFactory.getMobeeTrLogHome().merge(appBean.getMobeeTrLog()));
		} catch (Exception e) {
			_log.error("Unable to log the request parementers");
		}
		return appBean;
	}

	@Override
	public ApplicationBean validateFromAccount(ApplicationBean appBean) throws TransactionException {
		// Delegated to the shared service validation utilities, which return the possibly updated
		// bean.
		return AppBeanFactory.getServiceValidationUtils().validateFromAccount(appBean);
	}

	@Override
	public ApplicationBean validateTelco(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateTelco(appBean);
	}

	@Override
	public ApplicationBean validateTransferLimit(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateTransferLimit(appBean);
	}

	@Override
	public ApplicationBean validateAgentCashWithdrawalLimit(ApplicationBean appBean) throws TransactionException {
		// The withdrawal-specific limit is checked first; if it passes, the agent's daily limit is
		// checked too, so both must pass.
		appBean = LimitsValidationHandler.validateAgentCashWithdrawalLimit(appBean);
		return validateAgentTodayTransactionLimit(appBean);
	}

	@Override
	public ApplicationBean validateAgentCashDepositLimit(ApplicationBean appBean) throws TransactionException {
		// Same two-step order as withdrawals: the deposit limit, then the agent's daily limit.
		appBean = LimitsValidationHandler.validateAgentCashDepositLimit(appBean);
		return validateAgentTodayTransactionLimit(appBean);
	}

	@Override
	public ApplicationBean validateAgentTodayTransactionLimit(ApplicationBean appBean) throws TransactionException {
		return LimitsValidationHandler.validateAgentTodayTransactionLimit(appBean);
	}

	@Override
	public ApplicationBean validateOwnToAccount(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateOwnToAccount(appBean);
	}

	@Override
	public ApplicationBean validateOtherAccount(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateOtherAccount(appBean);
	}

	@Override
	public ApplicationBean populateBillerDetails(ApplicationBean appBean) throws TransactionException {
		try {
			// The biller is found by the bill's biller code within the current institution, so
			// instId must already be set.
			MobeeBiller biller = MobeeMapUtils.getMobeeBillerByInst(appBean.getInstId(), appBean.getDoBillPayment().getBillerCode());
			appBean.getDoBillPayment().setMobeeBiller(biller);
			// The biller's actual account is written both as the transfer's destination and as the
			// bill's biller account.
			appBean.setToAcctNo(biller.getBillerActualAccount());
			appBean.getDoBillPayment().setBillerActNo(biller.getBillerActualAccount());
			appBean.getDoBillPayment().setBillerId(String.valueOf(biller.getId()));
			appBean.getDoBillPayment().setBillerName(biller.getBillerName());
		} catch (MobeeException e) {
			e.printStackTrace();
			throw new TransactionException(e.getStatusCode(), appBean);
		}
		return appBean;
	}

	@Override
	public ApplicationBean validateCashInToMobile(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateCashInToMobile(appBean);
	}

	@Override
	public ApplicationBean validateAgentCode(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateAgentCode(appBean);
	}

	@Override
	public ApplicationBean validaRelationshipId(ApplicationBean appBean) throws TransactionException {
		try {
			// The external database manager may update the bean while checking the biller
			// relationship id.
			appBean = AppBeanFactory.getExternalDatabaseManager().validateBillerRelationShipId(appBean);
			return appBean;
		} catch (MobeeException me) {
			_log.info("converting mobee exception into Transaction exception..");
			throw new TransactionException(me.getStatusCode(), me.getMessage(), appBean);
		}
	}

	/**
	 * The customer's saved third-party biller under the key (its alias, or the relationship id of a validated bill);
	 * refused as INVALID_INPUT_DETAILS when the customer has none under that key.
	 */
	protected DoMobeeCustTpBiller getSavedTpBiller(ApplicationBean appBean, String key) throws TransactionException {
		// The saved billers are read from the customer data carried by the request's service bean,
		// a map keyed by the given string.
		DoMobeeCustTpBiller custTp = appBean.getGenericServiceBean().getDoMobeeCustomer().getCustTpBillers().get(key);
		if (custTp == null) {
			throw new TransactionException(StatusCodes.INVALID_INPUT_DETAILS.getCode(),
					MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_INPUT_DETAILS, appBean), appBean);
		}
		return custTp;
	}

	@Override
	public void validateAliasNameExists(ApplicationBean appBean, Constants.BenfiConstants benfi) throws TransactionException {
		// Checks that the alias on the bean is already saved for this customer and beneficiary
		// type; used when paying an existing beneficiary.
		boolean benfiExist = AppConfigDbUtils.isAliasNameExist(appBean.getMobeeCustomer().getId(), appBean.getAliasName(), benfi);
		if (!benfiExist)
			throw new TransactionException(StatusCodes.INVALID_BENEFICIARY.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.INVALID_BENEFICIARY, appBean.getCustTransactionRef()), appBean);
	}

	@Override
	public void validateMaxAliasCountAndAliasName(ApplicationBean appBean, Constants.BenfiConstants benfi) throws TransactionException {
		// Rejects a new alias only when the customer already has more than six for this
		// beneficiary type: a count of 6 passes, 7 is refused.
		Long aliasCount = AppConfigDbUtils.getAliasCount(appBean.getMobeeCustomer().getId(), benfi);
		if (aliasCount > 6) {
			throw new TransactionException(StatusCodes.BENFI_ALIAS_CROSSSES_MAX.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.BENFI_ALIAS_CROSSSES_MAX, appBean), appBean);
		}
		// After the count check, a new alias must not repeat an existing name for the same
		// customer and type.
		boolean benfiExist = AppConfigDbUtils.isAliasNameExist(appBean.getMobeeCustomer().getId(), appBean.getAliasName(), benfi);
		if (benfiExist)
			throw new TransactionException(StatusCodes.BENFI_ALIAS_ALREADY_EXIST.getCode(), MobeeCoreUtils.getTransactionFailMsg(
					StatusCodes.BENFI_ALIAS_ALREADY_EXIST, appBean), appBean);
	}

	@Override
	public ApplicationBean validateAliasName(ApplicationBean appBean, Constants.BenfiConstants benfi) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateAliasName(appBean, benfi);
	}

	@Override
	public Map<String, Object> getParamMap(ApplicationBean appBean) {
		// Turns the request's id-keyed parameters into a map keyed by parameter name, using the
		// configured list for this institution and service.
		GenericServiceBean serviceBean = appBean.getGenericServiceBean();
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(appBean.getInstId(), serviceBean.getServiceId());
		Map<String, Object> paramMap = serviceBean.getParamMap();
		Map<String, Object> nameValue = new HashMap<String, Object>();

		for (DoMobeeVasParam vasParam : vasParamlist) {
			String paramName = vasParam.getParamName();
			// Request values are stored under the parameter id as text; for a parameter with id 12
			// and a given name, the value under key "12" is stored under that name.
			String paramValue = (String) paramMap.get(String.valueOf(vasParam.getParamId()));
			// A configured parameter missing from the request is stored with a null value rather
			// than left out.
			nameValue.put(paramName, paramValue);
		}
		return nameValue;
	}

	@Override
	public ApplicationBean validateMobeeOtherAccounts(ApplicationBean appBean, Constants.OtherAccounts otheraccount) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateMobeeOtherAccounts(appBean, otheraccount);
	}

	@Override
	public ApplicationBean validateMobeeMappedCards(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateMappedCards(appBean);
	}

	@Override
	public ApplicationBean populateSubBillerDetails(ApplicationBean appBean, String aggregatorCode) throws TransactionException {
		try {
			// The aggregator is looked up by the given code, while the bill's biller code selects
			// one sub-biller under it.
			MobeeBillerAggrt biller = MobeeMapUtils.getMobeeBillerAggrtByInst(appBean.getInstId(), aggregatorCode);
			// Configured sub-billers are grouped by aggregator id, then keyed by sub-biller code.
			Map<Long, Map<String, MobeeSubBillerAggrt>> configSubBillerAggrt = AppConfigManager.getConfigSubBillersByAggrt();
			_log.debug(appBean.getDoBillPayment().getBillerCode() + "/" + biller.getId() + ": Config Subbiller : "
					+ configSubBillerAggrt);
			// Two refusals share the INVALID_SUB_BILLER_CODE code: the aggregator has no
			// sub-billers, or the bill's code is not among them.
			if (!configSubBillerAggrt.containsKey(biller.getId())) {
				throw new MobeeException(StatusCodes.INVALID_SUB_BILLER_CODE.getCode(), "Billers doesn't exist for this service");
			} else if (!configSubBillerAggrt.get(biller.getId()).containsKey(appBean.getDoBillPayment().getBillerCode().toLowerCase())) {
				throw new MobeeException(StatusCodes.INVALID_SUB_BILLER_CODE.getCode(), "Biller code doesn't exist for this service");
			} else {
				MobeeSubBillerAggrt subBiller = configSubBillerAggrt.get(biller.getId()).get(
						appBean.getDoBillPayment().getBillerCode().toLowerCase());
				// A sub-biller's own account is used when present; a null or empty account falls
				// back to the aggregator's actual account.
				if (subBiller.getAccountNumber() != null && !subBiller.getAccountNumber().isEmpty())
					appBean.getDoBillPayment().setBillerActNo(subBiller.getAccountNumber());
				else
					appBean.getDoBillPayment().setBillerActNo(biller.getBillerActualAccount());
				appBean.getDoBillPayment().setMobeeBillerAggrt(biller);
				// The transfer destination is always the aggregator's account, even when the bill
				// records a sub-biller account.
				appBean.setToAcctNo(biller.getBillerActualAccount());
				appBean.getDoBillPayment().setBillerName(biller.getBillerName());
				return appBean;
			}
		} catch (MobeeException e) {
			e.printStackTrace();
			throw new TransactionException(e.getStatusCode(), appBean);
		}
	}

	@Override
	public ApplicationBean validateLoanTransferLimit(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateLoanTransferLimit(appBean);
	}

	@Override
	public ApplicationBean validateLinkAccount(ApplicationBean appBean) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateLinkAccount(appBean);
	}

	@Override
	public ApplicationBean validatePcCustCards(ApplicationBean appBean, Constants.OtherAccounts prepaidCard) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validatePcCustMappedCards(appBean, prepaidCard);
	}

	@Override
	public ApplicationBean validateChama(ApplicationBean appBean, boolean officialOperaion) throws TransactionException {
		return AppBeanFactory.getServiceValidationUtils().validateMappedChamaId(appBean, officialOperaion);
	}

	@Override
	public ApplicationBean validateReqParamsNonCustomer(ApplicationBean appBean) throws TransactionException {
		GenericServiceBean gBean = appBean.getGenericServiceBean();
		appBean.setInstId(appBean.getGenericServiceBean().getInstId());
		try {
			List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(appBean.getInstId(), gBean.getServiceId());
			Map<String, Object> paramMap = gBean.getParamMap();
			/*--------------------------------------------------------------------
			 * Set Channel Ref Id, Customer Transaction Ref
			 *-------------------------------------------------------------------*/
			appBean.setChannelRefId(MobeeISOUtils.getFinacleStanNo(appBean.getMobeeTrLog().getId()));
			appBean.setCustTransactionRef(MobeeISOUtils.getCustomerReferenceId(appBean.getChannelRefId()));
			if (vasParamlist != null) {
				for (DoMobeeVasParam param : vasParamlist) {
					if (!ValidationUtils.isValidParamMap(paramMap, param)) {
						_log.info("missing param : " + param.getParamName());
						throw new TransactionException(StatusCodes.REQUIRED_PARAMS_MISSING.getCode(),
								MobeeCoreUtils.getTransactionFailMsg(StatusCodes.REQUIRED_PARAMS_MISSING, appBean.getCustTransactionRef()),
								appBean);
					}
				}
			}
			/*--------------------------------------------------------------------
			 * Set Common data
			 *-------------------------------------------------------------------*/
			MobeeMapUtils.getMobeeEndUser(gBean.getChannelId());
			/*--------------------------------------------------------------------
			 * Set Non Customer Global information
			 *-------------------------------------------------------------------*/
			appBean.setInstCode(MobeeMapUtils.getInstCode(appBean.getInstId()));
			// A fixed name is used because no customer record is loaded on this path.
			appBean.setCustName("NON CUSTOMER");
			appBean.setCustMobile(appBean.getCustMobile());
			appBean.setInstDefaultCurrency(MobeeMapUtils.getInstDefaultCurrency(appBean.getInstId()));
			// Country code and language come from institution defaults instead of a user record.
			appBean.setIsoCounrtyCode(MobeeMapUtils.getISOCountryCode(appBean.getInstId()));
			appBean.setLangId(MobeeMapUtils.getInstDefaultLang(appBean.getInstId()));
			appBean.setProductCode(MobeeMapUtils.getVasProductCode(appBean.getInstId(), gBean.getServiceId()));
			appBean.setVasPaid(MobeeMapUtils.isVasPaid(appBean.getInstId(), gBean.getServiceId()));

		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(), MobeeCoreUtils
					.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL, appBean), appBean);
		}
		return appBean;
	}

}
