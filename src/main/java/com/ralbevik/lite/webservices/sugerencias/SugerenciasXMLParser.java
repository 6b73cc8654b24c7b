/*
 * Collects the text of each element and, at its closing tag, sets the OK flag or the message from
 * it, so after a parse the getters hold the final values.
 */
package com.ralbevik.lite.webservices.sugerencias;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler of the suggestion service's answer, with the same rules as the other form
 * services: "success" 1 or "error" 0 means OK (the last of them read decides), and "message"
 * holds the text shown when it failed.
 */
public class SugerenciasXMLParser extends DefaultHandler {

	/**
	 * Stays false when neither a success nor an error element appears.
	 */
	private boolean m_bResponseOK = false;
	private String m_sErrorMessage;

	/**
	 * Text of the element being read; SAX may hand it over in several pieces.
	 */
	private StringBuilder m_sbText = new StringBuilder();

	public boolean getWasResponseOk() {
		return m_bResponseOK;
	}

	public String getErrorMessage() {
		return m_sErrorMessage;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		// Clearing at each start tag drops the whitespace and text that came before a child
		// element.
		m_sbText.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		m_sbText.append(ch, start, length);
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		// Example: error holding 0 gives "0", so OK becomes true; success holding " 0 " trims to
		// "0" and gives false.
		String text = m_sbText.toString().trim();
		if (localName.equals("success")) {
			m_bResponseOK = text.equals("1");
		} else if (localName.equals("error")) {
			m_bResponseOK = text.equals("0");
		} else if (localName.equals("message")) {
			m_sErrorMessage = text;
		}
		// Clearing after each end tag keeps a closed child's text out of its parent's closing tag.
		m_sbText.setLength(0);
	}
}
