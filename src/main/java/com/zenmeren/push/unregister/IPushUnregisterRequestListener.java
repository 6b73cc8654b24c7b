package com.zenmeren.push.unregister;

/**
 * Outcome of one unregister request; one method fires per request.
 */
public interface IPushUnregisterRequestListener {
	
	void UnregisteredOK(String result);
	
	void failToUnregister(String error);
	
}
