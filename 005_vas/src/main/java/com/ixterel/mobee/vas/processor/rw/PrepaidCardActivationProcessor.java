/*
 * Activates a prepaid card for the customer by sending a card lookup to the core banking system
 * over ISO 8583 and, on approval, linking the card to the customer profile. processRequest builds
 * the request in createISOMsg, sends it through processISORequestWithMux, and rejects a missing
 * reply, a missing field 39, or a field 39 that does not map to SUCCESS. Field 46 of the reply
 * must then be non-empty. Its value becomes the recipient customer name, a linked account row is
 * persisted, and the card alias is added to the customer's prepaid card data source list. No
 * commission step runs in this processor.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.common.utils.DateUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeLinkedAccounts;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class PrepaidCardActivationProcessor extends AbstractVasProcessor {
	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	ISOMsg respMsg;

	public ApplicationBean processRequest() throws TransactionException {

		logger.info("************** PrepaidCardActivationProcessor ***************");
		try {
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequestWithMux(appBean).getCbBean()
					.getResponse();

			// A missing reply is reported as REQUEST_TIME_OUT and marked reversible.
			if (respMsg == null) {
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(
						StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(), appBean),
						appBean);
			}

			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(), appBean),
						appBean);
			}

			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(), respMsg.getValue(39).toString());
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode,
						responseMsg.getTransactionFailMsg(mobeeCode, appBean),
						appBean);
			}
			// Field 46 of the reply carries the customer data that validateCard checks, and the
			// cast assumes it arrives as a string.
			String customerInfo = (String) respMsg.getValue(46);
			boolean isValid = validateCard(customerInfo);
			// validateCard either returns true or throws, so this branch runs for every reply that
			// reaches it.
			if (isValid) {
				// The link is persisted before the in-memory list is updated. If persist throws,
				// the list is left unchanged and the request fails with FAILED.
				linkCreditCardToCustomerProfile();
				updateDateSourceWithNewCard();
				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(responseMsg
								.getAddCreditCardResp(StatusCodes.SUCCESS,
										appBean)));
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			}
			
		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);
		}

		return appBean;
	}

	/**
	 * Adds the card alias, used as both name and value, to the customer's PREPAIDCARD_DETAILS data
	 * source list, creating the list when the map has none.
	 */
	private void updateDateSourceWithNewCard() {
		Map<String, List<DataSourceElement>> dataSourceList = new HashMap<String, List<DataSourceElement>>();
		dataSourceList = appBean.getGenericServiceBean().getDoMobeeCustomer().getDataSourceList();
		List<DataSourceElement> cardElementList = dataSourceList.get(VasParamConstants.DataSourceList.PREPAIDCARD_DETAILS.getDataSourceName());
		if(cardElementList == null) {
			cardElementList = new ArrayList<DataSourceElement>();
		}
		cardElementList.add(new DataSourceElement(appBean.getAliasName(), appBean.getAliasName()));
		dataSourceList.put(VasParamConstants.DataSourceList.PREPAIDCARD_DETAILS.getDataSourceName(), cardElementList);
		appBean.getGenericServiceBean().getDoMobeeCustomer().setDataSourceList(dataSourceList);
	}

	/**
	 * The account number is the same reqParam1 sent in field 2 of the request, and the alias
	 * becomes the short name. The row is created with ACTIVATED status and MOBEE as its creator.
	 */
	private void linkCreditCardToCustomerProfile() {
		MobeeLinkedAccounts linkInstance = new MobeeLinkedAccounts();
		linkInstance.setAccountNumber(appBean.getReqParam1());
		linkInstance.setAcctType(Constants.OtherAccounts.PREPAIDCARD.getValue());
		linkInstance.setCreatedBy("MOBEE");
		linkInstance.setCreatedOn(DateUtils.getDate());
		linkInstance.setMobeeCustomer(appBean.getMobeeCustomer());
		linkInstance.setShortName(appBean.getAliasName());
		linkInstance.setAcctName(appBean.getCustName());
		linkInstance.setStatus(Constants.Global.ACTIVATED.getValue());
		AppBeanFactory.getMobeeLinkedAccountsHome().persist(linkInstance);

	}

	/**
	 * A null or empty value fails with UNSUCCESSFUL; otherwise the value is stored as the
	 * recipient customer name and true is returned.
	 */
	private boolean validateCard(String customerData)
			throws TransactionException {
		boolean isValid = false;

		if (customerData == null || customerData.isEmpty() || customerData == null) {
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(), appBean),
					appBean);
		} else {
			isValid = true;
			appBean.setToCustomerName(customerData);
		}

		return isValid;
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);

		// Fields 4, 11, 32 and 40 from the generic template are removed, so the card request
		// carries none of them.
		isoMsg.set(2, appBean.getReqParam1());
		isoMsg.set(3, "740000");
		isoMsg.unset(4);
		isoMsg.unset(11);
		isoMsg.unset(32);
		isoMsg.unset(40);
		// Field 46 joins the national id and the mobile with a caret, so national id N and mobile
		// M give N^M.
		isoMsg.set(46, appBean.getMobeeCustomer().getMobeeCustProfile().getNatId()+"^"+appBean.getCustMobile());
		isoMsg.set(124, "MOBI");

		return isoMsg;
	}

	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	public void setLog(Logger logger) {
		this.logger = logger;
	}

	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId(
					(String) respMsg.getValue(44));
		} catch (ISOException e) {
			e.printStackTrace();
		}
	}
}
