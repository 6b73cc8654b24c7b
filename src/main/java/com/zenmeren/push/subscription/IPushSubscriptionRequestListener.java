package com.zenmeren.push.subscription;

/**
 * Called from inside getSubscription(); error is null when the response was not parseable XML.
 */
public interface IPushSubscriptionRequestListener {

	public void failToSubscribe( String error );
	public void SubscribedOK( String result );
	
}
