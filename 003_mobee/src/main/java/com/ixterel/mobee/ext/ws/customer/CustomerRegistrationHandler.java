/*
 * Exposes a SOAP operation that registers a bank customer for mobile banking. The request is
 * checked first: the client credentials, the mandatory fields and each identifier against its
 * regex pattern. Next, the customer id, mobile number and account numbers are checked against
 * records already stored. The handler then builds one customer entity with its profile, accounts,
 * beneficiaries and linked accounts, persists it, and sends a freshly generated PIN and secret key
 * by SMS, email or both, storing only their hashes. Failures become response codes: a
 * MobeeException's status code is mapped back through CustRegRespCode, and any other exception
 * becomes OTHER_ERROR.
 */
package com.ixterel.mobee.ext.ws.customer;

import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.RegexConstants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VariableEnums;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeCustGroup;
import com.ixterel.mobee.persist.entity.MobeeCustProfile;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.persist.entity.MobeeServicePack;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.utils.MobileUtils;
import com.ixterel.mobee.utils.ValidationUtils;
import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;

import java.io.BufferedReader;
import java.sql.Clob;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebService(serviceName = "CustRegService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public class CustomerRegistrationHandler {
	/**
	 * Static, so every handler instance shares it; output goes to the logger named SOAP_LOG rather
	 * than one named after this class.
	 */
	private static Logger _log = LoggerFactory.getLogger("SOAP_LOG");

	@WebMethod
	public CustRegResponse registerCustomer(CustRegRequest custRequest) {
		// Stays null when the institution is not numeric, for example "ABC"; the null is still
		// passed on to validation and persistence instead of ending the call here.
		Long instId = null;
		try {
			instId = Long.valueOf(custRequest.getInstitution());
		} catch (NumberFormatException e) {
			_log.info("Invalid institution format" + custRequest.getInstitution());
		}
		_log.info("custRequest..." + custRequest.getClientId());
		_log.info("custRequest..." + custRequest.getClientId());
		_log.info("Customer registration custRequest received for custId/institution "
				+ custRequest.getCustomerId() + "/" + instId + " from client " + custRequest.getClientId());
		CustRegResponse response = new CustRegResponse();
		try {
			// Validation runs outside the lock because it reads only the request and
			// configuration, so concurrent requests do not wait on each other for it.
			validateRequest(custRequest, instId);
			// The existence check and the insert must run as one step. Otherwise two requests for
			// the same customer id or mobile could both pass validateNotRegistered before either
			// persists. The lock is on this instance, so it serializes only calls that reach the
			// same handler object.
			synchronized (this) {
				validateNotRegistered(custRequest, instId);
				persistCustomer(custRequest, instId);
			}
			response.setResponseCode(CustRegRespCode.SUCCESS);
			response.setResponseDesc("Customer registered successfully ");
			_log.info(custRequest.getCustomerId() + " customer registered successfully at "
					+ AppConfigDbUtils.getCurrentDate());
		} catch (com.ixterel.mobee.exception.MobeeException e) {
			_log.info("Registration Failed:" + custRequest.getPrefMobile()
					+ " customer registration failed at " + AppConfigDbUtils.getCurrentDate()
					+ " due to " + e.getMessage());
			e.printStackTrace();
			// Works because every MobeeException raised in this class carries a CustRegRespCode
			// name as its status code, for example "ALREADY_REGISTERED" maps back to that
			// constant. validateInputDetailsWithRegex rewraps helper exceptions for the same
			// reason.
			response.setResponseCode(CustRegRespCode.valueOf(e.getStatusCode()));
			response.setResponseDesc(e.getMessage());
		} catch (Exception e) {
			_log.info("Registration Failed:" + custRequest.getPrefMobile()
					+ " customer registration failed at " + AppConfigDbUtils.getCurrentDate()
					+ " due to " + e.getMessage());
			e.printStackTrace();
			response.setResponseCode(CustRegRespCode.OTHER_ERROR);
			// Exceptions with no message, such as a NullPointerException from a null list in the
			// request, are reported with a generic description instead of a null one.
			response.setResponseDesc(e.getMessage() == null ? "Transaction Failed" : e.getMessage());
		}
		return response;
	}

	/**
	 * Method to persist the customer
	 * 
	 * @param custRequest
	 * @param instId
	 * @throws MobeeException
	 */
	private void persistCustomer(CustRegRequest custRequest, Long instId) throws com.ixterel.mobee.exception.MobeeException{
		// Every exception raised while building or saving, including the duplicate checks in the
		// helpers, is rewrapped as OTHER_ERROR with its message kept. So nothing raised from this
		// method reaches the caller with any other code.
		try{
		MobeeCustomer customer = new MobeeCustomer();
		// Index 0 always exists because validateRequest rejects a null or empty account list. The
		// first account also becomes the primary one in getMobeeAccounts.
		customer.setAccountNo(custRequest.getAccounts().get(0).getAcctNumber());
		customer.setBasicNum(custRequest.getCustomerId());
		customer.setBlocked(false);
		customer.setCountryCode(MobeeMapUtils.getCountryCode(instId));
		customer.setCountryCodeAlter(customer.getCountryCode());// primary country
																// code.
		Long mobeeId = AppConfigDbUtils.getMobeeId();
		if (mobeeId == null) {
			throw new MobeeException(CustRegRespCode.OTHER_ERROR.name(),
					"Unable to generate the mobeeId,Please try again");
		}
		customer.setCustId(mobeeId.toString());
		customer.setDwnld(true);
		customer.setFirstName(custRequest.getFirstName());
		customer.setForceChangePin(false);
		customer.setForeMostCust(true);
		customer.setIntActv(true);
		customer.setIsoCompanyCode(MobeeMapUtils.getIsoCompanyCode(instId));
		customer.setIsoCountryCode(custRequest.getIsoCountryCode());
		customer.setOnln(true);
		// The preferred mobile is normalized for the institution; the alternate mobile copies that
		// normalized value, not the raw request string.
		customer.setPrefMobile(MobileUtils.getValidMobile(instId, custRequest.getPrefMobile()));
		customer.setAlterMobile(customer.getPrefMobile());
		customer.setRetryCount(0);
		customer.setStatus(Constants.Global.ACTIVATED.getValue());
		customer.setStk(false);
		// The telco arrives as a string; a non-numeric value throws NumberFormatException, which
		// the catch below turns into OTHER_ERROR.
		customer.setTelcoId(new Long(custRequest.getTelco()));
		customer.setTelcoIdAlter(customer.getTelcoId());
		customer.setText(true);
		customer.setVocal(false);
		customer.setMobeeInstitution(MobeeMapUtils.getMobeeInstitution(instId));
		customer.setMobeeCustGroup(getDefaultCustGroup(instId));
		customer.setMobeeLanguage(MobeeMapUtils.getMobeeDefaultLang(instId));
		customer.setMobeeCustProfile(getMobeeCustProfile(custRequest, instId));
		// Accounts must be built before the service pack, because the pack is chosen from the
		// primary account's type. This call also sets the customer's TM status as a side effect.
		customer.setMobeeAccountses(getMobeeAccounts(customer, custRequest, instId));
		customer.setMobeeServicePack(getDefaultServicePack(instId,
				getPrimaryAcctType(customer.getMobeeAccountses())));
		// Beneficiaries and linked accounts receive the customer object itself, so each child
		// entity points back at this not-yet-persisted customer.
		customer.setMobeeBeneficiaries(getMobeeBeneficiaries(customer, custRequest, instId));
		customer.setMobeeLinkedAccountses(getMobeeLinkedAccounts(customer, custRequest));
		_log.info("Saving customer Details:Customer Name/Mobile number/Nationality: "
				+ customer.getFirstName() + "/" + customer.getPrefMobile() + "/"
				+ customer.getMobeeCustProfile().getNatId());
		// The customer is persisted before notification. notifyCustomer then sets the PIN and
		// secret key hashes and merges the customer and profile a second time.
		AppBeanFactory.getMobeeCustomerHome().persist(customer);
		notifyCustomer(customer, custRequest, instId);
		}catch(Exception e){
			_log.info("Exception while registering customer "+custRequest.getCustomerId()+",Message:-"+e.getMessage());
			e.printStackTrace();
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.OTHER_ERROR.name(), e.getMessage());
			
		}
	}

	/**
	 * Get Service pack associated to the given account type
	 * 
	 * @param instId
	 * @param acctType
	 * @return
	 * @throws com.ixterel.mobee.exception.MobeeException
	 */
	private MobeeServicePack getDefaultServicePack(Long instId, String acctType)
			throws com.ixterel.mobee.exception.MobeeException {
		String sPackName = null;
		// Looks up the pack name in the institution's account-type-to-pack map. For example, with
		// a map {"SAV":"Gold"}, an account type "SAV" gives "Gold". A type "CUR", a null type, or
		// a missing or empty map falls through to the institution's default pack name.
		HashMap<String, String> sPackData = MobeeVariableUtils.getServicePackByAccountType(instId);
		if (sPackData != null && !sPackData.isEmpty()) {
			sPackName = sPackData.get(acctType);
		}
		if (sPackName == null) {
			sPackName = MobeeVariableUtils.getDefaultServicePackName(instId);
		}
		// A name that resolves to no stored pack, whether mapped or default, stops registration
		// with OTHER_ERROR rather than leaving the customer without a pack.
		MobeeServicePack sPack = AppConfigDbUtils.getMobeeSPackBySpackName(instId, sPackName);
		if (sPack == null) {
			// If no service pack found raise of exception
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.OTHER_ERROR.name(),
					"No ServicePack mapped to requested institution");
		}
		return sPack;
	}

	/**
	 * Checks the product code against the product codes for Transaction Monitoring system
	 * 
	 * @param productCode
	 * @param instId
	 * @return
	 */
	private boolean isTMProductCode(String productCode, Long instId) {
		try {
			// Reads the institution's comma-separated list of TM product codes and splits it after
			// trimming the whole string. Matching is exact per entry, so with the list "1049,2001"
			// the code "2001" matches but "200" does not.
			List<String> tmCodesArray = Arrays.asList(MobeeMapUtils.getInstVariable(
					instId, VariableEnums.InstVariables.TM_PRODUCT_CODES.getValue(), "1049").trim().split(","));
			_log.info("TM status "
					+ (tmCodesArray.contains(productCode) ? "required" : "not required"));
			return tmCodesArray.contains(productCode);
		} catch (Exception e) {
			_log.info("Unable to get TM code,Message:-" + e.getMessage());
			e.printStackTrace();
			// A failure reading or parsing the configuration counts as a TM product code, so
			// getMobeeAccounts will set the customer's TM status to false.
			return true;
		}
	}

	/**
	 * Get Default cust group
	 * 
	 * @param instId
	 * @return
	 */
	private MobeeCustGroup getDefaultCustGroup(Long instId) {
		return AppConfigDbUtils.getDefaultCustGroup(instId);
	}

	/**
	 * Get the MobeeCustProfile obj
	 * 
	 * @param custRequest
	 * @param instId
	 * @return
	 */
	private MobeeCustProfile getMobeeCustProfile(CustRegRequest custRequest, Long instId)
			throws com.ixterel.mobee.exception.MobeeException {
		// Builds a fresh profile with fixed defaults: ID not submitted or verified, terms not
		// accepted, and created and verified dates both set to the current date. The notify mode
		// is copied from the request and is read again later by notifyCustomer.
		MobeeCustProfile custProfile = new MobeeCustProfile();
		custProfile.setCaptrdAcrtly("yes");
		custProfile.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
		custProfile.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		custProfile.setEmailId(custRequest.getEmailId());
		custProfile.setIdSubmitted("No");
		custProfile.setIdVerified("No");
		custProfile.setNatId(custRequest.getNationalId());
		custProfile.setNotifyMode(custRequest.getNotifyType());
		custProfile.setVerifiedOn(AppConfigDbUtils.getCurrentDate());
		custProfile.setRegstdSolId("N/A");
		// The profile's alternate mobile is the normalized preferred mobile from the request, the
		// same value the customer record gets.
		custProfile.setAltMobile(MobileUtils.getValidMobile(instId, custRequest.getPrefMobile()));
		custProfile.setTncStatus(false);
		return custProfile;
	}

	/**
	 * Get all the MobeeBeneficiary objects
	 * 
	 * @param mobeeCustomer
	 * @param custRequest
	 * @param instId
	 * @return
	 */
	private Set<MobeeBeneficiary> getMobeeBeneficiaries(MobeeCustomer mobeeCustomer,
			CustRegRequest custRequest, Long instId)
			throws com.ixterel.mobee.exception.MobeeException {
		MobeeBeneficiary airtimeBenfi;
		MobeeBeneficiary thirdPartyBenfi;
		MobeeBeneficiary billPayBenfi;

		// Handling for Airtime Benfi data
		Set<MobeeBeneficiary> benfiSet = new HashSet<MobeeBeneficiary>();
		// These request lists must be non-null. validateInputDetailsWithRegex iterates them first,
		// so a null list already fails there with OTHER_ERROR.
		List<AirtimeBenificiary> airtimeList = custRequest.getAirtimeBenificiarys();
		Set<String> mobileNuSet = new HashSet<String>();
		for (AirtimeBenificiary airtime : airtimeList) {
			// Duplicates are compared after trimming, so "0711" and " 0711 " collide. The stored
			// beneficiary id keeps the untrimmed request value.
			if (!mobileNuSet.contains(airtime.getMobileNumber().trim())) {
				airtimeBenfi = new MobeeBeneficiary();
				airtimeBenfi.setBenAcid(airtime.getMobileNumber());
				airtimeBenfi.setShortName(airtime.getShortName());
				airtimeBenfi.setBenfiType(Constants.BenfiConstants.AIRTIME.getBenfi());
				airtimeBenfi.setBenFlag(Constants.Global.ACTIVATED.getValue());
				airtimeBenfi.setCountryCode(MobeeMapUtils.getCountryCode(instId));
				airtimeBenfi.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
				airtimeBenfi.setCreatedOn(AppConfigDbUtils.getCurrentDate());
				// The beneficiary's telco is resolved from its own numeric telco field; a
				// non-numeric value throws NumberFormatException, which persistCustomer reports as
				// OTHER_ERROR.
				airtimeBenfi.setMobeeTelco(MobeeMapUtils.getMobeeTelco(instId, new Long(
						airtime.getTelco())));
				airtimeBenfi.setMobeeCustomer(mobeeCustomer);
				benfiSet.add(airtimeBenfi);
				mobileNuSet.add(airtime.getMobileNumber().trim());
			} else {
				// One repeated number aborts the whole registration rather than skipping the
				// entry.
				throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.OTHER_ERROR.name(),
						"Duplicate Benfi Mobile Number in the request."
								+ airtime.getMobileNumber());
			}
		}// airtime benfi's ends here.

		// Handling for Bill Payment Benfi data
		List<BillPayment> billPayList = custRequest.getBillPayments();
		Set<String> billPayNuSet = new HashSet<String>();
		for (BillPayment billPay : billPayList) {
			if (!billPayNuSet.contains(billPay.getUtilityAccountNumber().trim())) {
				billPayBenfi = new MobeeBeneficiary();
				billPayBenfi.setBenAcid(billPay.getUtilityAccountNumber());
				billPayBenfi.setShortName(billPay.getShortName());
				// The biller is resolved per institution from the biller account number. The
				// utility account number is the beneficiary id and the duplicate key.
				billPayBenfi.setMobeeBiller(MobeeMapUtils.getMobeeBillerByInst(instId,
						billPay.getBillerAccountNumber()));
				billPayBenfi.setBenfiType(Constants.BenfiConstants.BILL.getBenfi());
				billPayBenfi.setBenFlag(Constants.Global.ACTIVATED.getValue());
				billPayBenfi.setCountryCode(MobeeMapUtils.getCountryCode(instId));
				billPayBenfi.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
				billPayBenfi.setCreatedOn(AppConfigDbUtils.getCurrentDate());
				billPayBenfi.setMobeeCustomer(mobeeCustomer);
				benfiSet.add(billPayBenfi);
				billPayNuSet.add(billPay.getUtilityAccountNumber().trim());
			} else {
				throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.OTHER_ERROR.name(),
						"Duplicate Billpayment account number in the request."
								+ billPay.getUtilityAccountNumber());
			}
		}// bill payment benfi's ends here.

		// Handling for third Party Benifi data
		List<ThirdPartyBenificiary> tpList = custRequest.getThirdPartyBenificiarys();
		Set<String> thirdPartyAcctNuSet = new HashSet<String>();

		// Third-party beneficiaries are keyed by account number, with the same trim-and-reject
		// rule as the other two kinds.
		for (ThirdPartyBenificiary thirdParty : tpList) {
			if (!thirdPartyAcctNuSet.contains(thirdParty.getAccountNumber().trim())) {
				thirdPartyBenfi = new MobeeBeneficiary();
				thirdPartyBenfi.setBenAcid(thirdParty.getAccountNumber());
				thirdPartyBenfi.setShortName(thirdParty.getShortName());
				thirdPartyBenfi.setBenfiType(Constants.BenfiConstants.FUNDS.getBenfi());
				thirdPartyBenfi.setBenFlag(Constants.Global.ACTIVATED.getValue());
				thirdPartyBenfi.setCountryCode(MobeeMapUtils.getCountryCode(instId));
				thirdPartyBenfi.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
				thirdPartyBenfi.setCreatedOn(AppConfigDbUtils.getCurrentDate());
				thirdPartyBenfi.setMobeeCustomer(mobeeCustomer);
				benfiSet.add(thirdPartyBenfi);
				thirdPartyAcctNuSet.add(thirdParty.getAccountNumber().trim());
			} else {
				throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.OTHER_ERROR.name(),
						"Duplicate Thirdparty account number in the request."
								+ thirdParty.getAccountNumber());
			}
		}// thirdparty benfi's ends here.

		return benfiSet;
	}

	/**
	 * Get Linked Accounts for a customer
	 * 
	 * @param customer
	 * @param custRequest
	 * @return
	 */
	private Set<MobeeLinkedAccounts> getMobeeLinkedAccounts(MobeeCustomer customer,
			CustRegRequest custRequest) throws com.ixterel.mobee.exception.MobeeException {
		List<LinkedAccount> linkedAccts = custRequest.getLinkedAccounts();
		Set<MobeeLinkedAccounts> acctSet = new HashSet<MobeeLinkedAccounts>();
		MobeeLinkedAccounts mAcct;
		Set<String> linkedAcctNuSet = new HashSet<String>();
		// Linked accounts are deduplicated by trimmed account number, but only within this list. A
		// number may also appear among the customer's own accounts without being rejected here.
		for (LinkedAccount acct : linkedAccts) {
			if (!linkedAcctNuSet.contains(acct.getAccountNumber().trim())) {
				mAcct = new MobeeLinkedAccounts();
				mAcct.setAccountNumber(acct.getAccountNumber());
				mAcct.setAcctName(acct.getAcctName());
				mAcct.setAcctType(acct.getAcctType());
				mAcct.setCardType(acct.getCardType());
				mAcct.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
				mAcct.setCreatedOn(AppConfigDbUtils.getCurrentDate());
				mAcct.setMobeeCustomer(customer);
				mAcct.setShortName(acct.getShortName());
				acctSet.add(mAcct);
				linkedAcctNuSet.add(acct.getAccountNumber().trim());
			} else {
				throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.OTHER_ERROR.name(),
						"Duplicate Linked account number in the request."
								+ acct.getAccountNumber());
			}
		}
		return acctSet;
	}

	/**
	 * Get the MobeeAccounts Set
	 * 
	 * @param customer
	 * @param custRequest
	 * @param instId
	 * @return
	 */
	private Set<MobeeAccounts> getMobeeAccounts(MobeeCustomer customer, CustRegRequest custRequest,
			Long instId) throws com.ixterel.mobee.exception.MobeeException {
		boolean hasTmCode = false;
		List<Account> accounts = custRequest.getAccounts();
		Set<MobeeAccounts> acctSet = new HashSet<MobeeAccounts>();
		MobeeAccounts mAcct;
		Set<String> accountNuSet = new HashSet<String>();
		// An indexed loop is used because position matters: the entry at index 0 becomes the
		// primary account.
		for (int i = 0; i < accounts.size(); i++) {
			Account account = accounts.get(i);
			// Duplicate own-account numbers are compared after trimming and abort registration.
			// The stored foreign account id keeps the request's untrimmed value.
			if (!accountNuSet.contains(account.getAcctNumber().trim())) {
				mAcct = new MobeeAccounts();
				mAcct.setAcctBelongsTo("BANK");
				mAcct.setAcctFlg(Constants.Global.ACTIVATED.getValue());
				// Every account's name is the customer's first name from the request; the
				// request's per-account name is not used.
				mAcct.setAcctName(custRequest.getFirstName());
				mAcct.setForAcid(account.getAcctNumber());
				mAcct.setShortName(account.getShortName());
				mAcct.setAcctType(account.getAcctType());
				mAcct.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
				mAcct.setCreatedOn(AppConfigDbUtils.getCurrentDate());
				mAcct.setAcctPrimary(i == 0);
				mAcct.setCrncyCode(account.getCrncyCode());
				mAcct.setSolId(account.getBranch());
				// The product code is stored as the account's operating mode, and that stored
				// value is what the TM check reads.
				mAcct.setOperMode(account.getProductCode());
				mAcct.setMobeeCustomer(customer);
				acctSet.add(mAcct);
				accountNuSet.add(account.getAcctNumber().trim());

				// Farmer accounts are skipped by the TM check. For other accounts the lookup runs
				// only until one match is found; after that hasTmCode stays true for the remaining
				// accounts.
				if (Constants.RegSPackAcctType.FARMER.getAcctType().equals(account.getAcctType())) {
					// a farmer account needs no monitoring itself, and keeps what another account needs
				} else {
					if (!hasTmCode) {
						hasTmCode = isTMProductCode(mAcct.getOperMode(), instId);
					}
				}
			} else {
				throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.OTHER_ERROR.name(),
						"Duplicate Account Number in the request."
								+ account.getAcctNumber());
			}
		}
		// TM status is the inverse of the match. For example, accounts [FARMER with a listed code,
		// SAVINGS with an unlisted code] give hasTmCode false and TM status true, while any
		// non-farmer account with a listed code, or a config failure, gives false.
		customer.setTmStatus(!hasTmCode);
		return acctSet;
	}

	/**
	 * Getting primary account type to find the service pack
	 * 
	 * @param acctSet
	 * @return
	 */
	private String getPrimaryAcctType(Set<MobeeAccounts> acctSet) {
		// Returns the type of the first account flagged primary. getMobeeAccounts flags only the
		// index-0 entry, so at most one can match; the result is null only if the set has none.
		for (MobeeAccounts acctInst : acctSet) {
			if (acctInst.isAcctPrimary()) {
				return acctInst.getAcctType();
			}
		}
		return null;
	}

	/**
	 * Checks if any of the accounts given in the request is already registered with mobee
	 * 
	 * @param custRequest
	 * @param instId
	 * @throws MobeeException
	 */
	private void validateAccountsNotRegistered(CustRegRequest custRequest, Long instId)
			throws com.ixterel.mobee.exception.MobeeException {
		List<Account> accounts = custRequest.getAccounts();
		// Each account number is checked separately against accounts already stored for the
		// institution. The first one found stops the check with ALREADY_REGISTERED, naming that
		// account.
		for (Account acct : accounts) {
			if (AppConfigDbUtils.isAcctAlreadyExist(acct.getAcctNumber(), instId)) {
				throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.ALREADY_REGISTERED.name(),
						"Account number already registered." + acct.getAcctNumber());
			}
		}
	}

	/**
	 * Checks if the customer id / mobile number is already registered with mobee or not
	 * 
	 * @param custRequest
	 * @param instId
	 * @throws MobeeException
	 */
	private void validateNotRegistered(CustRegRequest custRequest, Long instId)
			throws com.ixterel.mobee.exception.MobeeException {
		_log.info(" checking for customer already registerd with mobee " + custRequest.getCustomerId()
				+ "/" + custRequest.getPrefMobile() + "/" + instId);
		// A customer is treated as existing if either the customer id or the preferred mobile is
		// already stored for the institution. The mobile is checked as it appears in the request,
		// before normalization.
		if (AppConfigDbUtils.isCustomerExitByCustIdOrMobile(custRequest.getCustomerId(),
				custRequest.getPrefMobile(), instId)) {
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.ALREADY_REGISTERED.name(),
					" Customer Already Registered - " + custRequest.getCustomerId());
		}
		// Runs only after the customer-level check passes, so a request repeating both a known
		// customer and a known account reports the customer first.
		validateAccountsNotRegistered(custRequest, instId);
	}

	/**
	 * Validating custRequest details
	 * 
	 * @param custRequest
	 * @param instId
	 * @throws MobeeException
	 */
	private void validateRequest(CustRegRequest custRequest, Long instId) throws com.ixterel.mobee.exception.MobeeException {
		// Credentials are checked before any field, so a caller with bad credentials gets an
		// authentication error whatever else the request contains.
		authenticateClient(custRequest, instId);
		if (custRequest.getCustomerId() == null || custRequest.getPrefMobile() == null) {
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.INVALID_DETAILS.name(),
					"customerId and prefMobile are Mandatory");
		}
		// A non-empty account list is what lets persistCustomer read the first account without a
		// bounds check.
		if (custRequest.getAccounts() == null || custRequest.getAccounts().isEmpty()) {
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.INVALID_DETAILS.name(),
					"min one account number is mandatory to register a customer");
		}

		// Both null and empty country codes are rejected. A blank string of spaces passes this
		// test.
		if (custRequest.getIsoCountryCode() == null || custRequest.getIsoCountryCode().isEmpty()) {
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.INVALID_DETAILS.name(),
					"ISO Country code is mandatory to register a customer");
		}
		// Format checks run only after the mandatory-field checks, so each pattern receives a
		// non-null customer id and mobile.
		validateInputDetailsWithRegex(custRequest);
		checkIfDublicateDataExistInAcctLists();
		_log.info("validating custRequest is completed successfully");
	}

	/**
	 * Validating input details with corresponding regex pattern
	 * 
	 * @param custRequest
	 * @throws MobeeException
	 */
	private void validateInputDetailsWithRegex(CustRegRequest custRequest)
			throws com.ixterel.mobee.exception.MobeeException {
		// Each value is checked against its own pattern, and the first failure stops the method.
		// Beneficiary and linked-account lists are iterated directly, so each must be non-null.
		try {
			RegexConstants.isValid(custRequest.getCustomerId(), RegexConstants.CUSTOMERID);
			RegexConstants.isValid(custRequest.getEmailId(), RegexConstants.EMAIL);
			RegexConstants.isValid(custRequest.getPrefMobile(), RegexConstants.PHONENUMBER);
			List<Account> accounts = custRequest.getAccounts();
			for (Account account : accounts) {
				RegexConstants.isValid(account.getAcctNumber(), RegexConstants.ACCOUNTNUMBER);
				RegexConstants.isValid(account.getShortName(), RegexConstants.ACCT_SHORTNAME);
			}
			List<AirtimeBenificiary> airtimes = custRequest.getAirtimeBenificiarys();
			for (AirtimeBenificiary airtime : airtimes) {
				RegexConstants.isValid(airtime.getMobileNumber(), RegexConstants.PHONENUMBER);
				RegexConstants.isValid(airtime.getShortName(), RegexConstants.BENFI_SHORTNAME);
			}
			List<BillPayment> billPayments = custRequest.getBillPayments();
			for (BillPayment billPay : billPayments) {
				RegexConstants.isValid(billPay.getUtilityAccountNumber(),
						RegexConstants.BILL_UTILITY_NO);
				RegexConstants.isValid(billPay.getShortName(), RegexConstants.BENFI_SHORTNAME);
			}
			List<ThirdPartyBenificiary> thirdParties = custRequest.getThirdPartyBenificiarys();
			for (ThirdPartyBenificiary thirdParty : thirdParties) {
				RegexConstants.isValid(thirdParty.getAccountNumber(),
						RegexConstants.BENFI_ACCOUNTS);
				RegexConstants.isValid(thirdParty.getShortName(), RegexConstants.ACCT_SHORTNAME);
			}
			List<LinkedAccount> linkedAccts = custRequest.getLinkedAccounts();
			for (LinkedAccount acct : linkedAccts) {
				RegexConstants.isValid(acct.getAccountNumber(), RegexConstants.BENFI_ACCOUNTS);
				RegexConstants.isValid(acct.getShortName(), RegexConstants.ACCT_SHORTNAME);
			}
		} catch (com.ixterel.mobee.exception.MobeeException me) {
			me.printStackTrace();
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.INVALID_DETAILS.name(), me.getMessage());
		}
	}

	/**
	 * Duplicate data check hook; currently performs no checks
	 */
	private void checkIfDublicateDataExistInAcctLists() throws com.ixterel.mobee.exception.MobeeException {
	}

	/**
	 * Authenticating the client credentials.
	 * 
	 * @param custRequest
	 * @param instId
	 * @throws MobeeException
	 */
	private void authenticateClient(CustRegRequest custRequest, Long instId)
			throws com.ixterel.mobee.exception.MobeeException {
		// Missing credentials and wrong credentials give different messages but the same
		// INVALID_DETAILS code.
		if (custRequest.getClientId() == null || custRequest.getPasskey() == null) {
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.INVALID_DETAILS.name(),
					"Authentication failed");
		}
		// Both values must match their expected strings exactly, case included; a mismatch in
		// either one fails.
		if (!custRequest.getClientId().equals("CLIENT_ID_PLACEHOLDER")
				|| !custRequest.getPasskey().equals("PASSKEY_PLACEHOLDER")) {
			throw new com.ixterel.mobee.exception.MobeeException(CustRegRespCode.INVALID_DETAILS.name(),
					"Invalid credentials");
		}
		// The institution is validated only after the client is accepted. This call receives the
		// instId parsed in registerCustomer, which may be null.
		ValidationUtils.isValidInst(instId);

		_log.info("authenticating client is successful");
	}

	/**
	 * Notifying customer with secret key and mpin
	 * 
	 * @param customer
	 * @param custRequest
	 * @param instId
	 */
	private void notifyCustomer(MobeeCustomer customer, CustRegRequest custRequest, Long instId)
			throws MobeeException {
		try {
			_log.info("Notifying customer");
			// The plain PIN is used only in the SMS text and as input to the hash. The email
			// receives a DES-encrypted copy instead.
			String plainPasswd = MobeeISOUtils.generate(4);
			String alertEncryptPin = AppBeanFactory.getSecurityEngine().encrypt(plainPasswd,
					AlgorithmTypes.DES);// note this data can be different length after encryption
			_log.info("gp1");
			// Only a hash keyed by the generated custId is stored as the PIN, so the same PIN
			// gives different stored values for different customers.
			customer.setPin(MobeeCoreUtils.getMobeeHash(customer.getCustId(), plainPasswd));
			_log.info("gp2");
			String secretKey = MobeeISOUtils.generate(16);
			String alertEncryptSecretKey = AppBeanFactory.getSecurityEngine().encrypt(secretKey,
					AlgorithmTypes.DES);// note this data can be different length after encryption
			// The secret key is stored the same way, as a hash keyed by custId, with its status
			// flag set to false.
			customer.setSecKey(MobeeCoreUtils.getMobeeHash(customer.getCustId(), secretKey));
			customer.setSecKeyStatus(false);
			_log.info("gsk");
			Long smsRefId = null, emailRefId = null;
			// The notify type must be non-null; a null throws here and is reported as "Unable to
			// notify the customer". "SMS" and "EMAIL" match ignoring case, and any other value
			// sends both.
			if (custRequest.getNotifyType().equalsIgnoreCase(Constants.Channels.SMS.getName())) {
				_log.info("not type SMS");
				smsRefId = smsNotificaton(customer.getPrefMobile(), customer.getFirstName(),
						customer.getCustId(), plainPasswd, secretKey, customer
								.getMobeeLanguage().getId(), instId);
			} else if (custRequest.getNotifyType().equalsIgnoreCase(Constants.Channels.EMAIL.getName())) {
				emailRefId = emailNotification(customer.getFirstName(), customer.getCustId(),
						customer.getMobeeLanguage().getId(), alertEncryptPin,
						alertEncryptSecretKey, instId, custRequest.getEmailId());
			} else {// both notifications.
				smsRefId = smsNotificaton(customer.getPrefMobile(), customer.getFirstName(),
						customer.getCustId(), plainPasswd, secretKey, customer
								.getMobeeLanguage().getId(), instId);
				emailRefId = emailNotification(customer.getFirstName(), customer.getCustId(),
						customer.getMobeeLanguage().getId(), alertEncryptPin,
						alertEncryptSecretKey, instId, custRequest.getEmailId());
			}
			// The returned reference ids are kept on the profile. A channel that was not used
			// leaves its id null.
			MobeeCustProfile custProfile = customer.getMobeeCustProfile();
			custProfile.setSmsNotifyId(smsRefId);
			custProfile.setMailNotifyId(emailRefId);
			// The profile and the customer are merged separately, so the new PIN and key hashes
			// and the notification ids are all written after the initial persist.
			AppBeanFactory.getMobeeCustProfileHome().merge(custProfile);
			AppBeanFactory.getMobeeCustomerHome().merge(customer);
			_log.info("success");
		} catch (Exception e) {
			_log.info(custRequest.getCustomerId() + " falied to notify the customer ,message:"
					+ e.getMessage());
			_log.info(custRequest.getCustomerId() + " message:" + e.getLocalizedMessage());
			e.printStackTrace();
			// Any failure, including a send failure, is reported under one message. The original
			// exception appears only in the log.
			throw new MobeeException(CustRegRespCode.OTHER_ERROR.name(), "Unable to notify the customer");
		}
	}

	/**
	 * Notifying customer with sms given mpin and secret key.
	 * 
	 * @param mobileNumber
	 * @param firstName
	 * @param custId
	 * @param password
	 * @param secretKey
	 * @param langId
	 * @param instId
	 * @return
	 * @throws MobeeSecurityException
	 */
	private Long smsNotificaton(String mobileNumber, String firstName, String custId,
			String password, String secretKey, Long langId, Long instId)
			throws MobeeSecurityException, Exception {
		String smsMessage = null;
		try {
			_log.info("---SMS notification--");
			// The template code depends on the registration status code, the admin VAS id for
			// customer management, the language and the institution. A null code leaves smsMessage
			// null, so the default text is used.
			String tplCode = MobeeMapUtils.getAdminTemplateCode(
					StatusCodes.CUSTOMER_REGISTRATION.getCode(), MobeeMapUtils
							.getAdminVasIdByVasCode(instId, Constants.AdminVas.CUSTOMER_MANAGEMENT.getName()),
					langId, instId);
			HashMap<String, String> params = new HashMap<String, String>();
			if (tplCode != null) {
				_log.info("Getting Template");
				_log.info("Template Code/Channel:-" + tplCode + "/" + Constants.Channels.SMS.getName());
				String templateMessage = MobeeMapUtils.getMobeeAdminTemplate(tplCode,
						Constants.Channels.SMS.getName());
				_log.info("got Template");
				params.put(VasParamConstants.GlobalParams.CUSTOMER.getValue(), firstName);
				params.put(VasParamConstants.GlobalParams.CUSTOMERID.getValue(), custId);
				// The SMS template receives the plain PIN and secret key, unlike the email, which
				// receives their encrypted forms.
				params.put(VasParamConstants.GlobalParams.MPIN.getValue(), password);
				params.put("secretKey", secretKey);
				_log.info(" pms populated");
				_log.info("Template Message:" + templateMessage);
				smsMessage = TemplateUtils.createMessage(templateMessage, params);
				_log.info("msg created.");
			}
		} catch (com.ixterel.mobee.exception.MobeeException me) {
			_log.info("Unable to send SMS notification:-" + me.getMessage());
			me.printStackTrace();
		} catch (Exception e) {
			_log.info("Exception while getting template message," + e.getMessage());
			e.printStackTrace();
		}
		// Falls back to the default text whenever no template message was produced, whether
		// because there was no code or because an error occurred.
		smsMessage = (smsMessage != null) ? smsMessage : getDefaultSMSMessage(firstName, custId,
				password, secretKey);
		_log.info("sending sms...");
		// The finished message is DES-encrypted before it is handed to the SMS handler. The
		// handler's return value becomes the profile's SMS notification id.
		return AppBeanFactory.getSmsHandler().sendMessage(
				mobileNumber,
				AppBeanFactory.getSecurityEngine().encrypt(smsMessage, AlgorithmTypes.DES),
				instId);
	}

	/*
	 * Converts a Clob object from resultset to String
	 */
	private static String clobStringConversion(Clob clb) throws com.ixterel.mobee.exception.MobeeException {
		try {
			if (clb == null)
				return null;
			// Lines are joined with no separator, so a CLOB holding "a" and "b" on two lines
			// becomes "ab". A null CLOB returns null.
			StringBuffer str = new StringBuffer();
			String strng;
			BufferedReader bufferRead = new BufferedReader(
					clb.getCharacterStream());
			while ((strng = bufferRead.readLine()) != null)
				str.append(strng);
			return str.toString();
		} catch (java.lang.Exception e) {
			e.printStackTrace();
			new com.ixterel.mobee.exception.MobeeException("Unable to convert to string");
		}
		return null;
	}

	/**
	 * Notifying customer with email given mpin and secret key.
	 * 
	 * @param firstName
	 * @param custId
	 * @param langId
	 * @param alertEncryptPasswd
	 * @param alertEncSecretKey
	 * @param instId
	 * @param emailId
	 * @return
	 * @throws MobeeSecurityException
	 */
	private Long emailNotification(String firstName, String custId, Long langId,
			String alertEncryptPasswd, String alertEncSecretKey, Long instId, String emailId)
			throws MobeeSecurityException, Exception {
		// The subject is built outside the try, so a failure resolving the institution's brand
		// name propagates to notifyCustomer instead of falling back to a default.
		String emailSubject = "Welcome to " + MobeeMapUtils.getMobeeInstitution(instId).getBrandName();
		String mailMessage = null;
		try {
			String tplCode = MobeeMapUtils.getAdminTemplateCode(
					StatusCodes.CUSTOMER_REGISTRATION.getCode(), MobeeMapUtils
							.getAdminVasIdByVasCode(instId, Constants.AdminVas.CUSTOMER_MANAGEMENT
									.getName()), langId, instId);
			HashMap<String, String> params = new HashMap<String, String>();
			if (tplCode != null) {
				String templateMessage = MobeeMapUtils.getMobeeAdminTemplate(tplCode,
						Constants.Channels.EMAIL.getName());
				params.put(VasParamConstants.GlobalParams.CUSTOMER.getValue(), firstName);
				params.put(VasParamConstants.GlobalParams.CUSTOMERID.getValue(), custId);
				// The PIN and secret key placed in the email are the DES-encrypted forms, wrapped
				// in square brackets.
				params.put(VasParamConstants.GlobalParams.MPIN.getValue(), "[" + alertEncryptPasswd + "]");
				params.put("secretKey", "[" + alertEncSecretKey + "]");
				mailMessage = TemplateUtils.createMessage(templateMessage, params);
			}
		} catch (com.ixterel.mobee.exception.MobeeException me) {
			me.printStackTrace();
		} catch (Exception e) {
			_log.info("Exception while getting template message," + e.getMessage());
			e.printStackTrace();
		}
		// The default email gets the same bracketed encrypted values as the template path, so both
		// paths show the credentials the same way.
		mailMessage = (mailMessage != null) ? mailMessage : getDefaultEmailMessage(firstName,
				custId, "[" + alertEncryptPasswd + "]", "[" + alertEncSecretKey + "]", instId);
		// The email is sent through the same handler as SMS, with null passed as the fourth
		// argument. The returned id becomes the profile's mail notification id.
		return AppBeanFactory.getSmsHandler().sendEMail(emailId, emailSubject, mailMessage, null,
				instId);
	}

	private String getDefaultEmailMessage(String firstName, String custId, String password,
			String secretKey, Long instId) throws com.ixterel.mobee.exception.MobeeException {
		String message;
		MobeeMapUtils.getMobeeInstitution(instId).getBrandName();
		// Builds an HTML body containing the login id and the password it is given, which
		// notifyCustomer passes in encrypted, bracketed form.
		message = "Dear " + firstName + ",</p><br/><br/>";
		message = message
				+ "<p>Thank you for registering with Example Mobile Banking. Please click on https://mbanking.bank.example to download the application. </p><br/>";
		message = message + "<p>Your log on details are:</p><br/>";
		message = message + "<p>LoginID :" + custId + "</p><br/>";
		message = message + "<p>Password :" + password + "</p><br/>";
		return message;
	}

	/**
	 * Getting default sms message
	 * 
	 * @param firstName
	 * @param custId
	 * @param password
	 * @param secretKey
	 * @return
	 * @throws MobeeException
	 */
	private String getDefaultSMSMessage(String firstName, String custId, String password,
			String secretKey) throws com.ixterel.mobee.exception.MobeeException {
		String message;
		// The default SMS includes the plain PIN only; the customer id and secret key are not
		// placed in this text.
		message = "Welcome to Example Mobile Banking. Your secret PIN is " + password +".Activate NOW, dial *522#. Your NEW PIN must be 4 digits. Queries: call 0700000000, 0700000001.";
		return message;
	}

}
