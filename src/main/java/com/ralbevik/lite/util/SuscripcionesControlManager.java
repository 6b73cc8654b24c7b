/*
 * Every check finds the subscription in force again, so its answer follows the database at the
 * moment of the call and nothing is cached. getActiveUserSuscription picks the row, getActivePlan
 * reads its plan, and each check reads one flag or limit of that plan; for advanced search the
 * library's own flag is checked first. The download check also writes a record when it allows a
 * download, so calling it changes the database. The account check hands the request to a
 * ServerConnection and reports back through the listener.
 */
package com.ralbevik.lite.util;

import android.content.Context;

import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.LibraryTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.Suscription;
import com.ralbevik.lite.model.UserDownloadLawVersion;
import com.ralbevik.lite.model.UserDownloadLawVersionTable;
import com.ralbevik.lite.model.UserSuscription;
import com.ralbevik.lite.model.UserSuscriptionTable;
import com.ralbevik.lite.suscripciones.IAccountCheckListener;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * What the user's subscription allows. The subscription in force is the user_suscription row of
 * the latest purchase whose expiry date has not passed (database clock), else one without expiry
 * date; its plan's flags and limits decide each feature. Without a subscription in force nothing
 * is allowed.
 */
public class SuscripcionesControlManager {

	/**
	 * Values of getAvailabilityForAdvancedSearch.
	 */
	private static final int ADVANCED_SEARCH_ALLOWED = 0;
	private static final int ADVANCED_SEARCH_NOT_IN_PLAN = 1;
	private static final int ADVANCED_SEARCH_NOT_OFFERED = 2;

	/**
	 * The subscription in force, free or paid, or null. A row without expiry date (the free plan)
	 * is in force until a purchase gives it one (PaymentManager ends the earlier rows).
	 */
	public static UserSuscription getActiveUserSuscription() {
		Date now = RalbeVikDatabase.getCurrent().buildNewDate();
		UserSuscriptionTable table = UserSuscriptionTable.getCurrent();
		UserSuscription userSuscription = table.getUserSuscriptionWithExpireDateAfter(now);
		if (userSuscription == null) {
			Criteria criteria = new Criteria(table);
			criteria.addWhereIsNull(table.columnExpireDate);
			// With several undated rows, findOneWithCriteria returns one according to this
			// purchase-date ordering.
			criteria.addOrderBy(table.columnPurchaseDate, false);
			userSuscription = table.findOneWithCriteria(criteria);
		}
		return userSuscription;
	}

	/**
	 * True only with a paid plan in force.
	 */
	public static boolean isUserSuscribed() {
		Suscription plan = getActivePlan();
		// A free plan in force gives false, the same as having no plan.
		return plan != null && !plan.isFree();
	}

	public static boolean isUserAllowedForHighLight(Context context) {
		Suscription plan = getActivePlan();
		// Boolean.TRUE.equals treats a null flag as not allowed.
		return plan != null && Boolean.TRUE.equals(plan.getAccHighlight());
	}

	public static boolean isUserAllowedForNotas(Context context) {
		Suscription plan = getActivePlan();
		return plan != null && Boolean.TRUE.equals(plan.getAccNotes());
	}

	/**
	 * 2 when the user's library offers no advanced search, else 0 when the plan in force includes
	 * it and 1 when it does not (or no plan is in force).
	 */
	public static int getAvailabilityForAdvancedSearch(Context context) {
		Long libraryId = LoginUtils.getLibraryIdForUser();
		// A user without a library id, or with an id that matches no row, counts as a library
		// without advanced search.
		Library library = libraryId != null ? (Library) LibraryTable.getCurrent().findOneByPk(libraryId) : null;
		if (library == null || !Boolean.TRUE.equals(library.getActiveAdvance())) {
			return ADVANCED_SEARCH_NOT_OFFERED;
		}
		Suscription plan = getActivePlan();
		if (plan != null && Boolean.TRUE.equals(plan.getAccAdvancedSearcher())) {
			return ADVANCED_SEARCH_ALLOWED;
		}
		return ADVANCED_SEARCH_NOT_IN_PLAN;
	}

	/**
	 * The plan must include matters, and the user's matters must stay under its maximum (no
	 * maximum means no limit).
	 */
	public static boolean isAllowedToCreateMoreAsuntos() {
		UserSuscription userSuscription = getActiveUserSuscription();
		// The row is needed here and not only the plan, because the current count of matters is
		// stored on the row.
		Suscription plan = userSuscription != null ? userSuscription.getSuscription() : null;
		if (plan == null || !Boolean.TRUE.equals(plan.getAccAsuntos())) {
			return false;
		}
		Integer max = plan.getNumMaxAsuntos();
		// Example: a maximum of 5 with 4 current matters allows one more, and at 5 it refuses.
		return max == null || userSuscription.getNumCurrAsuntos() < max;
	}

	/**
	 * The plan's maximum of laws is the number of law downloads a day (no maximum means no
	 * limit). An allowed download is recorded at once in user_downloadlaw_version, because the
	 * callers start it right after this check; the day starts at local midnight. A version already
	 * recorded today is allowed again without a second record, so a download that failed and is
	 * tried again counts once.
	 */
	public static boolean isUserAllowedForDownloadLawVersion(LawVersion version) {
		Suscription plan = getActivePlan();
		if (plan == null) {
			return false;
		}
		Date now = RalbeVikDatabase.getCurrent().buildNewDate();
		Long userId = LoginUtils.getCurrentUserID();
		Calendar today = Calendar.getInstance();
		today.setTime(now);
		// Truncating to 00:00:00.000 makes the query count every record made since the start of
		// today.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);

		UserDownloadLawVersionTable table = UserDownloadLawVersionTable.getCurrent();
		Criteria criteria = new Criteria(table);
		criteria.addWhereEquals(table.columnUserId, userId);
		criteria.addWhereGreatEqualsThan(table.columnDownloadDate, today.getTime());
		// This holds all of today's records for the user, across every version.
		ArrayList<UserDownloadLawVersion> downloads = table.findWithCriteria(criteria);
		for (UserDownloadLawVersion counted : downloads) {
			// Example: with a limit of 3 and today's records for versions 10, 11 and 12, version
			// 11 is allowed again and version 13 is refused.
			if (version.getOid().equals(counted.getLawVersionId())) {
				return true;
			}
		}
		Integer max = plan.getNumMaxLaws();
		// A limit of 0 refuses every version not already recorded today.
		if (max != null && downloads.size() >= max) {
			return false;
		}
		UserDownloadLawVersion download = new UserDownloadLawVersion();
		download.setUserId(userId);
		download.setLawVersionId(version.getOid());
		download.setDownloadDate(now);
		// The record is saved before the download starts, so a download that never completes still
		// counts toward today's limit.
		download.save();
		return true;
	}

	/**
	 * Asks the server whether the device's Google account may be used by the current user (it is
	 * linked to the user, or free and then linked). POSTs user_id, password (the stored MD5 hash)
	 * and gp_account to CHECK_SERVICE_URL; the answer is one &lt;result code="SUCCESS"/&gt;, or
	 * another code with the e-mail of the user that owns the account. The listener is called on
	 * the worker thread.
	 */
	public static void connectToCheckGooglePlayAccount(Context context, IAccountCheckListener listener, boolean showDialog) {
		ArrayList<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("user_id", String.valueOf(LoginUtils.getCurrentUserID())));
		values.add(new BasicNameValuePair("password", LoginUtils.getCurrentPassword()));
		values.add(new BasicNameValuePair("gp_account", StringUtils.getStringNullSafe(LoginUtils.getGoogleAccount())));

		ServerConnection connection = new ServerConnection(values, context, RalbeVikApplication.getInstance().getCheckServiceUrl(),
				ServerConnection.GET_ACCOUNT_INFO, showDialog);
		// The listener must be set before execute, because the answer is delivered to whichever
		// listener is set when it arrives.
		connection.setAccountListener(listener);
		connection.execute("");
	}

	/**
	 * Null when no subscription is in force or its row has no plan.
	 */
	private static Suscription getActivePlan() {
		UserSuscription userSuscription = getActiveUserSuscription();
		return userSuscription != null ? userSuscription.getSuscription() : null;
	}
}
