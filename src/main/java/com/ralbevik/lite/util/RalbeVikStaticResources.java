package com.ralbevik.lite.util;

import android.annotation.SuppressLint;

import com.zenmeren.codroidaccount.CODAccountError.CODAccountErrorType;
import com.zenmeren.commons.i18n.I18nUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.asuntos.AsuntosAnotacionesListActivity;
import com.ralbevik.lite.asuntos.AsuntosCrearActivity;
import com.ralbevik.lite.asuntos.AsuntosLeyesListActivity;
import com.ralbevik.lite.asuntos.AsuntosMainListActivity;
import com.ralbevik.lite.asuntos.AsuntosNotasListActivity;
import com.ralbevik.lite.configuracion.ConfiguracionLegalActivity;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.configuracion.ConfiguracionSugerenciasActivity;
import com.ralbevik.lite.leyes.LeyIndiceFakeListActivity;
import com.ralbevik.lite.leyes.LeyesAsociarAsuntoListActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesNotasListActivity;
import com.ralbevik.lite.misleyes.MisLeyesMainListActivity;
import com.ralbevik.lite.misleyes.MisLeyesMarcadoresActivity;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterStatusTypeTable;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton class that holds many resources such as:
 * <p>Strings and numbers for similar modules or activities to identify them when coming from one activity or another.
 * For instance: activity titles, menu titles and icons are looked up by these keys</p>
 */
public class RalbeVikStaticResources 
{
	//Singleton instance
	private static RalbeVikStaticResources _INSTANCE;
	
	//Key-Value for icons associated to Asuntos status
	private HashMap<Long, Integer> hashAsuntosIconosEstado;
	//Key-Value for titles of the activities
	private HashMap<String,String> hashActivitiesTitle;
	//Key-Value for titles of the options in the menu
	private HashMap<String,String> hashMenuTitles;
	//Key-Value for icons of the options in the menu
	private HashMap<String,Integer> hashMenuIcons;
	//Key-Value for options in the menu associated with the activities
	private HashMap<String,String> hashActivitiesOptions;		
	//Key-Value for account errors and their messages
	private HashMap<CODAccountErrorType,String> hashCODAccountErrors;
	
	//List of matters beings associated to
	private ArrayList<Matter> alMattersBeingAsociated;	
	
	//NOTAS AL PROGRAMADOR
	///////////////////////
	
	//If you need to add new resources like Strings. Booleans, Ids (...) that you want to have visible throughout the whole application
	//and you are sure it wont change (like the activity title, icons depending on resources and so on) this is the place to add them
		
								
	//CONSTANTES
	////////////
	
	//Maximum number of in-law-searched terms
	public final static int MAX_HISTORY_ITEMS_IN_LAW_SEARCH = 10;
	
	//Nota de ley constant
	public final static String NOTA_DE_LEY_MODIFICADOR = "_DELEY_";
	
	//Same thing with option menu identifcators
	public final static String MENU_OPTION_LEYES = "OPTION_LEYES";
	/**
	 * Each option id is a key in both hashMenuTitles and hashMenuIcons and a value in
	 * hashActivitiesOptions, so a new option needs a title and an icon entry in populateHashes.
	 */
	public final static String MENU_OPTION_MIS_LEYES = "OPTION_MIS_LEYES";
	public final static String MENU_OPTION_ASUNTOS = "OPTION_ASUNTOS";
	public final static String MENU_OPTION_AGENDA = "OPTION_AGENDA";
	public final static String MENU_OPTION_CONTACTOS = "OPTION_CONTACTOS";
	public final static String MENU_OPTION_CHAT = "OPTION_CHAT";
	public final static String MENU_OPTION_NOTAS_DE_VOZ = "OPTION_NOTAS_DE_VOZ";
	public final static String MENU_OPTION_CONFIGURACION = "OPTION_CONFIGURACION";
	public final static String MENU_OPTION_AYUDA = "OPTION_AYUDA";
	public final static String MENU_OPTION_SUSCRIPCION = "OPTION_SUSCRIPCION";
	public final static String MENU_OPTION_RECOMENDAR = "OPTION_RECOMENDAR";
	public final static String MENU_OPTION_SALIR = "OPTION_SALIR";
	public final static String MENU_OPTION_APADRINAMIENTO = "OPTION_APADRINAMIENTO";
	
	//Helpful constants to call code from different activities (intents)
	public final static String EXTRA_KEY_LAW_ID ="LAW_ID";
	public final static String EXTRA_KEY_LAW_VERSION_ID = "LAW_VERSION_ID";
	public final static String EXTRA_KEY_LAW_PAGE_ID ="LAW_PAGE_ID";
	public final static String EXTRA_KEY_FULL_LAW ="FULL_LAW";
	public final static String EXTRA_KEY_UNDERLINE_ASSOCIATION ="UNDERLINE_ASSOCIATION";
	public final static String EXTRA_KEY_LEGAL_FROM_CONFIGURATION_SECTION = "LEGAL_FROM_CONFIGURATION_SECTION";		
	public final static String EXTRA_KEY_CODIGO_PROMOCIONAL_URL ="CODIGO_PROMOCIONAL_URL";	
	
	//Constants to handle logout behavior
	public final static String EXTRA_PERFORMING_LOGOUT = "PERFORMING_LOGOUT";
	public final static String EXTRA_FORCE_LOGIN_SECTION = "FORCE_LOGIN_SECTION";
	public final static String EXTRA_FORCE_REGISTER_SECTION = "FORCE_LOGIN_SECTION";
	
	//Result intents codes
	public final static int INTENT_REQUEST_PROMOCODE = 10001;
	/**
	 * Request codes must stay distinct so onActivityResult can tell which request returned.
	 */
	public final static int INTENT_REQUEST_BUY_LAW_VERSION = 10002;
	
	//Constants for notifications extras handling
	public final static String EXTRA_NOTIFICATION_LAW_VERSION ="EXTRA_NOTIFICATION_LAW_VERSION";
	public final static String EXTRA_NOTIFICATION_MESSAGE ="EXTRA_NOTIFICATION_MESSAGE";
	public final static String EXTRA_NOTIFICATION_TYPE ="EXTRA_NOTIFICATION_TYPE";
	public final static String EXTRA_NOTIFICATION_TYPE_LAW_VERSION ="EXTRA_NOTIFICATION_TYPE_LAW_VERSION";
	public final static String EXTRA_NOTIFICATION_TYPE_TEXT ="EXTRA_NOTIFICATION_TYPE_TEXT";
	
	//Help menu warnings persistence (first time accesing the law viewer)
	public final static int TIMES_TO_SHOW_HELP_MENU_IN_VIEWER = 1;
	
	//Underline quote characters
	public final static String UNDERLINES_QUOTE_CHARACTER = "\"";
	public final static String UNDERLINES_QUOTE_NOTE_CHARACTER = "-";
		
	/**
	 * Class contructor. Predefine resources added here
	 */
	private RalbeVikStaticResources()
	{
		this.hashAsuntosIconosEstado = new HashMap<Long, Integer>();
		this.hashActivitiesTitle=new HashMap<String, String>();
		this.hashMenuTitles= new HashMap<String, String>();
		this.hashMenuIcons = new HashMap<String, Integer>();
		this.hashActivitiesOptions = new HashMap<String, String>();
		this.hashCODAccountErrors = new HashMap<CODAccountErrorType, String>();
		
		// Starts as an empty list rather than null, so getMattersBeingAsociated returns a list
		// until a null is set.
		this.alMattersBeingAsociated = new ArrayList<Matter>();
		
		// Stored before populateHashes runs, so any getInstance call reached while the hashes are
		// filled returns this object instead of building a second one.
		RalbeVikStaticResources._INSTANCE = this;			
		
		//Load hashes to
		populateHashes();					
	}
	
	
	
	/**
	 * @return Singleton instance
	 */
	public static final RalbeVikStaticResources getInstance()
	{
		// Created lazily on first use. That first call also looks up every translated string in
		// populateHashes, so the texts follow the language active at that moment.
		if (RalbeVikStaticResources._INSTANCE == null)
			RalbeVikStaticResources._INSTANCE = new RalbeVikStaticResources();
		
		return RalbeVikStaticResources._INSTANCE;		
	}
	
	
	/**
	 * Fills all the resource hashes: status icons, activity titles, menu titles and icons,
	 * activity menu options and account error messages
	 */
	@SuppressLint("UseSparseArrays")
	private void populateHashes()
	{
		//Clear all hashes
		hashAsuntosIconosEstado.clear();
		// Only the constructor calls this method, so the maps are already empty here. The clears
		// matter only if it is run again.
		hashActivitiesTitle.clear();	
		hashMenuTitles.clear();
		hashMenuIcons.clear();
		hashActivitiesOptions.clear();
		hashCODAccountErrors.clear();
		
		//Now populate them
		hashAsuntosIconosEstado.put(MatterStatusTypeTable.MATTER_STATUS_ACTIVE, R.drawable.ic_asunto_st_open);
		// Keys are boxed to Long, so lookups must pass a Long. An Integer status with the same
		// value finds nothing.
		hashAsuntosIconosEstado.put(MatterStatusTypeTable.MATTER_STATUS_PAUSED, R.drawable.ic_asunto_st_paused);
		hashAsuntosIconosEstado.put(MatterStatusTypeTable.MATTER_STATUS_CLOSED, R.drawable.ic_asunto_st_closed);
		
		//Activity titles
		hashActivitiesTitle.put(AsuntosMainListActivity.class.getCanonicalName(),I18nUtils.getTranslatedResource(R.string.TR_ASUNTOS).toUpperCase());
		hashActivitiesTitle.put(AsuntosCrearActivity.class.getCanonicalName(),I18nUtils.getTranslatedResource(R.string.TR_NUEVO_ASUNTO).toUpperCase());
		
		hashActivitiesTitle.put(AsuntosNotasListActivity.class.getCanonicalName(),I18nUtils.getTranslatedResource(R.string.TR_NOTAS_DEL_ASUNTO).toUpperCase());
		// Same activity with a second key: the name plus NOTA_DE_LEY_MODIFICADOR selects the
		// law-notes title, while the plain name gives the matter-notes title.
		hashActivitiesTitle.put(AsuntosNotasListActivity.class.getCanonicalName() + NOTA_DE_LEY_MODIFICADOR,I18nUtils.getTranslatedResource(R.string.TR_NOTAS_DE_LAS_LEYES).toUpperCase());
		
		hashActivitiesTitle.put(AsuntosLeyesListActivity.class.getCanonicalName(),I18nUtils.getTranslatedResource(R.string.TR_LEYES).toUpperCase());
		
		hashActivitiesTitle.put(ConfiguracionLegalActivity.class.getCanonicalName(), I18nUtils.getTranslatedResource(R.string.TR_CONDICIONES_LEGALES).toUpperCase());
		
		hashActivitiesTitle.put(ConfiguracionSugerenciasActivity.class.getCanonicalName(), I18nUtils.getTranslatedResource(R.string.TR_ENVIANOS_UNA_SUGERENCIA).toUpperCase());
		
		hashActivitiesTitle.put(MisLeyesMarcadoresActivity.class.getCanonicalName(), I18nUtils.getTranslatedResource(R.string.TR_MARCADORES).toUpperCase());
		hashActivitiesTitle.put(MisLeyesMainListActivity.class.getCanonicalName(), I18nUtils.getTranslatedResource(R.string.TR_MIS_LEYES).toUpperCase());
		
		hashActivitiesTitle.put(LeyIndiceFakeListActivity.class.getCanonicalName(), I18nUtils.getTranslatedResource(R.string.TR_INDICE).toUpperCase());
		
		hashActivitiesTitle.put(LeyesAsociarAsuntoListActivity.class.getCanonicalName(), I18nUtils.getTranslatedResource(R.string.TR_SELEC_ASUNTO).toUpperCase());
		
		hashActivitiesTitle.put(LeyesNotasListActivity.class.getCanonicalName(), I18nUtils.getTranslatedResource(R.string.TR_NOTAS).toUpperCase());
		
		hashActivitiesTitle.put(AsuntosAnotacionesListActivity.class.getCanonicalName(), I18nUtils.getTranslatedResource(R.string.TR_ANOTACIONES).toUpperCase());
		
		//Menu titles
		hashMenuTitles.put(MENU_OPTION_LEYES, I18nUtils.getTranslatedResource(R.string.TR_LEYES).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_MIS_LEYES, I18nUtils.getTranslatedResource(R.string.TR_MIS_LEYES).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_ASUNTOS, I18nUtils.getTranslatedResource(R.string.TR_ASUNTOS).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_AGENDA, I18nUtils.getTranslatedResource(R.string.TR_AGENDA));
		hashMenuTitles.put(MENU_OPTION_CONTACTOS, I18nUtils.getTranslatedResource(R.string.TR_CONTACTOS).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_CHAT, I18nUtils.getTranslatedResource(R.string.TR_CHAT).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_NOTAS_DE_VOZ, I18nUtils.getTranslatedResource(R.string.TR_NOTAS_DE_VOZ).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_CONFIGURACION, I18nUtils.getTranslatedResource(R.string.TR_CONFIGURACION).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_AYUDA, I18nUtils.getTranslatedResource(R.string.TR_AYUDA).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_SUSCRIPCION, I18nUtils.getTranslatedResource(R.string.TR_SUSCRIPCION).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_RECOMENDAR, I18nUtils.getTranslatedResource(R.string.TR_RECOMENDAR_APP).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_SALIR, I18nUtils.getTranslatedResource(R.string.TR_SALIR).toUpperCase());
		hashMenuTitles.put(MENU_OPTION_APADRINAMIENTO, I18nUtils.getTranslatedResource(R.string.TR_APADRINAMIENTO).toUpperCase());
		
		
		//Menu icons
		hashMenuIcons.put(MENU_OPTION_LEYES, R.drawable.ic_menulat_leyes);
		hashMenuIcons.put(MENU_OPTION_MIS_LEYES, R.drawable.ic_menulat_misleyes);
		hashMenuIcons.put(MENU_OPTION_ASUNTOS, R.drawable.ic_menulat_asuntos);
		// Agenda, contactos, chat and notas de voz all share this one drawable.
		hashMenuIcons.put(MENU_OPTION_AGENDA,R.drawable.tabbar_dir_unsel);
		hashMenuIcons.put(MENU_OPTION_CONTACTOS, R.drawable.tabbar_dir_unsel);
		hashMenuIcons.put(MENU_OPTION_CHAT, R.drawable.tabbar_dir_unsel);
		hashMenuIcons.put(MENU_OPTION_NOTAS_DE_VOZ, R.drawable.tabbar_dir_unsel);
		hashMenuIcons.put(MENU_OPTION_CONFIGURACION,R.drawable.ic_menulat_config);
		hashMenuIcons.put(MENU_OPTION_AYUDA, R.drawable.ic_menulat_ayuda);
		hashMenuIcons.put(MENU_OPTION_SUSCRIPCION, R.drawable.ic_menulat_suscripcion);
		hashMenuIcons.put(MENU_OPTION_RECOMENDAR, R.drawable.ic_config_recomendar_sel);
		hashMenuIcons.put(MENU_OPTION_SALIR, R.drawable.ic_config_logout_sel);
		hashMenuIcons.put(MENU_OPTION_APADRINAMIENTO,R.drawable.ic_menulat_apadrinamiento);
		
		//Menu options - Activities
		hashActivitiesOptions.put(LeyesMainActivity.class.getCanonicalName(), MENU_OPTION_LEYES);
		hashActivitiesOptions.put(MisLeyesMainListActivity.class.getCanonicalName(), MENU_OPTION_MIS_LEYES);
		hashActivitiesOptions.put(AsuntosMainListActivity.class.getCanonicalName(), MENU_OPTION_ASUNTOS);
		hashActivitiesOptions.put(ConfiguracionMainActivity.class.getCanonicalName(), MENU_OPTION_CONFIGURACION);
		hashActivitiesOptions.put(SuscriptionMainActivity.class.getCanonicalName(), MENU_OPTION_SUSCRIPCION);
		
		//Codaccount errors
		hashCODAccountErrors.put(CODAccountErrorType.CODAccountErrorTypeError,I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_REALIZANDO_LA_PETICION));
		hashCODAccountErrors.put(CODAccountErrorType.CODAccountErrorTypeErrorSendingEmail,I18nUtils.getTranslatedResource(R.string.TR_ERROR_ENVIANDO_CORREO_A_LA_DIRECCION_INDICADA));
		hashCODAccountErrors.put(CODAccountErrorType.CODAccountErrorTypePasswordInvalid,I18nUtils.getTranslatedResource(R.string.TR_CONTRASENA_INCORRECTA));
		hashCODAccountErrors.put(CODAccountErrorType.CODAccountErrorTypeUserAlreadyExists,I18nUtils.getTranslatedResource(R.string.TR_EL_USUARIO_YA_EXISTE));
		// An invalid user and a deleted user show the same message.
		hashCODAccountErrors.put(CODAccountErrorType.CODAccountErrorTypeUserInvalid,I18nUtils.getTranslatedResource(R.string.TR_EL_USUARIO_NO_EXISTE));
		hashCODAccountErrors.put(CODAccountErrorType.CODAccountErrorTypeUserDeleted,I18nUtils.getTranslatedResource(R.string.TR_EL_USUARIO_NO_EXISTE));		
	}
	
	/**
	 * Adds a new term to the beginning of the in-law search history, keeping at most
	 * MAX_HISTORY_ITEMS_IN_LAW_SEARCH items
	 * 
	 * @param term New searched term
	 */
	public void addTermToHistoryInLaw(String term)
	{
		//Obtain arraylist from Ralbevik application cache
		ArrayList<String> alHistoryArray = new ArrayList<String>(RalbeVikApplicationCache.getInstance().getLastInLawSearchedTerms());
		
		//Add if array size is lower than MAX_HISTORY_ITEMS_IN_LAW_SEARCH
		if(alHistoryArray.size()< MAX_HISTORY_ITEMS_IN_LAW_SEARCH)			
			alHistoryArray.add(0, term);
		
		else //Otherwise keep the newest elements, dropping the oldest, and add term to the beginning
		{
			// Full history: keep the nine newest items, which sit at the front, then prepend the
			// term. With 10 stored items the result is the term plus items 0 to 8, 10 in total,
			// and item 9, the oldest, is dropped. A stored list longer than 10 is also cut to 10.
			ArrayList<String> auxArray = new ArrayList<String>();
			
			// Reads indexes 0 to 8. This branch is reached only with at least 10 items, so every
			// index exists.
			for(int i = 0; i < MAX_HISTORY_ITEMS_IN_LAW_SEARCH-1; i++)
				auxArray.add(alHistoryArray.get(i));		
			
			// The term is added even if it is already in the history, so repeating a search lists
			// it twice.
			auxArray.add(0, term);
			// alHistoryArray is a copy of the cached list, so the stored history changes only when
			// it is set back on the cache below.
			alHistoryArray.clear();
			alHistoryArray.addAll(auxArray);
		}
		
		//Apply to application cache
		RalbeVikApplicationCache.getInstance().setLastInLawSearchedTerms(alHistoryArray);
	}
	
	//GETTERS  AND SETTERS
	//////////////////////	
	
	/**
	 * @return Keys-values hash which matches ID Asunto status 
	 * with the corresponding icon which represents this status
	 */
	public HashMap<Long, Integer> getAsuntosIconosEstado() 
	{
		// Like the other getters, this returns the live field rather than a copy. Callers that
		// modify it change what every user of the singleton sees.
		return hashAsuntosIconosEstado;
	}
	
	/**
	 * @return Activity titles mapping activity qualified name fo the activity title
	 */
	public HashMap<String, String> getActivityTitles()
	{
		return hashActivitiesTitle;
	}
	
	/**
	 * @return Menu titles mapping menu identificator to the menu title
	 */
	public HashMap<String,String> getMenuTitles()
	{
		return hashMenuTitles;
	}
	
	/**
	 * @return Menu Icons mapping menu identificator to the corresponding icon
	 */
	public HashMap<String,Integer> getMenuIcons()
	{
		return hashMenuIcons;
	}
	
	/**
	 * @return Menu Options mapping activity qualified name to corresponding menu option in the menu
	 */
	public HashMap<String,String> getActivitiesOptions()
	{
		return hashActivitiesOptions;
	}
	
	/**
	 * @return Translated error messages mapped by account error type
	 */
	public HashMap<CODAccountErrorType,String> getCODAccountErrors()
	{
		return hashCODAccountErrors;
	}
	
	/**
	 * @return List of matters being represented during the action of associating an element (law,notes,etc) between different matters,
	 * depending on the concrete situation
	 */
	public ArrayList<Matter> getMattersBeingAsociated()
	{		
		return this.alMattersBeingAsociated;
	}
	
	/**
	 * Sets the arraylist holding matters
	 * @param alMattersBeingAsociated Matters being associated
	 */
	public void setMattersBeingAsociated(ArrayList<Matter> alMattersBeingAsociated)
	{		
		// The given list itself is kept, not copied, so later changes by the caller show through
		// getMattersBeingAsociated.
		this.alMattersBeingAsociated = alMattersBeingAsociated;
	}
}
