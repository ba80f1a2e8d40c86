/*
 * Produces the confirmation for an account-to-account transfer to another bank in two stages.
 * validateParam runs first: it marks the to-bank, amount and beneficiary-account parameters
 * optional. It also loads the banks named by the KBA_BANKS parameter for the institution and
 * stores them as id/display-name elements under KBA_SELECTED_BANKS_LIST, or fails when there are
 * none. validateConfirmation later runs process, which reads that list from the confirmation
 * bean's customer, turns the chosen bank code into the bank's display name and fills the
 * confirmation template. Both stages need setLog, and process also needs
 * setServiceConfirmationBean.
 */
package com.ixterel.mobee.vas.confirmation.rw;

import com.ixterel.mobee.channel.util.beans.ParamValidationBean;
import com.ixterel.mobee.channel.util.beans.ServiceConfirmationInfoBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.channel.util.data.DoMobeeVasParam;
import com.ixterel.mobee.common.utils.TemplateUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.TemplateParams;
import com.ixterel.mobee.constants.VasParamConstants.DataSourceList;
import com.ixterel.mobee.constants.VasParamConstants.Transactions;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.ParamValidationException;
import com.ixterel.mobee.exception.VasConfirmationException;
import com.ixterel.mobee.persist.entity.MobeeKbaList;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasConfirmation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class KbaA2ATransferConfirm extends AbstractVasConfirmation {

	Logger logger;
	/**
	 * Confirmation-stage bean; the validation stage uses the inherited paramValidationBean
	 * instead.
	 */
	ServiceConfirmationInfoBean confirmBean;
	// Temp paramMap
	private Map<String, Object> paramMap;

	@Override
	public ServiceConfirmationInfoBean validateConfirmation()
			throws VasConfirmationException, MobeeException {
		logger.info("*********KbaA2ATransferConfirm*******");
		process();
		return confirmBean;
	}

	public void process() throws VasConfirmationException, MobeeException {
		// Placeholder keys are the transaction constants' display values, while values are read
		// from paramMap by each constant's enum name.
		Map<String, Object> paramMap = getParamMap(confirmBean);
		logger.info("Param Map " + paramMap);
		setParamMap(paramMap);
		Map<String, String> tempParam = new HashMap<>();
		tempParam
				.put(Transactions.KBA_TO_BANK_CODE.getTransactionValue(),
						(String) paramMap.get(Transactions.KBA_TO_BANK_CODE
								.name()));
		tempParam.put(Transactions.KBA_AMOUNT.getTransactionValue(),
				(String) paramMap.get(Transactions.KBA_AMOUNT.name()));
		tempParam.put(Transactions.KBA_BANK_FAL.getTransactionValue(),
				(String) paramMap.get(Transactions.KBA_BANK_FAL.name()));
		tempParam.put(Transactions.KBA_BENFI_ACCT.getTransactionValue(),
				(String) paramMap.get(Transactions.KBA_BENFI_ACCT.name()));
		List<DataSourceElement> dataSource = (List<DataSourceElement>) confirmBean.getDoMobeeCustomer()
				.getDataSourceList()
				.get(DataSourceList.KBA_SELECTED_BANKS_LIST.getDataSourceName());

		// bankName stays null when no element's id matches the chosen code, and if several match,
		// the last one wins. For example, with elements of ids 01 and 02 and chosen code 02,
		// bankName becomes the second element's display name.
		String bankName = null;
		// get short code and replace it with bankshort names
		// from datasource list
		for (DataSourceElement element : dataSource) {
			if (tempParam.get(Transactions.KBA_TO_BANK_CODE
					.getTransactionValue()).equals(element.getId()))
				bankName = element.getDisplayName();
		}
		// BANK_NAME is a literal placeholder key added beside the four parameter keys, so the
		// template can show the bank's name instead of its code.
		tempParam.put("BANK_NAME", bankName);
		confirmBean.setConfirmationMessage(TemplateUtils
				.createConfirmationTemplateMessage(getConfirmMsg(confirmBean),
						tempParam));
	}

	public void setServiceConfirmationBean(
			ServiceConfirmationInfoBean confirmBean) {
		this.confirmBean = confirmBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	/**
	 * Builds an error text from the institution's response template for the given status, this
	 * service and the customer's language, substituting only the customer's name. It reads
	 * paramValidationBean, so it belongs to the validateParam stage.
	 */
	private String createResponseMsg(StatusCodes statusCodes)
			throws MobeeException {
		Map<String, String> tempParam = new HashMap<>();
		tempParam.put(TemplateParams.CUST_NAME.getValue(), paramValidationBean
				.getDoMobeeCustomer().getCustName());
		return TemplateUtils.createMessage(MobeeMapUtils.getResponseMessage(
				paramValidationBean.getDoMobeeCustomer().getInstId())
				.getTemplate(statusCodes.getCode(),
						paramValidationBean.getServiceId(), paramValidationBean
								.getDoMobeeCustomer().getLangId(),
						paramValidationBean.getDoMobeeCustomer().getInstId()),
				tempParam);
	}

	// Included optional params
	public ParamValidationBean validateParam() throws ParamValidationException,
			MobeeException {
		Map<String, Object> paramMap = getValidateParamMap(paramValidationBean);

		setParamMap(paramMap);
		// Optional parameters are identified by id, not name: the ids of these three parameters
		// are matched against the service's configured parameters.
		List<Long> optionalParamList = new ArrayList<>();
		Map<String, Object> paramIDMap = getParamIDMap(paramValidationBean);
		optionalParamList
				.add((Long) paramIDMap.get(Transactions.KBA_TO_BANK_CODE
						.getTransactionValue()));
		optionalParamList.add((Long) paramIDMap
				.get(Transactions.KBA_AMOUNT.getTransactionValue()));
		optionalParamList.add((Long) paramIDMap
				.get(Transactions.KBA_BENFI_ACCT.getTransactionValue()));
		paramValidationBean = insertDoParamListToBean(optionalParamList);

		// The KBA_BANKS value is passed unchanged, with the institution id, to the bank-list
		// query.
		String banks = (String) paramMap.get(Transactions.KBA_BANKS
				.getTransactionValue());

		// Get List Of Banks based on short code
		paramValidationBean.setDecisionPageRequired(false);
		Collection<MobeeKbaList> trList = AppConfigDbUtils.getKbaBanksListByInst(banks, paramValidationBean.getDoMobeeCustomer().getInstId());
		
		// A null or empty result ends validation with a FAILED MobeeException whose text comes
		// from createResponseMsg. Otherwise the banks are written into the customer's data source
		// and the bean is returned.
		if (trList != null && !trList.isEmpty()) {
			paramValidationBean = updateDoMobeeCustomerWithBanks(trList);
			logger.info("*****"
					+ paramValidationBean.getDoMobeeCustomer()
					.getDataSourceList()
					.get("KBA_SELECTED_BANKS_LIST"));
			return paramValidationBean;
		} else {
			throw new MobeeException(StatusCodes.FAILED.getCode(),
					createResponseMsg(StatusCodes.FAILED));
		}

	}

	/**
	 * Turns each bank row into a DataSourceElement with the bank code as id and the bank name as
	 * display name, in iteration order. The list goes under KBA_SELECTED_BANKS_LIST, replacing any
	 * earlier list there; process later matches the chosen code against these ids.
	 */
	private ParamValidationBean updateDoMobeeCustomerWithBanks(
			Collection<MobeeKbaList> trList) {
		// Add selected banks list to the DataSource of DOMobeeCustomer
		List<DataSourceElement> selectedElementList = new ArrayList<>();
		for (MobeeKbaList trRequest : trList) {
			logger.info("KBA Bank :" + trRequest.getBankName() + "="
					+ trRequest.getBankCode());
			selectedElementList.add(new DataSourceElement(trRequest
					.getBankCode(), trRequest.getBankName()));
		}
		logger.info("select banks list :" + selectedElementList);
		paramValidationBean
				.getDoMobeeCustomer()
				.getDataSourceList()
				.put(DataSourceList.KBA_SELECTED_BANKS_LIST.getDataSourceName(),
						selectedElementList);
		return paramValidationBean;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * Keeps each configured service parameter whose id equals one of the given ids, in the order
	 * of the configured list; an id given twice adds that parameter twice. The result replaces the
	 * bean's optional-parameter list, and the same bean is returned.
	 */
	private ParamValidationBean insertDoParamListToBean(List<Long> idList) {
		List<DoMobeeVasParam> vasParamlist = MobeeMapUtils.getVasParamList(
				paramValidationBean.getDoMobeeCustomer().getInstId(),
				paramValidationBean.getServiceId());
		logger.info("VasParamList " + vasParamlist);
		List<DoMobeeVasParam> optioanlParamList = new ArrayList<>();
		for (DoMobeeVasParam param : vasParamlist) {
			for (Long idVal : idList) {
				if (idVal == param.getParamId()) {
					logger.info("Optional Param Val " + param.getParamName());
					optioanlParamList.add(param);
				}
			}
		}
		paramValidationBean.setOptionalParamList(optioanlParamList);
		return paramValidationBean;
	}

}
