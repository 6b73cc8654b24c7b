/*
 * Fetches a chat group from the server by posting the device token, the group id and the
 * configured user credentials as a form. A ConversationParser then reads the response and calls
 * back into this object. Success reaches IConversationRequestListener.groupRequestOK, and every
 * failure, whether from transport or parsing, reaches failedAtRequest. With no listener set, both
 * are dropped, and the call runs synchronously on the caller's thread.
 */
package com.zenmeren.push.conversation.request;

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
 * La clase ConversationRequestHandler es la encargada de pedir una conversacion, llamando para ello
 * al servidor y dependiendo de la respuesta del mismo, creando el POJO ConversationData
 * 
 */
public class ConversationRequestHandler implements IConversationParserListener
{
	/**
	 * Reassigned on each request, so only the latest parser is held.
	 */
	private ConversationParser				 conversationParser;
	private IConversationRequestListener listener;
	private static final String     TOKEN               = "token";
	private static final String     GROUP_ID            = "group_id";
	private static final String     APP_USER_ID         = "app_user_id";
	private static final String     APP_USER_PASSWORD   = "app_user_password";
	
	
	public void setListener(IConversationRequestListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Unlike the other handlers, the catch blocks here call the listener directly instead of going
	 * through faileToParser, with the same null check.
	 */
	public void conversationRequest(String groupId)
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(TOKEN, ConversationManager.getInstancia().pushService.getDeviceToken()));
		params.add(new BasicNameValuePair(GROUP_ID, groupId));
		params.add(new BasicNameValuePair(APP_USER_ID, APushConfigurator.getInstancia().getUserId())); 
		params.add(new BasicNameValuePair(APP_USER_PASSWORD, APushConfigurator.getInstancia().getPasswordMD5()));
		DefaultHttpClient httpClient = new DefaultHttpClient();
	
		HttpPost httpPost = new HttpPost(APushConfigurator.getInstancia().getConversationRequestURL());

		try
		{
			// UnsupportedEncodingException and ClientProtocolException both extend IOException, so
			// they must be caught before the IOException clause or the code would not compile.
			// Each path reports e.toString().
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			String data = httpClient.execute(httpPost, responseHandler);
			
			conversationParser = new ConversationParser(data);
			conversationParser.setListener(this);
			// Parsing is left to ConversationParser, and the result arrives through finishOK or
			// faileToParser below, not through a return value.
			conversationParser.parse();
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
			if (listener != null) listener.failedAtRequest(e.toString());
		}
		catch(ClientProtocolException e)
		{
			e.printStackTrace();
			if (listener != null) listener.failedAtRequest(e.toString());
		}
		catch(IOException e)
		{
			e.printStackTrace();
			if (listener != null) listener.failedAtRequest(e.toString());
		}
	}

	public void finishOK(ConversationData conversationData)
	{
		if (listener != null) listener.groupRequestOK(conversationData);
	}

	public void faileToParser(String error)
	{
		if (listener != null) listener.failedAtRequest(error);
	}
}
