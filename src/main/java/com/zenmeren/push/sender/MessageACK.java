/*
 * Immutable record of one server acknowledgement, linking the notification id the server gave a
 * sent message to the local row holding it; every field is set once, in the constructor.
 */
package com.zenmeren.push.sender;

/**
 * The server's acknowledgement of a sent message: the notification id the message got, its group,
 * the local row it was stored in, its text and the time it was sent (epoch seconds).
 */
public class MessageACK {

	private String notificationId;
	private String groupId;
	/**
	 * Boxed, so it may be null.
	 */
	private Long messageDDBBId;
	private String messageSent;
	/**
	 * Kept as text; nothing here parses it.
	 */
	private String timeStamp;

	public MessageACK(String notificationId, String groupId, Long messageDDBBId, String messageSent, String timeStamp) {
		this.notificationId = notificationId;
		this.groupId = groupId;
		this.messageDDBBId = messageDDBBId;
		this.messageSent = messageSent;
		this.timeStamp = timeStamp;
	}

	public String getNotificationId() {
		return notificationId;
	}

	public String getGroupId() {
		return groupId;
	}

	public Long getMessageDDBBId() {
		return messageDDBBId;
	}

	public String getMessageSent() {
		return messageSent;
	}

	public String getTimeStamp() {
		return timeStamp;
	}
}
