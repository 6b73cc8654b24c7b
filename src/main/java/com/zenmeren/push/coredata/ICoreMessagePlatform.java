package com.zenmeren.push.coredata;

/**
 * Interface to represent a message Platform
 * 
 */
public interface ICoreMessagePlatform extends ICoreMessageDataItem {

	/**
	 * Read-only: there are no setters, so implementations fill these values themselves.
	 */
	public String getName();
	
	public String getVersion();
	
	public Long getMessageId();
	
}
