/*
 * Static lookup and update helpers for customers, prepaid-card customers, agents, tellers,
 * beneficiaries, accounts, cards, locations, service packs, ATM records and chama requests. Each
 * method except getCurrentDate asks AppBeanFactory for a home object at call time and delegates to
 * it, so this class keeps no state and needs no call order. Results pass back unchanged, with a
 * few exceptions: bank-name and account-existence checks derive a value from a lookup, the default
 * group and pack take the first list element, and enum arguments become keys first. Many lookups
 * come in pairs, one scoped to a list of institution ids and one to a single institution id.
 */
package com.ixterel.mobee.config;

import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeAccounts;
import com.ixterel.mobee.persist.entity.MobeeAgcyAccounts;
import com.ixterel.mobee.persist.entity.MobeeAgency;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeAtmNetworks;
import com.ixterel.mobee.persist.entity.MobeeAtmTerminals;
import com.ixterel.mobee.persist.entity.MobeeBankCodes;
import com.ixterel.mobee.persist.entity.MobeeBeneficiary;
import com.ixterel.mobee.persist.entity.MobeeBranchCodes;
import com.ixterel.mobee.persist.entity.MobeeCardBin;
import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;
import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;
import com.ixterel.mobee.persist.entity.MobeeChannel;
import com.ixterel.mobee.persist.entity.MobeeCurrency;
import com.ixterel.mobee.persist.entity.MobeeCustGroup;
import com.ixterel.mobee.persist.entity.MobeeCustProfile;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.persist.entity.MobeeKbaList;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.persist.entity.MobeeLocations;
import com.ixterel.mobee.persist.entity.MobeeOfflineCustInfo;
import com.ixterel.mobee.persist.entity.MobeePc;
import com.ixterel.mobee.persist.entity.MobeePcCustomer;
import com.ixterel.mobee.persist.entity.MobeePinLog;
import com.ixterel.mobee.persist.entity.MobeeServicePack;
import com.ixterel.mobee.persist.entity.MobeeSpChannelView;
import com.ixterel.mobee.persist.entity.MobeeSpView;
import com.ixterel.mobee.persist.entity.MobeeSpackConfig;
import com.ixterel.mobee.persist.entity.MobeeTrLog;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields; a fresh home is fetched from AppBeanFactory on every
 * call instead of being cached here.
 */
public class AppConfigDbUtils {
	/**
	 * Returns every beneficiary stored for the customer's internal sequence id, with no
	 * beneficiary-type filter; the overload that takes a BenfiConstants narrows by type.
	 */
	public static Collection<MobeeBeneficiary> getBeneficiaries(Long customerSeqId) {
		return AppBeanFactory.getMobeeCustomerGenericHome().getCustomerBenfiByCustSeqId(customerSeqId);
	}

	public static Collection<MobeeSpChannelView> getSpChannelViews(Long channelId, List<Long> instIds) {
		// The local only aliases the incoming list, so the home receives the caller's own list
		// object.
		final List<Long> instId = instIds;
		final Collection<MobeeSpChannelView> spviews = AppBeanFactory.getMobeeGenericHome()
				.findSPChannelViews(channelId, instId);
		return spviews;
	}

	/**
	 * Keyed by the customer's internal sequence id, not by the external customer id string used by
	 * the customer lookups below.
	 */
	public static Collection<MobeeAccounts> getCustomerAccountsBySeqId(Long customerSeqId) {
		final Collection<MobeeAccounts> custAcctssList = AppBeanFactory.getMobeeCustomerGenericHome()
				.getCustomerAcctsByCustSeqId(customerSeqId);
		return custAcctssList;
	}

	/**
	 * Returns the menu views under one parent id; getSpViews asks a different home query for the
	 * same parent id and returns a Collection instead of a List.
	 */
	public static List<MobeeSpView> getChildernMenus(Long parentId) {
		final List<MobeeSpView> childMenus = AppBeanFactory.getMobeeGenericHome().fetchChildren(parentId);
		return childMenus;
	}

	/**
	 * The enum is turned into its stored key through getBenfi() before the query, so a null benfi
	 * throws NullPointerException before the home is reached.
	 */
	public static Collection<MobeeBeneficiary> getBeneficiaries(Long custSeqId, Constants.BenfiConstants benfi) {
		Collection<MobeeBeneficiary> existBenfiList = AppBeanFactory.getMobeeCustomerGenericHome()
				.findBeneficiaries(custSeqId, benfi.getBenfi());
		return existBenfiList;
	}

	/**
	 * Returns the port numbers the home reports as to be opened, exactly as the home's list holds
	 * them.
	 */
	public static List<Integer> getPortsToOpen() {
		final List<Integer> custInstance = AppBeanFactory.getMobeeGenericHome().findPortsToOpen();

		return custInstance;
	}

	/**
	 * Single-institution counterpart of getCustDetailsByCustId; the caller chooses which scope
	 * applies.
	 */
	public static MobeeCustomer getCustDetailsByCustIdInstId(String customerId, Long instId) {
		final MobeeCustomer custInstance = AppBeanFactory.getMobeeCustomerGenericHome()
				.getMobeeCustomerByCustIdInstId(customerId, instId);

		return custInstance;
	}

	/**
	 * Searches across all the given institution ids for the customer id and returns whatever
	 * single customer the home resolves.
	 */
	public static MobeeCustomer getCustDetailsByCustId(String customerId, List<Long> instIds) {
		final MobeeCustomer custInstance = AppBeanFactory.getMobeeCustomerGenericHome()
				.getMobeeCustomerByCustId(customerId, instIds);

		return custInstance;
	}

	/**
	 * Multi-institution agent lookup; getAgentDetailsByAgentIdInstId is the variant bound to one
	 * institution.
	 */
	public static MobeeAgent getAgentDetailsByAgentId(String agentId, List<Long> instIds) {
		final MobeeAgent agentInstance = AppBeanFactory.getMobeeAgentGenericHome()
				.getMobeeAgentByAgentId(agentId, instIds);

		return agentInstance;
	}

	public static MobeeAgent getAgentDetailsByAgentIdInstId(String agentId, Long instId) {
		final MobeeAgent agentInstance = AppBeanFactory.getMobeeAgentGenericHome()
				.getMobeeAgentByAgentIdInstId(agentId, instId);

		return agentInstance;
	}

	/**
	 * Loads the profile entity by its primary key through the customer profile home's findById.
	 */
	public static MobeeCustProfile getMobeeCustProfile(Long custProfileId) {
		final MobeeCustProfile custProfileInstance = AppBeanFactory.getMobeeCustProfileHome().findById(custProfileId);

		return custProfileInstance;
	}

	/**
	 * Takes a pin log id and the customer sequence id and returns the home's success flag; the
	 * agent counterpart is updateMobeeAgentWithPin and the prepaid-card customer counterpart
	 * follows.
	 */
	public static boolean updateMobeeCustWithCustPin(Long custpinid, Long custSeqId) {
		boolean updateStatus = AppBeanFactory.getMobeeCustomerGenericHome().updateMobeeCustWithCustPinId(custpinid,
				custSeqId);

		return updateStatus;
	}

	/**
	 * Same pin-id update as above, applied through the prepaid-card customer home instead of the
	 * customer home.
	 */
	public static boolean updateMobeePcCustWithCustPin(Long custpinid, Long custSeqId) {
		boolean updateStatus = AppBeanFactory.getMobeePcCustomerGenericHome().updateMobeePcCustWithCustPinId(custpinid,
				custSeqId);

		return updateStatus;
	}

	/**
	 * Passes the whole customer entity so the home reads the changed password state from it; the
	 * boolean is the home's update result.
	 */
	public static boolean updateCustPasswordChangeStatus(MobeeCustomer custInstance) {
		return AppBeanFactory.getMobeeCustomerGenericHome().updateCustPassword(custInstance);
	}

	/**
	 * Finds the account by number among one customer's accounts, whereas getMobeeAccountInInst
	 * searches a whole institution.
	 */
	public static MobeeAccounts getMobeeAccountByFromAcct(String fromActNo, Long custSeqId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getMobeeAccountByFromAcct(fromActNo, custSeqId);
	}

	public static MobeeAccounts getMobeeAccountInInst(String acctNo, Long instId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getMobeeAccountInInst(acctNo, instId);
	}

	public static boolean updateAgentChangePasswordStatus(MobeeAgent agentInstance) {
		return AppBeanFactory.getMobeeAgentGenericHome().updateAgentPassword(agentInstance);
	}

	public static Collection<MobeeSpView> getSpViews(Long parentId) {
		final Collection<MobeeSpView> spviews = AppBeanFactory.getMobeeGenericHome()
				.findAllSpViewsByParentId(parentId);
		return spviews;
	}

	public static String getEmailId(Long custProfileSeqId) {
		final String emailer = AppBeanFactory.getMobeeCustomerGenericHome().getCustEmailId(custProfileSeqId);

		return emailer;
	}

	/**
	 * Looks up one beneficiary by its alias for one customer, with the beneficiary type reduced to
	 * its stored key by getBenfi().
	 */
	public static MobeeBeneficiary getMobeeBenficiary(String aliasName, Long custSeqId,
			Constants.BenfiConstants benfi) {

		return AppBeanFactory.getMobeeCustomerGenericHome().findBeneficiary(aliasName, custSeqId, benfi.getBenfi());
	}

	/**
	 * The OtherAccounts enum is passed as getValue(), so the query is keyed by that value rather
	 * than the constant itself.
	 */
	public static MobeeLinkedAccounts getMobeeOtherAccount(String creditCardNo, Long custSeqId,
			Constants.OtherAccounts otherAccount) {

		return AppBeanFactory.getMobeeCustomerGenericHome().findOtherAccount(creditCardNo, custSeqId,
				otherAccount.getValue());
	}

	/**
	 * Same inputs as getMobeeOtherAccount but routed to the home query that matches by account
	 * number.
	 */
	public static MobeeLinkedAccounts getMobeeOtherAccountByAcctNo(String creditCardNo, Long custSeqId,
			Constants.OtherAccounts otherAccount) {

		return AppBeanFactory.getMobeeCustomerGenericHome().findOtherAccountByAcctNu(creditCardNo, custSeqId,
				otherAccount.getValue());
	}

	public static MobeeLinkedAccounts getMobeeMappedCard(String creditCardNo, Long custSeqId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().findMappedCards(creditCardNo, custSeqId);
	}

	/**
	 * Unlike getMobeeBenficiary this resolves the owner by the external customer id string plus
	 * institution id, not by the internal sequence id.
	 */
	public static MobeeBeneficiary getMobeeBenficiaryByCustId(String aliasName, String custId,
			Constants.BenfiConstants benfi, Long instId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().findBeneficiaryByCustId(aliasName, custId,
				benfi.getBenfi(), instId);
	}

	/**
	 * The flag picks between two home queries: true asks for the full name, false for the plain
	 * customer name; both are keyed by mobile number and institution id.
	 */
	public static String getMobeeCustomerName(String benfiMobile, Long instId, boolean reqFullName) {
		String customerName;

		if (reqFullName) {
			customerName = AppBeanFactory.getMobeeCustomerGenericHome().getCustomerFullName(benfiMobile, instId);
		} else {
			customerName = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerName(benfiMobile, instId);
		}

		return customerName;
	}

	public static String getMobeeCustomerNameByAcctNo(String acctNo, Long instId) {
		String customerName = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerNameByAcctNo(acctNo,
				instId);

		return customerName;
	}

	/**
	 * Parameter order matches the home call, service id first and service pack id second.
	 */
	public static MobeeSpackConfig getMobeeSPackConfig(Long serviceId, Long sPackId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getMobeeSpackConfig(serviceId, sPackId);
	}

	/**
	 * Multi-institution lookup by mobile number; getCustomerByMobileInstId is the
	 * single-institution form.
	 */
	public static MobeeCustomer getCustomerByMobile(String mobileNumber, List<Long> instIds) {
		MobeeCustomer custInstance = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByMobile(mobileNumber,
				instIds);

		return custInstance;
	}

	public static MobeeCustomer getCustomerByMobileInstId(String mobileNumber, Long instId) {
		MobeeCustomer custInstance = AppBeanFactory.getMobeeCustomerGenericHome()
				.getMobeeCustomerByMobileInstId(mobileNumber, instId);

		return custInstance;
	}

	public static String getMobileNoByAcctNo(String toAcctNo, Long instId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getMobileNumberByAcctNo(toAcctNo, instId);
	}

	/**
	 * Only the boolean from the home's registration check comes back; no customer entity is loaded
	 * here.
	 */
	public static boolean isCustomerExistByMobile(String mobileNumber, Long instId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().isMobileAlreadyRegistered(mobileNumber, instId);
	}

	/**
	 * The one method here that uses DateUtils rather than a home, so the current date comes from
	 * that utility.
	 */
	public static Date getCurrentDate() {
		return DateUtils.getDate();
	}

	/**
	 * The home takes the arguments in a different order (account number, customer id, institution
	 * id) from this method's signature.
	 */
	public static String getAccountShortName(Long instId, String acctNo, String custId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getAccountAliasNameByAccountNo(acctNo, custId, instId);
	}

	/**
	 * Same argument reordering as getAccountShortName, asking the home for the account's currency
	 * instead of its alias.
	 */
	public static String getAccountCurrency(Long instId, String acctNo, String custId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getAccountCurrencyByAccountNo(acctNo, custId, instId);
	}

	/**
	 * Checks whether the alias is already used by this customer for the given beneficiary type.
	 */
	public static boolean isAliasNameExist(Long custSeqId, String aliasName, Constants.BenfiConstants benfi) {

		return AppBeanFactory.getMobeeCustomerGenericHome().isAliasNameExist(custSeqId, aliasName, benfi.getBenfi());
	}

	/**
	 * Returns the home's count of aliases for this customer and beneficiary type as a Long.
	 */
	public static Long getAliasCount(Long custSeqId, Constants.BenfiConstants benfi) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getAliasCount(custSeqId, benfi.getBenfi());
	}

	// Agent based db actions
	public static MobeeAgent getAgentByMobile(String agentMobile, List<Long> instIds) {
		// The home method takes the institution list first and the mobile number second, the
		// reverse of this method's parameters.
		MobeeAgent agentInstance = AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgentByMobile(instIds,
				agentMobile);

		return agentInstance;
	}

	/**
	 * Each pin log getter below reads the same MobeePinLog type for a different holder: customer,
	 * prepaid-card customer, agent or teller, each through its own home.
	 */
	public static MobeePinLog getMobeeCustPinLog(Long custSeqId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustPinLog(custSeqId);
	}

	public static MobeePinLog getMobeePcCustPinLog(Long custSeqId) {

		return AppBeanFactory.getMobeePcCustomerGenericHome().getMobeePcCustPinLog(custSeqId);
	}

	public static MobeePinLog getMobeeAgentPinLog(Long agentSeqId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgentPinLog(agentSeqId);
	}

	public static MobeePinLog getMobeeTellerPinLog(Long tellerSeqId) {

		return AppBeanFactory.getMobeeTellerHome().getMobeeTellerPinLog(tellerSeqId);
	}

	/**
	 * Agent counterpart of updateMobeeCustWithCustPin: stores the pin log id against the agent
	 * sequence id and returns the home's flag.
	 */
	public static boolean updateMobeeAgentWithPin(Long pinLogId, Long agentSeqId) {
		return AppBeanFactory.getMobeeAgentGenericHome().updateMobeeAgentPin(pinLogId, agentSeqId);
	}

	public static MobeeCustomer getMobeeCustomerByAcctNo(String accountNo, Long instId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerByAcctNo(accountNo, instId);
	}

	/**
	 * Derives the bank name from the bank code lookup and returns null when no bank row matches
	 * the branch code, so callers must handle null.
	 */
	public static String getAnotherBankName(String bankBranchCode) {

		final MobeeBankCodes bank = getMobeeBankCodes(bankBranchCode);

		if (bank != null) {
			return bank.getBankName();
		} else {
			return null;
		}
	}

	/**
	 * Home query behind getAnotherBankName, also usable on its own to get the whole bank code
	 * record.
	 */
	public static MobeeBankCodes getMobeeBankCodes(String bankBranchCode) {

		return AppBeanFactory.getMobeeGenericHome().getAnotherBankInfo(bankBranchCode);
	}

	public static MobeeAgency getMobeeAgencyForAgent(Long agentSeqId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgencyForAgent(agentSeqId);
	}

	/**
	 * Lists all accounts of the agency, while getMobeeAgcyCommissionAccount asks the home for only
	 * the commission account.
	 */
	public static List<MobeeAgcyAccounts> getMobeeAgcyAccounts(Long agencySeqId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgcyAccounts(agencySeqId);
	}

	public static MobeeAgcyAccounts getMobeeAgcyCommissionAccount(Long agencySeqId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgcyCommissionAccount(agencySeqId);
	}

	public static MobeeAgent getMobeeAgentByAgentCode(String agentCode, Long instId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgentByAgentCode(agentCode, instId);
	}

	public static String getAgencyBusinessName(Long agencyProfileId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getAgencyBusinessName(agencyProfileId);
	}

	public static String getNationalityId(Long custProfileId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getNationalityId(custProfileId);
	}

	public static String getAgencyBusinessNameByAgentCode(String agentCode, Long instId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getAgencyBusinessNameByAgentCode(agentCode, instId);
	}

	public static MobeeAgency getMobeeAgencyByAgentId(String agentId, Long instId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getMobeeAgencyByAgentId(agentId, instId);
	}

	public static Collection<MobeeChannel> getMobeeChannelsByInst(Long instId) {

		return AppBeanFactory.getMobeeGenericHome().getMobeeChannelsByInst(instId);
	}

	/**
	 * The home method takes agent id first and institution id second, the reverse of this
	 * signature.
	 */
	public static Long getServicePackIdByAgent(Long instId, String agentId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getMobeeServicePackIdAgentId(agentId, instId);
	}

	/**
	 * Returns the pin value as stored by the agent home; the three getters that follow do the same
	 * for prepaid-card customers, tellers and customers.
	 */
	public static String getAgentDbPin(String agentId, Long instId) {

		return AppBeanFactory.getMobeeAgentGenericHome().getAgentPin(agentId, instId);
	}

	/**
	 * The first argument, named agentId, is passed as the prepaid-card customer identifier to the
	 * prepaid-card customer home.
	 */
	public static String getPcCustDbPin(String agentId, Long instId) {

		return AppBeanFactory.getMobeePcCustomerGenericHome().getPcCustomerPin(agentId, instId);
	}

	public static String getTellerDbPin(String tellerId, Long instId) {

		return AppBeanFactory.getMobeeTellerHome().getTellerPin(tellerId, instId);
	}

	public static String getCustomerPin(String customerId, Long instId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getCustomerPin(customerId, instId);
	}

	/**
	 * Returns the agent's transferred total for today restricted to one product code, and for one
	 * agency code.
	 */
	public static BigDecimal getAgentTodayTransferedAmountByService(String agentId, String productCode, Long instId,
			String agencyCode) {

		return AppBeanFactory.getMobeeAgentGenericHome().getAgentTodayTransferedAmountByService(agentId, productCode,
				instId, agencyCode);
	}

	/**
	 * Same daily total as the method above but without the product filter, so it covers all the
	 * agent's services under that agency code.
	 */
	public static BigDecimal getAgentTodayTransferedAmount(String agentId, Long instId, String agencyCode) {

		return AppBeanFactory.getMobeeAgentGenericHome().getAgentTodayTransferedAmount(agentId, instId, agencyCode);
	}

	public static Collection<MobeeLocations> getLocInformation(String searchCode, Constants.LocType locType,
			Long instId) {

		// The search code is trimmed before the query, so surrounding spaces do not change the
		// match; a null searchCode throws NullPointerException on trim(), and the location type is
		// passed as the enum constant's name.
		return AppBeanFactory.getMobeeGenericHome().getMobeeLocation(searchCode.trim(), locType.name(), instId);
	}

	/**
	 * Reads the customer's linked accounts through the generic home, not the customer home used by
	 * the single-account lookups above.
	 */
	public static Collection<MobeeLinkedAccounts> getOtherAccounts(Long custSeqId) {

		return AppBeanFactory.getMobeeGenericHome().getMobeeOtherAccounts(custSeqId);
	}

	/**
	 * Forwards the status, block flag, who blocked, when and the profile id in one call; the
	 * boolean is the home's update result.
	 */
	public static boolean updateCustomerStatus(Long custSeqId, Constants.Global custStatus, boolean isBlocked,
			String blockedBy, Date blockedOn, Long profileId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().updateCustomerStatus(custSeqId, custStatus, isBlocked,
				blockedBy, blockedOn, profileId);
	}

	/**
	 * Agent form of updateCustomerStatus, without the profile id argument.
	 */
	public static boolean updateAgentStatus(Long agentSeqId, Constants.Global agentStatus, boolean isBlocked,
			String blockedBy, Date blockedOn) {

		return AppBeanFactory.getMobeeAgentGenericHome().updateAgentStatus(agentSeqId, agentStatus, isBlocked,
				blockedBy, blockedOn);
	}

	public static Date getCustomerVerifiedOn(Long id) {

		return AppBeanFactory.getMobeeCustomerGenericHome().getCustomerVerifiedOn(id);
	}

	/**
	 * True when the home finds a customer matching either the customer id or the preferred mobile
	 * in the institution.
	 */
	public static boolean isCustomerExitByCustIdOrMobile(String customerId, String prefMobile, Long instId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().isCustomerExistByCustIdOrMobile(customerId, prefMobile,
				instId);
	}

	/**
	 * Existence is inferred from the customer-name lookup: if the home returns any non-null name
	 * for the account number, for example a name for account 1001 in institution 5, the result is
	 * true; a null name yields false.
	 */
	public static boolean isAcctAlreadyExist(String acctNumber, Long instId) {

		boolean acctExists = false;

		final String custName = AppBeanFactory.getMobeeCustomerGenericHome().getMobeeCustomerNameByAcctNo(acctNumber,
				instId);

		if (custName != null) {
			acctExists = true;
		}
		return acctExists;
	}

	/**
	 * Takes the first entry of the institution's group list as the default and casts it; an empty
	 * list makes get(0) throw IndexOutOfBoundsException, so the institution must have at least one
	 * group.
	 */
	public static MobeeCustGroup getDefaultCustGroup(Long instId) {

		return (MobeeCustGroup) AppBeanFactory.getMobeeGenericHome().getCustomerGroupList(instId).get(0);
	}

	/**
	 * Same first-element rule as getDefaultCustGroup, applied to the service pack list; an empty
	 * list throws rather than returning null.
	 */
	public static MobeeServicePack getDefaultServicePack(Long instId) {

		return (MobeeServicePack) AppBeanFactory.getMobeeGenericHome().getMobeeServicePackList(instId).get(0);
	}

	/**
	 * Returns the id produced by the generic home's getMobeeId; getPCMobeeId is the separate
	 * source for prepaid-card customers.
	 */
	public static Long getMobeeId() {

		return AppBeanFactory.getMobeeGenericHome().getMobeeId();
	}

	public static MobeeServicePack getMobeeSPackBySpackName(Long instId, String sPackName) {

		return AppBeanFactory.getMobeeGenericHome().getServicePackBySpackName(instId, sPackName);
	}

	/**
	 * Records whether the customer's security key is verified, passing the flag and the entity to
	 * the home; agent and prepaid-card forms follow the same pattern.
	 */
	public static boolean updateCustomerSecKeyStatus(boolean isVerified, MobeeCustomer custInstance) {

		return AppBeanFactory.getMobeeCustomerGenericHome().updateCustomerSecKeyStatus(isVerified, custInstance);
	}

	public static boolean updateAgentSecKeyStatus(boolean isVerified, MobeeAgent agentInstance) {

		return AppBeanFactory.getMobeeAgentGenericHome().updateAgentSecKeyStatus(isVerified, agentInstance);
	}

	/**
	 * Stores the terms status flag on the given customer through the home and returns its result.
	 */
	public static boolean updateTermsStatus(boolean tmStatus, MobeeCustomer custInstance) {

		return AppBeanFactory.getMobeeCustomerGenericHome().updateTmStatus(tmStatus, custInstance);
	}

	public static boolean isAgentExistByMobile(String mobileNumber, Long instId) {

		return AppBeanFactory.getMobeeAgentGenericHome().isMobileAlreadyRegistered(mobileNumber, instId);
	}

	public static boolean updateLoanRegStatus(boolean loanRegStatus, MobeeCustomer custInstance) {

		return AppBeanFactory.getMobeeCustomerGenericHome().updateLoanRegStatus(loanRegStatus, custInstance);
	}

	/**
	 * Checks loan registration by mobile number and customer id with no institution argument.
	 */
	public static boolean isCustomerRegisteredOnLoan(String mobileNumber, String custId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().isCustAlreadyRegisteredForLoan(mobileNumber, custId);
	}

	/**
	 * Asks the home whether a payment with this customer id, account number and requested id
	 * already exists, so callers can reject a repeated request.
	 */
	public static boolean isCustomPayTrDuplicate(String customerId, String customerAcctNo, String requestedId) {

		return AppBeanFactory.getMobeeCustomerGenericHome().isCustomPayTrDuplicateByAcctNoReqId(customerId,
				customerAcctNo, requestedId);
	}

	/**
	 * Checks across customers whether the card number is already mapped, with no customer or
	 * institution scope.
	 */
	public static boolean isCardMappedToCust(String cardNumber) {

		return AppBeanFactory.getMobeeCustomerGenericHome().isCardAlreadyMappedToCust(cardNumber);
	}

	/**
	 * Resolves a currency entity from its code through the generic home's
	 * getMobeeChannelsByCurrencyCode query.
	 */
	public static MobeeCurrency getMobeeCurrencyByCurrencyCode(String currencyCode) {

		return AppBeanFactory.getMobeeGenericHome().getMobeeChannelsByCurrencyCode(currencyCode);
	}

	/**
	 * Prepaid-card customer lookups mirror the customer ones: a multi-institution form and
	 * single-institution forms keyed by customer id or mobile.
	 */
	public static MobeePcCustomer getPcCustDetailsByCustId(String customerId, List<Long> instIds) {
		final MobeePcCustomer pcCustInstance = AppBeanFactory.getMobeePcCustomerGenericHome()
				.getMobeePcCustomerByCustId(customerId, instIds);

		return pcCustInstance;
	}

	public static MobeePcCustomer getPcCustDetailsByCustIdInstId(String customerId, Long instId) {
		final MobeePcCustomer pcCustInstance = AppBeanFactory.getMobeePcCustomerGenericHome()
				.getMobeePcCustomerByCustIdInstId(customerId, instId);

		return pcCustInstance;
	}

	public static MobeePcCustomer getPcCustomerByMobile(String mobileNumber, List<Long> instIds) {
		MobeePcCustomer pcCustInstance = AppBeanFactory.getMobeePcCustomerGenericHome()
				.getMobeePcCustomerByMobile(mobileNumber, instIds);

		return pcCustInstance;
	}

	public static boolean updatePcCustomerSecKeyStatus(boolean isVerified, MobeePcCustomer custInstance) {

		return AppBeanFactory.getMobeePcCustomerGenericHome().updatePcCustomerSecKeyStatus(isVerified, custInstance);
	}

	public static boolean updatePcTermsStatus(boolean tmStatus, MobeePcCustomer custInstance) {

		return AppBeanFactory.getMobeePcCustomerGenericHome().updatePcTmStatus(tmStatus, custInstance);
	}

	public static MobeePcCustomer getPcCustomerByMobileInstId(String mobileNumber, Long instId) {
		MobeePcCustomer custInstance = AppBeanFactory.getMobeePcCustomerGenericHome()
				.getMobeePcCustomerByMobileInstId(mobileNumber, instId);

		return custInstance;
	}

	public static Long getPCMobeeId() {
		return AppBeanFactory.getMobeeGenericHome().getPCMobeeId();
	}

	/**
	 * Returns the cards held by the prepaid-card customer's sequence id, the card counterpart of
	 * getCustomerAccountsBySeqId.
	 */
	public static Collection<MobeePc> getPcCustomerCardsBySeqId(Long customerSeqId) {
		Collection<MobeePc> custCardsList = AppBeanFactory.getMobeePcCustomerGenericHome()
				.getPcCustomerCardsByCustSeqId(customerSeqId);

		return custCardsList;
	}

	public static MobeePc getMobeePcByFromShortName(String fromCardNo, Long custSeqId) {

		return AppBeanFactory.getMobeePcCustomerGenericHome().getMobeePcByFromShortName(fromCardNo, custSeqId);
	}

	/**
	 * Passes the OtherAccounts constant itself to the home, unlike getMobeeOtherAccount which
	 * passes its getValue().
	 */
	public static MobeePc getMobeePcCustCard(String prepaidCardNo, Long custSeqId,
			Constants.OtherAccounts prepaidCard) {

		return AppBeanFactory.getMobeePcCustomerGenericHome().findMappedCard(prepaidCardNo, custSeqId, prepaidCard);
	}

	public static boolean updatePcCustomerStatus(Long custSeqId, Constants.Global custStatus, boolean isBlocked,
			String blockedBy, Date blockedOn, Long profileId) {

		return AppBeanFactory.getMobeePcCustomerGenericHome().updatePcCustomerStatus(custSeqId, custStatus, isBlocked,
				blockedBy, blockedOn, profileId);
	}

	/**
	 * Returns the bin from getMobeeCardBin as is, which is null when no bin matches the prefix.
	 */
	public static MobeeCardBin getMobeeCardBinByCard(String cardPrefix) {

		final MobeeCardBin bin = getMobeeCardBin(cardPrefix);

		if (bin != null) {
			return bin;
		} else
			return null;
	}

	public static MobeeCardBin getMobeeCardBin(String cardPrefix) {

		return AppBeanFactory.getMobeeGenericHome().getCardBinByPrefix(cardPrefix);
	}

	/**
	 * Returns the home's map of predefined limits keyed by the basic number string.
	 */
	public static Map<String, String> getCustomerPreDefinedLimitsBySeqId(String basicNum) {
		return AppBeanFactory.getMobeeCustomerGenericHome().getCustomerPreDefinedLimitsBySeqId(basicNum);
	}

	public static boolean isAlreadyInvitedByMobile(String mobileNumber, Long instId) {
		boolean isInvited = AppBeanFactory.getMobeeCustomerGenericHome().isMobileAlreadyInvited(mobileNumber, instId);

		return isInvited;
	}

	public static MobeeAtmNetworks getAtmNetworkById(String atmNetworkId) {
		final MobeeAtmNetworks atmNetwork = AppBeanFactory.getMobeeGenericHome().getMobeeAtmNetwork(atmNetworkId);
		return atmNetwork;
	}

	public static MobeeAtmTerminals getMobeeAtmTerminalsById(String atmTemrminalId) {
		final MobeeAtmTerminals atmTerminal = AppBeanFactory.getMobeeGenericHome().getMobeeAtmTerminal(atmTemrminalId);
		return atmTerminal;
	}

	/**
	 * Asks the home to match an ATM request by channel request id, auth code, institution, source,
	 * network, mobile and service, and returns the matching transaction log record.
	 */
	public static MobeeTrLog validateATMTransaction(String channelReqId, String authCode, Long instId, String source,
			String networkId, String validMobile, Long serviceId) {

		return AppBeanFactory.getMobeeGenericHome().validateATMTransaction(channelReqId, authCode, instId, source,
				networkId, validMobile, serviceId);
	}

	/**
	 * True when the home finds an active request for this chama, customer id and action.
	 */
	public static boolean isChamaRequestActiveByChamaActionAndCustId(String chamaId, String custId,
			Constants.ChamaAction action) {

		return AppBeanFactory.getMobeeChamaGenericHome().isChamaRequestActiveByChamaAndAction(chamaId, custId, action);
	}

	public static String getChamaNameByChamaIdInstId(Long instId, String chamaId) {
		return AppBeanFactory.getMobeeChamaGenericHome().getChamaNameByInstAndChamaIds(instId, chamaId);
	}

	/**
	 * The action is a plain string here, unlike the ChamaAction enum taken by
	 * isChamaRequestActiveByChamaActionAndCustId.
	 */
	public static Collection<MobeeChamaTrRequests> getPendingRqByActionAndChama(String chamaId, String action,
			String custId, Long instId) {
		return AppBeanFactory.getMobeeChamaGenericHome().getChamaReqForApprovalsByChamaAndAction(chamaId, action,
				custId, instId);
	}

	/**
	 * Loads one chama request by its transaction reference number within a chama and institution.
	 */
	public static MobeeChamaTrRequests getChamaReqDataByTr(String trNum, String chamaId, Long instId) {
		return AppBeanFactory.getMobeeChamaGenericHome().getChamaReqDetailsByTransRefNum(trNum, chamaId, instId);
	}

	public static MobeeChamaCustomer getChamaCustByChamaIdAndCustId(String chamaId, Long custId) {
		return AppBeanFactory.getMobeeChamaGenericHome().fetchChamaCustByChamaIdAndCustId(chamaId, custId);
	}

	/**
	 * Passes the search code and the Long argument named custId straight to the chama home query.
	 */
	public static List<MobeeKbaList> getKbaBanksListByInst(String bankSeachCode, Long custId) {
		return AppBeanFactory.getMobeeChamaGenericHome().fetchMobeeKbaListByInstIdAndSearchCodes(bankSeachCode, custId);
	}

	public static MobeeBranchCodes getMobeeBranchAcctByBranchCode(String acctBranchCode, Long instId) {
		return AppBeanFactory.getMobeeGenericHome().getBranchDataByBranchCodeAndInst(acctBranchCode, instId);
	}

	/**
	 * Returns the offline customer record stored for the mobile number and institution.
	 */
	public static MobeeOfflineCustInfo getOfflineCustDataToConfirm(String mobileNumber, Long instId) {
		return AppBeanFactory.getMobeeGenericHome().getMobeeOfflineCustInfoByMobileAndInst(mobileNumber, instId);
	}

}
