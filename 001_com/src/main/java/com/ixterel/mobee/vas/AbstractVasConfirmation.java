/*
 * Shared base for VAS confirmation steps: subclasses implement process, while the helpers use the
 * parameter list configured for the customer's institution and service to translate between
 * parameter ids and names. Request values arrive keyed by parameter id as strings, and getParamMap
 * and getValidateParamMap rekey them by parameter name. The validation bean is held as state, so
 * setParamValidationBean must run before validateParam, which just returns it.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.channel.util.data.HiddenTypeVasParam;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractVasConfirmation implements IVasConfirmation {
	
	private static Logger _log = LoggerFactory.getLogger(AbstractVasConfirmation.class);
	
	protected ParamValidationBean paramValidationBean;

	
	public abstract void process() throws VasConfirmationException,MobeeException;

	/**
	 * Every configured parameter gets a name entry, and one with no value under its id maps to
	 * null. For example, id 42 named AMOUNT with "42"→"100" gives AMOUNT→"100". Values must be
	 * Strings or the cast fails.
	 */
	public Map<String, Object> getParamMap(ServiceConfirmationInfoBean confirmBean){
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils
				.getVasParamList(confirmBean.getDoMobeeCustomer().getInstId(),
						confirmBean.getServiceId());

		Map<String, Object> paramMap = confirmBean.getParamMap();

		Map<String, Object> nameValue = new HashMap<String, Object>();

		for (DoMobeeVasParam vasParam : vasParamlist) {
			String paramName = vasParam.getParamName();
			String paramValue = (String) paramMap.get(String
					.valueOf(vasParam.getParamId()));
			nameValue.put(paramName, paramValue);
		}

		return nameValue;
	}
	
	/**
	 * Looks up the template by the customer's institution and language and the service. A null or
	 * empty template is rejected with the INVALID_CONFIRM_MSG status code.
	 */
	public String getConfirmMsg(ServiceConfirmationInfoBean confirmBean) throws MobeeException{
		String confirmTpt=MobeeMapUtils.getConfirmationTpt(confirmBean.getDoMobeeCustomer().getInstId(), confirmBean.getServiceId(),confirmBean.getDoMobeeCustomer().getLangId());
		_log.info("confirmation template for requested service is :: "+confirmTpt);
		if(confirmTpt!=null && !confirmTpt.isEmpty()){
			return confirmTpt;
		}else{
			throw new MobeeException(StatusCodes.INVALID_CONFIRM_MSG.getCode(),"Confirmation template is not available" );
		}
	}
	
	/**
	 * Only hidden-type parameters are included here, mapped name to id; the ParamValidationBean
	 * overload below includes all of them.
	 */
	public Map<String,Object> getParamIDMap(ServiceConfirmationInfoBean confirmBean){
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(confirmBean.getDoMobeeCustomer().getInstId(),
				confirmBean.getServiceId());

		Map<String, Object> nameID = new HashMap<String, Object>();
		for(DoMobeeVasParam vasParam:vasParamlist){
			if(vasParam instanceof HiddenTypeVasParam){
				nameID.put(vasParam.getParamName(), vasParam.getParamId());
			}
		}
		return nameID;
	}

	@Override
	public void setParamValidationBean(ParamValidationBean paramValidationBean) {
		this.paramValidationBean=paramValidationBean;
		
	}

	@Override
	public ParamValidationBean validateParam()throws ParamValidationException, MobeeException {		
		return paramValidationBean;
	}
	
	/**
	 * Does the same name-keyed rekeying as getParamMap, but reads the institution, service and
	 * values from the validation bean.
	 */
	public Map<String, Object> getValidateParamMap(ParamValidationBean paramValidationBean){
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils
				.getVasParamList(paramValidationBean.getDoMobeeCustomer().getInstId(),
						paramValidationBean.getServiceId());

		Map<String, Object> paramMap = paramValidationBean.getParamMap();

		Map<String, Object> nameValue = new HashMap<String, Object>();

		for (DoMobeeVasParam vasParam : vasParamlist) {
			String paramName = vasParam.getParamName();
			String paramValue = (String) paramMap.get(String
					.valueOf(vasParam.getParamId()));
			nameValue.put(paramName, paramValue);
		}

		return nameValue;
	}
	
	public Map<String,Object> getParamIDMap(ParamValidationBean paramValidationBean){
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(paramValidationBean.getDoMobeeCustomer().getInstId(),
				paramValidationBean.getServiceId());

		Map<String, Object> nameID = new HashMap<String, Object>();
		for(DoMobeeVasParam vasParam:vasParamlist){
			_log.info(vasParam.getParamId()+"Parameter :"+vasParam.getParamName());
				nameID.put(vasParam.getParamName(), vasParam.getParamId());
		}
		return nameID;
	}

}
