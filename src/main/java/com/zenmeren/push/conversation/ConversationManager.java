/*
 * Lazy singleton that exposes PushService's single instance through a public field, read once when
 * the manager is created.
 */
package com.zenmeren.push.conversation;

import com.zenmeren.push.PushService;

/**
 * Shared access point of the chat handlers to the push service (for the device token).
 */
public class ConversationManager
{
	private static ConversationManager instancia;

	public PushService pushService = PushService.getInstancia();

	private ConversationManager()
	{
	}

	public static ConversationManager getInstancia()
	{
		if (instancia == null)
		{
			instancia = new ConversationManager();
		}
		return instancia;
	}
}
