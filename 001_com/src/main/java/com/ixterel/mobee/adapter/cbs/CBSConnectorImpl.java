/*
 * Sends an ISO 8583 message to the core banking host through the jPOS MUX registered as
 * "mux.<instId>-mux" (instId 7 gives "mux.7-mux") and waits for the reply.
 */
package com.ixterel.mobee.adapter.cbs;

import com.ixterel.mobee.utils.MobeeVariableUtils;

import org.jpos.iso.ISOMsg;
import org.jpos.iso.MUX;
import org.jpos.util.NameRegistrar;

public class CBSConnectorImpl implements CBSConnetor {
	
	@Override
	public ISOMsg processRequest(ISOMsg isoMsg,Long instId) {
		ISOMsg response=null;
		try{
			MUX mux = (MUX) NameRegistrar.get("mux." + instId + "-mux");
			// The timeout comes from per-institution config; a timeout, a missing MUX or any
			// exception yields null, which callers must handle.
			response=mux.request(isoMsg, MobeeVariableUtils.getCbsConnectionTimeOut(instId));
		}catch(Exception e)
		{
			e.printStackTrace();
			
		}
		return response;
		
	}

	@Override
	public ISOMsg processRequest(ISOMsg isoMsg, Long instId,Long timeoutMilli ) {
		ISOMsg response=null;
		try{
			MUX mux = (MUX) NameRegistrar.get("mux." + instId + "-mux");
			response=mux.request(isoMsg, timeoutMilli);
		}catch(Exception e)
		{
			e.printStackTrace();
			
		}
		return response;
	}



}
