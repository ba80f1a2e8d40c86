/*
 * Stand-in for Cellulant's payment notification service (CELLULANT_POST_PAY, the postpayment page
 * that AgroPayNotifyHandler posts to when a farmer pays an agro dealer).
 * It takes the form POST (systemName, payerMSISDN, destAccount, destMSISDN, amount, serviceID,
 * transId), checks it, records it and answers "code|message" (0 recorded, 1 refused). A GET on the
 * same address lists what it was sent, one notification a line, oldest first.
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.transport.http_jetty.JettyHTTPHandler;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngine;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.eclipse.jetty.server.Request;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accepts payment notifications over HTTP and keeps them in memory so they can be listed later.
 * start puts the handler on CXF's default bus and registers it as a servant at the configured path
 * on the Jetty engine for host and port. handle then routes each request: a GET returns every
 * recorded line, and any other method goes to record. record checks the form parameters and
 * appends a timestamped line to the shared list. Every reply has status 200, so a refusal shows
 * only in the "1|" at the start of the body.
 */
public class CellulantStandIn extends JettyHTTPHandler {

	private static final Logger _log = LoggerFactory.getLogger(CellulantStandIn.class);

	/** the fields a notification must carry */
	private static final String[] REQUIRED = { "payerMSISDN", "destAccount", "amount", "serviceID", "transId" };

	/**
	 * record adds to this list and GET requests read it, on server threads; nothing ever removes
	 * an entry.
	 */
	private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	CellulantStandIn(Bus bus) {
		super(bus);
	}

	/** serves cellulant.path on host:cellulant.httpPort (CXF's Jetty engine of that port, shared) */
	public static CellulantStandIn start(String host, Properties settings) throws Exception {
		// With true, a default bus is created if none exists yet, so this servant shares it with
		// any other CXF endpoint in the process.
		Bus bus = BusFactory.getDefaultBus(true);
		CellulantStandIn cellulant = new CellulantStandIn(bus);
		int port = Integer.parseInt(settings.getProperty("cellulant.httpPort", "9090"));
		String path = settings.getProperty("cellulant.path", "/cellulant/postpayment");
		JettyHTTPServerEngine engine = bus.getExtension(JettyHTTPServerEngineFactory.class)
				.createJettyHTTPServerEngine(host, port, "http");
		engine.addServant(new URL("http", host, port, path), cellulant);
		_log.info("Cellulant payment notification stand-in on http://" + host + ":" + port + path);
		return cellulant;
	}

	@Override
	public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		String answer;
		if ("GET".equalsIgnoreCase(request.getMethod())) {
			StringBuilder list = new StringBuilder();
			// Iterating a synchronizedList needs the list's own lock; without it, a notification
			// recorded during the loop could throw ConcurrentModificationException.
			synchronized (received) {
				for (String notification : received) {
					list.append(notification).append('\n');
				}
			}
			answer = list.toString();
		} else {
			answer = record(request);
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		response.setStatus(HttpServletResponse.SC_OK);
		response.setContentType("text/plain; charset=UTF-8");
		response.setContentLength(bytes.length);
		OutputStream out = response.getOutputStream();
		out.write(bytes);
		out.flush();
		// Marks the request handled, so Jetty passes it to no further handler.
		baseRequest.setHandled(true);
	}

	private String record(HttpServletRequest request) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		// These parameters come from the query string and from a urlencoded body, and a repeated
		// name keeps its first value. The LinkedHashMap keeps their order for the recorded line.
		for (String name : Collections.list(request.getParameterNames())) {
			fields.put(name, request.getParameter(name));
		}
		// The fields are checked in REQUIRED order, so only the first gap is named: without amount
		// and transId, the reply is "1|amount missing". systemName and destMSISDN may be absent.
		for (String name : REQUIRED) {
			if (fields.get(name) == null || fields.get(name).trim().isEmpty()) {
				_log.info("Cellulant notification refused, no " + name + ": " + fields);
				return "1|" + name + " missing";
			}
		}
		try {
			// "10.50" passes this check. "0" and "-5" fail signum, and "abc" throws, and all three
			// get the same refusal.
			if (new BigDecimal(fields.get("amount").trim()).signum() <= 0) {
				return "1|invalid amount " + fields.get("amount");
			}
		} catch (NumberFormatException e) {
			return "1|invalid amount " + fields.get("amount");
		}
		// The timestamp uses the server's default time zone.
		StringBuilder line = new StringBuilder(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
		for (Map.Entry<String, String> field : fields.entrySet()) {
			line.append(' ').append(field.getKey()).append('=').append(field.getValue());
		}
		received.add(line.toString());
		_log.info("Cellulant notification recorded: " + line);
		return "0|payment " + fields.get("transId") + " recorded";
	}
}
