/*
 * Turns an XML status reply into a PushStatus and reports it to an IPushStatusParserListener. The
 * caller sets the reply text with setData, the listener with setListener and the notification id
 * with setId, then calls parse. parse builds a DOM, copies the first status element's children
 * into the PushStatus made by the constructor, and then calls finishStatusParser with that object
 * or failedStatusParser. One parser fills and hands out the same PushStatus instance on every
 * parse.
 */
package com.zenmeren.push.status;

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

public class PushStatusParser {

	/**
	 * parse writes only the fields whose tags it finds. Counts with absent tags keep the value
	 * this object already held, which is null on a first parse.
	 */
	private PushStatus pushStatus;
	private IPushStatusParserListener listener;
	private String data;


	private static final String XML_MSG_PENDING = "messagesPending";
	private static final String XML_TAG_ERROR_MESSAGE = "messagesError";

	//xml parsing
	private static final String STATUS = "status";	
	private static final String	 XML_TAG_TYPE = "type";
	private static final String	 XML_TAG_ERROR_MSG = "errorMessage";
	private static final String	 XML_TAG_MESSAGES_PENDING = "messagesPending";
	private static final String	 XML_TAG_MESSAGES_SENT_AND_NOT_RECEIVED = "messagesSentAndNotReceived";
	private static final String	 XML_TAG_MESSAGES_SENT_AND_RECEIVED = "messagesSentAndReceived";
	private static final String	 XML_TAG_MESSAGES_ERROR = "messagesError";
	
	
	//si el servicio no informa me guio por esta
	private static final Integer NO_MESSAGESERROR = 0;

	
	public PushStatusParser(){
		pushStatus = new PushStatus();
	}
	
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
	public IPushStatusParserListener getListener() {
		return listener;
	}

	/**
	 * @param listener the listener to set
	 */
	public void setListener(IPushStatusParserListener listener) {
		this.listener = listener;
	}

	
	public void parse(){
		
		
		// With disallow-doctype-decl on, a reply containing a DOCTYPE fails in builder.parse with
		// a SAXException and ends in failedStatusParser. If the factory rejects the feature, the
		// exception is ignored and parsing uses the factory defaults.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// no se admiten DOCTYPE, evita entidades externas
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// el parser no soporta esta opción
		}
		// Becomes true only after every field has been read, so any caught exception leaves it
		// false and the failure callback runs.
		boolean parseocorrecto = false;
		Document doc;
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputSource source = new InputSource(new StringReader(data));
			doc = builder.parse(source);
		
			NodeList domlist = doc.getElementsByTagName( STATUS );
			
			// getElementsByTagName searches the whole document in order, so the first status
			// element anywhere is used. With none, item(0) is null and the reply counts as failed.
			Node node = domlist.item(0);

		
			if( node != null && node.getNodeType() == Node.ELEMENT_NODE ){
				Element e2 = (Element) node;
	
				//Type
				NodeList typelist = e2.getElementsByTagName( XML_TAG_TYPE );
				Element typeelement = (Element) typelist.item(0);		
				typelist = typeelement.getChildNodes();	
				// The type is the value of the first child of the first type element, e.g.
				// <type>OK</type> gives "OK".
				pushStatus.setType( ((Node) typelist.item(0)).getNodeValue());	
				
				//ErrorMsg
				NodeList errorMessagelist = e2.getElementsByTagName( XML_TAG_ERROR_MSG );
				
				if( errorMessagelist.getLength() > 0 ){				
					Element errorMessageelement = (Element) errorMessagelist.item(0);
					errorMessagelist = errorMessageelement.getChildNodes();
					pushStatus.setErrorMessage( ((Node) errorMessagelist.item(0)).getNodeValue());
				} else {
					// An absent errorMessage becomes an empty string rather than null.
					pushStatus.setErrorMessage("");
				}
				
				//messagesPending
				NodeList messagesPending = e2.getElementsByTagName( XML_TAG_MESSAGES_PENDING );
				
				if( messagesPending.getLength() > 0 ){				
					Element errorMessageelement = (Element) messagesPending.item(0);
					messagesPending = errorMessageelement.getChildNodes();
					
					// Counts are read as decimal ints from the element text, e.g.
					// <messagesPending>3</messagesPending> stores 3.
					pushStatus.setMessagesPending( Integer.parseInt( ((Node) messagesPending.item(0)).getNodeValue()));
				} 
				
				//messagesSentAndNotReceived
				NodeList messagesSentAndNotReceived = e2.getElementsByTagName( XML_TAG_MESSAGES_SENT_AND_NOT_RECEIVED );
				
				if( messagesSentAndNotReceived.getLength() > 0 ){				
					Element errorMessageelement = (Element) messagesSentAndNotReceived.item(0);
					messagesSentAndNotReceived = errorMessageelement.getChildNodes();
					
					pushStatus.setMessagesSentAndNotReceived( Integer.parseInt( ((Node) messagesSentAndNotReceived.item(0)).getNodeValue()));
				} 
				
				//messagesSentAndReceived
				NodeList messagesSentAndReceived = e2.getElementsByTagName( XML_TAG_MESSAGES_SENT_AND_RECEIVED );
				
				if( messagesSentAndReceived.getLength() > 0 ){				
					Element errorMessageelement = (Element) messagesSentAndReceived.item(0);
					messagesSentAndReceived = errorMessageelement.getChildNodes();
					
					pushStatus.setMessagesSentAndReceived( Integer.parseInt( ((Node) messagesSentAndReceived.item(0)).getNodeValue()));
				} 				
				
				//messagesError
				NodeList messagesError = e2.getElementsByTagName( XML_TAG_MESSAGES_ERROR );
				
				if( messagesError.getLength() > 0 ){				
					Element errorMessageelement = (Element) messagesError.item(0);
					messagesError = errorMessageelement.getChildNodes();
					
					pushStatus.setMessagesError( Integer.parseInt( ((Node) messagesError.item(0)).getNodeValue()));
				} else {
					// A missing messagesError element gives NO_MESSAGESERROR, which is 0. The
					// other counts are left untouched when their tags are missing.
					pushStatus.setMessagesError( NO_MESSAGESERROR );
				}				

				parseocorrecto = true;
			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The outcome is decided after the try, so both a reply without a status element and a
		// caught exception reach failedStatusParser. With no listener set, the result is dropped.
		if(parseocorrecto){
			if(listener!=null){
				listener.finishStatusParser( pushStatus );
			}
		} else {
			if(listener!=null){
				listener.failedStatusParser(); //no control de errores en este parseo
			}
		}		
	}




	/**
	 * The id is not read from the XML. It is stored on the same PushStatus that parse delivers, so
	 * the handler sets it before parse.
	 */
	public void setId( String notificationID ) {
		pushStatus.setId( notificationID );		
	}




	
}
