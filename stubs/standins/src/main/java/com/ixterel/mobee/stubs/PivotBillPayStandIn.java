/*
 * Stand-in for Pivot Access, the bill payment aggregator (SOAP OnlineBillPay of the "mobeewebext" server)
 * that MobeePivotProcessor calls after debiting the customer. It checks the caller's credentials, the
 * aggregator code, the product (sub-biller) and the consumer's reference at that product, the amount and
 * the client reference, records each payment and answers with its receipt and a voucher: the token
 * bought for a prepaid (TOKEN) product, the biller's 8-digit confirmation code for a postpaid (ACCOUNT) one.
 * Response codes as the core reads them (PivotAccessStatusCodes: "0" paid, otherwise the name of the
 * failure): INVALID_PARAMETERS, INVALID_CREDENTIALS, TRANSACTION_FAILED (repeated client reference),
 * ITEM_NOT_FOUND (unknown aggregator, product or consumer).
 */
package com.ixterel.mobee.stubs;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixterel.mobee.billpay.OnlineBillPay;
import com.ixterel.mobee.billpay.bean.BillPayRequest;
import com.ixterel.mobee.billpay.bean.BillPayResponse;

public class PivotBillPayStandIn implements OnlineBillPay {

	private static final Logger _log = LoggerFactory.getLogger(PivotBillPayStandIn.class);

	static final String PAID = "0";
	static final String INVALID_PARAMETERS = "INVALID_PARAMETERS";
	static final String INVALID_CREDENTIALS = "INVALID_CREDENTIALS";
	static final String TRANSACTION_FAILED = "TRANSACTION_FAILED";
	static final String ITEM_NOT_FOUND = "ITEM_NOT_FOUND";

	/** A payment the aggregator took. */
	public static class Payment {
		public final Date time;
		public final String clientReferenceNo;
		public final String product;
		public final String consumerRef;
		public final String consumerName;
		public final BigInteger amount;
		public final String receiptRef;
		public final String voucher;

		Payment(BillPayRequest request, String consumerName, String receiptRef, String voucher) {
			this.time = new Date();
			this.clientReferenceNo = request.getClientReferenceNo();
			this.product = request.getProductRef();
			this.consumerRef = request.getConsumerRef();
			this.consumerName = consumerName;
			this.amount = request.getAmount();
			this.receiptRef = receiptRef;
			this.voucher = voucher;
		}

		@Override
		public String toString() {
			return receiptRef + " " + product + " " + consumerRef + " (" + consumerName + ") " + amount
					+ " voucher " + voucher + " client reference " + clientReferenceNo;
		}
	}

	private static final List<Payment> payments = new ArrayList<Payment>();

	private final String username;
	private final String password;
	private final String aggregator;
	/** product -> TOKEN or ACCOUNT */
	private final Map<String, String> products = new HashMap<String, String>();
	/** product + ":" + consumer reference -> consumer name */
	private final Map<String, String> consumers = new HashMap<String, String>();
	private final AtomicLong sequence = new AtomicLong();

	public PivotBillPayStandIn(Properties settings) {
		username = settings.getProperty("billpay.username");
		password = settings.getProperty("billpay.password");
		aggregator = settings.getProperty("billpay.aggregator");
		for (String product : settings.getProperty("billpay.products", "").split(",")) {
			String[] codeKind = product.split(":");
			if (codeKind.length == 2) {
				products.put(codeKind[0].trim().toUpperCase(), codeKind[1].trim().toUpperCase());
			}
		}
		for (String consumer : settings.getProperty("billpay.consumers", "").split(",")) {
			String[] productRefName = consumer.split(":");
			if (productRefName.length == 3) {
				consumers.put(productRefName[0].trim().toUpperCase() + ":" + productRefName[1].trim(), productRefName[2].trim());
			}
		}
	}

	/** Publishes the service at the address (SOAP over HTTP, CXF on Jetty). */
	public static PivotBillPayStandIn start(String address, Properties settings) {
		PivotBillPayStandIn service = new PivotBillPayStandIn(settings);
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(OnlineBillPay.class);
		factory.setAddress(address);
		factory.setServiceBean(service);
		factory.create();
		return service;
	}

	/** the payments taken so far, oldest first */
	public static List<Payment> payments() {
		synchronized (payments) {
			return new ArrayList<Payment>(payments);
		}
	}

	@Override
	public BillPayResponse billPay(BillPayRequest request) {
		synchronized (payments) {
			BillPayResponse response = new BillPayResponse();
			response.setExtRefNo(request.getClientReferenceNo());
			String code = check(request);
			if (code != null) {
				response.setResponseCode(code);
				_log.info("Bill payment " + request.getClientReferenceNo() + " " + request.getProductRef() + " "
						+ request.getConsumerRef() + " refused: " + code);
				return response;
			}
			String product = request.getProductRef().toUpperCase();
			String consumerName = consumers.get(product + ":" + request.getConsumerRef().trim());
			String receipt = "PV" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date())
					+ String.format("%06d", sequence.incrementAndGet() % 1000000);
			String voucher = "TOKEN".equals(products.get(product)) ? voucher(receipt, request, 20) : voucher(receipt, request, 8);
			Payment payment = new Payment(request, consumerName, receipt, voucher);
			payments.add(payment);
			_log.info("Bill payment " + payment);
			response.setResponseCode(PAID);
			response.setReceiptRef(receipt);
			response.setVoucher(voucher);
			return response;
		}
	}

	/** the response code refusing the request, or null */
	private String check(BillPayRequest request) {
		if (username == null || !username.equals(request.getUsername()) || password == null
				|| !password.equals(request.getPassword())) {
			return INVALID_CREDENTIALS;
		}
		if (request.getClientReferenceNo() == null || request.getProductRef() == null || request.getConsumerRef() == null
				|| request.getAmount() == null || request.getAmount().signum() <= 0) {
			return INVALID_PARAMETERS;
		}
		if (aggregator == null || !aggregator.equals(request.getBillerAggtrCode())) {
			return ITEM_NOT_FOUND;
		}
		String product = request.getProductRef().toUpperCase();
		if (!products.containsKey(product) || !consumers.containsKey(product + ":" + request.getConsumerRef().trim())) {
			return ITEM_NOT_FOUND;
		}
		for (Payment earlier : payments) {
			if (earlier.clientReferenceNo.equals(request.getClientReferenceNo())) {
				return TRANSACTION_FAILED;
			}
		}
		return null;
	}

	/** a voucher of that many digits (in groups of 4), derived from the receipt, the consumer and the amount */
	private static String voucher(String receipt, BillPayRequest request, int length) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256")
					.digest((receipt + request.getConsumerRef() + request.getAmount()).getBytes("UTF-8"));
			String digits = new BigInteger(1, digest).toString().substring(0, length);
			return digits.replaceAll("(\\d{4})(?=\\d)", "$1-");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
