/*
 * The text and group id are fixed at construction; only the database id can be set later.
 */
package com.zenmeren.push;

/**
 * A message to send to a group. Once stored, it carries the local id of its database row.
 */
public class MessageRequest {

	private String text;
	private String groupID;
	/**
	 * Null until setMessageDDBBId is called.
	 */
	private Long messageDDBBId;

	public MessageRequest(String text, String groupID) {
		this.text = text;
		this.groupID = groupID;
	}

	public String getText() {
		return text;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setMessageDDBBId(Long messageDDBBId) {
		this.messageDDBBId = messageDDBBId;
	}
}
