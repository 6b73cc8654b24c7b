package com.zenmeren.push.subscription;

/**
 * Called from inside getSubscription(); error is null when the response was not parseable XML, and
 * holds the exception text when the request failed.
 */
public interface IPushSubscriptionRequestListener {

	public void failToSubscribe( String error );
	public void SubscribedOK( String result );
	
}
