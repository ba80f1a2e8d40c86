/*
 * Stand-in for the bank's card management system and for the core banking system's customer
 * requests: the processing codes of the CBS stand-in (CbsStandIn) that cards, cheques, alerts and
 * account opening send, answered from the in-memory ledger (CbsLedger).
 * A card's money is a ledger account numbered by the card's PAN (cbs-ledger.csv, holder's name and
 * national id in it); cbs-cards.csv gives each card its kind (CREDIT or PREPAID), expiry (YYMM) and
 * status (Active or Inactive) in the card system.
 *   730000 / 740000  deactivate / activate a prepaid card (2 = PAN, 46 = holder's national id^mobile;
 *                    activation answers the holder's name in 46)
 *   750090           card enquiry (2 = PAN): 48 = name^national id^status^kind^expiry, 54 = balance
 *   770098           load a card (2 = PAN) from account 102; 103 is the card pool account or the PAN
 *   769800           cash from a credit card (2 = PAN) to account 102
 *   780000 / 790000  card mini statement (48 = how many postings) / statement (cbs.cardStatementLines
 *                    postings): 48 = postings '^'-separated, then the balance (999 characters at most)
 *   340000           cheque book (48 = leaves) for account 102: 48 = the serial numbers issued "from-to"
 *   360000           stop cheques (48 = a serial or "from-to", 46 = reason) of account 102
 *   840000           stop a debit card (48) of account 102
 *   850000           banker's cheque: 4 from account 102 to the banker's cheques account, payee 48
 *   500000           credit/debit alerts of account 102: 46 UPDATE (44 type, 48 minimum amount, 2 mobile)
 *                    or DELETE
 *   960000           open an account: 2 = mobile, 47 = national id^name^... (the national id alone: an
 *                    application, recorded); 48 = the new account as
 *                    custId^account^^currency^companyCode^branch^product^name
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CbsCards {

	private static final Logger _log = LoggerFactory.getLogger(CbsCards.class);

	/** Response codes of the card system and the requests (besides CbsLedger's). */
	static final String NO_RECORD = "12";
	static final String INVALID_CARD = "14";
	static final String EXPIRED_CARD = "54";
	static final String NOT_PERMITTED = "57";
	static final String CHEQUE_ALREADY_STOPPED = "80";

	private static final String ACTIVE = "Active";
	private static final String INACTIVE = "Inactive";
	private static final String STOPPED = "Stopped";

	private static class Card {
		final String pan;
		final String kind;
		final String expiry;
		String status;

		Card(String[] col) {
			pan = col[0].trim();
			kind = col[1].trim().toUpperCase(Locale.US);
			expiry = col[2].trim();
			status = col[3].trim();
		}

		boolean isActive() {
			return ACTIVE.equalsIgnoreCase(status);
		}

		/** expired when the month after its expiry month (YYMM) has begun */
		boolean isExpired() {
			return expiry.compareTo(new SimpleDateFormat("yyMM", Locale.US).format(new Date())) < 0;
		}
	}

	private static final Map<String, Card> cards = new LinkedHashMap<String, Card>();
	/** account -> cheque books issued, {first, last} serial */
	private static final Map<String, List<long[]>> chequeBooks = new HashMap<String, List<long[]>>();
	/** account -> stopped cheque serials */
	private static final Map<String, Set<Long>> stoppedCheques = new HashMap<String, Set<Long>>();
	/** account -> alert subscription {type, minimum amount, mobile} */
	private static final Map<String, String[]> alerts = new HashMap<String, String[]>();
	/** retrieval reference (37) of an account opening -> the account opened */
	private static final Map<String, String> openings = new HashMap<String, String>();
	/** retrieval reference (37) of an account application -> national id^mobile^scheme */
	private static final Map<String, String> applications = new HashMap<String, String>();

	private static boolean loaded;
	private static String bankersChequeAccount;
	private static long firstChequeSerial;
	private static int maxChequeLeaves;
	private static int cardStatementLines;
	private static long firstNewAccount;
	private static String newAccountBranch;
	private static String newAccountProduct;
	private static String newAccountType;
	private static String newAccountCompanyCode;
	private static String newAccountCountry;
	private static String newAccountCurrency;

	private CbsCards() {
	}

	/**
	 * Reads the cbs.cards* settings of stubs.properties: the cards file (a file path, or else a resource
	 * on the class path), the banker's cheques account, cheque serials, and what new accounts are.
	 */
	public static synchronized void load(Properties settings) throws IOException {
		String file = settings.getProperty("cbs.cards", "cbs-cards.csv");
		for (String[] col : DataFile.rows(file, 4, "Cards")) {
			Card card = new Card(col);
			cards.put(card.pan, card);
		}
		bankersChequeAccount = settings.getProperty("cbs.bankersChequeAccount");
		firstChequeSerial = Long.parseLong(settings.getProperty("cbs.firstChequeSerial", "100001"));
		maxChequeLeaves = Integer.parseInt(settings.getProperty("cbs.maxChequeLeaves", "100"));
		cardStatementLines = Integer.parseInt(settings.getProperty("cbs.cardStatementLines", "20"));
		firstNewAccount = Long.parseLong(settings.getProperty("cbs.newAccountFirst", "1100009001"));
		newAccountBranch = settings.getProperty("cbs.newAccountBranch", "1001");
		newAccountProduct = settings.getProperty("cbs.newAccountProduct", "6008");
		newAccountType = settings.getProperty("cbs.newAccountType", "SA - Mobile Savings Account");
		newAccountCompanyCode = settings.getProperty("cbs.newAccountCompanyCode", "KE0010001");
		newAccountCountry = settings.getProperty("cbs.newAccountCountry", "404");
		newAccountCurrency = settings.getProperty("cbs.newAccountCurrency", "KES");
		loaded = true;
		_log.info("Card system: " + cards.size() + " cards from " + file);
	}

	/**
	 * Answers a 0200 request (the alert stop: a 0420) of the codes above into response (39 and 44 are set by the caller).
	 *
	 * @return the response code, or null when the request is not one of these codes
	 */
	public static synchronized String answer(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		String processingCode = request.hasField(3) ? request.getString(3) : "";
		String kind = processingCode.length() >= 2 ? processingCode.substring(0, 2) : "";
		if (!"730000".equals(processingCode) && !"740000".equals(processingCode) && !"750090".equals(processingCode)
				&& !"770098".equals(processingCode) && !"769800".equals(processingCode)
				&& !"780000".equals(processingCode) && !"790000".equals(processingCode) && !"34".equals(kind)
				&& !"36".equals(kind) && !"84".equals(kind) && !"85".equals(kind) && !"50".equals(kind)
				&& !"96".equals(kind)) {
			return null;
		}
		if (!loaded) {
			_log.error("The card system was not loaded (CbsCards.load)");
			return "96";
		}
		if ("730000".equals(processingCode)) {
			return prepaidStatus(ledger, request, response, false);
		} else if ("740000".equals(processingCode)) {
			return prepaidStatus(ledger, request, response, true);
		} else if ("750090".equals(processingCode)) {
			return cardEnquiry(ledger, request, response);
		} else if ("770098".equals(processingCode)) {
			return loadCard(ledger, request, response);
		} else if ("769800".equals(processingCode)) {
			return cashFromCard(ledger, request, response);
		} else if ("780000".equals(processingCode)) {
			String count = request.getString(48);
			return cardStatement(ledger, request, response,
					count != null && count.trim().matches("\\d{1,3}") ? Integer.parseInt(count.trim()) : 10);
		} else if ("790000".equals(processingCode)) {
			return cardStatement(ledger, request, response, cardStatementLines);
		} else if ("34".equals(kind)) {
			return chequeBook(ledger, request, response);
		} else if ("36".equals(kind)) {
			return stopCheques(ledger, request);
		} else if ("84".equals(kind)) {
			return stopDebitCard(ledger, request);
		} else if ("85".equals(kind)) {
			return bankersCheque(ledger, request, response);
		} else if ("50".equals(kind)) {
			return alerts(ledger, request);
		}
		return openAccount(ledger, request, response);
	}

	/** 74 (activate) / 73 (deactivate): the holder named in 46 (national id^mobile) owns the prepaid card */
	private static String prepaidStatus(CbsLedger ledger, ISOMsg request, ISOMsg response, boolean activate)
			throws ISOException {
		Card card = cards.get(trim(request.getString(2)));
		CbsLedger.Account account = card == null ? null : ledger.account(card.pan);
		if (account == null || !"PREPAID".equals(card.kind)) {
			return INVALID_CARD;
		}
		String[] holder = trim(request.getString(46)).split("\\^");
		if (!holder[0].equals(account.nationalId)) {
			_log.info("Prepaid card " + mask(card.pan) + " does not belong to national id " + holder[0]);
			return NOT_PERMITTED;
		}
		if (activate && card.isExpired()) {
			return EXPIRED_CARD;
		}
		card.status = activate ? ACTIVE : INACTIVE;
		_log.info("Prepaid card " + mask(card.pan) + " of " + account.name + " (mobile "
				+ (holder.length > 1 ? holder[1] : "?") + ") " + (activate ? "activated" : "deactivated"));
		if (activate) {
			response.set(46, account.name);
		}
		return CbsLedger.APPROVED;
	}

	/** 750090: the card's holder and state in 48, its balance in 54 */
	private static String cardEnquiry(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		Card card = cards.get(trim(request.getString(2)));
		CbsLedger.Account account = card == null ? null : ledger.account(card.pan);
		if (account == null) {
			return INVALID_CARD;
		}
		response.set(48, account.name + "^" + account.nationalId + "^" + card.status + "^" + card.kind + "^" + card.expiry);
		CbsStandIn.setBalance(ledger, response, 54, account);
		return CbsLedger.APPROVED;
	}

	/** 770098: amount 4 from account 102 onto the card; 103 is the card pool account (or the card itself) */
	private static String loadCard(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		Card card = cards.get(trim(request.getString(2)));
		String refused = usable(ledger, card);
		if (refused != null) {
			return refused;
		}
		String pool = trim(request.getString(103));
		if (!pool.isEmpty() && !pool.equals(card.pan) && ledger.account(pool) == null) {
			_log.info("Card load " + request.getString(37) + ": unknown card pool account " + pool);
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String from = request.getString(102);
		String code = ledger.transfer(request.getString(37), from, card.pan, amount(request), 0, null, 0,
				narration(request, "LOAD " + mask(card.pan) + " FROM " + from));
		if (CbsLedger.APPROVED.equals(code)) {
			CbsStandIn.setBalance(ledger, response, 54, ledger.account(from));
			CbsStandIn.setBalance(ledger, response, 63, ledger.account(card.pan));
		}
		return code;
	}

	/** 769800: amount 4 from the credit card to account 102 */
	private static String cashFromCard(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		Card card = cards.get(trim(request.getString(2)));
		String refused = usable(ledger, card);
		if (refused != null) {
			return refused;
		}
		if (!"CREDIT".equals(card.kind)) {
			return NOT_PERMITTED;
		}
		String to = request.getString(102);
		if (ledger.account(to) == null) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String code = ledger.transfer(request.getString(37), card.pan, to, amount(request), 0, null, 0,
				narration(request, "CASH " + mask(card.pan) + " TO " + to));
		if (CbsLedger.APPROVED.equals(code)) {
			CbsStandIn.setBalance(ledger, response, 54, ledger.account(card.pan));
			CbsStandIn.setBalance(ledger, response, 63, ledger.account(to));
		}
		return code;
	}

	/**
	 * 780000 / 790000: the card's last postings (count), oldest first, each "dd/MM/yy NARRATION 1,234.00"
	 * ending '+' (credit) or '-' (debit), then its available balance; '^'-separated in 48.
	 */
	private static String cardStatement(CbsLedger ledger, ISOMsg request, ISOMsg response, int count)
			throws ISOException {
		Card card = cards.get(trim(request.getString(2)));
		CbsLedger.Account account = card == null ? null : ledger.account(card.pan);
		if (account == null) {
			return INVALID_CARD;
		}
		SimpleDateFormat date = new SimpleDateFormat("dd/MM/yy", Locale.US);
		List<String> lines = new ArrayList<String>();
		for (CbsLedger.Posting posting : ledger.lastPostings(account, count)) {
			lines.add(date.format(posting.date) + " " + clean(posting.narration) + " "
					+ majorUnits(Math.abs(posting.amount), account.currency) + (posting.amount < 0 ? '-' : '+'));
		}
		lines.add("Available balance " + account.currency + " " + majorUnits(ledger.balance(account), account.currency));
		// field 48 holds up to 999 characters: the oldest postings give way
		while (lines.size() > 1 && String.join("^", lines).length() > 999) {
			lines.remove(0);
		}
		response.set(48, String.join("^", lines));
		CbsStandIn.setBalance(ledger, response, 54, account);
		return CbsLedger.APPROVED;
	}

	/** 34: a book of 48 leaves for account 102, numbered after the account's last book */
	private static String chequeBook(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		CbsLedger.Account account = ledger.account(request.getString(102));
		if (account == null || account.isInternal()) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String leaves = trim(request.getString(48));
		if (!leaves.matches("\\d{1,3}") || Integer.parseInt(leaves) < 1 || Integer.parseInt(leaves) > maxChequeLeaves) {
			return CbsLedger.FORMAT_ERROR;
		}
		List<long[]> books = chequeBooks.get(account.number);
		if (books == null) {
			books = new ArrayList<long[]>();
			chequeBooks.put(account.number, books);
		}
		long first = books.isEmpty() ? firstChequeSerial : books.get(books.size() - 1)[1] + 1;
		long[] book = { first, first + Integer.parseInt(leaves) - 1 };
		books.add(book);
		response.set(48, book[0] + "-" + book[1]);
		_log.info("Cheque book " + book[0] + "-" + book[1] + " issued for " + account.number + " (" + account.name + ")");
		return CbsLedger.APPROVED;
	}

	/** 36: stop the cheques 48 (a serial or "from-to") of account 102, all issued to it and not yet stopped */
	private static String stopCheques(CbsLedger ledger, ISOMsg request) {
		CbsLedger.Account account = ledger.account(request.getString(102));
		if (account == null || account.isInternal()) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String[] range = trim(request.getString(48)).split("\\s*-\\s*");
		if (range.length > 2 || !range[0].matches("\\d{1,12}") || !range[range.length - 1].matches("\\d{1,12}")) {
			return CbsLedger.FORMAT_ERROR;
		}
		long from = Long.parseLong(range[0]);
		long to = Long.parseLong(range[range.length - 1]);
		if (to < from || to - from >= maxChequeLeaves) {
			return CbsLedger.FORMAT_ERROR;
		}
		Set<Long> stopped = stoppedCheques.get(account.number);
		if (stopped == null) {
			stopped = new HashSet<Long>();
			stoppedCheques.put(account.number, stopped);
		}
		for (long serial = from; serial <= to; serial++) {
			if (!issued(account.number, serial)) {
				_log.info("Cheque " + serial + " was not issued to " + account.number);
				return NO_RECORD;
			}
			if (stopped.contains(serial)) {
				return CHEQUE_ALREADY_STOPPED;
			}
		}
		for (long serial = from; serial <= to; serial++) {
			stopped.add(serial);
		}
		_log.info("Cheques " + from + "-" + to + " of " + account.number + " stopped: " + trim(request.getString(46)));
		return CbsLedger.APPROVED;
	}

	private static boolean issued(String account, long serial) {
		List<long[]> books = chequeBooks.get(account);
		if (books != null) {
			for (long[] book : books) {
				if (serial >= book[0] && serial <= book[1]) {
					return true;
				}
			}
		}
		return false;
	}

	/** 84: stop the debit card 48 linked to account 102 */
	private static String stopDebitCard(CbsLedger ledger, ISOMsg request) {
		CbsLedger.Account account = ledger.account(request.getString(102));
		if (account == null) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String pan = trim(request.getString(48));
		for (String[] card : account.cards) {
			if (card[0].equals(pan)) {
				if (!ACTIVE.equalsIgnoreCase(card[1])) {
					return NOT_PERMITTED;
				}
				card[1] = STOPPED;
				_log.info("Debit card " + mask(pan) + " of " + account.number + " stopped");
				return CbsLedger.APPROVED;
			}
		}
		return INVALID_CARD;
	}

	/** 85: amount 4 from account 102 to the banker's cheques account, payable to 48 */
	private static String bankersCheque(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		String from = request.getString(102);
		if (ledger.account(from) == null || ledger.account(bankersChequeAccount) == null) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String payee = trim(request.getString(48));
		if (payee.isEmpty() || amount(request) <= 0) {
			return CbsLedger.FORMAT_ERROR;
		}
		String code = ledger.transfer(request.getString(37), from, bankersChequeAccount, amount(request), 0, null, 0,
				"BANKERS CHEQUE " + payee);
		if (CbsLedger.APPROVED.equals(code)) {
			CbsStandIn.setBalance(ledger, response, 54, ledger.account(from));
		}
		return code;
	}

	/** 50: UPDATE subscribes account 102 to alerts of type 44 above amount 48 to mobile 2; DELETE ends it */
	private static String alerts(CbsLedger ledger, ISOMsg request) {
		CbsLedger.Account account = ledger.account(request.getString(102));
		if (account == null || account.isInternal()) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String action = trim(request.getString(46)).toUpperCase(Locale.US);
		String type = trim(request.getString(44));
		if ("DELETE".equals(action)) {
			String[] subscription = alerts.get(account.number);
			if (subscription == null || !subscription[0].equalsIgnoreCase(type)) {
				return NO_RECORD;
			}
			alerts.remove(account.number);
			_log.info("Alerts of " + account.number + " (" + type + ") ended");
			return CbsLedger.APPROVED;
		}
		String minimum = trim(request.getString(48));
		if (!"UPDATE".equals(action) || type.isEmpty() || !minimum.matches("\\d+(\\.\\d+)?")) {
			return CbsLedger.FORMAT_ERROR;
		}
		alerts.put(account.number, new String[] { type, minimum, trim(request.getString(2)) });
		_log.info("Alerts of " + account.number + ": " + type + " from " + minimum + " to " + trim(request.getString(2)));
		return CbsLedger.APPROVED;
	}

	/**
	 * 96: opens an account for the national id and name of 47 (id^name^...) and mobile 2, for the
	 * customer the bank already has with that national id, else a new customer numbered by the mobile.
	 * A repeated request (same 37) is answered with the account it opened. A request with the national
	 * id only is an application the bank records (the account is opened later, outside Mobee).
	 */
	private static String openAccount(CbsLedger ledger, ISOMsg request, ISOMsg response) throws ISOException {
		String ref = trim(request.getString(37));
		String mobile = trim(request.getString(2));
		String[] client = trim(request.getString(47)).split("\\^");
		if (ref.isEmpty() || !mobile.matches("\\d{9,15}") || client[0].trim().isEmpty()) {
			return CbsLedger.FORMAT_ERROR;
		}
		if (client.length < 2 || client[1].trim().isEmpty()) {
			// an application (33, e.g. MOBIGROW) with the national id only: the bank opens the account later
			applications.put(ref, client[0].trim() + "^" + mobile + "^" + trim(request.getString(33)));
			_log.info("Account application " + ref + " recorded: national id " + client[0].trim() + ", mobile " + mobile
					+ ", " + trim(request.getString(33)));
			return CbsLedger.APPROVED;
		}
		CbsLedger.Account account = ledger.account(openings.get(ref));
		if (account == null) {
			String nationalId = client[0].trim();
			String custId = mobile;
			for (CbsLedger.Account existing : ledger.accounts()) {
				if (nationalId.equals(existing.nationalId) && !existing.isInternal()) {
					custId = existing.custId;
					break;
				}
			}
			for (long number = firstNewAccount; account == null; number++) {
				account = ledger.open(new String[] { String.valueOf(number), client[1].trim().replaceAll("\\s+", " "),
						newAccountCurrency, "0", custId, newAccountBranch, nationalId, newAccountProduct, newAccountType,
						ACTIVE, newAccountCompanyCode, newAccountCountry, "" });
			}
			openings.put(ref, account.number);
			_log.info("Account " + account.number + " opened for " + account.name + " (national id " + nationalId
					+ ", customer " + custId + ", mobile " + mobile + ")");
		}
		response.set(48, account.custId + "^" + account.number + "^^" + account.currency + "^" + account.companyCode + "^"
				+ account.branch + "^" + account.product + "^" + account.name);
		return CbsLedger.APPROVED;
	}

	/** null when money may move on the card, else why not */
	private static String usable(CbsLedger ledger, Card card) {
		if (card == null || ledger.account(card.pan) == null) {
			return INVALID_CARD;
		}
		if (card.isExpired()) {
			return EXPIRED_CARD;
		}
		if (!card.isActive()) {
			_log.info("Card " + mask(card.pan) + " is " + card.status);
			return NOT_PERMITTED;
		}
		return null;
	}

	private static long amount(ISOMsg request) {
		String value = request.getString(4);
		return value == null || value.trim().isEmpty() ? 0 : Long.parseLong(value.trim());
	}

	private static String narration(ISOMsg request, String otherwise) {
		String text = trim(request.getString(46));
		return text.isEmpty() ? otherwise : text;
	}

	private static String trim(String value) {
		return value == null ? "" : value.trim();
	}

	/** a card number with only its last four digits */
	private static String mask(String pan) {
		return pan.length() <= 4 ? pan : "****" + pan.substring(pan.length() - 4);
	}

	private static String majorUnits(long minor, String currency) {
		int digits = Math.max(0, Currency.getInstance(currency).getDefaultFractionDigits());
		NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
		format.setMinimumFractionDigits(digits);
		format.setMaximumFractionDigits(digits);
		return format.format(BigDecimal.valueOf(minor, digits));
	}

	/** a narration without the characters the statement uses as separators and signs */
	private static String clean(String narration) {
		String text = narration.replaceAll("[+\\-^]", " ").replaceAll("\\s+", " ").trim();
		return text.length() > 30 ? text.substring(0, 30).trim() : text;
	}
}
