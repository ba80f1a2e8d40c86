/*
 * Stand-in for the payment systems the core reaches over its ISO 8583 links to the CBS, answered next
 * to the ledger (CbsLedger) by the CBS stand-in (one hook in CbsStandIn.answer):
 * - the third-party-biller switch (MUX 101, field 113 = MOBI): all/popular billers (130000/110000), biller
 *   information (100000), the customer's "my billers" (120000 list, 170000 add, 180000 delete), bill
 *   validation and presentment (150000) and bill payment (160000: debit 102, credit the biller's collection
 *   account);
 * - the Revenue Authority on the institution's link (field 33 = 20): tax token enquiry (160000) and tax
 *   payment (170000);
 * - the Uganda billers (MUX 104): bill enquiry (900000).
 * Its billers, bills, taxes and collection account come from a CSV file (cbs-payments.csv).
 * (KITS/PesaLink, MUX 103, is answered by CbsNetworks.)
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CbsPayments {

	private static final Logger _log = LoggerFactory.getLogger(CbsPayments.class);

	/** channel code (field 113) of the requests for the third-party-biller switch */
	private static final String SWITCH_CHANNEL = "MOBI";
	/** field 33 of the Revenue Authority requests */
	private static final String REVENUE_AUTHORITY = "20";

	static final String NO_RECORD = "12";
	static final String INVALID_REFERENCE = "13";
	static final String ALREADY_EXISTS = "05";
	static final String NOT_PERMITTED = "57";

	private static class Biller {
		final String code;
		final String name;
		/** VALIDATION, PRESENTMENT or NOTIFICATION */
		final String type;
		final boolean popular;
		final String collectionAccount;
		/** label -> ISO field of the biller's payment parameters */
		final Map<String, String> parameters = new LinkedHashMap<String, String>();
		/** reference -> the biller's account */
		final Map<String, BillAccount> accounts = new HashMap<String, BillAccount>();

		Biller(String[] col) {
			code = col[1].trim();
			name = col[2].trim();
			type = col[3].trim().toUpperCase();
			popular = "Y".equalsIgnoreCase(col[4].trim());
			collectionAccount = col[5].trim();
			if (col.length > 6) {
				for (String parameter : col[6].split(";")) {
					String[] labelField = parameter.split(":");
					if (labelField.length == 2) {
						parameters.put(labelField[0].trim(), labelField[1].trim());
					}
				}
			}
		}

		boolean knowsReferences() {
			return !"NOTIFICATION".equals(type);
		}
	}

	private static class BillAccount {
		final String reference;
		final String holder;
		/** amount due, minor units */
		long due;

		BillAccount(String reference, String holder, long due) {
			this.reference = reference;
			this.holder = holder;
			this.due = due;
		}
	}

	private static class MyBiller {
		final String alias;
		final String billerCode;
		final String reference;

		MyBiller(String alias, String billerCode, String reference) {
			this.alias = alias;
			this.billerCode = billerCode;
			this.reference = reference;
		}
	}

	private static class Tax {
		final String token;
		final String payer;
		long due;
		/** the declaration's details as the token enquiry answers them in field 48 */
		final String details;
		/** field 37 of each payment of this tax -> its amount, for its reversal */
		final Map<String, Long> paidByRef = new HashMap<String, Long>();

		Tax(String[] col) {
			token = col[1].trim();
			payer = col[2].trim();
			due = Long.parseLong(col[3].trim());
			details = "TIN:" + col[4].trim() + "|CURRENCY:" + col[5].trim() + "|PAYER_NAME:" + payer + "|ORIGIN_NU:"
					+ col[6].trim() + "|TYPE_NUMBER:" + col[7].trim() + "|TYPE_DESC:" + col[8].trim()
					+ "|DECLARATION_UNIQUE_ID:" + col[9].trim() + "|ASSESSMENT_NUMBER:" + col[10].trim() + "|CENTER_NUMBER:"
					+ col[11].trim() + "|CENTER_DESC:" + col[12].trim();
		}
	}

	private static class UgandaBill {
		final String subBiller;
		final String reference;
		final String area;
		final String customer;
		final long due;

		UgandaBill(String[] col) {
			subBiller = col[1].trim().toLowerCase();
			reference = col[2].trim();
			area = col[3].trim();
			customer = col[4].trim();
			due = Long.parseLong(col[5].trim());
		}
	}

	private static final Map<String, Biller> billers = new LinkedHashMap<String, Biller>();
	/** customer (field 2) -> alias -> biller */
	private static final Map<String, Map<String, MyBiller>> myBillers = new HashMap<String, Map<String, MyBiller>>();
	private static final Map<String, Tax> taxes = new HashMap<String, Tax>();
	private static final List<UgandaBill> ugandaBills = new ArrayList<UgandaBill>();
	/** SETTLEMENT records: REVENUE -> the tax collection account */
	private static final Map<String, String> settlement = new HashMap<String, String>();
	private static boolean loaded;

	private CbsPayments() {
	}

	/**
	 * Loads the payment systems' records.
	 *
	 * @param file a file path, or else a resource on the class path
	 */
	public static synchronized void load(String file) throws IOException {
		List<String[]> rows = DataFile.rows(file, 1, "payment systems' records");
		billers.clear();
		myBillers.clear();
		taxes.clear();
		ugandaBills.clear();
		settlement.clear();
		for (String[] col : rows) {
			String kind = col[0].trim();
			if ("BILLER".equals(kind)) {
				Biller biller = new Biller(col);
				billers.put(biller.code, biller);
			} else if ("ACCOUNT".equals(kind)) {
				Biller biller = billers.get(col[1].trim());
				if (biller == null) {
					throw new IOException(file + ": account of an unknown biller: " + String.join(",", col));
				}
				biller.accounts.put(col[2].trim(), new BillAccount(col[2].trim(), col[3].trim(), Long.parseLong(col[4].trim())));
			} else if ("MYBILLER".equals(kind)) {
				customerBillers(col[1].trim()).put(col[2].trim(), new MyBiller(col[2].trim(), col[3].trim(), col[4].trim()));
			} else if ("TAX".equals(kind)) {
				Tax tax = new Tax(col);
				taxes.put(tax.token, tax);
			} else if ("UGBILL".equals(kind)) {
				ugandaBills.add(new UgandaBill(col));
			} else if ("SETTLEMENT".equals(kind)) {
				settlement.put(col[1].trim(), col[2].trim());
			} else {
				throw new IOException(file + ": unknown record kind in: " + String.join(",", col));
			}
		}
		loaded = true;
		_log.info("Payment systems: " + billers.size() + " third-party billers, " + taxes.size() + " tax tokens, "
				+ ugandaBills.size() + " Uganda bills from " + file);
	}

	/**
	 * Answers the request when it belongs to one of the payment systems.
	 *
	 * @return the response code, or null when the request is not theirs
	 */
	public static synchronized String answer(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		String processingCode = request.hasField(3) ? request.getString(3) : "";
		String kind = processingCode.length() >= 2 ? processingCode.substring(0, 2) : "";
		boolean switchRequest = SWITCH_CHANNEL.equals(request.getString(113));
		boolean revenueRequest = !switchRequest && REVENUE_AUTHORITY.equals(request.getString(33));
		if (!switchRequest && !revenueRequest && !"90".equals(kind)) {
			return null;
		}
		if (!loaded) {
			try {
				load("cbs-payments.csv");
			} catch (IOException e) {
				_log.error("Cannot load the payment systems' records", e);
				return "96";
			}
		}
		if (switchRequest) {
			if ("13".equals(kind)) {
				return billerList(response, false);
			} else if ("11".equals(kind)) {
				return billerList(response, true);
			} else if ("10".equals(kind)) {
				return billerInformation(request, response);
			} else if ("12".equals(kind)) {
				return listMyBillers(request, response);
			} else if ("15".equals(kind)) {
				return validateBill(request, response);
			} else if ("16".equals(kind)) {
				return payBill(ledger, request, response);
			} else if ("17".equals(kind)) {
				return addMyBiller(request);
			} else if ("18".equals(kind)) {
				return deleteMyBiller(request);
			}
			return null;
		}
		if (revenueRequest) {
			if ("16".equals(kind)) {
				return taxEnquiry(request, response);
			} else if ("17".equals(kind)) {
				return payTax(ledger, request, response);
			}
			return null;
		}
		return ugandaBillEnquiry(request, response);
	}

	private static Map<String, MyBiller> customerBillers(String customer) {
		Map<String, MyBiller> list = myBillers.get(customer);
		if (list == null) {
			list = new LinkedHashMap<String, MyBiller>();
			myBillers.put(customer, list);
		}
		return list;
	}

	/** the biller named in a request, by its code or by its name */
	private static Biller biller(String codeOrName) {
		if (codeOrName == null) {
			return null;
		}
		Biller biller = billers.get(codeOrName.trim());
		if (biller == null) {
			for (Biller candidate : billers.values()) {
				if (candidate.name.equalsIgnoreCase(codeOrName.trim())) {
					return candidate;
				}
			}
		}
		return biller;
	}

	/** 130000 all billers, 110000 the popular ones: codes in 48, names in 55, '^'-separated */
	private static String billerList(ISOMsg response, boolean popularOnly) throws ISOException {
		StringBuilder codes = new StringBuilder();
		StringBuilder names = new StringBuilder();
		for (Biller biller : billers.values()) {
			if (popularOnly && !biller.popular) {
				continue;
			}
			codes.append(codes.length() == 0 ? "" : "^").append(biller.code);
			names.append(names.length() == 0 ? "" : "^").append(biller.name);
		}
		if (codes.length() == 0) {
			return NO_RECORD;
		}
		response.set(48, codes.toString());
		response.set(55, names.toString());
		return CbsLedger.APPROVED;
	}

	/** 100000: the biller in 33; its parameter labels in 47, their ISO fields in 55, its kind in 44 */
	private static String billerInformation(ISOMsg request, ISOMsg response) throws ISOException {
		Biller biller = biller(request.getString(33));
		if (biller == null) {
			return NO_RECORD;
		}
		StringBuilder labels = new StringBuilder();
		StringBuilder fields = new StringBuilder();
		for (Map.Entry<String, String> parameter : biller.parameters.entrySet()) {
			labels.append(labels.length() == 0 ? "" : "^").append(parameter.getKey());
			fields.append(fields.length() == 0 ? "" : "^").append(parameter.getValue());
		}
		response.set(47, labels.toString());
		response.set(55, fields.toString());
		response.set(44, biller.type);
		return CbsLedger.APPROVED;
	}

	/** 120000: the billers of the customer in 2: names in 55, codes in 48, aliases in 57, references in 56 */
	private static String listMyBillers(ISOMsg request, ISOMsg response) throws ISOException {
		Map<String, MyBiller> list = myBillers.get(request.getString(2));
		if (list == null || list.isEmpty()) {
			return NO_RECORD;
		}
		StringBuilder names = new StringBuilder();
		StringBuilder codes = new StringBuilder();
		StringBuilder aliases = new StringBuilder();
		StringBuilder references = new StringBuilder();
		for (MyBiller myBiller : list.values()) {
			Biller biller = billers.get(myBiller.billerCode);
			String separator = names.length() == 0 ? "" : "^";
			names.append(separator).append(biller == null ? myBiller.billerCode : biller.name);
			codes.append(separator).append(myBiller.billerCode);
			aliases.append(separator).append(myBiller.alias);
			references.append(separator).append(myBiller.reference);
		}
		response.set(55, names.toString());
		response.set(48, codes.toString());
		response.set(57, aliases.toString());
		response.set(56, references.toString());
		return CbsLedger.APPROVED;
	}

	/**
	 * 150000: the reference in 103 at the biller in 33. A validating biller names the account holder (48), a
	 * presenting one also presents the amount due (4); nothing due is "no record".
	 */
	private static String validateBill(ISOMsg request, ISOMsg response) throws ISOException {
		Biller biller = biller(request.getString(33));
		if (biller == null) {
			return NO_RECORD;
		}
		if (!biller.knowsReferences()) {
			return CbsLedger.APPROVED;
		}
		BillAccount account = biller.accounts.get(trim(request.getString(103)));
		if (account == null) {
			return INVALID_REFERENCE;
		}
		response.set(48, account.holder);
		if ("PRESENTMENT".equals(biller.type)) {
			if (account.due <= 0) {
				return NO_RECORD;
			}
			response.set(4, String.format("%012d", account.due));
		}
		return CbsLedger.APPROVED;
	}

	/** 160000: pays the amount (4) from account 102 to the biller (33) for the reference in 103 */
	private static String payBill(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		Biller biller = biller(request.getString(33));
		if (biller == null) {
			return NO_RECORD;
		}
		String reference = trim(request.getString(103));
		BillAccount account = biller.accounts.get(reference);
		if (biller.knowsReferences() && account == null) {
			return INVALID_REFERENCE;
		}
		long amount = amount(request.getString(4));
		if (amount <= 0) {
			return INVALID_REFERENCE;
		}
		String code = ledger.transfer(request.getString(37), request.getString(102), biller.collectionAccount, amount, 0,
				null, 0, "BILL " + biller.code + " " + reference);
		if (CbsLedger.APPROVED.equals(code)) {
			if (account != null) {
				account.due = Math.max(0, account.due - amount);
			}
			CbsStandIn.setBalance(ledger, response, 54, ledger.account(request.getString(102)));
			_log.info("Bill paid: " + biller.name + " reference " + reference + " amount " + amount + " from "
					+ request.getString(102));
		}
		return code;
	}

	/** 170000: adds the biller 33 with the reference 34 under the alias 35 to the billers of customer 2 */
	private static String addMyBiller(ISOMsg request) {
		Biller biller = biller(request.getString(33));
		if (biller == null) {
			return NO_RECORD;
		}
		String reference = trim(request.getString(34));
		String alias = trim(request.getString(35));
		if (alias == null || alias.isEmpty() || reference == null || reference.isEmpty()) {
			return INVALID_REFERENCE;
		}
		if (biller.knowsReferences() && !biller.accounts.containsKey(reference)) {
			return INVALID_REFERENCE;
		}
		Map<String, MyBiller> list = customerBillers(request.getString(2));
		if (list.containsKey(alias)) {
			return ALREADY_EXISTS;
		}
		list.put(alias, new MyBiller(alias, biller.code, reference));
		_log.info("My biller added for " + request.getString(2) + ": " + alias + " = " + biller.code + " " + reference);
		return CbsLedger.APPROVED;
	}

	/** 180000: removes the alias 35 from the billers of customer 2 */
	private static String deleteMyBiller(ISOMsg request) {
		Map<String, MyBiller> list = myBillers.get(request.getString(2));
		String alias = trim(request.getString(35));
		if (list == null || alias == null || list.remove(alias) == null) {
			return NO_RECORD;
		}
		_log.info("My biller deleted for " + request.getString(2) + ": " + alias);
		return CbsLedger.APPROVED;
	}

	/**
	 * Revenue Authority 160000: the tax of the token in 36: amount due in 4, the declaration's details in 48
	 * ("NAME:value" pairs separated by '|': TIN, CURRENCY, PAYER_NAME, ORIGIN_NU, TYPE_NUMBER, TYPE_DESC,
	 * DECLARATION_UNIQUE_ID, ASSESSMENT_NUMBER, CENTER_NUMBER, CENTER_DESC)
	 */
	private static String taxEnquiry(ISOMsg request, ISOMsg response) throws ISOException {
		Tax tax = taxes.get(trim(request.getString(36)));
		if (tax == null || tax.due <= 0) {
			return NO_RECORD;
		}
		response.set(4, String.format("%012d", tax.due));
		response.set(48, tax.details);
		return CbsLedger.APPROVED;
	}

	/** Revenue Authority 170000: pays the tax of token 36 with the amount (4) from account 102 */
	private static String payTax(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		Tax tax = taxes.get(trim(request.getString(36)));
		if (tax == null || tax.due <= 0) {
			return NO_RECORD;
		}
		long amount = amount(request.getString(4));
		if (amount <= 0 || amount > tax.due) {
			return INVALID_REFERENCE;
		}
		String code = ledger.transfer(request.getString(37), request.getString(102), settlement.get("REVENUE"), amount, 0,
				null, 0, "TAX " + tax.token + " " + tax.payer);
		if (CbsLedger.APPROVED.equals(code)) {
			tax.due -= amount;
			tax.paidByRef.put(request.getString(37), amount);
			response.set(48, "RRA" + request.getString(37));
			response.set(58, tax.token);
			CbsStandIn.setBalance(ledger, response, 54, ledger.account(request.getString(102)));
		}
		return code;
	}

	/** A reversal (0420) of ref was posted: the tax it paid is due again. */
	public static synchronized void reversed(String ref) {
		for (Tax tax : taxes.values()) {
			Long amount = tax.paidByRef.remove(ref);
			if (amount != null) {
				tax.due += amount;
				_log.info("Tax " + tax.token + " due again after the reversal of " + ref);
			}
		}
	}

	/**
	 * Uganda 900000: the bill of reference 46 at the sub-biller 47 in the area 48; field 48 answers
	 * "CustomerName:name,Reference:reference,Balance:amount" (major units).
	 */
	private static String ugandaBillEnquiry(ISOMsg request, ISOMsg response) throws ISOException {
		String reference = trim(request.getString(46));
		String subBiller = trim(request.getString(47));
		String area = trim(request.getString(48));
		for (UgandaBill bill : ugandaBills) {
			if (bill.reference.equals(reference) && bill.subBiller.equalsIgnoreCase(subBiller)
					&& (area == null || area.isEmpty() || bill.area.equalsIgnoreCase(area))) {
				response.set(48, "CustomerName:" + bill.customer + ",Reference:" + bill.reference + ",Balance:"
						+ BigDecimal.valueOf(bill.due, 2).toPlainString());
				return CbsLedger.APPROVED;
			}
		}
		return NO_RECORD;
	}

	private static long amount(String value) {
		return value == null || value.trim().isEmpty() ? 0 : Long.parseLong(value.trim());
	}

	private static String trim(String value) {
		return value == null ? null : value.trim();
	}
}
