/*
 * Static helpers for the core, with no shared state beyond the logger. PIN and access-code checks
 * compare a stored hash with one the security engine computes from the customer id and the input.
 * Message helpers fetch text through the per-institution response message object from
 * MobeeMapUtils. The cash-reference expiry check compares elapsed minutes with a configured limit,
 * and the commission helper parses a pipe-separated rule into a map. The three checkMassPinReset
 * overloads decide whether a mass-PIN-reset customer is still inside the restriction window, and
 * if so they mark the supplied bean as failed.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.security.MobeeSecurityException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This provides utility methods for proper functioning of mobee core.
 *
 */
public class MobeeCoreUtils {

	private static final Logger _log = LoggerFactory.getLogger(MobeeCoreUtils.class);

	/**
	 * Hashes the customer id with the entered PIN and compares the result with the stored hash. A
	 * security exception counts as a mismatch, and dbHash must not be null because equals is
	 * called on it.
	 */
	public static boolean isValidPin(String inputPin, String dbHash,
			String customerId) {
		try {
			return dbHash.equals(getMobeeHash(customerId, inputPin));
		} catch (MobeeSecurityException se) {
			return false;
		}
	}

	/**
	 * Uses the same hashing path as isValidPin, so an access code and a PIN are verified
	 * identically.
	 */
	public static boolean isValidAccessCode(String accessCode, String dbHash,
			String customerId) {
		try {
			return dbHash.equals(getMobeeHash(customerId, accessCode));
		} catch (MobeeSecurityException se) {
			return false;
		}
	}

	/**
	 * Argument order matters: the customer id goes first and the secret second, and both
	 * validators call it that way.
	 */
	public static String getMobeeHash(String customerId, String pin)
			throws MobeeSecurityException {
		return AppBeanFactory.getSecurityEngine().generateMobeeHash(customerId,
				pin);
	}

	public static String getTemplateMsgByTplCode(Long instId, String templateCode)
			throws MobeeException {
		return MobeeMapUtils.getResponseMessage(instId).getTptMsgByTptCode(instId, templateCode);
	}

	/**
	 * The user name is passed last to getUssdResponseMsg, after the template code, which differs
	 * from this method's own parameter order.
	 */
	public static String getUssdValidCustomerMsg(Long instId, Long langId, String userName, String templateCode)
			throws MobeeException {
		return MobeeMapUtils.getResponseMessage(instId).getUssdResponseMsg(instId,
				langId, templateCode, userName);
	}

	public static String getTransactionFailMsg(StatusCodes statusCode,
			String custTransactionRef) {
		// With no reference only the status description is returned; otherwise a reference
		// sentence is appended, e.g. "desc. Your transaction reference number is R1".
		if (custTransactionRef == null)
			return MobeeMapUtils.getStatusDesc(statusCode.getCode());
		else
			return MobeeMapUtils.getStatusDesc(statusCode.getCode())
					+ ". Your transaction reference number is "
					+ custTransactionRef;
	}

	public static String getTransactionFailMsg(StatusCodes statusCode,
			ApplicationBean appBean) {
		// The whole bean is handed to the response message creator alongside the code, so the text
		// can draw on request details.
		return appBean.getResponseMsgCreator().getTransactionFailMsg(
				statusCode.getCode(), appBean);
	}

	public static String maskCardNumber(String cardNumber) {
		return MobeeStringUtils.mask(cardNumber, 12, 'x');
	}

	/**
	 * Returns true (expired) when the elapsed minutes exceed the configured expiry, and also on
	 * any exception, so a missing date or config value makes the reference count as expired.
	 */
	public static boolean isCashReferenceExpired(MobeeCash mobeeCash,
			Long serviceId, Long instId) {
		try {
			_log.info("mobeeCash id - RequestedOn::"
					+ mobeeCash.getId()
					+ " - "
					+ mobeeCash.getRequestedOn());
			// calculate difference from now and log date inMillis
			Long milliSeconds = DateUtils
					.getMilliSeconds(mobeeCash.getRequestedOn());
			_log.info("milliSeconds:::" + milliSeconds);
			// Integer division truncates to whole minutes: 179,999 ms gives 2, so with an expiry
			// of 2 the reference stays valid until 180,000 ms.
			Long minutes = milliSeconds / (60 * 1000);

			Long expiryTime = MobeeVariableUtils.getCashReferenceExpiry(
					serviceId, instId);
			_log.info("expirytime:::" + expiryTime);
			// if var value is within the given time return false(valid cash
			// reference)
			if (minutes.compareTo(expiryTime) <= 0)
				return false;
			else {
				_log.info("returning true for cashwithdrawal code:::");
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
	}

	public static void main(String[] args) {

	}

	/**
	 * Rule formats are "FREE", "FIXED-FIXED|tot_comm=a|agent_comm=b",
	 * "FIXED-PCNT|tot_pcnt=p|agent_pcnt=q" and "SLAB|start-end=tot,agent|...". The map holds
	 * TOT_COMM and AGENT_COMM as strings, and it is empty for a null or empty rule, an unknown
	 * type or an amount that matches no slab.
	 */
	public static Map<String, String> calcCommissionFromVariable(
			String v_commission, String amount) {
		Map<String, String> results = new HashMap<String, String>();
		String tot_comm = "";
		String agent_comm = "";
		if (v_commission != null && !v_commission.isEmpty()) {
			if (v_commission.equalsIgnoreCase("FREE")) {
				results.put("TOT_COMM", "0");
				results.put("AGENT_COMM", "0");
			} else {
				// The pipe is escaped because split takes a regular expression.
				String tokens[] = v_commission.split("\\|");

				if (tokens.length > 0
						&& tokens[0].equalsIgnoreCase("FIXED-FIXED")) {
					// A key other than the expected one leaves that value as an empty string. A
					// rule with fewer than three tokens makes tokens[1] or tokens[2] throw
					// ArrayIndexOutOfBoundsException, which is not caught here.
					String totString[] = tokens[1].toString().trim()
							.split("=");
					if (totString != null
							&& totString[0].equalsIgnoreCase("tot_comm"))
						tot_comm = totString[1];

					String agentString[] = tokens[2].toString().trim().split(
							"=");
					if (agentString != null
							&& agentString[0].equalsIgnoreCase("agent_comm"))
						agent_comm = agentString[1];

					results.put("TOT_COMM", tot_comm);
					results.put("AGENT_COMM", agent_comm);
				}
				// Calculate By Percentage
				else if (tokens.length > 0
						&& tokens[0].equalsIgnoreCase("FIXED-PCNT")) {
					String totString[] = tokens[1].toString().trim()
							.split("=");
					String tot_pcnt = "";
					String agent_pcnt = "";
					if (totString != null
							&& totString[0].equalsIgnoreCase("tot_pcnt")) {
						tot_pcnt = totString[1];
						// For example, amount 200 with tot_pcnt=5 gives 200 * 0.05 = 10.0, stored
						// as "10.0".
						tot_comm = String.valueOf(new Double(amount)
								* (new Double(tot_pcnt) / 100));
					}

					String agentString[] = tokens[2].toString().trim().split(
							"=");
					if (agentString != null
							&& agentString[0].equalsIgnoreCase("agent_pcnt")) {
						agent_pcnt = agentString[1];
						agent_comm = String.valueOf(new Double(amount)
								* (new Double(agent_pcnt) / 100));
					}
					results.put("TOT_COMM", tot_comm);
					results.put("AGENT_COMM", agent_comm);
				}

				// Calculate By Slab
				else if (tokens.length > 0
						&& tokens[0].equalsIgnoreCase("SLAB")) {
					// Drops the leading "SLAB" token so that every remaining entry is a range.
					String slabs[] = new String[tokens.length - 1];
					System.arraycopy(tokens, 1, slabs, 0, tokens.length - 1);
					Double startAmount = new Double(0.0);
					Double endAmount = new Double(0.0);
					Double dAmount = Double.valueOf(amount);
					for (int i = 0; i < slabs.length; i++) {
						String[] part = slabs[i].split("=");
						String slabPart = part[0];
						String commPart = part[1];
						// Each slab reads like "0-500=10,4", and both bounds are inclusive. An
						// amount of 300 returns TOT_COMM "10" and AGENT_COMM "4". These slab
						// values are fixed amounts, not percentages, and the first matching slab
						// wins when ranges share a boundary.
						String[] slabSplit = slabPart.split("-");
						startAmount = Double.valueOf(slabSplit[0]);
						endAmount = Double.valueOf(slabSplit[1]);
						String[] commSplit = commPart.split(",");
						tot_comm = commSplit[0];
						agent_comm = commSplit[1];
						if (startAmount <= dAmount && dAmount <= endAmount) {
							results.put("TOT_COMM", tot_comm);
							results.put("AGENT_COMM", agent_comm);
							return results;
						}
					}
				} else
					System.out.println("INVALID Variable Value..");
			}
		}
		return results;
	}

	public static String getChannelTemplateMessage(Long channelId, String tplCode) {
		// Both arguments are ignored; the same fixed text is returned for any channel and code.
		return "Welcome, Please visit your nearest branch to get registered with this service. ";
	}
	
	/**
	 * Applies only to customers flagged for mass reset who are not already forced to change their
	 * PIN. While the current date is not after the restriction end, the method fills userInfoBean
	 * if present, or else loginBean, and throws. Past the window it returns true, and for other
	 * customers it returns false. If both beans are null, nothing is thrown and true is returned
	 * even inside the window.
	 */
	public static boolean checkMassPinReset(MobeeCustomer custInstance, UserInfoBean userInfoBean, LoginBean loginBean, Long instId, Date massPinResetOn) throws MobeeException, AuthenticationFailedException{
		if(custInstance.isMassPinReset() && !custInstance.isForceChangePin()){
			_log.info("Mass Pin Reset Customer :"+custInstance.getPrefMobile());
			// The restriction end is massPinResetOn moved by the institution's configured
			// restricted value; because after is strict, the exact end instant is still
			// restricted.
			Date restrictedTime = DateUtils.addDays(massPinResetOn, MobeeVariableUtils.getMassPinLoginRestrictedValue(instId));
			if(!AppConfigDbUtils.getCurrentDate().after(restrictedTime)){
				_log.info("Still in Chill period");
				if(userInfoBean != null){
					userInfoBean
					.setStatusCode(AbstractIOBean.StatusCode.FAILED);
					userInfoBean.setUserName(custInstance.getFirstName());
					// userInfoBean is non-null here, so the ternary always yields the first name
					// just set on it.
					userInfoBean.setStatusDesc(MobeeCoreUtils
							.getUssdValidCustomerMsg(instId, custInstance.getMobeeLanguage().getId(),
									userInfoBean != null ? userInfoBean.getUserName():"Customer" , Constants.TemplateCodes.SUSPENDED_FOR_TIME.getTplCode()));
					throw new AuthenticationFailedException(userInfoBean, StatusCodes.UNSUCCESSFUL);
				} else if(loginBean != null){
					loginBean
					.setStatusCode(AbstractIOBean.StatusCode.FAILED);
					loginBean
							.setFailureCode(LoginBean.FailureCode.BLACK_LISTED);
					// userInfoBean is null in this branch, so the name passed is always
					// "Customer".
					loginBean
							.setFailureMessage(MobeeCoreUtils
									.getUssdValidCustomerMsg(instId, custInstance.getMobeeLanguage().getId(),
											userInfoBean != null ? userInfoBean.getUserName() : "Customer" ,Constants.TemplateCodes.SUSPENDED_FOR_TIME.getTplCode()));
					throw new AuthenticationFailedException(loginBean, StatusCodes.UNSUCCESSFUL);
					
				}
			}
			_log.info("Mass Pin Reset Customer Completed Restricted time:"+custInstance.getPrefMobile());
			return true;
		}
		return false;
	}
	
	/**
	 * Unlike the other overloads, this one never throws. Inside the window it marks the bean
	 * SUSPENDED but still returns true, so callers must read the bean status to tell restriction
	 * from completion. The name sent is the first name joined directly to "Customer".
	 */
	public static boolean checkMassPinReset(MobeeCustomer custInstance, ChangePasswordBean changePinBean, Long instId, Date massPinResetOn) throws MobeeException, AuthenticationFailedException{
		if(custInstance.isMassPinReset() && !custInstance.isForceChangePin()){
			_log.info("Mass Pin Reset Customer :"+custInstance.getPrefMobile());
			Date restrictedTime = DateUtils.addDays(massPinResetOn, MobeeVariableUtils.getMassPinLoginRestrictedValue(instId));
			if(!AppConfigDbUtils.getCurrentDate().after(restrictedTime)){
				changePinBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
				changePinBean.setFailureCode(ChangePasswordBean.FailureCode.SUSPENDED);
				changePinBean.setStatusDesc(MobeeCoreUtils.getUssdValidCustomerMsg(instId,
								custInstance.getMobeeLanguage().getId(), custInstance.getFirstName()+"Customer",
								Constants.TemplateCodes.MASS_PIN_CUST_CHANGE_SUCCESS.getTplCode()));		
			}
			
			return true;
		}
		return false;
	}

	/**
	 * Same window check for the web-service bean. Inside the window it stores the SUSPENDED name
	 * as status and throws; after the window it returns true.
	 */
	public static boolean checkMassPinReset(MobeeCustomer custInstance, WsCommonBean wsBean, Long instId, Date massPinResetOn) throws MobeeException, AuthenticationFailedException {
		if(custInstance.isMassPinReset() && !custInstance.isForceChangePin()) {
			_log.info("Mass Pin Reset Customer :" + custInstance.getPrefMobile());
			Date restrictedTime = DateUtils.addDays(massPinResetOn, MobeeVariableUtils.getMassPinLoginRestrictedValue(instId));
			if(!AppConfigDbUtils.getCurrentDate().after(restrictedTime)) {
				wsBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
				wsBean.setStatus(ChangePasswordBean.FailureCode.SUSPENDED.name());
				wsBean.setStatusDesc(MobeeCoreUtils.getUssdValidCustomerMsg(instId,
						custInstance.getMobeeLanguage().getId(), custInstance.getFirstName()+"Customer",
						Constants.TemplateCodes.MASS_PIN_CUST_CHANGE_SUCCESS.getTplCode()));
				throw new AuthenticationFailedException(wsBean, StatusCodes.UNSUCCESSFUL);
			}

			return true;
		}
		return false;
	}
}
