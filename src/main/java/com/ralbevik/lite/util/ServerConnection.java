/*
 * Runs one HTTP form POST off the main thread and hands the parsed reply to a listener. A
 * constructor sets the URL, request type and form; execute then shows an optional progress dialog,
 * doInBackground posts the form URL-encoded as UTF-8, and the reply goes to the law, version or
 * account XML parser picked by the type, which calls back into this object. Law and version
 * outcomes reach the search listener through a Handler made with the task. The last law search
 * form and its parsed response live in static fields shared by every instance.
 */
package com.ralbevik.lite.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.zenmeren.commons.i18n.I18nUtils;
import com.ralbevik.lite.IOnXMLAccountParserListener;
import com.ralbevik.lite.IOnXMLParserListener;
import com.ralbevik.lite.IOnXMLVersionParserListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.leyes.IBuscadorAvanzadoListener;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.suscripciones.IAccountCheckListener;
import com.ralbevik.lite.webservices.account.XMLAccountParser;
import com.ralbevik.lite.webservices.account.XMLAccountResponse;
import com.ralbevik.lite.webservices.busqueda.XMLParser;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;
import com.ralbevik.lite.webservices.busqueda.XMLVersionParser;
import com.ralbevik.lite.webservices.busqueda.XMLVersionResponse;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class ServerConnection extends AsyncTask<String, Integer, String>
		implements IOnXMLParserListener, IOnXMLVersionParserListener,
		IOnXMLAccountParserListener {

	/**
	 * These fields are static, so every constructor or setter call replaces them for all
	 * instances, including a task that is still running. values is the form of the last search,
	 * which a request made without a form (a next page, the versions of a law) sends again.
	 */
	private static ArrayList<NameValuePair> values;

	/** The form this request sends; a request of another type leaves the search's form alone. */
	private ArrayList<NameValuePair> form = values;

	private static XMLResponse response;

	private static XMLVersionResponse versionResponse;

	private String url;

	private static int currentNumPage;

	public static final int GET_LAWS = 0;
	public static final int GET_VERSION = 1;
	public static final int GET_ACCOUNT_INFO = 2;

	/**
	 * Stays 0, which is GET_LAWS, for the constructors that take no type.
	 */
	private int type;

	private ProgressDialog myDialogConnecting;

	/**
	 * Created with the task, so it binds to the looper of the thread that builds it; Runnables
	 * posted from the background thread run there.
	 */
	Handler handler = new Handler();

	/**
	 * True by default; only the five-argument constructor can turn the progress dialog off.
	 */
	private boolean m_bShowDialog = true;

	private IBuscadorAvanzadoListener listener;

	private IAccountCheckListener accountListener;

	private Activity activity;

	private Context context;

	public ServerConnection(String _url) {
		url = _url;
	}

	public ServerConnection(String _url, int type) {
		url = _url;
		this.type = type;
	}

	public ServerConnection(ArrayList<NameValuePair> _values, Context _context,
			String _url) {
		// With no type given this is a law search, so the form also becomes the remembered search
		// form.
		values = form = _values;
		url = _url;
		context = _context;
	}

	public ServerConnection(ArrayList<NameValuePair> _values, Context _context,
			String _url, int type) {
		form = _values;
		// Only a law search replaces the shared form; version and account requests leave it, so a
		// later request without a form still sends the last search.
		if (type == GET_LAWS) {
			values = _values;
		}
		url = _url;
		context = _context;
		this.type = type;
	}

	public ServerConnection(ArrayList<NameValuePair> _values, Context _context,
			String _url, int type, boolean showDialog) {
		form = _values;
		if (type == GET_LAWS) {
			values = _values;
		}
		url = _url;
		context = _context;
		this.type = type;
		m_bShowDialog = showDialog;
	}

	public static ArrayList<NameValuePair> getValues() {
		return values;
	}

	public void setURL(String _url) {
		url = _url;
	}

	public String getURL() {
		return url;
	}

	public static void setValues(ArrayList<NameValuePair> _values) {
		values = _values;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if (m_bShowDialog) {
			// Needs a context from a constructor or setContext before execute, as the two URL-only
			// constructors do not set one.
			myDialogConnecting = new ProgressDialog(context);
			myDialogConnecting
					.setMessage(I18nUtils
							.getTranslatedResource(R.string.TR_RECUPERANDO_INFORMACION_SERVIDOR));
			myDialogConnecting.show();
		}
	}

	@Override
	protected String doInBackground(String... params) {

		publishProgress();
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		// Stays empty if the request or parsing throws, and that empty string is what
		// onPostExecute receives.
		String result = "";
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));

			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// BasicResponseHandler returns the body as a string and throws for a status of 300 or
			// above, which lands in the catch below.
			result = httpClient.execute(httpPost, responseHandler);
			// A type other than the three constants sends the request but parses nothing and tells
			// no listener.
			if (type == GET_LAWS) {
				XMLParser p = new XMLParser();
				p.setListener(this);
				p.parseResponse(result);
			} else if (type == GET_VERSION) {
				XMLVersionParser p = new XMLVersionParser();
				p.setListener(this);
				p.parseResponse(result);
			} else if (type == GET_ACCOUNT_INFO) {
				XMLAccountParser p = new XMLAccountParser();
				p.setListener(this);
				p.parseResponse(result);
			}

		} catch (Exception e) {
			Log.e("log_tag", "Error in http connection " + e.toString());
			// Law and version failures go through the handler to the search listener; an account
			// failure gets a new response carrying the exception message and is reported directly
			// on the worker thread.
			if (type == GET_LAWS || type == GET_VERSION) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						if (listener != null) {
							listener.onBuscadorAvanzadoFailed();
						}
					}
				});
			} else if (type == GET_ACCOUNT_INFO){
				if(accountListener != null){
					XMLAccountResponse response = new XMLAccountResponse();
					response.setError(e.getMessage());
					accountListener.onAccountFailed(response);
				}
			}

		}
		return result;

	}

	@Override
	protected void onPostExecute(String result) {
		// Null when the dialog was turned off, so only a dialog that was shown gets dismissed.
		if (myDialogConnecting != null) {
			myDialogConnecting.dismiss();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	public void IOnResponseParsedOK(XMLResponse _response) {
		// Kept both statically and in the application object before the listener hears of it, so
		// getResponse and the application return the same result.
		response = _response;
		RalbeVikApplication.getCurrent().setXMLResponse(response);
		handler.post(new Runnable() {

			@Override
			public void run() {
				if (listener != null) {
					listener.onBuscadorAvanzadoOK(response);
				}
			}
		});
	}

	@Override
	public void IOnResponseParsedFailed() {
		// The application's stored response is cleared first, then on the handler's thread an
		// error dialog is shown before the listener is told.
		RalbeVikApplication.getCurrent().setXMLResponse(null);
		handler.post(new Runnable() {

			@Override
			public void run() {
				AlertManager.showErrorDialog(context,
						I18nUtils
								.getTranslatedResource(R.string.TR_NO_HAY_RESULTADOS));
				listener.onBuscadorAvanzadoFailed();
			}
		});

	}

	public static XMLResponse getResponse() {
		return response;
	}

	@Override
	public void IOnVersionResponseParsedOK(final Law law) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				if (listener != null) {
					listener.onBuscadorAvanzadoVersionesOK(law);
				}
			}
		});

	}

	@Override
	public void IOnVersionResponseParsedFailed() {

	}

	public static XMLVersionResponse getVersionResponse() {
		return versionResponse;
	}

	public static void setVersionResponse(Object object) {
		versionResponse = null;
	}

	public void setListener(IBuscadorAvanzadoListener _listener) {
		listener = _listener;

	}

	public void setAccountListener(IAccountCheckListener _listener) {
		accountListener = _listener;

	}

	public void setContext(Context _context) {
		context = _context;
	}

	@Override
	public void IOnAccountResponseParsedOK(XMLAccountResponse response) {
		if(accountListener != null){
			accountListener.onAccountOK(response);
		}
		
	}

	@Override
	public void IOnAccountResponseParsedFailed(XMLAccountResponse response) {
		if(accountListener != null){
			accountListener.onAccountFailed(response);
		}
		
	}

}
