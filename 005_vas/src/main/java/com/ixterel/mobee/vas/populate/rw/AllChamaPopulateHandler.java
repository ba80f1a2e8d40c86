/*
 * Builds the list of chamas a customer is registered to and stores it in the customer's
 * data-source map, where later steps can offer it as a choice. The caller sets the service bean
 * and the logger, then calls popVasBean. popVasBean runs loadAllActiveChamas, which loads the
 * stored customer record, rejects missing or blocked customers, queries the registered chamas and
 * turns each into an id/name element. Every failure becomes a MobeeException whose message
 * createResponseMsg builds from the bean's customer name, institution, language and service id.
 */
package com.ixterel.mobee.vas.populate.rw;

import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustomer;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeChama;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasPopHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class AllChamaPopulateHandler extends AbstractVasPopHandler {

	/**
	 * Supplied by setLog and needed before popVasBean, whose first step logs through it.
	 */
	private Logger logger;

	/**
	 * The request bean this handler reads the customer from, fills and returns; supplied by
	 * setGenericServiceBean.
	 */
	private GenericServiceBean genericServiceBean;

	@Override
	public GenericServiceBean popVasBean() throws MobeeException {
		logger.info("*** AllChamaPopulateHandler ***" + genericServiceBean);
		try {
			return loadAllActiveChamas();
		} catch (MobeeException me) {
			throw me;
		} catch (Exception e) {
			throw new MobeeException();
		}
	}

	/**
	 * Fetches the institution's template for the status code, service id and language, then fills
	 * its customer-name placeholder. Every lookup value is read from genericServiceBean.
	 */
	@SuppressWarnings("unused")
	private String createResponseMsg(StatusCodes statusCodes, Long serviceId,
			DoMobeeCustomer doMobeeCustomer, String limit)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), genericServiceBean
				.getDoMobeeCustomer().getCustName());
		return TemplateUtils.createMessage(MobeeMapUtils
				.getResponseMessage(
						genericServiceBean.getDoMobeeCustomer().getInstId())
				.getTemplate(statusCodes.getCode(),
						genericServiceBean.getServiceId(),
						genericServiceBean.getDoMobeeCustomer().getLangId(),
						genericServiceBean.getDoMobeeCustomer().getInstId()),
				tempParam);
	}

	/***
	 * Loading all registered chamas
	 * 
	 * @throws MobeeException
	 */
	private GenericServiceBean loadAllActiveChamas() throws MobeeException {
		DoMobeeCustomer doMobeeCustomer = genericServiceBean
				.getDoMobeeCustomer();
		try {
			// The customer is reloaded from storage by customer and institution id, and the checks
			// below use this stored record rather than the bean's copy.
			MobeeCustomer custInstance = AppConfigDbUtils
					.getCustDetailsByCustIdInstId(
							doMobeeCustomer.getCustId(),
							doMobeeCustomer.getInstId());
			if (custInstance == null) {
				throw new MobeeException(
						StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(),
						createResponseMsg(
								StatusCodes.CUSTOMER_DOES_NOT_EXIST,
								genericServiceBean.getServiceId(),
								doMobeeCustomer, "0"));
			}
			// A blocked customer gets the same CUSTOMER_DOES_NOT_EXIST code as a missing one. A
			// null status throws NullPointerException here, and the generic catch below reports it
			// as NOT_REG_FOR_CHAMA.
			if (custInstance.getStatus().equals(
					Constants.Global.BLOCKED.getValue())) {
				throw new MobeeException(
						StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(),
						createResponseMsg(
								StatusCodes.CUSTOMER_DOES_NOT_EXIST,
								genericServiceBean.getServiceId(),
								doMobeeCustomer, "0"));
			}
			// The chama query uses the stored record's internal id, not the customer id held in
			// the bean.
			Collection<MobeeChama> chamaList = AppBeanFactory
					.getMobeeChamaGenericHome()
					.getAllRegisteredChamasByCustId(custInstance.getId(),
							doMobeeCustomer.getInstId());
			// Both a null and an empty result mean the customer belongs to no chama.
			if (chamaList == null || chamaList.isEmpty()) {
				throw new MobeeException(
						StatusCodes.NOT_REG_FOR_CHAMA.getCode(),
						createResponseMsg(StatusCodes.NOT_REG_FOR_CHAMA,
								genericServiceBean.getServiceId(),
								doMobeeCustomer, "0"));
			}
			List<DataSourceElement> allActiveChamaElementList = new ArrayList<DataSourceElement>();
			for (MobeeChama mobeeChama : chamaList) {
				logger.info("Chama Name/Chama Id" + mobeeChama.getChamaName()
						+ "/" + mobeeChama.getChamaId());
				// Each chama gives one element, with the chama id as id and its name as display
				// text, in the order of the collection.
				allActiveChamaElementList.add(new DataSourceElement(
						mobeeChama.getChamaId(), mobeeChama.getChamaName()));
			}
			// Written under the ALL_CHAMA_MEMBER_DETAILS name, replacing any list already stored
			// there; this map entry is the handler's output.
			genericServiceBean
					.getDoMobeeCustomer()
					.getDataSourceList()
					.put(VasParamConstants.DataSourceList.ALL_CHAMA_MEMBER_DETAILS
							.getDataSourceName(), allActiveChamaElementList);
		} catch (MobeeException me) {
			throw me;
		} catch (Exception e) {
			// Any unexpected failure, such as a failed query, is reported as NOT_REG_FOR_CHAMA.
			throw new MobeeException(StatusCodes.NOT_REG_FOR_CHAMA.getCode(),
					createResponseMsg(StatusCodes.NOT_REG_FOR_CHAMA,
							genericServiceBean.getServiceId(), doMobeeCustomer,
							"0"));
		}
		return genericServiceBean;
	}

	@Override
	public void setGenericServiceBean(GenericServiceBean genericServiceBean) {
		this.genericServiceBean = genericServiceBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
