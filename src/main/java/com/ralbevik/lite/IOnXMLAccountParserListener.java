/*
 * Success and failure callbacks that both receive the parsed XMLAccountResponse object.
 */
package com.ralbevik.lite;

import com.ralbevik.lite.webservices.account.XMLAccountResponse;

public interface IOnXMLAccountParserListener {
	
	public void IOnAccountResponseParsedOK(XMLAccountResponse response);
	
	public void IOnAccountResponseParsedFailed(XMLAccountResponse response);
	
}
