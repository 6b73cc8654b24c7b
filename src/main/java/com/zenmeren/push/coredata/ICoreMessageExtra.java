/*
 * A key and value string pair stored as extra data, with save, update and delete inherited from
 * ICoreDataItem.
 */
package com.zenmeren.push.coredata;

/**
 * Interface to represent extra data
 * 
 */
public interface ICoreMessageExtra extends ICoreMessageDataItem {
	
	public String getKey();
	
	public void setKey(String key);
	
	public String getValue();
	
	public void setValue(String value);
	
}
