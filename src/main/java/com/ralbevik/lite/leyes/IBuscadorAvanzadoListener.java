package com.ralbevik.lite.leyes;

import com.zenmeren.commons.webservice.IServiceResponse;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;

/**
 * Callbacks for an advanced search: the XML result, the law with its versions, failure, and
 * whether the result list reached its end.
 */
public interface IBuscadorAvanzadoListener extends IServiceResponse
{
    
    /**
     * Evento lanzado cuando viene la respuesta 
     * @param response XMLResponse
     */
    public void onBuscadorAvanzadoOK(XMLResponse response);
    /**
     * Evento lanzado con las versiones de la ley
     * @param law Ley 
     */
    public void onBuscadorAvanzadoVersionesOK(Law law);

    public void onBuscadorAvanzadoFailed();
    
    public void	onListAtEnd();

    public void	onListNotAtEnd();
    
}
