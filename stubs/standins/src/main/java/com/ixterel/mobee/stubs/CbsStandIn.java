/*
 * Stand-in for the bank's core banking system (CBS): the ISO 8583 server Mobee's QMUXes talk to.
 * A jPOS ISOServer (NACChannel, packager/mobee-iso87.xml) answers every request from the in-memory
 * ledger (CbsLedger), by processing code (the first two digits of field 3):
 * 31 balance, 38 mini statement, 33 full statement, 39 customer profile, 37 exchange rates (from
 * cbs-forex.csv), the money-moving codes (debit 102, credit 103; 41, a transfer to another bank, credits
 * the interbank clearing account), the payment networks on the other MUXes (CbsNetworks: KITS 22/23,
 * Western Union 14), and 0420 reversals by field 37 (an alert stop, 500000, is a 0420 too). Every reply echoes the request and sets
 * 39 (response code) and 44 (the CBS reference). A transfer crediting an account whose status is
 * "Offline" is posted, but its reply is sent only after cbs.offlineReplyDelay ms: later than the
 * core waits, so the core sees a timeout and reverses it.
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISORequestListener;
import org.jpos.iso.ISOServer;
import org.jpos.iso.ISOSource;
import org.jpos.iso.channel.NACChannel;
import org.jpos.iso.packager.GenericPackager;
import org.jpos.util.ThreadPool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CbsStandIn implements ISORequestListener {

	private static final Logger _log = LoggerFactory.getLogger(CbsStandIn.class);

	/** the packager shared with the core (001_com/src/main/resources/packager/mobee-iso87.xml) */
	public static final String PACKAGER = "jar:packager/mobee-iso87.xml";

	/** processing codes that move money: debit 102, credit 103 */
	private static final Map<String, String> POSTING_CODES = new HashMap<String, String>();
	static {
		POSTING_CODES.put("40", "FUNDS TRANSFER");
		POSTING_CODES.put("41", "OTHER BANK TRANSFER");
		POSTING_CODES.put("42", "MOBILE WALLET TRANSFER");
		POSTING_CODES.put("45", "MOBILE WALLET TRANSFER");
		POSTING_CODES.put("80", "AIRTIME");
		POSTING_CODES.put("81", "BILL PAYMENT");
		POSTING_CODES.put("82", "AGENT DEPOSIT");
		POSTING_CODES.put("83", "WITHDRAWAL");
		POSTING_CODES.put("86", "AGENCY AIRTIME");
		POSTING_CODES.put("97", "LOAN REPAYMENT");
		POSTING_CODES.put("11", "CARD PAYMENT");
	}

	private static final Set<String> REVERSAL_MTIS = new HashSet<String>(Arrays.asList("0420", "0421"));

	private final CbsLedger ledger;
	private final int miniStatementLines;
	private final AtomicLong sequence = new AtomicLong();
	/** currency -> {buy, sell} in the ledger's currency */
	private final Map<String, BigDecimal[]> forexRates;
	private final String clearingAccount;
	private final CbsNetworks networks;
	private final long offlineReplyDelay;
	private final ScheduledExecutorService lateReplies = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread thread = new Thread(r, "cbs-late-replies");
		thread.setDaemon(true);
		return thread;
	});

	public CbsStandIn(CbsLedger ledger, int miniStatementLines, Map<String, BigDecimal[]> forexRates,
			String clearingAccount, CbsNetworks networks, long offlineReplyDelay) {
		this.ledger = ledger;
		this.miniStatementLines = miniStatementLines;
		this.forexRates = forexRates;
		this.clearingAccount = clearingAccount;
		this.networks = networks;
		this.offlineReplyDelay = offlineReplyDelay;
	}

	/**
	 * Starts the ISO 8583 server on host:port, with the cbs.* settings of stubs.properties; it runs on
	 * its own (non-daemon) thread.
	 */
	public static ISOServer start(final String host, int port, CbsLedger ledger, Properties settings)
			throws ISOException, IOException {
		String clearingAccount = settings.getProperty("cbs.clearingAccount");
		if (ledger.account(clearingAccount) == null) {
			throw new IOException("The CBS ledger lacks the interbank clearing account " + clearingAccount);
		}
		CbsNetworks networks = new CbsNetworks(ledger, settings.getProperty("cbs.kitsDirectory", "kits-directory.csv"),
				settings.getProperty("cbs.kitsSettlementAccount"), settings.getProperty("cbs.mtcnFile", "wu-transfers.csv"));
		Map<String, BigDecimal[]> forexRates = forexRates(settings.getProperty("cbs.forexRates", "cbs-forex.csv"));
		_log.info("CBS stand-in: " + forexRates.size() + " exchange rates, " + networks.directorySize()
				+ " KITS recipients, " + networks.transfersWaiting() + " Western Union transfers waiting");
		NACChannel channel = new NACChannel(new GenericPackager(PACKAGER), null);
		// every connection holds a pooled thread for its life; the pool's threads are started up front, since a pool
		// that grows on demand may queue a new connection behind two that arrive together until another one ends
		ISOServer server = new ISOServer(port, channel, new ThreadPool(100, 100, "cbs"));
		server.setSocketFactory(p -> {
			ServerSocket socket = new ServerSocket();
			socket.setReuseAddress(true);
			socket.bind(new InetSocketAddress(host, p));
			return socket;
		});
		server.addISORequestListener(new CbsStandIn(ledger,
				Integer.parseInt(settings.getProperty("cbs.miniStatementLines", "5")), forexRates, clearingAccount,
				networks, Long.parseLong(settings.getProperty("cbs.offlineReplyDelay", "15000"))));
		new Thread(server, "cbs-server").start();
		return server;
	}

	@Override
	public boolean process(ISOSource source, ISOMsg request) {
		try {
			ISOMsg response = (ISOMsg) request.clone();
			response.setResponseMTI();
			String code;
			try {
				code = answer(request, response);
			} catch (NumberFormatException e) {
				_log.warn("Badly formed amount in " + request.getString(37) + ": " + e.getMessage());
				code = CbsLedger.FORMAT_ERROR;
			} catch (Exception e) {
				_log.error("Error answering " + request.getString(37), e);
				code = "96";
			}
			response.set(39, code);
			response.set(44, reference());
			String outcome = request.getMTI() + " " + request.getString(3) + " ref " + request.getString(37) + " from "
					+ request.getString(102) + " to " + request.getString(103) + " amount " + request.getString(4)
					+ " -> " + code + " " + response.getString(44);
			if (repliesLate(request, code)) {
				_log.info(outcome + ": " + request.getString(103) + " is offline, reply held back " + offlineReplyDelay
						+ " ms");
				lateReplies.schedule(() -> {
					try {
						source.send(response);
						_log.info("Late reply sent: " + outcome);
					} catch (Exception e) {
						_log.warn("Late reply of " + request.getString(37) + " not sent: " + e);
					}
				}, offlineReplyDelay, TimeUnit.MILLISECONDS);
			} else {
				source.send(response);
				_log.info(outcome);
			}
		} catch (Exception e) {
			_log.error("Cannot answer " + request.getString(37), e);
		}
		return true;
	}

	private String answer(ISOMsg request, ISOMsg response) throws ISOException {
		String mti = request.getMTI();
		String processingCode = request.hasField(3) ? request.getString(3) : "";
		String kind = processingCode.length() >= 2 ? processingCode.substring(0, 2) : "";

		// the alert stop (500000 DELETE) comes as a 0420 too, and is no reversal
		boolean alerts = "50".equals(kind);
		if (REVERSAL_MTIS.contains(mti) && !alerts) {
			if (!request.hasField(37)) {
				return CbsLedger.FORMAT_ERROR;
			}
			if (ledger.reverse(request.getString(37))) {
				networks.reversed(request.getString(37));
				CbsPayments.reversed(request.getString(37));
			}
			setBalance(ledger, response, 54, ledger.account(request.getString(102)));
			return CbsLedger.APPROVED;
		}
		if (!"0200".equals(mti) && !alerts) {
			return CbsLedger.APPROVED;
		}
		if ("31".equals(kind)) {
			return balance(request, response);
		}
		if ("38".equals(kind)) {
			return miniStatement(request, response);
		}
		if ("33".equals(kind)) {
			return fullStatement(request);
		}
		if ("39".equals(kind)) {
			return profile(request, response);
		}
		if ("37".equals(kind)) {
			return forex(request, response);
		}
		String network = networks.answer(request, response);
		if (network != null) {
			return network;
		}
		if (POSTING_CODES.containsKey(kind)) {
			// a transfer to another bank goes to the interbank clearing account, 103 being held elsewhere;
			// a loan repayment names the loan account in 47, a card payment the card (its ledger account)
			return transfer(request, response, POSTING_CODES.get(kind), "41".equals(kind) ? clearingAccount
					: ("97".equals(kind) || "11".equals(kind)) && !request.hasField(103) ? request.getString(47)
							: request.getString(103));
		}
		String payments = CbsPayments.answer(ledger, request, response); if (payments != null) return payments;
		String cards = CbsCards.answer(ledger, request, response); if (cards != null) return cards;
		String iprs = CbsIprs.answer(request, response); if (iprs != null) return iprs;
		return CbsLedger.APPROVED;
	}

	/** 31: field 54 holds the balance of account 102 */
	private String balance(ISOMsg request, ISOMsg response) throws ISOException {
		CbsLedger.Account account = ledger.account(request.getString(102));
		if (account == null) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		setBalance(ledger, response, 54, account);
		return CbsLedger.APPROVED;
	}

	/**
	 * 37: field 48 (a currency) is answered with its exchange rates against the account's currency,
	 * "buy|sell|mid" (the bank buys, the bank sells, the mid rate), 2 decimals.
	 */
	private String forex(ISOMsg request, ISOMsg response) throws ISOException {
		if (ledger.account(request.getString(102)) == null) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String currency = request.hasField(48) ? request.getString(48).trim().toUpperCase(Locale.US) : "";
		BigDecimal[] rate = forexRates.get(currency);
		if (rate == null) {
			_log.info("No exchange rate for '" + currency + "'");
			return CbsNetworks.NOT_FOUND;
		}
		BigDecimal mid = rate[0].add(rate[1]).divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP);
		response.set(48, rate[0].setScale(2, RoundingMode.HALF_UP).toPlainString() + "|"
				+ rate[1].setScale(2, RoundingMode.HALF_UP).toPlainString() + "|" + mid.toPlainString());
		return CbsLedger.APPROVED;
	}

	/**
	 * 38: field 48 = 2-digit count + the last postings of account 102, oldest first, '^'-separated,
	 * each "dd/MM/yy NARRATION 1,234.00" ending '+' (credit) or '-' (debit); field 54 = its balance.
	 */
	private String miniStatement(ISOMsg request, ISOMsg response) throws ISOException {
		CbsLedger.Account account = ledger.account(request.getString(102));
		if (account == null) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		response.unset(48);
		List<CbsLedger.Posting> postings = ledger.lastPostings(account, miniStatementLines);
		if (!postings.isEmpty()) {
			SimpleDateFormat date = new SimpleDateFormat("dd/MM/yy", Locale.US);
			StringBuilder lines = new StringBuilder(String.format("%02d", postings.size()));
			for (int i = 0; i < postings.size(); i++) {
				CbsLedger.Posting posting = postings.get(i);
				if (i > 0) {
					lines.append('^');
				}
				lines.append(date.format(posting.date)).append(' ').append(clean(posting.narration)).append(' ')
						.append(majorUnits(Math.abs(posting.amount), account.currency))
						.append(posting.amount < 0 ? '-' : '+');
			}
			response.set(48, lines.toString());
		}
		setBalance(ledger, response, 54, account);
		return CbsLedger.APPROVED;
	}

	/** 33: a statement of account 102 for the period in field 48 ("from to"), which the bank sends itself */
	private String fullStatement(ISOMsg request) {
		CbsLedger.Account account = ledger.account(request.getString(102));
		if (account == null) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		_log.info("Full statement of " + account.number + " (" + account.name + ") for the period '"
				+ request.getString(48) + "': " + ledger.lastPostings(account, Integer.MAX_VALUE).size()
				+ " posting(s) on record");
		return CbsLedger.APPROVED;
	}

	/**
	 * 39: field 48 (the account) is answered with the profile
	 * custId^account^currency^country^companyCode^name^branch^nationalId^product^accountType^status^nCards[^pan^status...]
	 */
	private String profile(ISOMsg request, ISOMsg response) throws ISOException {
		CbsLedger.Account account = ledger.account(request.getString(48));
		if (account == null || account.isInternal()) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		StringBuilder profile = new StringBuilder();
		for (String part : new String[] { account.custId, account.number, account.currency, account.country,
				account.companyCode, account.name, account.branch, account.nationalId, account.product,
				account.accountType, account.status, String.valueOf(account.cards.size()) }) {
			profile.append(profile.length() == 0 ? "" : "^").append(part);
		}
		for (String[] card : account.cards) {
			profile.append('^').append(card[0]).append('^').append(card[1]);
		}
		response.set(48, profile.toString());
		return CbsLedger.APPROVED;
	}

	/**
	 * The money-moving codes: debit 102 with field 4 (plus the charge in 28), credit the credit account
	 * (the suspense account when it is unknown), commission 30 to account 34. Field 54 = the balance of
	 * 102, 63 = that of 103.
	 */
	private String transfer(ISOMsg request, ISOMsg response, String label, String creditAccount)
			throws ISOException {
		String narration = request.hasField(46) ? clean(request.getString(46)) : label;
		String code = ledger.transfer(request.getString(37), request.getString(102), creditAccount,
				amount(request, 4), amount(request, 28), request.getString(34), amount(request, 30), narration);
		if (CbsLedger.APPROVED.equals(code)) {
			setBalance(ledger, response, 54, ledger.account(request.getString(102)));
			setBalance(ledger, response, 63, ledger.account(request.getString(103)));
		}
		return code;
	}

	/** whether the reply to this request waits: an approved 0200 transfer crediting an offline account */
	private boolean repliesLate(ISOMsg request, String code) {
		String processingCode = request.hasField(3) ? request.getString(3) : "";
		if (!"0200".equals(request.getString(0)) || !CbsLedger.APPROVED.equals(code) || processingCode.length() < 2
				|| !POSTING_CODES.containsKey(processingCode.substring(0, 2))) {
			return false;
		}
		CbsLedger.Account credit = ledger.account(request.getString(103));
		return credit != null && "Offline".equalsIgnoreCase(credit.status);
	}

	/** cbs-forex.csv: currency,buy,sell (units of the ledger's currency for one unit of the currency) */
	private static Map<String, BigDecimal[]> forexRates(String name) throws IOException {
		Map<String, BigDecimal[]> rates = new HashMap<String, BigDecimal[]>();
		for (String[] col : DataFile.rows(name, 3, "Exchange rates")) {
			rates.put(col[0].trim().toUpperCase(Locale.US),
					new BigDecimal[] { new BigDecimal(col[1].trim()), new BigDecimal(col[2].trim()) });
		}
		return rates;
	}

	/**
	 * A balance field: numeric currency (3) + C|D + ledger balance (14) + C|D + available balance (14),
	 * in minor units. Nothing is held, so both balances are the same.
	 */
	static void setBalance(CbsLedger ledger, ISOMsg response, int field, CbsLedger.Account account)
			throws ISOException {
		if (account == null) {
			return;
		}
		long balance = ledger.balance(account);
		String signed = (balance < 0 ? "D" : "C") + String.format("%014d", Math.abs(balance));
		response.set(field,
				String.format("%03d", Currency.getInstance(account.currency).getNumericCode()) + signed + signed);
	}

	private static long amount(ISOMsg request, int field) {
		String value = request.getString(field);
		return value == null || value.trim().isEmpty() ? 0 : Long.parseLong(value.trim());
	}

	private static String majorUnits(long minor, String currency) {
		int digits = Math.max(0, Currency.getInstance(currency).getDefaultFractionDigits());
		NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
		format.setMinimumFractionDigits(digits);
		format.setMaximumFractionDigits(digits);
		return format.format(BigDecimal.valueOf(minor, digits));
	}

	/** a narration without the characters the mini statement uses as separators and signs */
	private static String clean(String narration) {
		String text = narration.replaceAll("[+\\-^]", " ").replaceAll("\\s+", " ").trim();
		return text.length() > 30 ? text.substring(0, 30).trim() : text;
	}

	/** the CBS reference of a reply: CBS + yyMMdd + a 6-digit sequence */
	private String reference() {
		return "CBS" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date())
				+ String.format("%06d", sequence.incrementAndGet() % 1000000);
	}
}
