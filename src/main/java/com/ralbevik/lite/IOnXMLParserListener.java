/*
 * The success callback gets the XMLResponse; the failure callback carries no details.
 */
package com.ralbevik.lite;

import com.ralbevik.lite.webservices.busqueda.XMLResponse;

public interface IOnXMLParserListener {
	
	public void IOnResponseParsedOK(XMLResponse response);
	
	public void IOnResponseParsedFailed();
	
}
