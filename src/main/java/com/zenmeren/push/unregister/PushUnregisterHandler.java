/*
 * Sends one user's unregister request as a URL-encoded form POST, then gives the response body to
 * a new UnregisterParser that has this handler as its listener. The parser's verdict, or a caught
 * request exception, arrives in finishUnregisterParser or failedUnregisterParser, which forward it
 * to the IPushUnregisterRequestListener set through setListener. getUnregisterProcess reads the
 * token and credential fields as they stand, so they should be set before it is called; it blocks
 * the calling thread until the server replies.
 */
package com.zenmeren.push.unregister;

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

public class PushUnregisterHandler implements IUnregisterParserListener{
	
	/**
	 * Form parameter names that getUnregisterProcess puts in the POST body.
	 */
	private static final String TOKEN = "token";
	private static final String APP_USER_ID = "app_user_id";
	private static final String APP_USER_PASSWORD = "app_user_password";
	
	@SuppressWarnings("unused")
	private static final String APP_USER_NAME = "app_user_name";
	@SuppressWarnings("unused")
	private static final String NOTIFICATION_MESSAGE_ID = "notification_id";
	
	
	private String baseURL;
	private String password;
	private String userId;
	private String token;
	@SuppressWarnings("unused")
	private String subscriptionId;
		
	private IPushUnregisterRequestListener listener;
	private UnregisterParser unregisterParser;
	
	public PushUnregisterHandler() {}
	
	/**
	 * The token is not taken here and still has to be given through setToken before
	 * getUnregisterProcess.
	 */
	public PushUnregisterHandler(String baseURL, String userId, String password, String subscriptionId) {
		this.baseURL = baseURL;
		this.userId = userId;
		this.password = password;
	}
	
	public String getBaseURL() {
		return baseURL;
	}
	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL;
	}
	
	/**
	 * The username accessors read and write userId, which is sent as the app_user_id field.
	 */
	public String getUsername() {
		return userId;
	}
	public void setUsername(String username) {
		this.userId = username;
	}
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	public void setListener(IPushUnregisterRequestListener listener) {
		this.listener = listener;
	}
	
	public void setToken(String token){
		this.token = token;
	}

	public void setSubscriptionId(String subscriptionId){
		this.subscriptionId = subscriptionId;
	}


	/**
	 * Runs one whole request synchronously, posting to the unregister URL from the
	 * APushConfigurator singleton and ending in a listener callback when a listener is set.
	 */
	public void getUnregisterProcess(){
		
	    // The order of adds is the order in the encoded body: token, then app_user_id, then
	    // app_user_password.
	    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair(TOKEN, token));
        nameValuePairs.add(new BasicNameValuePair(APP_USER_ID, userId));
        nameValuePairs.add(new BasicNameValuePair(APP_USER_PASSWORD, password));
	    DefaultHttpClient httpclient = new DefaultHttpClient();
	    String url = APushConfigurator.getInstancia().getUnregisterURL();
	    HttpPost httppost = new HttpPost(url );
	    
	    // Encoding, protocol and I/O failures are printed and reported to the listener as failures.
	    // BasicResponseHandler also rejects statuses of 300 and above this way.
	    try {
	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	        ResponseHandler<String> responseHandler = new BasicResponseHandler();
	        String messageBody = httpclient.execute(httppost, responseHandler);
	        // A fresh parser on each call starts with a null error, so a reply with no readable
	        // type reaches failedUnregisterParser with null.
	        unregisterParser = new UnregisterParser();
	        unregisterParser.setData(messageBody);
	        // Registering this handler routes the parser's verdict back into the two callbacks
	        // below before parse returns.
	        unregisterParser.setListener(this);
	        unregisterParser.parse();

	    } catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
	        failedUnregisterParser(e.toString());
	    } catch (ClientProtocolException e) {
	        e.printStackTrace();
	        failedUnregisterParser(e.toString());
	    } catch (IOException e) {
	        e.printStackTrace();
	        failedUnregisterParser(e.toString());
	    }
	}
	
	@Override
	public void finishUnregisterParser(String result) {
		// Both callbacks drop the outcome when no listener has been set.
		if(listener != null) {
			listener.UnregisteredOK(result);
		}
	}

	@Override
	public void failedUnregisterParser(String error) {	
		if(listener != null) {
			listener.failToUnregister(error);
		}
	}
}
