/*
 * Handles a payment to an agro dealer in two stages that share the inherited paramValidationBean,
 * the injected confirmBean and the logger. In the parameter stage, validateParam marks the product
 * and amount parameters as optional. It copies the farmer and dealer-code values into the
 * validation bean and checks that the dealer code names an agent whose agency is an agro dealer or
 * agro dealer trader. It then publishes that dealer's product names as a selection list. In the
 * confirmation stage, validateConfirmation runs process, which gathers four values and the
 * dealer's first name and renders the confirmation template onto confirmBean. setLog must be
 * called before either stage, because both log.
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
import com.ixterel.mobee.persist.entity.MobeeAgent;
import com.ixterel.mobee.persist.entity.MobeeAgroProducts;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class PayAgroDealerConfirm extends AbstractVasConfirmation {
    Logger logger;
    ServiceConfirmationInfoBean confirmBean;
    /**
     * Holds whichever map was built last, by process or by validateParam, through setParamMap.
     */
    private Map<String, Object> paramMap ;

    public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
    	logger.info("*********PayAgroDealerConfirm*******");
        process();
        return confirmBean;
    }

    public void process() throws VasConfirmationException, MobeeException {
    	// This local shadows the field of the same name, and setParamMap copies it onto the field.
    	Map<String, Object> paramMap = getParamMap(this.confirmBean);
        logger.info("Param Map " +paramMap);
        setParamMap(paramMap);

        Map<String, String> tempParam = new HashMap<String, String>();
        tempParam.put(VasParamConstants.AgrowService.AGROW_FAL.getValue(),
                (String) paramMap.get(VasParamConstants.AgrowService.AGROW_FAL.getValue()));
        tempParam.put(VasParamConstants.AgrowService.DEALER_CODE.getValue(),
                (String) paramMap.get(VasParamConstants.AgrowService.DEALER_CODE.getValue()));
        tempParam.put(VasParamConstants.AgrowService.AMOUNT.getValue(),
                (String) paramMap.get(VasParamConstants.AgrowService.AMOUNT.getValue()));

        tempParam.put(VasParamConstants.AgrowService.AGROW_PRODUCT.getValue(),
                (String) paramMap.get(VasParamConstants.AgrowService.AGROW_PRODUCT.getValue()));
        // Unlike validateParam, this stage does not check the agency type; it only needs the
        // agent's first name.
        MobeeAgent agent = AppConfigDbUtils.getMobeeAgentByAgentCode(
        		tempParam.get(VasParamConstants.AgrowService.DEALER_CODE.getValue()), this.confirmBean.getDoMobeeCustomer().getInstId()
            );
        // When no agent is found, the getFirstName call fails and any exception here is turned
        // into an INVALID_AGENT_CODE error, with its text rendered from confirmBean.
        try{
        	// DEALER_NAME is an extra template placeholder that is not part of the submitted
        	// parameters.
        	tempParam.put("DEALER_NAME", agent.getFirstName());
        }catch (Exception e) {
        	throw new MobeeException(StatusCodes.INVALID_AGENT_CODE.getCode(), 
        			createConfirmResponseMsg(StatusCodes.INVALID_AGENT_CODE));
		}
        this.confirmBean.setConfirmationMessage(TemplateUtils.createConfirmationTemplateMessage(this.getConfirmMsg(this.confirmBean), tempParam ) );
    }

    /* (non-Javadoc)
     * @see com.ixterel.mobee.vas.AbstractVasConfirmation#setServiceConfirmationBean(com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean)
     */

    public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
        this.confirmBean = confirmBean;

    }

    /* (non-Javadoc)
     * @see com.ixterel.mobee.vas.AbstractVasConfirmation#setLog(org.slf4j.Logger)
     */

    public void setLog(Logger logger) {
        this.logger = logger;

    }
    /**
     * Renders the institution's response template for the status code, service and customer
     * language, filling in the customer name. It reads from paramValidationBean, so it serves the
     * parameter stage, while createConfirmResponseMsg does the same from confirmBean.
     */
    private String createResponseMsg(StatusCodes statusCodes) throws MobeeException{
        Map<String , String > tempParam = new HashMap<String, String>();
        tempParam.put(TemplateParams.CUST_NAME.getValue(), this.paramValidationBean.getDoMobeeCustomer().getCustName());

        return TemplateUtils.createMessage(
                MobeeMapUtils.getResponseMessage(this.paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(statusCodes.getCode(),this.paramValidationBean.getServiceId(),
                        this.paramValidationBean.getDoMobeeCustomer().getLangId(), this.paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);

    }

    private String createConfirmResponseMsg(StatusCodes statusCodes) throws MobeeException{
        Map<String , String > tempParam = new HashMap<String, String>();
        tempParam.put(TemplateParams.CUST_NAME.getValue(), this.confirmBean.getDoMobeeCustomer().getCustName());

        return TemplateUtils.createMessage(
                MobeeMapUtils.getResponseMessage(this.confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(statusCodes.getCode(),this.confirmBean.getServiceId(),
                		this.confirmBean.getDoMobeeCustomer().getLangId(), this.confirmBean.getDoMobeeCustomer().getInstId()), tempParam);

    }

    @Override
	public ParamValidationBean validateParam() throws ParamValidationException, MobeeException {

		Map<String, Object> paramMap = getValidateParamMap(paramValidationBean);
		setParamMap(paramMap);

		// The IDs of the product and amount parameters are looked up by name, and
		// insertDoParamListToBean then resolves them to full parameter records.
		List<Long> optionalParamList = new ArrayList<Long>();
		Map<String, Object> paramIDMap = getParamIDMap(paramValidationBean);

		optionalParamList.add((Long)paramIDMap.get(VasParamConstants.AgrowService.AGROW_PRODUCT.getValue()));
		optionalParamList.add((Long)paramIDMap.get(VasParamConstants.AgrowService.AMOUNT.getValue()));
		 // insertDoParamListToBean returns the same paramValidationBean it modified, so this
		 // assignment keeps the same object.
		 paramValidationBean =insertDoParamListToBean(optionalParamList);
		 
		String dealerCode = (String) paramMap.get(VasParamConstants.AgrowService.DEALER_CODE.getValue());
		// No decision page is shown for this service.
		this.paramValidationBean.setDecisionPageRequired(false);
		this.paramValidationBean.getParamMap().put(VasParamConstants.AgrowService.AGROW_FAL.getValue(),
                paramMap.get(VasParamConstants.AgrowService.AGROW_FAL.getValue()));
		this.paramValidationBean.getParamMap().put(VasParamConstants.AgrowService.DEALER_CODE.getValue(),
                paramMap.get(VasParamConstants.AgrowService.DEALER_CODE.getValue()));

		 logger.info("****Dealer CODE :" + dealerCode);
		 MobeeAgent agent = AppConfigDbUtils.getMobeeAgentByAgentCode(dealerCode, this.paramValidationBean.getDoMobeeCustomer().getInstId());
		 // The null check comes first, so getMobeeAgency is never called on a missing agent. Any
		 // agency type other than the two agro dealer types is rejected.
		 if(agent == null || (!(Constants.AgencyType.AGRO_DEALER.getAgencyType().equals(agent.getMobeeAgency().getType())) &&
				 !(Constants.AgencyType.AGRO_DEALER_TRADER.getAgencyType().equals(agent.getMobeeAgency().getType()))) ){
	        logger.info("Invalid Agency Type");
	        throw new MobeeException(StatusCodes.INVALID_AGENT_CODE.getCode(), 
	        		createResponseMsg(StatusCodes.INVALID_AGENT_CODE));
		 }
		 List<MobeeAgroProducts> productNameList = AppBeanFactory
					.getMobeeAgentGenericHome().getAgrowProductListByAgent(dealerCode);

			 // A dealer with no products cannot be paid, so this fails with the generic FAILED
			 // status.
			 if(productNameList==null || productNameList.isEmpty()){
		 throw new MobeeException(StatusCodes.FAILED.getCode(), createResponseMsg(StatusCodes.FAILED));
			 }
		 // The returned bean is the one already held in the field, and the product list is
		 // attached to its customer.
		 paramValidationBean = updateDoMobeeCustomerWithBanks(productNameList);
		 logger.info("*****" + this.paramValidationBean.getDoMobeeCustomer().getDataSourceList().get("MOBEE_AGROW_FARMER_PRODUCTS"));
		return paramValidationBean;
	}

	/**
	 * Each product name is passed as both constructor arguments of its element. Putting the list
	 * under MOBEE_AGROW_FARMER_PRODUCTS replaces any list already stored under that name.
	 */
	private ParamValidationBean updateDoMobeeCustomerWithBanks(Collection<MobeeAgroProducts> trList) {
		List<DataSourceElement> selectedElementList = new ArrayList<DataSourceElement>();

		for (MobeeAgroProducts agroProds : trList) {
			selectedElementList.add(new DataSourceElement(agroProds.getName(), agroProds.getName()));
		}
		logger.info("select Products list :" + selectedElementList);
		this.paramValidationBean.getDoMobeeCustomer().getDataSourceList()
				.put(VasParamConstants.DataSourceList.MOBEE_AGROW_FARMER_PRODUCTS.getDataSourceName(),
						selectedElementList);
		return this.paramValidationBean;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	private ParamValidationBean insertDoParamListToBean(List<Long > idList) {
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(
				paramValidationBean.getDoMobeeCustomer().getInstId(), paramValidationBean.getServiceId());
				logger.info("VasParamList " + vasParamlist);
				List<DoMobeeVasParam> optioanlParamList = new ArrayList<DoMobeeVasParam>();
		// The nested loop keeps the order of the service's parameter list and adds a parameter
		// once for each ID that matches it.
		for (DoMobeeVasParam param : vasParamlist) {

			for (Long idVal : idList) {
				if (idVal == param.getParamId()) {

					logger.info("Optional Param Val " + param.getParamName());
					optioanlParamList.add(param);
				}
			}

		}
		// This replaces the bean's optional-parameter list with only the matched parameters.
		paramValidationBean.setOptionalParamList(optioanlParamList);
		return paramValidationBean;
	}

}
