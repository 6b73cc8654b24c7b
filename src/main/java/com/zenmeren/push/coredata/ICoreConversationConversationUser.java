package com.zenmeren.push.coredata;

/**
 * Here you can define your conversation user extending of this interface
 * Consider this interface as base because keys are "key" to push work
 * but you can define more properties extending this interface
 * 
 */

public interface ICoreConversationConversationUser extends ICoreDataItem {

	/**
	 * One row links one user to one conversation; rows are saved without checking for an existing
	 * pair.
	 */
	public Long getConversationId();

	public void setConversationId(Long conversationId);

	public Long getUserId();

	public void setUserId(Long userId);

	public Long getUsermod();

	public void setUsermod(Long usermod);

}
