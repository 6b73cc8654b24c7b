/*
 * Turns the promotional code service's XML answer into a CodigoPromocionalResponse by running one
 * SAX parse with CodigoPromocionalXMLParser and copying its flag, message and URL across.
 */
package com.ralbevik.lite.webservices.codigo;

import com.zenmeren.commons.utils.LogUtils;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the promotional code service's answer: success or error, the message shown when it
 * failed and the page to open when it succeeded.
 */
public class CodigoPromocionalResponseParser {

	/**
	 * Returns null when the answer cannot be read; the service then reports a generic error.
	 */
	public CodigoPromocionalResponse parseResponse(InputStream is) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler matches local names, which SAX gives only when namespace aware.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			CodigoPromocionalXMLParser handler = new CodigoPromocionalXMLParser();
			parser.parse(is, handler);

			CodigoPromocionalResponse response = new CodigoPromocionalResponse();
			// All three values are read only after parse returns, when the handler has seen the
			// whole document.
			response.setSuccess(handler.getWasResponseOk());
			response.setMessageKO(handler.getErrorMessage());
			// The URL is copied regardless of the success flag, so callers should check success
			// before using it.
			response.setURL(handler.getURL());
			return response;
		} catch (Exception e) {
			LogUtils.e(e);
			return null;
		}
	}
}
