/*
 * User entity tied to a conversation. SaveWithPersistence creates one only when no user with that
 * userId exists, and gives it both ids.
 */
package com.zenmeren.push.coredata;

public interface ICoreUser extends ICoreMessageDataItem {

	public Long getUserId();

	public void setUserId(Long userId);

	public Long getConversationId();

	public void setConversationId(Long value);

	public String getName();

	public String getAvatar();
		
	public String getAvatarLocalPath();

}
