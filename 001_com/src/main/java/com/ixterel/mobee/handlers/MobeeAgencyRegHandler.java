/*
 * Registers agency users by building and persisting a chain of linked records, then sending the
 * new agent a generated PIN by SMS. register checks that the mobile number and trade account are
 * free in the institution, then creates a profile, agency, business record, account, region,
 * branch and agent in that order, passing each created record to the next builder so the links
 * line up. registerSubTrader skips the agency chain and attaches a new agent to an existing
 * agent's agency, profile, accounts and branch. Both entry points report the outcome through the
 * status code and description of the bean they return, turning failures from lookups, builders,
 * persists and notification into a FAILED status rather than throwing.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.AgencyRegBean;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.ext.ws.customer.CustRegRespCode;
import com.ixterel.mobee.persist.entity.MobeeAgcyAccounts;
import com.ixterel.mobee.persist.entity.MobeeAgcyBusiness;
import com.ixterel.mobee.persist.entity.MobeeAgcyProfile;
import com.ixterel.mobee.persist.entity.MobeeAgency;
import com.ixterel.mobee.persist.entity.MobeeAgencyBranch;
import com.ixterel.mobee.persist.entity.MobeeAgencyRegion;
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeAgroProductMap;
import com.ixterel.mobee.persist.entity.MobeeServicePack;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobeeAgencyRegHandler {

	private static Logger _log = LoggerFactory
			.getLogger(MobeeAgencyRegHandler.class);

	public MobeeAgencyRegHandler() {
	}

	/**
	 * Expects a bean carrying institution id, mobile number, trade account number, account name,
	 * user type, national id, currency code and sol id. The duplicate check runs first, so a taken
	 * mobile or account returns FAILED before anything is written. Exceptions from later steps are
	 * caught at the end and reported as FAILED with "INVALID REQUEST"; records persisted before
	 * the failure are not removed here.
	 */
	public AgencyRegBean register(AgencyRegBean agencyBean) {
		try {
			_log.info("Register "+agencyBean.getMobileNumber());
			if (agencyBean != null) {
				if (AppBeanFactory.getMobeeAgentGenericHome()
						.getMobeeAgentByMobileAcctAndInst(
								agencyBean.getInstId(),
								agencyBean.getMobileNumber(),
								agencyBean.getTrdAcctNum())) {
					agencyBean.setStatusCode(StatusCodes.FAILED);
					agencyBean.setStatusDesc("Mobile or Account Aleady Registered");

					return agencyBean;
				}

				// The profile is not persisted directly here; it is handed to the agency, and
				// createAgcyBusiness later loads it by the id it holds.
				MobeeAgcyProfile generatedProfile = createProfile(agencyBean);
				MobeeAgency agency = createAgency(agencyBean, generatedProfile);
				// Persisting the agency comes before createAgcyBusiness, which looks the profile
				// up by id.
				AppBeanFactory.getMobeeAgencyHome().persist(agency);

				createAgcyBusiness(agencyBean, generatedProfile);

				_log.info("Agency Created" + agency.getTrdCode());

				List<MobeeAgcyAccounts> accountsList = new ArrayList<MobeeAgcyAccounts>();

				// The account is built unpersisted and saved on the next line so the agent built
				// below can reference it as both its account and its commission account.
				MobeeAgcyAccounts agcyAccounts = createAgcyAccounts(agencyBean,
						agency);

				AppBeanFactory.getMobeeAgcyAccountsHome().persist(agcyAccounts);

				accountsList.add(agcyAccounts);

				// createAgencyRegion and createAgcyBranch persist their own records; the branch
				// hangs off the region and the agent hangs off the branch.
				MobeeAgencyRegion agcyRegion = createAgencyRegion(agencyBean,
						agency);

				MobeeAgencyBranch agcyBranch = createAgcyBranch(agcyRegion);

				// Besides building the agent, createAgent writes the generated agent id into the
				// bean, which mapProductsToDealer reads below.
				MobeeAgent mobeeAgent = createAgent(agencyBean, generatedProfile,
						agency, agcyAccounts, agcyBranch);

				AppBeanFactory.getMobeeAgentHome().persist(mobeeAgent);

				// notifyCustomer sets the hashed PIN on the agent and merges it, so it runs after
				// the agent is persisted; if it throws, the result becomes FAILED even though the
				// agency records already exist.
				notifyCustomer(mobeeAgent, agencyBean, agencyBean.getInstId());

				agencyBean.setStatusCode(StatusCodes.SUCCESS);
				agencyBean.setStatusDesc("Agent Creation Successful");

				// Only the agro dealer type gets product mappings; other types stop after
				// notification. This runs after SUCCESS is set, so an exception here still ends in
				// FAILED through the catch.
				if (Constants.AgencyType.AGRO_DEALER.getAgencyType().equals(
						agencyBean.getUserType())) {
					mapProductsToDealer(agencyBean);
				}
			} else {
				agencyBean.setStatusCode(StatusCodes.FAILED);
				agencyBean.setStatusDesc("INVALID REQUEST");

			}
		} catch (Exception e) {
			e.printStackTrace();
			agencyBean.setStatusCode(StatusCodes.FAILED);
			agencyBean.setStatusDesc("INVALID REQUEST");
		}

		return agencyBean;

	}

	/**
	 * Writes one mapping row per product id from 1 to 5 inclusive, five rows in all, each tied to
	 * the agent id read from the bean. The id is parsed with Long.valueOf, so it depends on
	 * createAgent having stored a numeric id in the bean; a non-numeric id throws
	 * NumberFormatException, which register catches.
	 */
	private void mapProductsToDealer(AgencyRegBean agencyBean) {
		for (int product = 1; product < 6; product++) {
			MobeeAgroProductMap instance = new MobeeAgroProductMap();
			instance.setAgent(Long.valueOf(agencyBean.getAgentId()));
			instance.setProduct(Long.valueOf(product));
			AppBeanFactory.getMobeeAgroProductMapHome().persist(instance);
		}
	}

	/**
	 * Builds an unblocked profile whose trading and business names both come from the account
	 * name, with the address, location and sol fields set to the not-applicable constant and the
	 * business status fixed as sole proprietor. Nothing is persisted here.
	 */
	private MobeeAgcyProfile createProfile(AgencyRegBean agencyBean) {
		MobeeAgcyProfile agencyProfile = new MobeeAgcyProfile();
		agencyProfile.setTradingName(agencyBean.getAcctName());
		agencyProfile.setBlocked(false);
		agencyProfile
				.setBsAddr1(Constants.Global.NOT_APPLICATION.getValue());
		agencyProfile.setBsName(agencyBean.getAcctName());
		agencyProfile.setBsStatus("soleProprietor");
		agencyProfile.setCity(Constants.Global.NOT_APPLICATION.getValue());
		agencyProfile.setCountry(Constants.Global.NOT_APPLICATION.getValue());
		agencyProfile.setCreatedBy(Constants.Global.APPLICATION_NAME
				.getValue());
		agencyProfile.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		agencyProfile.setDomcSolId(Constants.Global.NOT_APPLICATION
				.getValue());
		agencyProfile
				.setLrNumber(Constants.Global.NOT_APPLICATION.getValue());
		agencyProfile
				.setOperSolId(Constants.Global.NOT_APPLICATION.getValue());
		agencyProfile.setGpsCrdns(Constants.Global.NOT_APPLICATION
				.getValue());
		agencyProfile.setZipCode(Constants.Global.NOT_APPLICATION.getValue());
		agencyProfile.setProvince(Constants.Global.NOT_APPLICATION
				.getValue());
		agencyProfile
				.setPhAddr1(Constants.Global.NOT_APPLICATION.getValue());

		return agencyProfile;
	}

	/**
	 * Fills the business contact record from the bean: SMS notification, the institution's country
	 * code in both the zip and country fields, the default language id as a string, and the user
	 * type as designation. It links the profile by fetching it by id and persists the record
	 * itself; register ignores the returned value.
	 */
	private MobeeAgcyBusiness createAgcyBusiness(AgencyRegBean agencyBean,
			MobeeAgcyProfile agcyProfile) throws MobeeException {
		MobeeAgcyBusiness agencyBusiness = new MobeeAgcyBusiness();
		agencyBusiness.setNotifyType(Constants.SenderMode.SMS
				.getValue());
		agencyBusiness.setZipCode(MobeeMapUtils.getCountryCode(agencyBean
				.getInstId()));
		agencyBusiness
				.setPstlAddr(Constants.Global.NOT_APPLICATION.getValue());
		agencyBusiness.setPrefMobile(agencyBean.getMobileNumber());
		agencyBusiness
				.setPrefLang(String.valueOf(MobeeMapUtils
						.getMobeeDefaultLang(agencyBean.getInstId())
						.getId()));
		agencyBusiness.setNatId(agencyBean.getNatId());
		agencyBusiness.setDesgn(agencyBean.getUserType());
		agencyBusiness.setName(agencyBean.getAcctName());
		agencyBusiness.setCountryCode(MobeeMapUtils
				.getCountryCode(agencyBean.getInstId()));

		agencyBusiness.setMobeeAgcyProfile(AppBeanFactory
				.getMobeeAgcyProfileHome().findById(agcyProfile.getId()));

		AppBeanFactory.getMobeeAgcyBusinessHome().persist(agencyBusiness);

		return agencyBusiness;
	}

	/**
	 * Builds an activated agency with a freshly generated trade code and the institution's ISO
	 * company and country codes. It is returned unpersisted and register persists it; if
	 * getDefaultServicePack throws, nothing has been written yet.
	 */
	private MobeeAgency createAgency(AgencyRegBean agencyBean,
			MobeeAgcyProfile agcyProfile) throws MobeeException {
		MobeeAgency agency = new MobeeAgency();
		agency.setBasicNum(agencyBean.getBasicNum());
		agency.setFirstName(agencyBean.getAcctName());
		agency.setTrdCode(AppBeanFactory.getMobeeAgentGenericHome()
				.generateNextAgencyCode());
		agency.setStatus(Constants.Global.ACTIVATED.getValue());
		agency.setMobeeInstitution(MobeeMapUtils
				.getMobeeInstitution(agencyBean.getInstId()));
		agency.setMobeeServicePack(getDefaultServicePack(agencyBean));
		agency.setMobeeAgcyProfile(agcyProfile);
		agency.setNatId(agencyBean.getNatId());

		agency.setStatus(Constants.Global.ACTIVATED.getValue());
		agency.setRegSolId(Constants.Global.NOT_APPLICATION.getValue());

		agency.setType(agencyBean.getUserType());
		_log.info("ISO CompanyCode:"+MobeeMapUtils
				.getIsoCompanyCode(agencyBean.getInstId()));
		agency.setIsoCompanyCode(MobeeMapUtils
				.getIsoCompanyCode(agencyBean.getInstId()));
		agency.setIsoCountryCode(MobeeMapUtils
				.getISOCountryCode(agencyBean.getInstId()));

		agency.setActivatedOn(AppConfigDbUtils.getCurrentDate());

		return agency;
	}

	/**
	 * Picks the default service pack name by user type: the dealer name for an agro dealer, the
	 * dealer-trader name for an agro dealer trader, and the trader name for any other type,
	 * including null. The name is then resolved within the bean's institution.
	 */
	private MobeeServicePack getDefaultServicePack(AgencyRegBean agencyBean)
			throws MobeeException {
		String spackName = null;
		if (Constants.AgencyType.AGRO_DEALER.getAgencyType().equals(
				agencyBean.getUserType())) {
			spackName = MobeeVariableUtils
					.getDealerDefualtSpackName(agencyBean.getInstId());
		} else if (Constants.AgencyType.AGRO_DEALER_TRADER.getAgencyType()
				.equals(agencyBean.getUserType())) {
			spackName = MobeeVariableUtils
					.getDealerTraderDefualtSpackName(agencyBean.getInstId());
		} else {
			spackName = MobeeVariableUtils
					.getTraderDefualtSpackName(agencyBean.getInstId());
		}
		_log.info("Assigning API service pack for Agency:" + spackName);
		MobeeServicePack sPack = AppConfigDbUtils.getMobeeSPackBySpackName(
				agencyBean.getInstId(), spackName);
		// A missing pack stops registration with OTHER_ERROR while the agency is still being
		// built, before any record is persisted.
		if (sPack == null) {
			throw new MobeeException(CustRegRespCode.OTHER_ERROR.name(),
					"No ServicePack mapped to requested institution");
		}

		return sPack;
	}

	/**
	 * Builds an activated CANDT account tied to the bean's trade account number, currency and sol
	 * id; the caller persists it.
	 */
	private MobeeAgcyAccounts createAgcyAccounts(AgencyRegBean agencyBean,
			MobeeAgency mobeeAgency) {
		MobeeAgcyAccounts agcyAccounts = new MobeeAgcyAccounts();
		agcyAccounts
				.setAcctCorporate(Constants.AgencyAccountTypes.CANDT.name());
		agcyAccounts.setAcctFlg(Constants.Global.ACTIVATED.getValue());
		agcyAccounts.setAcctName(agencyBean.getAcctName());
		agcyAccounts.setAcctType(Constants.AgencyAccountTypes.CANDT.name());
		agcyAccounts.setCreatedBy(Constants.Global.APPLICATION_NAME
				.getValue());
		agcyAccounts.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		agcyAccounts.setForAcid(agencyBean.getTrdAcctNum());
		agcyAccounts.setCrncyCode(agencyBean.getCrncyCode());
		agcyAccounts.setShortName(Constants.Global.NOT_APPLICATION
				.getValue());
		agcyAccounts.setSolId(agencyBean.getSolId());
		agcyAccounts.setMobeeAgency(mobeeAgency);

		// Maps operation mode to sol Id.
		agcyAccounts.setOperMode(agencyBean.getSolId());
		return agcyAccounts;
	}

	/**
	 * Creates one placeholder region per agency, named with the not-applicable constant, and
	 * persists it at once so the branch can point to it.
	 */
	private MobeeAgencyRegion createAgencyRegion(AgencyRegBean agencyBean,
			MobeeAgency mobeeAgency) {
		MobeeAgencyRegion agencyRegion = new MobeeAgencyRegion();

		agencyRegion.setCreatedBy(Constants.Global.APPLICATION_NAME
				.getValue());
		agencyRegion.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		agencyRegion.setMobeeAgency(mobeeAgency);
		agencyRegion.setRegionName(Constants.Global.NOT_APPLICATION
				.getValue());

		AppBeanFactory.getMobeeAgencyRegionHome().persist(agencyRegion);

		return agencyRegion;

	}

	/**
	 * Creates a placeholder branch under the given region and persists it, giving the agent a
	 * branch to attach to.
	 */
	private MobeeAgencyBranch createAgcyBranch(MobeeAgencyRegion agcyRegion) {
		MobeeAgencyBranch agencyBranch = new MobeeAgencyBranch();
		agencyBranch.setBranchName(Constants.Global.NOT_APPLICATION
				.getValue());
		agencyBranch
				.setBranchCode(Constants.Global.NOT_APPLICATION.getValue());
		agencyBranch.setCreatedBy(Constants.Global.APPLICATION_NAME
				.getValue());
		agencyBranch.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		agencyBranch.setMobeeAgcyRegion(agcyRegion);

		AppBeanFactory.getMobeeAgencyBranchHome().persist(agencyBranch);

		return agencyBranch;
	}

	/**
	 * Builds an activated, unblocked agent that must change its PIN at first login, with daily
	 * limits stored as strings: 100000 for deposits and withdrawals and 200000 overall. The same
	 * account record serves as the agent's account and commission account. The generated agent id
	 * is copied into the bean before returning, which mapProductsToDealer relies on.
	 */
	private MobeeAgent createAgent(AgencyRegBean agencyBean,
			MobeeAgcyProfile agcyProfile, MobeeAgency mobeeAgency,
			MobeeAgcyAccounts mobeeAccts, MobeeAgencyBranch branch)
			throws MobeeException {

		MobeeAgent agent = new MobeeAgent();

		agent.setAgentId(AppBeanFactory.getMobeeAgentGenericHome()
				.generateAgroNextAgentCode());

		agent.setStatus(Constants.Global.ACTIVATED.getValue());
		agent.setBlocked(false);
		agent.setForceChangePin(true);
		agent.setFirstLogin(true);
		agent.setCreatedBy(Constants.Global.APPLICATION_NAME.getValue());
		agent.setCreatedOn(AppConfigDbUtils.getCurrentDate());
		agent.setPrefMobile(agencyBean.getMobileNumber());
		agent.setNotifyMode(Constants.SenderMode.SMS.getValue());
		agent.setDailyDepositLimit("100000");
		agent.setDailyTrLimit("200000");
		agent.setDailyWithdrawalLimit("100000");
		agent.setFirstName(agencyBean.getAcctName());
		agent.setMobeeAgency(mobeeAgency);
		agent.setNatId(agencyBean.getNatId());
		agent.setTelcoId(agent.getTelcoId());

		agent.setMobeeAgcyAccounts(mobeeAccts);
		agent.setMobeeAgcyCommAcct(mobeeAccts);

		agent.setFailedAtmt(0);
		agent.setMobeeLanguage(MobeeMapUtils.getMobeeDefaultLang(agencyBean
				.getInstId()));

		agent.setMobeeAgencyBranch(branch);
		agencyBean.setAgentId(agent.getAgentId());
		agent.setAgentLocation(Constants.Global.NOT_APPLICATION
				.getValue());

		agent.setCountryCode(MobeeMapUtils
				.getCountryCode(agencyBean.getInstId()));

		agent.setFailedAtmt(0);
		agent.setEmailId(Constants.DefaultValues.EMAIL.getValue());
		// The telco id is the default-values constant parsed with Long.valueOf.
		agent.setTelcoId(Long.valueOf(Constants.DefaultValues.TELCO
				.getValue()));

		_log.info("Agency Inst id:"+agencyBean.getInstId());
		agent.setMobeeAgencyBranch(branch);

		return agent;
	}

	/**
	 * Generates a 4-character PIN, stores its hash, keyed with the agent id, on the agent, and
	 * sends the plain value by SMS. The merge happens only after the SMS call returns, so a send
	 * failure skips it. Any exception is logged and rethrown as a MobeeException with OTHER_ERROR,
	 * which both registration methods turn into a FAILED status.
	 */
	private void notifyCustomer(MobeeAgent agent, AgencyRegBean agencybean,
			Long instId) throws MobeeException {
		try {
			_log.info("Notifying customer");
			// The plain PIN lives only in this local variable, long enough to hash it and place it
			// in the message.
			String plainPasswd = MobeeISOUtils.generate(4);
			agent.setPin(MobeeCoreUtils.getMobeeHash(agent.getAgentId(),
					plainPasswd));
			
			agent.setSecKeyStatus(false);
			// msg notification
			 smsNotificaton(agent.getPrefMobile(), agent.getFirstName(),
					agent.getAgentId(), plainPasswd, null, MobeeMapUtils
							.getMobeeDefaultLang(instId).getId(), instId);

			AppBeanFactory.getMobeeAgentHome().merge(agent);

			_log.info("success");
		} catch (Exception e) {
			_log.info(agencybean.getRequestId()
					+ " falied to notify the customer ,message:"
					+ e.getMessage());
			_log.info(agencybean.getMobileNumber()
					+ " message:" + e.getLocalizedMessage());
			e.printStackTrace();
			throw new MobeeException(CustRegRespCode.OTHER_ERROR.name(),
					"Unable to notify the customer");
		}

	}

	// Checks for a language specific template. If the template is
	// absent, the default message is used.
	private Long smsNotificaton(String mobileNumber, String firstName,
			String custId, String password, String secretKey, Long langId,
			Long instId) throws MobeeSecurityException, Exception {

		// smsMessage stays null unless a template is found and filled, which is what selects the
		// default text further down.
		String smsMessage = null;
		// Any exception while resolving or filling the template is logged and swallowed; like a
		// missing template code, it leaves smsMessage null so the default text is used.
		try {
			// The template code is looked up for customer registration under the institution's
			// dealer management VAS id and the given language.
			String tplCode = MobeeMapUtils
					.getAdminTemplateCode(
							StatusCodes.CUSTOMER_REGISTRATION
									.getCode(),
							MobeeMapUtils
									.getAdminVasIdByVasCode(
											instId,
											Constants.AdminVas.DEALER_MANAGEMENT
													.getName()), langId,
							instId);

			HashMap<String, String> params = new HashMap<String, String>();
			if (tplCode != null) {
				String templateMessage = MobeeMapUtils
						.getMobeeAdminTemplate(tplCode,
								Constants.Channels.SMS.getName());

				params.put(VasParamConstants.GlobalParams.AGENTNAME
						.getValue(), firstName);
				params.put(
						VasParamConstants.GlobalParams.AGENTID.getValue(),
						custId);
				params.put(VasParamConstants.GlobalParams.MPIN.getValue(),
						password);
				// notifyCustomer passes null for the secret key, which HashMap stores as a null
				// value under this key.
				params.put("secretKey", secretKey);
				smsMessage = TemplateUtils.createMessage(templateMessage,
						params);
				_log.info("msg created.");
			}
		} catch (MobeeException me) {
			_log.info("Unable to send SMS notification:-" + me.getMessage());
			me.printStackTrace();
		} catch (Exception e) {
			_log.info("Exception while getting template message,"
					+ e.getMessage());
			e.printStackTrace();
		}

		smsMessage = (smsMessage != null) ? smsMessage : getDefaultSMSMessage(
				firstName, custId, password, secretKey);
		_log.info("sending sms...");
		// The message is DES-encrypted by the security engine before the SMS handler receives it;
		// the handler's returned id is passed back, though notifyCustomer does not use it.
		return AppBeanFactory.getSmsHandler().sendMessage(mobileNumber,
				AppBeanFactory.getSecurityEngine().encrypt(smsMessage, AlgorithmTypes.DES),
				instId);
	}

	/**
	 * Builds the fallback text by splicing the plain PIN and agent id into fixed wording; for PIN
	 * 4821 and id AG0001 it contains "Your secret PIN is 4821,Dealer Code :AG0001.Activate NOW,".
	 */
	private String getDefaultSMSMessage(String firstName, String custId,
			String password, String secretKey) throws MobeeException {

		String message = "Welcome to Sample Mobile Banking. Your secret PIN is "
				+ password + ",Dealer Code :" + custId
				+ ".Activate NOW," + " dial *522*1#. "
				+ "Your NEW PIN must be 4 digits. Queries: call 0700000001, 0700000002.";
		return message;
	}

	/**
	 * Adds another agent to an existing agent's agency, reusing that agent's profile, accounts and
	 * branch instead of creating new ones. No product mapping is done here. Failures from
	 * building, persisting or notification end as FAILED with "SubTrader Creation Failed".
	 */
	public AgencyRegBean registerSubTrader(AgencyRegBean agencyBean,
			MobeeAgent agentInstance) {
		try {

			// Unlike register, the duplicate check here looks only at the mobile number within the
			// institution, not the trade account; only a null result lets registration continue.
			if (AppBeanFactory.getMobeeAgentGenericHome()
					.getMobeeAgentByMobileByInst(agencyBean.getMobileNumber(),agencyBean.getInstId()) != null) {
				agencyBean.setStatusCode(StatusCodes.FAILED);
				agencyBean.setStatusDesc("Mobile or Account Aleady Registered");

				return agencyBean;
			}

			MobeeAgent mobeeAgent = createAgent(agencyBean, agentInstance
					.getMobeeAgency().getMobeeAgcyProfile(), agentInstance
					.getMobeeAgency(), agentInstance.getMobeeAgcyAccounts(),
					agentInstance.getMobeeAgencyBranch());

			AppBeanFactory.getMobeeAgentHome().persist(mobeeAgent);

			// The new agent is persisted first so notifyCustomer can merge the hashed PIN onto it.
			notifyCustomer(mobeeAgent, agencyBean, agencyBean.getInstId());

			agencyBean.setAgentId(mobeeAgent.getAgentId());

			agencyBean.setStatusCode(StatusCodes.SUCCESS);
			agencyBean.setStatusDesc("SubTrader Created Successfully");

		} catch (Exception e) {
			e.printStackTrace();
			agencyBean.setStatusCode(StatusCodes.FAILED);
			agencyBean.setStatusDesc("SubTrader Creation Failed");
		}

		return agencyBean;

	}

}
