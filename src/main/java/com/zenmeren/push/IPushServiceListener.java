/*
 * Single sink for PushService outcomes, with a success and a failure method for each operation:
 * receiving, registering, sending, subscribing, unregistering, status and unread messages. It also
 * inherits the callbacks of the status parser.
 */
package com.zenmeren.push;

import com.zenmeren.push.sender.MessageACK;
import com.zenmeren.push.status.IPushStatusParserListener;
import com.zenmeren.push.status.PushStatus;

import java.util.ArrayList;

/**
 * Receives every result of PushService. Callbacks run on the thread that did the work: the GCM
 * service's worker thread for messages, a background thread for server calls.
 */
public interface IPushServiceListener extends IPushStatusParserListener {

	public void pushServiceReceivePushMessage(PushMessage message);
	/**
	 * A message of type ACK: the receiver has read a message.
	 */
	public void pushServiceReadMessage(PushMessage message);
	public void failedToReceiveMessage();
	public void registeredSuccessfullyWithServer();
	public void failedToRegisterWithServer();
	public void messageSentSuccessfully(MessageACK ack);
	public void failedToSendMessage(MessageRequest request);
	public void subscribedOK();
	public void failedtoSubscribe(String error);
	public void unregisteredOK();
	public void failedtoUnregister(String error);
	public void receivedStatus(PushStatus status);
	public void failedToReceiveStatus();
	/**
	 * All unread messages arrive together in one list.
	 */
	public void pushServiceReceivedUnreadMessage(ArrayList<PushMessage> message);
	public void failedServiceReceivedUnreadMessage();
}
