/*
 * Stand-in for IPRS, Kenya's population register, which the bank's core banking system asks on Mobee's
 * MUX 888 before a temporary (on-boarding) account is opened (TempAccountSchedular). The request is an
 * 0200 without a processing code: 2 and 48 = the national id, 47 = "NATIONAL_ID_NUMBER", 37 = the
 * request's reference. The register (persons, loaded from a CSV file, see iprs-register.csv) answers
 * with 39 = 00 and the person's name in 55, date of birth in 56 (as IPRS gives it, "MM/dd/yyyy hh:mm:ss a")
 * and gender in 57; an unknown national id is answered 12 (no record) with the reason in 55.
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CbsIprs {

	private static final Logger _log = LoggerFactory.getLogger(CbsIprs.class);

	/** what field 47 of an IPRS check names */
	static final String NATIONAL_ID_NUMBER = "NATIONAL_ID_NUMBER";
	/** no record of the national id */
	static final String NO_RECORD = "12";

	/** national id -> {name, date of birth as IPRS gives it, gender} */
	private static final Map<String, String[]> persons = new HashMap<String, String[]>();

	private static boolean loaded;

	private CbsIprs() {
	}

	/**
	 * Reads the register named by cbs.iprsRegister of stubs.properties (a file path, or else a resource
	 * on the class path): nationalId,name,dateOfBirth (yyyy-MM-dd),gender (M or F).
	 */
	public static synchronized void load(Properties settings) throws IOException {
		String file = settings.getProperty("cbs.iprsRegister", "iprs-register.csv");
		SimpleDateFormat read = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		read.setLenient(false);
		SimpleDateFormat iprs = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
		for (String[] col : DataFile.rows(file, 4, "IPRS register")) {
			try {
				persons.put(col[0].trim(), new String[] { col[1].trim().toUpperCase(Locale.US),
						iprs.format(read.parse(col[2].trim())), col[3].trim().toUpperCase(Locale.US) });
			} catch (ParseException e) {
				throw new IOException("IPRS register " + file + ": bad date of birth in: " + String.join(",", col));
			}
		}
		loaded = true;
		_log.info("IPRS: " + persons.size() + " persons from " + file);
	}

	/**
	 * Answers an IPRS check into response (39 and 44 are set by the caller).
	 *
	 * @return the response code, or null when the request is not an IPRS check
	 */
	public static synchronized String answer(ISOMsg request, ISOMsg response) throws ISOException {
		if (request.hasField(3) || !NATIONAL_ID_NUMBER.equals(trim(request.getString(47)))) {
			return null;
		}
		if (!loaded) {
			_log.error("The IPRS register was not loaded (CbsIprs.load)");
			return "96";
		}
		String nationalId = trim(request.getString(48));
		if (!nationalId.matches("\\d{5,12}")) {
			return CbsLedger.FORMAT_ERROR;
		}
		String[] person = persons.get(nationalId);
		if (person == null) {
			_log.info("IPRS " + request.getString(37) + ": no record of national id " + nationalId);
			response.set(55, "NO RECORD OF NATIONAL ID " + nationalId);
			return NO_RECORD;
		}
		response.set(55, person[0]);
		response.set(56, person[1]);
		response.set(57, person[2]);
		_log.info("IPRS " + request.getString(37) + ": national id " + nationalId + " is " + person[0]);
		return CbsLedger.APPROVED;
	}

	private static String trim(String value) {
		return value == null ? "" : value.trim();
	}
}
