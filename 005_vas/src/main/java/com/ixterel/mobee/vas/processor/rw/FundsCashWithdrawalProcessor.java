/*
 * Handles a customer cash withdrawal at an agent through the core banking system. processRequest
 * fetches the commission, builds an ISO request with createISOMsg and sends it. It then maps the
 * CBS response code in field 39 to an internal status. On success it saves a cash record, sends
 * SMS alerts and fills the generic service result. All steps share the appBean field, and the
 * three setters must be called before processRequest because each field is used without a null
 * check. createCashBean must run before logCashOutReferenceNumber, because the second fills and
 * persists the MobeeCash the first attaches.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.beans.DoMobeeCash;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.channel.util.beans.StringTypeResultSet;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeCash;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.ServiceUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class FundsCashWithdrawalProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * Kept as a field rather than a local so that logAfterResponse, run from the finally block,
	 * can read field 44 after any outcome.
	 */
	ISOMsg respMsg;

	/**
	 * Processes a customer cash withdrawal at an agent through the CBS.
	 * 
	 * @return ApplicationBean
	 * @throws TransactionException
	 */
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************FundsCashWithdrawalProcessor ***************");

		// The commission lookup returns the bean used for the rest of the flow. The commission
		// amount it sets feeds ISO field 28 and the trans log entries written in logAfterResponse.
		try {
			/** Calculation of the Commission **/

			appBean = AppBeanFactory.getExternalDatabaseManager().getCommission(appBean, appBean.getGenericServiceBean().getServiceId(), appBean.getAmount());

			/** created a CBS Transfer ISOMsg **/
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));

			/** Processing ISOMsg **/
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();

			// A missing response is treated as a timeout. Reversal is flagged as allowed so the
			// posting can be undone. The exception carries REQUEST_TIME_OUT, while the customer
			// text is built for UNSUCCESSFUL.
			if (respMsg == null) {
				logger.info("respMsg from CBS is null");
				/** Check for reversal **/
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(StatusCodes.REQUEST_TIME_OUT.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			} else if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
			}

			/**
			 * Getting a response from the CBS we need to check whether the transfer is success/timeout/failed.
			 */
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(appBean.getInstId(), respMsg.getValue(39).toString());

			// The CBS code is translated per institution. Any mapped value other than SUCCESS,
			// including a null mapping, throws with that code and reversal still off.
			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode))
				throw new TransactionException(mobeeCode, responseMsg.getTransactionFailMsg(mobeeCode, appBean), appBean); // making it as not reversible.
			// setting the reversal to be allowed
			appBean.getCbBean().setReversalAllowed(true);
			// A new DoMobeeCash wraps a fresh cash reference, createCashBean attaches a new
			// MobeeCash to it, and logCashOutReferenceNumber completes and persists that entity,
			// so these three calls must keep this order.
			appBean.setDoMobeeCash(new DoMobeeCash(ServiceUtils.getCashReference()));
			createCashBean();
			logCashOutReferenceNumber();

			// sendAlerts catches its own exceptions, so a failed SMS does not fail a withdrawal
			// the CBS has already accepted.
			sendAlerts();

			appBean.getGenericServiceBean().setResultSet(new StringTypeResultSet(responseMsg.getAgencyTransactionResp(StatusCodes.SUCCESS, appBean)));
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

			// For a withdrawal the beneficiary is the customer, so the customer's own preferred
			// mobile is used.
			appBean.setBenfiMobileOrAcct(appBean.getMobeeCustomer().getPrefMobile());

			agentSuccessfulTransactionListner(appBean, "WITHDRAWAL", Constants.TrType.Credit);

		} catch (TransactionException tr) {
			// Passed through unchanged so the status code and reversal flag chosen above reach the
			// caller.
			throw tr;
		} catch (Exception e) {
			// Any other exception becomes FAILED, with reversal left as it was at that moment. For
			// example, a persist error in logCashOutReferenceNumber comes after reversal was
			// enabled, so reversal stays allowed.
			e.printStackTrace();
			throw new TransactionException(StatusCodes.FAILED.getCode(), responseMsg.getTransactionFailMsg(StatusCodes.UNSUCCESSFUL.getCode(), appBean), appBean);
		} finally {
			logAfterResponse();
		}

		return appBean;
	}

	/**
	 * This method will generate the ISOMessage that will be sent to CBS
	 * 
	 * @return
	 * @throws ISOException
	 * @throws MobeeException
	 */
	private org.jpos.iso.ISOMsg createISOMsg() throws ISOException, MobeeException {
		org.jpos.iso.ISOMsg isoMsg = getGenericISO(appBean);
		// Field 3 holds the fixed processing code 830000 on top of the generic message. Field 47
		// carries the agent code and field 34 the agent commission account.
		isoMsg.set(3, "830000");
		isoMsg.set(47, appBean.getAgentCode());
		/** set agent commission account **/
		isoMsg.set(34, appBean.getDoMobeeAgency().getCommisionAcct());

		// If the narration cannot be built, for example because there is no customer, the stack
		// trace is printed, field 46 stays unset and the message is still sent.
		try {
			// set transaction narration
			String custMobile = appBean.getMobeeCustomer().getPrefMobile();
			isoMsg.set(46, "AGENT " + custMobile + " " + appBean.getCustTransactionRef());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both amounts are converted with the institution's decimal setting. Field 28 is the total
		// commission and field 30 the agent's share.
		isoMsg.set(28, MobeeISOUtils.getISOCommissionAmount(appBean.getCommissionAmount(), MobeeMapUtils.getDecimal(appBean.getInstId())));
		isoMsg.set(30, MobeeISOUtils.getISOCommissionAmount(appBean.getDoMobeeAgency().getAgentCommission(), MobeeMapUtils.getDecimal(appBean.getInstId())));
		// Field 102 is the debited source account and field 103 the destination account.
		isoMsg.set(102, appBean.getFromActNo());
		isoMsg.set(103, appBean.getToAcctNo());
		return isoMsg;

	}

	/**
	 * Stores the cash record of the withdrawal in the database.
	 * 
	 * @throws Exception
	 */
	private void logCashOutReferenceNumber() throws Exception {
		// Relies on the MobeeCash that createCashBean attached. Available balance starts equal to
		// the full amount, and the receiver mobile copies the sender mobile because the customer
		// withdraws their own money.
		MobeeCash mobeeCash = appBean.getDoMobeeCash().getMobeeCash();
		mobeeCash.setAmount(appBean.getAmount());
		mobeeCash.setAvailableBalance(appBean.getAmount());
		mobeeCash.setCashRef(appBean.getDoMobeeCash().getCashRefNo());
		mobeeCash.setCtrNo(appBean.getCustTransactionRef());
		mobeeCash.setCurrency(appBean.getCustActCurrency());
		mobeeCash.setCustomerId(appBean.getMobeeCustomer().getCustId());
		mobeeCash.setCustomerName(appBean.getCustName());
		mobeeCash.setFromAcctNo(appBean.getFromActNo());
		mobeeCash.setToAcctNo(appBean.getToAcctNo());
		mobeeCash.setSenderMobile(appBean.getMobeeCustomer().getPrefMobile());
		mobeeCash.setReceiverMobile(mobeeCash.getSenderMobile());
		mobeeCash.setInstId(appBean.getInstId());
		mobeeCash.setRequestedOn(AppConfigDbUtils.getCurrentDate());
		mobeeCash.setServiceId(appBean.getGenericServiceBean().getServiceId());
		// Source copies the entity type, which createCashBean set to CUSTOMER.
		mobeeCash.setSource(mobeeCash.getEntityType());
		mobeeCash.setTotalCommission(appBean.getCommissionAmount());
		mobeeCash.setAgentCommission(appBean.getDoMobeeAgency().getAgentCommission());
		mobeeCash.setAgentId(appBean.getAgentCode());
		mobeeCash.setStatus(Constants.Global.OPEN.getValue());
		// The request sent to the CBS is stored as XML, and the record is linked to the starting
		// trans log id.
		mobeeCash.setIsoRequest(XmlUtils.xmlFromObject((ISOMsg) appBean.getCbBean().getRequest()));
		mobeeCash.setStartTrId(appBean.getMobeeTrLog().getId());
		// persist is used because the entity is always new here; the persisted instance is then
		// put back on the bean.
		AppBeanFactory.getMobeeCashHome().persist(mobeeCash);
		appBean.getDoMobeeCash().setMobeeCash(mobeeCash);
	}

	private void createCashBean() {
		MobeeCash mobeeCash = new MobeeCash();
		mobeeCash.setAgentCode(appBean.getDoMobeeAgency().getAgencyCode());
		mobeeCash.setReceiverMobile(appBean.getMobeeCustomer().getPrefMobile());
		mobeeCash.setReceiverName(appBean.getCustName());
		mobeeCash.setCustomerName(appBean.getCustName());
		// Identity proof is looked up from the customer profile id as a nationality id.
		mobeeCash.setIdentityProof(AppConfigDbUtils.getNationalityId(appBean.getMobeeCustomer().getMobeeCustProfile().getId()));
		mobeeCash.setEntityType(Constants.EndUserType.CUSTOMER.name());
		appBean.getDoMobeeCash().setMobeeCash(mobeeCash);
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
			// Field 44 of the CBS reply becomes the external reference. If respMsg is null, this
			// line throws and none of the commission fields are set.
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setTotalCommission(appBean.getCommissionAmount());
			appBean.getMobeeTrLog().setAgentCommission(appBean.getDoMobeeAgency().getAgentCommission());

			// Bank commission is the total minus the agent share: "10" and "4" give "6.0". A
			// non-numeric value throws, is printed, and leaves the bank commission unset.
			Double bankCommission = Double.valueOf(appBean.getCommissionAmount()) - Double.valueOf(appBean.getDoMobeeAgency().getAgentCommission());
			appBean.getMobeeTrLog().setBankCommission(String.valueOf(bankCommission));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendAlerts() {
		try {
			// The customer gets the success text in the bean's language, and the agent gets the
			// withdrawal alert in the agent's own language. If the first send throws, the agent
			// alert is skipped.
			String custAlertMsg = responseMsg.getAgencyTransactionResp(StatusCodes.SUCCESS, appBean);
			String agentAlertMsg = responseMsg.getAgencyTransactionRespWithLang(StatusCodes.CUST_CASH_WITHDRAW_AT_AGENT_ALERT, appBean, appBean.getDoMobeeAgency().getDoMobeeAgent().getMobeeLanguage().getId());
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getMobeeCustomer().getPrefMobile(), custAlertMsg, appBean.getCustTransactionRef(),
					Constants.VasAlert.CUST_WITHDRAW_AGENT.getValue(), appBean.getLangId(), appBean.getInstId());
			AppBeanFactory.getSmsHandler().sendMessage(appBean.getDoMobeeAgency().getDoMobeeAgent().getPrefMobile(), agentAlertMsg, appBean.getCustTransactionRef(),
					Constants.VasAlert.CUST_WITHDRAW_AGENT.getValue(), appBean.getDoMobeeAgency().getDoMobeeAgent().getMobeeLanguage().getId(), appBean.getInstId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
