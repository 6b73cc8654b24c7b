package com.ralbevik.lite.webservices.codigo;

import com.zenmeren.commons.webservice.IServiceResponse;

/**
 * Interfaz de petición de información al servicio
 */
public interface ICodigoPromocionalResponseListener extends IServiceResponse
{
	/**
	 * Recibe y trata la respuesta del servicio de código promocional
	 * @param response Respuesta del servicio
	 */
	void onCodigoPromocionalResponse(CodigoPromocionalResponse response);
}
