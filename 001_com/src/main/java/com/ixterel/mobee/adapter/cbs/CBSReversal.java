/*
 * Contract for reversing core banking transactions: sending reversal messages, recording the
 * outcome on the transaction log, and persisting reversal messages together with a status.
 */
package com.ixterel.mobee.adapter.cbs;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.ReversalBean;
import com.ixterel.mobee.constants.Constants;
import com.ixterel.mobee.persist.entity.MobeeTrLog;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public interface CBSReversal {

	void handleReversal(ISOMsg isoMsg, ApplicationBean appBean);

	boolean handleReversal(MobeeTrLog trLog, ISOMsg isoMsg, Long instId, Long serviceId);

	/**
	 * Stores the message with its request type, service, institution and status instead of sending
	 * it.
	 */
	void dumpIsoMsg(ISOMsg isoMsg, Constants.Reversal.Type requestType, Long serviceId, Long instId,
			Constants.Reversal.Status status) throws ISOException;

	boolean handleApprovedReversalRequest(MobeeTrLog trLog, ISOMsg isoMsg, Long instId, Long serviceId);

	boolean doReversal(ReversalBean reversalBean);

	boolean handleBonusReversal(ISOMsg isoMsg, ApplicationBean appBean,
			Long bonusTrRefId);


}
