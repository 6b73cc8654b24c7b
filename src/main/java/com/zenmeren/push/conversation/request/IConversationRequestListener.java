/*
 * Callback contract through which ConversationRequestHandler delivers a fetched chat group or a
 * failure.
 */
package com.zenmeren.push.conversation.request;

import com.zenmeren.push.conversation.ConversationData;

/**
 * Esta clase nos permite escuchar los resultados de la llamada al servidor para la petición
 * de un grupo
 * 
 */
public interface IConversationRequestListener
{
	/**
	 * El método groupRequestOK devuelve un objeto ConversationData, con la información del grupo
	 * @param conversationData
	 */
	public void groupRequestOK(ConversationData conversationData);
	/**
	 * Called with the exception text or the parser error when the request fails.
	 */
	public void failedAtRequest(String error);
}
