/*
 * Handles a customer's self-service PIN reset. validateInput checks the account number, the last
 * four card digits and the ATM PIN through the FIMI transaction handler. On success it clears the
 * reset counter, gives eligible customers a new hashed PIN sent by SMS, and saves the profile, an
 * audit note and the customer. Any exception in that path counts as one failed attempt:
 * validateRetry raises the profile's reset counter and suspends the customer once the
 * institution's limit is reached. The bean's service status and templated message show which
 * outcome happened.
 */
package com.ixterel.mobee.handlers;

import com.ixterel.mobee.beans.CustCardData;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.common.utils.MessageUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeCustProfile;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.utils.MobeeDbUtils;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustPinResetHandler {

	private static Logger _log = LoggerFactory.getLogger(CustPinResetHandler.class);

	public CustPinResetBean validateInput(CustPinResetBean resetBean, MobeeCustomer customer) throws MobeeException {
		_log.info("Customer mobile Number" + resetBean.getCustomerId());
		CustCardData custCardData = new CustCardData();
		try {
			custCardData.setInstId(resetBean.getInstId());
			custCardData.setAccountNumber(customer.getAccountNo());
			custCardData.setCardLast4Digits(resetBean.getCardLast4digits());
			custCardData.setCarPin(resetBean.getAtmPin());
			custCardData.setMobileNumber(customer.getPrefMobile());
			// The returned card data replaces the local copy; any exception thrown here skips
			// straight to the catch block and counts as a failed attempt.
			custCardData = AppBeanFactory.getFimiTransactionHandler().ValidateAccountAndPinInFimi(custCardData);
			customer.getMobeeCustProfile().setResetRetry(0);
			// Only blocked, expired or activated customers are reactivated, re-PINned and marked
			// SUCCESS; other statuses still get their counter cleared, records saved and the
			// success message, but their service status is left as it was.
			if (customer.isBlocked() || customer.getStatus().equalsIgnoreCase(Constants.Global.EXPIRED.getValue())
					|| customer.getStatus().equalsIgnoreCase(Constants.Global.ACTIVATED.getValue())) {
				resetBean.setServiceStatus(CustPinResetBean.ServiceStatus.SUCCESS);
				customer.setStatus(Constants.Global.ACTIVATED.getValue());
				customer.setBlocked(false);
				customer.setRetryCount(0);
				customer.getMobeeCustProfile().setUnblockedBy("CUST-SELF");
				customer.getMobeeCustProfile().setResetRetry(0);
				customer.getMobeeCustProfile().setUnblockedOn(AppConfigDbUtils.getCurrentDate());
				customer.setForceChangePin(true);
				// The plain PIN exists only in this call: it is hashed with the customer id for
				// storage and passed to the SMS step.
				String plainPasswd = MobeeISOUtils.generate(4);
				customer.setPin(MobeeCoreUtils.getMobeeHash(customer.getCustId(), plainPasswd));
				Long smsId = smsNotificaton(customer, plainPasswd);
				_log.info("Sms submitted :" + smsId);
			}
			// The profile is merged first, then the audit note is appended through updateProfile,
			// and the customer is merged last.
			AppBeanFactory.getMobeeCustProfileHome().merge(customer.getMobeeCustProfile());
			auditCustOnUnBlock(customer.getMobeeCustProfile());
			AppBeanFactory.getMobeeCustomerHome().merge(customer);
			resetBean.setStatusDesc(MobeeCoreUtils.getTemplateMsgByTplCode(resetBean.getInstId(),
					Constants.TemplateCodes.PIN_RESET_SUCCESS.getTplCode()));
		} catch (Exception e) {
			e.printStackTrace();
			_log.info("Invalid Data : " + resetBean.getCustomerId());
			boolean blocked = validateRetry(customer, resetBean);
			if (blocked) {
				resetBean.setServiceStatus(CustPinResetBean.ServiceStatus.SUSPENDED);
				resetBean.setStatusDesc(MobeeCoreUtils.getTemplateMsgByTplCode(resetBean.getInstId(),
						Constants.TemplateCodes.PIN_RESET_SUSPENDED.getTplCode()));
			} else {
				resetBean.setServiceStatus(CustPinResetBean.ServiceStatus.VALIDATION_FAILED);
				resetBean.setStatusDesc(MobeeCoreUtils.getTemplateMsgByTplCode(resetBean.getInstId(),
						Constants.TemplateCodes.PIN_RESET_FAILED.getTplCode()));
			}
		}
		return resetBean;
	}

	private boolean validateRetry(MobeeCustomer custInstance, CustPinResetBean resetBean) {
		boolean isBlocked = false;
		try {
			// A null counter counts as zero failed attempts.
			int failedAttempts = (custInstance.getMobeeCustProfile().getResetRetry() == null) ? 0 : custInstance.getMobeeCustProfile()
					.getResetRetry();

			failedAttempts++;
			_log.info("Customer Self pin reset failure attempts..." + failedAttempts);
			// With a limit of 3, a stored count of 1 becomes 2 and is saved without blocking; a
			// stored count of 2 becomes 3, fails the test and suspends the customer.
			if (failedAttempts < MobeeVariableUtils.getCustPinResetRetry(resetBean.getInstId())) {
				isBlocked = false;
				custInstance.getMobeeCustProfile().setResetRetry(failedAttempts);
				AppBeanFactory.getMobeeCustProfileHome().merge(custInstance.getMobeeCustProfile());
			} else {
				isBlocked = true;
				MobeeCustProfile custProfile = custInstance.getMobeeCustProfile();
				custProfile.setBlockedOn(AppConfigDbUtils.getCurrentDate());
				custProfile.setBlockedBy(Constants.Global.APPLICATION_NAME.getValue());
				custInstance.setStatus(Constants.Global.SUSPENDED.getValue());
				custInstance.setBlocked(isBlocked);
				custProfile.setBlockedOn(AppConfigDbUtils.getCurrentDate());
				custProfile.setResetRetry(failedAttempts);
				AppBeanFactory.getMobeeCustProfileHome().merge(custProfile);
				auditCustOnBlock(custInstance.getMobeeCustProfile());
			}
			// Auth failures are updated on both branches, blocked or not.
			AppBeanFactory.getMobeeCustomerGenericHome().updateAuthFailures(custInstance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isBlocked;
	}

	private void auditCustOnBlock(MobeeCustProfile mobeeCustProfile) {
		String comments = MessageUtils.convertClobToString(mobeeCustProfile.getSysCommnts());
		StringBuilder builder = new StringBuilder();
		// The new note comes first and the old comments are appended after it, so the newest entry
		// leads.
		builder.append(" Customer Blocked Due To Invalid Pin Reset Attempts ").append("/n").append(AppConfigDbUtils.getCurrentDate());

		// Old comments are appended only when the profile already has a comments clob.
		builder = (mobeeCustProfile.getSysCommnts() != null) ? builder.append(comments) : builder;

		mobeeCustProfile.setSysCommnts(MobeeDbUtils.getClobFromString(builder.toString()));
		AppBeanFactory.getMobeeCustomerGenericHome().updateProfile(mobeeCustProfile);
	}

	private void auditCustOnUnBlock(MobeeCustProfile mobeeCustProfile) {
		String comments = MessageUtils.convertClobToString(mobeeCustProfile.getSysCommnts());
		StringBuilder builder = new StringBuilder();
		builder.append(" Customer SelfUnblock By SecurityQuestion Answers").append("/n").append(AppConfigDbUtils.getCurrentDate());

		builder = (mobeeCustProfile.getSysCommnts() != null) ? builder.append(comments) : builder;

		mobeeCustProfile.setSysCommnts(MobeeDbUtils.getClobFromString(builder.toString()));
		AppBeanFactory.getMobeeCustomerGenericHome().updateProfile(mobeeCustProfile);
	}

	/**
	 * Finds the SMS template for the CUST_PIN_RESET code under the institution's
	 * customer-management admin VAS and the customer's language, then fills in the first name,
	 * customer id and new PIN. Template errors are logged and swallowed, and the built-in English
	 * text is used instead. The final text is DES-encrypted by the security engine and handed to
	 * the SMS handler with the preferred mobile and institution id. The handler's returned id is
	 * passed back.
	 */
	private Long smsNotificaton(MobeeCustomer customer, String password) throws MobeeSecurityException, Exception {
		String smsMessage = null;
		try {
			String tplCode = MobeeMapUtils.getAdminTemplateCode(StatusCodes.CUST_PIN_RESET.getCode(),
					MobeeMapUtils.getAdminVasIdByVasCode(customer.getMobeeInstitution().getId(), Constants.AdminVas.CUSTOMER_MANAGEMENT.getName()),
					customer.getMobeeLanguage().getId(), customer.getMobeeInstitution().getId());
			HashMap<String, String> params = new HashMap<String, String>();
			if (tplCode != null) {
				String templateMessage = MobeeMapUtils.getMobeeAdminTemplate(tplCode, Constants.Channels.SMS.getName());
				params.put(TemplateParams.CUST_NAME.getValue(), customer.getFirstName());
				params.put(VasParamConstants.GlobalParams.CUSTOMERID.getValue(), customer.getCustId());
				params.put(VasParamConstants.GlobalParams.MPIN.getValue(), password);
				smsMessage = TemplateUtils.createMessage(templateMessage, params);
			}
		} catch (MobeeException me) {
			_log.info("Unable to send SMS notification:-" + me.getMessage());
			me.printStackTrace();
		} catch (Exception e) {
			_log.info("Exception while getting template message," + e.getMessage());
			e.printStackTrace();
		}
		// This fallback covers a missing template code and any lookup failure above.
		smsMessage = (smsMessage != null) ? smsMessage : "Dear " + customer.getFirstName()
				+ ", your PIN has been reset. Your new PIN is " + password + ".";
		// sending password to customer
		_log.info("sending sms...");
		return AppBeanFactory.getSmsHandler().sendMessage(customer.getPrefMobile(),
				AppBeanFactory.getSecurityEngine().encrypt(smsMessage, AlgorithmTypes.DES), customer.getMobeeInstitution().getId());
	}

}
