/*
 * Sends one ISO 8583 airtime debit to core banking and turns the reply into a status on the
 * ApplicationBean. setApplicationBean, setLog and setResponseMessageCreator must be called first,
 * because processRequest uses those fields without checks. After a successful reply the pinless
 * processor runs, then the beneficiary alert and loyalty. The finally block always copies
 * reference numbers into the transaction log.
 */
package com.ixterel.mobee.vas.processor.rw;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.CoreBankingBean;
import com.ixterel.mobee.channel.util.beans.AbstractIOBean;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.exception.TransactionException;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.vas.AbstractVasProcessor;
import com.ixterel.mobee.vas.ResponseMessage;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;

public class AirtimeBeneficiaryProcessor extends AbstractVasProcessor {

	ApplicationBean appBean;
	ResponseMessage responseMsg;
	Logger logger;
	/**
	 * Holds the core banking reply for logAfterResponse; null when processISORequest gave no
	 * response.
	 */
	ISOMsg respMsg;

	@Override
	public ApplicationBean processRequest() throws TransactionException {
		try {
			// Commission and loyalty are applied before the ISO request is built, and the returned
			// bean replaces the field.
			appBean = getCommissionAndLoyality(appBean);
			
			appBean.setCbBean(new CoreBankingBean(createISOMsg()));
			respMsg = (ISOMsg) processISORequest(appBean).getCbBean().getResponse();
			// With no reply, reversal is marked as allowed and the timeout code is thrown. The
			// message text still uses the UNSUCCESSFUL template.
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
			// The core banking code in field 39 is translated for this institution. Only an exact
			// match with the SUCCESS code lets the flow continue.
			String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(
					appBean.getInstId(),
					respMsg.getValue(39).toString());

			if (!StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
				throw new TransactionException(mobeeCode,
						responseMsg.getTransactionFailMsg(mobeeCode,
								appBean), appBean);
			}
			appBean.getCbBean().setReversalAllowed(true);
			appBean.getGenericServiceBean().setStatusCode(AbstractIOBean.StatusCode.SUCCESS);
			// The description comes from MobeeMapUtils, looked up by the SUCCESS status.
			appBean.getGenericServiceBean().setStatusDesc(MobeeMapUtils.getStatusDesc(StatusCodes.SUCCESS));

			// Pinless top-up runs only after the debit succeeded, and its returned bean is used
			// from here on.
			appBean = AppBeanFactory.getPinlessProcessor().process(appBean);

			
			sendAlertToBenfi();
			sendLoyalty(appBean, appBean.getMobeeCustomer().getPrefMobile());

		} catch (TransactionException tr) {
			throw tr;
		} catch (Exception e) {
			e.printStackTrace();
			// Unexpected exceptions become FAILED with the UNSUCCESSFUL message, so callers only
			// ever see a TransactionException.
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

	private ISOMsg createISOMsg() throws ISOException, MobeeException {
		ISOMsg isoMsg = getGenericISO(appBean);
		isoMsg.set(3, "800000");

		// A failure while building field 46, for example missing airtime details, is printed and
		// the message is sent without it.
		try {
			isoMsg.set(
					46,
					"AIRTIME " + appBean.getDoAirtime().getBenfiMobile()
							+ " " + appBean.getCustTransactionRef());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Field 102 carries the trimmed source account and field 103 the destination account.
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
		// Records field 44 of the reply and the pinless reference. Exceptions, including a null
		// reply, are swallowed so the finally block cannot mask the real outcome.
		try {
			appBean.getMobeeTrLog().setExternalSysRefId((String) respMsg.getValue(44));
			appBean.getMobeeTrLog().setExternalSysRefId1(
					appBean.getDoAirtime().getPinlessRefNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendAlertToBenfi() {
		try {
			// SMS text for the beneficiary. It goes to the beneficiary mobile because alertMobile
			// is set just before sending.
			String benfiMsg = responseMsg.getAirtimeResp(
					StatusCodes.BENFI_ALERT, appBean);
			appBean.getDoAirtime().getBenfiMobile();
			appBean.setAlertMobile(appBean.getDoAirtime().getBenfiMobile());
			AppBeanFactory.getSmsHandler().sendMessage(benfiMsg, appBean,
					Constants.VasAlert.AIR_BENFI.getValue());
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Failed to send Biller Alert");
		}
	}
}
