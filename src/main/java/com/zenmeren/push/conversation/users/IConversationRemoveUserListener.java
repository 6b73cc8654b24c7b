/*
 * Callback contract through which ConversationRemoveUserHandler reports the outcome of removing a
 * user from a chat group.
 */
package com.zenmeren.push.conversation.users;

import com.zenmeren.push.conversation.ConversationData;

/**
 * Esta es la intefaz que tendremos que implementar para recibir la respuesta del borrado
 * de un usuario de un chat.
 * 
 */
public interface IConversationRemoveUserListener
{
	/**
	 * El metodo groupRemoveUserOK recibe un POJO con la información del grupo
	 * @param conversationData
	 */
	public void groupRemoveUserOK(ConversationData conversationData);
	/**
	 * Receives the exception text or the parser error.
	 */
	public void failedAtRemoveUser(String error);
}
