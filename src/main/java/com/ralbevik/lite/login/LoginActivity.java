/*
 * Runs the sign-in screen. At first it shows only two buttons and a try-without-registering
 * action; either button slides up one shared form in login or register mode. A submitted form is
 * checked and turned into a User, then sent asynchronously to an account web service. The
 * service's callbacks are posted back through m_handler to show an error or to continue the flow.
 * Registering is a chain: create an anonymous user on the server if needed, check the account,
 * update that anonymous user with the form data, then log in again. A successful login saves the
 * credentials, registers for push notifications and runs a first sync before the main screen
 * opens.
 */
package com.ralbevik.lite.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.zenmeren.codroidaccount.CODAccountError;
import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.ICODAccountObject;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.codroidaccount.webservices.CODAccountResponseListener;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.push.PushService;
import com.ralbevik.lite.GCMIntentService;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.IOnSynchronizationPerformedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.activities.WhyRegisterActivity;
import com.ralbevik.lite.initialload.IInitialLoadManager;
import com.ralbevik.lite.initialload.InitialLoadManager;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.login.adapters.SelectCountrySpinnerAdapter;
import com.ralbevik.lite.login.adapters.SelectSessionSpinnerAdapter;
import com.ralbevik.lite.model.Country;
import com.ralbevik.lite.model.CountryTable;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.notificaciones.PushNotificationManager;
import com.ralbevik.lite.suscripciones.IAccountCheckListener;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.account.XMLAccountResponse;

import java.util.Locale;
import java.util.Set;

/**
 * The activity is its own listener for clicks, account-service responses, dialog results,
 * synchronization results, account checks and initial-load progress, so every asynchronous step of
 * the flow returns to one of the methods below.
 */
public class LoginActivity extends RalbeVikBaseActivity implements View.OnClickListener, CODAccountResponseListener, IOnDialogListener, IOnSynchronizationPerformedListener,
        IAccountCheckListener, IInitialLoadManager {
	
	// Controles pantalla
	private RelativeLayout m_rlFullContainer;
	private LinearLayout m_rlButtonsContainer;
	private RalbevikEditText m_etUsername;
	private RalbevikEditText m_etPassword;
	private RalbevikEditText m_etPasswordRepeat;
	private RelativeLayout m_rlSpecialActionContainer;
	private ImageView m_ivSpecialActionIcon;
	private RalbevikTextView m_tvSpecialActionLabel;
	private Button m_btnLogin;
    private Button m_btnRegistrar;
    private Button m_btnFakeLogin;
	private Button m_btnFakeRegistrar;
    private RelativeLayout m_btnUnreg;
    private RalbevikTextView m_btnUnregText;
	private Button m_btnAceptar;
	private Spinner m_spSelectCountry;
	private Spinner m_spSelectSession;
	private RelativeLayout m_rlSelectCountryContainer;
	private RelativeLayout m_rlSelectSessionContainer;
	private LinearLayout m_rlFakeButtonsContainer;
    private LinearLayout m_lyFormularioContainer;
    private RalbevikTextView m_whyRegisterText;
    private ImageView m_whyRegisterIcon;
    private View m_vPassDivider;
	
	// Animaciones
	private Animation animationInitialPosition;
	private Animation animationSlideUp;
	private Animation animationSlideDown;
	
	// Variables a nivel de clase
	private boolean m_bRegisterMode = false;
	/**
	 * True while the form is slid up; onBackPressed uses it to slide the form down instead of
	 * leaving the screen.
	 */
	private boolean m_bSectionUnfolded = false;
	/**
	 * One progress dialog shared by every flow: each step replaces it, and dismissProgressDialog
	 * closes whichever one is current.
	 */
	private ProgressDialog m_pd;
	/**
	 * The session-expiry choice saved by the last successful checkRequiredFields, passed to
	 * loginWithUser when the SERVICE_LOGIN response arrives.
	 */
	private SelectSessionSpinnerAdapter.SessionItem m_siSession;
	/**
	 * Set once per activity instance so the spinner's initial selection callback is ignored, as
	 * the comment inside its listener explains.
	 */
	private boolean mbFirstSpinnerSelection = true;
	private boolean mbFirstSpinnerSessionSelection = true;
	/**
	 * Read from the launching intent in onCreate; onResume uses them to open a form directly
	 * instead of showing the two buttons.
	 */
	private boolean m_bLoadRegisterSectionForced = false;
	private boolean m_bLoadLoginSectionForced = false;
	/**
	 * Set in onCreate and cleared in onPause; onResume checks it to tell a fresh start apart from
	 * a return from another screen.
	 */
	private boolean m_bWasInOnCreateThisTime = false;
	/**
	 * Lets the return from the why-register screen keep this activity alive in onResume.
	 */
	private boolean launchedWhyRegister;
    /**
     * Makes onSynchronizationPerformed take the unregistered route after the first sync of an
     * anonymous user.
     */
    private boolean m_bAnonymousLogin = false;
	/**
	 * Kept so onPause can dismiss the sync-error dialog.
	 */
	private AlertDialog m_alert;
    /**
     * When true, a successful anonymous-user registration resumes performRegisteredAction instead
     * of entering the app anonymously.
     */
    private boolean m_RegisteringNewUser = false;
	
	/**
	 * Created when the activity is built on the main thread, so the runnables that service
	 * callbacks post to it run on the UI thread.
	 */
	private Handler m_handler = new Handler();
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addRelativeLayoutAsContent(R.layout.login_activity, 0);
		this.hideFullHeader(true);
		// Mantenemos la pantalla encendida mientras esta actividad esté visible
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Must be set before onResume runs; otherwise onResume would finish the activity on its
		// first start.
		m_bWasInOnCreateThisTime = true;
		
		// Comprobamos si llegamos directamente al formulario de registro
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			m_bLoadRegisterSectionForced = extras.getBoolean("FORCE_LOGIN_SECTION", false);
			m_bLoadLoginSectionForced = extras.getBoolean("FORCE_LOGIN_SECTION", false);
		}
		
		// Definimos el color a usar por los hints de los edittext
		final int iHintColor = getResources().getColor(R.color.login_hints_color);

		// Referenciamos los elementos del layout y dejamos inicializados logicas visuales asociadas
		// Edittexts de datos
		m_etUsername = (RalbevikEditText) findViewById(R.id.login_formulario_username);
		m_etUsername.setHintTextColor(iHintColor);
		m_etPassword = (RalbevikEditText) findViewById(R.id.login_formulario_password);
		m_etPassword.setHintTextColor(iHintColor);
		m_etPasswordRepeat = (RalbevikEditText) findViewById(R.id.login_formulario_password_repeat);
		m_etPasswordRepeat.setHintTextColor(iHintColor);
        m_vPassDivider = findViewById(R.id.login_formulario_pass_divider);
		
		// Seleccion de país
		m_spSelectCountry = (Spinner) findViewById(R.id.login_formulario_select_country);
		m_rlSelectCountryContainer = (RelativeLayout) findViewById(R.id.login_formulario_select_country_container);
		// Tapping anywhere in the container opens the spinner's dropdown, so the whole row acts as
		// the picker.
		m_rlSelectCountryContainer.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				m_spSelectCountry.performClick();
				
			}
		});
		
		// Seleccion de caducidad de la sesion
		m_spSelectSession = (Spinner) findViewById(R.id.login_formulario_select_sessionexpiration_option);
		m_rlSelectSessionContainer = (RelativeLayout) findViewById(R.id.login_formulario_select_sessionexpiration_container);
		m_rlSelectSessionContainer.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				m_spSelectSession.performClick();
			}
		});
		
		// Accion especial segun el modo del activity (registro o login)
		m_rlSpecialActionContainer = (RelativeLayout) findViewById(R.id.login_special_action_container);
		m_rlSpecialActionContainer.setOnClickListener(this);
		
		// Contenedores
		m_rlButtonsContainer = (LinearLayout) findViewById(R.id.login_buttons_container);
		m_rlFakeButtonsContainer =(LinearLayout) findViewById(R.id.login_fake_buttons_container);
        m_lyFormularioContainer = (LinearLayout) findViewById(R.id.login_formulario_container);
		m_rlFullContainer = (RelativeLayout) findViewById(R.id.login_section_container);
		
		// Textos de la accion especial segun el modo del activity (registro o login)
		m_tvSpecialActionLabel = (RalbevikTextView) findViewById(R.id.login_special_action_text);
		m_ivSpecialActionIcon = (ImageView) findViewById(R.id.login_special_action_icon);
		
		// Botones
		m_btnAceptar = (Button) findViewById(R.id.login_formulario_aceptar_btn);
		m_btnAceptar.setOnClickListener(this);
		m_btnLogin = (Button) findViewById(R.id.login_button_login);
		m_btnLogin.setOnClickListener(this);
		m_btnRegistrar = (Button) findViewById(R.id.login_button_registro);
		m_btnRegistrar.setOnClickListener(this);
        m_btnUnreg = (RelativeLayout) findViewById(R.id.login_btn_unreg);
        m_btnUnregText = (RalbevikTextView) findViewById(R.id.login_btn_unreg_text);
        m_whyRegisterText = (RalbevikTextView) findViewById(R.id.login_why_register_text);
        m_whyRegisterIcon = (ImageView) findViewById(R.id.login_why_register_icon);
        m_whyRegisterText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                launchWhyRegister();
            }
        });

        m_whyRegisterIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                launchWhyRegister();
            }
        });

        // An already anonymous user goes straight into the app. Otherwise an anonymous account is
        // created on the server first; since m_RegisteringNewUser is still false, its
        // SERVICE_USER_REGISTER response continues through enterApplicationAnonymous.
        m_btnUnreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Si escoge probar la aplicación
                if (LoginUtils.isCurrentUserAnonymous()){
                    initNotification();
                    performUnregisteredAction();
                }
                else doRegisterNewDummyUser();
            }
        });

		// Botones Fake (los que lanzan la secuencia de animacion)
		m_btnFakeLogin = (Button) findViewById(R.id.login_fake_button_login);
		m_btnFakeLogin.setOnClickListener(this);
		m_btnFakeRegistrar = (Button) findViewById(R.id.login_fake_button_registro);
		m_btnFakeRegistrar.setOnClickListener(this);
		
		// Listener para el cambio en el select de pais
		m_spSelectCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (mbFirstSpinnerSelection) {
					// Como aparece la entrada por defecto (que es el Hint del spinner) como seleccionada, cuando se desplega
					// el spinner y se selecciona cualquiera de los elementos, se invoca este evento con el elemento seleccionado siendo el 0
					// por lo tanto, ignoramos la primera invocación para que no cambie el elemento seleccionado de inmediato
					mbFirstSpinnerSelection = false;
				} else {
					SelectCountrySpinnerAdapter spAdapter = (SelectCountrySpinnerAdapter) m_spSelectCountry.getAdapter();
					if (spAdapter != null) {
						// The adapter keeps its own selected index, and checkRequiredFields later
						// reads the country from it through getSelectedCountry.
						spAdapter.setSelectedPosition(arg2);
						spAdapter.notifyDataSetChanged();
					}
				}
			}
			@Override public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		// Listener para el cambio en el select de caducidad de la sesion
		m_spSelectSession.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (mbFirstSpinnerSessionSelection) {
					// Como aparece la entrada por defecto (que es el Hint del spinner) como seleccionada, cuando se desplega
					// el spinner y se selecciona cualquiera de los elementos, se invoca este evento con el elemento seleccionado siendo el 0
					// por lo tanto, ignoramos la primera invocación para que no cambie el elemento seleccionado de inmediato
					mbFirstSpinnerSessionSelection = false;
				} else {
					SelectSessionSpinnerAdapter spAdapter = (SelectSessionSpinnerAdapter) m_spSelectSession.getAdapter();
					if (spAdapter != null) {
						// Same pattern as the country spinner; getSelectedSession in
						// checkRequiredFields reads this stored position.
						spAdapter.setSelectedPosition(arg2);
						spAdapter.notifyDataSetChanged();
					}
				}
			}
			@Override public void onNothingSelected(AdapterView<?> arg0) {
				System.out.println("Nada seleccionado");
			}
		});
		
		// Creamos y cacheamos las animaciones
		animationInitialPosition = AnimationUtils.loadAnimation(this, R.anim.login_initial_bottom_position);
		// Fill-after keeps the container where the animation leaves it, because view animations do
		// not move the view itself.
		animationInitialPosition.setFillAfter(true);
		animationInitialPosition.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {
				// The form stays hidden while it moves to its start position below the screen and
				// becomes visible only once it is parked there.
				m_rlFullContainer.setVisibility(View.GONE);
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
				m_rlFullContainer.setVisibility(View.VISIBLE);
			}
		});
		
		animationSlideUp = AnimationUtils.loadAnimation(this, R.anim.login_slide_up);
		animationSlideUp.setFillAfter(true);
		animationSlideUp.setAnimationListener(new Animation.AnimationListener() {
			// When the form starts sliding up it is made visible, and the fake buttons and the
			// try-without-registering button are hidden so they are not shown under it.
			@Override public void onAnimationStart(Animation animation) {
				m_rlFullContainer.setVisibility(View.VISIBLE);
				m_rlFakeButtonsContainer.setVisibility(View.GONE);
				m_btnUnreg.setVisibility(View.GONE);
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
				
			}
		});
		
		animationSlideDown = AnimationUtils.loadAnimation(this, R.anim.login_slide_down);
		animationSlideDown.setFillAfter(true);
		animationSlideDown.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			// The form is hidden only when the slide-down ends so it stays visible while moving;
			// then the initial buttons come back.
			@Override public void onAnimationEnd(Animation animation) {
				m_rlFullContainer.setVisibility(View.GONE);
				m_rlFakeButtonsContainer.setVisibility(View.VISIBLE);
				m_btnUnreg.setVisibility(View.VISIBLE);
			}
		});

        System.out.println("LoginActivity "+ LoginUtils.getCurrentUserID());
	}
	
	@Override public void onResume() {
		super.onResume();
		registerAsSynchronizationListener();
		
		// Si no venimos de onCreate ni de la pantalla de por qué registrarse, cerramos esta actividad
		if (!m_bWasInOnCreateThisTime && !launchedWhyRegister) {
			LoginActivity.this.finish();
		} else {
			// Reset so a later return from any other screen closes the activity again.
			launchedWhyRegister = false;

			// The form is shown unless the user can enter directly. For example, a logged,
			// non-anonymous, autologgeable user with a valid session skips the form, unless the
			// cache says an autologin conversion is in progress. An anonymous user always gets the
			// form.
			if (!RalbeVikApplicationCache.getInstance().isAutologinConvertingUser() && (!LoginUtils.isUserLogged() || LoginUtils.isCurrentUserAnonymous() || !LoginUtils.isCurrentUserAutologgeable() || LoginUtils.isSessionExpired())) {
				refreshData();
				
				// Damos entrada al formulario correspondiente si asi nos lo indicaron alguna actividad anterior
				if(m_bLoadRegisterSectionForced) loadRegisterSection();
				else if(m_bLoadLoginSectionForced) loadLoginSection();
			}
			else {
				//Entramos directamente a la aplicacion logueada
				if (RalbeVikApplicationCache.getInstance().isAutologinConvertingUser())                        RalbeVikApplicationCache.getInstance().setAutologinConvertingUser(false);
				// Without a previous sync there is no local data, so a manual sync runs first;
				// onSynchronizationPerformed then schedules updates and opens the main screen.
				if (RalbeVikApplication.getInstance().getAppDatabase().getLastSync() != null){
					schedulePeriodicUpdates(true);
					goToMainLandingPage();
				}
				else launchManualSynchronization();

			}
		}
	}
	
	@Override public void onPause() {
		super.onPause();
		// Clearing this flag is what makes the next onResume finish the activity unless the
		// why-register screen was opened.
		m_bWasInOnCreateThisTime = false;
		unregisterAsSynchronizationListener();
		// Both dialogs are closed so none stays attached to the window of an activity leaving the
		// foreground.
		dismissProgressDialog();
		dismissAlertDialog();
	}

    private void launchWhyRegister() {
        // Set before starting the screen so the onResume that follows the return keeps this
        // activity open.
        launchedWhyRegister = true;
        Intent intent = new Intent(this,WhyRegisterActivity.class);
        startActivity(intent);
    }

	private void dismissProgressDialog() {
		if (m_pd != null) m_pd.dismiss();
	}
	
	private void dismissAlertDialog() {
		if (m_alert != null) m_alert.dismiss();
	}

	/**
	 * Reapplies every translated text and the mode-dependent visibility. It runs on each resume
	 * and after each section switch, so m_bRegisterMode must be set before it is called.
	 */
	private void refreshData() {
		// Refrescamos los datos de los elementos que son multi idioma cada vez que se carga esta actividad
		// Campos
		m_etUsername.setHint(I18nUtils.getTranslatedResource(R.string.TR_EMAIL));
		m_etPassword.setHint(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENA));
		if (m_bRegisterMode) {
			m_etPasswordRepeat.setHint(I18nUtils.getTranslatedResource(R.string.TR_REPETIR_CONTRASENA));
		}
		// The repeat-password field, its divider, the country row and the why-register link appear
		// only in register mode; the two real buttons use INVISIBLE so they keep their place in
		// the layout.
		m_etPasswordRepeat.setVisibility(m_bRegisterMode ? View.VISIBLE : View.GONE);
        m_vPassDivider.setVisibility(m_bRegisterMode ? View.VISIBLE : View.GONE);
		// Accion especial
		if (m_bRegisterMode) {
			m_tvSpecialActionLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_PROMOCIONAL));
			m_ivSpecialActionIcon.setImageResource(R.drawable.ic_login_promotionalcode);
		} else {
			// In login mode the last username used is prefilled, when there is one.
			if (!StringUtils.isEmpty(LoginUtils.getLastUsername())) m_etUsername.setText(LoginUtils.getLastUsername());
			m_tvSpecialActionLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_OLVIDE_MI_CONTRASENA));
			m_ivSpecialActionIcon.setImageResource(R.drawable.ic_login_forgottenpass);
		}
		
		// Botones (Aceptar, login y registrar)
		m_btnAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
		m_btnLogin.setText(I18nUtils.getTranslatedResource(R.string.TR_LOGIN));
		m_btnLogin.setVisibility(m_bRegisterMode ? View.INVISIBLE : View.VISIBLE);
		m_btnRegistrar.setText(I18nUtils.getTranslatedResource(R.string.TR_REGISTRO));
		m_btnRegistrar.setVisibility(m_bRegisterMode ? View.VISIBLE : View.INVISIBLE);
		
		// Botones Fake (con los que se inicia la secuencia de mostrar el formualrio)
		m_btnFakeLogin.setText(I18nUtils.getTranslatedResource(R.string.TR_LOGIN));
		m_btnFakeRegistrar.setText(I18nUtils.getTranslatedResource(R.string.TR_REGISTRO));
        //Botón unreg
        m_btnUnregText.setText(I18nUtils.getTranslatedResource(R.string.TR_PRUEBA_RALBEVIK_SIN_REGISTRARTE));

        //Why Register
        m_whyRegisterText.setText(I18nUtils.getTranslatedResource(R.string.TR_POR_QUE_REGISTRARSE));
        m_whyRegisterText.setVisibility(m_bRegisterMode?View.VISIBLE:View.GONE);
        m_whyRegisterIcon.setVisibility(m_bRegisterMode?View.VISIBLE:View.GONE);

		// Paises
		SelectCountrySpinnerAdapter selectCountrySpinnerAdapter = (SelectCountrySpinnerAdapter) m_spSelectCountry.getAdapter();
		// The adapters are created on the first call only; later calls reuse them so the user's
		// selections survive a refresh.
		if (selectCountrySpinnerAdapter == null) {
			selectCountrySpinnerAdapter = new SelectCountrySpinnerAdapter(this);
			m_spSelectCountry.setAdapter(selectCountrySpinnerAdapter);
		}
		selectCountrySpinnerAdapter.notifyDataSetChanged();
		m_spSelectCountry.setPrompt(I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_PAIS));
		m_rlSelectCountryContainer.setVisibility(m_bRegisterMode ? View.VISIBLE : View.GONE);
		
		// Seleccionamos el pais por defecto (el del locale del terminal)
		String countryCode = Locale.getDefault().getCountry();
		if (countryCode != null) {
			Country countryToHighlight = CountryTable.getCurrent().findOneWithColumn(CountryTable.getCurrent().columnCode, countryCode.toUpperCase());
			if (m_spSelectCountry.getSelectedItemPosition() == 0) {
				final int iCountryPosition = selectCountrySpinnerAdapter.getCountries().indexOf(countryToHighlight);
				if (iCountryPosition != -1) m_spSelectCountry.setSelection(iCountryPosition);
			}
		}
		
		// Caducidad de la sesion
		SelectSessionSpinnerAdapter selectSessionSpinnerAdapter = (SelectSessionSpinnerAdapter) m_spSelectSession.getAdapter();
		if (selectSessionSpinnerAdapter == null) {
			selectSessionSpinnerAdapter = new SelectSessionSpinnerAdapter(this);
			m_spSelectSession.setAdapter(selectSessionSpinnerAdapter);
		}
		selectSessionSpinnerAdapter.notifyDataSetChanged();
		m_spSelectSession.setPrompt(I18nUtils.getTranslatedResource(R.string.TR_CADUCIDAD_DE_LA_SESION));
	}
	
	
	/**
	 * The fake buttons open a form and the accept button submits it; the real login and
	 * registration buttons have no action of their own.
	 */
	@Override public void onClick(View v) {
		if (v.getId() == R.id.login_formulario_aceptar_btn) {
			performRegisteredAction();
		} else if (v.getId() == R.id.login_button_login || v.getId() == R.id.login_button_registro) {
			// Estos botones no realizan ninguna acción
		} else if (v.getId() == R.id.login_fake_button_login) {
			loadLoginSection();
		} else if (v.getId() == R.id.login_fake_button_registro) {
			loadRegisterSection();
		} else if (v.getId() == R.id.login_special_action_container) {
			// Both dialogs receive this activity, which implements IOnDialogListener and
			// CODAccountResponseListener, so their results come back into this class.
			if (m_bRegisterMode) {
                LoginPromotionalCodeActionDialog promoDialog = new LoginPromotionalCodeActionDialog(this, this, true);
                promoDialog.show();
				 
			} else {
				LoginRecoverPasswordActionDialog recoverPassDialog = new LoginRecoverPasswordActionDialog(this, this, this);
				recoverPassDialog.show();
			}
		}
	}

	private void loadLoginSection() {
		// The mode is set before refreshData so the form shows the right fields while it slides
		// up.
		m_bRegisterMode = false;
		m_rlFullContainer.startAnimation(animationSlideUp);
		m_bSectionUnfolded = true;
		refreshData();
	}

	private void loadRegisterSection() {
		m_bRegisterMode = true;
		m_rlFullContainer.startAnimation(animationSlideUp);
		m_bSectionUnfolded = true;
		refreshData();
	}
	
	/**
	 * Entry for users who did not register: clears any pending promotional code and schedules
	 * periodic updates without an immediate run, because the caller has already synced or is
	 * reusing existing data.
	 */
	private void performUnregisteredAction() {
        // Vaciamos en la caché el código promocional del registro
        RalbeVikApplicationCache.getInstance().setPromotionalCodeWhenRegistering("");
        schedulePeriodicUpdates(false);
        goToMainLandingPage();
	}
	
	/**
	 * Incoming extras, such as those from a notification, are forwarded to the main screen and
	 * then removed from this intent so they are not forwarded again on a later navigation.
	 */
	private void goToMainLandingPage() {
		Intent intent = new Intent(this, LeyesMainActivity.class);

        if(getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras()); //Si vienen de una notificación pasamos los parámetros

            clearIntentExtras(getIntent());
            getIntent().getStringExtra("EXTRA_NOTIFICATION_MESSAGE");
        }

		startActivity(intent);
	}

    private void clearIntentExtras(Intent intent) {
        LogUtils.d("LoginActivity. Borrando extras");
        if(intent.getExtras() != null) {
            Set<String> extras = intent.getExtras().keySet();
            for(String key: extras) {
                intent.removeExtra(key);
            }
        }
    }

    /**
     * Register mode with an anonymous current user starts an account check, and onAccountOK then
     * runs doRegister. With no anonymous user, an anonymous one is created first; its response
     * calls this method again, which now takes the account-check branch. Login mode goes to
     * doLogin(false).
     */
    private void performRegisteredAction() {
        if (m_bRegisterMode) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                //Si el usuario actual es anónimo, comprobamos su cuenta antes de registrarlo
                if (LoginUtils.getCurrentUser() != null && LoginUtils.isCurrentUserAnonymous()) {
                    // When called back after the anonymous registration, the progress dialog
                    // opened by doRegisterNewDummyUser is still showing and is reused here.
                    if (m_pd == null) m_pd = ProgressDialog.show(this, "", I18nUtils.getTranslatedResource(R.string.TR_CONFIGURANDO_USUARIO), false, false);

                    //Comprobación de la cuenta de google play
                    SuscripcionesControlManager.connectToCheckGooglePlayAccount(this, this, false);
                } else {
                    m_RegisteringNewUser = true;
                    doRegisterNewDummyUser();
                }
            } else AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
        } else {
            doLogin(false);
        }
    }

    /**
     * With bForced true, the current user is logged in again after a registration update and the
     * form is not read. With false, the form is validated and the promotional code is cleared
     * first. A null user means validation already showed its error.
     */
    private void doLogin (boolean bForced) {
		dismissProgressDialog();
        User userToLogin;
        if(bForced) userToLogin = LoginUtils.getCurrentUser();
        else {
            //Borramos el código promocional de la caché
            RalbeVikApplicationCache.getInstance().setPromotionalCodeWhenRegistering("");
            userToLogin = checkRequiredFields(false);
        }
		if (userToLogin != null) {
			if (NetworkUtils.isNetworkAvailable(this)) {
				// The dialog can be cancelled by the user, but the request keeps running and its
				// response still reaches onCODAccountResponse.
				m_pd = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_HACIENDO_LOGIN), I18nUtils.getTranslatedResource(R.string.TR_RECUPERANDO_INFORMACION_SERVIDOR));
				m_pd.setCancelable(true);
				// The service needs its URL, type and serializer set before the asynchronous call;
				// the response comes back typed as SERVICE_LOGIN.
				CODAccountService codaService = new CODAccountService(userToLogin);
				codaService.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());
				codaService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_LOGIN);
				codaService.setServiceCODASerializer(new CODAccountSerializer());
				codaService.getCODAccountAsync(new CODAccountRequest(), this);
			} else if (LoginUtils.getLastUsername() != null && LoginUtils.getLastUsername().equalsIgnoreCase(userToLogin.getEmail()) &&
					LoginUtils.getLastPassword() != null && LoginUtils.getLastPassword().equalsIgnoreCase(userToLogin.getPassword())) {
				schedulePeriodicUpdates(false);
				goToMainLandingPage();
			}
			else AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
		}
	}
	
	/**
	 * Converts the current anonymous user into a registered one. It copies the validated email,
	 * hashed password and country into that user, clears the anonymous flag, enables autologin and
	 * sends SERVICE_UPDATE_USER. The validation also stores the chosen session in m_siSession for
	 * the login that follows.
	 */
	private void doRegister() {
		dismissProgressDialog();
		
		if (NetworkUtils.isNetworkAvailable(this)) {
			User userToRegister = checkRequiredFields(true);
			if (userToRegister != null) {
				User currentUser = LoginUtils.getCurrentUser();
				
				// Only an existing current user can be converted; without one the registration
				// error is shown and nothing is sent.
				if (currentUser != null) {
					currentUser.setEmail(userToRegister.getEmail());
					currentUser.setPassword(userToRegister.getPassword());
					currentUser.setCountryId(userToRegister.getCountryId());
					currentUser.setAnonymous(false);
					currentUser.setGpAccount(LoginUtils.getGoogleAccount());
					currentUser.setLanguageId(LoginUtils.getCurrentLanguageId());
					currentUser.setAutologin(true);

					m_pd = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_REGISTANDO_USUARIO),
							I18nUtils.getTranslatedResource(R.string.TR_CONTACTANDO_CON_EL_SERVIDOR_ESPERE_UNOS_SEGUNDOS));
					m_pd.setCancelable(true);
					CODAccountService codaService = new CODAccountService(currentUser);
					codaService.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());
					codaService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_UPDATE_USER);
					// Unlike the other requests, the serializer is built with the last stored
					// password.
					codaService.setServiceCODASerializer(new CODAccountSerializer(null, "", LoginUtils.getLastPassword(), ""));
					codaService.getCODAccountAsync(new CODAccountRequest(), this);
				} else {
					AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_EN_EL_PROCESO_DE_REGISTRO));
				}
			}
		} else AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_NETWORK));
	}
	
	/**
	 * Checks the fields in order and shows only the first failure: email present and valid,
	 * password present, session chosen. Register mode also checks that the repeated password
	 * matches and that a country is chosen. For example, a valid email with an empty password
	 * shows the fill-all-fields message and returns null. Only a full pass builds the User and
	 * updates m_siSession.
	 */
	private User checkRequiredFields(boolean performingRegister) {
		User usuario = null;
		Country country = null;
		SelectSessionSpinnerAdapter.SessionItem session = null;
		if (m_etUsername.getText() == null || StringUtils.isEmpty(m_etUsername.getText().toString())) {
			AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_INTRODUZCA_UN_EMAIL_VALIDO));
		}
		else if (!StringUtils.isEmailValid(m_etUsername.getText().toString())) {
			AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_INTRODUZCA_UN_EMAIL_VALIDO));
		}
		else {
			String username = m_etUsername.getText().toString(); 
			if (m_etPassword.getText() == null || StringUtils.isEmpty(m_etPassword.getText().toString())) {
				AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NECESITAS_RELLENAR_TODOS_LOS_CAMPOS));
			} else {
				String password = m_etPassword.getText().toString();
				SelectSessionSpinnerAdapter sessionSpinnerAdapter = (SelectSessionSpinnerAdapter) m_spSelectSession.getAdapter();
				if (sessionSpinnerAdapter != null) session = sessionSpinnerAdapter.getSelectedSession();
				if (session == null) AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NECESITAS_SELECIONAR_UNA_CADUCIDAD_DE_LA_SESION));
				else {
					if (performingRegister) {
						if (m_etPasswordRepeat.getText() == null || StringUtils.isEmpty(m_etPasswordRepeat.getText().toString())) {
							AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_VALORES_DISTINTOS_DE_CONTRASENA));
							// Returning usuario here returns null, since it is only assigned after
							// every check passes.
							return usuario;
						}
						String repPassword = m_etPasswordRepeat.getText().toString();
						if (!password.equals(repPassword)) {
							AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_VALORES_DISTINTOS_DE_CONTRASENA));
							return usuario;
						}
						SelectCountrySpinnerAdapter countrySpinnerAdapter = (SelectCountrySpinnerAdapter) m_spSelectCountry.getAdapter();
						if (countrySpinnerAdapter != null) country = countrySpinnerAdapter.getSelectedCountry();
						if (country == null) {
							AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NECESITAS_SELECIONAR_UN_PAIS));
							return usuario;
						}
					}
					usuario = new User();
					usuario.setEmail(username);
					// Only the MD5 hash of the password is placed in the User sent to the service.
					usuario.setPassword(MD5Utils.calculateMD5(password));
					usuario.setLanguageId(LoginUtils.getCurrentLanguageId());
					// country is non-null here in register mode, because the check above returns
					// early when it is null.
					if (performingRegister) usuario.setCountryId(country.getOid());
					m_siSession = session;
				}
			}
		}
		return usuario;
	}
	
	/**
	 * When the form is open, back slides it down instead of leaving the activity.
	 */
	@Override public void onBackPressed() {
        if (!m_bSectionUnfolded)	super.onBackPressed();
		else {
			m_rlFullContainer.startAnimation(animationSlideDown);
			m_bSectionUnfolded = false;
		}
	}
	
	/**
	 * Called after a successful server login. It makes sure the app database holds a user id and
	 * password, then runs the first data load. With initial load enabled it shows progress and
	 * runs performFirstSync on a new thread; otherwise it runs a manual sync with this activity as
	 * listener. Both paths end in onSynchronizationPerformed or its error variant.
	 */
	private void  enterApplicattionLogged() {

		// If any of username, protected password or user id is missing, the id and password are
		// copied from LoginUtils; the username is not written here.
		if (StringUtils.isEmpty(RalbeVikApplication.getInstance().getAppDatabase().getUserName()) || 
				StringUtils.isEmpty(RalbeVikApplication.getInstance().getAppDatabase().getUserPasswordProtected()) || 
				RalbeVikApplication.getInstance().getAppDatabase().getUserId() == null) {
			RalbeVikApplication.getInstance().getAppDatabase().setUserId(LoginUtils.getCurrentUserID());
			RalbeVikApplication.getInstance().getAppDatabase().setUserPasswordProtected(LoginUtils.getCurrentPassword());
		}
		System.out.println("enterApplicationLogged (caché) " + RalbeVikApplicationCache.getInstance().getCurrentUserId()+" "+RalbeVikApplicationCache.getInstance().getCurrentUser());
		System.out.println("enterApplicationLogged (BBDD) " + RalbeVikApplication.getCurrent().getAppDatabase().getUserId()+" "+RalbeVikApplication.getCurrent().getAppDatabase().getUserName());
		dismissProgressDialog();

		if (RalbeVikApplication.getInstance().useInitialLoad()) {
			showProgressDialogFirstUpdate();

			Thread t = new Thread() {
				@Override public void run() {
					InitialLoadManager initialLoadManager = new InitialLoadManager();
					initialLoadManager.setInitialLoadManager(LoginActivity.this);
					initialLoadManager.performFirstSync();
					}
			};
			t.start();
		} else {
			setSynchronizationPerformedListener(this);
			launchManualSynchronization();
		}
	}

	private void enterApplicationAnonymous() {

        // The flag routes the end of the sync through performUnregisteredAction instead of the
        // logged-in path.
        m_bAnonymousLogin = true;
        if (RalbeVikApplication.getInstance().useInitialLoad()) {

            // Unlike enterApplicattionLogged, the initial load here is called directly on the
            // current thread, with no progress dialog of its own.
            InitialLoadManager initialLoadManager = new InitialLoadManager();
            initialLoadManager.setInitialLoadManager(this);
            initialLoadManager.performFirstSync();

        } else {
            setSynchronizationPerformedListener(this);
            launchManualSynchronization();
        }

	}


	@Override public void onError(final ServiceResponseError srError) {
		dismissProgressDialog();
		
		// The message is shown through m_handler so the dialog is built on the UI thread.
		m_handler.post(new Runnable() {
			@Override public void run() {
				AlertManager.showErrorDialog(LoginActivity.this, srError.getMessage());
			}
		});
	}
	
	/**
	 * Dispatches on the response type; a null response is ignored. Success handlers either show a
	 * message or move the flow on, posting UI work to m_handler.
	 */
	@Override public void onCODAccountResponse(final CODAccountResponse response) {
		if (response != null) {
			if (response.getSuccess()) {
				if (response.getType().equals(CODAccountService.CODAccountServiceType.SERVICE_LOGIN)) {
					ICODAccountObject codao = response.getCodaObject();
					// Fails when the server returned no user or when the local login with the
					// chosen session fails; in both cases the unexpected-login error is shown.
					if (codao == null || !LoginUtils.loginWithUser((User) codao,m_siSession)) {
						m_handler.post(new Runnable() {
							@Override public void run() {
								AlertManager.showErrorDialog(LoginActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_HACER_LOGIN));
							}
						});
					} else {
						m_handler.post(new Runnable() { @Override public void run() {
                            // Push notifications are set up with the new user's id before the
                            // first sync starts.
                            initNotification();
							enterApplicattionLogged();} });
					}
				} else if (response.getType().equals(CODAccountService.CODAccountServiceType.SERVICE_RECOVER_PASSWORD)) {
					dismissProgressDialog();
					m_handler.post(new Runnable() {
						@Override public void run() {
							AlertManager.showInfoDialog(LoginActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_ENVIADO_UN_CORREO_DE_RECUPERACION_DE_LA_CONTRASENA));
						}
					});
				} else if (response.getType().equals(CODAccountService.CODAccountServiceType.SERVICE_UPDATE_USER)) {
					dismissProgressDialog();
                    ICODAccountObject codao = response.getCodaObject();
					// After the user update, the returned user is logged in locally with no
					// session. doLogin(true) then logs in against the server with the current
					// user, so a registration finishes through the SERVICE_LOGIN path using
					// m_siSession from the registration form.
					if (codao == null || !LoginUtils.loginWithUser((User) codao,null)) {
						m_handler.post(new Runnable() { @Override public void run() { AlertManager.showErrorDialog(LoginActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_EN_EL_PROCESO_DE_REGISTRO)); } });
					} else {
						m_handler.post(new Runnable() {
							@Override public void run() {
                                System.out.println("Login forzado");
								doLogin(true);
							}
						});
					}
				}else if (response.getType().equals(CODAccountService.CODAccountServiceType.SERVICE_USER_REGISTER)) {
                    // Response to doRegisterNewDummyUser: the server created the anonymous user,
                    // which is then logged in locally.
                    ICODAccountObject codao = response.getCodaObject();
                    System.out.println("Dummy user registered " + (codao != null ? codao.getUserId() : null));
					if (codao == null || !LoginUtils.loginWithUser((User) response.getCodaObject(),null)) {
                        dismissProgressDialog();
                        AlertManager.showErrorDialog(this, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_EN_EL_PROCESO_DE_REGISTRO));
					} else {
                        // A set flag means the register button started this chain, so registration
                        // continues with the anonymous user now in place. A clear flag means the
                        // try-without-registering button started it, so the app is entered
                        // anonymously.
                        if(m_RegisteringNewUser){
                            m_RegisteringNewUser = false;
                            m_handler.post(new Runnable() { @Override public void run() {
                                performRegisteredAction();} });
                        }
                        else {
                            dismissProgressDialog();
                            m_handler.post(new Runnable() {
                                @Override public void run() {
                                    initNotification();
                                    enterApplicationAnonymous();
                                }
                            });
                        }
                    }
				}
			} else {
				// Message choice on failure: an invalid user on password recovery gets its own
				// text; otherwise the server's message, if any; otherwise the static text for the
				// error type. With no error object, nothing is shown.
				dismissProgressDialog();
				m_handler.post(new Runnable() { @Override public void run() {
					CODAccountError codae = response.getErrorObject();
					if (codae != null) {
						if (codae.getErrorType().equals(CODAccountError.CODAccountErrorType.CODAccountErrorTypeUserInvalid) &&
								response.getType().equals(CODAccountService.CODAccountServiceType.SERVICE_RECOVER_PASSWORD)) {
							AlertManager.showErrorDialog(LoginActivity.this, I18nUtils.getTranslatedResource(R.string.TR_EL_USUARIO_NO_EXISTE_DEBE_INDICAR_LA_DIRECCION_DE_EMAIL_CON_QUE_SE_REGISTRO));
						} else if (!StringUtils.isEmpty(codae.getErrorMessage())) {
							AlertManager.showErrorDialog(LoginActivity.this, codae.getErrorMessage());
					    } else {
					  		AlertManager.showErrorDialog(LoginActivity.this, RalbeVikStaticResources.getInstance().getCODAccountErrors().get(codae.getErrorType()));
					    }
					}
				}});
			}
		}
	}
	
	/**
	 * Called when the recover-password dialog is accepted; this progress dialog stays open until
	 * the SERVICE_RECOVER_PASSWORD response dismisses it.
	 */
	@Override public void onDialogDismissWithAccept() {
		m_pd = ProgressDialog.show(this, I18nUtils.getTranslatedResource(R.string.TR_RECUPERAR_CONTRASENA), 
				I18nUtils.getTranslatedResource(R.string.TR_CONTACTANDO_CON_EL_SERVIDOR_ESPERE_UNOS_SEGUNDOS));
		m_pd.setCancelable(true);
	}
	
	@Override public void onDialogDismissWithCancel() {}
	
	/**
	 * End point of every first sync: anonymous entries go through performUnregisteredAction, and
	 * logged-in entries schedule updates without an immediate run, because a sync just finished,
	 * then open the main screen.
	 */
	@Override public void onSynchronizationPerformed() {
        if(m_bAnonymousLogin){
            m_bAnonymousLogin = false;
            performUnregisteredAction();
        }
        else{
            schedulePeriodicUpdates(false);
            goToMainLandingPage();
        }
	}

	@Override public void onSynchronizationPerformedWithErrors(final String strError) {
		final LoginActivity _this = this;

		// The error dialog's button finishes this activity and exits the app. If building or
		// showing the dialog throws, the same exit happens at once. The dialog is kept in m_alert
		// so onPause can close it.
		m_handler.post(new Runnable() { @Override public void run() {
			try {
				m_alert = AlertManager.returnErrorDialogWithCustomListener(LoginActivity.this,
						I18nUtils.getTranslatedResource(R.string.TR_ERROR_WHILE_UPDATING), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						_this.finish();
						RalbeVikApplication.getInstance().exitApplicationFromActivity(_this);
					}
				});
				if (m_alert != null) m_alert.show();
			} catch (Exception e) {
				e.printStackTrace();
				LoginActivity.this.finish();
				RalbeVikApplication.getInstance().exitApplicationFromActivity(_this);
			}
		} });
	}
	
	/**
	 * Before the sync manager is configured, the app database is given a user id and password if
	 * any credential is missing, the same check as in enterApplicattionLogged. bForceUpdate true
	 * starts with an immediate update; false waits for the first period.
	 */
	private void schedulePeriodicUpdates(boolean bForceUpdate) {
		if (StringUtils.isEmpty(RalbeVikApplication.getInstance().getAppDatabase().getUserName()) ||
				StringUtils.isEmpty(RalbeVikApplication.getInstance().getAppDatabase().getUserPasswordProtected()) ||
				RalbeVikApplication.getInstance().getAppDatabase().getUserId() == null) {
			RalbeVikApplication.getInstance().getAppDatabase().setUserId(LoginUtils.getCurrentUserID());
			RalbeVikApplication.getInstance().getAppDatabase().setUserPasswordProtected(LoginUtils.getCurrentPassword());
		}
		
		System.out.println("schedulePeriodicUpdates: "+RalbeVikApplication.getInstance().getAppDatabase().getUserId());
		RalbeVikApplication.getInstance().configureSynchronizationManagerWithAppInfo();
        if (bForceUpdate) RalbeVikApplication.getInstance().getSynchronizationManager().startPeriodicUpdates();
        else RalbeVikApplication.getInstance().getSynchronizationManager().startPeriodicUpdatesWithoutFirstInmediateExecution();
	}

    /**
     * Gives the push service an intent service bound to the application context, passes the
     * current user's credentials to the notification manager (empty strings when there is no
     * usable id), then registers the device.
     */
    private void initNotification(){
        //Inicializamos la clase de Notificaciones
        GCMIntentService gcm = new GCMIntentService();
        gcm.setContext(getApplicationContext());
        PushService.getInstancia().setGCMIntentService(gcm);
        // An id equal to Long.MIN_VALUE is treated the same as no id.
        if (LoginUtils.getCurrentUserID() != null && LoginUtils.getCurrentUserID() != Long.MIN_VALUE)
            PushNotificationManager.getInstancia().setUserIdAndPassword(StringUtils.getStringNullSafe(LoginUtils.getCurrentUserID().toString()),LoginUtils.getCurrentPassword());
        else PushNotificationManager.getInstancia().setUserIdAndPassword("", "");
        RalbeVikApplication.getInstance().registerDevice();
    }

    @Override public void onAccountOK(XMLAccountResponse response) {
        // Posted because the account check may report from another thread, and doRegister shows
        // dialogs.
        m_handler.post(new Runnable() { @Override public void run() {
           doRegister();
        }});
    }

    @Override public void onAccountFailed(XMLAccountResponse response) {
        System.out.println("onAccountFailed");
        final XMLAccountResponse _response = response;
        // Closes the progress dialog opened in performRegisteredAction before the account check;
        // the server's error text is preferred over the generic registration message.
        dismissProgressDialog();
        m_handler.post(new Runnable() { @Override public void run() {
            AlertManager.showErrorDialog(LoginActivity.this, _response.getError() != null ?_response.getError() : I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_EN_EL_PROCESO_DE_REGISTRO));
        }});
    }

    /**
     * Creates an anonymous account on the server for a user who is not already anonymous. The
     * SERVICE_USER_REGISTER response continues the flow in onCODAccountResponse. Without a network
     * connection, an error dialog is shown that finishes the application.
     */
    private void doRegisterNewDummyUser(){

        dismissProgressDialog();
        m_pd = ProgressDialog.show(this, "", I18nUtils.getTranslatedResource(R.string.TR_CONFIGURANDO_USUARIO), false, false);
        if (NetworkUtils.isNetworkAvailable(this)) {
            //Si el usuario actual no es anónimo, registramos uno anónimo
            if (!LoginUtils.isCurrentUserAnonymous()) {
                //Se registra al usuario como anónimo en el servidor
                User dummyUser = LoginUtils.createAnonymousUser();
                CODAccountService codaService = new CODAccountService(dummyUser);
                codaService.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());
                codaService.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_USER_REGISTER);
                codaService.setServiceCODASerializer(new CODAccountSerializer());
                codaService.getCODAccountAsync(new CODAccountRequest(), this);
            }
        } else  {
            dismissProgressDialog();
            AlertManager.showErrorDialogWithApplicationToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_SE_NECESITA_CONEXION_A_INTERNET_PARA_INICIAR_LA_APLICACION));
        }
    }

    @Override public void initialLoadManagerSyncStarted() {

    }

    /**
     * Initial-load results are routed to the same handlers as manual synchronization, so both ways
     * of loading data end the same way.
     */
    @Override public void initialLoadManagerSyncFinishedWithError(String error) {
        onSynchronizationPerformedWithErrors(error);
    }

    @Override public void initialLoadManagerSyncFinished() {
        onSynchronizationPerformed();
    }
}
