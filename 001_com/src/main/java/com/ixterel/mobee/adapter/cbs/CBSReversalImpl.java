/*
 * Reverses core banking transactions by setting a message's MTI to 0420 and sending it through the
 * CBSConnetor. A reversal counts as done only when field 39 of the reply maps to the SUCCESS Mobee
 * code. sendReversal holds the retry loop and, once every attempt has failed, uses dumpIsoMsg to
 * persist the message as a MobeeFailRev row with DUMP status. The public entry points differ in
 * retry count, mux choice, threading and whether the MobeeTrLog is updated. handleReversal with an
 * ApplicationBean runs asynchronously; the other paths block the caller and return the outcome.
 */
package com.ixterel.mobee.adapter.cbs;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.ReversalBean;
import com.ixterel.mobee.common.utils.XmlUtils;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.config.AppConfigDbUtils;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.persist.entity.MobeeFailRev;
import com.ixterel.mobee.persist.entity.MobeeTrLog;
import com.ixterel.mobee.utils.MobeeMapUtils;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;
import org.hibernate.engine.jdbc.NonContextualLobCreator;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class CBSReversalImpl implements CBSReversal {

	private static Logger _log = Logger.getLogger(CBSReversalImpl.class.getName());

	@Override
	public void handleReversal(final ISOMsg isoMsg, final ApplicationBean appBean) {
		// Each call creates a single-thread pool so the reversal runs off the caller's thread; the
		// method returns before the reversal finishes, and the worker updates the log later.
		ExecutorService execService = Executors.newFixedThreadPool(1);
		execService.execute(new Runnable() {
			public void run() {
				boolean status = doReversal(isoMsg, appBean.getInstId(), Constants.Reversal.Type.INTERNAL,
						appBean.getGenericServiceBean().getServiceId(), appBean.getMuxId());
				updateTrLogForReversal(appBean.getMobeeTrLog(), status);
			}
		});
		// shutdown lets the queued task run to completion and then lets the pool's thread end, so
		// no pool outlives the call.
		execService.shutdown();
	}

	/**
	 * Records the outcome and a timestamp whether or not the reversal succeeded, then merges the
	 * entity.
	 */
	private void updateTrLogForReversal(MobeeTrLog trLog, boolean revStatus) {
		trLog.setRevStatus(revStatus);
		trLog.setReversedOn(AppConfigDbUtils.getCurrentDate());
		AppBeanFactory.getMobeeTrLogHome().merge(trLog);

	}

	@Override
	public boolean handleReversal(MobeeTrLog trLog, ISOMsg isoMsg, Long instId, Long serviceId) {
		try {
			boolean status = false;
			ISOMsg revIsoMsg = formatRevISO(isoMsg);
			// Makes one attempt only, with instId also used as the mux id.
			status = sendReversal(revIsoMsg, Constants.Reversal.Type.EXTERNAL, serviceId, instId, 1, instId);
			updateTrLogForReversal(trLog, status);
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private boolean doReversal(ISOMsg isoMsg, Long instId, Constants.Reversal.Type type, Long serviceId, Long muxId) {
		try {
			ISOMsg revIsoMsg = formatRevISO(isoMsg);
			return sendReversal(revIsoMsg, type, serviceId, instId, MobeeVariableUtils.getCbsReversalRetryCount(instId),
					muxId);

		} catch (MobeeException e) {
			e.printStackTrace();
			return false;
		} catch (ISOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * setMTI changes the given message itself, so the caller's message becomes the reversal too.
	 */
	private ISOMsg formatRevISO(ISOMsg isoMsg) throws MobeeException, ISOException {
		// Mark the message as a reversal advice
		isoMsg.setMTI("0420");
		return isoMsg;
	}

	private boolean sendReversal(ISOMsg revIsoMsg, Constants.Reversal.Type type, Long serviceId, Long instId,
			int retryCount, Long muxId) {
		int attempt = 0;

		boolean isReversed = false;
		// A null or zero mux id falls back to the institution id; for example, muxId 0 with instId
		// 12 sends through "mux.12-mux".
		muxId = (muxId == null || muxId == 0) ? instId : muxId;
		// The loop always runs at least once. With retryCount 3 and no success reply, attempts 1,
		// 2 and 3 fail, the loop ends with attempt equal to 3, and the message is dumped. A
		// success on attempt 2 returns true at once and nothing is dumped.
		do {
			try {
				attempt++;
				ISOMsg respMsg = AppBeanFactory.getCBSConnetor().processRequest(revIsoMsg, muxId);
				if (respMsg != null) {
					// If the reply has no field 39, getValue returns null; the resulting
					// NullPointerException is caught below and counted as a failed attempt.
					String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(instId, respMsg.getValue(39).toString());
					if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
						return true;
					}
				}
			} catch (Exception e) {
				_log.error("Exception while trying for Retry..." + e.getMessage());
				e.printStackTrace();
			}
		} while (attempt < retryCount);

		// With a retryCount of zero or less, one attempt is made and attempt ends above
		// retryCount, so nothing is dumped.
		if (attempt == retryCount) {
			try {
				dumpIsoMsg(revIsoMsg, type, serviceId, instId, Constants.Reversal.Status.DUMP);
			} catch (ISOException e) {
				_log.error("dump ISO Message failed " + e.getMessage());
			}
		}

		return isReversed;

	}

	@Override
	public void dumpIsoMsg(ISOMsg isoMsg, Constants.Reversal.Type requestType, Long serviceId, Long instId,
			Constants.Reversal.Status status) throws ISOException {
		try {
			MobeeFailRev revMsg = new MobeeFailRev();
			revMsg.setCreatedOn(AppConfigDbUtils.getCurrentDate());
			revMsg.setStatus(status.toString());
			// Field 37, the retrieval reference number, becomes the row's reference.
			revMsg.setCtrNo(isoMsg.getValue(37).toString());
			revMsg.setInstId(instId);
			revMsg.setSource(String.valueOf(serviceId));
			revMsg.setRequestType(requestType.toString());
			// The whole message is serialized to XML and stored as a CLOB.
			revMsg.setMessageDump(NonContextualLobCreator.INSTANCE.createClob(XmlUtils.xmlFromObject(isoMsg)));
			AppBeanFactory.getMobeeFailRevHome().persist(revMsg);
		} catch (Exception e) {
			e.printStackTrace();
			_log.error(
					"dump ISO Message failed for customer reference number " + isoMsg.getValue(37).toString() + e.getMessage());
		}
	}

	public static void main(String[] args) {
		try {
			org.jpos.iso.ISOMsg isoMsg1 = (ISOMsg) XmlUtils
					.objectFromXml(" <org.jpos.iso.ISOMsg> <byte>0</byte>  <short>-1</short>  <byte>80</byte>  <short>50</short>  <byte-array>Y29tLm1hbmFtLm1vYmVlLmFkYXB0ZXIudGVtZW5vcy5UZW1lbm9zS2NiUGFja2FnZXI=</byte-array>  <byte>68</byte>  <byte>2</byte>  <byte>70</byte>  <short>40</short>  <string>MBL</string>  <byte>70</byte>  <short>37</short>  <string>051311001481</string>  <byte>70</byte>  <short>34</short>  <string>KES1452430450001</string>  <byte>70</byte>  <short>32</short>  <string>KE0010001</string>  <byte>70</byte>  <short>28</short>  <string>30</string>  <byte>70</byte>  <short>19</short>  <string>404</string>  <byte>70</byte>  <short>66</short>  <string>1</string>  <byte>70</byte>  <short>13</short>  <string>0120</string>  <byte>70</byte>  <short>12</short>  <string>171311</string>  <byte>70</byte>  <short>11</short>  <string>MI0001</string>  <byte>70</byte>  <short>103</short>  <string>KES1452430450001</string>  <byte>70</byte>  <short>102</short>  <string>017234853955</string>  <byte>70</byte>  <short>7</short>  <string>0120171311</string>  <byte>70</byte>  <short>4</short>  <string>000000030000</string>  <byte>70</byte>  <short>3</short>  <string>400000</string>  <byte>70</byte>  <short>2</short>  <string>6278519999011712</string>  <byte>70</byte>  <short>49</short>  <string>KES</string>  <byte>70</byte>  <short>0</short>  <string>0200</string>  <byte>69</byte> </org.jpos.iso.ISOMsg>");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean handleApprovedReversalRequest(MobeeTrLog trLog, ISOMsg isoMsg, Long instId, Long serviceId) {
		try {
			boolean status = false;
			ISOMsg revIsoMsg = formatRevISO(isoMsg);
			// Makes a single attempt that sends through instId directly, with no mux fallback and
			// no dump on failure; the log entry is updated only on success.
			status = sendApprovedReversalReq(revIsoMsg, Constants.Reversal.Type.EXTERNAL, serviceId, instId, 1);
			if (status)
				updateTrLogForReversal(trLog, status);
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private boolean sendApprovedReversalReq(ISOMsg revIsoMsg, Constants.Reversal.Type type, Long serviceId, Long instId,
			int retryCount) {
		boolean isReversed = false;

		try {

			ISOMsg respMsg = AppBeanFactory.getCBSConnetor().processRequest(revIsoMsg, instId);
			if (respMsg != null) {
				String mobeeCode = MobeeMapUtils.getMobeeCodeByCbsCode(instId, respMsg.getValue(39).toString());
				if (StatusCodes.SUCCESS.getCode().equals(mobeeCode)) {
					return true;
				}
			}
		} catch (Exception e) {
			_log.error("Exception while trying for Retry..." + e.getMessage());
		}

		return isReversed;

	}

	@Override
	public boolean doReversal(ReversalBean reversalBean) {
		try {
			// The REQUEST row is written before the MTI changes, so it keeps the message's
			// original MTI; passing mux id 0 makes sendReversal use the institution id.
			dumpIsoMsg(reversalBean.getIsoMsg(), Constants.Reversal.Type.EXTERNAL, reversalBean.getServiceId(),
					reversalBean.getInstId(), Constants.Reversal.Status.REQUEST);
			ISOMsg revIsoMsg = formatRevISO(reversalBean.getIsoMsg());
			return sendReversal(revIsoMsg, Constants.Reversal.Type.EXTERNAL, reversalBean.getServiceId(),
					reversalBean.getInstId(), 1, 0L);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean handleBonusReversal(ISOMsg isoMsg, ApplicationBean appBean, Long bonusTrRefId) {
		
		try {
			// Runs synchronously with the configured retry count and, unlike handleReversal,
			// leaves the transaction log untouched.
			boolean status =doReversal(isoMsg, appBean.getInstId(), Constants.Reversal.Type.INTERNAL, 
						appBean.getGenericServiceBean().getServiceId(), appBean.getMuxId());
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
