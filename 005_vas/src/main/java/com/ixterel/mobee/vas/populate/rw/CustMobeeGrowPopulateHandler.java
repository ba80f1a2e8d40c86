/*
 * Lets the service go ahead only when the customer has a non-zero MOBI_GROW_LIMIT among the
 * predefined limits already placed in the customer's data-source map. popVasBean calls
 * getPredefinedLimit with 0 as the default. A result of 0 raises INVALID_SERVICE with a message
 * from createResponseMsg; any other result returns the bean unchanged. The bean and the logger
 * must be set before popVasBean runs.
 */
package com.ixterel.mobee.vas.populate.rw;

import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasPopHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.slf4j.Logger;

public class CustMobeeGrowPopulateHandler extends AbstractVasPopHandler {

	private Logger logger;

	private GenericServiceBean genericServiceBean;

	@Override
	public GenericServiceBean popVasBean() throws MobeeException {
		logger.info("*** CustMobeeGrowPopulateHandler ***" + genericServiceBean);
		try {
			// A missing limits list, no matching entry and an entry whose value is 0 all yield 0
			// and are rejected alike.
			if (getPredefinedLimit(genericServiceBean
					.getDoMobeeCustomer(), 0) == 0) {
				throw new MobeeException(StatusCodes.INVALID_SERVICE.getCode(),
						createResponseMsg(StatusCodes.INVALID_SERVICE, genericServiceBean.getServiceId(), 
								genericServiceBean.getDoMobeeCustomer(),"0"));
			} 
		} catch (MobeeException me) {
			throw me;
		} catch (Exception e) {
			// For example, a limit value that is not a number makes Double.valueOf throw
			// NumberFormatException, which lands here as a MobeeException with no code.
			throw new MobeeException();
		}
		return genericServiceBean;
	}

	/**
	 * Fills the customer-name and loan-amount placeholders of the template for the given status;
	 * popVasBean passes "0" as the amount.
	 */
	private String createResponseMsg(StatusCodes statusCodes, Long serviceId, 
			DoMobeeCustomer doMobeeCustomer, String limit)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), genericServiceBean.getDoMobeeCustomer().getCustName());
		tempParam.put(TemplateParams.LOAN_AMOUNT.getValue(), limit);
		return TemplateUtils.createMessage(MobeeMapUtils
				.getResponseMessage(genericServiceBean.getDoMobeeCustomer().getInstId())
				.getTemplate(statusCodes.getCode(),
						genericServiceBean.getServiceId(), 
						genericServiceBean.getDoMobeeCustomer().getLangId(), 
						genericServiceBean.getDoMobeeCustomer().getInstId()), tempParam);
	}

	/**
	 * Walks the PREDEFINED_LIMITS list and parses the display name of the MOBI_GROW_LIMIT entry as
	 * a double. If there is no such entry, it returns approvedAmount. When several entries match,
	 * the last one wins: values "500" then "800" give 800.0.
	 */
	private double getPredefinedLimit(DoMobeeCustomer doMobeeCustomer,
			double approvedAmount) {
		if (doMobeeCustomer
				.getDataSourceList()
				.get(VasParamConstants.DataSourceList.PREDEFINED_LIMITS
						.getDataSourceName()) != null) {
			List<DataSourceElement> listData = (List<DataSourceElement>) doMobeeCustomer
					.getDataSourceList()
					.get(VasParamConstants.DataSourceList.PREDEFINED_LIMITS
							.getDataSourceName());
			if (listData != null && !listData.isEmpty()) {
				for (DataSourceElement source : listData) {
					// Each element's id must be non-null, because equals is called on it.
					if (source.getId().equals(
							Constants.PreDefinedLimitParams.MOBI_GROW_LIMIT
									.getParam())) {
						approvedAmount = Double
								.valueOf(source.getDisplayName());
					}
				}
			}
		}
		return approvedAmount;
	}

	@Override
	public void setGenericServiceBean(GenericServiceBean genericServiceBean) {
		this.genericServiceBean = genericServiceBean;
	}
	
	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}
	private String getRandom12Digits() {
		Random random = new Random();
		return String.valueOf(Math
				.round(random.nextFloat() * Math.pow(10.0, 12.0)));
	}
}
