/*
 * Callback contract through which ConversationAddUserHandler reports whether a user was added to a
 * chat group.
 */
package com.zenmeren.push.conversation.users;

import com.zenmeren.push.conversation.ConversationData;

/**
 * Se utiliza esta interfaz para escuchar para saber que se ha podido añadir un nuevo
 * usuario a un chat.
 *
 */
public interface IConversationAddUserListener
{
	/**
	 * El método groupAddUserOK responde con un ConversationData.
	 * @param conversationData
	 */
	public void groupAddUserOK(ConversationData conversationData);
	/**
	 * Gets the failure message, which may be null.
	 */
	public void failedAtAddUser(String error);
}
