package com.ixterel.mobee.iso;

import org.jpos.iso.ISOPackager;
import org.jpos.iso.channel.ASCIIChannel;

/**
 * Channel to the NSSF bill validation host: ASCII 4-digit length prefix, then
 * the message header (NSSF uses "ISO00011", set by the caller through
 * setHeader) and the ISO 8583 message packed by NSSFPackager.
 */
public class NSSFChannel extends ASCIIChannel {

	public NSSFChannel(String host, int port, ISOPackager p) {
		super(host, port, p);
	}
}
