/*
 * Marker request type for the promotional-code service; it adds nothing to BaseServiceRequest.
 */
package com.ralbevik.lite.webservices.codigo;

import com.zenmeren.commons.webservice.BaseServiceRequest;

public class CodigoPromocionalRequest extends BaseServiceRequest
{
}
