/*
 * Handles a third-party bill payment service in two stages: validateParam checks the biller and
 * account reference and prepares the next step, and validateConfirmation builds the final
 * confirmation text. During validation the biller is looked up for the customer's institution.
 * Billers flagged for name validation or bill presentment each trigger an ISO 8583 0200 request to
 * the core banking connector, whose reply supplies the billing customer's name or the outstanding
 * amount. A presented bill leads to a decision page offering full or partial payment, while a
 * biller without presentment, or one reporting no pending bill, asks the customer for an amount
 * instead. The paramMap field is shared state: validateParam or process must set it before the
 * request builders read the reference id from it, and those builders write the fetched name and
 * amount back into it.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.beans.MobeeTpBillers;
import com.ixterel.mobee.channel.util.beans.DecisionInfoBean;
import com.ixterel.mobee.channel.util.beans.DecisionOption;
import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DoMobeeCustTpBiller;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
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
import com.ixterel.mobee.persist.entity.MobeeCustomer;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

/**
 * Validation methods read the inherited paramValidationBean and confirmation methods read
 * confirmBean, so each entry point takes its inputs from its own bean.
 */
public class KopaBillPayConfirm extends AbstractVasConfirmation {
	/**
	 * Injected through setLog; it must be set before validateConfirmation or validateParam, both
	 * of which log at once.
	 */
	Logger logger;
	/**
	 * Set by setServiceConfirmationBean; process reads its parameters from it and writes the
	 * confirmation message back onto it.
	 */
	ServiceConfirmationInfoBean confirmBean;

	/**
	 * Name-keyed parameter values for the current request, replaced by process and validateParam
	 * through setParamMap; the ISO request helpers read the reference id from it and store the
	 * presented amount and validated customer name into it.
	 */
	private Map<String, Object> paramMap;

	/**
	 * Entry point of the confirmation stage; it returns the same confirmBean instance, with its
	 * confirmation message filled in by process.
	 */
	@Override
	public ServiceConfirmationInfoBean validateConfirmation() throws VasConfirmationException, MobeeException {
		logger.info("*********PayMyBillersConfirm*******");
		process();
		return confirmBean;
	}

	@Override

	public void process() throws VasConfirmationException, MobeeException {
		// The local map shadows the field, and setParamMap copies the reference into the field so
		// helpers reading this.paramMap see the same values.
		Map<String, Object> paramMap = this.getParamMap(confirmBean);
		logger.info("Param Map " + paramMap);
		setParamMap(paramMap);
		String fromAcctNo = (String) paramMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue());
		String billerCode = (String) paramMap.get(VasParamConstants.Biller.TP_BI_CODE.getValue());
		String billerRefId = (String) paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue());
		this.getParamIDMap(confirmBean);
		String amount = null;
		// A partial amount entered after the decision page takes priority and is used as entered;
		// otherwise the full bill amount is reformatted by formatAmountUnpaddingLocle before it is
		// shown.
		if ((String) paramMap.get(VasParamConstants.Biller.TP_BI_PARTIAL_AMOUNT.getValue()) != null) {
			logger.info("Partial Amount");
			amount = (String) paramMap.get(VasParamConstants.Biller.TP_BI_PARTIAL_AMOUNT.getValue());
		} else {
			amount = MobeeISOUtils
					.formatAmountUnpaddingLocle((String) paramMap.get(VasParamConstants.Biller.TP_BI_AMOUNT.getValue()));
		}
		logger.info("from Account " + fromAcctNo + "/" + amount + "/" + billerCode);
		createConfirmMsg(fromAcctNo, amount, billerCode, billerRefId);
	}

	private void createConfirmMsg(String fromAcctNo, String amount, String billerCode, String billerRefId)
			throws MobeeException {
		// Both kinds of amount go into the template under the TP_BI_AMOUNT key, so the
		// confirmation shows whichever amount process chose.
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Biller.TP_BI_FAL.getValue(), fromAcctNo);
		tempParam.put(VasParamConstants.Biller.TP_BI_AMOUNT.getValue(), amount);
		tempParam.put(VasParamConstants.Biller.TP_BI_CODE.getValue(), billerCode);
		tempParam.put(VasParamConstants.Biller.TP_BI_REF_ID.getValue(), billerRefId);
		// The template comes from getConfirmMsg for this service, and its placeholders are the
		// values of the four biller constants put above.
		confirmBean.setConfirmationMessage(
				TemplateUtils.createConfirmationTemplateMessage(this.getConfirmMsg(confirmBean), tempParam));
	}

	@Override
	public void setServiceConfirmationBean(ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	/*
	 * This method calls the CBS bridge for bill presentment and, if
	 * successful, stores the bill amount in the param map and returns it
	 */

	public String PopulateCustomerBillerInfo(DoMobeeCustTpBiller custbiller, MobeeTpBillers tpBiller)
			throws MobeeException {
		String amount = null;
		try {

			// Builds a 0200 request with processing code 150000; the transmission date-time, local
			// time and local date fields are all rendered in the GMT+03 zone from the
			// application's current date.
			Date today = AppConfigDbUtils.getCurrentDate();
			ISOMsg reqMsg = new ISOMsg();
			reqMsg.setMTI("0200");
			reqMsg.set(2, this.paramValidationBean.getDoMobeeCustomer().getMobileNumber());
			reqMsg.set(3, "150000");
			reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));

			// The customer's stored record supplies the country code for field 19 and the company
			// code for field 32; if it came back null these calls would throw, and the generic
			// catch would report UNSUCCESSFUL.
			MobeeCustomer custInstance = AppConfigDbUtils
					.getCustDetailsByCustIdInstId(this.paramValidationBean.getDoMobeeCustomer().getCustId(), this.paramValidationBean.getDoMobeeCustomer().getInstId());

			reqMsg.set(19, custInstance.getIsoCountryCode());
			reqMsg.set(32, custInstance.getIsoCompanyCode());
			// Field 37 gets a fresh random 12-digit value on each call, field 33 names the biller,
			// and field 103 carries the customer's reference read from the name-keyed paramMap, so
			// setParamMap must already have run.
			reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
			reqMsg.set(33, tpBiller.getBillerName());
			reqMsg.set(103, (String) this.paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue()));
			reqMsg.set(113, "MOBI");
			// The request goes out on the third-party biller mux, and a null reply is reported as
			// FAILED.
			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor().processRequest(reqMsg, Constants.TP_BILLER_MUX_ID);
			// The success branch compares field 39 only after mapping it to a Mobee code for the
			// institution, whereas the RECORD_MISSING and INVALID_ACCOUNT_REF branches compare the
			// raw field 39.
			if (responseMsg == null) {
				throw new MobeeException(StatusCodes.FAILED.getCode(),
						createResponseMsg(StatusCodes.FAILED, this.paramValidationBean.getDoMobeeCustomer().getCustName()));
			} else if (responseMsg.getValue(39) != null
					&& StatusCodes.SUCCESS.getCode().equals(MobeeMapUtils
							.getMobeeCodeByCbsCode(this.paramValidationBean.getDoMobeeCustomer().getInstId(), responseMsg.getValue(39).toString()))) {
				logger.info("Presentment Success" + tpBiller.toString());
				// Field 4 is formatted with the institution's decimal count, stored in paramMap
				// under TP_BI_AMOUNT and also returned; validateParam passes the returned value on
				// to the decision message.
				paramMap.put(VasParamConstants.Biller.TP_BI_AMOUNT.getValue(),
						MobeeISOUtils.formatIsoAmount((String) responseMsg.getValue(4),
								MobeeMapUtils.getDecimal(paramValidationBean.getDoMobeeCustomer().getInstId())));

				amount = MobeeISOUtils.formatIsoAmount((String) responseMsg.getValue(4),
						MobeeMapUtils.getDecimal(this.paramValidationBean.getDoMobeeCustomer().getInstId()));

			} else if (responseMsg.getValue(39) != null
					&& StatusCodes.RECORD_MISSING.getCode().equals(responseMsg.getValue(39).toString())) {
				// RECORD_MISSING means there is no pending bill; validateParam catches this code
				// and falls back to the amount-entry path instead of failing.
				throw new MobeeException(StatusCodes.RECORD_MISSING.getCode(), createResponseMsg(StatusCodes.RECORD_MISSING,
						this.paramValidationBean.getDoMobeeCustomer().getCustName()));
			} else if (responseMsg.getValue(39) != null
					&& StatusCodes.INVALID_ACCOUNT_REF.getCode().equals(responseMsg.getValue(39).toString())) {
				throw new MobeeException(StatusCodes.INVALID_ACCOUNT_REF.getCode(), createResponseMsg(
						StatusCodes.INVALID_ACCOUNT_REF, this.paramValidationBean.getDoMobeeCustomer().getCustName()));
			} else {
				// Any other reply code is mapped through the institution's code table and thrown
				// with the matching message; a reply without field 39 also lands here, where
				// toString throws and the generic catch reports UNSUCCESSFUL.
				String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(this.confirmBean.getDoMobeeCustomer().getInstId(),
						responseMsg.getValue(39).toString());
				throw new MobeeException(mobeeCode,
						createResponseMsg(StatusCodes.getEnum(mobeeCode), this.confirmBean.getDoMobeeCustomer().getCustName()));
			}

			return amount;
		} catch (MobeeException me) {

			// MobeeExceptions are rethrown unchanged so their specific status codes are not
			// replaced by the generic UNSUCCESSFUL below.
			throw me;
		} catch (Exception e) {
			e.printStackTrace();
			// Any other failure, such as a connector or formatting error, becomes UNSUCCESSFUL
			// with the customer's localized message.
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(),
					createResponseMsg(StatusCodes.UNSUCCESSFUL, this.paramValidationBean.getDoMobeeCustomer().getCustName()));
		}
	}

	/**
	 * Looks up the response template for the status code, service and customer language within the
	 * institution, and fills only the customer name placeholder.
	 */
	private String createResponseMsg(StatusCodes statusCodes, String custName) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), custName);
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(this.paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(
				statusCodes.getCode(), this.paramValidationBean.getServiceId(),
				this.paramValidationBean.getDoMobeeCustomer().getLangId(), this.paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
	}

	/**
	 * Entry point of the validation stage, with three outcomes: an error for an unknown biller or
	 * a failed lookup, a decision page for a presented bill, or an amount-entry step when the
	 * biller has no presentment or reports no pending bill.
	 */
	@Override
	public ParamValidationBean validateParam() throws ParamValidationException, MobeeException {
		try {
			Map<String, Object> paramMap = this.getValidateParamMap(this.paramValidationBean);
			// Stored in the field before any ISO request is built, because validateBiller and
			// PopulateCustomerBillerInfo read the reference id from this.paramMap.
			this.setParamMap(paramMap);
			logger.info("Param validation map" + paramMap);
			String billerCode = (String) paramMap.get(VasParamConstants.Biller.TP_BI_CODE.getValue());
			String billerRefId = (String) paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue());
			logger.info(billerCode + "Alias Name for Biller : " + billerRefId);

			// Billers are configured per institution, so a code unknown to this institution stops
			// validation with BILLER_CODE_NOT_EXIST.
			MobeeTpBillers mobeeTpBiller = MobeeMapUtils
					.getMobeeTpBillerByCodeByInst(this.paramValidationBean.getDoMobeeCustomer().getInstId(), billerCode);
			if (mobeeTpBiller == null) {
				throw new MobeeException(StatusCodes.BILLER_CODE_NOT_EXIST.getCode(),
						createResponseMsg(StatusCodes.BILLER_CODE_NOT_EXIST, this.paramValidationBean.getDoMobeeCustomer().getCustName()));
			}

			// paramIDMap maps parameter names to param ids; later steps use those ids as keys of
			// the validation bean's param map and to pick optional params.
			Map<String, Object> paramIDMap = this.getParamIDMap(this.paramValidationBean);

			List<Long> optionalParamList = new ArrayList<Long>();

			String billerCustName = null;

			// Name validation asks the biller for the account holder's name; otherwise the
			// logged-in customer's own name becomes the billing name.
			if (mobeeTpBiller.isNameValidationBill()) {
				billerCustName = this.validateBiller(billerCode);
			} else {
				logger.info("Name validation not Required");
				billerCustName = this.paramValidationBean.getDoMobeeCustomer().getCustName();

			}

			// The biller record is built only in memory and is later attached to the customer
			// under the reference id.
			DoMobeeCustTpBiller custTpBiller = populateCustTpBillerDetails(billerRefId, billerCode, billerCustName,
					mobeeTpBiller.getBillerCode());

			// Billers without presentment skip the presentment call and go straight to amount
			// entry.
			if (!mobeeTpBiller.isPresentBill()) {
				logger.info("Validation Not required" + mobeeTpBiller.isPresentBill());

				return fetchInfoNonPresentBiller(paramIDMap, paramMap, custTpBiller, billerRefId);

			} else {

				try {
					logger.info(String.valueOf(paramIDMap.get(VasParamConstants.Biller.TP_BI_AMOUNT.getValue()))
							+ "Param ID MAP &&&&&&&&&&&&&&&&&&&" + paramIDMap);
					// The biller's outstanding amount feeds the decision message; a RECORD_MISSING
					// reply is caught below and handled like a non-presentment biller, and every
					// other error is rethrown.
					String amount = PopulateCustomerBillerInfo(custTpBiller, mobeeTpBiller);
					return this.fetchInfoPresentBiller(paramIDMap, paramMap, custTpBiller, mobeeTpBiller, amount,
							billerRefId);

				} catch (MobeeException e) {
					if (StatusCodes.RECORD_MISSING.getCode().equals(e.getStatusCode())) {
						logger.info("No Pending bill to Pay");

						return fetchInfoNonPresentBiller(paramIDMap, paramMap, custTpBiller, billerRefId);

					} else {
						throw e;
					}
				}

			}
		} catch (MobeeException me) {
			throw me;
		}
	}

	private DoMobeeCustTpBiller populateCustTpBillerDetails(String billerRefId, String billerCode,
			String billerCustName, String billerName) {
		DoMobeeCustTpBiller custTpBiller = new DoMobeeCustTpBiller();
		custTpBiller.setBillerCode(billerCode);
		custTpBiller.setBillerRefId(billerRefId);
		custTpBiller.setBillingCustomerName(billerCustName);
		custTpBiller.setBillerName(billerName);
		// Remarks also receives the biller code.
		custTpBiller.setRemarks(billerCode);
		return custTpBiller;
	}

	/**
	 * Sends the same 0200 request layout as the presentment call, except that field 33 carries the
	 * biller code, and the reference for field 103 is looked up by the enum constant's name().
	 */
	private String validateBiller(String billerCode) throws MobeeException {
		try {
			Date today = AppConfigDbUtils.getCurrentDate();
			ISOMsg reqMsg = new ISOMsg();
			reqMsg.setMTI("0200");
			reqMsg.set(2, this.paramValidationBean.getDoMobeeCustomer().getMobileNumber());
			reqMsg.set(3, "150000");
			reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
			reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
			MobeeCustomer custInstance = AppConfigDbUtils
					.getCustDetailsByCustIdInstId(this.paramValidationBean.getDoMobeeCustomer().getCustId(), this.paramValidationBean.getDoMobeeCustomer().getInstId());
			reqMsg.set(19, custInstance.getIsoCountryCode());
			reqMsg.set(32, custInstance.getIsoCompanyCode());
			reqMsg.set(37, MobeeStringUtils.getRandom12DigitsNum());
			reqMsg.set(33, billerCode);

			reqMsg.set(103, (String) this.paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.name()));
			reqMsg.set(113, "MOBI");

			ISOMsg responseMsg = AppBeanFactory.getCBSConnetor().processRequest(reqMsg, Constants.TP_BILLER_MUX_ID);

			if (responseMsg != null) {

				logger.info("Validation Response:-"
						+ MobeeMapUtils.getMobeeCodeByCbsCode(this.paramValidationBean.getDoMobeeCustomer().getInstId(), responseMsg.getValue(39).toString()));
				// Success here compares the raw field 39 with SUCCESS; field 48 of a successful
				// reply is stored in paramMap under TP_BI_CUST_NAME, where fetchInfoPresentBiller
				// picks it up, and is returned as the billing name.
				if (responseMsg.getValue(39) != null
						&& StatusCodes.SUCCESS.getCode().equals(responseMsg.getValue(39).toString())) {
					logger.info("validation Success" + billerCode);
					paramMap.put(VasParamConstants.Biller.TP_BI_CUST_NAME.getValue(), (String) responseMsg.getValue(48));
					return (String) responseMsg.getValue(48);

				} else if (StatusCodes.INVALID_ACCOUNT_REF.getCode().equals(responseMsg.getValue(39).toString())) {
					throw new MobeeException(StatusCodes.INVALID_ACCOUNT_REF.getCode(), createResponseMsg(
							StatusCodes.INVALID_ACCOUNT_REF, this.paramValidationBean.getDoMobeeCustomer().getCustName()));
				} else {
					// Other codes are mapped to Mobee codes for the institution and thrown with
					// the matching message.
					String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(this.paramValidationBean.getDoMobeeCustomer().getInstId(),
							responseMsg.getValue(39).toString());
					logger.info("Response code : " + mobeeCode);
					throw new MobeeException(StatusCodes.getEnum(mobeeCode).getCode(), createResponseMsg(
							StatusCodes.getEnum(mobeeCode), this.paramValidationBean.getDoMobeeCustomer().getCustName()));

				}
			} else {
				// A missing reply is reported as FAILED through a ParamValidationException.
				throw new ParamValidationException(StatusCodes.FAILED,
						createResponseMsg(StatusCodes.FAILED, this.paramValidationBean.getDoMobeeCustomer().getCustName()));
			}

		} catch (MobeeException pe) {
			pe.printStackTrace();
			throw pe;
		} catch (Exception e) {
			e.printStackTrace();
			// Anything else becomes BILL_VALIDATION_FAILED with fixed text rather than a templated
			// message.
			throw new MobeeException(StatusCodes.BILL_VALIDATION_FAILED.getCode(), "Invalid Details");
		}

	}

	/**
	 * This method puts the from-account value into the validation bean's param
	 * map under its param id
	 * 
	 * @param paramIDMap
	 * @param valueMap
	 * @throws MobeeException
	 */
	private void populateVasParamsForNonPresent(Map<String, Object> paramIDMap, Map<String, Object> valueMap)
			throws MobeeException {

		try {
			// The key is the string form of the from-account param id; if paramIDMap lacks that
			// entry, String.valueOf yields the key "null".
			paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue())), 
					valueMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue()));

		} catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), createResponseMsg(StatusCodes.UNSUCCESSFUL, paramIDMap));
		}
	}

	/**
	 * Fills two placeholders: the alias slot gets the given map's TP_BI_AMOUNT value, and the
	 * customer name comes from the validation bean; the template is chosen the same way as in the
	 * name-based overload.
	 */
	private String createResponseMsg(StatusCodes statusCodes, Map<String, Object> paramMap) throws MobeeException {
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(VasParamConstants.Biller.TP_BI_ALIAS.getValue(),
				(String) paramMap.get(VasParamConstants.Biller.TP_BI_AMOUNT.getValue()));
		tempParam.put(TemplateParams.CUST_NAME.getValue(), this.paramValidationBean.getDoMobeeCustomer().getCustName());
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(this.paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(
				statusCodes.getCode(), this.paramValidationBean.getServiceId(),
				this.paramValidationBean.getDoMobeeCustomer().getLangId(), this.paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);
	}

	/**
	 * This method builds and returns the decision message based on the given
	 * params
	 * 
	 * @param fromAcctNo
	 * @param tpBiller
	 * @param custBiller
	 * @param amount
	 */
	private String getDecisionMessage(String fromAcctNo, MobeeTpBillers tpBiller, DoMobeeCustTpBiller custBiller,
			String amount) throws MobeeException {
		// Currency and short name are looked up for the source account within the customer's
		// institution; the other placeholders come from the biller, the presented amount and the
		// biller record.
		Map<String, String> tempParam = new HashMap<String, String>();
		tempParam.put(TemplateParams.ACCT_CURRENCY.getValue(), AppConfigDbUtils.getAccountCurrency(this.paramValidationBean.getDoMobeeCustomer().getInstId(), fromAcctNo,
				(this.paramValidationBean.getDoMobeeCustomer().getCustId())));
		tempParam.put(TemplateParams.BILL_BILLER_NAME.getValue(), tpBiller.getBillerName());
		tempParam.put(TemplateParams.ALIAS_NAME.getValue(), AppConfigDbUtils.getAccountShortName(this.paramValidationBean.getDoMobeeCustomer().getInstId(), fromAcctNo,
				(this.paramValidationBean.getDoMobeeCustomer().getCustId())));
		tempParam.put(TemplateParams.AMOUNT.getValue(), amount);

		tempParam.put(TemplateParams.BILL_RELATIONSHIP_ID.getValue(), custBiller.getBillerRefId());
		tempParam.put(TemplateParams.BILL_RELATIONSHIP_NAME.getValue(), custBiller.getBillingCustomerName());

		// The template is the DECISION_CONFIRM_MESSAGE one for this service and the customer's
		// language.
		String message = TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(this.paramValidationBean.getDoMobeeCustomer().getInstId()).getTemplate(
				StatusCodes.DECISION_CONFIRM_MESSAGE.getCode(), this.paramValidationBean.getServiceId(),
				this.paramValidationBean.getDoMobeeCustomer().getLangId(), this.paramValidationBean.getDoMobeeCustomer().getInstId()), tempParam);

		return message;
	}

	/**
	 * Replaces the shared map rather than merging into it, so the ISO request helpers see
	 * whichever map was set last.
	 */
	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * Accepts a partial amount only when the bill amount is nonzero and the partial amount is
	 * strictly smaller: with a bill of 5000, a partial of 2000 passes and 5000 throws. A nonzero
	 * bill with no partial amount is reported as fully paid, and a zero bill throws a plain
	 * MobeeException. Both values are parsed with Integer.valueOf, so a missing or non-integer
	 * amount throws NumberFormatException.
	 */
	private void validatePartialAmount(Map<VasParamConstants.RAHiddenParam, String> taxDetailsMap) throws MobeeException {
		int amount = Integer.valueOf(taxDetailsMap.get(VasParamConstants.Biller.TP_BI_AMOUNT.getValue()));
		String partialAmount = taxDetailsMap.get(VasParamConstants.Biller.TP_BI_PARTIAL_AMOUNT.getValue());
		if (amount != 0 && partialAmount == null) {
			throw new MobeeException("The bill reference is fully paid");
		} else if (amount != 0 && partialAmount != null) {
			if (amount > Integer.valueOf(partialAmount)) {

			} else {
				throw new MobeeException("Partial Amount Should be less than Bill Amount");
			}
		} else {
			throw new MobeeException();
		}

	}

	/**
	 * The decision bean gets the given param map and three options: YES pays the total, NO pays a
	 * partial amount, and CANCEL returns to the main menu.
	 */
	private DecisionInfoBean getDecisionInfoBean(String decisionMessage, Map<String, Object> map) {
		DecisionInfoBean decisionBean = new DecisionInfoBean();
		decisionBean.setDecisionMessage(decisionMessage);
		decisionBean.setParamMap(map);
		decisionBean.setServiceId(this.paramValidationBean.getServiceId());
		decisionBean.setReferenceId(this.paramValidationBean.getReferenceId());
		decisionBean.setDoMobeeCustomer(this.paramValidationBean.getDoMobeeCustomer());
		List<DecisionOption> list = new ArrayList<DecisionOption>();
		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_YES.name(), "Pay Total Amount"));
		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_NO.name(), "Pay Partial Amount"));
		list.add(new DecisionOption(DecisionInfoBean.Options.DECISION_CANCEL.name(), "MainMenu"));
		decisionBean.setOptions(list);
		return decisionBean;
	}

	/**
	 * Keeps each configured VAS param of this service whose id appears in idList, and an id listed
	 * twice adds its param twice. The result replaces the bean's optional param list, and the same
	 * bean is returned.
	 */
	private ParamValidationBean insertDoParamListToBean(List<Long> idList) {
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils
				.getVasParamList(this.paramValidationBean.getDoMobeeCustomer().getInstId(), this.paramValidationBean.getServiceId());
		logger.info("VasParamList " + vasParamlist);
		List<DoMobeeVasParam> optioanlParamList = new ArrayList<DoMobeeVasParam>();
		for (DoMobeeVasParam param : vasParamlist) {
			for (Long idVal : idList) {
				if (idVal == param.getParamId()) {
					logger.info("Optional Param Val " + param.getParamName());
					optioanlParamList.add(param);
				}
			}
		}
		this.paramValidationBean.setOptionalParamList(optioanlParamList);
		return this.paramValidationBean;
	}

	private ParamValidationBean fetchInfoPresentBiller(Map<String, Object> paramIDMap, Map<String, Object> paramMap,
			DoMobeeCustTpBiller custTpBiller, MobeeTpBillers mobeeTpBiller, String amount, String billerRefId) throws MobeeException {
		List<Long> optionalParamList = new ArrayList<Long>();

		String fromAcctNo = (String) paramMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue());
		String message = getDecisionMessage(fromAcctNo, mobeeTpBiller, custTpBiller, amount);

		// Copies the name-keyed values into the validation bean's param map under their param ids;
		// the amount comes from presentment rather than from the request.
		this.paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue())),
				paramMap.get(VasParamConstants.Biller.TP_BI_FAL.getValue()));
		this.paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(VasParamConstants.Biller.TP_BI_CODE.getValue())),
				paramMap.get(VasParamConstants.Biller.TP_BI_CODE.getValue()));
		this.paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue())),
				paramMap.get(VasParamConstants.Biller.TP_BI_REF_ID.getValue()));
		this.paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(VasParamConstants.Biller.TP_BI_CUST_NAME.getValue())),
				paramMap.get(VasParamConstants.Biller.TP_BI_CUST_NAME.getValue()));

		this.paramValidationBean.getParamMap().put(String.valueOf(paramIDMap.get(VasParamConstants.Biller.TP_BI_AMOUNT.getValue())),
				amount);

		// This must run before the last step, which reads getDecisionInfoBean() to copy the
		// optional param list onto it.
		paramValidationBean.setDecisionInfoBean(getDecisionInfoBean(message, this.paramValidationBean.getParamMap()));
		Map<String, DoMobeeCustTpBiller> custTpBillerMap = new HashMap<String, DoMobeeCustTpBiller>();
		custTpBillerMap.put(billerRefId, custTpBiller);
		paramValidationBean.getDoMobeeCustomer().setCustTpBillers(custTpBillerMap);
		paramValidationBean.setDecisionPageRequired(true);
		paramValidationBean.setValidationMessage(message);
		// The partial amount param is the only optional field, so the partial option can collect
		// it; insertDoParamListToBean must fill the list before it is copied onto the decision
		// bean.
		optionalParamList
				.add((Long) paramIDMap.get(VasParamConstants.Biller.TP_BI_PARTIAL_AMOUNT.getValue()));

		paramValidationBean = this.insertDoParamListToBean(optionalParamList);
		paramValidationBean.getDecisionInfoBean().setOptionalParamList(this.paramValidationBean.getOptionalParamList());

		return paramValidationBean;
	}

	private ParamValidationBean fetchInfoNonPresentBiller(Map<String, Object> paramIDMap, Map<String, Object> paramMap,
			DoMobeeCustTpBiller custTpBiller, String billerRefId) throws MobeeException {
		logger.info("param fetchInfoNonPresentBiller " + paramMap);
		List<Long> optionalParamList = new ArrayList<Long>();
		// No decision page here: only the from-account value is copied, and the amount param is
		// offered as the optional field so the customer enters the amount.
		paramValidationBean.setDecisionPageRequired(false);
		populateVasParamsForNonPresent(paramIDMap, paramMap);
		Map<String, DoMobeeCustTpBiller> custTpBillerMap = new HashMap<String, DoMobeeCustTpBiller>();
		custTpBillerMap.put(billerRefId, custTpBiller);
		this.paramValidationBean.getDoMobeeCustomer().setCustTpBillers(custTpBillerMap);
		this.setParamValidationBean(this.paramValidationBean);
		optionalParamList.add((Long) paramIDMap.get(VasParamConstants.Biller.TP_BI_AMOUNT.getValue()));
		logger.info("Updated ParamValidation : " + paramValidationBean.getParamMap());
		return insertDoParamListToBean(optionalParamList);

	}

}
