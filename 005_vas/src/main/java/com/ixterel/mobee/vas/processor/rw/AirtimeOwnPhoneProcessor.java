/*
 * Buys airtime for the customer's own phone with an ISO 8583 debit to core banking. When a bonus
 * percentage is configured, a second credit request follows from a bonus global account. The
 * setters must run before processRequest. The reply field is overwritten by the bonus reply, so
 * logAfterResponse, which always runs last, reads whichever reply came in most recently. After
 * both requests succeed, the pinless processor and loyalty run.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.common.utils.MobeeStringUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class AirtimeOwnPhoneProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * Latest core banking reply: the main debit reply, or the bonus reply when a bonus was sent.
	 */
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		logger.info("**************Airtime_OwnPhoneProcessor ***************");
		try {
			appBean = getCommissionAndLoyality(appBean);
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			// The bonus percentage is looked up by service and institution before the main request
			// is sent. Null means no bonus step.
			String bonus = MobeeVariableUtils.getAirtimeBonus(appBean
					.getGenericServiceBean().getServiceId(), appBean
					.getInstId());
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
			// No reply means a timeout: reversal is allowed and REQUEST_TIME_OUT is thrown.
			if (respMsg == null) {
				appBean.getCbBean().setReversalAllowed(true);
				throw new TransactionException(
						StatusCodes.REQUEST_TIME_OUT.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(),
								appBean), appBean);
			}
			if (respMsg.getValue(39) == null) {
				logger.error("No response code from cbs : 39 field value is not sent");
				throw new TransactionException(
						StatusCodes.UNSUCCESSFUL.getCode(),
						responseMsg.getTransactionFailMsg(
								StatusCodes.UNSUCCESSFUL.getCode(),
								appBean), appBean);
			}
			// Field 39 is translated per institution, and anything but the SUCCESS code aborts
			// with that code.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(),
					respMsg.getValue(39).toString());

			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode,
						responseMsg.getTransactionFailMsg(mobeeCode,
								appBean), appBean);
			}
			// Status is set to success here, before the bonus step. A bonus failure below still
			// throws and ends the flow.
			appBean.getCbBean().setReversalAllowed(true);
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

			// Bonus
			if (bonus != null) {
				appBean.setBonusApplicable(true);
				appBean.setBonusIsoRequest(createBonusISOMsg(bonus));
				// Overwrites respMsg, so field 44 logged later comes from the bonus reply.
				respMsg = (ISOMsg) processBonusISORequest(appBean, appBean.getBonusIsoRequest());

				// The bonus reply goes through the same checks as the main reply. Reversal was
				// already allowed, so a failed bonus leaves the main debit reversible.
				if (respMsg == null) {
					appBean.getCbBean().setReversalAllowed(true);
					throw new TransactionException(
							StatusCodes.REQUEST_TIME_OUT.getCode(),
							responseMsg.getTransactionFailMsg(
									StatusCodes.UNSUCCESSFUL.getCode(),
									appBean), appBean);
				}
				if (respMsg.getValue(39) == null) {
					logger.error("No response code from cbs : 39 field value is not sent");
					throw new TransactionException(
							StatusCodes.UNSUCCESSFUL.getCode(),
							responseMsg.getTransactionFailMsg(
									StatusCodes.UNSUCCESSFUL.getCode(),
									appBean), appBean);
				}
				String mobeeCodeBonus = MobeeMapUtils.getMobeeCodeByCbsCode(
						appBean.getInstId(),
						respMsg.getValue(39).toString());

				if (!StatusCodes.SUCCESS.getCode().equals(mobeeCodeBonus)) {
					throw new TransactionException(mobeeCodeBonus,
							responseMsg.getTransactionFailMsg(mobeeCodeBonus,
									appBean), appBean);
				}
				logger.info("Bonus Success");

			}

			// Runs only when the main request, and any bonus request, both succeeded.
			appBean = AppBeanFactory.getPinlessProcessor().process(appBean);

			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());

		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			throw new TransactionException(
					StatusCodes.FAILED.getCode(),
					responseMsg.getTransactionFailMsg(
							StatusCodes.UNSUCCESSFUL.getCode(),
							appBean), appBean);
		} finally {
			logAfterResponse();
		}
		return appBean;
	}

	private ISOMsg createBonusISOMsg(String bonus) throws ISOException,
			MobeeException {
		// A fresh 12-digit random reference is stored on the log and reused as field 37.
		// logAfterResponse later overwrites this log value with the pinless reference.
		appBean.getMobeeTrLog().setExternalSysRefId1(
				MobeeStringUtils.getRandom12DigitsNum());
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "800000");
		// Bonus amount is the transaction amount times the percentage over 100. For amount "500"
		// and bonus "10", that is 500 × 10 / 100 = 50.0, and "50.0" is formatted with the
		// institution's decimal setting.
		isoMsg.set(4, MobeeISOUtils.getISO4AmountField(String
				.valueOf((Double.valueOf(appBean.getAmount()) * Double
						.valueOf(bonus) / 100)), MobeeMapUtils
				.getDecimal(appBean.getInstId())));
		isoMsg.set(37, appBean.getMobeeTrLog().getExternalSysRefId1());
		try {
			// The narrative failure is swallowed here just as in the main request.
			isoMsg.set(
					46,
					"AIRTIME BONUS " + appBean.getDoAirtime().getBenfiMobile()
							+ " " + appBean.getCustTransactionRef());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// From the bonus global account
		isoMsg.set(102, MobeeVariableUtils.getAirtimeBonusGlobalAcct(appBean
				.getGenericServiceBean().getServiceId(), appBean.getInstId()));
		isoMsg.set(103, appBean.getToAcctNo());

		return isoMsg;
	}

	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		// The main request debits the trimmed source account (field 102) into the destination
		// account (field 103).
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "800000");

		try {
			isoMsg.set(
					46,
					"AIRTIME " + appBean.getDoAirtime().getBenfiMobile()
							+ " " + appBean.getCustTransactionRef());
		} catch (Exception e) {
			e.printStackTrace();
		}
		isoMsg.set(102, appBean.getFromActNo().trim());
		isoMsg.set(103, appBean.getToAcctNo());

		return isoMsg;
	}

	@Override
	public void setApplicationBean(ApplicationBean appBean) {
		this.appBean = appBean;
	}

	@Override
	public void setLog(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setResponseMessageCreator(ResponseMessage responseMsg) {
		this.responseMsg = responseMsg;
	}

	private void logAfterResponse() {
		try {
			// Exceptions are swallowed, including the one thrown when respMsg is null after a
			// timeout, so the outcome already decided is kept.
			appBean.getMobeeTrLog().setExternalSysRefId( (String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setExternalSysRefId1(
					appBean.getDoAirtime().getPinlessRefNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
