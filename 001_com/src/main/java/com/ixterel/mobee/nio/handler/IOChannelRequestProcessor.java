/*
 * Declares the operations that the request controller calls on the channel request processor
 * obtained from AppBeanFactory. Each one takes a request bean and returns the bean to send back.
 * The checked exceptions declared here are the ones the controller catches in the matching branch.
 */
package com.ixterel.mobee.nio.handler;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AppConfigBean;
import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.beans.OfflineServiceBean;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.PopulateVasBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.beans.TempServiceBean;
import com.ixterel.mobee.exception.AppConfigLoaderException;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;

/**
 * This interface will process the bean and populate the returnObject
 *
 */
public interface IOChannelRequestProcessor {

    AppConfigBean processAppConfig(AppConfigBean appConfigBean) throws AppConfigLoaderException;

    /**
     * Takes the ApplicationBean that pairs the service bean with the channel host. It declares no
     * checked exception, so the controller does not catch around it locally.
     */
    GenericServiceBean processServiceRequest(ApplicationBean svcReqBean);

    OfflineServiceBean processOfflineServiceRequest(OfflineServiceBean serviceBean);

    ServiceConfirmationInfoBean processServiceConfirmationRequest(ServiceConfirmationInfoBean serviceConfirmationInfoBean)
            throws VasConfirmationException;

    ParamValidationBean processParamValidationRequest(ParamValidationBean paramValidationBean) throws ParamValidationException;

    GenericServiceBean processPopulateVasBean(PopulateVasBean populateVasBean) throws MobeeException;

    TempServiceBean processTempService(TempServiceBean tempService) throws MobeeException;

}
