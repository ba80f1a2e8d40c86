/*
 * Stand-in for the bank's mobile loan system (Mobi loans, salary advance, Kopa bill financing, mGrow
 * farmer loans) that Mobee reaches at the service variables LOAN_CALL_URL (one address per service)
 * and LOAN_REPAY_CALL_URL (at every customer login).
 * It answers HTTP form POSTs on /loans/<product>/<operation> (body "{name=value&...}", as
 * LoanReqParamBean.toString() writes it) with "code|message": 0 done, 1 mobile number not
 * registered, 2 invalid amount (above the available limit or the outstanding balance, or not enough
 * money in the account), 3 invalid input (term, date), 4 unknown product or operation, 5 nothing
 * outstanding, 8 invalid account number.
 * It keeps its customers, limits, loans, repayments and scheduled repayments in its own MariaDB
 * database (created afresh at start; Mobee's loan registration writes Mobee_LOAN_CUSTOMER there
 * itself, through LOAN_DB_URL), and moves the money in the CBS stand-in's ledger: a loan is
 * credited to the customer's account from the loans GL account, a repayment debited back to it.
 */
package com.ixterel.mobee.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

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

public class LoanStandIn extends JettyHTTPHandler {

	private static final Logger _log = LoggerFactory.getLogger(LoanStandIn.class);

	/** The loan products: path segment, limit column of the limits file, name in the answers. */
	enum Product {
		LOAN("loan", "Mobi loan"), SALARY("salary", "salary advance"), KOPA("kopa", "Kopa bill loan"), MGROW("mgrow",
				"mGrow loan");

		final String path;
		final String label;

		Product(String path, String label) {
			this.path = path;
			this.label = label;
		}

		static Product byPath(String path) {
			for (Product product : values()) {
				if (product.path.equals(path)) {
					return product;
				}
			}
			return null;
		}
	}

	private static final String OK = "0";
	private static final String NOT_REGISTERED = "1";
	private static final String INVALID_AMOUNT = "2";
	private static final String INVALID_INPUT = "3";
	private static final String UNKNOWN_OPERATION = "4";
	private static final String NOTHING_OUTSTANDING = "5";
	private static final String INVALID_ACCOUNT = "8";

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	private final String dbUrl;
	private final String dbUser;
	private final String dbPassword;
	private final CbsLedger ledger;
	private final String glAccount;
	private final Map<Product, BigDecimal> feePercent = new HashMap<Product, BigDecimal>();
	private final int maxTermMonths;

	LoanStandIn(Bus bus, Properties settings, CbsLedger ledger) {
		super(bus);
		this.dbUrl = settings.getProperty("loans.dbUrl");
		this.dbUser = settings.getProperty("loans.dbUser", "root");
		this.dbPassword = settings.getProperty("loans.dbPassword", "");
		this.ledger = ledger;
		this.glAccount = settings.getProperty("loans.glAccount");
		for (Product product : Product.values()) {
			feePercent.put(product, new BigDecimal(settings.getProperty("loans.feePercent." + product.path, "0")));
		}
		this.maxTermMonths = Integer.parseInt(settings.getProperty("loans.maxTermMonths", "12"));
	}

	/**
	 * Creates the loan database afresh with the limits file, and serves /loans on host:loans.httpPort
	 * (the Jetty engine of CXF on that port, shared with the other stand-ins that serve HTTP there).
	 */
	public static LoanStandIn start(String host, Properties settings, CbsLedger ledger) throws Exception {
		if (ledger.account(settings.getProperty("loans.glAccount")) == null) {
			throw new IOException("the CBS ledger lacks the loans GL account " + settings.getProperty("loans.glAccount"));
		}
		Bus bus = BusFactory.getDefaultBus(true);
		LoanStandIn loans = new LoanStandIn(bus, settings, ledger);
		loans.createDatabase(settings.getProperty("loans.dbServerUrl"), settings.getProperty("loans.dbName"),
				settings.getProperty("loans.limits", "loan-limits.csv"));
		int port = Integer.parseInt(settings.getProperty("loans.httpPort", "9090"));
		String path = settings.getProperty("loans.path", "/loans");
		JettyHTTPServerEngine engine = bus.getExtension(JettyHTTPServerEngineFactory.class)
				.createJettyHTTPServerEngine(host, port, "http");
		engine.addServant(new URL("http", host, port, path), loans);
		long period = Long.parseLong(settings.getProperty("loans.scheduleCheckSeconds", "60"));
		ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread thread = new Thread(r, "loans-schedule");
			thread.setDaemon(true);
			return thread;
		});
		timer.scheduleWithFixedDelay(loans::payDueSchedules, period, period, TimeUnit.SECONDS);
		_log.info("Loan system stand-in (HTTP form POST, code|message) on http://" + host + ":" + port + path
				+ "/<product>/<operation>, database " + loans.dbUrl);
		return loans;
	}

	// ---------------------------------------------------------------------------------------------
	// HTTP
	// ---------------------------------------------------------------------------------------------

	@Override
	public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		String path = request.getRequestURI();
		String body = read(request.getInputStream(), request.getCharacterEncoding());
		String answer;
		try {
			answer = answer(path, form(body));
		} catch (Exception e) {
			_log.error("Loan request " + path + " failed: " + body, e);
			answer = INVALID_INPUT + "|System error, please try again later";
		}
		_log.info("POST " + path + " " + body + " -> " + answer);
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		response.setStatus(HttpServletResponse.SC_OK);
		response.setContentType("text/plain; charset=UTF-8");
		response.setContentLength(bytes.length);
		OutputStream out = response.getOutputStream();
		out.write(bytes);
		out.flush();
		baseRequest.setHandled(true);
	}

	/** /loans/outstanding, /loans/<product>/<request|repay|pay|schedule|status|terms> */
	String answer(String path, Map<String, String> form) throws SQLException {
		String[] parts = path.replaceAll("/+$", "").split("/");
		String mobile = form.get("mobilenumber");
		if (parts.length >= 1 && "outstanding".equals(parts[parts.length - 1])) {
			return outstanding(mobile);
		}
		Product product = parts.length >= 2 ? Product.byPath(parts[parts.length - 2]) : null;
		if (product == null || (form.containsKey("product") && !product.equals(productOfCode(form.get("product"))))) {
			return UNKNOWN_OPERATION + "|Unknown loan product";
		}
		if (mobile == null) {
			return INVALID_INPUT + "|Mobile number missing";
		}
		if (!registered(mobile)) {
			return NOT_REGISTERED + "|Mobile number " + mobile + " is not registered for mobile loans";
		}
		String operation = parts[parts.length - 1];
		if ("request".equals(operation)) {
			return lend(product, mobile, form, amount(form.get("amount")), null);
		} else if ("pay".equals(operation) && product == Product.KOPA) {
			return lend(product, mobile, form, amount(form.get("paymentamount")), form.get("billername"));
		} else if ("repay".equals(operation)) {
			return repay(product, mobile, form.get("accountnumber"), amount(form.get("amount")), form.get("sessionid"));
		} else if ("schedule".equals(operation)) {
			return schedule(product, mobile, form);
		} else if ("status".equals(operation)) {
			return OK + "|" + status(product, mobile) + " " + limits(product, mobile);
		} else if ("terms".equals(operation)) {
			return OK + "|" + terms(product) + " " + limits(product, mobile);
		}
		return UNKNOWN_OPERATION + "|Unknown operation " + operation;
	}

	/** GR is mGrow's product code in the farmer loan requests */
	private static Product productOfCode(String code) {
		return "GR".equalsIgnoreCase(code) ? Product.MGROW : Product.byPath(code == null ? "" : code.toLowerCase());
	}

	// ---------------------------------------------------------------------------------------------
	// Operations
	// ---------------------------------------------------------------------------------------------

	/** a new loan of the product within the customer's available limit, credited to the account */
	private String lend(Product product, String mobile, Map<String, String> form, BigDecimal amount, String biller)
			throws SQLException {
		if (amount == null || amount.signum() <= 0) {
			return INVALID_AMOUNT + "|Invalid amount";
		}
		int term = 1;
		if (form.get("loanterm") != null) {
			try {
				term = Integer.parseInt(form.get("loanterm").trim());
			} catch (NumberFormatException e) {
				term = -1;
			}
		}
		if (term < 1 || term > maxTermMonths) {
			return INVALID_INPUT + "|The repayment period must be 1 to " + maxTermMonths + " months";
		}
		String account = form.get("accountnumber");
		if (account == null || ledger.account(account) == null) {
			return INVALID_ACCOUNT + "|Invalid account number " + account;
		}
		BigDecimal available = available(product, mobile);
		if (amount.compareTo(available) > 0) {
			return INVALID_AMOUNT + "|KES " + money(amount) + " is above your available " + product.label + " limit of KES "
					+ money(available);
		}
		BigDecimal fee = amount.multiply(feePercent.get(product)).divide(BigDecimal.valueOf(100), 2,
				RoundingMode.HALF_UP);
		LocalDate due = LocalDate.now().plusMonths(term);
		String details = biller == null ? null : "bill " + biller + " " + form.get("paymentaccount");
		long loanId;
		try (Connection db = db()) {
			PreparedStatement insert = db.prepareStatement("insert into LOAN (SESSION_ID, MOBILE_NUMBER, T24_ID, ACCOUNT_NUMBER,"
					+ " PRODUCT, PRINCIPAL, FEE, BALANCE, TERM_MONTHS, DISBURSED_ON, DUE_ON, STATUS, DETAILS)"
					+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'OPEN', ?)", Statement.RETURN_GENERATED_KEYS);
			insert.setString(1, form.get("sessionid"));
			insert.setString(2, mobile);
			insert.setString(3, form.get("t24id"));
			insert.setString(4, account);
			insert.setString(5, product.name());
			insert.setBigDecimal(6, amount);
			insert.setBigDecimal(7, fee);
			insert.setBigDecimal(8, amount.add(fee));
			insert.setInt(9, term);
			insert.setDate(10, Date.valueOf(LocalDate.now()));
			insert.setDate(11, Date.valueOf(due));
			insert.setString(12, details);
			insert.executeUpdate();
			ResultSet keys = insert.getGeneratedKeys();
			keys.next();
			loanId = keys.getLong(1);
		}
		String ref = reference("LN", loanId);
		// a Kopa loan pays the bill: the credit goes to the biller (the CBS's suspense account when it
		// does not know the biller's account), a loan to the customer's account
		String credit = biller == null ? account : biller;
		String narration = biller == null ? product.label.toUpperCase() + " " + ref : "KOPA " + biller + " " + ref;
		String code = ledger.transfer(ref, glAccount, credit, minor(amount), 0, null, 0, narration);
		if (!CbsLedger.APPROVED.equals(code)) {
			update("update LOAN set STATUS='FAILED' where ID=?", loanId);
			return INVALID_ACCOUNT + "|The loan could not be paid out (CBS code " + code + ")";
		}
		String paidOut = biller == null ? "has been credited to account " + account
				: "has paid your " + biller + " bill " + form.get("paymentaccount");
		return OK + "|your " + product.label + " of KES " + money(amount) + " " + paidOut + ". Repay KES "
				+ money(amount.add(fee)) + " by " + due.format(DAY) + ". Loan ref " + ref + ".";
	}

	/** debits the account and pays the open loans of the product, oldest first */
	private String repay(Product product, String mobile, String account, BigDecimal amount, String sessionId)
			throws SQLException {
		if (amount == null || amount.signum() <= 0) {
			return INVALID_AMOUNT + "|Invalid amount";
		}
		String refusal = repaymentRefusal(product, mobile, account, amount);
		if (refusal != null) {
			return refusal;
		}
		long repaymentId;
		try (Connection db = db()) {
			PreparedStatement insert = db.prepareStatement("insert into LOAN_REPAYMENT (SESSION_ID, MOBILE_NUMBER, PRODUCT,"
					+ " ACCOUNT_NUMBER, AMOUNT, PAID_ON) values (?, ?, ?, ?, ?, now())", Statement.RETURN_GENERATED_KEYS);
			insert.setString(1, sessionId);
			insert.setString(2, mobile);
			insert.setString(3, product.name());
			insert.setString(4, account);
			insert.setBigDecimal(5, amount);
			insert.executeUpdate();
			ResultSet keys = insert.getGeneratedKeys();
			keys.next();
			repaymentId = keys.getLong(1);
		}
		String ref = reference("RP", repaymentId);
		String code = ledger.transfer(ref, account, glAccount, minor(amount), 0, null, 0,
				product.label.toUpperCase() + " REPAYMENT " + ref);
		if (!CbsLedger.APPROVED.equals(code)) {
			update("delete from LOAN_REPAYMENT where ID=?", repaymentId);
			return CbsLedger.INSUFFICIENT_FUNDS.equals(code)
					? INVALID_AMOUNT + "|Not enough money in account " + account + " to repay KES " + money(amount)
					: INVALID_ACCOUNT + "|Account " + account + " cannot be debited (CBS code " + code + ")";
		}
		BigDecimal left = amount;
		try (Connection db = db()) {
			PreparedStatement open = db.prepareStatement(
					"select ID, BALANCE from LOAN where MOBILE_NUMBER=? and PRODUCT=? and STATUS='OPEN' order by ID");
			open.setString(1, mobile);
			open.setString(2, product.name());
			ResultSet loans = open.executeQuery();
			PreparedStatement pay = db.prepareStatement("update LOAN set BALANCE=?, STATUS=? where ID=?");
			while (loans.next() && left.signum() > 0) {
				BigDecimal balance = loans.getBigDecimal(2);
				BigDecimal paid = left.min(balance);
				left = left.subtract(paid);
				pay.setBigDecimal(1, balance.subtract(paid));
				pay.setString(2, balance.subtract(paid).signum() == 0 ? "PAID" : "OPEN");
				pay.setLong(3, loans.getLong(1));
				pay.executeUpdate();
			}
		}
		return OK + "|we have received KES " + money(amount) + " for your " + product.label + " from account " + account
				+ ". Outstanding balance KES " + money(outstanding(product, mobile)) + ". Repayment ref " + ref + ".";
	}

	/** why a repayment of the product from the account can't be taken, or null when it can */
	private String repaymentRefusal(Product product, String mobile, String account, BigDecimal amount)
			throws SQLException {
		if (account == null || ledger.account(account) == null) {
			return INVALID_ACCOUNT + "|Invalid account number " + account;
		}
		BigDecimal outstanding = outstanding(product, mobile);
		if (outstanding.signum() == 0) {
			return NOTHING_OUTSTANDING + "|You have no outstanding " + product.label;
		}
		if (amount.compareTo(outstanding) > 0) {
			return INVALID_AMOUNT + "|KES " + money(amount) + " is more than your outstanding " + product.label
					+ " balance of KES " + money(outstanding);
		}
		return null;
	}

	/** a repayment on a later date (today's is paid at once) */
	private String schedule(Product product, String mobile, Map<String, String> form) throws SQLException {
		BigDecimal amount = amount(form.get("amount"));
		if (amount == null || amount.signum() <= 0) {
			return INVALID_AMOUNT + "|Invalid amount";
		}
		LocalDate date = date(form.get("date"));
		if (date == null || date.isBefore(LocalDate.now())) {
			return INVALID_INPUT + "|Invalid date " + form.get("date") + ": give today or a later date as dd/MM/yyyy";
		}
		String account = form.get("accountnumber");
		String refusal = repaymentRefusal(product, mobile, account, amount);
		if (refusal != null) {
			return refusal;
		}
		try (Connection db = db()) {
			PreparedStatement insert = db.prepareStatement("insert into LOAN_SCHEDULE (SESSION_ID, MOBILE_NUMBER, PRODUCT,"
					+ " ACCOUNT_NUMBER, AMOUNT, PAY_ON, STATUS) values (?, ?, ?, ?, ?, ?, 'SCHEDULED')");
			insert.setString(1, form.get("sessionid"));
			insert.setString(2, mobile);
			insert.setString(3, product.name());
			insert.setString(4, account);
			insert.setBigDecimal(5, amount);
			insert.setDate(6, Date.valueOf(date));
			insert.executeUpdate();
		}
		String answer = OK + "|KES " + money(amount) + " of your " + product.label + " will be paid from account " + account
				+ " on " + date.format(DAY);
		if (!date.isAfter(LocalDate.now())) {
			payDueSchedules();
		}
		return answer;
	}

	/** pays the scheduled repayments whose day has come */
	void payDueSchedules() {
		try {
			List<Object[]> due = new ArrayList<Object[]>();
			try (Connection db = db()) {
				ResultSet rows = db.createStatement().executeQuery("select ID, MOBILE_NUMBER, PRODUCT, ACCOUNT_NUMBER, AMOUNT,"
						+ " SESSION_ID from LOAN_SCHEDULE where STATUS='SCHEDULED' and PAY_ON <= current_date order by ID");
				while (rows.next()) {
					due.add(new Object[] { rows.getLong(1), rows.getString(2), rows.getString(3), rows.getString(4),
							rows.getBigDecimal(5), rows.getString(6) });
				}
			}
			for (Object[] row : due) {
				String result = repay(Product.valueOf((String) row[2]), (String) row[1], (String) row[3],
						((BigDecimal) row[4]).min(outstanding(Product.valueOf((String) row[2]), (String) row[1])),
						(String) row[5]);
				try (Connection db = db()) {
					PreparedStatement done = db.prepareStatement("update LOAN_SCHEDULE set STATUS=?, RESULT=? where ID=?");
					done.setString(1, result.startsWith(OK + "|") ? "PAID" : "FAILED");
					done.setString(2, result);
					done.setLong(3, (Long) row[0]);
					done.executeUpdate();
				}
				_log.info("Scheduled repayment " + row[0] + ": " + result);
			}
		} catch (Exception e) {
			_log.error("Scheduled repayments failed", e);
		}
	}

	/** LOAN_REPAY_CALL_URL, at login: what the customer owes */
	private String outstanding(String mobile) throws SQLException {
		if (mobile == null || !registered(mobile)) {
			return NOT_REGISTERED + "|Mobile number " + mobile + " is not registered for mobile loans";
		}
		StringBuilder message = new StringBuilder();
		for (Product product : Product.values()) {
			String status = openLoans(product, mobile);
			if (status != null) {
				message.append(message.length() == 0 ? "" : " ").append(status);
			}
		}
		return OK + "|" + (message.length() == 0 ? "You have no outstanding loans." : message.toString());
	}

	private String status(Product product, String mobile) throws SQLException {
		String open = openLoans(product, mobile);
		return open == null ? "You have no outstanding " + product.label + "." : open;
	}

	/** "Mobi loan: KES x outstanding, due dd/MM/yyyy." or null */
	private String openLoans(Product product, String mobile) throws SQLException {
		try (Connection db = db()) {
			PreparedStatement select = db.prepareStatement("select sum(BALANCE), min(DUE_ON) from LOAN"
					+ " where MOBILE_NUMBER=? and PRODUCT=? and STATUS='OPEN'");
			select.setString(1, mobile);
			select.setString(2, product.name());
			ResultSet row = select.executeQuery();
			if (row.next() && row.getBigDecimal(1) != null && row.getBigDecimal(1).signum() > 0) {
				String label = product.label.substring(0, 1).toUpperCase() + product.label.substring(1);
				return label + ": KES " + money(row.getBigDecimal(1)) + " outstanding, due "
						+ row.getDate(2).toLocalDate().format(DAY) + ".";
			}
			return null;
		}
	}

	private String terms(Product product) {
		return product.label.substring(0, 1).toUpperCase() + product.label.substring(1) + " terms: a fee of "
				+ feePercent.get(product).stripTrailingZeros().toPlainString() + "% of the amount, repaid within 1 to "
				+ maxTermMonths + " months.";
	}

	private String limits(Product product, String mobile) throws SQLException {
		return "Your " + product.label + " limit is KES " + money(limit(product, mobile)) + ", available KES "
				+ money(available(product, mobile)) + ".";
	}

	// ---------------------------------------------------------------------------------------------
	// Database
	// ---------------------------------------------------------------------------------------------

	private Connection db() throws SQLException {
		return DriverManager.getConnection(dbUrl, dbUser, dbPassword);
	}

	private boolean registered(String mobile) throws SQLException {
		try (Connection db = db()) {
			PreparedStatement select = db.prepareStatement("select count(*) from Mobee_LOAN_CUSTOMER where MOBILE_NUMBER=?");
			select.setString(1, mobile);
			ResultSet row = select.executeQuery();
			return row.next() && row.getInt(1) > 0;
		}
	}

	private BigDecimal limit(Product product, String mobile) throws SQLException {
		try (Connection db = db()) {
			PreparedStatement select = db.prepareStatement("select LIMIT_AMOUNT from LOAN_LIMIT where MOBILE_NUMBER=? and PRODUCT=?");
			select.setString(1, mobile);
			select.setString(2, product.name());
			ResultSet row = select.executeQuery();
			return row.next() ? row.getBigDecimal(1) : BigDecimal.ZERO;
		}
	}

	/** principal still owed: the limit minus it is what may be lent */
	private BigDecimal available(Product product, String mobile) throws SQLException {
		try (Connection db = db()) {
			PreparedStatement select = db.prepareStatement("select coalesce(sum(least(PRINCIPAL, BALANCE)), 0) from LOAN"
					+ " where MOBILE_NUMBER=? and PRODUCT=? and STATUS='OPEN'");
			select.setString(1, mobile);
			select.setString(2, product.name());
			ResultSet row = select.executeQuery();
			row.next();
			return limit(product, mobile).subtract(row.getBigDecimal(1)).max(BigDecimal.ZERO);
		}
	}

	private BigDecimal outstanding(Product product, String mobile) throws SQLException {
		try (Connection db = db()) {
			PreparedStatement select = db.prepareStatement("select coalesce(sum(BALANCE), 0) from LOAN"
					+ " where MOBILE_NUMBER=? and PRODUCT=? and STATUS='OPEN'");
			select.setString(1, mobile);
			select.setString(2, product.name());
			ResultSet row = select.executeQuery();
			row.next();
			return row.getBigDecimal(1);
		}
	}

	private void update(String sql, long id) throws SQLException {
		try (Connection db = db()) {
			PreparedStatement update = db.prepareStatement(sql);
			update.setLong(1, id);
			update.executeUpdate();
		}
	}

	/**
	 * The database afresh: Mobee_LOAN_CUSTOMER (with its sequence) as MobeeLoanCustomerDao writes it,
	 * the limits of the limits file (mobile,t24Id,loan,salary,kopa,mgrow), loans, repayments and schedules.
	 */
	private void createDatabase(String serverUrl, String name, String limitsFile) throws SQLException, IOException {
		try (Connection server = DriverManager.getConnection(serverUrl, dbUser, dbPassword)) {
			Statement sql = server.createStatement();
			sql.execute("drop database if exists `" + name + "`");
			sql.execute("create database `" + name + "` character set utf8mb4 collate utf8mb4_general_ci");
		}
		try (Connection db = db()) {
			Statement sql = db.createStatement();
			sql.execute("create sequence mobee_loan_customer_seq start with 1 increment by 1");
			sql.execute("create table Mobee_LOAN_CUSTOMER (ID bigint primary key, CUST_NAME varchar(255),"
					+ " MOBILE_NUMBER varchar(20), REGISTERED_ON datetime, ACCOUNT_NUMBER varchar(30), CUST_ID varchar(30),"
					+ " INST_ID bigint, STATUS varchar(30))");
			sql.execute("create table LOAN_LIMIT (MOBILE_NUMBER varchar(20), T24_ID varchar(30), PRODUCT varchar(10),"
					+ " LIMIT_AMOUNT decimal(15,2), primary key (MOBILE_NUMBER, PRODUCT))");
			sql.execute("create table LOAN (ID bigint auto_increment primary key, SESSION_ID varchar(40),"
					+ " MOBILE_NUMBER varchar(20), T24_ID varchar(30), ACCOUNT_NUMBER varchar(30), PRODUCT varchar(10),"
					+ " PRINCIPAL decimal(15,2), FEE decimal(15,2), BALANCE decimal(15,2), TERM_MONTHS int,"
					+ " DISBURSED_ON date, DUE_ON date, STATUS varchar(10), DETAILS varchar(255))");
			sql.execute("create table LOAN_REPAYMENT (ID bigint auto_increment primary key, SESSION_ID varchar(40),"
					+ " MOBILE_NUMBER varchar(20), PRODUCT varchar(10), ACCOUNT_NUMBER varchar(30), AMOUNT decimal(15,2),"
					+ " PAID_ON datetime)");
			sql.execute("create table LOAN_SCHEDULE (ID bigint auto_increment primary key, SESSION_ID varchar(40),"
					+ " MOBILE_NUMBER varchar(20), PRODUCT varchar(10), ACCOUNT_NUMBER varchar(30), AMOUNT decimal(15,2),"
					+ " PAY_ON date, STATUS varchar(10), RESULT varchar(255))");
			PreparedStatement insert = db.prepareStatement(
					"insert into LOAN_LIMIT (MOBILE_NUMBER, T24_ID, PRODUCT, LIMIT_AMOUNT) values (?, ?, ?, ?)");
			int customers = 0;
			for (String[] col : DataFile.rows(limitsFile, 6, "loan limits")) {
				Product[] order = { Product.LOAN, Product.SALARY, Product.KOPA, Product.MGROW };
				for (int i = 0; i < order.length; i++) {
					insert.setString(1, col[0].trim());
					insert.setString(2, col[1].trim());
					insert.setString(3, order[i].name());
					insert.setBigDecimal(4, new BigDecimal(col[2 + i].trim()));
					insert.executeUpdate();
				}
				customers++;
			}
			_log.info("Loan database " + name + " created, limits of " + customers + " customer(s) from " + limitsFile);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Formats
	// ---------------------------------------------------------------------------------------------

	/** "{a=1&b=2}" (braces optional), values URL-decoded when they can be; "null" is no value */
	static Map<String, String> form(String body) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		String text = body.trim();
		if (text.startsWith("{") && text.endsWith("}")) {
			text = text.substring(1, text.length() - 1);
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 1) {
				continue;
			}
			String value = pair.substring(eq + 1).trim();
			try {
				value = URLDecoder.decode(value, "UTF-8");
			} catch (IllegalArgumentException | UnsupportedEncodingException e) {
				// not URL-encoded: keep it as sent
			}
			if (!value.isEmpty() && !"null".equals(value)) {
				form.put(pair.substring(0, eq).trim().toLowerCase(), value);
			}
		}
		return form;
	}

	private static BigDecimal amount(String text) {
		try {
			return text == null ? null : new BigDecimal(text.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static LocalDate date(String text) {
		if (text == null) {
			return null;
		}
		for (String pattern : new String[] { "dd/MM/yyyy", "yyyy-MM-dd", "ddMMyyyy", "dd-MM-yyyy" }) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
				format.setLenient(false);
				return new java.sql.Date(format.parse(text.trim()).getTime()).toLocalDate();
			} catch (ParseException e) {
				// next pattern
			}
		}
		return null;
	}

	private static long minor(BigDecimal amount) {
		return amount.movePointRight(2).longValueExact();
	}

	private static String money(BigDecimal amount) {
		NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);
		return format.format(amount);
	}

	private static String reference(String prefix, long id) {
		return prefix + String.format("%08d", id);
	}

	private static String read(InputStream in, String encoding) throws IOException {
		StringBuilder text = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(in, encoding == null ? "UTF-8" : encoding))) {
			char[] buffer = new char[1024];
			int n;
			while ((n = reader.read(buffer)) > 0) {
				text.append(buffer, 0, n);
			}
		}
		return text.toString();
	}
}
