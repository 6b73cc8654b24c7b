/*
 * Static helpers for login state, which lives in the RalbeVikApplicationCache singleton and the
 * UserTable. loginWithUser resets the database when a different user logs in, saves the user, and
 * copies credentials, library, nationality and session timing into the cache. logout clears those
 * values and sets the current id to Long.MIN_VALUE, the value isUserLogged treats as logged out.
 * Other helpers read the current user back by that cached id, pick a device Google account, map
 * the locale to a language id and test session and subscription expiry against the database clock.
 */
package com.ralbevik.lite.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.login.adapters.SelectSessionSpinnerAdapter;
import com.ralbevik.lite.model.Country;
import com.ralbevik.lite.model.Language;
import com.ralbevik.lite.model.LanguageTable;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.model.UserSuscription;
import com.ralbevik.lite.model.UserSuscriptionTable;
import com.ralbevik.lite.model.UserTable;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LoginUtils 
{
	private static final Long LANGUAGE_ID_DEFAULT = 2L;

	/**
	 * Realiza el login. Si el último usuario que recuperamos de la cache
	 * no coincide con el que hemos pasado, resetea la base de datos.
	 * Después guarda el usuario y actualiza la cache con sus datos.
	 * @param user
	 * @param session
	 */
	public static boolean loginWithUser (User user, SelectSessionSpinnerAdapter.SessionItem session)
	{
		// Stays false unless every step succeeds. A null last-user id, as on a first login, never
		// equals the new oid, so it also triggers a reset.
		boolean bResult = false;
		//almacenamos el PK del último usuario logado
		Long lLastUser = RalbeVikApplicationCache.getInstance().getLastUserId();
		LogUtils.d(String.format("LoginUtils --> User Arrived: %s, %s, %s, library: %s", user.getOid(), StringUtils.getStringNullSafe(user.getEmail()), user.getAnonymous(), user.getLibraryId()));
		LogUtils.d(String.format("LoginUtils --> LastUser: %s, user logged: %s", lLastUser, user.getOid()));
		
		//si el usuario del último login es distinto del que estamos logando ahora, borramos BBDD y guardamos.
		if (!user.getOid().equals(lLastUser))
		{
			LogUtils.d("LoginUtils --> Reseteo de BBDD");
			// The reset runs before the save, so the user row is written into the reset database.
			// If the reset fails, the method returns false before the user or the cache is
			// touched.
			boolean bSaved = RalbeVikApplication.getInstance().resetDatabase();
			if (!bSaved)
			{
				LogUtils.d("LoginUtils --> error al salvar la BBDD");
				return bResult;
			}
			
		}
		
		// A failed save leaves the cache unchanged and the result false.
		user.setAutologin(true);
		user.linkIfExists();
		//guardamos el usuario
		boolean userSaved = user.save().isSuccess();
		//usuario y password para el login lo cogemos de ahí
		if (!userSaved)
		{
			LogUtils.d("LoginUtils --> error al salvar el usuario");
		}
		else
		{
			RalbeVikApplicationCache.getInstance().setCurrentUser (user.getEmail());
			RalbeVikApplicationCache.getInstance().setCurrentPassword (user.getPassword());
			RalbeVikApplicationCache.getInstance().setCurrentUserId(user.getOid());
			RalbeVikApplicationCache.getInstance().setLibrary(user.getLibraryId());
			Library biblioteca = user.getLibrary();
			// Nationality stays an empty string when the user has no library or the library has no
			// country.
			String paisName = "";
			if (biblioteca != null)
			{
				Country pais = biblioteca.getCountry();
				if (pais != null)
				{
					paisName = pais.getName();
				}
			}
			RalbeVikApplicationCache.getInstance().setNameNationality(paisName);
			RalbeVikApplication.getInstance().getAppDatabase().setUserId(user.getOid());
			RalbeVikApplication.getInstance().getAppDatabase().setUserPasswordProtected(user.getPassword());
			
			//guardamos la duración de la sesión en la cache
			if (session != null)
			{
				LogUtils.d(String.format("LoginUtils --> Session Start: %s, Session Duration: %s", RalbeVikDatabase.getCurrent().buildNewDate().getTime(), session.getDuration()));
				// The start time comes from the database clock, the same clock isSessionExpired
				// uses, so the elapsed time and the duration are compared in getTime milliseconds.
				// With no session item, the previously cached start and duration are left as they
				// were.
				RalbeVikApplicationCache.getInstance().setSessionStart(RalbeVikDatabase.getCurrent().buildNewDate().getTime());
				RalbeVikApplicationCache.getInstance().setSessionDuration (session.getDuration());
			}
			
			//guardamos el id del último usuario logado
			RalbeVikApplicationCache.getInstance().setLastUserId(user.getOid());
			RalbeVikApplicationCache.getInstance().setLastUser(user.getEmail());
			RalbeVikApplicationCache.getInstance().setLastPassword(user.getPassword());
			// Reached only after a successful save; the last-user id stored just above is the
			// value the next login compares, so logging in again with the same oid skips the
			// reset.
			bResult = true;
		}
		return bResult;
	}
	
	public static boolean updateUser(User user)
	{
		return user.save().isSuccess();
	}
	
	/**
	 * Truncate failures are swallowed so the cache is always cleared. Long.MIN_VALUE is the
	 * logged-out value that isUserLogged checks.
	 */
	public static void logout()
	{
		try
		{
			UserTable.getCurrent().truncate();	
		}
		catch (Exception e) {}
		//1. eliminar usuario en cache
		RalbeVikApplicationCache.getInstance().setCurrentUser("");
		//2. eliminar password en cache
		RalbeVikApplicationCache.getInstance().setCurrentPassword("");
		//3. eliminar el ID de usuario (la cache va por id de usuario)
		RalbeVikApplicationCache.getInstance().setCurrentUserId(Long.MIN_VALUE);
		
		//4. borrar los términos buscados en Buscador de Leyes
		RalbeVikApplicationCache.getInstance().setLastInLawSearchedTerms(new ArrayList<>());
		
		//5. borrar librería y nacionalidad
		RalbeVikApplicationCache.getInstance().setLibrary(null);
		RalbeVikApplicationCache.getInstance().setNameNationality("");
	}
	
	/**
	 * Only the id decides: null or Long.MIN_VALUE means not logged in. The user and password reads
	 * have their results discarded.
	 */
	public static boolean isUserLogged()
	{
		RalbeVikApplicationCache.getInstance().getCurrentUser();
		RalbeVikApplicationCache.getInstance().getCurrentPass();
		Long   sCurrentID   = RalbeVikApplicationCache.getInstance().getCurrentUserId();
		
		return sCurrentID != null && sCurrentID != Long.MIN_VALUE;
	}
	
	public static String getCurrentUsername ()
	{
		return RalbeVikApplicationCache.getInstance().getCurrentUser();
	}
	
	public static String getCurrentPassword ()
	{
		return RalbeVikApplicationCache.getInstance().getCurrentPass();
	}
	
	public static Long getCurrentUserID ()
	{
		return RalbeVikApplicationCache.getInstance().getCurrentUserId();
	}

	public static String getLastUsername ()
	{
		return RalbeVikApplicationCache.getInstance().getLastUser();
	}
	
	public static String getLastPassword ()
	{
		return RalbeVikApplicationCache.getInstance().getLastPass();
	}
	
	/**
	 * Creates a user only when the device has at least one Google account and the user table is
	 * empty, and then caches the oid read after the save as the current user id.
	 */
	public static void createDummyUser (Context ctx)
	{
		User userDummy = new User();
		
		//recuperamos el id de google
		Account[] gaccounts = AccountManager.get(ctx).getAccountsByType("com.google");
		String gaccount = null;
		if (gaccounts.length > 0)
		{
			gaccount = gaccounts[0].name;	
			//guardamos la cuenta de usuario
			if (UserTable.getCurrent().findAll().size() == 0)
			{
				userDummy.setEmail (gaccount);
				userDummy.setPassword("");
				userDummy.setGpAccount("");
				userDummy.setLanguageId (getCurrentLanguageId());
				userDummy.save();	
				
				RalbeVikApplicationCache.getInstance().setCurrentUserId(userDummy.getOid());
			}
		}
	}
	
	/**
	 * Builds an unsaved user whose email is null when the device has no Google account.
	 */
	public static User getDummyUser (Context ctx)
	{
		User userDummy = new User();
		
		//recuperamos el id de google
		userDummy.setEmail (getUserDummyEmail (ctx));
		userDummy.setLanguageId (getCurrentLanguageId());
		
		return userDummy;
	}
	
	/**
	 * Devuelve el nombre de la primera cuenta de Google del dispositivo,
	 * o null si no hay ninguna.
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getUserDummyEmail (Context ctx)
	{
		// The first account of type com.google is used, in the order AccountManager returns them.
		String result = null;
		
		//recuperamos el id de google
		Account[] gaccounts = AccountManager.get(ctx).getAccountsByType("com.google");
		if (gaccounts.length > 0)
		{
			result = gaccounts[0].name;	
		}
		return result;
	}
	
	/**
	 * A null cached id gives null without any table lookup.
	 */
	public static User getCurrentUser ()
	{
		User result = null;
		
		Long lCurrentUser = getCurrentUserID();
		if (lCurrentUser != null)
		{
			result = (User)UserTable.getCurrent().findOneByPk (lCurrentUser);
		}
		return result;
	}
	
	/**
	 * The password is the MD5 of a random 64-bit value written in decimal. The user is not saved
	 * here and gets autologin false.
	 */
	public static User createAnonymousUser ()
	{
		User result = new User();
		result.setPassword (MD5Utils.calculateMD5(String.format ("%d", new SecureRandom().nextLong())));
		result.setAnonymous(true);
		result.setAutologin(false);
		result.setLanguageId(getCurrentLanguageId());
		return result;
	}
	
	/**
	 * Boolean.TRUE.equals treats a null flag as false.
	 */
	public static boolean isCurrentUserAnonymous ()
	{
		User usrCurrent = getCurrentUser();
		return usrCurrent != null &&
			   Boolean.TRUE.equals(usrCurrent.getAnonymous());
	}
	
	public static boolean isCurrentUserAutologgeable ()
	{
		User usrCurrent = getCurrentUser();
		return usrCurrent != null &&
			   Boolean.TRUE.equals(usrCurrent.getAutologin());
	}
	
	/**
	 * No duration means the session never expires; a duration without a start counts as expired.
	 * Otherwise it expires once the elapsed time reaches the duration: start 1000, duration 500,
	 * now 1500 gives 500 >= 500, so expired.
	 */
	public static boolean isSessionExpired ()
	{
		boolean result = false;
		
		Long lSessionInit = RalbeVikApplicationCache.getInstance().getSessionStart();
		Long lSessionDuration = RalbeVikApplicationCache.getInstance().getSessionDuration();
		Long lNow = RalbeVikDatabase.getCurrent().buildNewDate().getTime();
		
		//si no tenemos una duracion definida, asumimos que la sesión no expira nunca
		if (lSessionDuration != null)
		{
			//si no tenemos un inicio de sesión pero si tenemos una duración, la sesión se ha perdido, así que damos por cierta la expiración
			if (lSessionInit == null)
			{
				result = true;
			}
			else
			{
				//si tenemos duración y hora de inicio de sesión, realizamos la comparación
				if (lSessionDuration != null)
				{
					result = ((lNow - lSessionInit) >= lSessionDuration);
				}
			}
		}
		//si no tenemos duración definida, devolvemos false pues la sesión no expira
				
		return result;
	}
	
	public static String getPhoneGooglePlayAccount ()
	{
		AccountManager accountManager = AccountManager.get (RalbeVikApplication.getInstance().getApplicationContext());
		Account account = getAccount (accountManager);

		return account == null ? null : account.name;
	}
	
	/**
	 * Returns the first Google account, or null when the device has none.
	 */
	private static Account getAccount (AccountManager accountManager)
	{
		Account[] accounts = accountManager.getAccountsByType ("com.google");
		Account account;
		if (accounts.length > 0)
		{
			account = accounts[0];
		}
		else
		{
			account = null;
		}

		return account;
	}

	/**
	 * Si tiene una cuenta de google asociada, la devuelve, sino recoge el primer
	 * valor de la lista de cuentas de tipo gogle del terminal.
	 * 
	 * @return
	 */
	public static String getGoogleAccount ()
	{
		// A null or empty stored account falls back to the device's first Google account.
		User user = (User)UserTable.getCurrent().findOneByPk(getCurrentUserID());
		String gpAccount = user.getGpAccount();
		
		if (gpAccount == null || gpAccount.equals(""))
		{
			gpAccount = getPhoneGooglePlayAccount ();
		}
		
		return gpAccount;
	}
	
	/**
	 * El usuario está asociado a alguna cuenta de Google Play
	 * @return
	 */
	public static boolean isUserWithGPAccount ()
	{
		// Any non-null stored account, including an empty string, counts as associated.
		boolean bResult = false;
		
		User user = (User)UserTable.getCurrent().findOneByPk(getCurrentUserID());
		String gpAccount = user.getGpAccount();
		if (gpAccount != null)
		{
			bResult = true;
		}
		
		return bResult;
	}
	
	public static boolean showHelpMenu ()
	{
		// Shows help while the viewer-open counter is below TIMES_TO_SHOW_HELP_MENU_IN_VIEWER.
		int iTimes = RalbeVikApplicationCache.getInstance().getTimesViewerOpen();
		return iTimes < RalbeVikStaticResources.TIMES_TO_SHOW_HELP_MENU_IN_VIEWER;
	}
	
	public static void helpMenuShown ()
	{
		int iTimes = RalbeVikApplicationCache.getInstance().getTimesViewerOpen();
		// A counter of -1 is treated as 0 before incrementing, so the first call stores 1 and a
		// stored 3 becomes 4.
		if (iTimes == -1) {iTimes = 0;}
		RalbeVikApplicationCache.getInstance().setTimesViewerOpen(++iTimes);
	}
	
	/**
	 * Does nothing when there is no current user.
	 */
	public static void setLibraryForUser (Library lib)
	{
		//obtenemos el usuario
		User usuario = LoginUtils.getCurrentUser ();
		//modificamos la librería
		if (usuario != null)
		{
			usuario.setLibrary(lib);
			usuario.save();
		}
	}
	
	public static Long getLibraryIdForUser ()
	{
		// The cached library wins; the user's library id is only the fallback and is not written
		// back to the cache.
		Long result = RalbeVikApplicationCache.getInstance().getLibrary();
		if (result == null)
		{
			//buscar la librería en el usuario
			User currentUser = LoginUtils.getCurrentUser ();
			if (currentUser != null)
			{
				result = currentUser.getLibraryId();
			}
		}
		return result;
	}
	
	/**
	 * Looks up the Locale language code in LanguageTable first; with no matching row, a fixed id
	 * is chosen for a few codes and LANGUAGE_ID_DEFAULT for the rest. Any exception also gives
	 * LANGUAGE_ID_DEFAULT.
	 */
	public static Long getCurrentLanguageId ()
	{
		Long result = null;
		
		try
		{
			String language = Locale.getDefault().getLanguage();
			Language lang = LanguageTable.getCurrent().findOneWithColumn(LanguageTable.getCurrent().columnCode, language);
			if (lang != null)
			{
				result = lang.getOid();
			}
			else
			if ("es".equalsIgnoreCase(language))
			{
				result = Long.valueOf(1);	
			}
			else
			if ("en".equalsIgnoreCase(language))
			{
				result = Long.valueOf(2);
			}
			else
			if ("pt".equalsIgnoreCase(language))
			{
				result = Long.valueOf(3);
			}
			else
			if ("fr".equalsIgnoreCase(language))
			{
				result = Long.valueOf(4);
			}
			else
			if ("it".equalsIgnoreCase(language))
			{
				result = Long.valueOf(5);
			}
			else
			{
				result = LANGUAGE_ID_DEFAULT;
			}
		}
		catch (Exception e)
		{
			result = LANGUAGE_ID_DEFAULT;
		}
		
		return result;
	}
	
	/**
	 * Only the last purchased record counts, and it needs both a subscription and an expire date.
	 * A duration of zero or less never expires; a null or positive duration expires once the
	 * database clock passes the expire date.
	 */
	public static boolean hasCurrentBoughtSuscriptionExpired ()
	{
		boolean bResult = false;
		
		//recuperamos el último registro de UserSuscription del usuario
		UserSuscription currentUserSuscription = UserSuscriptionTable.getCurrent ().getLastPurchased();
		if (currentUserSuscription != null)
		{
			if (currentUserSuscription.getSuscription() != null &&
					currentUserSuscription.getExpireDate() != null)
			{
				//obtenemos si la duración es Indefinida
				if (currentUserSuscription.getSuscription().getDuration() == null ||
						currentUserSuscription.getSuscription().getDuration() > 0)
				{
					Date now = RalbeVikDatabase.getCurrent().buildNewDate();
					bResult = now.after(currentUserSuscription.getExpireDate());
				}
			}
		}
		
		return bResult;
	}
	
	/**
	 * Carga los datos para la conversión a usuario identificado en la cache
	 * @param aUser
	 */
	public static void setConvertingUser (User aUser)
	{
		RalbeVikApplicationCache.getInstance().setConvertingUser(aUser);
	}
	
	//adquiere los datos de conversión de un usuario anónimo a uno identificado, en formato ConvertingUserInfo
	public static ConvertingUserInfo getConvertingUserInfo ()
	{
		return RalbeVikApplicationCache.getInstance().getConvertingUser();
	}
}
