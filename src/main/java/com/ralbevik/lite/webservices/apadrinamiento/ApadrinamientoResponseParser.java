/*
 * Turns the referral service's XML answer into an ApadrinamientoResponse by running one SAX parse
 * with ApadrinamientoXMLParser and copying its result flag and error message across.
 */
package com.ralbevik.lite.webservices.apadrinamiento;

import com.zenmeren.commons.utils.LogUtils;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the referral service's answer: success or error, and the message shown when it failed.
 */
public class ApadrinamientoResponseParser {

	/**
	 * Returns null when the answer cannot be read; the service then reports a generic error.
	 */
	public ApadrinamientoResponse parseResponse(InputStream is) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler matches local names, which SAX gives only when namespace aware.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			ApadrinamientoXMLParser handler = new ApadrinamientoXMLParser();
			parser.parse(is, handler);

			ApadrinamientoResponse response = new ApadrinamientoResponse();
			// The flag and message are read only after parse returns, when the handler has seen
			// the whole document.
			response.setSuccess(handler.getWasResponseOk());
			response.setMessageKO(handler.getErrorMessage());
			return response;
		} catch (Exception e) {
			// Any failure, from creating the parser to malformed XML, is logged and ends in null
			// rather than a partial response.
			LogUtils.e(e);
			return null;
		}
	}
}
