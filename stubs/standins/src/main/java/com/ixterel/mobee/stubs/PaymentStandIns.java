/*
 * Starts the stand-ins of the airtime, bill payment and mobile money services, from stubs.properties:
 * the pinless top-up service (SOAP OnlineTopUp), Pivot Access bill pay (SOAP OnlineBillPay) and Selcom
 * (XML over HTTP) on the outside services' HTTP port, the NSSF validation host (ISO 8583 socket), and the
 * records of the payment systems the CBS stand-in answers for (CbsPayments).
 */
package com.ixterel.mobee.stubs;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentStandIns {

	private static final Logger _log = LoggerFactory.getLogger(PaymentStandIns.class);

	private PaymentStandIns() {
	}

	public static void start(Properties settings) throws Exception {
		String host = settings.getProperty("stubs.host", "127.0.0.1");
		String http = "http://" + host + ":" + settings.getProperty("http.port", "9090");

		CbsPayments.load(settings.getProperty("cbs.payments", "cbs-payments.csv"));

		String topUp = http + settings.getProperty("topup.path", "/topUp");
		PinlessTopUpStandIn.start(topUp, settings);
		_log.info("Pinless top-up stand-in (SOAP OnlineTopUp) at " + topUp);

		String billPay = http + settings.getProperty("billpay.path", "/billPay");
		PivotBillPayStandIn.start(billPay, settings);
		_log.info("Pivot Access bill pay stand-in (SOAP OnlineBillPay) at " + billPay);

		String selcom = http + settings.getProperty("selcom.path", "/selcom");
		SelcomStandIn.start(selcom, settings);
		_log.info("Selcom stand-in (XML-RPC over HTTP) at " + selcom);

		int nssfPort = Integer.parseInt(settings.getProperty("nssf.port", "20200"));
		NssfStandIn.start(host, nssfPort, settings);
		_log.info("NSSF validation stand-in (ISO 8583, ASCII channel, header " + settings.getProperty("nssf.header")
				+ ") on " + host + ":" + nssfPort);
	}
}
