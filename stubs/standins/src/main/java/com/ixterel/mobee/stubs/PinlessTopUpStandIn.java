/*
 * Stand-in for the pinless airtime top-up service (SOAP OnlineTopUp of the "mobeewebext" server) that
 * MobeePinlessProcessor calls after debiting the customer. It checks the caller's credentials, the telco
 * and the mobile number's prefix for that telco, the value against its limits and the client reference
 * (a repeated reference gets the first answer again), and records every top-up it is asked for.
 */
package com.ixterel.mobee.stubs;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixterel.mobee.topup.OnlineTopUp;
import com.ixterel.mobee.topup.bean.MsisdnType;
import com.ixterel.mobee.topup.bean.Status;
import com.ixterel.mobee.topup.bean.TopUpRequest;
import com.ixterel.mobee.topup.bean.TopUpResponse;

public class PinlessTopUpStandIn implements OnlineTopUp {

	private static final Logger _log = LoggerFactory.getLogger(PinlessTopUpStandIn.class);

	/** A top-up the service was asked for, with its outcome. */
	public static class TopUp {
		public final Date time;
		public final String clientReferenceNo;
		public final String telco;
		public final String msisdn;
		public final BigInteger value;
		public final Status status;
		public final String transactionRefNo;
		/** why it failed; null when it succeeded */
		public final String reason;

		TopUp(TopUpRequest request, Status status, String transactionRefNo, String reason) {
			this.time = new Date();
			this.clientReferenceNo = request.getClientReferenceNo();
			this.telco = request.getTelco();
			this.msisdn = request.getMsisdn();
			this.value = request.getTopUpValue();
			this.status = status;
			this.transactionRefNo = transactionRefNo;
			this.reason = reason;
		}

		@Override
		public String toString() {
			return transactionRefNo + " " + status + " " + telco + " " + msisdn + " " + value + " (client reference "
					+ clientReferenceNo + (reason == null ? "" : ", " + reason) + ")";
		}
	}

	private static final List<TopUp> topUps = new ArrayList<TopUp>();

	private final String username;
	private final String password;
	/** telco name (upper case) -> mobile number prefixes */
	private final Map<String, List<String>> telcos = new LinkedHashMap<String, List<String>>();
	private final BigInteger minValue;
	private final BigInteger maxValue;
	private final AtomicLong sequence = new AtomicLong();

	public PinlessTopUpStandIn(Properties settings) {
		username = settings.getProperty("topup.username");
		password = settings.getProperty("topup.password");
		for (String telco : settings.getProperty("topup.telcos", "").split(";")) {
			String[] namePrefixes = telco.split(":");
			if (namePrefixes.length == 2) {
				telcos.put(namePrefixes[0].trim().toUpperCase(), Arrays.asList(namePrefixes[1].trim().split("\\s+")));
			}
		}
		minValue = new BigInteger(settings.getProperty("topup.minValue", "1"));
		maxValue = new BigInteger(settings.getProperty("topup.maxValue", "10000"));
	}

	/** Publishes the service at the address (SOAP over HTTP, CXF on Jetty). */
	public static PinlessTopUpStandIn start(String address, Properties settings) {
		PinlessTopUpStandIn service = new PinlessTopUpStandIn(settings);
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(OnlineTopUp.class);
		factory.setAddress(address);
		factory.setServiceBean(service);
		factory.create();
		return service;
	}

	/** the top-ups asked for so far, oldest first */
	public static List<TopUp> topUps() {
		synchronized (topUps) {
			return new ArrayList<TopUp>(topUps);
		}
	}

	@Override
	public TopUpResponse topUp(TopUpRequest request) {
		synchronized (topUps) {
			for (TopUp earlier : topUps) {
				if (earlier.clientReferenceNo != null && earlier.clientReferenceNo.equals(request.getClientReferenceNo())) {
					_log.info("Top-up " + request.getClientReferenceNo() + " asked again: " + earlier);
					return response(earlier);
				}
			}
			String reason = refusal(request);
			TopUp topUp = new TopUp(request, reason == null ? Status.SUCCESS : Status.FAILED, reference(), reason);
			topUps.add(topUp);
			_log.info("Top-up " + topUp);
			return response(topUp);
		}
	}

	/** why the request cannot be served, or null */
	private String refusal(TopUpRequest request) {
		if (username == null || !username.equals(request.getUsername()) || password == null
				|| !password.equals(request.getPassword())) {
			return "invalid credentials";
		}
		if (request.getMsisdnType() != MsisdnType.PREPAID) {
			return "not a prepaid number";
		}
		List<String> prefixes = request.getTelco() == null ? null : telcos.get(request.getTelco().toUpperCase());
		if (prefixes == null) {
			return "unknown telco " + request.getTelco();
		}
		String msisdn = request.getMsisdn() == null ? "" : request.getMsisdn().trim();
		boolean onTelco = false;
		for (String prefix : prefixes) {
			onTelco |= msisdn.startsWith(prefix);
		}
		if (!onTelco) {
			return "number " + msisdn + " is not a " + request.getTelco() + " number";
		}
		BigInteger value = request.getTopUpValue();
		if (value == null || value.compareTo(minValue) < 0 || value.compareTo(maxValue) > 0) {
			return "value " + value + " outside " + minValue + ".." + maxValue;
		}
		return null;
	}

	private static TopUpResponse response(TopUp topUp) {
		TopUpResponse response = new TopUpResponse();
		response.setStatus(topUp.status);
		response.setTransactionRefNo(topUp.transactionRefNo);
		return response;
	}

	/** the service's reference of a top-up: TU + yyMMdd + a 6-digit sequence */
	private String reference() {
		return "TU" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date())
				+ String.format("%06d", sequence.incrementAndGet() % 1000000);
	}
}
