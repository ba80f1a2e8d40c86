/*
 * Turns a pulled SMS message into core request beans and sends them through the shared connector
 * from Sms2CoreConnectorFactory. Each request bean comes from createBean, which stamps the time it
 * was made. The channel credentials and ids copied in come from the message or, for the
 * application config, from the static fields of SystemConfigurationLoader. Those fields must
 * already be loaded, and the factory already given its host and port. The config reply is stored
 * in DataManager for later use.
 */
package com.ixterel.mobee.sms.api;

import com.ixterel.mobee.channel.util.DataManager;
import com.ixterel.mobee.channel.util.ServiceHandlerImpl;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.sms.api.bean.PullMessageBean;
import com.ixterel.mobee.sms.api.utils.SmsApiConstants;

import java.util.Calendar;
import java.util.Map;

public class Sms2CoreServiceHandlerImpl extends ServiceHandlerImpl implements Sms2CoreServiceHandler {

    /**
     * Copies the channel credentials, reference id, MSISDN as customer id, PIN and institution
     * code from the message into a LoginBean, and returns the core's reply.
     */
    public LoginBean authenticate(PullMessageBean bean) {
        LoginBean loginBean = (LoginBean) createBean(LoginBean.class);
        loginBean.setClientUserName(bean.getChannelUserName());
        loginBean.setClientPassword(bean.getChannelPassword());
        loginBean.setChannelId(bean.getChannelId());
        loginBean.setReferenceId(bean.getChannelRefId());
        loginBean.setCustomerId(bean.getMsisdn());
        loginBean.setCPin(bean.getcPin());
        // The message's institution id must be set, because toString is called on it directly and
        // a null value throws NullPointerException.
        loginBean.setInstCode(bean.getInstId().toString());
        return Sms2CoreConnectorFactory.getInstance().authenticate(loginBean);
    }

    /**
     * Sends the message's channel credentials, its customer object, the service id and the
     * caller's parameters, and returns the core's confirmation details for that service.
     */
    public ServiceConfirmationInfoBean confirmationFromCore(PullMessageBean bean, Map<String, Object> paramMap) {
        ServiceConfirmationInfoBean confirmationBean = (ServiceConfirmationInfoBean) createBean(ServiceConfirmationInfoBean.class);
        confirmationBean.setClientUserName(bean.getChannelUserName());
        confirmationBean.setClientPassword(bean.getChannelPassword());
        confirmationBean.setChannelId(bean.getChannelId());
        confirmationBean.setReferenceId(bean.getChannelRefId());
        confirmationBean.setDoMobeeCustomer(bean.getDoMobeeCustomer());
        confirmationBean.setParamMap(paramMap);
        confirmationBean.setServiceId(bean.getServiceId());
        return Sms2CoreConnectorFactory.getInstance().getServiceConfirmationInfo(confirmationBean);
    }

    /**
     * The message must already carry its customer object: the customer and institution ids are
     * read from it, and a missing customer throws NullPointerException at the first print.
     */
    public GenericServiceBean processServiceRequest(PullMessageBean bean, Map<String, Object> paramMap) {
        System.out.println("CUSTID : " + bean.getDoMobeeCustomer().getCustId());
        System.err.println("SERVICEID : " + bean.getServiceId());
        GenericServiceBean serviceBean = (GenericServiceBean) createBean(GenericServiceBean.class);
        serviceBean.setClientUserName(bean.getChannelUserName());
        serviceBean.setClientPassword(bean.getChannelPassword());
        serviceBean.setChannelId(bean.getChannelId());
        serviceBean.setServiceId(bean.getServiceId());
        serviceBean.setCustId(bean.getDoMobeeCustomer().getCustId());
        serviceBean.setInstId(bean.getDoMobeeCustomer().getInstId());
        serviceBean.setReferenceId(bean.getChannelRefId());
        serviceBean.setDoMobeeCustomer(bean.getDoMobeeCustomer());
        // The parameter map is passed on as given, so the caller's map is what the core request
        // carries.
        serviceBean.setParamMap(paramMap);
        return Sms2CoreConnectorFactory.getInstance().processRequest(serviceBean);
    }

    /**
     * Fills an AppConfigBean with the credentials and channel id of the chosen channel, sends it
     * to the core, and stores the reply globally. SystemConfigurationLoader.init must have run
     * first, or the values copied in are null.
     */
    public void loadApplicationMap(SmsApiConstants.Channel channel) {
        AppConfigBean appConfigBean = (AppConfigBean) createBean(AppConfigBean.class);
        switch (channel) {
            case SMS:
                appConfigBean.setClientPassword(SystemConfigurationLoader.getSmsPassword());
                appConfigBean.setClientUserName(SystemConfigurationLoader.getSmsUserName());
                appConfigBean.setChannelId(SystemConfigurationLoader.getSms_channelId());
                break;
            case STK:
                appConfigBean.setClientPassword(SystemConfigurationLoader.getStkPassword());
                appConfigBean.setClientUserName(SystemConfigurationLoader.getStkUserName());
                appConfigBean.setChannelId(SystemConfigurationLoader.getStk_channelId());
                break;
            // Every channel other than SMS and STK is rejected before any call reaches the core.
            default:
                throw new IllegalArgumentException("Invalid Channel");
        }
        appConfigBean.setMenuDriven(false);
        appConfigBean.setStartUp(false);
        System.out.println("****Loading Application Config Bean****************");
        // The core's reply replaces the request bean, so the bean logged and stored below is the
        // one the core returned.
        appConfigBean = Sms2CoreConnectorFactory.getInstance().getAppConfig(appConfigBean);
        System.out.println("******" + appConfigBean.getStatusDesc());
        DataManager.setAppConfigBean(appConfigBean);
    }

    /**
     * Builds the bean through its public no-argument constructor and sets its requested time to
     * now. Any failure, such as a class that cannot be instantiated or is not an AbstractIOBean,
     * is rethrown wrapped in a RuntimeException.
     */
    private AbstractIOBean createBean(Class<?> beanClass) {
        try {
            AbstractIOBean bean = (AbstractIOBean) beanClass.newInstance();
            bean.setRequestedTime(Calendar.getInstance().getTime());
            return bean;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
