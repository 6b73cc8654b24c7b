package com.ralbevik.lite.webservices.codigo;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.webservice.BaseService;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Posts the form parameters given to setRequestData and parses the XML reply. Each call opens its
 * own HttpClient.
 */
public class CodigoPromocionalService extends BaseService
{
	// Constantes
	public final static String SERVICE_ID = "CodigoPromocional";
	
	// Propiedades
	private ArrayList<NameValuePair> plistRequest;
	
	// Constructores
	
	/**
	 * Constructor
	 */
	public CodigoPromocionalService()
	{
		super(CodigoPromocionalService.SERVICE_ID);
	}
	
	// Métodos de negocio
	
	/**
	 * Servicio que valida el código promocional a través del Webservice
	 * @param request Petición del servicio
	 * @return Respuesta del servicio
	 * @throws IOException En caso de error en la comunicación con el servidor
	 */
	public CodigoPromocionalResponse getCodigoPromocionalSync(CodigoPromocionalRequest request) throws IOException
	{
		// Blocks the calling thread for the whole network round trip.
		return this.processRequest(request);
	}
	
	/**
	 * Servicio que valida el código promocional a través del Webservice en un hilo aparte
	 * @param request Petición del servicio
	 * @param listener Receptor de la respuesta del servicio
	 */
	public void getCodigoPromocionalAsync(CodigoPromocionalRequest request, ICodigoPromocionalResponseListener listener)
	{
		// The listener is called on this new thread, not on the caller's thread.
		CodigoPromocionalRequestThread t = new CodigoPromocionalRequestThread(request, listener);
		t.start();
	}
	
	/**
	 * Envía los datos del formulario al servidor y parsea la respuesta
	 */
	public CodigoPromocionalResponse processRequest(CodigoPromocionalRequest request) throws IOException
	{
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(getServiceUrl());
		AndroidHttpClient.modifyRequestToAcceptGzipResponse(post);

		// setRequestData must be called first, because the form body is encoded as UTF-8 from
		// plistRequest.
		UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(plistRequest, "UTF-8");
		post.setEntity(formEntity);
		
		LogUtils.d("Realizando petición a " + CodigoPromocionalService.SERVICE_ID);
		HttpResponse response = client.execute(post);
		// getUngzippedContent inflates the body only when Content-Encoding is gzip, so this check
		// only logs.
		Header contentEncoding = response.getFirstHeader("Content-Encoding");
		if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip"))
		{
			LogUtils.d("Recibido gzip de " + CodigoPromocionalService.SERVICE_ID);
		}

		// Ungzip
		InputStream is = AndroidHttpClient.getUngzippedContent(response.getEntity());
		
		CodigoPromocionalResponseParser parser = new CodigoPromocionalResponseParser();
		return parser.parseResponse(is);
	}
	
	/**
	 * Establece los parámetros del formulario a enviar
	 */
	public void setRequestData(ArrayList<NameValuePair> listRequest){
		// Keeps the caller's list itself, which is read when the request is sent rather than now.
		plistRequest = listRequest;
	}
	
	// Clases privadas de ejecución en hilo
	
	/**
	 * Clase privada para ejecución de la petición al servidor en hilo aparte
	 */
	class CodigoPromocionalRequestThread extends Thread
	{
		CodigoPromocionalRequest request;
		ICodigoPromocionalResponseListener listener;
		
		public CodigoPromocionalRequestThread(CodigoPromocionalRequest request, ICodigoPromocionalResponseListener listener)
		{
			this.request = request;
			this.listener = listener;
		}
		
		public void run()
		{
			try
			{
				CodigoPromocionalResponse serviceResponse = getCodigoPromocionalSync(request);
				// A null parse result reaches the listener as the same generic error as an
				// IOException.
				if (serviceResponse != null)
				{
					// Copies the request id so the listener can match the reply to its request.
					serviceResponse.setIdRequest(this.request.getIdRequest());
					this.listener.onCodigoPromocionalResponse(serviceResponse);
				}
				else
				{
					// Construyo la respuesta con error desconocido
					this.listener.onError(new ServiceResponseError(this.request.getIdRequest(), I18nUtils.getTranslatedResource(R.string.error)));
				}	
			}
			catch (IOException e)
			{
				e.printStackTrace();
				// Construyo la respuesta con error desconocido
				this.listener.onError(new ServiceResponseError(this.request.getIdRequest(), I18nUtils.getTranslatedResource(R.string.error)));
			}
		}
	}
}
