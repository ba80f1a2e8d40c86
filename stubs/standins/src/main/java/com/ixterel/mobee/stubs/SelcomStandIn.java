/*
 * Stand-in for Selcom, the utility payment gateway that MobeeSelcomProcessor calls after debiting the
 * customer: XML-RPC over HTTP (a methodCall whose struct holds vendor, pin, utilitycode, utilityref,
 * transid, amount and msisdn, as the core's templates selcom-req.vm / selcom-req-noRef.vm write it).
 * It checks the vendor and PIN, the utility and the reference at that utility (meter, smartcard or
 * customer number; mobile numbers for airtime), the transaction id, the amount and the vendor's float,
 * records each payment and answers with a methodResponse struct: transid, reference, message, result
 * (SUCCESS/FAIL), resultcode (000 done, 010 unknown reference, 001 unknown utility, 999 invalid request or
 * repeated transaction, 990 vendor float too low) and, for LUKU electricity, receipt, token and units.
 */
package com.ixterel.mobee.stubs;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.BindingType;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceProvider;
import javax.xml.ws.http.HTTPBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@WebServiceProvider
@ServiceMode(Service.Mode.PAYLOAD)
@BindingType(HTTPBinding.HTTP_BINDING)
public class SelcomStandIn implements Provider<DOMSource> {

	private static final Logger _log = LoggerFactory.getLogger(SelcomStandIn.class);

	/** A utility payment Selcom took. */
	public static class Payment {
		public final Date time;
		public final String transid;
		public final String utilitycode;
		public final String utilityref;
		public final String customer;
		public final BigDecimal amount;
		public final String reference;
		public final String token;

		Payment(Map<String, String> request, String customer, String reference, String token) {
			this.time = new Date();
			this.transid = request.get("transid");
			this.utilitycode = request.get("utilitycode");
			this.utilityref = request.get("utilityref");
			this.customer = customer;
			this.amount = new BigDecimal(request.get("amount"));
			this.reference = reference;
			this.token = token;
		}

		@Override
		public String toString() {
			return reference + " " + utilitycode + " " + utilityref + " (" + customer + ") " + amount
					+ (token == null ? "" : " token " + token) + " transid " + transid;
		}
	}

	private static final List<Payment> payments = new ArrayList<Payment>();

	private final String vendor;
	private final String pin;
	/** the vendor's float: what it can still sell */
	private BigDecimal vendorFloat;
	/** price of one unit of LUKU electricity */
	private final BigDecimal unitPrice;
	/** utility -> reference -> customer name; airtime (TOP) takes any mobile number */
	private final Map<String, Map<String, String>> references = new HashMap<String, Map<String, String>>();
	private final AtomicLong sequence = new AtomicLong();

	public SelcomStandIn(Properties settings) {
		vendor = settings.getProperty("selcom.vendor");
		pin = settings.getProperty("selcom.pin");
		vendorFloat = new BigDecimal(settings.getProperty("selcom.float", "0"));
		unitPrice = new BigDecimal(settings.getProperty("selcom.lukuUnitPrice", "25"));
		for (String utility : settings.getProperty("selcom.utilities", "").split(",")) {
			if (!utility.trim().isEmpty()) {
				references.put(utility.trim().toUpperCase(), new HashMap<String, String>());
			}
		}
		for (String reference : settings.getProperty("selcom.references", "").split(",")) {
			String[] utilityRefName = reference.split(":");
			if (utilityRefName.length == 3 && references.containsKey(utilityRefName[0].trim().toUpperCase())) {
				references.get(utilityRefName[0].trim().toUpperCase()).put(utilityRefName[1].trim(), utilityRefName[2].trim());
			}
		}
	}

	/** Publishes the gateway at the address (XML over HTTP POST, CXF on Jetty). */
	public static SelcomStandIn start(String address, Properties settings) {
		SelcomStandIn gateway = new SelcomStandIn(settings);
		Endpoint.publish(address, gateway);
		return gateway;
	}

	/** the payments taken so far, oldest first */
	public static List<Payment> payments() {
		synchronized (payments) {
			return new ArrayList<Payment>(payments);
		}
	}

	@Override
	public DOMSource invoke(DOMSource request) {
		Map<String, String> members = request == null || request.getNode() == null ? new HashMap<String, String>()
				: members(request.getNode());
		Map<String, String> answer;
		synchronized (payments) {
			answer = pay(members);
		}
		return new DOMSource(methodResponse(answer));
	}

	/** the name/value members of the request's struct */
	private static Map<String, String> members(Node node) {
		Map<String, String> members = new LinkedHashMap<String, String>();
		// Every member element anywhere in the body is read and methodName is never looked at, so
		// any method name, or none, is taken as a payment. An XML-RPC server dispatches on
		// methodName instead.
		NodeList list = node instanceof Document ? ((Document) node).getElementsByTagName("member")
				: ((Element) node).getElementsByTagName("member");
		for (int i = 0; i < list.getLength(); i++) {
			Element member = (Element) list.item(i);
			NodeList names = member.getElementsByTagName("name");
			NodeList values = member.getElementsByTagName("value");
			if (names.getLength() > 0 && values.getLength() > 0) {
				members.put(names.item(0).getTextContent().trim(), values.item(0).getTextContent().trim());
			}
		}
		return members;
	}

	private Map<String, String> pay(Map<String, String> request) {
		Map<String, String> answer = new LinkedHashMap<String, String>();
		String transid = request.get("transid");
		answer.put("transid", transid == null ? "" : transid);
		String utility = request.get("utilitycode") == null ? "" : request.get("utilitycode").toUpperCase();
		String utilityref = request.get("utilityref");
		BigDecimal amount;
		try {
			amount = new BigDecimal(request.get("amount"));
		} catch (RuntimeException e) {
			amount = null;
		}
		if (vendor == null || !vendor.equals(request.get("vendor")) || pin == null || !pin.equals(request.get("pin"))) {
			return fail(answer, "999", "Invalid vendor or PIN");
		}
		if (transid == null || transid.isEmpty() || amount == null || amount.signum() <= 0) {
			return fail(answer, "999", "Invalid request");
		}
		for (Payment earlier : payments) {
			if (earlier.transid.equals(transid)) {
				return fail(answer, "999", "Duplicate transaction " + transid);
			}
		}
		if (!references.containsKey(utility)) {
			return fail(answer, "001", "Unknown utility " + utility);
		}
		String customer = "TOP".equals(utility) ? request.get("utilityref") : references.get(utility).get(utilityref);
		if (customer == null || customer.isEmpty()) {
			return fail(answer, "010", "Invalid reference " + utilityref + " for " + utility);
		}
		if (amount.compareTo(vendorFloat) > 0) {
			return fail(answer, "990", "Insufficient vendor balance");
		}
		vendorFloat = vendorFloat.subtract(amount);
		String reference = new SimpleDateFormat("yyMMdd", Locale.US).format(new Date())
				+ String.format("%06d", sequence.incrementAndGet() % 1000000);
		String token = null;
		StringBuilder message = new StringBuilder();
		if ("LUKU".equals(utility)) {
			BigDecimal units = amount.divide(unitPrice, 1, RoundingMode.DOWN);
			token = token(reference, utilityref, amount);
			answer.put("receipt", "LUKU" + reference);
			answer.put("token", token);
			answer.put("units", units.toPlainString());
			message.append("LUKU Meter ").append(utilityref).append(" Token ").append(token).append(" Units ")
					.append(units.toPlainString());
		} else {
			message.append(utility).append(" payment Reference ").append(reference).append(" Account ").append(utilityref);
		}
		message.append(" Amount ").append(amount.toPlainString());
		Payment payment = new Payment(request, customer, reference, token);
		payments.add(payment);
		_log.info("Selcom payment " + payment);
		answer.put("reference", reference);
		answer.put("message", message.toString());
		answer.put("resultcode", "000");
		answer.put("result", "SUCCESS");
		return answer;
	}

	private static Map<String, String> fail(Map<String, String> answer, String resultcode, String message) {
		_log.info("Selcom payment " + answer.get("transid") + " refused: " + resultcode + " " + message);
		answer.put("reference", "");
		answer.put("message", message);
		answer.put("resultcode", resultcode);
		answer.put("result", "FAIL");
		return answer;
	}

	/** a 20-digit LUKU token, derived from the payment reference, the meter and the amount */
	private static String token(String reference, String meter, BigDecimal amount) {
		try {
			// This token is only a SHA-256 hash of the reference, meter and amount, cut to 20
			// digits. A real LUKU token is an STS token that the utility's vending system issues
			// and the meter decodes, so a meter would reject these.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest((reference + meter + amount).getBytes("UTF-8"));
			return new BigInteger(1, digest).toString().substring(0, 20).replaceAll("(\\d{4})(?=\\d)", "$1-");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** an XML-RPC methodResponse with one struct holding the answer's members as strings */
	private static Document methodResponse(Map<String, String> answer) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element struct = document.createElement("struct");
			Element methodResponse = document.createElement("methodResponse");
			Element params = document.createElement("params");
			Element param = document.createElement("param");
			Element value = document.createElement("value");
			document.appendChild(methodResponse);
			methodResponse.appendChild(params);
			params.appendChild(param);
			param.appendChild(value);
			value.appendChild(struct);
			for (Map.Entry<String, String> entry : answer.entrySet()) {
				Element member = document.createElement("member");
				Element name = document.createElement("name");
				name.setTextContent(entry.getKey());
				Element memberValue = document.createElement("value");
				Element string = document.createElement("string");
				string.setTextContent(entry.getValue());
				memberValue.appendChild(string);
				member.appendChild(name);
				member.appendChild(memberValue);
				struct.appendChild(member);
			}
			return document;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
