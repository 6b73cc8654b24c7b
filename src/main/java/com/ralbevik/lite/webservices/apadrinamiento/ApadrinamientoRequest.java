/*
 * Apadrinamiento request with no members of its own; all its data comes from BaseServiceRequest.
 */
package com.ralbevik.lite.webservices.apadrinamiento;

import com.zenmeren.commons.webservice.BaseServiceRequest;

public class ApadrinamientoRequest extends BaseServiceRequest {
}
