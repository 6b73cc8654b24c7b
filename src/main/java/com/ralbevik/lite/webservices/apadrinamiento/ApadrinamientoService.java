/*
 * Sends an Apadrinamiento call as a form-encoded HTTP POST to the URL that BaseService gives for
 * SERVICE_ID, then parses the reply, which may be gzipped, into an ApadrinamientoResponse. The
 * form fields come from setRequestData and not from the request object, so setRequestData must be
 * called before any request is sent. The sync path blocks its caller. The async path runs that
 * same sync path on a new thread and reports either the response or a translated error to the
 * listener, tagged with the request's id.
 */
package com.ralbevik.lite.webservices.apadrinamiento;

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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Servicio de apadrinamiento
 *
 */
public class ApadrinamientoService extends BaseService {

    public static final String SERVICE_ID = "Apadrinamiento";
    /**
     * One form body shared by every call on this instance, both sync and async; it is replaced
     * only through setRequestData.
     */
    private ArrayList<NameValuePair> plistRequest;

    public ApadrinamientoService() {
        super(SERVICE_ID);
    }

    /**
     * Método que realiza la petición de apadrinamiento. EJECUTA ESTE MÓDULO EN UN HILO APARTE!
     *
     * @param request DTO de petición de servicio.
     */
    public ApadrinamientoResponse getApadrinamientoSync(ApadrinamientoRequest request) throws IOException {
        // Performs network I/O and blocks until the reply is parsed, so it must not run on the UI
        // thread.
        return processRequest(request);
    }

    public void getApadrinamientoAsync(ApadrinamientoRequest request, IApadrinamientoResponseListener listener) {
        ApadrinamientoRequestThread t = new ApadrinamientoRequestThread(request, listener);
        // Each async call starts its own thread, and the listener is called on that thread, not on
        // the caller's.
        t.start();
    }

    public ApadrinamientoResponse processRequest(ApadrinamientoRequest request) throws IOException {
        DefaultHttpClient client = null;

        client = new DefaultHttpClient();

        HttpPost post = new HttpPost(getServiceUrl());
        AndroidHttpClient.modifyRequestToAcceptGzipResponse(post);
        // Fields are URL-encoded as UTF-8 from the list that setRequestData gave.
        post.setEntity(new UrlEncodedFormEntity(plistRequest, "UTF-8"));

        LogUtils.d("Realizando petición a Apadrinamiento");
        HttpResponse response = client.execute(post);

        Header contentEncoding = response.getFirstHeader("Content-Encoding");
        // This check only logs; decompression at 197 decides on its own from the entity's content
        // encoding.
        if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
            LogUtils.d("Recibido gzip de Apadrinamiento");
        }
        InputStream is = AndroidHttpClient.getUngzippedContent(response.getEntity());
        ApadrinamientoResponseParser parser = new ApadrinamientoResponseParser();
        return parser.parseResponse(is);
    }


    public void setRequestData(ArrayList<NameValuePair> list){
        plistRequest = list;
    }

    class ApadrinamientoRequestThread extends Thread {

        ApadrinamientoRequest request;
        IApadrinamientoResponseListener listener;

        public ApadrinamientoRequestThread(ApadrinamientoRequest request, IApadrinamientoResponseListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                ApadrinamientoResponse serviceResponse = getApadrinamientoSync(request);
                if (serviceResponse != null) {
                    // Copies the request id onto the response so the listener can match the reply
                    // to its request.
                    serviceResponse.setIdRequest(request.getIdRequest());
                    listener.onApadrinamientoResponse(serviceResponse);
                } else {
                    // A null parse result and an IOException lead to the same generic translated
                    // error; only IOException is caught here.
                    listener.onError(new ServiceResponseError(request.getIdRequest(), I18nUtils.getTranslatedResource(R.string.error)));
                }
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(new ServiceResponseError(request.getIdRequest(), I18nUtils.getTranslatedResource(R.string.error)));
            }
        }
    }

}
