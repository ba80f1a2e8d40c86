/*
 * Builds the confirmation prompt for saving a biller to the customer's list, checking the
 * customer's reference with the biller host first for billers that need it. process stores the
 * bean's parameter map in a field and resolves the biller's display name. It then decides whether
 * validation applies and finally renders the template from the same map. When validation runs,
 * PopulateCustomerBillerInfo sends a 0200 ISO 8583 request through the CBS connector and maps the
 * reply code either to a customer name stored in the map or to a MobeeException with a localized
 * message. The bean and logger must be injected through the setters before validateConfirmation is
 * called.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.config.AppConfigManager;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class AddMyPopularBillerConfirm extends AbstractVasConfirmation{

	Logger logger;
	ServiceConfirmationInfoBean confirmBean;
	/**
	 * Holds the shared parameter map. process stores the bean's map here so that
	 * populateBillerDetails and PopulateCustomerBillerInfo can read it and add entries, which
	 * createConfirmMsg then reads from the same object.
	 */
	Map<String, Object> paramMap;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException{
		Map<String, Object> paramMap = super.getParamMap(confirmBean);
		// This has to run before populateBillerDetails, which reads the field rather than the
		// local variable.
		setParamMap(paramMap);
		populateBillerDetails();
		createConfirmMsg(paramMap);
	}

	private void populateBillerDetails()
			throws MobeeException,
			VasConfirmationException {
		String billerCode = (String)paramMap.get(VasParamConstants.Biller.TP_BI_CODE.name());
		// Both lookups are keyed by the customer's institution and assume that the institution has
		// an entry.
		Map<String,String> billerNameCodeMap=(Map<String,String>)AppConfigManager.getAllBillersByNameByInstMap().get(confirmBean.getDoMobeeCustomer().getInstId());

		// The resolved name is written back into the map so that createConfirmMsg can put it in
		// the message.
		paramMap.put(VasParamConstants.Biller.TP_BI_NAME.name(), billerNameCodeMap.get(billerCode));
		logger.info("billerName"+billerNameCodeMap.get(billerCode));
		MobeeTpBillers tpBiller = (MobeeTpBillers)((LinkedHashMap<String, MobeeTpBillers>)AppConfigManager.
				getBillerInfoByNameByInstMap().get(confirmBean.getDoMobeeCustomer().getInstId())).get(billerCode);
		logger.info("===="+paramMap.get(VasParamConstants.Biller.TP_BI_CODE.name()));


		// Only a known biller that is not a notification bill can trigger validation, and only
		// when it is a name-validation or presentment bill; other known billers return without any
		// host call.
		if(tpBiller!=null && !tpBiller.isNotificationBill())
		{
			if(tpBiller.isNameValidationBill() || tpBiller.isPresentBill())
			{
				logger.info("Validatation Required ");
				PopulateCustomerBillerInfo(tpBiller);
			}
			return;
		}
		// Reached when the biller code has no entry or when the biller is a notification bill.
		logger.info("Validatation Not Required "+paramMap);
	}

	private void createConfirmMsg(Map<String, Object> paramMap) throws MobeeException{
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Biller.TP_BI_CODE.name(),
				(String)paramMap.get(VasParamConstants.Biller.TP_BI_CODE.name()));
		tempParam.put(VasParamConstants.Biller.TP_BI_REF_ID.name(),
				(String)paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.name()));
		tempParam.put(VasParamConstants.Biller.TP_BI_ALIAS.name(),
				(String)paramMap.get(VasParamConstants.Biller.TP_BI_ALIAS.name()));
		tempParam.put(VasParamConstants.Biller.TP_BI_NAME.name(),
				(String)paramMap.get(VasParamConstants.Biller.TP_BI_NAME.name()));


		confirmBean.setConfirmationMessage(
				TemplateUtils.createConfirmationTemplateMessage(super.getConfirmMsg(confirmBean), tempParam));
	}

	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean aConfirmationBean) {
		this.confirmBean = aConfirmationBean;
	}

	public void setLog(Logger aLogger) {
		this.logger = aLogger;
	}

	public void PopulateCustomerBillerInfo(MobeeTpBillers tpBiller)throws MobeeException, VasConfirmationException {

		try {
			// A single date value feeds fields 7, 12 and 13, so the date-time, time and date
			// always agree, and all three are rendered in the GMT+03 zone.
			Date today = AppConfigDbUtils.getCurrentDate();

			ISOMsg reqMsg = new ISOMsg();
			reqMsg.setMTI("0200");
			reqMsg.set(2, confirmBean.getDoMobeeCustomer().getMobileNumber());//de02
			reqMsg.set(3, "150000");//de03
			reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));//de07
			reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));//de12
			reqMsg.set(13, ISODate.getDate (today, TimeZone.getTimeZone("GMT+03")));//de13
			MobeeCustomer custInstance=AppConfigDbUtils.getCustDetailsByCustIdInstId(confirmBean.getDoMobeeCustomer().getCustId(), confirmBean.getDoMobeeCustomer().getInstId());
			reqMsg.set(19, custInstance.getIsoCountryCode());//de19
			reqMsg.set(32, custInstance.getIsoCompanyCode());//de32
			reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());//de37
			reqMsg.set(33, tpBiller.getBillerName());
			reqMsg.set(56, custInstance.getPrefMobile());
			reqMsg.set(103, (String)paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.name()));

			reqMsg.set(113, "MOBI");
			// A null reply is treated as a failed exchange and reported with the FAILED template.
			ISOMsg responseMsg =  AppBeanFactory.getCBSConnetor().processRequest(reqMsg, Constants.TP_BILLER_MUX_ID);
			if(responseMsg == null)
			{
				throw new MobeeException(StatusCodes.FAILED.getCode(),
						createResponseMsg(StatusCodes.FAILED,confirmBean.getDoMobeeCustomer().getCustName()));
			}

			// Success is judged on the raw field 39 value; field 48 then supplies the customer
			// name, which is stored under TP_BI_CUST_NAME.
			if((responseMsg.getValue(39)!=null && StatusCodes.SUCCESS.getCode().equals(responseMsg.getValue(39).toString())))
			{
				logger.info("validation Success"+tpBiller.toString());
				paramMap.put(VasParamConstants.Biller.TP_BI_CUST_NAME.getValue(),(String)responseMsg.getValue(48));
			}
			else
			{
				// Unlike the success test, this check first maps the host code to an internal
				// code. A missing record is accepted, and the customer's own name is stored in its
				// place.
				if(responseMsg.getValue(39) != null && 
						StatusCodes.RECORD_MISSING.getCode().equals(MobeeMapUtils.getMobeeCodeByCbsCode(confirmBean.getDoMobeeCustomer().getInstId(),responseMsg.getValue(39).toString())))
				{
					paramMap.put(VasParamConstants.Biller.TP_BI_CUST_NAME.getValue(),confirmBean.getDoMobeeCustomer().getCustName());
				}
				else
				{
					if(responseMsg.getValue(39) != null && StatusCodes.INVALID_ACCOUNT_REF.getCode().equals(responseMsg.getValue(39).toString()))
					{
						throw new MobeeException(StatusCodes.INVALID_ACCOUNT_REF.getCode(),
								createResponseMsg(StatusCodes.INVALID_ACCOUNT_REF,confirmBean.getDoMobeeCustomer().getCustName()));
					}
					else
					{
						// Any other code is mapped and raised with its own template. If field 39
						// is absent at this point, toString throws and the generic catch below
						// reports it as UNSUCCESSFUL.
						String mobeeCode=MobeeMapUtils.getMobeeCodeByCbsCode(confirmBean.getDoMobeeCustomer().getInstId(),responseMsg.getValue(39).toString());
						logger.info("error code "+StatusCodes.getEnum(mobeeCode));
						throw new MobeeException(mobeeCode,
								createResponseMsg(StatusCodes.getEnum(mobeeCode),confirmBean.getDoMobeeCustomer().getCustName()));
					}
				}
			}

		} catch (MobeeException me){
			// The exception is rethrown unchanged so that the specific status chosen above is not
			// replaced by UNSUCCESSFUL in the generic handler.
			throw me;
		}catch (Exception ex) {
			ex.printStackTrace();
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
					createResponseMsg(StatusCodes.UNSUCCESSFUL,confirmBean.getDoMobeeCustomer().getCustName()));
		}
	}



	/**
	 * Builds the customer-facing error text from the institution's template for the given status,
	 * service and language, filling in only the customer name.
	 */
	private String createResponseMsg(StatusCodes statusCodes, String custName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), custName);

		return TemplateUtils.createMessage(
				MobeeMapUtils.getResponseMessage(confirmBean.getDoMobeeCustomer().getInstId()).getTemplate(statusCodes.getCode(), 
						confirmBean.getServiceId(), 
						confirmBean.getDoMobeeCustomer().getLangId(), 
						confirmBean.getDoMobeeCustomer().getInstId()), 
						tempParam);
	}
	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}
}
