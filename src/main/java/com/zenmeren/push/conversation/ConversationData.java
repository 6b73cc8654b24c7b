/*
 * Immutable result of a successful chat reply, built by ConversationParser; the group name may be
 * null.
 */
package com.zenmeren.push.conversation;

import java.util.ArrayList;

/**
 * POJO con los datos de un chat que devuelve el servidor: id, nombre y usuarios del grupo.
 */
public class ConversationData
{
	private String groupId;
	private String groupName;
	private ArrayList<User> users;

	public ConversationData(String groupId, String groupName, ArrayList<User> users)
	{
		this.groupId = groupId;
		this.groupName = groupName;
		this.users = users;
	}

	public String getGroupId()
	{
		return groupId;
	}

	public String getGroupName()
	{
		return groupName;
	}

	/**
	 * Returns the list it was given, not a copy, so changes made through it show here.
	 */
	public ArrayList<User> getUsers()
	{
		return users;
	}
}
