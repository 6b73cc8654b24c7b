package com.ralbevik.lite.webservices.purchaseinfo;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.webservice.BaseService;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.zenmeren.vending.utils.Purchase;
import com.ralbevik.lite.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Servicio para recibir información de las compras
 */
public class PurchaseInfoService extends BaseService
{
	// Constantes
	public final static String SERVICE_ID = "PurchaseInfo";
	
	// Propiedades
	private ArrayList<NameValuePair> plistRequest;
	
	// Constructores
	
	/**
	 * Constructor
	 */
	public PurchaseInfoService()
	{
		// Passes SERVICE_ID to the base service, which derives the URL returned by getServiceUrl.
		super(PurchaseInfoService.SERVICE_ID);
	}
	
	// Métodos de negocio
	
	/**
	 * Servicio que obtiene la información de las compras a través del Webservice
	 * @param request Petición del servicio
	 * @return Respuesta del servicio
	 * @throws IOException En caso de error en la comunicación con el servidor
	 */
	public PurchaseInfoResponse getPurchaseInfoSync(PurchaseInfoRequest request) throws IOException
	{
		return this.processRequest(request);
	}
	
	/**
	 * Servicio que obtiene la información de las compras a través del Webservice en un hilo aparte
	 * @param request Petición del servicio
	 * @param listener Receptor de la respuesta del servicio
	 */
	public void getPurchaseInfoAsync(PurchaseInfoRequest request, IPurchaseInfoResponseListener listener)
	{
		// The listener is called on this new thread, not on the caller's thread.
		PurchaseInfoRequestThread t = new PurchaseInfoRequestThread(request, listener);
		t.start();
	}
	
	/**
	 * Envía el XML de la petición al servidor y parsea la respuesta
	 */
	public PurchaseInfoResponse processRequest(PurchaseInfoRequest request) throws IOException
	{
		// Each call opens its own HttpClient.
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(getServiceUrl());
		AndroidHttpClient.modifyRequestToAcceptGzipResponse(post);
		
		// The body lists every purchase in the request, and the reply is matched back to them by
		// token.
		String xmlRequestString = createRequestXML(request);
		StringEntity requestEntity = new StringEntity(xmlRequestString);
		post.setEntity(requestEntity);
		
		LogUtils.d("Realizando petición a " + PurchaseInfoService.SERVICE_ID);
		HttpResponse response = client.execute(post);
		Header contentEncoding = response.getFirstHeader("Content-Encoding");
		if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip"))
		{
			LogUtils.d("Recibido gzip de " + PurchaseInfoService.SERVICE_ID);
		}

		// Ungzip
		InputStream is = AndroidHttpClient.getUngzippedContent(response.getEntity());
		
		PurchaseInfoResponseParser parser = new PurchaseInfoResponseParser();
		// The request goes to the parser so that server data can be joined to the purchases it
		// sent.
		return parser.parseResponse(request, is);
	}
	
	/**
	 * For one purchase this builds request > purchase > packageName, orderId, token. With no
	 * purchases the result holds an empty request node.
	 */
	private String createRequestXML(PurchaseInfoRequest request)
	{
		StringWriter stringWriter = new StringWriter();
		SimpleXMLSerializer xmlSerializer = new SimpleXMLSerializer(stringWriter);
		xmlSerializer.startDocument("UTF-8");
		
		xmlSerializer.startNode("request");
			for (Purchase purchase:request.getPurchases())
			{
				xmlSerializer.startNode("purchase");
					xmlSerializer.createNode("packageName", purchase.getPackageName());
					xmlSerializer.createNode("orderId", purchase.getOrderId());
					xmlSerializer.createNode("token", purchase.getToken());
				xmlSerializer.closeNode();
			}
		xmlSerializer.closeNode();
		
		return stringWriter.toString();
	}
	
	// Clases privadas de ejecución en hilo
	
	/**
	 * Clase privada para ejecución de la petición al servidor en hilo aparte
	 */
	class PurchaseInfoRequestThread extends Thread
	{
		PurchaseInfoRequest request;
		IPurchaseInfoResponseListener listener;
		
		public PurchaseInfoRequestThread(PurchaseInfoRequest request, IPurchaseInfoResponseListener listener)
		{
			this.request = request;
			this.listener = listener;
		}
		
		public void run()
		{
			try
			{
				PurchaseInfoResponse serviceResponse = getPurchaseInfoSync(request);
				// A null parse result reaches the listener as the same generic error as an
				// IOException.
				if (serviceResponse != null)
				{
					// Copies the request id so the listener can match the reply to its request.
					serviceResponse.setIdRequest(this.request.getIdRequest());
					this.listener.onPurchaseInfoResponse(serviceResponse);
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
