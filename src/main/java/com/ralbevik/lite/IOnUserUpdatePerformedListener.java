/*
 * Single callback handing the implementer the CODAccountResponse after a user update.
 */
package com.ralbevik.lite;

import com.zenmeren.codroidaccount.webservices.CODAccountResponse;

public interface IOnUserUpdatePerformedListener {
	
	public void onUserUpdatePerformed(CODAccountResponse accountResponse);

}
