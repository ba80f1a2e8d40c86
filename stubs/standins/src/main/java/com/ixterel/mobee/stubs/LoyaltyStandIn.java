/*
 * Stand-in for the bank's loyalty programme, the two services Mobee's MobeeLoyaltyProcessor calls:
 * - the registration API (SOAP, the core's JAX-WS interface loyalty.registration.Register, the core's
 *   service variable LOYALTY_ENROLL_URL): REGISTER_CUSTOMER enrols a customer (parameters
 *   CUSTOMER_NUMBER, CUSTOMER_NAME, EMAIL) for the client credentials LOYALTY_ENROLL_CLIENT/PASSWD;
 * - the points service (hand-written SOAP 1.1 over HTTP, the core's LOYALITY_TP_URL; SOAPAction
 *   PointsEnquiry, PointsRedemption or VoidTransaction): answers the JSON result inside
 *   <XxxResult>, or the plain text "Invalid CIF" / "Insufficient Points" the core looks for.
 * Members (loyalty-members.csv: cif,mobile,name,email,points accrued,points redeemed) are keyed by
 * the customer's CIF (MOBEE_CUSTOMER.BASIC_NUM); a redemption is kept by the core's transaction id
 * so that VoidTransaction gives its points back once.
 */
package com.ixterel.mobee.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.transport.http_jetty.JettyHTTPHandler;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngine;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.eclipse.jetty.server.Request;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.Gson;
import com.ixterel.mobee.loyalty.registration.Param;
import com.ixterel.mobee.loyalty.registration.Register;
import com.ixterel.mobee.loyalty.registration.Response;

public class LoyaltyStandIn extends JettyHTTPHandler {

	private static final Logger _log = LoggerFactory.getLogger(LoyaltyStandIn.class);

	/** the plain answers MobeeLoyaltyProcessor.redeemPoints looks for */
	static final String INVALID_CIF = "Invalid CIF";
	static final String INSUFFICIENT_POINTS = "Insufficient Points";

	/** registration status codes (MobeeLoyaltyProcessor.processResponse) */
	static final String REGISTERED = "0200";
	static final String BAD_CLIENT = "0212";
	static final String ALREADY_REGISTERED = "0216";
	static final String INVALID_REQUEST = "0217";
	static final String DUPLICATE_REQUEST = "0294";

	private static class Member {
		final String cif;
		String mobile;
		String name;
		String email;
		long accrued;
		long redeemed;

		Member(String cif, String mobile, String name, String email, long accrued, long redeemed) {
			this.cif = cif;
			this.mobile = mobile;
			this.name = name;
			this.email = email;
			this.accrued = accrued;
			this.redeemed = redeemed;
		}

		long available() {
			return accrued - redeemed;
		}
	}

	private static class Redemption {
		final String cif;
		final long points;
		boolean voided;

		Redemption(String cif, long points) {
			this.cif = cif;
			this.points = points;
		}
	}

	private final Map<String, Member> members = new LinkedHashMap<String, Member>();
	/** the core's transaction id (pstrMobiTransactionId) -> its redemption */
	private final Map<String, Redemption> redemptions = new HashMap<String, Redemption>();
	/** uniqueRefIDs of the registration requests seen */
	private final Set<String> registrationRefs = new HashSet<String>();
	private final Properties settings;
	private final Gson gson = new Gson();

	LoyaltyStandIn(Bus bus, Properties settings) throws IOException {
		super(bus);
		this.settings = settings;
		String file = settings.getProperty("loyalty.members", "loyalty-members.csv");
		for (String[] col : DataFile.rows(file, 6, "Loyalty members")) {
			members.put(col[0].trim(), new Member(col[0].trim(), col[1].trim(), col[2].trim(), col[3].trim(),
					Long.parseLong(col[4].trim()), Long.parseLong(col[5].trim())));
		}
	}

	/**
	 * Publishes the registration API at loyalty.registerPath and serves the points service at
	 * loyalty.pointsPath, on host:loyalty.port (CXF's Jetty engine of that port, shared).
	 */
	public static LoyaltyStandIn start(String host, Properties settings) throws Exception {
		Bus bus = BusFactory.getDefaultBus(true);
		LoyaltyStandIn loyalty = new LoyaltyStandIn(bus, settings);
		int port = Integer.parseInt(settings.getProperty("loyalty.port", "9090"));
		String registerAddress = "http://" + host + ":" + port + settings.getProperty("loyalty.registerPath", "/loyalty/RegisterApi");
		Endpoint.publish(registerAddress, loyalty.new Registration());
		String pointsPath = settings.getProperty("loyalty.pointsPath", "/loyalty/points");
		JettyHTTPServerEngine engine = bus.getExtension(JettyHTTPServerEngineFactory.class)
				.createJettyHTTPServerEngine(host, port, "http");
		engine.addServant(new URL("http", host, port, pointsPath), loyalty);
		_log.info("Loyalty stand-in: registration (SOAP Register) on " + registerAddress + ", points on http://" + host
				+ ":" + port + pointsPath + ", " + loyalty.members.size() + " members");
		return loyalty;
	}

	/** The registration API (Register). */
	@WebService(endpointInterface = "com.ixterel.mobee.loyalty.registration.Register", targetNamespace = Register.NAMESPACE,
			serviceName = "RegisterService", portName = "RegisterPort")
	public class Registration implements Register {

		@Override
		public Response loyaltyRegistration(String clientUserName, String clientPassword, String uniqueRefID,
				String mobileNumber, String timeStamp, String serviceName, List<Param> serviceParams) {
			String code = register(clientUserName, clientPassword, uniqueRefID, mobileNumber, serviceName, serviceParams);
			Response response = new Response();
			response.setStatusCode(code);
			response.setStatusDesc(REGISTERED.equals(code) ? "Registered"
					: ALREADY_REGISTERED.equals(code) ? "Already registered"
							: BAD_CLIENT.equals(code) ? "Invalid client credentials"
									: DUPLICATE_REQUEST.equals(code) ? "Duplicate request" : "Invalid request");
			_log.info("Loyalty " + serviceName + " " + uniqueRefID + " for " + mobileNumber + " -> " + code + " "
					+ response.getStatusDesc());
			return response;
		}
	}

	private synchronized String register(String clientUserName, String clientPassword, String uniqueRefID, String mobileNumber,
			String serviceName, List<Param> serviceParams) {
		if (!settings.getProperty("loyalty.clientId", "").equals(clientUserName)
				|| !settings.getProperty("loyalty.clientPassword", "").equals(clientPassword)) {
			return BAD_CLIENT;
		}
		if (uniqueRefID == null || uniqueRefID.trim().isEmpty() || !"REGISTER_CUSTOMER".equals(serviceName)) {
			return INVALID_REQUEST;
		}
		if (!registrationRefs.add(uniqueRefID)) {
			return DUPLICATE_REQUEST;
		}
		Map<String, String> params = new HashMap<String, String>();
		if (serviceParams != null) {
			for (Param param : serviceParams) {
				params.put(param.getParamName(), param.getParamValue());
			}
		}
		String cif = params.get("CUSTOMER_NUMBER");
		if (cif == null || cif.trim().isEmpty() || mobileNumber == null || mobileNumber.trim().isEmpty()) {
			return INVALID_REQUEST;
		}
		if (members.containsKey(cif.trim())) {
			return ALREADY_REGISTERED;
		}
		members.put(cif.trim(), new Member(cif.trim(), mobileNumber.trim(), params.get("CUSTOMER_NAME"), params.get("EMAIL"), 0, 0));
		return REGISTERED;
	}

	/** The points service: the SOAPAction names the operation. */
	@Override
	public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		String body = new String(readAll(request.getInputStream()), StandardCharsets.UTF_8);
		String action = request.getHeader("SOAPAction");
		action = action == null ? "" : action.replace("\"", "");
		String operation = action.substring(action.lastIndexOf('/') + 1);
		int status = HttpServletResponse.SC_OK;
		String answer;
		if ("PointsEnquiry".equals(operation)) {
			answer = enquiry(body);
		} else if ("PointsRedemption".equals(operation)) {
			answer = redemption(body);
		} else if ("VoidTransaction".equals(operation)) {
			answer = voidTransaction(body);
		} else {
			status = HttpServletResponse.SC_BAD_REQUEST;
			answer = "Unknown SOAPAction " + action;
		}
		_log.info("Loyalty " + operation + " CIF " + value(body, "pstrCIF") + " -> " + answer);
		if (answer.startsWith("{")) {
			answer = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><" + operation
					+ "Response xmlns=\"http://tempuri.org/\"><" + operation + "Result>" + answer + "</" + operation
					+ "Result></" + operation + "Response></s:Body></s:Envelope>";
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		response.setStatus(status);
		response.setContentType(answer.startsWith("<") ? "text/xml; charset=UTF-8" : "text/plain; charset=UTF-8");
		response.setContentLength(bytes.length);
		OutputStream out = response.getOutputStream();
		out.write(bytes);
		out.flush();
		baseRequest.setHandled(true);
	}

	/** PointsEnquiry: the member's points (the request's merchant code and password are fixed in the core) */
	private synchronized String enquiry(String body) {
		if (!settings.getProperty("loyalty.merchantId", "").equals(value(body, "pintMerchantId"))) {
			return failure("Invalid merchant");
		}
		Member member = members.get(value(body, "pstrCIF"));
		if (member == null) {
			return INVALID_CIF;
		}
		Map<String, Object> result = points(member);
		result.put("Status", true);
		return gson.toJson(result);
	}

	/** PointsRedemption: takes pintTotalPoints from the member, once per pstrMobiTransactionId */
	private synchronized String redemption(String body) {
		if (!merchant(body)) {
			return failure("Invalid merchant");
		}
		Member member = members.get(value(body, "pstrCIF"));
		if (member == null) {
			return INVALID_CIF;
		}
		String transactionId = value(body, "pstrMobiTransactionId");
		String points = value(body, "pintTotalPoints");
		if (transactionId.isEmpty() || !points.matches("\\d{1,9}") || Long.parseLong(points) <= 0) {
			return failure("Invalid request");
		}
		if (redemptions.containsKey(transactionId)) {
			return failure("Duplicate transaction");
		}
		long redeem = Long.parseLong(points);
		if (member.available() < redeem) {
			return INSUFFICIENT_POINTS;
		}
		member.redeemed += redeem;
		redemptions.put(transactionId, new Redemption(member.cif, redeem));
		_log.info("Loyalty: " + redeem + " points of " + member.cif + " redeemed (" + value(body, "pstrNarration") + ", "
				+ transactionId + "), " + member.available() + " left");
		Map<String, Object> result = points(member);
		result.put("Status", true);
		result.put("ExceptionMessage", "Success");
		result.put("IsSucessful", true);
		result.put("ReturnObject", transactionId);
		return gson.toJson(result);
	}

	/** VoidTransaction: gives back the points of the redemption pstrMobiTransactionId, once */
	private synchronized String voidTransaction(String body) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("ErrorCode", "");
		result.put("Gateway", "");
		result.put("Type", "System.String");
		String transactionId = value(body, "pstrMobiTransactionId");
		Redemption redemption = redemptions.get(transactionId);
		if (!merchant(body)) {
			result.put("ExceptionMessage", "Invalid merchant");
		} else if (redemption == null || !redemption.cif.equals(value(body, "pstrCIF"))) {
			result.put("ExceptionMessage", "Transaction not found");
		} else if (redemption.voided) {
			result.put("ExceptionMessage", "Transaction already voided");
		} else {
			redemption.voided = true;
			members.get(redemption.cif).redeemed -= redemption.points;
			result.put("ExceptionMessage", "Success");
			result.put("IsSucessful", true);
			result.put("Points", redemption.points);
			result.put("ReturnObject", transactionId);
			_log.info("Loyalty: redemption " + transactionId + " voided, " + redemption.points + " points back to "
					+ redemption.cif);
			return gson.toJson(result);
		}
		result.put("IsSucessful", false);
		result.put("Points", 0);
		result.put("ReturnObject", transactionId);
		return gson.toJson(result);
	}

	private boolean merchant(String body) {
		return settings.getProperty("loyalty.merchantId", "").equals(value(body, "pintMerchantId"))
				&& settings.getProperty("loyalty.merchantCode", "").equals(value(body, "pstrMerchantCode"))
				&& settings.getProperty("loyalty.merchantPassword", "").equals(value(body, "pstrMerchantPassword"));
	}

	private Map<String, Object> points(Member member) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("AdditionalDetails1", member.name == null ? "" : member.name);
		result.put("AdditionalDetails2", member.mobile);
		result.put("AdditionalDetails3", "");
		result.put("AdditionalDetails4", "");
		result.put("AvailablePoints", member.available());
		result.put("CIF", member.cif);
		result.put("PointValue", settings.getProperty("loyalty.pointValue", ""));
		result.put("PointsAccrued", member.accrued);
		result.put("PointsRedeemed", member.redeemed);
		return result;
	}

	private String failure(String message) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("Status", false);
		result.put("ExceptionMessage", message);
		result.put("IsSucessful", false);
		return gson.toJson(result);
	}

	/** the text of the request element with this local name, XML entities resolved ("" when absent) */
	private static String value(String xml, String name) {
		Matcher matcher = Pattern.compile("<(?:\\w+:)?" + name + ">(.*?)</(?:\\w+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
		if (!matcher.find()) {
			return "";
		}
		return matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
				.replace("&amp;", "&").trim();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
