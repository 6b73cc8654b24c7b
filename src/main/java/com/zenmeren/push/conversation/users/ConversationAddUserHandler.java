/*
 * Adds a user to a chat group by posting the device token, the group id, the caller's configured
 * credentials, the new user's id and an administrator flag as a form. A ConversationParser parses
 * the server's reply and calls back finishOK or faileToParser here. Those forward to
 * IConversationAddUserListener if one has been set. The request blocks the calling thread until it
 * completes or fails.
 */
package com.zenmeren.push.conversation.users;

import com.zenmeren.push.APushConfigurator;
import com.zenmeren.push.conversation.ConversationData;
import com.zenmeren.push.conversation.ConversationManager;
import com.zenmeren.push.conversation.ConversationParser;
import com.zenmeren.push.conversation.IConversationParserListener;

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
 * Esta clase es la encargada de realizar la llamada al servidor cuando se quiere añadir a al chat
 * un usuario
 * 
 */
public class ConversationAddUserHandler implements IConversationParserListener
{
	/**
	 * Holds the parser of the latest call only.
	 */
	private ConversationParser conversationParser;
	private IConversationAddUserListener listener;
	private static final String		TOKEN                    = "token";
	private static final String     GROUP_ID                 = "group_id";
	private static final String     APP_USER_ID              = "app_user_id";
	private static final String     APP_USER_PASSWORD        = "app_user_password";
	/**
	 * Form field carrying the id of the user being added, distinct from app_user_id, which
	 * identifies the caller.
	 */
	private static final String     APP_NEW_USER             = "new_app_user_id";
	private static final String     APP_NEW_USER_IS_ADMIN    = "new_app_user_administrator";
	
	
	public void setListener(IConversationAddUserListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * isAdmin is a boxed Boolean, so passing null throws NullPointerException when it is unboxed
	 * for Boolean.toString, before any request is sent.
	 */
	public void conversationAddUser(String user, String groupId, Boolean isAdmin)
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(TOKEN, ConversationManager.getInstancia().pushService.getDeviceToken()));
		params.add(new BasicNameValuePair(GROUP_ID, groupId));
		params.add(new BasicNameValuePair(APP_USER_ID, APushConfigurator.getInstancia().getUserId())); 
		params.add(new BasicNameValuePair(APP_USER_PASSWORD, APushConfigurator.getInstancia().getPasswordMD5()));
		params.add(new BasicNameValuePair(APP_NEW_USER, user)); 
		// Sent as the text true or false.
		params.add(new BasicNameValuePair(APP_NEW_USER_IS_ADMIN, Boolean.toString(isAdmin))); 
		DefaultHttpClient httpClient = new DefaultHttpClient();
	
		HttpPost httpPost = new HttpPost(APushConfigurator.getInstancia().getConversationAddUserURL());

		try
		{
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			String data = httpClient.execute(httpPost, responseHandler);
			
			conversationParser = new ConversationParser(data);
			conversationParser.setListener(this);
			// The outcome is delivered by callback rather than by return, so conversationAddUser
			// itself yields nothing.
			conversationParser.parse();
		}
		catch(UnsupportedEncodingException e)
		{
			// Every failure path, including encoding errors, goes through faileToParser with
			// getMessage, which may be null.
			e.printStackTrace();
			faileToParser(e.getMessage());
		}
		catch(ClientProtocolException e)
		{
			e.printStackTrace();
			faileToParser(e.getMessage());
		}
		catch(IOException e)
		{
			e.printStackTrace();
			faileToParser(e.getMessage());
		}
	}

	public void finishOK(ConversationData conversationData)
	{
		if (listener != null) listener.groupAddUserOK(conversationData);
	}

	public void faileToParser(String error)
	{
		if (listener != null) listener.failedAtAddUser(error);
	}
}
