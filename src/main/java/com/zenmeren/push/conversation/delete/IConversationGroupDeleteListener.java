/*
 * Callback contract through which ConversationDeleteHandler reports the result of deleting a chat
 * group.
 */
package com.zenmeren.push.conversation.delete;

import com.zenmeren.push.conversation.ConversationData;

/**
 * Se utiliza esta interfaz para escuchar el resultado de la petición de borrado de
 * la lista de chats.
 * 
 */
public interface IConversationGroupDeleteListener
{
	/**
	 * El método groupDeleteOK recibe un ConversationData con la respuesta del servidor
	 * @param conversationData
	 */
	public void groupDeleteOK(ConversationData conversationData);
	/**
	 * Receives the exception text or the parser error when deletion fails.
	 */
	public void failedAtDelete(String error);
}
