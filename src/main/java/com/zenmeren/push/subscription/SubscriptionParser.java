/*
 * Reads a subscription service XML reply and reports whether it succeeded to an
 * ISubscriptionParserListener. After setData and setListener, parse builds a DOM and takes the
 * text of the first type element under the first result element. That text counts as success when
 * it contains SUCCESS, and parse then calls finishSubscriptionParser with it or
 * failedSubscriptionParser with the error field.
 */
package com.zenmeren.push.subscription;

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

public class SubscriptionParser {

	private static final String RESULT = "result";

	//xml parsing
	private static final String	 XML_TAG_TYPE = "type";
	private static final String	 XML_TAG_ERROR_MSG = "errorMessage";
	
	private String data;
	private String result;

	private ISubscriptionParserListener listener;
	/**
	 * Set only when a type text lacking SUCCESS was read. It stays null for an unparseable reply,
	 * a missing result element or an empty type.
	 */
	private String error;
				
	private static final String SUCCESS = "SUCCESS";

	
	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}
	
	/**
	 * @return the listener
	 */
	public ISubscriptionParserListener getListener() {
		return listener;
	}

	/**
	 * @param listener the listener to set
	 */
	public void setListener(ISubscriptionParserListener listener) {
		this.listener = listener;
	}

	
	public void parse(){
		
		boolean parseoOK = false;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// A reply containing a DOCTYPE fails with a SAXException and reaches the failure callback
		// with a null error.
		try {
			// no se admiten DOCTYPE, evita entidades externas
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// el parser no soporta esta opción
		}
		Document doc;
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			
			InputSource source = new InputSource(new StringReader(data));
			doc = builder.parse(source);
		
			// Uses the first result element anywhere in the document. None means failure with a
			// null error.
			NodeList domlist = doc.getElementsByTagName( RESULT );
			
			Node node = domlist.item(0);

			if( node != null && node.getNodeType() == Node.ELEMENT_NODE ){
				Element mainelement = (Element) node;
	
				//Type
				Element typeelement = (Element)mainelement.getElementsByTagName( XML_TAG_TYPE ).item(0);
				NodeList typelist = typeelement != null ? typeelement.getChildNodes() : null;	
				// A missing type element or an empty type gives null instead of throwing, and null
				// takes the failure branch.
				result = (typelist != null && typelist.item(0) != null) ? ( (Node) typelist.item(0)).getNodeValue() : null;	
				
				// Case-sensitive substring test: "SUCCESS" and e.g. "SUBSCRIPTION_SUCCESS" pass,
				// while "success" fails.
				if(result != null && result.contains(SUCCESS))
					parseoOK = true;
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
		
		if(parseoOK){
			if(listener!=null){
				listener.finishSubscriptionParser( result );
			}
		} else {
			if(listener!=null){
				// error is null here unless a type text without SUCCESS was read.
				listener.failedSubscriptionParser(error); //no control de errores en este parseo
			}
		}		
	}
	
}
