/*
 * Immutable holder of one chat member, built by ConversationParser from the full text of a user
 * element.
 */
package com.zenmeren.push.conversation;

/**
 * A member of a chat group. Its name is the member's numeric user id.
 */
public class User
{
	private String name;

	public User(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
