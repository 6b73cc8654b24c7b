/*
 * Request object for the suggestions service; it adds nothing to its base class.
 */
package com.ralbevik.lite.webservices.sugerencias;

import com.zenmeren.commons.webservice.BaseServiceRequest;

public class SugerenciasRequest extends BaseServiceRequest {

	public SugerenciasRequest() {

	}
}
