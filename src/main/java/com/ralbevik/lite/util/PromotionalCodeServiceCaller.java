/*
 * Sends a promotional code to the promotional-code web service. The constructor points the service
 * at the application's configured URL, and launchCall builds the POST parameters and starts the
 * asynchronous request, whose result goes to the listener passed in.
 */
package com.ralbevik.lite.util;

import android.content.Context;

import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.webservices.codigo.CodigoPromocionalRequest;
import com.ralbevik.lite.webservices.codigo.CodigoPromocionalService;
import com.ralbevik.lite.webservices.codigo.ICodigoPromocionalResponseListener;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PromotionalCodeServiceCaller 
{
	private Context m_Context;
	private CodigoPromocionalService m_codigoPromocionalService;
	private ICodigoPromocionalResponseListener m_cprListener;
	private String m_sCodigo;
	
	public PromotionalCodeServiceCaller (Context c, 
			String sCodigo, 
			ICodigoPromocionalResponseListener cprListener)
	{
		m_Context = c;
		m_sCodigo = sCodigo;
		m_cprListener = cprListener;
		m_codigoPromocionalService = new CodigoPromocionalService();
		m_codigoPromocionalService.setServiceUrl(RalbeVikApplication.getInstance().getPromotionalCodeServiceUrl());
	}
	
	/**
	 * The request data is set before the async call starts, so user details are read at launch
	 * time, not at construction.
	 */
	public void launchCall ()
	{
		ArrayList <NameValuePair> xmlData = composePostParameters ();
		m_codigoPromocionalService.setRequestData(xmlData);
		m_codigoPromocionalService.getCodigoPromocionalAsync (new CodigoPromocionalRequest(), m_cprListener);
	}
	
	/**
	 * Builds the form fields: the cached user id (String.valueOf turns a null id into "null"), the
	 * cached password, the code and the device language code.
	 */
	private ArrayList <NameValuePair> composePostParameters ()
	{
		ArrayList <NameValuePair> parameters = new ArrayList <NameValuePair> ();
		parameters.add (new BasicNameValuePair ("user_id", String.valueOf(LoginUtils.getCurrentUserID())));
		parameters.add (new BasicNameValuePair ("password", LoginUtils.getCurrentPassword()));
		parameters.add (new BasicNameValuePair ("promotional_code", m_sCodigo));
		parameters.add (new BasicNameValuePair ("language", Locale.getDefault().getLanguage()));
		return parameters;
	}
}
