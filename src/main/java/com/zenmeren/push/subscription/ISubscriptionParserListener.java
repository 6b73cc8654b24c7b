/*
 * Lets SubscriptionParser.parse report the result text or an error.
 */
package com.zenmeren.push.subscription;

public interface ISubscriptionParserListener {

	public void finishSubscriptionParser( String result );
	public void failedSubscriptionParser(String error);
}
