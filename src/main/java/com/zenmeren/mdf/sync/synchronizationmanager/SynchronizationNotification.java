/*
 * Serializable payload that carries one type string from SynchronizationManager to the broadcast
 * receivers.
 */
package com.zenmeren.mdf.sync.synchronizationmanager;

import java.io.Serializable;

/**
 * Travels as the SYNC_BROADCAST_EXTRA extra of the SYNC_BROADCAST_INTENT local broadcast that
 * SynchronizationManager sends. NOTIFICATION_UPDATE_DID_FINISH means a sync ended with data
 * updates.
 */
public class SynchronizationNotification implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once in the constructor, since there is no setter.
	 */
	private String type;

	public SynchronizationNotification(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
