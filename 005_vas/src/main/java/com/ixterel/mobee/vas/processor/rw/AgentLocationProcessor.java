/*
 * Answers an agent-location search. After commission and loyalty are applied to the bean, it looks
 * up agent locations matching the bean's search string within its institution and formats them
 * through the response message creator. The status is SUCCESS whether or not anything matched; an
 * empty result only changes the code passed to the formatter to NO_RESULT_FOR_SEARCH.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeLocations;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.Collection;

import org.slf4j.Logger;

public class AgentLocationProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	@Override
	public ApplicationBean processRequest() throws TransactionException {
		try{
		try {
			appBean=getCommissionAndLoyality(appBean);
             // The search string and institution come from the bean, so setApplicationBean must
             // have run first.
             Collection<MobeeLocations> locInstances=	AppConfigDbUtils.getLocInformation(appBean.getLocSearchString(),Constants.LocType.AGENT,appBean.getInstId());
         	// The status is set before the result check, so it stays SUCCESS even when the search
         	// finds nothing.
         	appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
           // Null and empty results are treated alike, and the formatter still receives the
           // collection, which may be null.
           if (locInstances==null||locInstances.isEmpty()){
        	   appBean.getGenericServiceBean().setResultSet(
							new StringTypeResultSet(responseMsg
									.getLocationResponse(
											StatusCodes.NO_RESULT_FOR_SEARCH,
											appBean,locInstances,Constants.LocType.AGENT)));
           	
           }else {
			
			appBean.getGenericServiceBean().setResultSet(
					new StringTypeResultSet(responseMsg
							.getLocationResponse(
									StatusCodes.SUCCESS,
									appBean,locInstances,Constants.LocType.AGENT)));
             }
            } catch (Exception e) {
			// Any failure in the lookup, the loyalty step or the formatting becomes FAILED with
			// the unsuccessful message.
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.FAILED.getCode(),
					responseMsg
							.getTransactionFailMsg(
									StatusCodes.UNSUCCESSFUL.getCode(),
									appBean),appBean);
		}
		}catch (Throwable e) {
			throw e;
		}
		return appBean;
	}

	private String getAgentLocation(Collection<MobeeLocations> locInstances) {
		StringBuffer locBuffer= new StringBuffer();
		locBuffer.append("Agent Locations : ");
		for (MobeeLocations loc:locInstances){
			locBuffer.append("\n").append(loc.getLocationName()).append("\n").append(loc.getLocAddress());
		}
		return locBuffer.toString();
	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;

	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;

	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	private void logAfterResponse() {
	}
}
