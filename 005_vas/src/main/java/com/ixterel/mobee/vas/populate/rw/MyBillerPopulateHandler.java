/*
 * Fetches the customer's saved third-party billers from the core banking system over ISO 8583 and
 * attaches them to the customer in the bean. popVasBean loads the customer record,
 * createIsoRequest builds a 0200 request from it, and getMyBillerDetails sends it through the CBS
 * connector on the TP biller mux. getMyBillerDetails then splits the '^'-separated reply fields
 * into parallel arrays and stores a MYBILLERS selection list plus an alias-keyed biller map.
 * Failures raise MobeeExceptions coded FAILED_TO_MAP_ACCT or NO_CHECK_ACCOUNT, with text from
 * createResponseMsg.
 */
package com.ixterel.mobee.vas.populate.rw;

import com.ixterel.mobee.channel.util.beans.GenericServiceBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeCustTpBiller;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasPopHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class MyBillerPopulateHandler extends AbstractVasPopHandler {

	private Logger logger;

	private GenericServiceBean genericServiceBean;


	@Override
	public GenericServiceBean popVasBean() throws MobeeException {
		logger.info("*** MyBillerPopulateHandler ***" + genericServiceBean);
		// Only MobeeException is caught and rethrown; other runtime exceptions from the customer
		// lookup propagate as they are.
		try {
		MobeeCustomer custInstance = AppConfigDbUtils
				.getCustDetailsByCustIdInstId(
						genericServiceBean.getDoMobeeCustomer().getCustId(),
						genericServiceBean.getDoMobeeCustomer().getInstId());
		// createIsoRequest catches its own errors and still returns the message built so far. A
		// customer record of null therefore yields a request holding only the MTI, not an
		// exception.
		ISOMsg isoMsg = createIsoRequest(custInstance);
		if( isoMsg == null ) {
			throw new MobeeException();
		}
		return getMyBillerDetails(isoMsg,custInstance);
		} catch (MobeeException e) {
			throw e;
		}
	}

	private GenericServiceBean getMyBillerDetails(ISOMsg isoMsg,
			MobeeCustomer customer) throws MobeeException {
		try {
			// A null reply from the connector is reported as FAILED_TO_MAP_ACCT.
			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor()
					.processRequest(isoMsg, Constants.TP_BILLER_MUX_ID);
			if (responseMsg == null) {
				throw new MobeeException(
						StatusCodes.FAILED_TO_MAP_ACCT.getCode(),
						createResponseMsg(StatusCodes.FAILED_TO_MAP_ACCT));
			}
			// Success needs field 39 present, its CBS code mapped for the institution to the Mobee
			// SUCCESS code, and field 55 present. Any other reply, including a mapped non-success
			// code, raises NO_CHECK_ACCOUNT.
			if (responseMsg.getValue(39)!=null &&
					StatusCodes.SUCCESS.getCode().equals(MobeeMapUtils.getMobeeCodeByCbsCode(genericServiceBean
							.getDoMobeeCustomer().getInstId(), responseMsg.getValue(39).toString()))
							&& responseMsg.getValue(55)!=null) {
				// Fields 55, 48, 57 and 56 carry '^'-separated biller names, codes, aliases and reference ids
				List<DataSourceElement> myBillerElementList = new ArrayList<DataSourceElement>();
				// splitPreserveAllTokens keeps empty tokens, so positions stay aligned across the
				// four fields; "A^^C" gives three entries with an empty middle one.
				String[] billerNameList = StringUtils.splitPreserveAllTokens((String)responseMsg.getValue(55), "^");
				String[] billerCodeList = StringUtils.splitPreserveAllTokens((String)responseMsg.getValue(48), "^");
				String[] aliasNameList = StringUtils.splitPreserveAllTokens((String)responseMsg.getValue(57), "^");
				String[] billerRefIdList = StringUtils.splitPreserveAllTokens((String)responseMsg.getValue(56), "^");
				final Map<String, DoMobeeCustTpBiller> tpBillerByAlias = new HashMap<String, DoMobeeCustTpBiller>();
				// The alias array sets the loop count and the other three arrays are read at the
				// same index, so each needs at least as many tokens as field 57. A shorter array,
				// or a missing field that splits to null, throws and is reported as
				// FAILED_TO_MAP_ACCT.
				for (int i = 0; i < aliasNameList.length; i++) {
					logger.info(aliasNameList[i] + "/" + billerCodeList[i]
							+ "/" + billerRefIdList[i] + "/" + billerNameList[i]);
					// The alias serves as both id and display text of the selection entry.
					myBillerElementList.add(new DataSourceElement(aliasNameList[i], aliasNameList[i]));
					DoMobeeCustTpBiller biller = new DoMobeeCustTpBiller();
					biller.setAliasName(aliasNameList[i]);
					biller.setBillerCode(billerCodeList[i]);
					biller.setBillerRefId(billerRefIdList[i]);
					biller.setBillerName(billerNameList[i]);
					// With duplicate aliases the map keeps only the last biller, while the list
					// keeps both entries.
					tpBillerByAlias.put(biller.getAliasName(), biller);
				}
				// The selection list goes into the customer's existing map in place, replacing any
				// earlier MYBILLERS entry.
				final Map<String, List<DataSourceElement>> dsList = genericServiceBean.getDoMobeeCustomer().getDataSourceList();
				dsList.put(VasParamConstants.DataSourceList.MYBILLERS.getDataSourceName(), myBillerElementList);
				genericServiceBean.getDoMobeeCustomer().setDataSourceList(dsList);
				logger.info("Customer TP biller by alias " + tpBillerByAlias);
				genericServiceBean.getDoMobeeCustomer().setCustTpBillers(tpBillerByAlias);
			} else {
				throw new MobeeException(
						StatusCodes.NO_CHECK_ACCOUNT.getCode(),
						createResponseMsg(StatusCodes.NO_CHECK_ACCOUNT));
			}

		} catch (MobeeException me) {
			throw me;
		} catch (Exception e) {
			// Any other failure, such as a transport error or a reply field that is not a String,
			// maps to FAILED_TO_MAP_ACCT.
			throw new MobeeException(StatusCodes.FAILED_TO_MAP_ACCT.getCode(),
					createResponseMsg(StatusCodes.FAILED_TO_MAP_ACCT));
		}
		return genericServiceBean;
	}

	/**
	 * Builds a 0200 request. Field 2 holds the customer's basic number and field 3 holds
	 * processing code 120000. Fields 19 and 32 carry the country and company codes, field 37 a
	 * random 12-digit reference and field 113 the tag MOBI.
	 */
	private ISOMsg createIsoRequest(MobeeCustomer custInstance) {

		ISOMsg reqMsg = new ISOMsg();
		try {
			Date today = AppConfigDbUtils.getCurrentDate();
			reqMsg.setMTI("0200");
			reqMsg.set(2, custInstance.getBasicNum());
			reqMsg.set(3, "120000");
			// Fields 7, 12 and 13 all come from the configured current date, rendered in the
			// GMT+03 zone.
			reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(19, custInstance.getIsoCountryCode());
			reqMsg.set(32, custInstance.getIsoCompanyCode());
			reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
			reqMsg.set(113, "MOBI");
		} catch (Exception e) {
			// Errors are only printed and logged, so the caller gets whatever fields were set
			// before the failure.
			e.printStackTrace();
			logger.info("Error in creating getMyBiller ISO");
		}
		return reqMsg;

	}

	/**
	 * Looks up the template for the status, service, language and institution of the bean's
	 * customer and fills only the customer name.
	 */
	private String createResponseMsg(StatusCodes statusCodes)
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

	@Override
	public void setGenericServiceBean(GenericServiceBean genericServiceBean) {
		this.genericServiceBean = genericServiceBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

}
