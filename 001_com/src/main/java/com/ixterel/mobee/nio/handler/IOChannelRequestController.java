/*
 * Dispatches one incoming channel request object to the back-end component for its type and
 * returns the object to send back. handleRequest tests the request against a fixed chain of bean
 * types, and the first match wins. The matched bean goes to the authenticator, channel request
 * processor, web-service or STK controller obtained from AppBeanFactory, or to
 * SMSDataSourceManager. Most branches then stamp a response time and pass the result through the
 * response message formatter. Expected exceptions from those components become a FAILED status and
 * description on the bean, and anything else falls to one outer catch.
 */
package com.ixterel.mobee.nio.handler;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.AcceptTermsBean;
import com.ixterel.mobee.channel.util.beans.AccessBean;
import com.ixterel.mobee.channel.util.beans.AllowRegisterCustBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.ChangePasswordBean;
import com.ixterel.mobee.channel.util.beans.CommonBean;
import com.ixterel.mobee.channel.util.beans.CustPinResetBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.LoginBean;
import com.ixterel.mobee.channel.util.beans.LogoutBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.channel.util.beans.UserInfoBean;
import com.ixterel.mobee.channel.util.beans.WsCommonBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.AppConfigLoaderException;
import com.ixterel.mobee.exception.AuthenticationFailedException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.handlers.SMSDataSourceManager;
import com.ixterel.mobee.sms.api.bean.EntityDataBean;
import com.ixterel.mobee.utils.MobeeMapUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no fields besides the static logger, so calls do not share request state through this
 * class.
 */
public class IOChannelRequestController {

    private static Logger _log = LoggerFactory.getLogger(IOChannelRequestController.class);

    /**
     * Returns the processed bean for a recognised request type. Any other type, including null
     * (instanceof is false for null), gets the literal string "Bye Bye". If an exception escapes a
     * branch before that branch assigns its result, the original object comes back. channelHost is
     * read only by the GenericServiceBean branch.
     */
    public Object handleRequest(Object object, String channelHost) {

        // Seeding the result with the request gives the outer catch a bean to mark FAILED when a
        // branch throws before its final assignment. A branch that never reassigns it returns the
        // request instance itself.
        Object responseObject = object;

        try {

            // The chain is evaluated top to bottom, so if one bean class here extends another
            // tested here, only the earlier branch ever handles it.
            if (object instanceof UserInfoBean) {

                UserInfoBean userInfoBean = (UserInfoBean) object;

                try {
                    _log.info(userInfoBean.getReferenceId() + " ******** UserInfoBean IN ****");

                    // From here on, the bean returned by the authenticator, not the incoming one,
                    // carries the result.
                    userInfoBean = AppBeanFactory.getAuthenticator().getUserInfo((UserInfoBean) object);

                    userInfoBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                } catch (AuthenticationFailedException auth) {

                    auth.printStackTrace();

                    // The exception carries the request bean, which becomes the reply. A
                    // description already on it is kept, and only a missing one is filled from the
                    // status code map.
                    userInfoBean = (UserInfoBean) auth.getReqObject();
                    userInfoBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);

                    userInfoBean.setStatusDesc(userInfoBean.getStatusDesc() != null ? userInfoBean.getStatusDesc()
                            : MobeeMapUtils.getStatusDesc(auth.getStatusCode()));

                    userInfoBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                }
                // Formatting runs after both the success and the failure path, so the caller gets
                // a formatted bean either way.
                userInfoBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(userInfoBean);

                _log.info(userInfoBean.getReferenceId() + " ******** UserInfoBean OUT ****");

                responseObject = userInfoBean;
            } else if (object instanceof LoginBean) {

                LoginBean loginBean = (LoginBean) object;

                try {

                    _log.info(loginBean.getReferenceId() + " ******** LoginBean IN ****");

                    // On success the authenticator's returned bean replaces the request.
                    loginBean = AppBeanFactory.getAuthenticator().login(loginBean);

                    loginBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                } catch (AuthenticationFailedException auth) {

                    auth.printStackTrace();
                    // Unlike the UserInfoBean path, any description already on the bean is
                    // overwritten with the one mapped from the exception's status code.
                    loginBean = (LoginBean) auth.getReqObject();

                    loginBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    loginBean.setStatusDesc(MobeeMapUtils.getStatusDesc(auth.getStatusCode()));
                    loginBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                } catch (Exception e) {

                    // Any other failure from login lands here. Because the assignment from login
                    // did not complete, loginBean is still the incoming request, and it gets a
                    // fixed description rather than a mapped one.
                    e.printStackTrace();

                    _log.info("Authentication Failed for  :: " + loginBean.getCustomerId());

                    loginBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    loginBean.setStatusDesc("Authentication Failed");
                    loginBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                }
                loginBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(loginBean);
                _log.info(loginBean.getReferenceId() + " ******** LoginBean OUT ****" + loginBean.getReferenceId());
                responseObject = loginBean;
            }
            else if (object instanceof GenericServiceBean) {

                GenericServiceBean serviceBean = (GenericServiceBean) object;

                _log.info(serviceBean.getReferenceId() + " ******** GenericServiceBean IN ****");

                // Wraps the request together with channelHost for the processor.
                ApplicationBean appBean = new ApplicationBean(serviceBean, channelHost);

                // There is no local catch here. An exception from the processor or formatter goes
                // to the outer catch, which marks the original request FAILED because
                // responseObject has not been reassigned yet.
                serviceBean = AppBeanFactory.getChannelRequestProcessor().processServiceRequest(appBean);

                serviceBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(serviceBean);

                _log.info(serviceBean.getReferenceId() + " ******** GenericServiceBean OUT ****");
                responseObject = serviceBean;
            }
            else if (object instanceof ServiceConfirmationInfoBean) {

                ServiceConfirmationInfoBean confirmBean = (ServiceConfirmationInfoBean) object;

                try {

                    _log.info(confirmBean.getReferenceId() + " ******** ServiceConfirmationInfoBean IN ****");
                    confirmBean = AppBeanFactory.getChannelRequestProcessor()
                            .processServiceConfirmationRequest(confirmBean);
                    confirmBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                    // SUCCESS and the standard description are set after processing, so they
                    // override whatever status the processor left on the bean.
                    confirmBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                    confirmBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

                } catch (VasConfirmationException vce) {

                    _log.info("VasConfirmation ConfirmationException " + vce.getStatusCode().name(), vce.getMessage());
                    confirmBean = (ServiceConfirmationInfoBean) vce.getReqObject();

                    confirmBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    // Prefers the exception's own message as the description and maps the status
                    // code only when that message is null. The reply is the bean carried by the
                    // exception, not the local variable.
                    confirmBean.setStatusDesc(vce.getMessage() != null ? vce.getMessage()
                            : MobeeMapUtils.getStatusDesc(vce.getStatusCode()));
                    confirmBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                }
                confirmBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(confirmBean);
                _log.info(confirmBean.getReferenceId() + " ******** ServiceConfirmationInfoBean OUT ****");
                responseObject = confirmBean;
            }
            else if (object instanceof PopulateVasBean) {

                PopulateVasBean populateVasBean = (PopulateVasBean) object;

                try {

                    _log.info(populateVasBean.getReferenceId() + " ******** PopulateVasBean IN ****");
                    // The processor builds a separate GenericServiceBean, which is attached to the
                    // request. Both the outer and the nested bean then receive SUCCESS, so their
                    // statuses agree.
                    GenericServiceBean genericServiceBean = AppBeanFactory.getChannelRequestProcessor()
                            .processPopulateVasBean(
                                    populateVasBean);
                    populateVasBean.setGenericServiceBean(genericServiceBean);
                    populateVasBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                    populateVasBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                    populateVasBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
                    populateVasBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                    populateVasBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

                    _log.info(populateVasBean.getGenericServiceBean().getReferenceId() + " ******** PopulateVasBean OUT ****");
                    // responseObject is reassigned only on success. On failure it still refers to
                    // this same populateVasBean instance, so the FAILED fields set below reach the
                    // caller. No formatter runs on either path.
                    responseObject = populateVasBean;
                } catch (MobeeException e) {

                    _log.info("populateVasBean Exception " + e.getMessage());
                    populateVasBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    populateVasBean.setStatusDesc(e.getMessage() != null ? e.getMessage()
                            : MobeeMapUtils.getStatusDesc(StatusCodes.FAILED));
                    populateVasBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                    // The nested bean mirrors the outer bean's FAILED status and description.
                    populateVasBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    populateVasBean.getGenericServiceBean().setStatusDesc(e.getMessage() != null ? e.getMessage()
                            : MobeeMapUtils.getStatusDesc(StatusCodes.FAILED));
                }

            } else if (object instanceof LogoutBean) {

            } else if (object instanceof WsCommonBean) {
                WsCommonBean wsCommonBean = (WsCommonBean) object;
                try {
                    _log.info("******** IN ****** WsCommonBean **** \n" + wsCommonBean.toString());
                    // Handled by the web-service transaction controller. The reply is not passed
                    // through the response formatter.
                    wsCommonBean = AppBeanFactory.getWsTransactionController().processWsRequest(wsCommonBean);
                    wsCommonBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                } catch (MobeeException e) {
                    _log.info("Exception Message:" + e.getMessage());
                    // On failure the incoming bean is updated in place. The exception message is
                    // written as the status description, falling back to mapped text when it is
                    // null, and it is also written as the response message.
                    wsCommonBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                    wsCommonBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    wsCommonBean.setStatusDesc(e.getMessage() != null ? e.getMessage()
                            : MobeeMapUtils.getStatusDesc(e.getStatusCode()));
                    wsCommonBean.setResponseMessage(e.getMessage());
                }
                _log.info("******** WsCommonBean OUT ******" + wsCommonBean.getReferenceNumber());
                responseObject = wsCommonBean;
            } else if (object instanceof AppConfigBean) {

                AppConfigBean appConfigBean = (AppConfigBean) object;

                try {
                    _log.info(appConfigBean.getReferenceId() + " ******** AppConfigBean IN ****");
                    // On success the processor's returned bean replaces the request, and only the
                    // response time is added here. No formatting follows on either path.
                    appConfigBean = AppBeanFactory.getChannelRequestProcessor().processAppConfig((AppConfigBean) object);
                    appConfigBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                } catch (AppConfigLoaderException ap) {

                    ap.printStackTrace();
                    // Mirrors the authenticator branches: the reply is taken from the exception,
                    // and its description is mapped from the exception's status code.
                    appConfigBean = (AppConfigBean) ap.getReqObject();
                    appConfigBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    appConfigBean.setStatusDesc(MobeeMapUtils.getStatusDesc(ap.getStatusCode()));
                    appConfigBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                }
                _log.info(appConfigBean.getReferenceId() + " ******** AppConfigBean OUT ****");
                responseObject = appConfigBean;
            } else if (object instanceof ChangePasswordBean) {

                ChangePasswordBean changePassword = (ChangePasswordBean) object;

                try {

                    _log.info(changePassword.getReferenceId() + " ******** ChangePasswordBean IN ****");

                    changePassword = AppBeanFactory.getAuthenticator().updatePassword((ChangePasswordBean) object);
                    changePassword.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                } catch (AuthenticationFailedException auth) {

                    // The reply bean comes from the exception. Its description is always mapped
                    // from the status code and replaces any text already there.
                    changePassword = (ChangePasswordBean) auth.getReqObject();

                    changePassword.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    changePassword.setStatusDesc(MobeeMapUtils.getStatusDesc(auth.getStatusCode()));
                    changePassword.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                }
                changePassword = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(changePassword);

                _log.info(changePassword.getReferenceId() + " ******** ChangePasswordBean OUT ****");

                responseObject = changePassword;

            } else if (object instanceof CommonBean) {
                CommonBean commonBean = (CommonBean) object;
                _log.info("******** CommonBean IN ******");
                _log.info(commonBean.toString());
                try {
                    // Handled by the STK controller. The result is returned without formatting.
                    commonBean = AppBeanFactory.getSTKController().processSTKRequest(commonBean);
                    commonBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                } catch (MobeeException e) {
                    _log.info("Exception Message:" + e.getMessage());
                    // On failure only the response message is set. The status code and responded
                    // time stay as the request had them.
                    commonBean.setResponseMessage(e.getMessage());
                }
                _log.info("******** CommonBean OUT ******" + commonBean.getReferenceNumber());
                responseObject = commonBean;
            } else if (object instanceof OfflineServiceBean) {

                OfflineServiceBean offlineServiceBean = (OfflineServiceBean) object;

                _log.info("******** IN ****** OfflineServiceBean **** \n" + offlineServiceBean.toString());

                // No local catch here. Any exception goes to the outer handler, which marks the
                // original request FAILED if it is an AbstractIOBean.
                offlineServiceBean = AppBeanFactory.getChannelRequestProcessor()
                        .processOfflineServiceRequest(offlineServiceBean);

                offlineServiceBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(offlineServiceBean);

                responseObject = offlineServiceBean;

            } else if (object instanceof EntityDataBean) {

                EntityDataBean entityBean = (EntityDataBean) object;

                // Served by SMSDataSourceManager directly rather than through AppBeanFactory. The
                // result is returned without status stamping or formatting, and any exception goes
                // to the outer catch.
                entityBean = SMSDataSourceManager.getEntityData((EntityDataBean) object);
                responseObject = entityBean;

            } else if (object instanceof AccessBean) {

                AccessBean accessBean = (AccessBean) object;
                _log.info(accessBean.getRequestId() + " ******** AccessBean IN ****");

                // Whatever the authenticator returns becomes the reply, with no formatting or time
                // stamp added here. The OUT log line still reads the request id from the incoming
                // bean.
                responseObject = AppBeanFactory.getAuthenticator().verifyAccess(accessBean);

                _log.info(accessBean.getRequestId() + " ******** AccessBean OUT ****");

            } else if (object instanceof AcceptTermsBean) {

                AcceptTermsBean acceptTermsBean = (AcceptTermsBean) object;
                _log.info(acceptTermsBean.getRequestId() + " ******** AcceptTermsBean IN ****");

                // Same pattern as AccessBean: the authenticator's return value is the reply,
                // unformatted.
                responseObject = AppBeanFactory.getAuthenticator()
                        .acceptTermsWithIntroducerMobile(acceptTermsBean);

                _log.info(acceptTermsBean.getRequestId() + " ******** AccessBean OUT ****");

            } else if (object instanceof ParamValidationBean) {

                ParamValidationBean paramValidationBean = (ParamValidationBean) object;

                try {
                    _log.info(paramValidationBean.getReferenceId() + " ******** paramValidationBean IN ****");
                    paramValidationBean = AppBeanFactory.getChannelRequestProcessor()
                            .processParamValidationRequest(paramValidationBean);
                    paramValidationBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());
                    // As with service confirmation, SUCCESS is set after processing and overrides
                    // the processor's status.
                    paramValidationBean.setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
                    paramValidationBean.setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

                } catch (ParamValidationException pve) {

                    _log.info("VasConfirmation ConfirmationException " + pve.getStatusCode().name(), pve.getMessage());

                    // Unlike the confirmation branch, the incoming bean is updated, not one
                    // carried by the exception. The formatter then runs for both outcomes.
                    paramValidationBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    paramValidationBean.setStatusDesc(pve.getMessage() != null ? pve.getMessage()
                            : MobeeMapUtils.getStatusDesc(pve.getStatusCode()));
                    paramValidationBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                }
                paramValidationBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(paramValidationBean);

                _log.info(paramValidationBean.getReferenceId() + " ******** paramValidationBean OUT ****");

                responseObject = paramValidationBean;

            } else if (object instanceof CustPinResetBean) {

                CustPinResetBean custPinResetBean = (CustPinResetBean) object;

                try {

                    _log.info(custPinResetBean.getReferenceId() + " ******** CustPinResetBean  IN ****");

                    custPinResetBean = AppBeanFactory.getAuthenticator().resetPin((CustPinResetBean) object);

                    // Formatting and the result assignment happen inside the try, so the failure
                    // path below repeats both on the bean taken from the exception.
                    custPinResetBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(custPinResetBean);

                    _log.info(custPinResetBean.getReferenceId() + " ******** CustPinResetBean OUT ****");

                    responseObject = custPinResetBean;

                } catch (AuthenticationFailedException auth) {

                    auth.printStackTrace();
                    custPinResetBean = (CustPinResetBean) auth.getReqObject();

                    custPinResetBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    custPinResetBean.setStatusDesc(
                            MobeeMapUtils.getStatusDesc(auth.getStatusCode()));
                    custPinResetBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                    custPinResetBean = AppBeanFactory.getResponseMessageFormatter().toXmlFormat(custPinResetBean);
                    responseObject = custPinResetBean;

                }

            } else if (object instanceof AllowRegisterCustBean) {

                AllowRegisterCustBean allowBean = (AllowRegisterCustBean) object;

                try {

                    _log.info(allowBean.getReferenceId() + " ******** AllowRegistration Bean  IN ****");

                    // The success path sets no responded time or status here. Whatever
                    // allowRegister returns is sent back unformatted.
                    allowBean = AppBeanFactory.getAuthenticator().allowRegister(allowBean);

                    _log.info(allowBean.getReferenceId() + " ******** AllowRegistrationBean OUT ****");

                } catch (AuthenticationFailedException auth) {

                    auth.printStackTrace();
                    // On failure the bean carried by the exception becomes the reply, with FAILED,
                    // a mapped description and a response time.
                    allowBean = (AllowRegisterCustBean) auth.getReqObject();

                    allowBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    allowBean.setStatusDesc(
                            MobeeMapUtils.getStatusDesc(auth.getStatusCode()));
                    allowBean.setRespondedTime(AppConfigDbUtils.getCurrentDate());

                }
                responseObject = allowBean;
            } else if (object instanceof TempServiceBean) {
                TempServiceBean tempAcctBean = (TempServiceBean) object;

                try {
                    _log.info(tempAcctBean.getReferenceId() + " ******** TempAcctBean  IN ****");
                    // On failure the incoming bean is marked FAILED with a description mapped from
                    // the exception's status code. Neither path adds a responded time or formats
                    // the bean.
                    tempAcctBean = AppBeanFactory.getChannelRequestProcessor().processTempService(tempAcctBean);
                } catch (MobeeException me) {
                    me.printStackTrace();
                    tempAcctBean.setStatusCode(AbstractIOBean.StatusCode.FAILED);
                    tempAcctBean.setStatusDesc(MobeeMapUtils.getStatusDesc(me.getStatusCode()));
                }
                responseObject = tempAcctBean;
            } else {
                // Fallback for null or unrecognised request types: a plain string is returned
                // instead of a bean.
                responseObject = "Bye Bye";
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Last-resort handler for exceptions no branch caught, such as unchecked exceptions or
            // failures in formatting. Only an AbstractIOBean can be marked. The generic FAILED
            // description replaces any text set so far, and the bean is returned as it is, without
            // formatting.
            if (responseObject instanceof AbstractIOBean) {
                ((AbstractIOBean) responseObject).setStatusCode(AbstractIOBean.StatusCode.FAILED);
                ((AbstractIOBean) responseObject).setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.FAILED));
            }
        }
        return responseObject;
    }

}
