/*
 * Stand-in for the FIMI card system (CompassPlus TranzWare FIMI), which Mobee asks when a customer
 * resets his PIN with his debit card (CustPinResetHandler -> FimiTransactionManager ->
 * MobeeFimiServiceProvider). It answers the SOAP 1.1 document/literal requests the core sends over
 * HTTP: the clerk logon (LogonRq: a session), the cards of an account (GetAcctInfoRq: PAN and status
 * of each card) and the data of a card (GetCardInfoRq: its PVV, the PIN verification value the core
 * checks the card PIN against). It keeps the cards, with the account each belongs to, its status and
 * its PVV, loaded from a CSV file (see fimi-cards.csv), and the sessions it has opened.
 */
package com.ixterel.mobee.stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.compassplus.schemas.two._1_0.fimi_types.GetAcctInfoRp;
import com.compassplus.schemas.two._1_0.fimi_types.GetAcctInfoRq;
import com.compassplus.schemas.two._1_0.fimi_types.GetCardInfoRp;
import com.compassplus.schemas.two._1_0.fimi_types.GetCardInfoRq;
import com.compassplus.schemas.two._1_0.fimi_types.LogonRp;
import com.compassplus.schemas.two._1_0.fimi_types.LogonRq;

@WebServiceProvider(serviceName = "FIMI", portName = "FIMIPort", targetNamespace = "http://schemas.compassplus.com/two/1.0/fimi.xsd")
@ServiceMode(Service.Mode.PAYLOAD)
public class FimiStandIn implements Provider<Source> {

	private static final Logger _log = LoggerFactory.getLogger(FimiStandIn.class);

	/** Response attribute of the replies: 1 is success, anything else a refusal (the core tells NOT_FOUND from the others). */
	public static final int OK = 1;
	public static final int WRONG_CLERK_OR_PASSWORD = 2;
	public static final int INVALID_SESSION = 3;
	public static final int NOT_FOUND = 4;

	/** a card: PAN, the account it draws on, its status (1 open, 2 closed, 3 VIP) and its PVV */
	static class Card {
		final String pan;
		final String account;
		final int status;
		final String pvv;

		Card(String[] col) {
			pan = col[0].trim();
			account = col[1].trim();
			status = Integer.parseInt(col[2].trim());
			pvv = col[3].trim();
		}
	}

	private final JAXBContext fimiContext;
	private final Map<String, Card> cardsByPan = new LinkedHashMap<String, Card>();
	private final String clerk;
	private final String clerkPassword;
	/** open sessions: session id -> clerk */
	private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();

	/**
	 * @param cards a file path, or else a resource on the class path
	 */
	public FimiStandIn(String cards, String clerk, String clerkPassword) throws IOException, JAXBException {
		this.clerk = clerk;
		this.clerkPassword = clerkPassword;
		fimiContext = JAXBContext.newInstance(LogonRq.class, LogonRp.class, GetAcctInfoRq.class, GetAcctInfoRp.class,
				GetCardInfoRq.class, GetCardInfoRp.class);
		for (String[] col : DataFile.rows(cards, 4, "FIMI cards")) {
			Card card = new Card(col);
			cardsByPan.put(card.pan, card);
		}
	}

	/**
	 * Publishes the stand-in at http://host:fimi.port/fimi.path (settings fimi.port, fimi.path, fimi.cards,
	 * fimi.clerk, fimi.clerkPassword of stubs.properties).
	 */
	public static Endpoint start(String host, Properties settings) throws IOException, JAXBException {
		String address = "http://" + host + ":" + settings.getProperty("fimi.port", "9090")
				+ settings.getProperty("fimi.path", "/fimi");
		FimiStandIn fimi = new FimiStandIn(settings.getProperty("fimi.cards", "fimi-cards.csv"),
				settings.getProperty("fimi.clerk"), settings.getProperty("fimi.clerkPassword"));
		Endpoint endpoint = Endpoint.publish(address, fimi);
		_log.info("FIMI stand-in (SOAP) on " + address + ", " + fimi.cardsByPan.size() + " cards from "
				+ settings.getProperty("fimi.cards"));
		return endpoint;
	}

	@Override
	public Source invoke(Source request) {
		try {
			Object rq = fimiContext.createUnmarshaller().unmarshal(request);
			Object rp;
			if (rq instanceof LogonRq) {
				rp = logon((LogonRq) rq);
			} else if (rq instanceof GetAcctInfoRq) {
				rp = acctInfo((GetAcctInfoRq) rq);
			} else if (rq instanceof GetCardInfoRq) {
				rp = cardInfo((GetCardInfoRq) rq);
			} else {
				throw new WebServiceException("Unsupported FIMI request " + rq.getClass().getSimpleName());
			}
			DOMResult result = new DOMResult(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
			fimiContext.createMarshaller().marshal(rp, result);
			return new DOMSource(result.getNode());
		} catch (WebServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new WebServiceException("Cannot answer the FIMI request: " + e.getMessage(), e);
		}
	}

	/** LogonRq: a new session for the clerk when his password matches */
	private LogonRp logon(LogonRq rq) {
		LogonRp rp = new LogonRp();
		if (clerk == null || !clerk.equals(rq.getClerk()) || clerkPassword == null
				|| !clerkPassword.equals(rq.getPassword())) {
			_log.info("FIMI logon of clerk " + rq.getClerk() + " refused");
			rp.setResponse(WRONG_CLERK_OR_PASSWORD);
			return rp;
		}
		String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		sessions.put(session, rq.getClerk());
		rp.setSession(session);
		rp.setResponse(OK);
		_log.info("FIMI clerk " + rq.getClerk() + " logged on, session " + session);
		return rp;
	}

	/** GetAcctInfoRq: the cards of the account (PAN and status) */
	private GetAcctInfoRp acctInfo(GetAcctInfoRq rq) {
		GetAcctInfoRp rp = new GetAcctInfoRp();
		if (!validSession(rq.getClerk(), rq.getSession())) {
			rp.setResponse(INVALID_SESSION);
			return rp;
		}
		List<Card> cards = new ArrayList<Card>();
		for (Card card : cardsByPan.values()) {
			if (card.account.equals(rq.getAcct())) {
				cards.add(card);
			}
		}
		if (cards.isEmpty()) {
			_log.info("FIMI account " + rq.getAcct() + ": no such account");
			rp.setResponse(NOT_FOUND);
			return rp;
		}
		GetAcctInfoRp.Cards rows = new GetAcctInfoRp.Cards();
		for (Card card : cards) {
			GetAcctInfoRp.Cards.Row row = new GetAcctInfoRp.Cards.Row();
			row.setPAN(card.pan);
			row.setStatus(card.status);
			rows.getRow().add(row);
		}
		rp.setCards(rows);
		rp.setResponse(OK);
		_log.info("FIMI account " + rq.getAcct() + ": " + cards.size() + " card(s)");
		return rp;
	}

	/** GetCardInfoRq: the card's PVV */
	private GetCardInfoRp cardInfo(GetCardInfoRq rq) {
		GetCardInfoRp rp = new GetCardInfoRp();
		if (!validSession(rq.getClerk(), rq.getSession())) {
			rp.setResponse(INVALID_SESSION);
			return rp;
		}
		Card card = rq.getPAN() == null ? null : cardsByPan.get(rq.getPAN().trim());
		if (card == null) {
			_log.info("FIMI card " + mask(rq.getPAN()) + ": no such card");
			rp.setResponse(NOT_FOUND);
			return rp;
		}
		rp.setPVV(card.pvv);
		rp.setResponse(OK);
		_log.info("FIMI card " + mask(card.pan) + ": data sent");
		return rp;
	}

	private boolean validSession(String clerk, String session) {
		boolean valid = session != null && clerk != null && clerk.equals(sessions.get(session));
		if (!valid) {
			_log.info("FIMI request of clerk " + clerk + " with an unknown session " + session);
		}
		return valid;
	}

	private static String mask(String pan) {
		return pan == null || pan.length() < 4 ? pan : "************" + pan.substring(pan.length() - 4);
	}
}
