/*
 * Handles a chama official's decision on pending borrow requests, in two stages. validateParam
 * runs first: it reads the chama id and fetches the chama's pending BORROW requests for this
 * customer and institution. If there are none, it throws NO_CHAMA_PENDING_REQ. If there are some,
 * it publishes those this official has not yet decided on as the LOAN_PENDING_APPROVALS data
 * source and sets the pending-request and decision params as the bean's optional params.
 * validateConfirmation then calls process, which loads the chosen request and builds a
 * confirmation showing the chama name, initiator, amount and decision. The bean and the logger
 * must be set before either stage, because both use the logger without a null check.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeChamaCustomer;
import com.ixterel.mobee.persist.entity.MobeeChamaTrRequests;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class ChamaApproveLoanConfirm extends AbstractVasConfirmation {
	Logger logger;
	ServiceConfirmationInfoBean confirmBean;
	private Map<String, Object> paramMap;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		logger.info("*********SetSecurityQuestionConfirm*******");
		process();
		return confirmBean;
	}

	@Override
	public void process() throws VasConfirmationException, MobeeException {
		   // This local map hides the paramMap field; setParamMap copies it into the field.
		   Map<String, Object> paramMap =getParamMap(confirmBean);
		   logger.info("Param Map "+paramMap);
		   setParamMap(paramMap);
		   Map<String, String> tempParam = new HashMap<String, String>();
		   tempParam.put(VasParamConstants.Chama.CHAMA_ID.name(), (String)paramMap.get(VasParamConstants.Chama.CHAMA_ID.name()));
		   tempParam.put(VasParamConstants.Chama.CHAMA_NAME.getValue(), AppConfigDbUtils.getChamaNameByChamaIdInstId(confirmBean.getDoMobeeCustomer().getInstId(),
				              (String)paramMap.get(VasParamConstants.Chama.CHAMA_ID.name())));
		   // Loads the request by the reference the user picked from the pending list, limited to
		   // this chama id and institution.
		   MobeeChamaTrRequests trReq=AppConfigDbUtils.getChamaReqDataByTr(
				   (String)paramMap.get(VasParamConstants.Chama.CHAMA_PENDING_RQ.name()), tempParam.get(VasParamConstants.Chama.CHAMA_ID.name()),
				   confirmBean.getDoMobeeCustomer().getInstId());
		   // The initiator and amount shown come from the stored request, not from user input.
		   // Only the decision comes from the submitted params.
		   tempParam.put(VasParamConstants.Chama.CHAMA_CUST_NAME.getValue(), trReq.getInitiatedBy());
		   tempParam.put(VasParamConstants.Chama.CHAMA_AMOUNT.getValue(), trReq.getTrAmount());
		   tempParam.put(VasParamConstants.Chama.CHAMA_DEC.getValue(), (String)paramMap.get(VasParamConstants.Chama.CHAMA_DEC.name()));
		   confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(
				getConfirmMsg(confirmBean), tempParam));	
		}

	@Override
	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean=confirmBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger=logger;
	}

	/**
	 * Builds the error text from paramValidationBean, the validation-stage bean, not confirmBean.
	 * It fills in the requester's name and the chama name looked up by institution and chama id.
	 */
	private String createResponseMsg(StatusCodes statusCodes,String chamaId) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), paramValidationBean
				.getDoMobeeCustomer().getCustName());
		tempParam.put(TemplateParams.Chama.CHAMA_NAME.getValue(), AppConfigDbUtils.getChamaNameByChamaIdInstId(paramValidationBean.
				getDoMobeeCustomer().getInstId(),chamaId));
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(
			paramValidationBean.getDoMobeeCustomer().getInstId())
			.getTemplate(statusCodes.getCode(),
			paramValidationBean.getServiceId(), paramValidationBean
					.getDoMobeeCustomer().getLangId(),
					paramValidationBean.getDoMobeeCustomer()
					.getInstId()), tempParam);
	}

	@Override
	public ParamValidationBean validateParam() throws ParamValidationException,
			MobeeException {
		 Map<String, Object> paramMap=getValidateParamMap(paramValidationBean);
		 setParamMap(paramMap);
		 List<Long> optionalParamList = new ArrayList<Long>();
		 String chamaId = (String) paramMap.get(VasParamConstants.Chama.CHAMA_ID.getValue());
	     Map<String, Object> paramIDMap = getParamIDMap(paramValidationBean);
	     logger.info("ChamaId "+chamaId);
	     // Writes the chama id back into the bean's param map, keyed by the string form of that
	     // param's numeric id.
	     paramValidationBean.getParamMap().put(String
	     .valueOf(paramIDMap.get(VasParamConstants.Chama.CHAMA_ID.getValue())), chamaId);
	     // Turns off the decision page for this service.
	     paramValidationBean.setDecisionPageRequired(false);
	     Collection<MobeeChamaTrRequests> trList=AppConfigDbUtils.getPendingRqByActionAndChama(chamaId, Constants.ChamaAction.BORROW.getAction(),
	    		                           paramValidationBean.getDoMobeeCustomer().getCustId(),paramValidationBean.getDoMobeeCustomer().getInstId());
	     // A null result and an empty result both lead to the NO_CHAMA_PENDING_REQ exception.
	     if(trList!=null && !trList.isEmpty()){
	    	 updateDoMobeeCustomerWithPendigRequests(trList,chamaId);
	    	 // Collects the ids of the pending-request and decision params.
	    	 // insertDoParamListToBean matches them against the service's full param list.
	    	 optionalParamList.add((Long)paramIDMap.get(VasParamConstants.Chama.CHAMA_PENDING_RQ.getValue()));
	    	 optionalParamList.add((Long)paramIDMap.get(VasParamConstants.Chama.CHAMA_DEC.getValue()));
	    	 paramValidationBean = insertDoParamListToBean(optionalParamList);
	    	 return paramValidationBean;
	     }else{
    	     throw new MobeeException(StatusCodes.NO_CHAMA_PENDING_REQ
					.getCode(), createResponseMsg(StatusCodes.NO_CHAMA_PENDING_REQ
					,chamaId));
	     }
	}

	// Lists the pending loan requests the current official has not yet decided on
	private void updateDoMobeeCustomerWithPendigRequests(Collection<MobeeChamaTrRequests> trList,String chamaId) {
		List<DataSourceElement> allActiveChamaElementList =new ArrayList<DataSourceElement>();
		 // Looks up the official by their own mobile and institution, then reads their designation
		 // from their chama membership record.
		 MobeeCustomer custInstance = AppBeanFactory
				.getMobeeCustomerGenericHome().getMobeeCustomerByMobileInstId(
						paramValidationBean.getDoMobeeCustomer().getMobileNumber(), paramValidationBean.getDoMobeeCustomer()
								.getInstId());
		MobeeChamaCustomer chamaCustomer=AppConfigDbUtils.getChamaCustByChamaIdAndCustId(chamaId, custInstance.getId());
		logger.info("Chama Official Designation"+chamaCustomer.getDesignation());
		for(MobeeChamaTrRequests trRequest:trList){	
			logger.info("Chama Pending requests :"+trRequest.getTrRefNumber()+"="+trRequest.getInitiatedBy()+" "+trRequest.getTrAmount());
			// A request is listed only if the decision field for the official's own designation is
			// still null. For example, a Treasurer sees two requests, and one already has a
			// treasurer decision: only the other is listed. An official with any other designation
			// gets an empty list. Each element's key is the request reference and its label is
			// "initiator amount", for example "<initiator> 500".
			if(Constants.ChamaDesignations.Chairman.name().equals(chamaCustomer.getDesignation()) &&trRequest.getChairmanDecision()==null) {
				logger.info("Chairman:"+trRequest.getTrRefNumber());
				allActiveChamaElementList.add(new DataSourceElement(trRequest.getTrRefNumber(), trRequest.getInitiatedBy() +" " +trRequest.getTrAmount()));
			}else if(Constants.ChamaDesignations.Treasurer.name().equals(chamaCustomer.getDesignation())&&trRequest.getTreasurerDecision()==null) {
				logger.info("Treasurer:"+trRequest.getTrRefNumber());
				allActiveChamaElementList.add(new DataSourceElement(trRequest.getTrRefNumber(), trRequest.getInitiatedBy() +" " +trRequest.getTrAmount()));
			}  else if(Constants.ChamaDesignations.Secretary.name().equals(chamaCustomer.getDesignation())&&trRequest.getSecretaryDecision()==null) {
				logger.info("Secretary:"+trRequest.getTrRefNumber());
				allActiveChamaElementList.add(new DataSourceElement(trRequest.getTrRefNumber(), trRequest.getInitiatedBy() +" " +trRequest.getTrAmount()));
			}	
		}
		logger.info("allActiveChamaElementList :"+allActiveChamaElementList);
		// The list is stored even when it is empty, and it replaces any earlier entry under that
		// data source name.
		paramValidationBean.getDoMobeeCustomer().getDataSourceList().put(
				VasParamConstants.DataSourceList.LOAN_PENDING_APPROVALS.getDataSourceName(),
				allActiveChamaElementList);
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * Keeps each vas param of this service and institution whose id equals one of the given ids.
	 * The kept params stay in the service list's order.
	 */
	private ParamValidationBean insertDoParamListToBean(List<Long> idList){
		List<DoMobeeVasParam> vasParamlist =MobeeMapUtils.getVasParamList(paramValidationBean.getDoMobeeCustomer().getInstId(), paramValidationBean.getServiceId());
		logger.info("VasParamList "+vasParamlist);
		List<DoMobeeVasParam> optioanlParamList =new ArrayList<DoMobeeVasParam>();
        for (DoMobeeVasParam param : vasParamlist) {
        	for(Long idVal:idList){
        		if (idVal ==param.getParamId()) {
        			logger.info("Optional Param Val "+param.getParamName());
        			optioanlParamList.add(param);
        		}
        	}
        }
    // The optional list replaces whatever the bean held before, and the same bean object is
    // returned.
    paramValidationBean.setOptionalParamList(optioanlParamList);
	return paramValidationBean;
}
}
