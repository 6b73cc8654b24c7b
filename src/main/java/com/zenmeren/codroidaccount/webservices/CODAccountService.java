/*
 * Sends one account operation (registration, login, deletion, password recovery, update or
 * Facebook login) to a remote service as a POST and turns the reply into a CODAccountResponse. A
 * caller builds the service around one account object, then sets the operation type and the
 * serializer before calling processRequest, either directly or through the sync or async wrappers.
 * The type chooses both the URL suffix and the flag used to serialize the object. On a successful
 * reply, the returned fields are written back into that same account object. The async path runs
 * the same call on a new thread and reports the result to a listener.
 */
package com.zenmeren.codroidaccount.webservices;

import android.net.http.AndroidHttpClient;

import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.ICODAccountObject;
import com.zenmeren.codroidaccount.R;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.webservice.BaseService;
import com.zenmeren.commons.webservice.ServiceResponseError;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Servicio del framework que se sierve del common extendido CODAccountService.
 *
 */
public class CODAccountService extends BaseService {

    /**
     * Passed to the BaseService constructor for every instance.
     */
    public static final String SERVICE_ID = "CODACCOUNT";


    // Tipos de los distintos servicios CODAccount
    public enum CODAccountServiceType {
        SERVICE_USER_REGISTER,
        SERVICE_LOGIN,
        SERVICE_DELETE_USER,
        SERVICE_RECOVER_PASSWORD,
        SERVICE_UPDATE_USER,
        SERVICE_FACEBOOK_LOGIN
    }

    //METODOS URL SERVICIOS
    private static final String SERVICE_UPDATE_USER_SUFFIX = "/coaf-update-user";
    private static final String SERVICE_USER_REGISTER_SUFFIX = "/coaf-user-register";
    private static final String SERVICE_LOGIN_SUFFIX = "/coaf-login";
    private static final String SERVICE_DELETE_USER_SUFFIX = "/coaf-delete-user";
    private static final String SERVICE_RECOVER_PASSWORD_SUFFIX = "/coaf-recover-password";
    /**
     * Facebook login posts to the same path as user registration.
     */
    private static final String SERVICE_FACEBOOK_SUFFIX = "/coaf-user-register";


    /**
     * When set, this URL replaces the base URL plus suffix, so the operation type no longer
     * affects where the request goes.
     */
    private String absoluteUrl;

    /**
     * Must be set before processRequest, because it chooses both the endpoint suffix and the
     * serialization flag.
     */
    private CODAccountServiceType m_serviceType;
    /**
     * The same object is serialized into the request and then updated from a successful reply.
     */
    private ICODAccountObject m_codaObject;
    private CODAccountSerializer m_codaSerializer;


    public CODAccountService(ICODAccountObject codaObject) {
        super(SERVICE_ID);
        this.m_codaObject = codaObject;
    }

    /**
     * Obtiene el resultado de CODAccount de forma sincrona
     *
     * @param request peticion del servicio CODAccount
     * @return La respuesta recibida desde el servicio. En caso de error devuelve {@code null}.
     * @throws IOException
     */
    public CODAccountResponse getCODAccountSync(CODAccountRequest request) throws IOException {
        return processRequest(request);
    }

    /**
     * Obtiene el resultado de CODAccount de forma asincrona.
     *
     * @param request          peticion del servicio para obtener la respuesta
     * @param accountInfoListenerListener listener que sera notificado de la respuesta
     */
    public void getCODAccountAsync(CODAccountRequest request,
                                        CODAccountResponseListener accountInfoListenerListener) {
        // Each call starts a fresh thread, and the listener is invoked on that thread, not on the
        // caller's thread.
        CODAccountRequestThread t = new CODAccountRequestThread(request, accountInfoListenerListener);
        t.start();
    }

    public CODAccountResponse processRequest(CODAccountRequest request) throws IOException {

        HttpClient client = new DefaultHttpClient();
        // The URL is computed outside the try block, so exceptions raised here reach the caller
        // instead of becoming a null result.
        String absoluteServiceUrl = getAbsoluteServiceUrl();
        HttpPost post = new HttpPost(absoluteServiceUrl);

        // Adds the header that asks for gzip, which is why the body is read through
        // getUngzippedContent below.
        AndroidHttpClient.modifyRequestToAcceptGzipResponse(post);

        try {
            String postData = null;
            // Login, password recovery and deletion serialize with false; update, Facebook login
            // and registration serialize with true. If no type matches, postData stays null.
            if (m_serviceType.equals(CODAccountServiceType.SERVICE_LOGIN)) {
                postData = m_codaSerializer.serializeObject(m_codaObject, false);
            } else if (m_serviceType.equals(CODAccountServiceType.SERVICE_RECOVER_PASSWORD)) {
                postData = m_codaSerializer.serializeObject(m_codaObject, false);
            } else if (m_serviceType.equals(CODAccountServiceType.SERVICE_UPDATE_USER)) {
                postData = m_codaSerializer.serializeObject(m_codaObject, true);
            } else if (m_serviceType.equals(CODAccountServiceType.SERVICE_FACEBOOK_LOGIN)) {
                postData = m_codaSerializer.serializeObject(m_codaObject, true);
            } else if (m_serviceType.equals(CODAccountServiceType.SERVICE_USER_REGISTER)) {
                postData = m_codaSerializer.serializeObject(m_codaObject, true);
            } else if (m_serviceType.equals(CODAccountServiceType.SERVICE_DELETE_USER)) {
                postData = m_codaSerializer.serializeObject(m_codaObject, false);
            }

            LogUtils.d("Realizando petición a CODAccount "
                    + (m_serviceType != null ? m_serviceType.toString() : "UNKNOWN - Did you forget set service type?"));
            post.setEntity(new StringEntity(postData, "UTF-8"));

            HttpResponse response = client.execute(post);

            InputStream is = AndroidHttpClient
                    .getUngzippedContent(response.getEntity());

            CODAccountResponse codaResponse = new CODAccountResponseParser()
                    .parseResponse(is, false);
            if (codaResponse != null) {
                codaResponse.setType(m_serviceType);
                codaResponse.setCodaObject(m_codaObject);
                // Only a successful reply copies the serialized fields back into m_codaObject, so
                // a failed login leaves the object as it was.
                if(codaResponse.getSuccess()) {
                    m_codaObject.doDeserializeFields(codaResponse.getSerializedFields());
                }
            }

            return codaResponse;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    private String getAbsoluteServiceUrl() {
        // Example: with no absolute URL and type SERVICE_LOGIN, the result is getServiceUrl()
        // followed by "/coaf-login".
        return absoluteUrl != null ? absoluteUrl : getServiceUrl() + getServiceSuffix();
    }

    /**
     * Maps the type to its endpoint path. If no case matches, the chain ends in an empty suffix,
     * so the base URL is used on its own.
     */
    private String getServiceSuffix() {
        return m_serviceType.equals(CODAccountServiceType.SERVICE_LOGIN) ? SERVICE_LOGIN_SUFFIX :
                m_serviceType.equals(CODAccountServiceType.SERVICE_RECOVER_PASSWORD) ? SERVICE_RECOVER_PASSWORD_SUFFIX :
                        m_serviceType.equals(CODAccountServiceType.SERVICE_UPDATE_USER) ? SERVICE_UPDATE_USER_SUFFIX :
                                m_serviceType.equals(CODAccountServiceType.SERVICE_FACEBOOK_LOGIN) ? SERVICE_FACEBOOK_SUFFIX :
                                        m_serviceType.equals(CODAccountServiceType.SERVICE_USER_REGISTER) ? SERVICE_USER_REGISTER_SUFFIX :
                                                m_serviceType.equals(CODAccountServiceType.SERVICE_DELETE_USER) ? SERVICE_DELETE_USER_SUFFIX : "";
    }

    public void setServiceType(CODAccountServiceType serviceType) {
        this.m_serviceType = serviceType;
    }

    public void setServiceCODASerializer(CODAccountSerializer codaSerializer) {
        this.m_codaSerializer = codaSerializer;
    }

    public void setAbsoluteServiceUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    /**
     * Thread que envia una peticion y recibe la respuesta en segundo plano y la notifica a un listener de
     * respuesta.
     *
     * @see com.zenmeren.codroidaccount.webservices.CODAccountResponseListener
     */
    class CODAccountRequestThread extends Thread {

        CODAccountRequest request;
        CODAccountResponseListener listener;

        public CODAccountRequestThread(CODAccountRequest request,
                                            CODAccountResponseListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A null response and an IOException both reach the listener as onError, carrying the
            // request id and the translated generic error text.
            try {
                CODAccountResponse serviceResponse = getCODAccountSync(request);
                if (serviceResponse != null) {
                    // Copies the request id onto the response so the listener can match the
                    // response to its request.
                    serviceResponse.setIdRequest(request.getIdRequest());
                    listener.onCODAccountResponse(serviceResponse);
                } else {
                    listener.onError(new ServiceResponseError(request.getIdRequest(),
                            I18nUtils.getTranslatedResource(R.string.error)));
                }
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(new ServiceResponseError(request.getIdRequest(),
                        I18nUtils.getTranslatedResource(R.string.error)));
            }
        }
        
    }

}
