/*
 * Adds a credit card to a customer's profile once the card host confirms it. A request built from
 * the card number and expiry goes out through the mux, the reply code is mapped, and field 48 is
 * checked against the customer's national ID. Only when that check passes is a linked account
 * persisted and the card's alias appended to the customer's credit card data source list, followed
 * by a success result set. The bean, logger and response creator must be set before
 * processRequest, and failures surface as TransactionException.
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

import org.apache.commons.lang.StringUtils;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class AddCreditCardProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;

	ResponseMessage responseMsg;

	Logger logger;

	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("************** AddCreditCardProcessor ***************");

		try {

			appBean = getCommissionAndLoyality(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			// The mux variant of the ISO call is used here, and a null reply is treated as a
			// timeout.
			respMsg = (ISOMsg) processISORequestWithMux(appBean).getCbBean().getResponse();

			if (respMsg == null) {
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}

			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}

			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39)
					.toString());

			// Any translated code other than success aborts the request before the card data in
			// field 48 is read.
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean),
						appBean);
			}

			// validateCard either returns true or throws. Linking and the data source update
			// therefore run only for a card whose holder ID matched. validateCard also sets the
			// holder name that the linked account uses.
			if (validateCard((String) respMsg.getValue(48))) {
				linkCreditCardToCustomerProfile();
				updateDateSourceWithNewCard();
				appBean.getGenericServiceBean().setResultSet(
						new StringTypeResultSet(responseMsg.getAddCreditCardResp(StatusCodes.SUCCESS, appBean)));
				appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
				appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));
			}

		} catch (TransactionException tr) {
			throw tr;

		} catch (Exception e) {
			e.printStackTrace();

			throw new TransactionException(StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);

		}

		return appBean;

	}

	/**
	 * Appends the alias, as both key and value, to the CREDITCARD_DETAILS list of the customer's
	 * data source map, creating the list if the map has none, then writes the map back. The new
	 * HashMap is replaced at once by the customer's own map, which is then changed in place.
	 */
	private void updateDateSourceWithNewCard() {
		Map<String, List<DataSourceElement>> dataSourceList = new HashMap<String, List<DataSourceElement>>();
		dataSourceList = appBean.getGenericServiceBean().getDoMobeeCustomer().getDataSourceList();
		List<DataSourceElement> cardElementList = dataSourceList
				.get(VasParamConstants.DataSourceList.CREDITCARD_DETAILS.getDataSourceName());
		if (cardElementList == null) {
			cardElementList = new ArrayList<DataSourceElement>();
		}
		cardElementList.add(new DataSourceElement(appBean.getAliasName(), appBean.getAliasName()));

		dataSourceList.put(VasParamConstants.DataSourceList.CREDITCARD_DETAILS.getDataSourceName(), cardElementList);
		appBean.getGenericServiceBean().getDoMobeeCustomer().setDataSourceList(dataSourceList);
	}

	/**
	 * Builds and persists an active linked account of credit card type. reqParam1 is the card
	 * number and reqParam2 the expiry. The account name comes from field 48 through validateCard,
	 * so this method must run after it.
	 */
	private void linkCreditCardToCustomerProfile() {

		MobeeLinkedAccounts linkInstance = new MobeeLinkedAccounts();
		linkInstance.setAccountNumber(appBean.getReqParam1());
		linkInstance.setAcctType(Constants.OtherAccounts.CREDITCARD.getValue());
		linkInstance.setCreatedBy("MOBEE");
		linkInstance.setCreatedOn(DateUtils.getDate());
		linkInstance.setCardExpiration(appBean.getReqParam2());
		linkInstance.setMobeeCustomer(appBean.getMobeeCustomer());
		linkInstance.setShortName(appBean.getAliasName());
		linkInstance.setAcctName(appBean.getToCustomerName());
		linkInstance.setStatus(Constants.Global.ACTIVATED.getValue());
		AppBeanFactory.getMobeeLinkedAccountsHome().persist(linkInstance);

	}

	private boolean validateCard(String customerData) throws TransactionException {

		// A missing or empty field 48 fails as UNSUCCESSFUL, which is distinct from the
		// INVALID_CARD_NUMBER code used for an ID mismatch.
		if (customerData == null || customerData.isEmpty()) {
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		}

		// commons-lang split drops empty tokens, so "NAME^^ID" yields two parts, not three. Index
		// 0 is taken as the holder name and index 1 as the national ID. At least three parts are
		// required: "NAME^ID" fails with INVALID_CARD_NUMBER, while "NAME^ID^X" passes when ID
		// equals the profile's national ID.
		String[] data = StringUtils.split(customerData, "^");

		/**
		 * Verify credit card list and also id number
		 */
		if (data == null || !(data.length > 2)
				|| !appBean.getMobeeCustomer().getMobeeCustProfile().getNatId().equals(data[1])) {
			throw new TransactionException(StatusCodes.INVALID_CARD_NUMBER.getCode(),
					responseMsg.getTransactionFailMsg(StatusCodes.INVALID_CARD_NUMBER.getCode(), appBean), appBean);
		}
		appBean.setToCustomerName(data[0]);

		return true;
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(2, appBean.getReqParam1());
		isoMsg.set(3, "750090");
		isoMsg.set(11, "123456");
		isoMsg.set(14, appBean.getReqParam2());
		isoMsg.set(18, "5999");
		isoMsg.unset(32);
		isoMsg.unset(40);
		isoMsg.set(41, "4130    ");
		// substring(0, 15) needs a card number of at least 15 characters. A shorter one throws,
		// and processRequest reports that as FAILED.
		isoMsg.set(42, appBean.getReqParam1().substring(0, 15));
		isoMsg.set(43, "ACMEBNK^NAIROBI^KE                      ");
		isoMsg.set(46, appBean.getPaymentDesc());
		isoMsg.set(102, appBean.getReqParam1());

		isoMsg.set(124, "MOBI");
		return isoMsg;
	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger log) {
		this.logger = log;
	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;

	}

	private void logAfterResponse() {
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
		} catch (ISOException e) {
			e.printStackTrace();
		}
	}

}
