package com.ixterel.mobee.fimi.service;

import com.compassplus.schemas.two._1_0.fimi_types.GetAcctInfoRp;
import com.compassplus.schemas.two._1_0.fimi_types.GetAcctInfoRq;
import com.compassplus.schemas.two._1_0.fimi_types.GetCardInfoRp;
import com.compassplus.schemas.two._1_0.fimi_types.GetCardInfoRq;
import com.compassplus.schemas.two._1_0.fimi_types.LogonRp;
import com.compassplus.schemas.two._1_0.fimi_types.LogonRq;
import com.ixterel.mobee.beans.CustCardData;
import com.ixterel.mobee.config.AppBeanFactory;
import com.ixterel.mobee.constants.StatusCodes;
import com.ixterel.mobee.exception.MobeeException;
import com.ixterel.mobee.utils.MobeeVariableUtils;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.jpos.iso.ISOUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mobee's dealings with the FIMI card system: clerk logon (one session per
 * institution, renewed by logonFimi), the cards of an account, a card's PVV,
 * and the check of a card PIN against that PVV.
 */
public class FimiTransactionManager {

	private static Logger _log = LoggerFactory.getLogger(FimiTransactionManager.class);

	/** FIMI's answer code for a successful request */
	private static final int FIMI_OK = 1;

	/** FIMI's answer code for an account or card it does not know */
	private static final int FIMI_NOT_FOUND = 4;

	/** PIN verification key index that the PVVs are computed with */
	private static final String PVKI = "1";

	/** FIMI session per institution (null: the default FIMI settings) */
	private final Map<Long, String> sessions = new HashMap<Long, String>();

	/**
	 * Logs the clerk on again for every institution that has a session, which
	 * keeps the FIMI sessions alive (a session is opened when first needed).
	 */
	public void logonFimi() {
		Set<Long> instIds;
		synchronized (sessions) {
			instIds = new HashSet<Long>(sessions.keySet());
		}
		for (Long instId : instIds) {
			try {
				logon(instId);
			} catch (MobeeException me) {
				_log.error("FIMI logon failed for institution " + instId + ": " + me.getMessage());
			}
		}
	}

	/**
	 * The cards linked to the account, from FIMI.
	 */
	public GetAcctInfoRp fetchAcctInfo(CustCardData custCardData) throws MobeeException {
		Long instId = custCardData.getInstId();
		GetAcctInfoRq request = new GetAcctInfoRq();
		request.setClerk(MobeeVariableUtils.getFimiClerkName(instId));
		request.setSession(getSession(instId));
		request.setAcct(custCardData.getAccountNumber());

		GetAcctInfoRp reply = provider().call(instId, request, GetAcctInfoRp.class);
		checkResponse(instId, "GetAcctInfo", reply.getResponse());
		if (reply.getCards() == null) {
			reply.setCards(new GetAcctInfoRp.Cards());
		}
		_log.info("FIMI account " + custCardData.getAccountNumber() + " has " + reply.getCards().getRow().size() + " card(s)");
		return reply;
	}

	/**
	 * The card's data (PVV) from FIMI.
	 */
	public GetCardInfoRp fetchCardData(CustCardData custCardData) throws MobeeException {
		Long instId = custCardData.getInstId();
		GetCardInfoRq request = new GetCardInfoRq();
		request.setClerk(MobeeVariableUtils.getFimiClerkName(instId));
		request.setSession(getSession(instId));
		request.setPAN(custCardData.getCardNumber());

		GetCardInfoRp reply = provider().call(instId, request, GetCardInfoRp.class);
		checkResponse(instId, "GetCardInfo", reply.getResponse());
		return reply;
	}

	/**
	 * Checks the card PIN against the card's PVV (Visa PVV: the 11 PAN digits
	 * before the check digit, the PVKI and the first 4 PIN digits, encrypted
	 * under the key and decimalised).
	 * 
	 * @param custCardData card number, PIN and PVV
	 * @param tmk the key the PVVs are computed with (hex, single, double or triple length)
	 * @throws MobeeException INVALID_DEBIT_CARD when the PIN does not match
	 */
	public void validatePin(CustCardData custCardData, String tmk) throws MobeeException {
		String pan = custCardData.getCardNumber();
		String pin = custCardData.getCarPin();
		String pvv = custCardData.getCardPvv();
		if (pan == null || pan.length() < 13 || pin == null || !pin.matches("\\d{4,12}") || pvv == null) {
			throw new MobeeException(StatusCodes.INVALID_DEBIT_CARD.getCode(), "Invalid Card Details");
		}
		if (!computePvv(pan, pin, tmk).equals(pvv.trim())) {
			_log.info("PIN does not match the PVV of card ending " + pan.substring(pan.length() - 4));
			throw new MobeeException(StatusCodes.INVALID_DEBIT_CARD.getCode(), "Invalid Card Details");
		}
		_log.info("PIN verified for card ending " + pan.substring(pan.length() - 4));
	}

	private String computePvv(String pan, String pin, String key) throws MobeeException {
		String tsp = pan.substring(pan.length() - 12, pan.length() - 1) + PVKI + pin.substring(0, 4);
		String encrypted;
		try {
			Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tripleLengthKey(key), "DESede"));
			encrypted = ISOUtil.hexString(cipher.doFinal(ISOUtil.hex2byte(tsp)));
		} catch (GeneralSecurityException e) {
			throw new MobeeException(StatusCodes.FIMI_ERROR.getCode(), "PVV computation failed: " + e.getMessage());
		}
		StringBuilder pvv = new StringBuilder();
		for (int i = 0; i < encrypted.length() && pvv.length() < 4; i++) {
			char c = encrypted.charAt(i);
			if (Character.isDigit(c)) {
				pvv.append(c);
			}
		}
		for (int i = 0; i < encrypted.length() && pvv.length() < 4; i++) {
			char c = encrypted.charAt(i);
			if (!Character.isDigit(c)) {
				pvv.append(c - 'A');
			}
		}
		return pvv.toString();
	}

	private byte[] tripleLengthKey(String key) throws MobeeException {
		if (key == null || !key.matches("([0-9A-Fa-f]{16}){1,3}")) {
			throw new MobeeException(StatusCodes.FIMI_ERROR.getCode(), "Invalid FIMI key");
		}
		byte[] k = ISOUtil.hex2byte(key.toUpperCase());
		byte[] triple = new byte[24];
		System.arraycopy(k, 0, triple, 0, 8);
		System.arraycopy(k, k.length >= 16 ? 8 : 0, triple, 8, 8);
		System.arraycopy(k, k.length == 24 ? 16 : 0, triple, 16, 8);
		return triple;
	}

	private String getSession(Long instId) throws MobeeException {
		synchronized (sessions) {
			String session = sessions.get(instId);
			if (session != null) {
				return session;
			}
		}
		return logon(instId);
	}

	private String logon(Long instId) throws MobeeException {
		LogonRq request = new LogonRq();
		request.setClerk(MobeeVariableUtils.getFimiClerkName(instId));
		request.setPassword(MobeeVariableUtils.getFimiClerkPasswd(instId));

		LogonRp reply = provider().call(instId, request, LogonRp.class);
		checkResponse(instId, "Logon", reply.getResponse());
		if (reply.getSession() == null) {
			throw new MobeeException(StatusCodes.FIMI_ERROR.getCode(), "FIMI logon returned no session");
		}
		synchronized (sessions) {
			sessions.put(instId, reply.getSession());
		}
		_log.info("FIMI clerk logged on for institution " + instId);
		return reply.getSession();
	}

	/**
	 * A refused request also drops the institution's session, so that the next
	 * request logs on afresh (the session may have expired). An unknown account
	 * or card is an invalid debit card; any other refusal is retried as a time-out.
	 */
	private void checkResponse(Long instId, String operation, int response) throws MobeeException {
		if (response != FIMI_OK) {
			_log.info("FIMI " + operation + " refused with response " + response);
			synchronized (sessions) {
				sessions.remove(instId);
			}
			throw new MobeeException((response == FIMI_NOT_FOUND ? StatusCodes.INVALID_DEBIT_CARD : StatusCodes.REQUEST_TIME_OUT).getCode(),
					"FIMI " + operation + " refused: " + response);
		}
	}

	private MobeeFimiServiceProvider provider() {
		return AppBeanFactory.getMobeeFimiServiceProvider();
	}
}
