/*
 * Parses an account reply held in a string with SAX, using this object as the handler, and reports
 * the outcome to a listener that must be set beforehand. startDocument creates a fresh response
 * marked successful. startElement reads the "code" and "email" attributes from any element.
 * endElement, on closing "result", calls the OK or failed callback according to the last "code"
 * value seen. Any exception thrown while parsing is reported instead as a separate failed response
 * carrying the exception's message.
 */
package com.ralbevik.lite.webservices.account;

import com.zenmeren.commons.webservice.BaseServiceHandler;
import com.ralbevik.lite.IOnXMLAccountParserListener;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLAccountParser extends BaseServiceHandler {

	private XMLAccountResponse response;
	private IOnXMLAccountParserListener listener;
	private StringBuilder text = new StringBuilder();
	private String element = null;

	/**
	 * Starts false, so a reply with no "code" attribute ends as a failure when "result" closes.
	 */
	private boolean allOk = false;
	
	String textString;

	/**
	 * Establece el listener del parseo
	 * 
	 * @param listener
	 */
	public void setListener(IOnXMLAccountParserListener listener) {
		this.listener = listener;
	}

	/**
	 * Parsea la respuesta XML y notifica el resultado al listener
	 * @param data
	 */
	public void parseResponse(String data) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		try {
			SAXParser saxParser = factory.newSAXParser();
			InputSource isa = new InputSource(new StringReader(data));
			isa.setEncoding("utf-8");
			saxParser.parse(isa, this);
		} catch (Exception e) {
			// This local response shadows the field, so an email read before the error is not
			// passed to the listener.
			XMLAccountResponse response = new XMLAccountResponse();
			response.setSuccess(false);
			response.setError(e.getMessage());
			listener.IOnAccountResponseParsedFailed(response);
			e.printStackTrace();
		}
	}

	public void startDocument() throws SAXException {
		response = new XMLAccountResponse();
		response.setSuccess(true);
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// El atributo "code" indica si la respuesta ha sido correcta
		for (int i = 0; i < atts.getLength(); i++) {
			// The check runs on every element, so a later "code" overwrites an earlier one:
			// code="SUCCESS" followed by code="ERROR" leaves allOk false. Both comparisons are
			// exact and case sensitive.
			if (atts.getQName(i).equals("code")) {
				if (atts.getValue(i).equals("SUCCESS")) {
					allOk = true;
				} else {
					allOk = false;
				}
			}
			
			if (atts.getQName(i).equals("email")) {
				response.setEmail(atts.getValue(i));
			}
			
		}

	}

	public void characters(char ch[], int start, int length) {
		// Each chunk is trimmed before it is appended, so whitespace at the edges of chunks is
		// lost.
		text.append(new String(ch, start, length).trim());
		try {
			textString = new String(text.toString().getBytes("ISO-8859-1"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}		
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		System.out.println(" localName  " + localName);
		// The match ignores case, and each "result" element that closes notifies the listener
		// again.
		if (localName.equalsIgnoreCase("result")) {
			if (allOk) {
				listener
						.IOnAccountResponseParsedOK(response);
			} else {
				listener
						.IOnAccountResponseParsedFailed(response);
			}
		}

		// Clearing the buffer here starts each element's text empty.
		text.setLength(0);
	}
}
