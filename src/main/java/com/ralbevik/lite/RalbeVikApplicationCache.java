/*
 * Persists app-wide flags, sync timestamps, login credentials, purchase lists and UI counters as
 * key/value entries through the inherited get and save helpers of BaseApplicationCache. Each
 * getter reads its own key and each setter overwrites it, so the string values of the KEY_
 * constants are the storage layout, and changing one leaves values saved earlier unreachable. One
 * shared instance is reached through getInstance(). Boolean getters pass explicit defaults, while
 * Long and String getters return whatever the base class yields for a missing key; only
 * getLastSyncTables and getLastTimeShownFreeDiskProblem turn a null Long into 0.
 */
package com.ralbevik.lite;

import android.content.Context;

import com.zenmeren.commons.BaseApplicationCache;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.util.ConvertingUserInfo;

import java.util.ArrayList;

public class RalbeVikApplicationCache extends BaseApplicationCache {

	/**
	 * Public so other code can name these entries directly; isUseInitialLoadDefined and
	 * isUseFullVersionDefined test whether these keys exist at all.
	 */
	public static final String KEY_USE_INITIAL_LOAD = "USE_INITIAL_LOAD";
	public static final String KEY_USE_FULL_VIEWER = "KEY_USE_FULL_VIEWER";

	private static final String KEY_DATABASE_CREATED = "DATABASE_CREATED";
	private static final String KEY_INITIAL_DATA_LOADED = "INITIAL_DATA_LOADED";
	private static final String KEY_LAST_SYNCHRONIZATION_TRY = "LAST_SYNCHRONIZATION_TRY";

	private static final String KEY_APP_VERSION_LAST_SUCCESFULL_SYNC = "VERSION_LAST_SYNC";
	private static final String KEY_CURRENT_USERNAME = "CURRENT_USERNAME";
	private static final String KEY_CURRENT_PASSWORD = "CURRENT_PASSWORD";
	private static final String KEY_CURRENT_USER_ID = "CURRENT_USER_ID";

	private static final String KEY_CURRENT_COUNTRY_CODE = "CURRENT_COUNTRY_CODE";
	private static final String KEY_CURRENT_COUNTRY_NAME = "CURRENT_COUNTRY_NAME";
	/**
	 * The stored key string differs from the constant name; it has to stay as it is for getLibrary
	 * to keep finding library ids already written under it.
	 */
	private static final String KEY_LIBRARY = "KEY_NATIONALITY";

	private static final String KEY_LAST_USER_ID = "LAST_USER_ID";
	private static final String KEY_LAST_USERNAME = "LAST_USERNAME";
	private static final String KEY_LAST_PASSWORD = "LAST_PASSWORD";

	private static final String KEY_SESSION_START = "SESSION_START";
	private static final String KEY_SESSION_DURATION = "SESSION_DURATION";

	public static final String KEY_CLEAR_DATA = "CLEAR_DATA";

	private static final String KEY_CURRENT_SUSCRIPTIONS = "CURRENT_SUSCRIPTION";
	private static final String KEY_CURRENT_INAPP = "CURRENT_INAPP";

	private static final String KEY_TIMES_VIEWER_OPEN = "TIMES_VIEWER_OPEN";

	private static final String KEY_LEGAL_ALREADY_SHOWN = "LEGAL_ALREADY_SHOWN";
	private static final String KEY_FIRST_DEPLOYMENT = "FIRST_TIME_DEPLOYMENT";
	private static final String KEY_LAST_IN_LAW_SEARCHED_TERMS = "LAST_IN_LAW_SEARCHED_TERMS";
	private static final String KEY_PROMOTIONAL_CODE_WHEN_REGISTERING = "PROMOTIONAL_CODE_WHEN_REGISTERING";

	private static final String KEY_CONVERTING_USER_EMAIL = "CONVERTING_USER_EMAIL";
	private static final String KEY_CONVERTING_USER_PASSWORD = "CONVERTING_USER_PASSWORD";
	private static final String KEY_AUTO_LOGIN_CONVERTING_USER = "AUTO_LOGIN_CONVERTING_USER";
	private static final String KEY_LAST_SYNC_TABLES = "KEY_LAST_SYNC_TABLES";

	private static final String KEY_LAST_TIME_SHOWN_FREE_DISK_PROBLEM = "KEY_LAST_TIME_SHOWN_FREE_DISK_PROBLEM";

	public static final String KEY_APPLICATION_SERVICES_CONFIGURED_BEFORE = "APPLICATION_SERVICES_CONFIGURED_BEFORE";

	/**
	 * Holds the single instance that getInstance hands out.
	 */
	private static RalbeVikApplicationCache _instance; // TODO: quitar de cache instancia singleton?

	private RalbeVikApplicationCache(Context context){
		super(context);
	}

	/**
	 * Created on the first call with the context RalbeVikApplication.getCurrent() returns at that
	 * moment; every later call returns that same object, so that context stays in use for as long
	 * as the static field lives.
	 */
	public static RalbeVikApplicationCache getInstance() {
		if (_instance == null) {
			_instance = new RalbeVikApplicationCache(RalbeVikApplication.getCurrent());
		}
		return _instance;
	}

	public boolean isDatabaseCreated(){
		return this.getBoolean(KEY_DATABASE_CREATED, false);
	}

	public void setIsDatabaseCreated(boolean value){
		this.saveBoolean(KEY_DATABASE_CREATED, value);
	}

	public boolean isInitialDataLoaded(){
		return this.getBoolean(KEY_INITIAL_DATA_LOADED, false);
	}
	
	public void setIsInitialDataLoaded(boolean value){
		this.saveBoolean(KEY_INITIAL_DATA_LOADED, value);
	}
	/**
	 * Returned boxed, unlike getLastSyncTables, so a caller has to handle a missing value itself.
	 */
	public Long getLastSynchronizationTry() {
		return getLong(KEY_LAST_SYNCHRONIZATION_TRY);
	}

	public void setLastSynchronizationTry(Long timestamp){
		this.saveLong(KEY_LAST_SYNCHRONIZATION_TRY, timestamp);
	}
	//VERSION DE LA APP EN LA ULTIMA SINCRONIZACION

	public void setAppVersionLastSync(String version){
		this.saveString(KEY_APP_VERSION_LAST_SUCCESFULL_SYNC, version);
	}
	public String getAppVersionLastSync(){
		return this.getString(KEY_APP_VERSION_LAST_SUCCESFULL_SYNC);
	}

	public void setIsFirstDeployment(Boolean value) {
		this.saveBoolean(KEY_FIRST_DEPLOYMENT, value);
	}

	/**
	 * Defaults to true, so this reads true until setIsFirstDeployment(false) has been saved.
	 */
	public boolean isFirstDeployment() {
		return this.getBoolean(KEY_FIRST_DEPLOYMENT, true);
	}

	public void setLibrary(Long libraryId) {
		this.saveLong(KEY_LIBRARY, libraryId);
	}

	public Long getLibrary() {
		return this.getLong(KEY_LIBRARY);
	}

	public void setCurrentUser(String user){
		this.saveString(KEY_CURRENT_USERNAME, user);
	}
	
	public String getCurrentUser(){
		return this.getString(KEY_CURRENT_USERNAME);
	}

	public void setCurrentPassword(String pass) {
		this.saveString(KEY_CURRENT_PASSWORD, pass);
	}

	public String getCurrentPass() {
		return this.getString(KEY_CURRENT_PASSWORD);
	}

	public void setCurrentUserId(Long userID) {
		this.saveLong(KEY_CURRENT_USER_ID, userID);
	}

	public Long getCurrentUserId() {
		return this.getLong(KEY_CURRENT_USER_ID);
	}

	/**
	 * The list is flattened into one stored string with listToString, and getCurrentSuscriptions
	 * rebuilds it with stringToList, so both sides depend on that pair agreeing.
	 */
	public void setCurrentSubscriptionPurchases(ArrayList<String> suscriptions){
		this.saveString(KEY_CURRENT_SUSCRIPTIONS, listToString(suscriptions));
	}

	public void setCurrentInAppPurchases(ArrayList<String> inapp){
		this.saveString(KEY_CURRENT_INAPP, listToString(inapp));
	}

	public ArrayList<String> getCurrentSuscriptions(){
		return stringToList(getString(KEY_CURRENT_SUSCRIPTIONS));
	}

	public ArrayList<String> getCurrentInApp(){
		return stringToList(getString(KEY_CURRENT_INAPP));
	}

	public void setNameNationality(String name) {
		this.saveString(KEY_CURRENT_COUNTRY_NAME, name);
	}

	public String getNameNationality() {
		return this.getString(KEY_CURRENT_COUNTRY_NAME);
	}

	public Long getLastUserId() {
		return this.getLong(KEY_LAST_USER_ID);
	}

	public void setLastUserId(Long userId) {
		this.saveLong(KEY_LAST_USER_ID, userId);
	}

	/**
	 * The last-user entries use keys separate from the current-user ones, so writing one set
	 * leaves the other unchanged.
	 */
	public void setLastUser(String user){
		this.saveString(KEY_LAST_USERNAME, user);
	}
	
	public String getLastUser(){
		return this.getString(KEY_LAST_USERNAME);
	}

	public void setLastPassword(String pass) {
		this.saveString(KEY_LAST_PASSWORD, pass);
	}

	public String getLastPass() {
		return this.getString(KEY_LAST_PASSWORD);
	}

	public void setSessionStart(Long sessionStart){
		this.saveLong(KEY_SESSION_START, sessionStart);
	}

	public Long getSessionStart() {
		return this.getLong(KEY_SESSION_START);
	}
	/**
	 * performLogout in RalbeVikIntentHelper writes 0 here on every logout.
	 */
	public void setSessionDuration(Long sessionDuration){
		this.saveLong(KEY_SESSION_DURATION, sessionDuration);
	}

	public Long getSessionDuration() {
		return this.getLong(KEY_SESSION_DURATION);
	}

	/**
	 * There is no increment helper here: to count an opening, a caller reads getTimesViewerOpen,
	 * adds one and writes the result back.
	 */
	public void setTimesViewerOpen (int timesOpen) {
		this.saveInt(KEY_TIMES_VIEWER_OPEN, timesOpen);
	}

	public int getTimesViewerOpen () {
		return this.getInt(KEY_TIMES_VIEWER_OPEN);
	}

	public void setIsLegalAdviceAlreadyShown(Boolean value) {
		this.saveBoolean(KEY_LEGAL_ALREADY_SHOWN, value);
	}

	public boolean isLegalAdviceAlreadyShown() {
		return this.getBoolean(KEY_LEGAL_ALREADY_SHOWN, false);
	}

	/**
	 * Same flatten and rebuild round trip through listToString and stringToList as the purchase
	 * lists.
	 */
	public void setLastInLawSearchedTerms(ArrayList<String> terms) {
		this.saveString(KEY_LAST_IN_LAW_SEARCHED_TERMS, listToString(terms));
	}

	public ArrayList<String> getLastInLawSearchedTerms() {
		return stringToList(this.getString(KEY_LAST_IN_LAW_SEARCHED_TERMS));
	}

	public void setPromotionalCodeWhenRegistering(String code) {
		this.saveString(KEY_PROMOTIONAL_CODE_WHEN_REGISTERING, code);
	}

	public String getPromotionalCodeWhenRegistering() {
		return this.getString(KEY_PROMOTIONAL_CODE_WHEN_REGISTERING);
	}

	public boolean useFullViewer() {
		return getBoolean(KEY_USE_FULL_VIEWER, false);
	}

	public void setUseFullViewer(Boolean value) {
		this.saveBoolean(KEY_USE_FULL_VIEWER, value);
	}

	/**
	 * True as soon as any value, false included, has been saved, which lets a caller tell "never
	 * chosen" from "chosen false"; useFullViewer returns false in both cases.
	 */
	public boolean isUseFullVersionDefined () {
		return preferences.contains(KEY_USE_FULL_VIEWER);
	}

	public void setClearData(Boolean value){
		this.saveBoolean (KEY_CLEAR_DATA, value);
	}

	/**
	 * performLogout reads this flag and resets it to false before logging out.
	 */
	public boolean isClearDataSet() {
		return getBoolean(KEY_CLEAR_DATA, false);
	}

	public boolean applicationServicesConfiguredBefore() {
		return getBoolean(KEY_APPLICATION_SERVICES_CONFIGURED_BEFORE, false); // definir false por defecto
	}

	/**
	 * One-way: nothing in this class sets the flag back to false.
	 */
	public void setApplicationServicesConfigured() {
		saveBoolean(KEY_APPLICATION_SERVICES_CONFIGURED_BEFORE, true);
	}

	/**
	 * A null user removes both entries, so getConvertingUser returns null afterwards; otherwise
	 * the user's email and password overwrite the stored pair.
	 */
	public void setConvertingUser (User aUser) {
		if (aUser == null) {
			removeKey(KEY_CONVERTING_USER_EMAIL);
			removeKey(KEY_CONVERTING_USER_PASSWORD);
		} else {
			saveString(KEY_CONVERTING_USER_EMAIL, aUser.getEmail());
			saveString(KEY_CONVERTING_USER_PASSWORD, aUser.getPassword());
		}
	}

	public ConvertingUserInfo getConvertingUser () {
		String email = getString(KEY_CONVERTING_USER_EMAIL);
		String password = getString(KEY_CONVERTING_USER_PASSWORD);
		// Only the password decides whether a result exists, so a stored password with no stored
		// email still yields an object whose email is whatever getString returned for the missing
		// key.
		return password != null ? new ConvertingUserInfo(email, password) : null;
	}

	public void setAutologinConvertingUser(Boolean value) {
		this.saveBoolean(KEY_AUTO_LOGIN_CONVERTING_USER, value);
	}

	public boolean isAutologinConvertingUser() {
		return this.getBoolean(KEY_AUTO_LOGIN_CONVERTING_USER, false);
	}

	/**
	 * Unboxes with a fallback: if nothing was ever stored, the null from getLong becomes 0 and
	 * does not throw on unboxing.
	 */
	public long getLastSyncTables() {
		Long value = getLong(KEY_LAST_SYNC_TABLES);
		return value == null ? 0 : value;
	}

	public void setLastSyncTables(long lastSyncTables) {
		this.saveLong(KEY_LAST_SYNC_TABLES, lastSyncTables);
	}

	/**
	 * Same null-to-0 fallback as getLastSyncTables.
	 */
	public long getLastTimeShownFreeDiskProblem() {
		Long value = getLong(KEY_LAST_TIME_SHOWN_FREE_DISK_PROBLEM);
		return value == null ? 0 : value;
	}

	public void setLastTimeShownFreeDiskProblem(long timeMillis) {
		this.saveLong(KEY_LAST_TIME_SHOWN_FREE_DISK_PROBLEM, timeMillis);
	}

	/**
	 * Presence check only; isUseInitialLoad alone cannot show whether the value was ever set,
	 * because its default is true.
	 */
	public boolean isUseInitialLoadDefined () {
		return preferences.contains(KEY_USE_INITIAL_LOAD);
	}

	public void setUseInitialLoad(boolean useInitialLoad) {
		this.saveBoolean(KEY_USE_INITIAL_LOAD, useInitialLoad);
	}

	/**
	 * Defaults to true, so initial load counts as on until a false has been saved.
	 */
	public boolean isUseInitialLoad(){
		return getBoolean(KEY_USE_INITIAL_LOAD, true);
	}

}
