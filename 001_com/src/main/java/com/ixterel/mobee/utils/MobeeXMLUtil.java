/*
 * Parses a method response made of member elements, each holding a name and a string value, into a
 * SelcomResponse. createSelcomResponseBean builds a map from each member's name text to its value
 * text, then populateResponseBean copies the known keys onto setters. getCharacterDataFromElement
 * pulls the text out of each element. The parser objects live in instance fields, and each call
 * overwrites them.
 */
package com.ixterel.mobee.utils;

import com.ixterel.mobee.beans.ApplicationBean;
import com.ixterel.mobee.beans.SelcomBean;
import com.ixterel.mobee.beans.SelcomResponse;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MobeeXMLUtil {
	
	private static Logger _log = LoggerFactory.getLogger(MobeeXMLUtil.class);
	
	/**
	 * These fields hold parser state for the latest call only; every call to
	 * createSelcomResponseBean replaces all five, so nothing carries over from one response to the
	 * next.
	 */
	DocumentBuilderFactory dbf = null;
	DocumentBuilder db = null;
	InputSource is = null;
	Document doc = null;
	NodeList nodes = null;
	
	/**
	 * Constant names must match the member name text exactly, case included, because
	 * populateResponseBean resolves keys with valueOf.
	 */
	public static enum SelcomResponseTags {
		transid,
		reference,
		message,
		voucher,
		pin,
		receipt,
		units,
		token,
		resultcode,
		result;
	}
	
	public SelcomResponse createSelcomResponseBean(ApplicationBean appBean, SelcomBean selcomBean, String resp) {
		SelcomResponse selcomResponse = new SelcomResponse();
		Map<String,String> resultMap = new HashMap<String,String>();
		// The empty response is attached before parsing, so the SelcomBean still holds it when
		// parsing fails and this method returns null.
		selcomBean.setSelcomResponse(selcomResponse);
		try {
			dbf = DocumentBuilderFactory.newInstance();
			// reject DTDs so the response cannot pull in external entities
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			db = dbf.newDocumentBuilder();
			is = new InputSource();
			is.setCharacterStream(new StringReader(resp));
			
			doc = db.parse(is); 
			// getElementsByTagName searches the whole tree in document order, so it finds every
			// member element however deeply the struct is nested.
			nodes = doc.getElementsByTagName("member");
			
			// iterate the respone tags..
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				
				// grab the member name tags..
				NodeList type = element.getElementsByTagName("name");
				Element key = (Element) type.item(0);

				_log.info("Response Key:-" + getCharacterDataFromElement(key));
				
				// grab the string value tags..
				NodeList message = element.getElementsByTagName("string");
				Element value = (Element) message.item(0);
				_log.info("Response value:-" + getCharacterDataFromElement(value));
				
				// A missing name or value is stored as "?"; if two members share a name, the later
				// one overwrites the earlier in the map.
				resultMap.put( getCharacterDataFromElement(key), getCharacterDataFromElement(value) );
				_log.info("***********");
				
			}
			
			populateResponseBean(selcomResponse, resultMap);
			return selcomResponse;
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private void populateResponseBean(SelcomResponse selcomResponse, Map<String,String> resultMap) {
		
		// Map keys are distinct, so the unspecified HashMap iteration order does not change the
		// result; each known key sets exactly one field.
		for( String key : resultMap.keySet() ) {
			
			SelcomResponseTags tag;
			try {
				// valueOf throws IllegalArgumentException for any name that is not a constant, for
				// example "amount"; that key is logged and skipped.
				tag = SelcomResponseTags.valueOf(key);
			} catch (IllegalArgumentException e) {
				_log.info("Unknown response key:-" + key);
				continue;
			}
			
			switch (tag) {
				case transid:
					selcomResponse.setTransid(resultMap.get(key));
					break;
				case reference:
					selcomResponse.setReference(resultMap.get(key));
					break;
				case message:
					selcomResponse.setMessage(resultMap.get(key));
					break;
				case voucher:
					selcomResponse.setVoucher(resultMap.get(key));
					break;
				case pin:
					selcomResponse.setPin(resultMap.get(key));
					break;
				case receipt:
					selcomResponse.setReceipt(resultMap.get(key));
					break;
				case units:
					selcomResponse.setUnits(resultMap.get(key));
					break;
				case token:
					selcomResponse.setToken(resultMap.get(key));
					break;
				case resultcode:
					selcomResponse.setResultcode(resultMap.get(key));
					break;
				case result:
					selcomResponse.setResult(resultMap.get(key));
					break;
				default:
					break;
			}
		}
		
		
	}
	
	/**
	 * Only the element's first child is read: a null element, an empty one such as <name/>, or one
	 * whose first child is another element all yield "?".
	 */
	public static String getCharacterDataFromElement(Element e) {
	  if( e == null) {
		  return "?";
	  }
		
	  Node child = e.getFirstChild();
	  if (child instanceof CharacterData) {
	    CharacterData cd = (CharacterData) child;
	    return cd.getData();
	  }
	  return "?";
	}
	
	
	/**
	 * Runs a sample methodResponse through the parser and logs four of the resulting fields.
	 */
	public static void main(String[] args) {
		_log.info("**********Request******");
		
		String respString = "<methodResponse><params><param><value><struct><member><name>transid</name><value><string>3022425188</string></value></member><member><name>reference</name><value><string>3158807010</string></value></member><member><name>message</name><value><string>Airtime recharge Reference 3158807010Phone# 0700000000 Amount TZS 2,000</string></value></member><member><name>resultcode</name><value><string>000</string></value></member><member><name>result</name><value><string>SUCCESS</string></value></member></struct></value></param></params></methodResponse>";
		ApplicationBean appBean = new ApplicationBean();
		
		SelcomBean selcomBean = new SelcomBean();
		MobeeXMLUtil handter = new MobeeXMLUtil();
		SelcomResponse response = handter.createSelcomResponseBean(appBean, selcomBean, respString);
	
		_log.info("Response Bean values:");
		_log.info("Transaction ID:" + response.getTransid());
		_log.info("Reference Number:" + response.getReference());
		_log.info("Result:" + response.getResult());
		_log.info("Result Code:" + response.getResultcode());
		
	}
}
