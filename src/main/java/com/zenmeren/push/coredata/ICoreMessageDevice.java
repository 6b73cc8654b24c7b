package com.zenmeren.push.coredata;

/**
 * Interface to represent a message Device
 * 
 */
public interface ICoreMessageDevice extends ICoreMessageDataItem {
	
	public String getDeviceId();
	
	public void setDeviceId(String deviceId);
	
	/**
	 * Ties the device id to the message with this id.
	 */
	public Long getMessageId();
	
	public void setMessageId(Long messageId);

}
