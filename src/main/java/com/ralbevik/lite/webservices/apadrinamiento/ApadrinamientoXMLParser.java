/*
 * SAX handler for an apadrinamiento reply. Text inside "success" or "error" decides whether the
 * response was OK, and text inside "message" is kept as the error message. Three flags record
 * which of these elements is open, so characters knows where the incoming text belongs. The caller
 * reads the results through the two getters once parsing is done.
 */
package com.ralbevik.lite.webservices.apadrinamiento;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/* Usage:
 *  SAXParserFactory inst = SAXParserFactory.newInstance();
    SAXParser parser = inst.newSAXParser();
    parser.parse(response, new ApadrinamientoXMLParser());
 */
public class ApadrinamientoXMLParser extends DefaultHandler {

    /**
     * Starts false, so a reply that has neither "success" nor "error" reads as not OK.
     */
    private boolean m_bResponseOK = false;
    private String m_sErrorMessage;
    private boolean inNodeSuccess = false;
    private boolean inNodeError = false;
    private boolean inNodeMessage = false;

    public boolean getWasResponseOk(){ return m_bResponseOK; }
    public String getErrorMessage(){ return m_sErrorMessage; }


    @Override
    public void startDocument() throws SAXException {
    }


    @Override
    public void endDocument() throws SAXException {
    }


    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        if( localName.equals("success") ){
            inNodeSuccess = true;
        }else if( localName.equals("error") ){
            inNodeError = true;
        }else if( localName.equals("message") ){
            inNodeMessage = true;
            // Reset so that a second "message" element replaces the first instead of being
            // appended to it.
            m_sErrorMessage = null;
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        if( localName.equals("success") ){
            inNodeSuccess = false;
        }else if( localName.equals("error") ){
            inNodeError = false;
        }else if( localName.equals("message") ){
            inNodeMessage = false;
            if( m_sErrorMessage != null ) m_sErrorMessage = m_sErrorMessage.trim();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Text may arrive in several chunks; the message's chunks are joined and trimmed when it
        // closes.
        String raw = new String(ch, start, length);
        String chars = raw.trim();
        if( inNodeSuccess ){
            // Each text chunk inside "success" overwrites the flag: "1" gives true and anything
            // else gives false.
            m_bResponseOK = chars.equalsIgnoreCase("1");

        }else if( inNodeError ) {
            // Inside "error" the test is reversed: the text "0", meaning no error, makes the
            // response OK.
            m_bResponseOK = chars.equalsIgnoreCase("0");

        }else if( inNodeMessage ){
            m_sErrorMessage = (m_sErrorMessage == null ? "" : m_sErrorMessage) + raw;
        }

    }

}
