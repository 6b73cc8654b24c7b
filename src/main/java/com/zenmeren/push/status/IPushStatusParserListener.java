/*
 * Lets PushStatusParser.parse report a filled PushStatus or a failed parse.
 */
package com.zenmeren.push.status;

public interface IPushStatusParserListener {
	public void finishStatusParser( PushStatus status );
	public void failedStatusParser();
}
