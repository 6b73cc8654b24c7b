/*
 * The success callback delivers the parsed Law; the failure callback carries no data.
 */
package com.ralbevik.lite;

import com.ralbevik.lite.model.Law;

public interface IOnXMLVersionParserListener {

	public void IOnVersionResponseParsedOK(Law law);
	
	public void IOnVersionResponseParsedFailed();
	
}
