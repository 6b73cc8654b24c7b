package com.zenmeren.push.coredata;

/** 
 * Interface to represent a message User
 * 
 */
public interface ICoreMessageUser extends ICoreDataItem {

	/**
	 * Empty after an ACK creates the row; filled when the message arrives.
	 */
	public Long getUserId();
	
	public void setUserId(Long userId);
	
	public Long getMessageId();
	
	public void setMessageId(Long messageId);	
	
}
