/*
 * Static checks that tell callers whether a request bean has the fields it needs, plus two
 * config-based checks for parameters and institutions. Each check reports a missing field by
 * returning false instead of throwing. Only isValidPopVasReq accepts a null bean; the other bean
 * checks call getters on their argument directly, so a null bean raises NullPointerException.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.app.transport.admin.BillerProfileBean;
import com.ixterel.mobee.app.transport.admin.CustomerProfileBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.config.AppConfigManager;

import java.util.Map;

public class ValidationUtils {

	public static boolean isValidServiceReq(GenericServiceBean serviceBean) {

		// Customer id must be non-null and also non-blank after trimming, so "  " fails. The other
		// beans only check their customer id for null.
		if (serviceBean.getChannelId() == null || serviceBean.getCustomerId() == null
				|| serviceBean.getCustomerId().trim().isEmpty()) {
			return false;
		} else {
			return true;
		}

	}

	public static boolean isValidOfflineServiceReq(OfflineServiceBean offlineServiceBean) {

		if (offlineServiceBean.getChannelId() == null || offlineServiceBean.getGatewayId() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidAppBeanReq(AppConfigBean appConfigBean) {
		if (appConfigBean.getChannelId() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidConfirmationReq(ServiceConfirmationInfoBean confirmationBean) {
		// The || chain short-circuits, so getCustId is only reached when the customer object is
		// non-null.
		if (confirmationBean.getServiceId() == null || confirmationBean.getChannelId() == null
				|| confirmationBean.getDoMobeeCustomer() == null
				|| confirmationBean.getDoMobeeCustomer().getCustId() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidParamValidateReq(ParamValidationBean paramValidationBean) {
		if (paramValidationBean.getServiceId() == null || paramValidationBean.getChannelId() == null
				|| paramValidationBean.getDoMobeeCustomer() == null
				|| paramValidationBean.getDoMobeeCustomer().getCustId() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidPopVasReq(PopulateVasBean populateVasBean) {
		if (populateVasBean != null) {
			// A null PopulateVasBean gives false, but the GenericServiceBean inside it is
			// dereferenced without a null check.
			GenericServiceBean serviceBean = populateVasBean.getGenericServiceBean();

			if (serviceBean.getServiceId() == null || serviceBean.getChannelId() == null
					|| serviceBean.getDoMobeeCustomer() == null
					|| serviceBean.getDoMobeeCustomer().getCustId() == null) {
				return false;
			} else {
				return true;
			}

		} else {
			return false;
		}
	}

	public static boolean isValidChangePasswordReq(ChangePasswordBean passwordBean) {
		if (passwordBean.getChannelId() == null || passwordBean.getCustomerId() == null
				|| passwordBean.getNewPassword() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidUserInfoReq(UserInfoBean userInfoBean) {
		if (userInfoBean.getChannelId() == null || userInfoBean.getCustomerId() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidCommonBeanReq(CommonBean commonBean) {
		if (commonBean.getChannelId() == null || commonBean.getMobileNumber() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidAuthenticationReq(LoginBean loginBean) {

		// All three fields are required; the inner parentheses do not change the result.
		if ((loginBean.getCustomerId() == null || loginBean.getCPin() == null) || loginBean.getChannelId() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidParamMap(Map<String, Object> paramMap, DoMobeeVasParam param) {
		System.out.println("******** checking for  ----------------    " + param.getParamId());
		// The key is the stringified param id, the same form STKUtils.getParamIdRequestMap
		// produces. A present key passes whatever its value, even null. An absent key passes only
		// when the param is optional.
		if (paramMap.containsKey(String.valueOf(param.getParamId()))) {
			return true;
		} else if (param.isOptionalParam()) {
			System.out.println("Recieved Optional Type Vas Param" + param.getParamName());
			return true;
		} else {
			return false;
		}
	}

	public static boolean isValidCustomerProfileReq(CustomerProfileBean custProfileBean) {
		// Reference number must be exactly 12 characters, so 11 or 13 fail. Account number must be
		// non-empty, but whitespace-only is accepted.
		if (custProfileBean.getAccountNo() == null || custProfileBean.getAccountNo().isEmpty()
				|| custProfileBean.getReferenceNo() == null || custProfileBean.getReferenceNo().length() != 12) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidBillerProfileReq(BillerProfileBean billerProfileBean) {
		// Applies the same account and 12-character reference rules as isValidCustomerProfileReq.
		if (billerProfileBean.getAccountNo() == null || billerProfileBean.getAccountNo().isEmpty()
				|| billerProfileBean.getReferenceNo() == null || billerProfileBean.getReferenceNo().length() != 12) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isValidInst(Long instId) {
		// Validity depends on the institution map AppConfigManager holds at call time, so an
		// institution missing from that map is reported invalid.
		if (AppConfigManager.getConfigInstitutionByIdMap().containsKey(instId)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isValidWsCommonBeanReq(WsCommonBean wsCommonBean) {
		// Same channel-and-mobile rule as isValidCommonBeanReq, applied to the web-service bean.
		if (wsCommonBean.getChannelId() == null || wsCommonBean.getMobileNumber() == null) {
			return false;
		} else {
			return true;
		}
	}

}
