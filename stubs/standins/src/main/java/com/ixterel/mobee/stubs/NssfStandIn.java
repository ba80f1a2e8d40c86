/*
 * Stand-in for the NSSF (National Social Security Fund) bill validation host that NSSFBillPayConfirm and
 * AgencyNSSFBillPayConfirm reach on their own socket: ISO 8583 over an ASCII channel (4-digit length, then
 * the header ISO00011, packer NSSFPackager of the core). A 0200 / 800001 names the member (bill
 * reference) in 55 and the biller in 61; the 0210 answers with the member's name in 54 (39 = 00), or
 * 39 = 25 (record not found) for an unknown member, 31 for another biller, 12 for another request.
 * One exchange per connection: the host closes the connection once it has answered.
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.jpos.iso.ISOChannel;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISORequestListener;
import org.jpos.iso.ISOServer;
import org.jpos.iso.ISOSource;
import org.jpos.iso.channel.ASCIIChannel;
import org.jpos.util.ThreadPool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixterel.mobee.iso.NSSFPackager;

public class NssfStandIn implements ISORequestListener {

	private static final Logger _log = LoggerFactory.getLogger(NssfStandIn.class);

	static final String VALIDATION = "800001";
	static final String RECORD_NOT_FOUND = "25";
	static final String UNKNOWN_BILLER = "31";
	static final String INVALID_TRANSACTION = "12";

	private final String billerId;
	/** member number -> member name */
	private final Map<String, String> members = new HashMap<String, String>();

	public NssfStandIn(Properties settings) {
		billerId = settings.getProperty("nssf.billerId");
		for (String member : settings.getProperty("nssf.members", "").split(",")) {
			String[] numberName = member.split(":");
			if (numberName.length == 2) {
				members.put(numberName[0].trim(), numberName[1].trim());
			}
		}
	}

	/** Starts the ISO 8583 server on host:port; it runs on its own (non-daemon) thread. */
	public static ISOServer start(final String host, int port, Properties settings) throws ISOException, IOException {
		ASCIIChannel channel = new ASCIIChannel(new NSSFPackager());
		channel.setHeader(settings.getProperty("nssf.header", "ISO00011"));
		ISOServer server = new ISOServer(port, channel, new ThreadPool(1, 50, "nssf"));
		server.setSocketFactory(p -> {
			ServerSocket socket = new ServerSocket();
			socket.setReuseAddress(true);
			socket.bind(new InetSocketAddress(host, p));
			return socket;
		});
		server.addISORequestListener(new NssfStandIn(settings));
		new Thread(server, "nssf-server").start();
		return server;
	}

	@Override
	public boolean process(ISOSource source, ISOMsg request) {
		try {
			ISOMsg response = (ISOMsg) request.clone();
			response.setResponseMTI();
			String member = request.getString(55) == null ? null : request.getString(55).trim();
			String code;
			if (!"0200".equals(request.getMTI()) || !VALIDATION.equals(request.getString(3))) {
				code = INVALID_TRANSACTION;
			} else if (billerId == null || !billerId.equals(request.getString(61))) {
				code = UNKNOWN_BILLER;
			} else if (member == null || !members.containsKey(member)) {
				code = RECORD_NOT_FOUND;
			} else {
				response.set(54, members.get(member));
				code = "00";
			}
			response.set(39, code);
			source.send(response);
			if (source instanceof ISOChannel) {
				((ISOChannel) source).disconnect();
			}
			_log.info("NSSF validation " + request.getString(37) + " member " + member + " biller " + request.getString(61)
					+ " -> " + code + (response.hasField(54) ? " " + response.getString(54) : ""));
		} catch (Exception e) {
			_log.error("Cannot answer NSSF request " + request.getString(37), e);
		}
		return true;
	}
}
