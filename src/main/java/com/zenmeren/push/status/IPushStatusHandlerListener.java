/*
 * Receives a push-status request's outcome: the parsed PushStatus, or a failure.
 */
package com.zenmeren.push.status;

public interface IPushStatusHandlerListener {

	public void didReceiveStatus( PushStatus status );
	public void failedToReceiveStatus();
}
