/*
 * Receives one parse outcome: finishOK with the data, or faileToParser with the type text as the
 * error.
 */
package com.zenmeren.push.conversation;

/**
 * Notified synchronously from ConversationParser.parse(); the error is null when the reply was not
 * parseable XML.
 */
public interface IConversationParserListener
{
	public void finishOK(ConversationData conversationData);
	public void faileToParser(String error);
}
