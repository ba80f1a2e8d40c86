/*
 * Validates a request to link a credit card to a customer. Card number, expiry and alias come from
 * the mapped parameters. The alias must not match any display name already in the customer's
 * credit-card data source list, and the card's first six characters must resolve to a card BIN
 * whose type is the credit-card type. Any failure raises TransactionException with a status code.
 * On success the card type is stored on the bean and masked card data is written to the
 * transaction log. setAppBean and setLog must run before validateRequest.
 */
package com.ixterel.mobee.vas.handler.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.channel.util.data.DataSourceElement;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.constants.VasParamConstants;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCardBin;
import com.ixterel.mobee.utils.MobeeCoreUtils;
import com.ixterel.mobee.vas.AbstractVasHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class AddCreditCardHandler extends AbstractVasHandler {

	private ApplicationBean appBean;
	private Logger logger;

	public ApplicationBean validateRequest() throws TransactionException {
		appBean = validateReqParams(appBean);
		fetchMappedParams(getParamMap(appBean));
		validateAliasName();
		populateCardType();
		logRequestParameters();
		return appBean;
	}
	
	/**
	 * Looks up the BIN by the first six characters of reqParam1, so 4111111111111111 gives 411111.
	 * An unknown BIN or a non-credit-card type fails with INVALID_CARD_NUMBER. So does any other
	 * exception, such as substring throwing on a null card number or one shorter than six
	 * characters.
	 */
	private void populateCardType() throws TransactionException {
		MobeeCardBin cardBin;
		try {
			cardBin = AppConfigDbUtils.getMobeeCardBinByCard(appBean.getReqParam1().substring(0, 6));
			if (cardBin==null){
        		throw new TransactionException(StatusCodes.INVALID_CARD_NUMBER.getCode(), 
        				MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CARD_NUMBER,
        				appBean),appBean);
			}
			if (!Constants.OtherAccounts.CREDITCARD.getValue().equalsIgnoreCase(cardBin.getCardType())){
				throw new TransactionException(StatusCodes.INVALID_CARD_NUMBER.getCode(), 
        				MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CARD_NUMBER,
        						appBean),appBean);
			}
			appBean.setCardType(cardBin.getCardType());
		} catch (TransactionException te) {
			throw te;
		} catch (Exception e) {
			throw new TransactionException(StatusCodes.INVALID_CARD_NUMBER.getCode(), 
    				MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_CARD_NUMBER,
    						appBean),appBean);
		}
	}

	/**
	 * The match is exact and case-sensitive. A customer with no credit-card entries in the list
	 * passes.
	 */
	private void validateAliasName() throws TransactionException{
		try {			
			Map<String, List<DataSourceElement>> dataSourceList = new HashMap<String, List<DataSourceElement>>();
			dataSourceList = appBean.getGenericServiceBean().getDoMobeeCustomer().getDataSourceList();
			List<DataSourceElement> ccardElementList = dataSourceList.get(VasParamConstants.DataSourceList.CREDITCARD_DETAILS.getDataSourceName());
			if (ccardElementList != null){
			  for (DataSourceElement dataSourceElement : ccardElementList) {
				if (appBean.getAliasName().equals(dataSourceElement.getDisplayName())){
					throw new TransactionException(StatusCodes.INVALID_LINK_ACCT_ALIAS_NAME.getCode(), 
							MobeeCoreUtils.getTransactionFailMsg(StatusCodes.INVALID_LINK_ACCT_ALIAS_NAME,
							appBean),appBean);
				}
			  }
			}
		}catch (TransactionException e) {
			throw e;
		}
	}
	
	@Override
	public void logRequestParameters() {
		// Card number and expiry go through mask helpers before they are stored in the transaction
		// log.
		appBean.getMobeeTrLog().setReqParam1(MobeeCoreUtils.maskCardNumber(appBean.getReqParam1()));
		appBean.getMobeeTrLog().setReqParam2(MobeeStringUtils.mask(appBean.getReqParam2(), Integer.MAX_VALUE, '*'));
		appBean = updateMobeeTrLog(appBean);
	}
	
	@Override
	public void fetchMappedParams(Map<String, Object> paramMap) throws TransactionException{
		appBean.setReqParam1((String)paramMap.get(VasParamConstants.CreditCard.CARD_NUM.getValue()));
		appBean.setReqParam2((String)paramMap.get(VasParamConstants.CreditCard.CARD_EXPIRY.getValue()));
		appBean.setAliasName((String)paramMap.get(VasParamConstants.CreditCard.CARD_ALIAS.getValue()));
		appBean.setMuxId(Constants.CREDITCARD_MUX_ID);
		logger.info(" Credit Deatails alias ** "+appBean.getAliasName());
	}	
	
	@Override
	public void setAppBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger log) {
		this.logger = log;
		
	}
	
}
