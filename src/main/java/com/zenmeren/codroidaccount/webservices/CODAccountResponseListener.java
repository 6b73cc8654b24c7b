/*
 * Callback that receives the parsed CODAccountResponse of an account request.
 */
package com.zenmeren.codroidaccount.webservices;

import com.zenmeren.commons.webservice.IServiceResponse;

public interface CODAccountResponseListener extends IServiceResponse {

	void onCODAccountResponse(CODAccountResponse response);
}
