/*
 * Reads an XML unregister reply and reports success or failure to its IUnregisterParserListener.
 * The caller sets the reply with setData and the listener with setListener, then calls parse.
 * parse builds a DOM, takes the text of the first type element inside the first result element,
 * and picks one callback from it.
 */
package com.zenmeren.push.unregister;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UnregisterParser {
	
	private static final String RESULT = "result";
	private static final String XML_TAG_ERROR_MSG 	= "errorMessage";
	private static final String XML_TAG_TYPE = "type";
	
	private static final String SUCCESS = "SUCCESS";
	
	private String result;
	private String data;
	private String error;
	private IUnregisterParserListener listener;
	
	public String getData() {
		return data;
	}
	
	public void setData(String data) {
		this.data = data;
	}
	
	public IUnregisterParserListener getListener() {
		return listener;
	}
	
	public void setListener(IUnregisterParserListener listener) {
		this.listener = listener;
	}
	

	public void parse() {
		boolean parseoOK = false;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Reject DOCTYPE declarations so no external entities are resolved; skipped where the parser lacks the feature
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			// data must be non-null here, since StringReader rejects null.
			InputSource is = new InputSource(new StringReader(data));
			Document doc = builder.parse(is);

			// The search covers the whole document in order, so a result element nested anywhere
			// counts; item(0) is null when there is none.
			Node fstNode = doc.getElementsByTagName(RESULT).item(0);
			if (fstNode != null && fstNode.getNodeType() == Node.ELEMENT_NODE) {
				Element fstElmnt = (Element) fstNode;
			
				Element fstNmElmnt = (Element) fstElmnt.getElementsByTagName(XML_TAG_TYPE).item(0);

				NodeList fstNm = fstNmElmnt != null ? fstNmElmnt.getChildNodes() : null;

				// Only the first child of type is read; if that child is missing or is an element,
				// result is null and the reply counts as failed.
				result = (fstNm != null && fstNm.item(0) != null) ? ((Node) fstNm.item(0)).getNodeValue() : null;
				// This is a case-sensitive substring test: a type text of UNREGISTER_SUCCESS
				// passes, while success fails.
				if(result != null && result.contains(SUCCESS)) {
					parseoOK = true;
				}
				else {
					parseoOK = false;
					error = result;
				}
			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Parse errors are only printed and leave parseoOK false, so they also end in
		// failedUnregisterParser, with error still null on a fresh parser.
		if(parseoOK) {
			if(listener!=null) {
				listener.finishUnregisterParser(result);
			}
		}
		else {
			if(listener!=null) {
				listener.failedUnregisterParser(error);
			}
		}
	}
}
