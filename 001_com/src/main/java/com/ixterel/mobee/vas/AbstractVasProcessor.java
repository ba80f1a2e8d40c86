/*
 * Shared helpers for value-added-service processors: building and sending core-banking ISO 8583
 * requests, filling commission and loyalty values, and recording agent statements and beneficiary
 * deletions. Every helper works on an ApplicationBean, whose request, response, transaction log
 * and agency data carry state from step to step. The send methods first store a dump of the
 * request on the transaction log and then put the core-banking reply on the bean's cbBean. A
 * subclass therefore builds a request (for example from getGenericISO), sets it on the cbBean,
 * calls a send method and then reads the response. processRequest and the setters of IVasProcessor
 * are left to subclasses.
 */
package com.ixterel.mobee.vas;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.persist.entity.MobeeAgentStmt;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import java.util.Date;
import java.util.TimeZone;

import org.jpos.iso.ISODate;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractVasProcessor implements IVasProcessor {
	private static Logger _log = LoggerFactory.getLogger(AbstractVasProcessor.class);

	/**
	 * Logs the request before sending, so the dump is already on the log if the connector call
	 * fails; the connector is addressed by institution id, and whatever it returns becomes the
	 * cbBean response.
	 */
	public ApplicationBean processISORequest(ApplicationBean appBean) {
		ISOMsg reqISOMsg = (ISOMsg) appBean.getCbBean().getRequest();

		logIsoMsg(reqISOMsg, appBean.getMobeeTrLog());
		appBean.getCbBean().setResponse(AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg, appBean.getInstId()));

		return appBean;
	}

	/**
	 * Takes the bean returned by the external database manager. On MobeeException the assignment
	 * never happens, so the fallback zeros are written on the bean that was passed in: commission
	 * amount "0" and agent commission "0".
	 */
	public ApplicationBean processCommission(ApplicationBean appBean) {
		try {

			appBean = AppBeanFactory.getExternalDatabaseManager().getCommission(appBean,
					appBean.getGenericServiceBean().getServiceId(), appBean.getAmount());
		} catch (MobeeException e) {
			appBean.setCommissionAmount("0");
			appBean.getDoMobeeAgency().setAgentCommission("0");
		}
		return appBean;
	}

	/**
	 * Follows the processCommission pattern, but the fallback zeroes the biller commission on the
	 * bill-payment object instead of the agent commission.
	 */
	public ApplicationBean processBillerAggrtCommission(ApplicationBean appBean) {
		try {
			appBean = AppBeanFactory.getExternalDatabaseManager().getBillerAggrtCommission(appBean,
					appBean.getGenericServiceBean().getServiceId(), appBean.getAmount());
		} catch (MobeeException e) {
			appBean.setCommissionAmount("0");
			appBean.getDoBillPayment().setBillerCommission("0");
		}
		return appBean;
	}

	/**
	 * Looks up a static commission from the amount alone, without the service id, and falls back
	 * to the same zeros as processCommission.
	 */
	public ApplicationBean processStaticCommission(ApplicationBean appBean) {
		try {

			appBean = AppBeanFactory.getExternalDatabaseManager().getStaticCommission(appBean, appBean.getAmount());
		} catch (MobeeException me) {
			appBean.setCommissionAmount("0");
			appBean.getDoMobeeAgency().setAgentCommission("0");
		}
		return appBean;
	}

	/**
	 * Fills commission and loyalty points together. On failure both become "0", which sendLoyalty
	 * still sends, because it accepts zero.
	 */
	public ApplicationBean getCommissionAndLoyality(ApplicationBean appBean) {
		try {
			appBean = AppBeanFactory.getExternalDatabaseManager().getCommissionAmountAndPoints(appBean,
					appBean.getAmount());
		} catch (MobeeException e) {
			appBean.setCommissionAmount("0");
			appBean.setLoyalityPoints("0");
		}
		return appBean;
	}

	/**
	 * Builds, but does not send, a 0200 request holding the fields these services share; callers
	 * add their own fields. The current date is read once, so fields 7, 12 and 13 all format the
	 * same instant in the GMT+03 zone.
	 */
	public ISOMsg getGenericISO(ApplicationBean appBean) throws ISOException, MobeeException {

		Date today = AppConfigDbUtils.getCurrentDate();
		ISOMsg reqMsg = new ISOMsg();
		reqMsg.setMTI("0200");
		reqMsg.set(2, "6278519999011712");
		// The amount is formatted using the decimal setting mapped to the institution.
		reqMsg.set(4,
				MobeeISOUtils.getISO4AmountField(appBean.getAmount(), MobeeMapUtils.getDecimal(appBean.getInstId())));
		reqMsg.set(11, MobeeISOUtils.getMobeeKey(appBean.getInstId()));
		reqMsg.set(7, ISODate.getDateTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(12, ISODate.getTime(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(13, ISODate.getDate(today, TimeZone.getTimeZone("GMT+03")));
		reqMsg.set(19, appBean.getIsoCounrtyCode());
		reqMsg.set(32, appBean.getIsoCompanyCode());
		reqMsg.set(37, appBean.getCustTransactionRef());
		reqMsg.set(40, "MBL");
		reqMsg.set(49, appBean.getInstDefaultCurrency());

		return reqMsg;
	}

	/**
	 * Sends only when points are present and parse to zero or more, so a negative value skips the
	 * call. A non-numeric string makes Double.valueOf throw NumberFormatException, which is not
	 * caught here. Loyalty errors are only logged, so the transaction result is unchanged.
	 */
	public void sendLoyalty(ApplicationBean appBean, String msisdn) {
		if (appBean.getLoyalityPoints() != null && Double.valueOf(appBean.getLoyalityPoints()) >= 0) {
			try {
				AppBeanFactory.getLoyaltyFalgUpdater().sendLoyaltyInSyncMode(appBean, msisdn);
			} catch (MobeeException e) {
				_log.error(e.getMessage());
			}
		}
	}

	public void processAgentAndBankCommission(ApplicationBean appBean) {

		// Passes the bean on only when the agency exists and either the agent commission or the
		// bank amount is above zero. With both at "0", as the commission fallbacks leave them,
		// nothing is sent.
		if (appBean.getDoMobeeAgency() != null && (Double.valueOf(appBean.getDoMobeeAgency().getAgentCommission()) > Double
				.valueOf("0") || Double.valueOf(appBean.getDoMobeeAgency().getBankAmount()) > Double.valueOf("0"))) {
			try {
				AppBeanFactory.getAgentCommissionHandler().processInSync(appBean);
			} catch (MobeeException e) {
				_log.error(e.getMessage());
			}
		}
	}

	/**
	 * Copies agency, agent, amount, currency, reference and log id into a new agent statement row
	 * dated now and saves it. Any exception, including a missing agency or log, is rethrown as a
	 * MobeeException with the UNSUCCESSFUL code.
	 */
	public void agentSuccessfulTransactionListner(ApplicationBean appBean, final String serviceName,
			final Constants.TrType trType) throws MobeeException {
		try {
			MobeeAgentStmt stmt = new MobeeAgentStmt();
			stmt.setAgencyCode(appBean.getDoMobeeAgency().getAgencyCode());
			stmt.setAgentId(appBean.getDoMobeeAgency().getDoMobeeAgent().getAgentId());
			stmt.setInstId(appBean.getInstId());
			stmt.setMobileOrAccount(appBean.getBenfiMobileOrAcct());
			stmt.setTrAmount(appBean.getAmount());
			stmt.setTrCurrency(appBean.getCustActCurrency());
			stmt.setTrDate(AppConfigDbUtils.getCurrentDate());
			stmt.setTrLogId(appBean.getMobeeTrLog().getId());
			stmt.setTrRefNumber(appBean.getCustTransactionRef());
			stmt.setTrService(serviceName);
			stmt.setTrType(trType.getTrType());
			stmt.setTradingAccount(appBean.getDoMobeeAgency().getTradingAcct());
			stmt.setProductCode(appBean.getProductCode());
			AppBeanFactory.getMobeeAgentGenericHome().saveTransaction(stmt);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MobeeException(StatusCodes.UNSUCCESSFUL.getCode(), "Agent Stmt table update error");
		}
	}

	/**
	 * When the home reports that nothing was deleted, the failure is logged and a
	 * TransactionException carrying the bean is thrown.
	 */
	public void deleteBeneficiary(ApplicationBean appBean, final Constants.BenfiConstants benfi) throws TransactionException {
		final boolean deleted = AppBeanFactory.getMobeeCustomerGenericHome().deleteAliasName(
				appBean.getMobeeCustomer().getId(), appBean.getAliasName(), benfi.getBenfi());
		if (!deleted) {
			_log.error("Unable to delete the beneficiary : " + appBean.getAliasName());
			throw new TransactionException(StatusCodes.UNSUCCESSFUL.getCode(), appBean);
		}

	}

	/**
	 * Any error while serialising or merging is printed and swallowed, so the send that follows
	 * still happens.
	 */
	public static void logIsoMsg(ISOMsg isoMsg, MobeeTrLog trLog) {
		try {
			trLog.setCbsRequestDump(XmlUtils.xmlFromObject(isoMsg));
			AppBeanFactory.getMobeeTrLogHome().merge(trLog);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The bean is replaced by the parsed balance info only when field 54 is present. The balances
	 * are logged either way, so without field 54 the old values appear. An ISOException leaves the
	 * bean as it was.
	 */
	public ApplicationBean getBalanceAfterTransaction(ISOMsg isoMsg, ApplicationBean appBean,
			ResponseMessage reponseMsg) {

		try {
			if (isoMsg.getValue(54) != null)
				appBean = reponseMsg.getBalanceInfo(appBean, isoMsg.getValue(54));
			_log.info("Senders balance Info Opening/Closing" + appBean.getOpeningBalance() + "/"
					+ appBean.getClosingBalance());
		} catch (ISOException e) {
			_log.info("Error in getting updated balances after transaction " + appBean.getTransactionRefId() + "/"
					+ appBean.getCustMobile());
		}
		return appBean;
	}

	/**
	 * Same as processISORequest, except that the connector is addressed by the bean's mux id
	 * rather than the institution id.
	 */
	public ApplicationBean processISORequestWithMux(ApplicationBean appBean) {
		ISOMsg reqISOMsg = (ISOMsg) appBean.getCbBean().getRequest();

		logIsoMsg(reqISOMsg, appBean.getMobeeTrLog());

		_log.info("----ISO Request Mux ID " + appBean.getMuxId());
		appBean.getCbBean().setResponse(AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg, appBean.getMuxId()));

		return appBean;
	}

	/**
	 * Sends the given request by institution id and returns the reply directly; nothing is written
	 * to the transaction log or the cbBean.
	 */
	public Object processBonusISORequest(ApplicationBean appBean, Object request) {
		ISOMsg reqISOMsg = (ISOMsg) request;

		ISOMsg response = AppBeanFactory.getCBSConnetor().processRequest(reqISOMsg, appBean.getInstId());
		return response;
	}

}
