package com.ralbevik.lite.webservices.apadrinamiento;

import com.zenmeren.commons.webservice.IServiceResponse;

/**
 * Callbacks run on the thread started by getApadrinamientoAsync; failures arrive through onError.
 */
public interface IApadrinamientoResponseListener extends IServiceResponse {

    /**
     * Método que notifica que el servicio de apadrinamiento nos ha respondido, y nos devuelve la información necesaria
     *
     * @param serviceResponse respuesta del servicio.
     */
    public void onApadrinamientoResponse(ApadrinamientoResponse serviceResponse);


}
