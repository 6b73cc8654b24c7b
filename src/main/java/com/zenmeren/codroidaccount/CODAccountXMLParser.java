/*
 * Turns an account-service XML reply into a list of fields and an error record, acting as a SAX
 * handler. startDocument creates a fresh list and error object. startElement maps the code on a
 * result element into the error, and opens a new field for each field element. characters buffers
 * text, and endElement stores the trimmed text as the value of the field just closed. Callers read
 * getWasError, getErrorFromServer and getData once parsing has finished.
 */
package com.zenmeren.codroidaccount;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CODAccountXMLParser extends DefaultHandler {
	private ArrayList<CODAccountField> m_alCampos;
	private CODAccountField m_codaf;
	private CODAccountError m_codae;

	private boolean m_bInField;

	private boolean m_bResponseError = false;
	private boolean m_currentFieldIsNull = false;

	private StringBuilder text = new StringBuilder();

	public ArrayList<CODAccountField> getData() {
		return (m_alCampos);
	}

	public CODAccountError getErrorFromServer() {
		return (m_codae);
	}

	public boolean getWasError() {
		return m_bResponseError;
	}

	public void startDocument() throws SAXException {
		m_alCampos = new ArrayList<CODAccountField>();
		m_codae = new CODAccountError();
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		if (localName.equals("result")) {
			// OK in any letter case, or SUCCESS in exact case, counts as success and leaves the
			// error object untouched; any other code sets the error flag.
			if (!atts.getValue("code").equalsIgnoreCase("OK") && !atts.getValue("code").equals("SUCCESS")) {

				m_bResponseError = true;

				String sError = atts.getValue("code");
				if (sError.equalsIgnoreCase(CODAccountError.TYPE_USER_EXISTS)) {
					m_codae.setErrorType(CODAccountError.CODAccountErrorType.CODAccountErrorTypeUserAlreadyExists);
				} else if (sError.equalsIgnoreCase(CODAccountError.TYPE_USER_INVALID)) {
					m_codae.setErrorType(CODAccountError.CODAccountErrorType.CODAccountErrorTypeUserInvalid);
				} else if (sError.equalsIgnoreCase(CODAccountError.TYPE_PASS_INVALID)) {
					m_codae.setErrorType(CODAccountError.CODAccountErrorType.CODAccountErrorTypePasswordInvalid);
				} else if (sError.equalsIgnoreCase(CODAccountError.TYPE_SEND_EMAIL)) {
					m_codae.setErrorType(CODAccountError.CODAccountErrorType.CODAccountErrorTypeErrorSendingEmail);
				} else if (sError.equalsIgnoreCase(CODAccountError.TYPE_USER_DELETED)) {
					m_codae.setErrorType(CODAccountError.CODAccountErrorType.CODAccountErrorTypeUserDeleted);
				} else {
					// A code not in the list, such as TIMEOUT, falls back to the generic error
					// type.
					m_codae.setErrorType(CODAccountError.CODAccountErrorType.CODAccountErrorTypeError);
				}
				m_codae.setErrorMessage(atts.getValue("message"));

			}
		} else if (localName.equals("field")) {

			m_bInField = true;

			m_codaf = new CODAccountField();

			m_codaf.setFieldName(atts.getValue("name"));
			m_codaf.setFieldType(atts.getValue("type"));

			// Only the exact lowercase string "true" marks the field as null; "TRUE" or a missing
			// attribute leaves it non-null.
			m_currentFieldIsNull = "true".equals(atts.getValue("null"));

			for (int i = 0; i < atts.getLength(); i++) {
				final String attributeName = atts.getLocalName(i);

				// Every attribute other than name, type and null is kept on the field as an extra
				// attribute under its local name.
				if (!(attributeName.equals("name") || attributeName.equals("type") || attributeName.equals("null"))) {
					m_codaf.setAdditionalAttribute(attributeName, atts.getValue(i));
				}

			}
		}
	}

	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		// Read before the buffer is cleared below, so for a field it holds all text since the
		// previous closing tag, trimmed once here.
		final String textString = text.toString().trim();

		if (localName.equals("field")) {
			// The field goes into the list before its value is set; the list holds that same
			// object, so the value set next still shows up there.
			m_alCampos.add(m_codaf);

			if (m_currentFieldIsNull) {
				// If the field is null we don't set any value, leaving the default one (null)
			} else {
				m_codaf.setFieldValue(textString);
			}
		}

		// Cleared on every closing tag, not just field, so text from a result or other element
		// never leaks into the next field's value.
		text.setLength(0);
	}

	public void characters(char ch[], int start, int length) {
		// Chunks are appended whole; the collected text is trimmed once at the closing tag.
		text.append(ch, start, length);
	}

}
