/*
 * Reads the account answer, unzipping it first when asked, in one namespace-aware SAX parse
 * through CODAccountXMLParser, then copies the error flag, the fields and the server error into a
 * new response.
 */
package com.zenmeren.codroidaccount.webservices;

import com.zenmeren.codroidaccount.CODAccountXMLParser;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Reads the account service's answer with CODAccountXMLParser.
 */
public class CODAccountResponseParser {

	/**
	 * @param gzipped true when the stream is still gzip-compressed
	 * @return the response, or null when the answer can't be read
	 */
	public CODAccountResponse parseResponse(InputStream is, boolean gzipped) {
		try {
			// The wrapper is built before parsing so the parser sees decompressed bytes; passing
			// true for a stream that is not gzip makes the constructor throw, which ends in null.
			if (gzipped) {
				is = new GZIPInputStream(is);
			}
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// CODAccountXMLParser matches local names, which only a namespace-aware parser gives.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			CODAccountXMLParser handler = new CODAccountXMLParser();
			parser.parse(new InputSource(is), handler);

			CODAccountResponse response = new CODAccountResponse();
			response.setSuccess(!handler.getWasError());
			response.setSerializedFields(handler.getData());
			response.setErrorObject(handler.getErrorFromServer());
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
