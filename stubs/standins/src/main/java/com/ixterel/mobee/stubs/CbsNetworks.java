/*
 * Stand-in for the payment networks Mobee reaches over the same ISO 8583 link as the core banking
 * system (CBS), each through its own MUX:
 * - KITS / PesaLink, the Kenyan interbank switch (KBA MUX 103): 220000 sends money from a KCB account
 *   (102) to an account (field 45 = bank code), a card or a phone number (103) at another bank,
 *   33 naming the kind (A2A, A2C, A2P); 230000 looks up the name behind a phone number (2 -> 47), or,
 *   with 33 = REGISTER, links the customer's phone number (2) to a KCB account (48 =
 *   account^name^...). Who can be reached is listed in the KITS directory (kits-directory.csv).
 * - Western Union (MTCN MUX 105): 140000 pays out a money transfer by its MTCN (33) into the
 *   customer's account (103), debiting the Western Union settlement account (102), once the amount (4),
 *   the origin country (57) and the receiver's name (56, '^' for blanks) match a transfer waiting in
 *   the MTCN file (wu-transfers.csv).
 * The money moves in the CBS ledger (CbsLedger), found again by field 37 for a 0420 reversal.
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CbsNetworks {

	private static final Logger _log = LoggerFactory.getLogger(CbsNetworks.class);

	/** invalid transaction / record not found */
	public static final String NOT_FOUND = "12";
	/** invalid amount */
	public static final String INVALID_AMOUNT = "13";
	/** the bank code and name of KCB on KITS */
	private static final String KCB_CODE = "01";
	private static final String KCB_NAME = "KCB Bank Kenya";

	/** someone reachable over KITS: an account, card or phone number at another bank */
	private static class Recipient {
		final String kind;
		final String bankCode;
		final String bankName;
		final String number;
		final String name;

		Recipient(String[] col) {
			kind = col[0].trim().toUpperCase();
			bankCode = col[1].trim();
			bankName = col[2].trim();
			number = col[3].trim();
			name = col[4].trim();
		}

		Recipient(String kind, String bankCode, String bankName, String number, String name) {
			this.kind = kind;
			this.bankCode = bankCode;
			this.bankName = bankName;
			this.number = number;
			this.name = name;
		}
	}

	/** a Western Union transfer waiting to be paid out */
	private static class MoneyTransfer {
		final String mtcn;
		final long amount;
		final String currency;
		final String originCountry;
		final String sender;
		final String receiver;
		/** field 37 of the payout, null while unpaid */
		String paidBy;

		MoneyTransfer(String[] col) {
			mtcn = col[0].trim();
			amount = Long.parseLong(col[1].trim());
			currency = col[2].trim();
			originCountry = col[3].trim();
			sender = col[4].trim();
			receiver = col[5].trim();
		}
	}

	private final CbsLedger ledger;
	private final String kitsSettlementAccount;
	private final List<Recipient> directory = new ArrayList<Recipient>();
	private final Map<String, MoneyTransfer> transfers = new LinkedHashMap<String, MoneyTransfer>();
	private final Map<String, MoneyTransfer> paidByRef = new HashMap<String, MoneyTransfer>();

	/**
	 * @param kitsDirectory the KITS directory, a file path or else a resource on the class path
	 * @param kitsSettlementAccount the ledger account KITS transfers are credited to
	 * @param mtcnFile the Western Union transfers waiting to be paid out, a file path or else a resource
	 */
	public CbsNetworks(CbsLedger ledger, String kitsDirectory, String kitsSettlementAccount, String mtcnFile)
			throws IOException {
		this.ledger = ledger;
		this.kitsSettlementAccount = kitsSettlementAccount;
		if (ledger.account(kitsSettlementAccount) == null) {
			throw new IOException("The CBS ledger lacks the KITS settlement account " + kitsSettlementAccount);
		}
		for (String[] col : DataFile.rows(kitsDirectory, 5, "KITS directory")) {
			directory.add(new Recipient(col));
		}
		for (String[] col : DataFile.rows(mtcnFile, 6, "Money transfers")) {
			MoneyTransfer transfer = new MoneyTransfer(col);
			transfers.put(transfer.mtcn, transfer);
		}
	}

	public int directorySize() {
		return directory.size();
	}

	public int transfersWaiting() {
		return transfers.size();
	}

	/**
	 * Answers the networks' processing codes.
	 *
	 * @return the response code, or null when the request is not for one of these networks
	 */
	public String answer(ISOMsg request, ISOMsg response) throws ISOException {
		String processingCode = request.hasField(3) ? request.getString(3) : "";
		if (processingCode.startsWith("22")) {
			return kitsTransfer(request, response);
		}
		if (processingCode.startsWith("23")) {
			return "REGISTER".equals(request.getString(33)) ? kitsRegister(request) : kitsLookup(request, response);
		}
		if (processingCode.startsWith("14")) {
			return mtcnPayout(request, response);
		}
		return null;
	}

	/** A reversal (0420) of ref was posted: an MTCN it paid out is waiting again. */
	public synchronized void reversed(String ref) {
		MoneyTransfer transfer = paidByRef.remove(ref);
		if (transfer != null) {
			transfer.paidBy = null;
			_log.info("MTCN " + transfer.mtcn + " waiting again after the reversal of " + ref);
		}
	}

	/** 220000: debit 102, credit the KITS settlement account, for a recipient the directory knows */
	private String kitsTransfer(ISOMsg request, ISOMsg response) throws ISOException {
		String kind = request.getString(33);
		Recipient recipient;
		if ("A2A".equals(kind)) {
			recipient = find("ACCOUNT", request.getString(45), request.getString(103));
		} else if ("A2C".equals(kind)) {
			recipient = find("CARD", null, request.getString(103));
		} else if ("A2P".equals(kind)) {
			recipient = find("PHONE", null, request.getString(103));
		} else {
			return CbsLedger.FORMAT_ERROR;
		}
		if (recipient == null) {
			_log.info("KITS " + kind + ": no recipient " + request.getString(103) + " at bank " + request.getString(45));
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		String code = ledger.transfer(request.getString(37), request.getString(102), kitsSettlementAccount,
				amount(request), 0, null, 0, "PESALINK " + kind + " " + recipient.name);
		if (CbsLedger.APPROVED.equals(code)) {
			_log.info("KITS " + kind + " " + request.getString(37) + " to " + recipient.name + " at " + recipient.bankName);
			CbsStandIn.setBalance(ledger, response, 54, ledger.account(request.getString(102)));
		}
		return code;
	}

	/** 230000: the name registered for the phone number in field 2, in field 47 */
	private String kitsLookup(ISOMsg request, ISOMsg response) throws ISOException {
		Recipient recipient = find("PHONE", null, request.getString(2));
		if (recipient == null) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		response.set(47, recipient.name);
		return CbsLedger.APPROVED;
	}

	/**
	 * 230000 REGISTER: links the phone number in field 2 to the KCB account of field 48
	 * (account^name^...), which must be in the ledger; a link of that phone number to another account is
	 * replaced.
	 */
	private String kitsRegister(ISOMsg request) {
		String[] details = trim(request.getString(48)).split("\\^");
		String phone = digits(request.getString(2));
		CbsLedger.Account account = ledger.account(details[0]);
		if (phone.length() < 9 || account == null || details.length < 2) {
			return CbsLedger.UNKNOWN_ACCOUNT;
		}
		synchronized (this) {
			Recipient registered = find("PHONE", null, phone);
			if (registered != null) {
				directory.remove(registered);
			}
			directory.add(new Recipient("PHONE", KCB_CODE, KCB_NAME, phone, details[1].trim()));
		}
		_log.info("KITS: " + phone + " linked to KCB account " + account.number);
		return CbsLedger.APPROVED;
	}

	/** 140000: pays the waiting transfer with MTCN 33 from 102 into 103 */
	private String mtcnPayout(ISOMsg request, ISOMsg response) throws ISOException {
		String ref = request.getString(37);
		MoneyTransfer transfer;
		synchronized (this) {
			transfer = transfers.get(trim(request.getString(33)));
			if (transfer == null || transfer.paidBy != null) {
				_log.info("MTCN " + request.getString(33) + ": " + (transfer == null ? "unknown" : "already paid"));
				return NOT_FOUND;
			}
			String receiver = trim(request.getString(56)).replace('^', ' ').replaceAll("\\s+", " ");
			if (!transfer.originCountry.equalsIgnoreCase(trim(request.getString(57)))
					|| !transfer.receiver.equalsIgnoreCase(receiver)) {
				_log.info("MTCN " + transfer.mtcn + ": origin country or receiver does not match");
				return NOT_FOUND;
			}
			if (transfer.amount != amount(request) || !transfer.currency.equalsIgnoreCase(trim(request.getString(49)))) {
				_log.info("MTCN " + transfer.mtcn + ": amount " + request.getString(4) + " " + request.getString(49)
						+ " does not match");
				return INVALID_AMOUNT;
			}
			String code = ledger.transfer(ref, request.getString(102), request.getString(103), transfer.amount, 0, null,
					0, "WU " + transfer.mtcn + " " + transfer.sender);
			if (!CbsLedger.APPROVED.equals(code)) {
				return code;
			}
			transfer.paidBy = ref;
			paidByRef.put(ref, transfer);
		}
		CbsStandIn.setBalance(ledger, response, 54, ledger.account(request.getString(103)));
		return CbsLedger.APPROVED;
	}

	private synchronized Recipient find(String kind, String bankCode, String number) {
		String wanted = digits(number);
		for (Recipient recipient : directory) {
			if (!recipient.kind.equals(kind) || (bankCode != null && !recipient.bankCode.equals(bankCode.trim()))) {
				continue;
			}
			String known = digits(recipient.number);
			boolean match = "PHONE".equals(kind)
					? wanted.length() >= 9 && known.endsWith(wanted.substring(wanted.length() - 9))
					: known.equals(wanted);
			if (match) {
				return recipient;
			}
		}
		return null;
	}

	private static String digits(String value) {
		return value == null ? "" : value.replaceAll("\\D", "");
	}

	private static String trim(String value) {
		return value == null ? "" : value.trim();
	}

	private static long amount(ISOMsg request) {
		String value = request.getString(4);
		return value == null || value.trim().isEmpty() ? 0 : Long.parseLong(value.trim());
	}
}
