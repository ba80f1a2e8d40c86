/*
 * Lists the official chamas linked to the bean's customer and stores them as a data source on that
 * customer. popVasBean delegates to loadOfficialActiveChamas. That method looks up the customer by
 * customer and institution id, rejects a missing or blocked record, and fetches its official
 * chamas. It then turns each chama into an id/name element under the OFFICIAL_CHAMA_MEMBER_DETAILS
 * key. Failures surface as MobeeExceptions carrying a status code and a templated message.
 * setGenericServiceBean and setLog must run before popVasBean.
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

public class OfficialChamaPopulateHandler extends AbstractVasPopHandler {

	private Logger logger;
	private GenericServiceBean genericServiceBean;

	public GenericServiceBean popVasBean() throws MobeeException {
		logger.info("*** OfficialChamaPopulateHandler ***" + genericServiceBean);
		try {
			return loadOfficialActiveChamas();
		} catch (MobeeException me) {
			throw me;
		} catch (Exception e) {
			// Only failures outside loadOfficialActiveChamas reach here, because that method
			// converts its own exceptions.
			throw new MobeeException();
		}
	}

	/**
	 * Fills only CUST_NAME into the template, so the limit argument is not used. The template key
	 * comes from the status code and from the stored bean's service id, language and institution.
	 */
	private String createResponseMsg(final StatusCodes statusCodes, final Long serviceId,
			final DoMobeeCustomer doMobeeCustomer, String limit) throws MobeeException {
		final Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), genericServiceBean.getDoMobeeCustomer().getCustName());
		return TemplateUtils.createMessage(
				MobeeMapUtils.getResponseMessage(genericServiceBean.getDoMobeeCustomer().getInstId()).getTemplate(
						statusCodes.getCode(), genericServiceBean.getServiceId(),
						genericServiceBean.getDoMobeeCustomer().getLangId(),
						genericServiceBean.getDoMobeeCustomer().getInstId()),
				tempParam);
	}

	private GenericServiceBean loadOfficialActiveChamas() throws MobeeException {

		final DoMobeeCustomer doMobeeCustomer = genericServiceBean.getDoMobeeCustomer();
		try {
			final MobeeCustomer custInstance = AppConfigDbUtils
					.getCustDetailsByCustIdInstId(doMobeeCustomer.getCustId(), doMobeeCustomer.getInstId());
			if (custInstance == null) {
				throw new MobeeException(StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(),
						createResponseMsg(StatusCodes.CUSTOMER_DOES_NOT_EXIST, genericServiceBean.getServiceId(),
								doMobeeCustomer, "0"));
			}
			// A blocked customer gets the same CUSTOMER_DOES_NOT_EXIST status as a missing one. A
			// null status throws NullPointerException here, which the generic catch turns into
			// NO_AUTH_OPERATION.
			if (custInstance.getStatus().equals(Constants.Global.BLOCKED.getValue())) {
				throw new MobeeException(StatusCodes.CUSTOMER_DOES_NOT_EXIST.getCode(),
						createResponseMsg(StatusCodes.CUSTOMER_DOES_NOT_EXIST, genericServiceBean.getServiceId(),
								doMobeeCustomer, "0"));
			}

			final Collection<MobeeChama> chamaList = AppBeanFactory.getMobeeChamaGenericHome()
					.getOfficialChamasByCustId(custInstance.getId(), doMobeeCustomer.getInstId());
			// A customer with no official chamas is refused with NO_AUTH_OPERATION instead of
			// getting an empty list.
			if (chamaList == null || chamaList.isEmpty()) {
				throw new MobeeException(StatusCodes.NO_AUTH_OPERATION.getCode(),
						createResponseMsg(StatusCodes.NO_AUTH_OPERATION, genericServiceBean.getServiceId(),
								doMobeeCustomer, "0"));
			}
			List<DataSourceElement> allActiveChamaElementList = new ArrayList<DataSourceElement>();
			DataSourceElement dataSourceElement;
			for (MobeeChama mobeeChama : chamaList) {
				logger.info("Chama Name/Chama Id" + mobeeChama.getChamaName() + "/" + mobeeChama.getChamaId());
				// The chama id becomes the element id and the chama name its display text, in the
				// order the collection returns them.
				dataSourceElement = new DataSourceElement(mobeeChama.getChamaId(), mobeeChama.getChamaName());
				allActiveChamaElementList.add(dataSourceElement);
			}
			// Written on the customer held by the bean, so the caller sees the list through the
			// returned bean.
			genericServiceBean.getDoMobeeCustomer().getDataSourceList().put(
					VasParamConstants.DataSourceList.OFFICIAL_CHAMA_MEMBER_DETAILS.getDataSourceName(),
					allActiveChamaElementList);
		} catch (MobeeException me) {
			throw me;
		} catch (Exception e) {
			// Any other failure, including a lookup error, is reported as NO_AUTH_OPERATION with a
			// templated message.
			throw new MobeeException(StatusCodes.NO_AUTH_OPERATION.getCode(),
					createResponseMsg(StatusCodes.NO_AUTH_OPERATION, genericServiceBean.getServiceId(), doMobeeCustomer,
							"0"));
		}
		return genericServiceBean;
	}

	public void setGenericServiceBean(GenericServiceBean genericServiceBean) {
		this.genericServiceBean = genericServiceBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}
}
