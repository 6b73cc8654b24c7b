/*
 * Callbacks through which UnregisterParser hands its success or failure verdict back.
 */
package com.zenmeren.push.unregister;

public interface IUnregisterParserListener {
	
	void finishUnregisterParser(String result);
	
	void failedUnregisterParser(String error);

}
