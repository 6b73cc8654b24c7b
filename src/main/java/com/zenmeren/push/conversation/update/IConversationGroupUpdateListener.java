/*
 * Callback contract through which ConversationUpdateHandler reports the outcome of renaming a chat
 * group.
 */
package com.zenmeren.push.conversation.update;

import com.zenmeren.push.conversation.ConversationData;

/**
 * Esta clase nos permite enviar la respuesta de la actualización del nombre de un grupo.
 * 
 */
public interface IConversationGroupUpdateListener
{
	/**
	 * El método groupUpdatedOK envia un objeto ConversationData de la actualización del nombre
	 * del grupo.
	 * @param conversationData
	 */
	public void groupUpdatedOK(ConversationData conversationData);
	/**
	 * Receives the failure message from transport or parsing errors.
	 */
	public void failedAtUpdate(String error);	

}
