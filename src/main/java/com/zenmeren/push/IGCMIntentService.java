/*
 * Setter-based contract: PushService hands the service its server base URL, credentials, context
 * and listener before calling doRegist.
 */
package com.zenmeren.push;

import android.content.Context;

/**
 * The app's GCM service as PushService sees it: it receives the data it registers with and
 * reports a missing token to its listener.
 */
public interface IGCMIntentService {

	public void setBaseURL(String baseURL);
	public void setUsername(String username);
	public void setPassword(String password);
	public void setContext(Context context);
	/**
	 * Asks GCM for a token; the token arrives later in the service's onRegistered.
	 */
	public void doRegist();
	public void setListener(IGCMIntentServiceListener listener);
}
