/*
 * Declares the SMS side's requests to the core system: authenticating the sender of a pulled
 * message, loading the application configuration for a channel, fetching the confirmation details
 * of a service, and submitting the service request itself. Each call starts from a PullMessageBean
 * and, where given, a parameter map.
 */
package com.ixterel.mobee.sms.api;

import com.ixterel.mobee.channel.util.ServiceHandler;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.sms.api.bean.PullMessageBean;
import com.ixterel.mobee.sms.api.utils.SmsApiConstants;

import java.util.Map;

public interface Sms2CoreServiceHandler extends ServiceHandler {

    LoginBean authenticate(PullMessageBean bean);

    public void loadApplicationMap(SmsApiConstants.Channel channel);

    ServiceConfirmationInfoBean confirmationFromCore(PullMessageBean bean, Map<String, Object> paramMap);

    GenericServiceBean processServiceRequest(PullMessageBean from, Map<String, Object> params);
}
