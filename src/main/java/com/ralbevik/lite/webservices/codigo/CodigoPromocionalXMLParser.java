/*
 * SAX handler that reads the promotional-code reply into three values: an OK flag, a message and a
 * URL. startElement and endElement raise and lower one flag per known element, and characters uses
 * those flags to decide where each text chunk goes. Message and URL text is joined across chunks
 * and trimmed only when the element closes. The getters are meant to be read after the parse has
 * finished.
 */
package com.ralbevik.lite.webservices.codigo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser XML de respuesta del WebService de código promocional
 */
public class CodigoPromocionalXMLParser extends DefaultHandler
{
	// Propiedades
	private boolean m_bResponseOK = false;
	
	/**
	 * Each flag is true only between the start and end tags of its element, which tells characters
	 * where the text belongs.
	 */
	private boolean inNodeSuccess = false;
	private boolean inNodeError = false;
	private boolean inNodeMessage = false;

    /**
     * Null when no message element appears; reset each time one starts.
     */
    private String m_sErrorMessage;



    //URL
    private boolean inNodeURL	= false;
    private String m_sURL;
	
	// Métodos de negocio
	
	public boolean getWasResponseOk()
	{
		return m_bResponseOK;
	}

	
	public String getErrorMessage()
	{
		return m_sErrorMessage;
	}
	
	

    public String getURL()
    {
        return m_sURL;
    }


    public void setURL(String m_sURL){
        this.m_sURL = m_sURL;
    }

	// Métodos de SAX
	
	@Override
	public void startDocument() throws SAXException
	{			
	}

	@Override
	public void endDocument() throws SAXException
	{
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{
		// Matching on localName relies on the SAX parser reporting local names, which it does when
		// namespace processing is on.
		if (localName.equals("success"))
		{
			inNodeSuccess = true;
		}
        else if (localName.equals("url"))
        {
            inNodeURL = true;
            // Cleared so that a second url element replaces the first instead of appending to it.
            m_sURL = null;
        }
        else if (localName.equals("error"))
        {
            inNodeError = true;
        }
        else if (localName.equals("message"))
        {
            inNodeMessage = true;
            m_sErrorMessage = null;
        }

	}
	
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
		if (localName.equals("success"))
		{
			inNodeSuccess = false;
		}
        else if (localName.equals("url"))
        {
            inNodeURL = false;
            // Trimming waits until every chunk is joined, so chunks "  ab" and "cd " give "abcd".
            if (m_sURL != null) m_sURL = m_sURL.trim();
        }
        else if (localName.equals("error"))
        {
            inNodeError = false;
        }
        else if (localName.equals("message"))
        {
            inNodeMessage = false;
            if (m_sErrorMessage != null) m_sErrorMessage = m_sErrorMessage.trim();
        }
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
	{
		String chars = new String(ch, start, length);
		String raw = chars;
		// The trimmed copy is used only for the flag checks; raw is kept for joining, so spaces
		// between chunks are not lost.
		chars = chars.trim();
		
		if (inNodeSuccess)
		{
			// Each call overwrites the flag, so the last success or error text read decides it;
			// "1" gives true and anything else false.
			m_bResponseOK = chars.equalsIgnoreCase("1");
		}
        else if (inNodeError)
        {
            // An error element whose text is "0" counts as OK.
            m_bResponseOK = chars.equalsIgnoreCase("0");
        }
        else if (inNodeMessage)
        {
            m_sErrorMessage = (m_sErrorMessage == null ? "" : m_sErrorMessage) + raw;
        }
        else if (inNodeURL)
        {
            m_sURL = (m_sURL == null ? "" : m_sURL) + raw;
        }
	}
}
