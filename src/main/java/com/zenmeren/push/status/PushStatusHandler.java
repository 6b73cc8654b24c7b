package com.zenmeren.push.status;

import com.zenmeren.push.APushConfigurator;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * PushStatusHandler
 * gestiona las peticiones al webservice que permite obtener el estado del mensaje push,
 * enviando el usuario y la contraseña de la aplicación.
 * La respuesta vendrá en formato xml: 
    <status>
        <type>string</type>
        <errorMessage>string</errorMessage>
        <messagesPending>int</messagesPending>
        <messagesSentAndNotReceived>int</messagesSentAndNotReceived>
        <messagesSentAndReceived>int</messagesSentAndReceived>
        <messagesError>int</messagesError>
    </status>
 */
public class PushStatusHandler implements IPushStatusParserListener {

	//para encode del push status. Asociado a variables del servicio
	private static final String NOTIFICATION_MESSAGE_ID = "notification_id";
	/**
	 * Form field names the status service reads. Username and password go in the POST body next to
	 * the notification id.
	 */
	private static final String APP_USER_NAME = "app_user_name";
	private static final String APP_USER_PASSWORD = "app_user_password";

	//IPushStatusHandler
	private IPushStatusHandlerListener listener;
	
	//username
	private String username;
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	//password
	private String password;
	
	private PushStatus status;
	
	private PushStatusParser statusParser;
	
	//dominio web
	private String baseURL;
	
	public PushStatusHandler(){
		this(null,null,null,null);
	}
	
	public PushStatusHandler( String baseURL, String username, String password, String id ) {		

		this.baseURL = baseURL;
		this.username = username;
		this.password = password;
	
	}
	
	

	
	/**
	 * baseURL
	 */
	public String getBaseURL() {
		return baseURL;
	}

	/**
	 * baseURL
	 */
	public void setBaseURL( String baseURL ) {
		this.baseURL = baseURL;
	}
	
	/**
	 * @return the listener
	 */
	public IPushStatusHandlerListener getListener() {
		return listener;
	}

	/**
	 * @param listener the listener to set
	 */
	public void setListener(IPushStatusHandlerListener listener) {
		this.listener = listener;
	}

	/**
	 * pedimos el status del mensaje
	 * @param notificationID
	 */
	public void getStatusFromMessage( String notificationID ) {
	
		// Blocks until the server answers, then parses the reply and notifies the listener before
		// returning. Each call uses a new HttpClient and a new parser, so nothing from an earlier
		// call is reused.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		
		nameValuePairs.add(new BasicNameValuePair(PushStatusHandler.NOTIFICATION_MESSAGE_ID, notificationID));
		nameValuePairs.add(new BasicNameValuePair(PushStatusHandler.APP_USER_NAME, username));
		nameValuePairs.add(new BasicNameValuePair(PushStatusHandler.APP_USER_PASSWORD, password));
		
        // Create a new HttpClient and Post Header
        DefaultHttpClient httpclient = new DefaultHttpClient();
        // The endpoint comes from APushConfigurator's status URL.
        HttpPost httppost = new HttpPost( APushConfigurator.getInstancia().getPushStatusURL() );


        try {
            // The UrlEncodedFormEntity constructor is what throws UnsupportedEncodingException.
            httppost.setEntity( new UrlEncodedFormEntity(nameValuePairs) );
  

            // Execute HTTP Post Request
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // BasicResponseHandler turns a status of 300 or above into HttpResponseException,
            // which lands in the ClientProtocolException branch.
            final String response = httpclient.execute(httppost, responseHandler);
            
            statusParser = new PushStatusParser();

            statusParser.setData( response );
            // The listener and the id must be set before parse(), which reports its result
            // synchronously.
            statusParser.setListener( this );
            statusParser.setId(notificationID);
            statusParser.parse();
            
        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			failedStatusParser();
        } catch (ClientProtocolException e) {
			e.printStackTrace();
			failedStatusParser();
        } catch (IOException e) {
			e.printStackTrace();
			failedStatusParser();
        }   
    }

	/**
	 * Forwards the parsed status unchanged; with no listener set, the result is dropped.
	 */
	@Override
	public void finishStatusParser(PushStatus status) {
		if( listener != null ){
			listener.didReceiveStatus( status );
		}	
	}

	/**
	 * With no listener set, the failure is dropped as well.
	 */
	@Override
	public void failedStatusParser() {
		if( listener != null ){
			listener.failedToReceiveStatus();
		}
	}

}
