package com.ralbevik.lite.webservices.purchaseinfo;

import com.zenmeren.commons.webservice.IServiceResponse;

/**
 * Interfaz de petición de información al servicio
 */
public interface IPurchaseInfoResponseListener extends IServiceResponse
{
	/**
	 * Recibe y trata la respuesta del servicio de información de compras
	 * @param response Respuesta del servicio
	 */
	void onPurchaseInfoResponse(PurchaseInfoResponse response);
}
