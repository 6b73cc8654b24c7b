/*
 * Sends the suggestions request as an HTTP POST and parses the reply into a SugerenciasResponse,
 * either on the caller's thread or on a new background thread. The POST body does not come from
 * the request object but from plistRequest, which setRequestData must set beforehand. Every call
 * on the same service instance shares that field. The async path runs the sync path inside
 * SugerenciasRequestThread and calls the listener from that thread. It sends null results and I/O
 * failures to onError.
 */
package com.ralbevik.lite.webservices.sugerencias;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.webservice.BaseService;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.ralbevik.lite.R;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class SugerenciasService extends BaseService {

	public static final String SERVICE_ID = "Sugerencias";
	/**
	 * Raw body string for the POST, sent as UTF-8. It is read when the request is sent, so a
	 * background thread uses whatever value the field holds at that moment.
	 */
	private String plistRequest;

	public SugerenciasService() {
		super(SERVICE_ID);
	}

	/**
	 * Blocks on the network. The request argument is only passed along, because processRequest
	 * builds the body from plistRequest.
	 */
	public SugerenciasResponse getSugerenciasSync(SugerenciasRequest request)
			throws IOException {

		return processRequest(request);
	}

	/**
	 * Returns at once. The listener is called later from the new thread, not from the caller's
	 * thread.
	 */
	public void getSugerenciasAsync(SugerenciasRequest request,
			ISugerenciasResponseListener listener) {

		SugerenciasRequestThread t = new SugerenciasRequestThread(request,
				listener);
		t.start();
	}

	public SugerenciasResponse processRequest(SugerenciasRequest request)
			throws IOException {
		// A fresh client is built on each call and is not reused.
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(getServiceUrl());

		// Adds the gzip Accept-Encoding header so the server may compress the reply.
		AndroidHttpClient.modifyRequestToAcceptGzipResponse(post);

		post.setEntity(new StringEntity(plistRequest, "UTF-8"));
		InputStream is;

		// Ejecutar la peticion
		LogUtils.d("Realizando petici\u00f3n a " + SERVICE_ID);
		HttpResponse response = client.execute(post);
		// This check only logs. getUngzippedContent decides on its own whether to decompress, so
		// plain replies pass through unchanged.
		Header encoding = response.getFirstHeader("Content-Encoding");
		if (encoding != null
				&& encoding.getValue().equalsIgnoreCase("gzip")) {
			LogUtils.d("Recibido gzip de " + SERVICE_ID);
		}
		is = AndroidHttpClient.getUngzippedContent(response.getEntity());

		// Realizar el parsing
		SugerenciasResponseParser parser = new SugerenciasResponseParser();
		return parser.parseResponse(is);
	}

	public void setRequestData(String query) {
		this.plistRequest = query;
	}

	class SugerenciasRequestThread extends Thread {
		SugerenciasRequest request;
		ISugerenciasResponseListener listener;

		public SugerenciasRequestThread(SugerenciasRequest request,
				ISugerenciasResponseListener listener) {
			this.request = request;
			this.listener = listener;
		}

		@Override
		public void run() {
			try {
				SugerenciasResponse serviceResponse = getSugerenciasSync(request);
				if (serviceResponse != null) {
					// Copies the request id into the response so the listener can match it to the
					// call that produced it.
					serviceResponse.setIdRequest(request.getIdRequest());
					this.listener.onSugerenciasResponse(serviceResponse);
				} else {
					// A null parse result is reported like a network failure, with the same
					// translated generic error text.
					this.listener.onError(new ServiceResponseError(request
							.getIdRequest(), I18nUtils
							.getTranslatedResource(R.string.error)));
				}
			} catch (IOException e) {
				// Any IOException from connecting, sending or reading ends up here.
				e.printStackTrace();
				this.listener.onError(new ServiceResponseError(request
						.getIdRequest(), I18nUtils
						.getTranslatedResource(R.string.error)));
			}
		}
	}

}
