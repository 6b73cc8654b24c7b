/*
 * Removes a user from a chat group by posting the device token, the group id, the caller's
 * configured credentials and the name of the user to remove as a form. A ConversationParser with
 * this object as its listener parses the response body. finishOK or faileToParser then pass the
 * result on to IConversationRemoveUserListener when one is registered. The call is synchronous on
 * the caller's thread.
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
 * Esta clase se utiliza para borrar un usuario del chat
 * 
 */
public class ConversationRemoveUserHandler implements IConversationParserListener
{
	/**
	 * Overwritten by each call.
	 */
	private ConversationParser 			   conversationParser;
	private IConversationRemoveUserListener listener;
	private static final String     TOKEN			         = "token";
	private static final String     GROUP_ID            	 = "group_id";
	private static final String     APP_USER_ID         	 = "app_user_id";
	private static final String     APP_USER_PASSWORD       = "app_user_password";
	/**
	 * This handler identifies the removed user by the field delete_app_user_name, while the add
	 * handler sends new_app_user_id. The user argument is sent under this field exactly as given.
	 */
	private static final String     APP_DELETE_USER      	 = "delete_app_user_name";
	

	public void setListener(IConversationRemoveUserListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * The arguments come in the order user then group id, matching conversationAddUser without the
	 * admin flag.
	 */
	public void conversationRemoveUser(String user, String groupId)
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(TOKEN, ConversationManager.getInstancia().pushService.getDeviceToken()));
		params.add(new BasicNameValuePair(GROUP_ID, groupId));
		params.add(new BasicNameValuePair(APP_USER_ID, APushConfigurator.getInstancia().getUserId())); 
		params.add(new BasicNameValuePair(APP_USER_PASSWORD, APushConfigurator.getInstancia().getPasswordMD5()));
		params.add(new BasicNameValuePair(APP_DELETE_USER, user));
		DefaultHttpClient httpClient = new DefaultHttpClient();
	
		HttpPost httpPost = new HttpPost(APushConfigurator.getInstancia().getConversationRemoveUserURL());

		try
		{
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// A status of 300 or more makes BasicResponseHandler throw, which lands in the
			// ClientProtocolException clause instead of reaching the parser.
			String data = httpClient.execute(httpPost, responseHandler);
			
			conversationParser = new ConversationParser(data);
			conversationParser.setListener(this);
			conversationParser.parse();
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch(ClientProtocolException e)
		{
			e.printStackTrace();
			// Transport failures report e.toString(), so the listener sees the exception class
			// name before the message.
			faileToParser(e.toString());
		}
		catch(IOException e)
		{
			e.printStackTrace();
			faileToParser(e.toString());
		}
	}
	
	public void finishOK(ConversationData conversationData)
	{
		if (listener != null) listener.groupRemoveUserOK(conversationData);
	}

	public void faileToParser(String error)
	{
		if (listener != null)  listener.failedAtRemoveUser(error);
	}
}
