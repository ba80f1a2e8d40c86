/*
 * Stand-in for the bank's core banking system (CBS): its in-memory ledger.
 * Accounts are loaded from a CSV file (see cbs-ledger.csv); every transaction, found again by its
 * retrieval reference (ISO field 37), posts balanced legs and can be reversed once.
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CbsLedger {

	private static final Logger _log = LoggerFactory.getLogger(CbsLedger.class);

	/** Response codes of the CBS (ISO field 39). */
	public static final String APPROVED = "00";
	public static final String FORMAT_ERROR = "30";
	public static final String INSUFFICIENT_FUNDS = "51";
	public static final String UNKNOWN_ACCOUNT = "52";
	public static final String DUPLICATE = "94";

	public static class Account {
		final String number;
		final String name;
		final String currency;
		final String custId;
		final String branch;
		final String nationalId;
		final String product;
		final String accountType;
		final String status;
		final String companyCode;
		final String country;
		/** debit cards: {pan, status} */
		final List<String[]> cards = new ArrayList<String[]>();
		long balance;
		final List<Posting> postings = new ArrayList<Posting>();

		Account(String[] col) {
			number = col[0].trim();
			name = col[1].trim();
			currency = col[2].trim();
			balance = Long.parseLong(col[3].trim());
			custId = col[4].trim();
			branch = col[5].trim();
			nationalId = col[6].trim();
			product = col[7].trim();
			accountType = col[8].trim();
			status = col[9].trim();
			companyCode = col[10].trim();
			country = col[11].trim();
			if (col.length > 12) {
				for (String card : col[12].split(";")) {
					String[] panStatus = card.split(":");
					if (panStatus.length == 2) {
						cards.add(new String[] { panStatus[0].trim(), panStatus[1].trim() });
					}
				}
			}
		}

		/** An internal (GL) account has no customer: it may run negative. */
		boolean isInternal() {
			return custId.isEmpty();
		}
	}

	public static class Posting {
		final Date date;
		/** signed, minor units: negative is a debit */
		final long amount;
		final String narration;

		Posting(Date date, long amount, String narration) {
			this.date = date;
			this.amount = amount;
			this.narration = narration;
		}
	}

	private static class Leg {
		final Account account;
		final long amount;
		final String narration;

		Leg(Account account, long amount, String narration) {
			this.account = account;
			this.amount = amount;
			this.narration = narration;
		}
	}

	private static class Txn {
		final List<Leg> legs = new ArrayList<Leg>();
		boolean reversed;
	}

	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final Map<String, Txn> txns = new HashMap<String, Txn>();
	private final Account suspense;
	private final Account income;

	/**
	 * @param ledger a file path, or else a resource on the class path
	 */
	public CbsLedger(String ledger, String suspenseAccount, String incomeAccount) throws IOException {
		for (String[] col : DataFile.rows(ledger, 12, "CBS ledger")) {
			Account account = new Account(col);
			accounts.put(account.number, account);
		}
		suspense = accounts.get(suspenseAccount);
		income = accounts.get(incomeAccount);
		if (suspense == null || income == null) {
			throw new IOException("CBS ledger " + ledger + " lacks the suspense account " + suspenseAccount
					+ " or the income account " + incomeAccount);
		}
	}

	public int size() {
		return accounts.size();
	}

	/** the accounts, in the ledger file's order then as opened */
	public synchronized List<Account> accounts() {
		return new ArrayList<Account>(accounts.values());
	}

	/** opens an account given as the columns of a ledger file line; null when its number is taken */
	public synchronized Account open(String[] col) {
		Account account = new Account(col);
		if (accounts.containsKey(account.number)) {
			return null;
		}
		accounts.put(account.number, account);
		return account;
	}

	public synchronized Account account(String number) {
		return number == null ? null : accounts.get(number.trim());
	}

	/** balance of an account, read under the ledger's lock */
	public synchronized long balance(Account account) {
		return account.balance;
	}

	/** the last postings of an account, oldest first */
	public synchronized List<Posting> lastPostings(Account account, int count) {
		List<Posting> all = account.postings;
		return new ArrayList<Posting>(all.subList(Math.max(0, all.size() - count), all.size()));
	}

	/**
	 * Moves amount from the debit account to the credit account (the suspense account when the
	 * credit account is unknown). A charge is debited too and credited to the income account,
	 * which pays a commission out of it to the commission account when that one is known.
	 *
	 * @return the response code
	 */
	public synchronized String transfer(String ref, String debitNo, String creditNo, long amount, long charge,
			String commissionNo, long commission, String narration) {
		if (ref == null || ref.trim().isEmpty() || amount < 0 || charge < 0 || commission < 0) {
			return FORMAT_ERROR;
		}
		if (txns.containsKey(ref)) {
			return DUPLICATE;
		}
		Txn txn = new Txn();
		txns.put(ref, txn);

		Account debit = account(debitNo);
		if (debit == null) {
			return UNKNOWN_ACCOUNT;
		}
		if (!debit.isInternal() && debit.balance < amount + charge) {
			return INSUFFICIENT_FUNDS;
		}
		Account credit = account(creditNo);
		if (credit == null) {
			credit = suspense;
		}
		addLeg(txn, debit, -amount, narration);
		addLeg(txn, credit, amount, narration);
		addLeg(txn, debit, -charge, "CHARGE " + narration);
		addLeg(txn, income, charge, "CHARGE " + narration);
		Account commissionAccount = account(commissionNo);
		if (commissionAccount != null) {
			addLeg(txn, income, -commission, "COMMISSION " + narration);
			addLeg(txn, commissionAccount, commission, "COMMISSION " + narration);
		}
		Date now = new Date();
		for (Leg leg : txn.legs) {
			post(leg.account, leg.amount, leg.narration, now);
		}
		_log.info("Posted " + ref + ": " + debit.number + " -> " + credit.number + " " + amount + " (charge "
				+ charge + ", commission " + (commissionAccount == null ? 0 : commission) + ")");
		return APPROVED;
	}

	/**
	 * Posts the opposite legs of the transaction with this reference, once. A reference never seen is
	 * recorded as reversed, so that a late original is refused as a duplicate.
	 *
	 * @return whether anything was posted
	 */
	public synchronized boolean reverse(String ref) {
		Txn txn = txns.get(ref);
		if (txn == null) {
			txn = new Txn();
			txn.reversed = true;
			txns.put(ref, txn);
			_log.info("Reversal of unknown reference " + ref + ": nothing to reverse");
			return false;
		}
		if (txn.reversed) {
			_log.info("Reversal of " + ref + ": already reversed");
			return false;
		}
		txn.reversed = true;
		Date now = new Date();
		List<Leg> legs = new ArrayList<Leg>(txn.legs);
		Collections.reverse(legs);
		for (Leg leg : legs) {
			post(leg.account, -leg.amount, "REV " + leg.narration, now);
		}
		_log.info("Reversed " + ref + ": " + legs.size() + " legs");
		return !legs.isEmpty();
	}

	private void addLeg(Txn txn, Account account, long amount, String narration) {
		if (amount != 0) {
			txn.legs.add(new Leg(account, amount, narration));
		}
	}

	private void post(Account account, long amount, String narration, Date date) {
		account.balance += amount;
		account.postings.add(new Posting(date, amount, narration));
	}
}
