/*
 * Sends an ISO message for an institution and returns the host's reply.
 */
package com.ixterel.mobee.adapter.cbs;

import org.jpos.iso.ISOMsg;

public interface CBSConnetor {

	public ISOMsg processRequest(ISOMsg isoMsg,Long instId);

	public ISOMsg processRequest(ISOMsg iso, Long instId, Long timeoutMilli);
}
