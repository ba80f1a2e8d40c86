/*
 * Declares the operations that turn a processed request into response text, one per service type.
 * Most methods take a StatusCodes value and the request's ApplicationBean and return a String, and
 * may throw MobeeException. Four methods instead take an untyped back-end response and return an
 * ApplicationBean. A few variants take an extra result bean, a language id, a location list or an
 * access key. Template methods (getTemplate, getTptMsgByTptCode, getUssdResponseMsg) take
 * institution, language and service ids or a code instead of an ApplicationBean. Only the
 * signatures are fixed here, so wording, templates and languages depend on the implementation in
 * use.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.DoCreditCardResp;
import com.ixterel.mobee.beans.LoyalityResponseBean;
import com.ixterel.mobee.beans.SelcomBean;
import com.ixterel.mobee.billpay.bean.BillPayResponse;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeAgentStmt;
import com.ixterel.mobee.persist.entity.MobeeLocations;

import java.util.Collection;

public interface ResponseMessage {

	/**
	 * The back-end response arrives as a plain Object, so each implementation decides which
	 * concrete type it expects and must cast it. The result is an ApplicationBean rather than
	 * message text.
	 */
	public ApplicationBean getBalanceInfo(ApplicationBean appBean, Object response);

	/**
	 * Of the four methods that take a raw response, only this one declares MobeeException.
	 */
	public ApplicationBean getForexInfo(ApplicationBean appBean, Object response) throws MobeeException;

	public ApplicationBean getReceiverBalanceInfo(ApplicationBean appBean, Object response);

	public ApplicationBean getCreditCardBalanceInfo(ApplicationBean appBean, Object response);

	public String getBalanceResponse(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getForexResponse(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getFundsTransferResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getFundsTransferRespWithBalance(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getM2MCashTransferResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getAgencyDepositResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getAirtimeResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	/**
	 * Selects its output by a service code String and a SelcomBean result instead of a StatusCodes
	 * value.
	 */
	public String getSelcomResp(String mobeeServiceCode, ApplicationBean appBean, SelcomBean selcomResponseBean) throws MobeeException;

	public String getTaxPaymentResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	/**
	 * The first parameter is a String code, used as it stands under the name UTILITY_PAY_ACCESS,
	 * and the biller's BillPayResponse is passed alongside the bean.
	 */
	public String getPivotAccessResp(String UTILITY_PAY_ACCESS, ApplicationBean appBean, BillPayResponse billerResp) throws MobeeException;

	public String getAnotherBankTransferResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	/**
	 * The only String builder that takes ready-made message text instead of a StatusCodes value,
	 * and it declares no checked exception.
	 */
	public String getTransactionFailMsg(String message, ApplicationBean appBean);

	public String getBillPayementResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	/**
	 * Takes the DoCreditCardResp result as a separate argument besides the status and bean.
	 */
	public String getCreditCardResp(StatusCodes statusCode, ApplicationBean appBean, DoCreditCardResp creditCardResp) throws MobeeException;

	public String getCreditCardPaymentResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getAddCreditCardResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getCreditDebitAlertResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getGenericRespMsg(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getNonBankTransferResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getNonBankTransferRespWithBalance(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getOpenMbenkiRequestResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getUgandaBillpayResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getUgandaAcctToWalletResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getTpBillPayementResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getAgencyTransactionResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	/**
	 * Same inputs as getAgencyTransactionResp plus an explicit language id, so the caller can
	 * choose the language instead of taking it from the bean.
	 */
	public String getAgencyTransactionRespWithLang(StatusCodes statusCode, ApplicationBean appBean, Long langId) throws MobeeException;

	/**
	 * Takes the matching MobeeLocations collection and a Constants.LocType value, so the caller
	 * performs the location search and this method only formats the result.
	 */
	public String getLocationResponse(StatusCodes statusCode, ApplicationBean appBean, Collection<MobeeLocations> locationsList, Constants.LocType locationType)
			throws MobeeException;

	public String getInviteFriendResponse(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getInviteAgentResponse(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	/**
	 * Looks up text by template name for one institution, language and service, with no
	 * ApplicationBean involved.
	 */
	public String getTemplate(String template, Long instId, Long languageId, Long serviceId) throws MobeeException;

	public String getMyMobeeIdResponse(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	/**
	 * Unlike the other lookups, the language id is passed as a String here, not a Long.
	 */
	public String getTptMsgByTptCode(Long tptCode, String languageId) throws MobeeException;

	/**
	 * The access key is passed in separately rather than read from the bean.
	 */
	public String getAccessKeyResp(StatusCodes statusCode, ApplicationBean appBean, String accesskey) throws MobeeException;

	/**
	 * Takes the subscriber msisdn along with institution, language and template, for USSD text
	 * built without an ApplicationBean.
	 */
	public String getUssdResponseMsg(Long instId, Long languageId, String msisdn, String template) throws MobeeException;

	public String getNSSFBillPayementResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getCustLinkAccountResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getLoanServiceResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getLoanPaymentResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getMtcnServiceResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getChamaServiceResp(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getChamaBalanceResponse(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	public String getChamaOfficialAlertsResponse(StatusCodes statusCode, ApplicationBean appBean) throws MobeeException;

	/**
	 * Receives the LoyalityResponseBean result alongside the status and bean.
	 */
	public String getLoyalityResponse(StatusCodes statusCode, ApplicationBean appBean, LoyalityResponseBean loyalityResponseBean)throws MobeeException;

	/**
	 * The MobeeAgentStmt statement record comes before the bean in the parameter order, unlike the
	 * other builders.
	 */
	public String getAgentVisaTrDataResponse(StatusCodes statusCode,MobeeAgentStmt myStatement, ApplicationBean appBean)throws MobeeException;

	public String getAgroDealerFTResp(StatusCodes statusCode, ApplicationBean appBean)throws MobeeException;

}
