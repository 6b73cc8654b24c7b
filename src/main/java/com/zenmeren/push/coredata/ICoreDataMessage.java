package com.zenmeren.push.coredata;

import java.util.Date;

/**
 * Here you can define your message extending of this interface
 * Consider this interface as base because keys are "key" to push work
 * but you can define more properties extending this interface
 * by example: you can define a smart class that not only has an emisor_id
 * but a reference to other user's class
 * 
 */
public interface ICoreDataMessage extends ICoreDataItem {
	
	/**
	 * Push-side notification id; status messages reuse their own getOid value here.
	 */
	public Long getMessageId(); 
	public void setMessageId(Long messageId);	
	public Date getTimestamp(); 
	public void setTimestamp(Date timestamp);
	public String getBody();
	public void setBody(String body); 
	public Long getEmisorId();
	public void setEmisorId(Long emisorId);
	public Long getConversationId();
	public void setConversationId(Long conversationId);	
	public Boolean getReaded();
	public void setReaded(Boolean readed);
	/**
	 * Holds a send status such as SendDaemon.MESSAGE_SENT.
	 */
	public Integer getSended();
	public void setSended(Integer sended);
	public Long getSubscriptionId();
	public void setSubscriptionId(Long subscriptionId);	
	/**
	 * Type and status type hold PushMessage.MESSAGE_TYPE getInt values, e.g. GROUP with
	 * STATUS_ADD_USER.
	 */
	public Integer getType(); 
	public void setType(Integer type);
	
	public Integer getStatusType(); 
	public void setStatusType(Integer type);

}
