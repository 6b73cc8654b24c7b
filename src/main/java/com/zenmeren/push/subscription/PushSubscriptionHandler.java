/*
 * Sends a subscription request as a form POST to the subscription web service and reports the
 * outcome to an IPushSubscriptionRequestListener. The request carries the subscription id, token,
 * user id and password. Callers set those values and the listener, then call getSubscription. It
 * blocks on the request, gives the body to a new SubscriptionParser with this handler as its
 * listener, and relays that parser's callbacks. Transport errors skip the parser and reach
 * failToSubscribe with the exception text, so the listener sees one path for both kinds of
 * failure.
 */
package com.zenmeren.push.subscription;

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

public class PushSubscriptionHandler implements ISubscriptionParserListener {

	//paramétros del webservice en el servidor
	private static final String SUBSCRIPTION_ID = "subscription_id";
	/**
	 * getSubscription posts subscription_id, token, app_user_id and app_user_password, in that
	 * order.
	 */
	private static final String TOKEN = "token";
	private static final String APP_USER_ID = "app_user_id";
	private static final String APP_USER_PASSWORD = "app_user_password";
	private static final String APP_USER_NAME = "app_user_name";
	private static final String NOTIFICATION_MESSAGE_ID = "notification_id";	
	
	//IPushSubscriptionRequestListener
	private IPushSubscriptionRequestListener listener;

	//subscriptionParser
	private SubscriptionParser subscriptionParser;
	
	//dominio web
	private String baseURL;
	
	//userId
	private String userId;
	private String password;
	//token
	private String token;


	//subscriptionId
	private String subscriptionId;


	public PushSubscriptionHandler(){
		
	}
	
	/**
	 * Stores baseURL, userId and password. token and subscriptionId stay null until their setters
	 * run.
	 */
	public PushSubscriptionHandler( String baseURL, String userId, String password, String id ) {		

		this.baseURL = baseURL;
		this.userId = userId;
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
	 * @return the username
	 */
	public String getUsername() {
		return userId;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		// The username accessors work on userId, which is posted as app_user_id.
		this.userId = username;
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

	/**
	 * @param listener the listener to set
	 */
	public void setListener(IPushSubscriptionRequestListener listener) {
		this.listener = listener;
	}

	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}







	/**
	 * @param subscriptionId the subscriptionId to set
	 */
	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	
	/**
	 * Runs on the calling thread and blocks until the server answers. Listener callbacks are made
	 * on this thread before the method returns.
	 */
	public void getSubscription(){
		
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		
		nameValuePairs.add(new BasicNameValuePair(PushSubscriptionHandler.SUBSCRIPTION_ID, subscriptionId));
		nameValuePairs.add(new BasicNameValuePair(PushSubscriptionHandler.TOKEN, token));
		nameValuePairs.add(new BasicNameValuePair(PushSubscriptionHandler.APP_USER_ID, userId));
		nameValuePairs.add(new BasicNameValuePair(PushSubscriptionHandler.APP_USER_PASSWORD, password));

        DefaultHttpClient httpclient = new DefaultHttpClient();
        // The URL is read from the APushConfigurator singleton at call time, so a change there
        // applies to the next call.
        HttpPost httppost = new HttpPost( APushConfigurator.getInstancia().getSubscriptionURL() );

        try {

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // BasicResponseHandler returns the body as a string. For statuses of 300 and above it
            // throws HttpResponseException, a ClientProtocolException, which lands in the catch
            // below.
            final String response = httpclient.execute(httppost, responseHandler);
                     
            // A fresh parser per call keeps result and error from an earlier call out of this one.
            subscriptionParser = new SubscriptionParser();
            subscriptionParser.setData( response );
            subscriptionParser.setListener( this );
            subscriptionParser.parse(); 
            
            
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Uses the parser failure path, so the listener gets the exception's toString text
            // (class name and message) as the error.
            failedSubscriptionParser( e.toString() );
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            failedSubscriptionParser( e.toString() );
        } catch (IOException e) {
            e.printStackTrace();
            failedSubscriptionParser( e.toString() );
        }   
		
	}



	/**
	 * SubscriptionParser.parse calls this during getSubscription, with the type text that
	 * contained SUCCESS.
	 */
	@Override
	public void finishSubscriptionParser( String result ) {
		if(listener != null){
			listener.SubscribedOK( result );
		}
	}

	/**
	 * error is the non-SUCCESS type text, null when the reply had no usable result, or the
	 * exception text from getSubscription.
	 */
	@Override
	public void failedSubscriptionParser( String error ) {
		if(listener != null){
			listener.failToSubscribe( error );
		}
		
	}



	
	
}
