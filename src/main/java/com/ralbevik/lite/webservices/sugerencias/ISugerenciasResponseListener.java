/*
 * Callback for the asynchronous suggestions call; failures arrive through the inherited onError.
 */
package com.ralbevik.lite.webservices.sugerencias;

import com.zenmeren.commons.webservice.IServiceResponse;

public interface ISugerenciasResponseListener extends IServiceResponse {
	public void onSugerenciasResponse(SugerenciasResponse response);
}
