package com.zenmeren.push.sender;

/**
 * Send states of outgoing messages, stored with each message through ICoreDataMessage.setSended.
 */
public class SendDaemon {

	/**
	 * The server has acknowledged the message.
	 */
	public static final int MESSAGE_SENT = 1;
}
