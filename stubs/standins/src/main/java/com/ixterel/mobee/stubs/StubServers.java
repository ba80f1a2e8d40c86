/*
 * Starts the stand-ins for the outside systems Mobee talks to, on this host, from stubs.properties:
 * for now the stand-in for the bank's core banking system (CBS, ISO 8583).
 * Every setting may be overridden with -Dname=value.
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StubServers {

	private static final Logger _log = LoggerFactory.getLogger(StubServers.class);

	public static void main(String[] args) throws Exception {
		Properties settings = settings();
		String host = settings.getProperty("stubs.host", "127.0.0.1");

		int cbsPort = Integer.parseInt(settings.getProperty("cbs.port", "10001"));
		CbsLedger ledger = new CbsLedger(settings.getProperty("cbs.ledger", "cbs-ledger.csv"),
				settings.getProperty("cbs.suspenseAccount"), settings.getProperty("cbs.incomeAccount"));
		CbsStandIn.start(host, cbsPort, ledger, settings);
		_log.info("CBS stand-in (ISO 8583, NACChannel, " + CbsStandIn.PACKAGER + ") on " + host + ":" + cbsPort + ", "
				+ ledger.size() + " accounts from " + settings.getProperty("cbs.ledger"));
		FimiStandIn.start(host, settings);
		PaymentStandIns.start(settings);
		LoanStandIn.start(host, settings, ledger);
		CellulantStandIn.start(host, settings);
		CbsCards.load(settings);
		CbsIprs.load(settings);
		LoyaltyStandIn.start(host, settings);
	}

	/** stubs.properties from the class path, overridden by system properties */
	private static Properties settings() throws IOException {
		Properties settings = new Properties();
		InputStream in = StubServers.class.getClassLoader().getResourceAsStream("stubs.properties");
		if (in == null) {
			throw new IOException("stubs.properties not found on the class path");
		}
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		for (String name : settings.stringPropertyNames()) {
			settings.setProperty(name, System.getProperty(name, settings.getProperty(name)));
		}
		return settings;
	}
}
