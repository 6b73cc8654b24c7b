/*
 * Subscription entity for broadcast messages, made of an id, a URL and a name; ICoreDataMessage
 * carries a matching subscriptionId field.
 */
package com.zenmeren.push.coredata;

/**
 * Your representation for subscriptions for broadcast messages
 * 
 */
public interface ICoreSubscription extends ICoreDataItem {
	
	public Long getSubscriptionId();

	public void setSubscriptionId(Long subscriptionId);
	
	public String getSubscriptionUrl();

	public void setSubscriptionUrl(String url);
	
	public String getName();
	public void setName(String name);
	

}
