/*
 * Collects a suggestion (email, type and text), checks it, saves it locally and then posts it as
 * XML to the feedback service, reporting the outcome in dialogs. onCreate wires the views and
 * listeners, and onResume installs the spinner adapter through refreshData. The send button runs
 * sendSuggestion, which validates the input and asks logged-in, non-anonymous users to confirm
 * before calling doSendSuggestion. That method saves the suggestion, checks the network and calls
 * sendSuggestionToServer, which shows m_pd and starts the async request with this activity as
 * listener. The callbacks onError and onSugerenciasResponse dismiss m_pd and post their result
 * dialogs through handler.
 */
package com.ralbevik.lite.configuracion;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.configuracion.adapters.ConfiguracionSugerenciasSpinnerAdapter;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.Suggestion;
import com.ralbevik.lite.model.SuggestionType;
import com.ralbevik.lite.model.SuggestionTypeTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.webservices.sugerencias.ISugerenciasResponseListener;
import com.ralbevik.lite.webservices.sugerencias.SugerenciasRequest;
import com.ralbevik.lite.webservices.sugerencias.SugerenciasResponse;
import com.ralbevik.lite.webservices.sugerencias.SugerenciasService;

import java.io.StringWriter;

public class ConfiguracionSugerenciasActivity extends RalbeVikBaseActivity implements ISugerenciasResponseListener
{
    //Views 
    private RalbevikEditText m_etUsername;
    private RalbevikEditText m_etTexto;
    private Spinner m_spinner;
    
    private ProgressDialog m_pd; //dialog used to notify the user while waiting for the server response to the sent suggestion
    private SugerenciasService m_sugerenciasService;
    /**
     * Created with the activity, so it is bound to the thread that builds the activity; all dialog
     * work from the service callbacks goes through it.
     */
    private Handler handler = new Handler();
    private Context mContext;   
    /**
     * The first onItemSelected call, fired while the spinner sets itself up, only clears this
     * flag.
     */
    private boolean mbFirstSelection = true;
    /**
     * Read from the KEY_SELECT_COUNTRY extra; while true, every selection is forced back to
     * REQUEST_NEW_LAWS.
     */
    private boolean bCountrySelection = false;
    
    
    public void onCreate(final Bundle icicle)
    {
        super.onCreate(icicle);
        this.addRelativeLayoutAsContent(R.layout.configuracion_sugerencias_activity, 0);
        this.hideFullHeader(true);   
        
		
		// Without extras the flag stays false and the spinner behaves normally.
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			bCountrySelection = extras.getBoolean("KEY_SELECT_COUNTRY");
		}
        
        m_sugerenciasService = new SugerenciasService();
        // The URL is set once here; every later request reuses this single service instance.
        m_sugerenciasService.setServiceUrl(RalbeVikApplication.getInstance().getFeedbackServiceUrl());
        m_etUsername = (RalbevikEditText) findViewById(R.id.configuracion_sugerencias_username);
        m_etUsername.setHint(I18nUtils.getTranslatedResource(R.string.TR_EMAIL));
        
        m_etTexto = (RalbevikEditText) findViewById(R.id.configuracion_sugerencias_texto);
        m_etTexto.setHint(I18nUtils.getTranslatedResource(R.string.TR_ESCRIBA_SU_PETICION));
        
        m_spinner = (Spinner) findViewById(R.id.configuracion_sugerencias_tipo); 
        m_spinner.setPrompt(I18nUtils.getTranslatedResource(R.string.TR_SUGERENCIA_O_PETICION));
        
        //Set the onItemSelected listener to mark the adapter as having a selected type
        m_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		        // Any selection, including the automatic first one, marks the adapter, and
		        // sendSuggestion only reads a type from an adapter that reports
		        // isSomethingSelected.
		        ConfiguracionSugerenciasSpinnerAdapter adapter = (ConfiguracionSugerenciasSpinnerAdapter)m_spinner.getAdapter();
		        if(adapter != null){
		        	adapter.setSomethingSelected(); 
		        	adapter.notifyDataSetChanged();
		        }
     	
		        //if not, then nothing behaves because of the onItemSelected is called in the initialization of view entities
				if ((bCountrySelection ||(!mbFirstSelection))) {
					//when coming from the country selection, force the new laws request type
		        	if (bCountrySelection){	        		
						m_spinner.setSelection(SuggestionTypeTable.REQUEST_NEW_LAWS);	        						        		
		        	}		        	
		        }
				else
				{
					mbFirstSelection = false;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
        	
        });
        
        RalbevikTextView tvTitle =(RalbevikTextView) findViewById(R.id.configuracion_sugerencias_title);
        // The title comes from the shared title map, keyed by this class's canonical name.
        tvTitle.setText(StringUtils.getStringNullSafe(RalbeVikStaticResources.getInstance().getActivityTitles().get(this.getClass().getCanonicalName())));
        RalbevikTextView tvExplicacion = (RalbevikTextView) findViewById(R.id.configuracion_sugerencias_explicacion);
        tvExplicacion.setText(I18nUtils.getTranslatedResource(R.string.TR_TOMATE_UN_MOMENTO_PARA_ENVIARNOS_TUS_PETICIONES_CONSULTAS_COMENTARIOS_O_SUGERENCIAS));
        Button btnEnviar = (Button)findViewById(R.id.configuracion_sugerencias_button);
        btnEnviar.setText(I18nUtils.getTranslatedResource(R.string.TR_ENVIAR_SUGERENCIA));
        btnEnviar.setOnClickListener(new View.OnClickListener(){
  			@Override
			public void onClick(View v) 
			{
  				sendSuggestion();
			}
        });
        
        // Kept for onError, which builds its error dialog from inside a posted Runnable.
        mContext = this;
    }
    
    public void onResume()
    {
        super.onResume();
        this.refreshData();
    }
    
    public void onPause()
    {
        super.onPause();
        // Closes the progress dialog when the screen is left; m_pd keeps its reference, so a later
        // response can still call dismissDialog on it.
        this.dismissDialog();
    }
    
    private void dismissDialog()
    {
        if(m_pd!= null){
            m_pd.dismiss();
        }
    }
    
    /**
     * Update the view entities (spinner adapter, hide username and set values).
     */
    private void refreshData(){
    	// Registered users do not type an email, because sendSuggestion takes their account
    	// username instead.
    	if(LoginUtils.isUserLogged() && !LoginUtils.isCurrentUserAnonymous()){
            m_etUsername.setVisibility(View.GONE);
    	}

    	ConfiguracionSugerenciasSpinnerAdapter adapter = (ConfiguracionSugerenciasSpinnerAdapter)m_spinner.getAdapter();
        // The adapter is created on the first resume only; later resumes just refresh the existing
        // one.
        if(adapter == null){
        	adapter = new ConfiguracionSugerenciasSpinnerAdapter(this);
        	m_spinner.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }
    
    /**
     * On Sugerencia send button touched send the user suggestion to the RalbeVik server, before dialog to confirm its send and checks the emptiness and type.
     */
    private void sendSuggestion(){    	
    	String sUsername = null;
		// For registered users the account username is the email; anyone else must type one.
		// Either way it must pass isEmailValid before the type and text are checked.
		if(LoginUtils.isUserLogged() && !LoginUtils.isCurrentUserAnonymous()){
    		sUsername = LoginUtils.getCurrentUsername();
    	}
		else{
			if(m_etUsername.getText() != null){
				sUsername = m_etUsername.getText().toString();
			}
		}

    	  	
    	if(StringUtils.isEmpty(sUsername) || !StringUtils.isEmailValid(sUsername)){
            AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_INTRODUZCA_UN_EMAIL_VALIDO));
    	}
    	else{
            int iSelected = m_spinner.getSelectedItemPosition();
            SuggestionType sugType = null;
            ConfiguracionSugerenciasSpinnerAdapter adapter = (ConfiguracionSugerenciasSpinnerAdapter)m_spinner.getAdapter();
            // Until the listener has marked the adapter, sugType stays null and the user gets the
            // choose-a-type error.
            if(adapter != null && adapter.isSomethingSelected()){
                sugType = (SuggestionType)adapter.getItem(iSelected);
            }
            
            if(sugType == null){
                AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_DEBE_ELEGIR_UN_TIPO_DE_SUGERENCIA));
                return;
            }
            
            String sTexto = m_etTexto.getText().toString();
            if(StringUtils.isEmpty(sTexto)){
            	AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_DESCRIBA_SU_SUGERENCIA));
            	return;
            }
            
            final Suggestion sugerencia = new Suggestion();
			sugerencia.setEmail(sUsername);
			sugerencia.setText(sTexto);
			// Stored as a Date; serializeSuggestion later turns it into seconds.
			sugerencia.setDate(RalbeVikDatabase.getCurrent().buildNewDate());
			sugerencia.setUserId(LoginUtils.getCurrentUserID());
			sugerencia.setSuggestionType(sugType);
			
			// Only registered users get a confirmation dialog, which shows their email; everyone
			// else sends at once.
			if(LoginUtils.isUserLogged() && !LoginUtils.isCurrentUserAnonymous()){
				new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert) 
				.setMessage(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DESEA_ENVIAR_LA_SUGERENCIA), sugerencia.getEmail()))
				.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ENVIAR), 
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Posting delays the send until after the click callback has returned.
						handler.post(new Runnable(){

							@Override
							public void run() {
								doSendSuggestion(sugerencia);
							}
							
						});
					}
				})
				.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_DESCARTAR), null)
				.show();
			}
			else{
				this.doSendSuggestion(sugerencia);
			}
        } //else not empty email
    }
    
    private void doSendSuggestion(Suggestion sugerencia){
		
		// The suggestion is saved locally first. If the save fails nothing is sent, and without a
		// network the saved copy stays while the user sees a network error.
		if(sugerencia.save().isSuccess()){
			if(NetworkUtils.isNetworkAvailable(this)){
				this.sendSuggestionToServer(sugerencia);
			}
			else{
				AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
			}
			
		}
		else{
			AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_ENVIANDO_SUGERENCIA));
		}
    }
    
    private void sendSuggestionToServer(Suggestion sugerencia){
    	// m_pd is assigned before the async call starts, so both callbacks can dismiss it.
    	m_pd = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_ENVIANDO_SUGERENCIA), 
    			I18nUtils.getTranslatedResource(R.string.TR_CONTACTANDO_CON_EL_SERVIDOR_ESPERE_UNOS_SEGUNDOS));
    	String xmlData = this.serializeSuggestion(sugerencia);
		// The XML payload travels through the shared service's request data; the
		// SugerenciasRequest passed below is a new, empty instance.
		m_sugerenciasService.setRequestData(xmlData);
		m_sugerenciasService.getSugerenciasAsync(new SugerenciasRequest(), this);
    	
    }
    
    private String serializeSuggestion(Suggestion sugerencia){
		StringWriter sWriter = new StringWriter();
		SimpleXMLSerializer serializer = new SimpleXMLSerializer(sWriter);
		
    	// Output is a suggestion root holding an optional userId, then email, date, text, type,
    	// appVersion and platform, in that order.
    	serializer.startDocument("UTF-8");
    	serializer.startNode("suggestion");
    	if(sugerencia.getUserId()!=null)
    	{
    		serializer.createNode("userId", sugerencia.getUserId());
    	}
    	serializer.createNode("email",sugerencia.getEmail());
    	// Integer division by 1000 drops the milliseconds, e.g. 1500000000123 ms becomes
    	// 1500000000.
    	serializer.createNode("date",(sugerencia.getDate().getTime()/1000));//UNIX timestamp (number of seconds from January 1, 1970)
    	serializer.createNode("text",sugerencia.getText());
    	serializer.createNode("type",sugerencia.getSuggestionTypeId());
    	serializer.createNode("appVersion",RalbeVikApplication.getCurrent().getApplicationVersion());
    	serializer.createNode("platform","android");  
    	// Closes the suggestion root before the document is ended.
    	serializer.closeNode();
		serializer.endDocument();
		
		return sWriter.toString();
    }

	@Override
	public void onError(final ServiceResponseError error) {
		// The callback can come from the service's async path, so dismissal and the dialog are
		// posted to the handler's thread.
		handler.post(new Runnable(){
			public void run(){
				m_pd.dismiss();
				// The message is the translated error text, then ": ", then the error's own
				// message.
				AlertManager.showErrorDialog(mContext, I18nUtils.getTranslatedResource(R.string.TR_ERROR_ENVIANDO_SUGERENCIA).concat(": ").concat(error.getMessage()));
			}
		});
	}

	@Override
	public void onSugerenciasResponse(final SugerenciasResponse response) {
		this.dismissDialog();
		// A null response only closes the progress dialog and shows nothing.
		if(response!= null){
			handler.post(new Runnable() {
				@Override
				public void run() {
					if(response.getSuccess()){
						// The success dialog cannot be cancelled, so its close button, which
						// finishes the activity, is the only way out.
						new AlertDialog.Builder(ConfiguracionSugerenciasActivity.this)
					    .setIcon(android.R.drawable.ic_dialog_alert)
					    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_SE_HA_ENVIADO_CORRECTAMENTE_LA_SUGERENCIA))
					    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_CERRAR), 
					    		new DialogInterface.OnClickListener() {
					        @Override
							public void onClick(DialogInterface dialog, int which) {
					            handler.post(new Runnable(){

									@Override
									public void run() {
										finish();
									}
					            	
					            });
					        }
					    })
					    .setCancelable(false)
					    .show();
					}
					else{
						// A missing KO message becomes an empty string, so the shown text then
						// ends with ": ".
						String msgError = (response.getMessageKO()!= null)?response.getMessageKO():"";
						AlertManager.showErrorDialog( ConfiguracionSugerenciasActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_ENVIANDO_SUGERENCIA).concat(": ").concat(msgError));
					}
				}
				
			});
			
		}
		
	}


}
