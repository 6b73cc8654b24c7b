/*
 * Describes the app_info SQLite table to the MDF layer and turns its rows into AppInfo objects.
 * The constructor sets the table-level names, label and sync mode. initColumns then builds one
 * DatabaseColumn per SQL column, registers each with addColumn and points the inherited version,
 * date and status slots at five of them. The finders take one of two routes. Some format their own
 * SELECT, filter on one column and skip rows whose status is 'D'. Others pass a Criteria to
 * inherited helpers. Every row becomes an AppInfo through createNewObject and the inherited cursor
 * fill methods. The column fields are set only inside initColumns, so code passing one of them to
 * a finder needs that method to have run first.
 */
package com.ralbevik.lite.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Declared abstract, though it declares no abstract methods of its own. An instance therefore
 * comes from a subclass, and whatever it still has to supply comes from BaseTable.
 */
public abstract class BaseAppInfoTable extends BaseTable {

	/**
	 * Logical table name, assigned to name in the constructor. It is kept apart from the SQL name
	 * below, because only sqlTableName is pasted into the hand-built queries in findOneWithColumn
	 * and findWithColumn.
	 */
	public static final String APPINFO_TABLE_NAME = "AppInfo";
	/**
	 * Name used in SQL text. The finders read it through the inherited sqlTableName field that the
	 * constructor sets, not through this constant directly.
	 */
	public static final String APPINFO_SQL_TABLE_NAME = "app_info";
	/**
	 * Each column has a pair of constants: the SQL_COLUMN one goes to setSqlName, the PROPERTY one
	 * to setPropertyName. This key pair is the only pair whose two strings differ: id in the
	 * database, oid as the property. SQL text must use the first and property lookups the second.
	 */
	public static final String APPINFO_SQL_COLUMN_OID = "id";
	public static final String APPINFO_PROPERTY_OID = "oid";
	/**
	 * From here on, every pair holds two identical strings. Both are still passed separately in
	 * initColumns, so a later rename of one side changes only its own constant.
	 */
	public static final String APPINFO_SQL_COLUMN_NAME = "name";
	public static final String APPINFO_PROPERTY_NAME = "name";
	/**
	 * Single app-wide value stored as Varchar. It has no language suffix, unlike the grouped text
	 * columns that follow.
	 */
	public static final String APPINFO_SQL_COLUMN_APP_URL = "app_url";
	public static final String APPINFO_PROPERTY_APP_URL = "app_url";
	/**
	 * The localised text columns come in groups of five with the suffixes es, fr, pt, en and it,
	 * always in that order. A new language needs a constant pair, a field and a column block in
	 * every group.
	 */
	public static final String APPINFO_SQL_COLUMN_LEGAL_INFO_ES = "legal_info_es";
	public static final String APPINFO_PROPERTY_LEGAL_INFO_ES = "legal_info_es";
	public static final String APPINFO_SQL_COLUMN_LEGAL_INFO_FR = "legal_info_fr";
	public static final String APPINFO_PROPERTY_LEGAL_INFO_FR = "legal_info_fr";
	public static final String APPINFO_SQL_COLUMN_LEGAL_INFO_PT = "legal_info_pt";
	public static final String APPINFO_PROPERTY_LEGAL_INFO_PT = "legal_info_pt";
	public static final String APPINFO_SQL_COLUMN_LEGAL_INFO_EN = "legal_info_en";
	public static final String APPINFO_PROPERTY_LEGAL_INFO_EN = "legal_info_en";
	public static final String APPINFO_SQL_COLUMN_LEGAL_INFO_IT = "legal_info_it";
	public static final String APPINFO_PROPERTY_LEGAL_INFO_IT = "legal_info_it";
	/**
	 * Promotional code text group, five languages. Its columns are stored as Text rather than
	 * Html, unlike the legal information group above it.
	 */
	public static final String APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_ES = "promotional_code_text_es";
	public static final String APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_ES = "promotional_code_text_es";
	public static final String APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_FR = "promotional_code_text_fr";
	public static final String APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_FR = "promotional_code_text_fr";
	public static final String APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_PT = "promotional_code_text_pt";
	public static final String APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_PT = "promotional_code_text_pt";
	public static final String APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_EN = "promotional_code_text_en";
	public static final String APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_EN = "promotional_code_text_en";
	public static final String APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_IT = "promotional_code_text_it";
	public static final String APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_IT = "promotional_code_text_it";
	/**
	 * Subscription text group, five languages, built in initColumns with the same Text settings as
	 * the promotional group.
	 */
	public static final String APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_ES = "subscription_text_es";
	public static final String APPINFO_PROPERTY_SUBSCRIPTION_TEXT_ES = "subscription_text_es";
	public static final String APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_FR = "subscription_text_fr";
	public static final String APPINFO_PROPERTY_SUBSCRIPTION_TEXT_FR = "subscription_text_fr";
	public static final String APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_PT = "subscription_text_pt";
	public static final String APPINFO_PROPERTY_SUBSCRIPTION_TEXT_PT = "subscription_text_pt";
	public static final String APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_EN = "subscription_text_en";
	public static final String APPINFO_PROPERTY_SUBSCRIPTION_TEXT_EN = "subscription_text_en";
	public static final String APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_IT = "subscription_text_it";
	public static final String APPINFO_PROPERTY_SUBSCRIPTION_TEXT_IT = "subscription_text_it";
	/**
	 * Loyalty texts exist twice. This group carries no platform in its SQL names, but its labels
	 * in initColumns name iOS. The loyalty_text_android group below is the Android counterpart.
	 */
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_ES = "loyalty_text_es";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_ES = "loyalty_text_es";
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_FR = "loyalty_text_fr";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_FR = "loyalty_text_fr";
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_PT = "loyalty_text_pt";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_PT = "loyalty_text_pt";
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_EN = "loyalty_text_en";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_EN = "loyalty_text_en";
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_IT = "loyalty_text_it";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_IT = "loyalty_text_it";
	/**
	 * Android loyalty group. Its SQL names carry the platform, while the group above carries it
	 * only in its labels.
	 */
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_ES = "loyalty_text_android_es";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_ES = "loyalty_text_android_es";
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_FR = "loyalty_text_android_fr";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_FR = "loyalty_text_android_fr";
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_PT = "loyalty_text_android_pt";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_PT = "loyalty_text_android_pt";
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_EN = "loyalty_text_android_en";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_EN = "loyalty_text_android_en";
	public static final String APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_IT = "loyalty_text_android_it";
	public static final String APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_IT = "loyalty_text_android_it";
	/**
	 * Subject and body of the recommendation message are separate groups, so one recommendation in
	 * one language spans two columns, one from each group.
	 */
	public static final String APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_ES = "subject_recommend_app_es";
	public static final String APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_ES = "subject_recommend_app_es";
	public static final String APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_FR = "subject_recommend_app_fr";
	public static final String APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_FR = "subject_recommend_app_fr";
	public static final String APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_PT = "subject_recommend_app_pt";
	public static final String APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_PT = "subject_recommend_app_pt";
	public static final String APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_EN = "subject_recommend_app_en";
	public static final String APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_EN = "subject_recommend_app_en";
	public static final String APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_IT = "subject_recommend_app_it";
	public static final String APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_IT = "subject_recommend_app_it";
	/**
	 * Body group paired with the subject group above, language by language.
	 */
	public static final String APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_ES = "body_recommend_app_es";
	public static final String APPINFO_PROPERTY_BODY_RECOMMEND_APP_ES = "body_recommend_app_es";
	public static final String APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_FR = "body_recommend_app_fr";
	public static final String APPINFO_PROPERTY_BODY_RECOMMEND_APP_FR = "body_recommend_app_fr";
	public static final String APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_PT = "body_recommend_app_pt";
	public static final String APPINFO_PROPERTY_BODY_RECOMMEND_APP_PT = "body_recommend_app_pt";
	public static final String APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_EN = "body_recommend_app_en";
	public static final String APPINFO_PROPERTY_BODY_RECOMMEND_APP_EN = "body_recommend_app_en";
	public static final String APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_IT = "body_recommend_app_it";
	public static final String APPINFO_PROPERTY_BODY_RECOMMEND_APP_IT = "body_recommend_app_it";
	/**
	 * Recommendation text for Twitter on iOS, five languages. None of these constants gives an
	 * Android variant of it.
	 */
	public static final String APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_ES = "recommend_app_twitter_ios_es";
	public static final String APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_ES = "recommend_app_twitter_ios_es";
	public static final String APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_FR = "recommend_app_twitter_ios_fr";
	public static final String APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_FR = "recommend_app_twitter_ios_fr";
	public static final String APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_PT = "recommend_app_twitter_ios_pt";
	public static final String APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_PT = "recommend_app_twitter_ios_pt";
	public static final String APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_EN = "recommend_app_twitter_ios_en";
	public static final String APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_EN = "recommend_app_twitter_ios_en";
	public static final String APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_IT = "recommend_app_twitter_ios_it";
	public static final String APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_IT = "recommend_app_twitter_ios_it";
	/**
	 * Integer settings split by platform rather than by language. There is one Android column and
	 * one iOS column for the update frequency and for the check count below.
	 */
	public static final String APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_ANDROID = "update_frequency_android";
	public static final String APPINFO_PROPERTY_UPDATE_FREQUENCY_ANDROID = "update_frequency_android";
	public static final String APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_IOS = "update_frequency_ios";
	public static final String APPINFO_PROPERTY_UPDATE_FREQUENCY_IOS = "update_frequency_ios";
	/**
	 * Count settings, one per platform. Their labels in initColumns describe the count in words
	 * that differ from these SQL names.
	 */
	public static final String APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_ANDROID = "num_checks_remote_android";
	public static final String APPINFO_PROPERTY_NUM_CHECKS_REMOTE_ANDROID = "num_checks_remote_android";
	public static final String APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_IOS = "num_checks_remote_ios";
	public static final String APPINFO_PROPERTY_NUM_CHECKS_REMOTE_IOS = "num_checks_remote_ios";
	/**
	 * The last eight pairs are bookkeeping columns: status, three user columns, three date columns
	 * and the version. initColumns later hands five of them to inherited slots.
	 */
	public static final String APPINFO_SQL_COLUMN_STATUS = "status";
	public static final String APPINFO_PROPERTY_STATUS = "status";
	/**
	 * User columns for creation, modification and removal. No inherited slot is assigned for these
	 * three at the end of initColumns.
	 */
	public static final String APPINFO_SQL_COLUMN_USERALTA = "useralta";
	public static final String APPINFO_PROPERTY_USERALTA = "useralta";
	public static final String APPINFO_SQL_COLUMN_USERMOD = "usermod";
	public static final String APPINFO_PROPERTY_USERMOD = "usermod";
	public static final String APPINFO_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String APPINFO_PROPERTY_USERBAJA = "userbaja";
	/**
	 * Date columns. They become createdAtColumn, modifiedAtColumn and deletedAtColumn at the end
	 * of initColumns.
	 */
	public static final String APPINFO_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String APPINFO_PROPERTY_FECHAALTA = "fechaalta";
	public static final String APPINFO_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String APPINFO_PROPERTY_FECHAMOD = "fechamod";
	public static final String APPINFO_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String APPINFO_PROPERTY_FECHABAJA = "fechabaja";
	/**
	 * Becomes versionColumn at the end of initColumns.
	 */
	public static final String APPINFO_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String APPINFO_PROPERTY_SIN_VERSION = "sin_version";


	/**
	 * One public field for each of the 55 constant pairs. Neither these declarations nor the
	 * constructor create the objects, so every field is null until initColumns runs. Passing one
	 * of them to findOneWithColumn or findWithColumn earlier fails at column.getSqlName().
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnAppUrl;
	public DatabaseColumn columnLegalInfoEs;
	public DatabaseColumn columnLegalInfoFr;
	public DatabaseColumn columnLegalInfoPt;
	public DatabaseColumn columnLegalInfoEn;
	public DatabaseColumn columnLegalInfoIt;
	public DatabaseColumn columnPromotionalCodeTextEs;
	public DatabaseColumn columnPromotionalCodeTextFr;
	public DatabaseColumn columnPromotionalCodeTextPt;
	public DatabaseColumn columnPromotionalCodeTextEn;
	public DatabaseColumn columnPromotionalCodeTextIt;
	public DatabaseColumn columnSubscriptionTextEs;
	public DatabaseColumn columnSubscriptionTextFr;
	public DatabaseColumn columnSubscriptionTextPt;
	public DatabaseColumn columnSubscriptionTextEn;
	public DatabaseColumn columnSubscriptionTextIt;
	public DatabaseColumn columnLoyaltyTextEs;
	public DatabaseColumn columnLoyaltyTextFr;
	public DatabaseColumn columnLoyaltyTextPt;
	public DatabaseColumn columnLoyaltyTextEn;
	public DatabaseColumn columnLoyaltyTextIt;
	public DatabaseColumn columnLoyaltyTextAndroidEs;
	public DatabaseColumn columnLoyaltyTextAndroidFr;
	public DatabaseColumn columnLoyaltyTextAndroidPt;
	public DatabaseColumn columnLoyaltyTextAndroidEn;
	public DatabaseColumn columnLoyaltyTextAndroidIt;
	public DatabaseColumn columnSubjectRecommendAppEs;
	public DatabaseColumn columnSubjectRecommendAppFr;
	public DatabaseColumn columnSubjectRecommendAppPt;
	public DatabaseColumn columnSubjectRecommendAppEn;
	public DatabaseColumn columnSubjectRecommendAppIt;
	public DatabaseColumn columnBodyRecommendAppEs;
	public DatabaseColumn columnBodyRecommendAppFr;
	public DatabaseColumn columnBodyRecommendAppPt;
	public DatabaseColumn columnBodyRecommendAppEn;
	public DatabaseColumn columnBodyRecommendAppIt;
	public DatabaseColumn columnRecommendAppTwitterIosEs;
	public DatabaseColumn columnRecommendAppTwitterIosFr;
	public DatabaseColumn columnRecommendAppTwitterIosPt;
	public DatabaseColumn columnRecommendAppTwitterIosEn;
	public DatabaseColumn columnRecommendAppTwitterIosIt;
	public DatabaseColumn columnUpdateFrequencyAndroid;
	public DatabaseColumn columnUpdateFrequencyIos;
	public DatabaseColumn columnNumChecksRemoteAndroid;
	public DatabaseColumn columnNumChecksRemoteIos;
	/**
	 * Assigned to the inherited statusColumn slot, which feeds the 'D' filter in the column
	 * finders.
	 */
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	/**
	 * These three fields are the ones wired to the created, modified and deleted slots. The user
	 * fields just above are not wired to any slot.
	 */
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	/**
	 * Last column built and registered, then handed to versionColumn.
	 */
	public DatabaseColumn columnSinVersion;


	/**
	 * Sets only table-level metadata and builds no columns, so every column field is still null
	 * when this returns.
	 */
	public BaseAppInfoTable() {

		// Main table configuration

		name = APPINFO_TABLE_NAME;
		// This value, not name, is what the hand-built queries insert after FROM.
		sqlTableName = APPINFO_SQL_TABLE_NAME;
		// Display label for the table, in Spanish like the column labels. It plays no part in any
		// SQL built here.
		label = "Configuración aplicación";
		// The only sync setting made here. How the library applies TableSyncModeRead is decided by
		// BaseTable and the MDF code, not by this class.
		syncMode = TableSyncMode.TableSyncModeRead;

	}

	/**
	 * Intentionally empty: this table declares no relationships, so nothing in this class links
	 * AppInfo rows to rows of other tables.
	 */
	@Override
	public void initRelationships() {

	}

	/**
	 * Builds the 55 columns in a fixed order. Each is configured fully before addColumn registers
	 * it, so the order of those calls is the order the table learns its columns in. The five slot
	 * assignments at the end must stay after the blocks that create their fields, or they would
	 * store null.
	 */
	@Override
	public void initColumns() {

		// Primary key block. It is the only column here with setPk(true), setNullable(false) and
		// setAutoincrement(true); every later column is nullable and outside the key.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(APPINFO_SQL_COLUMN_OID);
		columnOid.setPropertyName(APPINFO_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The MDF type, the type string and the SQLite type are three separate settings. Nothing
		// in this method derives one from another, so a change to one must be matched in the
		// others by hand.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		// Autoincrement means inserts can leave the id unset and let the database assign it. That
		// relies on SQLite's standard integer primary key handling.
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		// Template shared by every non-key column: names from the constant pair, a Spanish label,
		// three type descriptors, then not a key, not autoincrement, nullable.
		columnName = new DatabaseColumn();
		columnName.setSqlName(APPINFO_SQL_COLUMN_NAME);
		columnName.setPropertyName(APPINFO_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		// Varchar in both the MDF type and the SQLite type. No length limit is set anywhere in
		// this block.
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);

		// Stored as a Varchar like name. Nothing in this table checks the URL's format or whether
		// it is empty.
		columnAppUrl = new DatabaseColumn();
		columnAppUrl.setSqlName(APPINFO_SQL_COLUMN_APP_URL);
		columnAppUrl.setPropertyName(APPINFO_PROPERTY_APP_URL);
		columnAppUrl.setLabel("URL de la aplicación");
		columnAppUrl.setDbType(DatabaseColumnType.Varchar);
		columnAppUrl.setDbTypeString("VARCHAR");
		columnAppUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnAppUrl.setPk(false);
		columnAppUrl.setAutoincrement(false);
		columnAppUrl.setNullable(true);
		columnAppUrl.setAutoincrement(false);
		addColumn(columnAppUrl);

		// The legal information group is the only one typed Html. Its SQLite type is still Text,
		// so the markup is stored as a plain string and only the MDF type marks it as HTML.
		columnLegalInfoEs = new DatabaseColumn();
		columnLegalInfoEs.setSqlName(APPINFO_SQL_COLUMN_LEGAL_INFO_ES);
		columnLegalInfoEs.setPropertyName(APPINFO_PROPERTY_LEGAL_INFO_ES);
		columnLegalInfoEs.setLabel("Información legal (Español)");
		columnLegalInfoEs.setDbType(DatabaseColumnType.Html);
		// The HTML type string sits beside SqliteDatabaseColumnType.Text: the library-facing type
		// and the storage type differ on purpose for this group.
		columnLegalInfoEs.setDbTypeString("HTML");
		columnLegalInfoEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLegalInfoEs.setPk(false);
		columnLegalInfoEs.setAutoincrement(false);
		columnLegalInfoEs.setNullable(true);
		columnLegalInfoEs.setAutoincrement(false);
		addColumn(columnLegalInfoEs);

		// French entry of the legal group, identical to the Spanish block apart from the constants
		// and the label.
		columnLegalInfoFr = new DatabaseColumn();
		columnLegalInfoFr.setSqlName(APPINFO_SQL_COLUMN_LEGAL_INFO_FR);
		columnLegalInfoFr.setPropertyName(APPINFO_PROPERTY_LEGAL_INFO_FR);
		columnLegalInfoFr.setLabel("Información legal (Francés)");
		columnLegalInfoFr.setDbType(DatabaseColumnType.Html);
		columnLegalInfoFr.setDbTypeString("HTML");
		columnLegalInfoFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLegalInfoFr.setPk(false);
		columnLegalInfoFr.setAutoincrement(false);
		columnLegalInfoFr.setNullable(true);
		columnLegalInfoFr.setAutoincrement(false);
		addColumn(columnLegalInfoFr);

		// Portuguese entry. Its label says Portugal where the other labels name a language; this
		// is display text only and has no effect on storage.
		columnLegalInfoPt = new DatabaseColumn();
		columnLegalInfoPt.setSqlName(APPINFO_SQL_COLUMN_LEGAL_INFO_PT);
		columnLegalInfoPt.setPropertyName(APPINFO_PROPERTY_LEGAL_INFO_PT);
		columnLegalInfoPt.setLabel("Información legal (Portugal)");
		columnLegalInfoPt.setDbType(DatabaseColumnType.Html);
		columnLegalInfoPt.setDbTypeString("HTML");
		columnLegalInfoPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLegalInfoPt.setPk(false);
		columnLegalInfoPt.setAutoincrement(false);
		columnLegalInfoPt.setNullable(true);
		columnLegalInfoPt.setAutoincrement(false);
		addColumn(columnLegalInfoPt);

		// English entry of the legal group, same Html and Text settings.
		columnLegalInfoEn = new DatabaseColumn();
		columnLegalInfoEn.setSqlName(APPINFO_SQL_COLUMN_LEGAL_INFO_EN);
		columnLegalInfoEn.setPropertyName(APPINFO_PROPERTY_LEGAL_INFO_EN);
		columnLegalInfoEn.setLabel("Información legal (Inglés)");
		columnLegalInfoEn.setDbType(DatabaseColumnType.Html);
		columnLegalInfoEn.setDbTypeString("HTML");
		columnLegalInfoEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLegalInfoEn.setPk(false);
		columnLegalInfoEn.setAutoincrement(false);
		columnLegalInfoEn.setNullable(true);
		columnLegalInfoEn.setAutoincrement(false);
		addColumn(columnLegalInfoEn);

		// Italian entry, closing the legal group in the es, fr, pt, en, it order used by every
		// group.
		columnLegalInfoIt = new DatabaseColumn();
		columnLegalInfoIt.setSqlName(APPINFO_SQL_COLUMN_LEGAL_INFO_IT);
		columnLegalInfoIt.setPropertyName(APPINFO_PROPERTY_LEGAL_INFO_IT);
		columnLegalInfoIt.setLabel("Información legal (Italiano)");
		columnLegalInfoIt.setDbType(DatabaseColumnType.Html);
		columnLegalInfoIt.setDbTypeString("HTML");
		columnLegalInfoIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLegalInfoIt.setPk(false);
		columnLegalInfoIt.setAutoincrement(false);
		columnLegalInfoIt.setNullable(true);
		columnLegalInfoIt.setAutoincrement(false);
		addColumn(columnLegalInfoIt);

		// From here the localised groups use DatabaseColumnType.Text with SQLite Text. They differ
		// from the legal group only in the MDF type and its type string.
		columnPromotionalCodeTextEs = new DatabaseColumn();
		columnPromotionalCodeTextEs.setSqlName(APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_ES);
		columnPromotionalCodeTextEs.setPropertyName(APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_ES);
		columnPromotionalCodeTextEs.setLabel("Texto código promocional (Español)");
		columnPromotionalCodeTextEs.setDbType(DatabaseColumnType.Text);
		columnPromotionalCodeTextEs.setDbTypeString("TEXT");
		columnPromotionalCodeTextEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnPromotionalCodeTextEs.setPk(false);
		columnPromotionalCodeTextEs.setAutoincrement(false);
		columnPromotionalCodeTextEs.setNullable(true);
		columnPromotionalCodeTextEs.setAutoincrement(false);
		addColumn(columnPromotionalCodeTextEs);

		// French promotional text, same settings as the Spanish block above.
		columnPromotionalCodeTextFr = new DatabaseColumn();
		columnPromotionalCodeTextFr.setSqlName(APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_FR);
		columnPromotionalCodeTextFr.setPropertyName(APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_FR);
		columnPromotionalCodeTextFr.setLabel("Texto código promocional (Francés)");
		columnPromotionalCodeTextFr.setDbType(DatabaseColumnType.Text);
		columnPromotionalCodeTextFr.setDbTypeString("TEXT");
		columnPromotionalCodeTextFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnPromotionalCodeTextFr.setPk(false);
		columnPromotionalCodeTextFr.setAutoincrement(false);
		columnPromotionalCodeTextFr.setNullable(true);
		columnPromotionalCodeTextFr.setAutoincrement(false);
		addColumn(columnPromotionalCodeTextFr);

		// Portuguese promotional text, with the same Portugal wording in the label.
		columnPromotionalCodeTextPt = new DatabaseColumn();
		columnPromotionalCodeTextPt.setSqlName(APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_PT);
		columnPromotionalCodeTextPt.setPropertyName(APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_PT);
		columnPromotionalCodeTextPt.setLabel("Texto código promocional (Portugal)");
		columnPromotionalCodeTextPt.setDbType(DatabaseColumnType.Text);
		columnPromotionalCodeTextPt.setDbTypeString("TEXT");
		columnPromotionalCodeTextPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnPromotionalCodeTextPt.setPk(false);
		columnPromotionalCodeTextPt.setAutoincrement(false);
		columnPromotionalCodeTextPt.setNullable(true);
		columnPromotionalCodeTextPt.setAutoincrement(false);
		addColumn(columnPromotionalCodeTextPt);

		// English promotional text.
		columnPromotionalCodeTextEn = new DatabaseColumn();
		columnPromotionalCodeTextEn.setSqlName(APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_EN);
		columnPromotionalCodeTextEn.setPropertyName(APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_EN);
		columnPromotionalCodeTextEn.setLabel("Texto código promocional (Inglés)");
		columnPromotionalCodeTextEn.setDbType(DatabaseColumnType.Text);
		columnPromotionalCodeTextEn.setDbTypeString("TEXT");
		columnPromotionalCodeTextEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnPromotionalCodeTextEn.setPk(false);
		columnPromotionalCodeTextEn.setAutoincrement(false);
		columnPromotionalCodeTextEn.setNullable(true);
		columnPromotionalCodeTextEn.setAutoincrement(false);
		addColumn(columnPromotionalCodeTextEn);

		// Italian promotional text, last of its group.
		columnPromotionalCodeTextIt = new DatabaseColumn();
		columnPromotionalCodeTextIt.setSqlName(APPINFO_SQL_COLUMN_PROMOTIONAL_CODE_TEXT_IT);
		columnPromotionalCodeTextIt.setPropertyName(APPINFO_PROPERTY_PROMOTIONAL_CODE_TEXT_IT);
		columnPromotionalCodeTextIt.setLabel("Texto código promocional (Italiano)");
		columnPromotionalCodeTextIt.setDbType(DatabaseColumnType.Text);
		columnPromotionalCodeTextIt.setDbTypeString("TEXT");
		columnPromotionalCodeTextIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnPromotionalCodeTextIt.setPk(false);
		columnPromotionalCodeTextIt.setAutoincrement(false);
		columnPromotionalCodeTextIt.setNullable(true);
		columnPromotionalCodeTextIt.setAutoincrement(false);
		addColumn(columnPromotionalCodeTextIt);

		// Subscription group. Its five blocks mirror the promotional group exactly except for
		// constants and labels.
		columnSubscriptionTextEs = new DatabaseColumn();
		columnSubscriptionTextEs.setSqlName(APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_ES);
		columnSubscriptionTextEs.setPropertyName(APPINFO_PROPERTY_SUBSCRIPTION_TEXT_ES);
		columnSubscriptionTextEs.setLabel("Texto suscripción (Español)");
		columnSubscriptionTextEs.setDbType(DatabaseColumnType.Text);
		columnSubscriptionTextEs.setDbTypeString("TEXT");
		columnSubscriptionTextEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubscriptionTextEs.setPk(false);
		columnSubscriptionTextEs.setAutoincrement(false);
		columnSubscriptionTextEs.setNullable(true);
		columnSubscriptionTextEs.setAutoincrement(false);
		addColumn(columnSubscriptionTextEs);

		// French subscription text.
		columnSubscriptionTextFr = new DatabaseColumn();
		columnSubscriptionTextFr.setSqlName(APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_FR);
		columnSubscriptionTextFr.setPropertyName(APPINFO_PROPERTY_SUBSCRIPTION_TEXT_FR);
		columnSubscriptionTextFr.setLabel("Texto suscripción (Francés)");
		columnSubscriptionTextFr.setDbType(DatabaseColumnType.Text);
		columnSubscriptionTextFr.setDbTypeString("TEXT");
		columnSubscriptionTextFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubscriptionTextFr.setPk(false);
		columnSubscriptionTextFr.setAutoincrement(false);
		columnSubscriptionTextFr.setNullable(true);
		columnSubscriptionTextFr.setAutoincrement(false);
		addColumn(columnSubscriptionTextFr);

		// Portuguese subscription text.
		columnSubscriptionTextPt = new DatabaseColumn();
		columnSubscriptionTextPt.setSqlName(APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_PT);
		columnSubscriptionTextPt.setPropertyName(APPINFO_PROPERTY_SUBSCRIPTION_TEXT_PT);
		columnSubscriptionTextPt.setLabel("Texto suscripción (Portugal)");
		columnSubscriptionTextPt.setDbType(DatabaseColumnType.Text);
		columnSubscriptionTextPt.setDbTypeString("TEXT");
		columnSubscriptionTextPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubscriptionTextPt.setPk(false);
		columnSubscriptionTextPt.setAutoincrement(false);
		columnSubscriptionTextPt.setNullable(true);
		columnSubscriptionTextPt.setAutoincrement(false);
		addColumn(columnSubscriptionTextPt);

		// English subscription text.
		columnSubscriptionTextEn = new DatabaseColumn();
		columnSubscriptionTextEn.setSqlName(APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_EN);
		columnSubscriptionTextEn.setPropertyName(APPINFO_PROPERTY_SUBSCRIPTION_TEXT_EN);
		columnSubscriptionTextEn.setLabel("Texto suscripción (Inglés)");
		columnSubscriptionTextEn.setDbType(DatabaseColumnType.Text);
		columnSubscriptionTextEn.setDbTypeString("TEXT");
		columnSubscriptionTextEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubscriptionTextEn.setPk(false);
		columnSubscriptionTextEn.setAutoincrement(false);
		columnSubscriptionTextEn.setNullable(true);
		columnSubscriptionTextEn.setAutoincrement(false);
		addColumn(columnSubscriptionTextEn);

		// Italian subscription text, last of its group.
		columnSubscriptionTextIt = new DatabaseColumn();
		columnSubscriptionTextIt.setSqlName(APPINFO_SQL_COLUMN_SUBSCRIPTION_TEXT_IT);
		columnSubscriptionTextIt.setPropertyName(APPINFO_PROPERTY_SUBSCRIPTION_TEXT_IT);
		columnSubscriptionTextIt.setLabel("Texto suscripción (Italiano)");
		columnSubscriptionTextIt.setDbType(DatabaseColumnType.Text);
		columnSubscriptionTextIt.setDbTypeString("TEXT");
		columnSubscriptionTextIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubscriptionTextIt.setPk(false);
		columnSubscriptionTextIt.setAutoincrement(false);
		columnSubscriptionTextIt.setNullable(true);
		columnSubscriptionTextIt.setAutoincrement(false);
		addColumn(columnSubscriptionTextIt);

		// Labels in this group name iOS while the SQL names carry no platform. Code that reads
		// loyalty text has to pick between this group and the Android group starting at
		// columnLoyaltyTextAndroidEs.
		columnLoyaltyTextEs = new DatabaseColumn();
		columnLoyaltyTextEs.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_ES);
		columnLoyaltyTextEs.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_ES);
		columnLoyaltyTextEs.setLabel("Texto apadrinamiento iOS (Español)");
		columnLoyaltyTextEs.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextEs.setDbTypeString("TEXT");
		columnLoyaltyTextEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextEs.setPk(false);
		columnLoyaltyTextEs.setAutoincrement(false);
		columnLoyaltyTextEs.setNullable(true);
		columnLoyaltyTextEs.setAutoincrement(false);
		addColumn(columnLoyaltyTextEs);

		// French iOS-labelled loyalty text.
		columnLoyaltyTextFr = new DatabaseColumn();
		columnLoyaltyTextFr.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_FR);
		columnLoyaltyTextFr.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_FR);
		columnLoyaltyTextFr.setLabel("Texto apadrinamiento iOS (Francés)");
		columnLoyaltyTextFr.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextFr.setDbTypeString("TEXT");
		columnLoyaltyTextFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextFr.setPk(false);
		columnLoyaltyTextFr.setAutoincrement(false);
		columnLoyaltyTextFr.setNullable(true);
		columnLoyaltyTextFr.setAutoincrement(false);
		addColumn(columnLoyaltyTextFr);

		// Portuguese iOS-labelled loyalty text.
		columnLoyaltyTextPt = new DatabaseColumn();
		columnLoyaltyTextPt.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_PT);
		columnLoyaltyTextPt.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_PT);
		columnLoyaltyTextPt.setLabel("Texto apadrinamiento iOS (Portugal)");
		columnLoyaltyTextPt.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextPt.setDbTypeString("TEXT");
		columnLoyaltyTextPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextPt.setPk(false);
		columnLoyaltyTextPt.setAutoincrement(false);
		columnLoyaltyTextPt.setNullable(true);
		columnLoyaltyTextPt.setAutoincrement(false);
		addColumn(columnLoyaltyTextPt);

		// English iOS-labelled loyalty text.
		columnLoyaltyTextEn = new DatabaseColumn();
		columnLoyaltyTextEn.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_EN);
		columnLoyaltyTextEn.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_EN);
		columnLoyaltyTextEn.setLabel("Texto apadrinamiento iOS (Inglés)");
		columnLoyaltyTextEn.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextEn.setDbTypeString("TEXT");
		columnLoyaltyTextEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextEn.setPk(false);
		columnLoyaltyTextEn.setAutoincrement(false);
		columnLoyaltyTextEn.setNullable(true);
		columnLoyaltyTextEn.setAutoincrement(false);
		addColumn(columnLoyaltyTextEn);

		// Italian iOS-labelled loyalty text.
		columnLoyaltyTextIt = new DatabaseColumn();
		columnLoyaltyTextIt.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_IT);
		columnLoyaltyTextIt.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_IT);
		columnLoyaltyTextIt.setLabel("Texto apadrinamiento iOS (Italiano)");
		columnLoyaltyTextIt.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextIt.setDbTypeString("TEXT");
		columnLoyaltyTextIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextIt.setPk(false);
		columnLoyaltyTextIt.setAutoincrement(false);
		columnLoyaltyTextIt.setNullable(true);
		columnLoyaltyTextIt.setAutoincrement(false);
		addColumn(columnLoyaltyTextIt);

		// Android loyalty group. Its settings match the unsuffixed group exactly, so the two are
		// told apart only by name and label.
		columnLoyaltyTextAndroidEs = new DatabaseColumn();
		columnLoyaltyTextAndroidEs.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_ES);
		columnLoyaltyTextAndroidEs.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_ES);
		columnLoyaltyTextAndroidEs.setLabel("Texto apadrinamiento Android (Español)");
		columnLoyaltyTextAndroidEs.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextAndroidEs.setDbTypeString("TEXT");
		columnLoyaltyTextAndroidEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextAndroidEs.setPk(false);
		columnLoyaltyTextAndroidEs.setAutoincrement(false);
		columnLoyaltyTextAndroidEs.setNullable(true);
		columnLoyaltyTextAndroidEs.setAutoincrement(false);
		addColumn(columnLoyaltyTextAndroidEs);

		// French Android loyalty text.
		columnLoyaltyTextAndroidFr = new DatabaseColumn();
		columnLoyaltyTextAndroidFr.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_FR);
		columnLoyaltyTextAndroidFr.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_FR);
		columnLoyaltyTextAndroidFr.setLabel("Texto apadrinamiento Android (Francés)");
		columnLoyaltyTextAndroidFr.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextAndroidFr.setDbTypeString("TEXT");
		columnLoyaltyTextAndroidFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextAndroidFr.setPk(false);
		columnLoyaltyTextAndroidFr.setAutoincrement(false);
		columnLoyaltyTextAndroidFr.setNullable(true);
		columnLoyaltyTextAndroidFr.setAutoincrement(false);
		addColumn(columnLoyaltyTextAndroidFr);

		// Portuguese Android loyalty text.
		columnLoyaltyTextAndroidPt = new DatabaseColumn();
		columnLoyaltyTextAndroidPt.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_PT);
		columnLoyaltyTextAndroidPt.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_PT);
		columnLoyaltyTextAndroidPt.setLabel("Texto apadrinamiento Android (Portugal)");
		columnLoyaltyTextAndroidPt.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextAndroidPt.setDbTypeString("TEXT");
		columnLoyaltyTextAndroidPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextAndroidPt.setPk(false);
		columnLoyaltyTextAndroidPt.setAutoincrement(false);
		columnLoyaltyTextAndroidPt.setNullable(true);
		columnLoyaltyTextAndroidPt.setAutoincrement(false);
		addColumn(columnLoyaltyTextAndroidPt);

		// English Android loyalty text.
		columnLoyaltyTextAndroidEn = new DatabaseColumn();
		columnLoyaltyTextAndroidEn.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_EN);
		columnLoyaltyTextAndroidEn.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_EN);
		columnLoyaltyTextAndroidEn.setLabel("Texto apadrinamiento Android (Inglés)");
		columnLoyaltyTextAndroidEn.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextAndroidEn.setDbTypeString("TEXT");
		columnLoyaltyTextAndroidEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextAndroidEn.setPk(false);
		columnLoyaltyTextAndroidEn.setAutoincrement(false);
		columnLoyaltyTextAndroidEn.setNullable(true);
		columnLoyaltyTextAndroidEn.setAutoincrement(false);
		addColumn(columnLoyaltyTextAndroidEn);

		// Italian Android loyalty text, last of its group.
		columnLoyaltyTextAndroidIt = new DatabaseColumn();
		columnLoyaltyTextAndroidIt.setSqlName(APPINFO_SQL_COLUMN_LOYALTY_TEXT_ANDROID_IT);
		columnLoyaltyTextAndroidIt.setPropertyName(APPINFO_PROPERTY_LOYALTY_TEXT_ANDROID_IT);
		columnLoyaltyTextAndroidIt.setLabel("Texto apadrinamiento Android (Italiano)");
		columnLoyaltyTextAndroidIt.setDbType(DatabaseColumnType.Text);
		columnLoyaltyTextAndroidIt.setDbTypeString("TEXT");
		columnLoyaltyTextAndroidIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLoyaltyTextAndroidIt.setPk(false);
		columnLoyaltyTextAndroidIt.setAutoincrement(false);
		columnLoyaltyTextAndroidIt.setNullable(true);
		columnLoyaltyTextAndroidIt.setAutoincrement(false);
		addColumn(columnLoyaltyTextAndroidIt);

		// Subject group for the recommendation message. Each language's subject is read together
		// with the same language's body column from the next group.
		columnSubjectRecommendAppEs = new DatabaseColumn();
		columnSubjectRecommendAppEs.setSqlName(APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_ES);
		columnSubjectRecommendAppEs.setPropertyName(APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_ES);
		columnSubjectRecommendAppEs.setLabel("Asunto recomendar app (Español)");
		columnSubjectRecommendAppEs.setDbType(DatabaseColumnType.Text);
		columnSubjectRecommendAppEs.setDbTypeString("TEXT");
		columnSubjectRecommendAppEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectRecommendAppEs.setPk(false);
		columnSubjectRecommendAppEs.setAutoincrement(false);
		columnSubjectRecommendAppEs.setNullable(true);
		columnSubjectRecommendAppEs.setAutoincrement(false);
		addColumn(columnSubjectRecommendAppEs);

		// French subject.
		columnSubjectRecommendAppFr = new DatabaseColumn();
		columnSubjectRecommendAppFr.setSqlName(APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_FR);
		columnSubjectRecommendAppFr.setPropertyName(APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_FR);
		columnSubjectRecommendAppFr.setLabel("Asunto recomendar app (Francés)");
		columnSubjectRecommendAppFr.setDbType(DatabaseColumnType.Text);
		columnSubjectRecommendAppFr.setDbTypeString("TEXT");
		columnSubjectRecommendAppFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectRecommendAppFr.setPk(false);
		columnSubjectRecommendAppFr.setAutoincrement(false);
		columnSubjectRecommendAppFr.setNullable(true);
		columnSubjectRecommendAppFr.setAutoincrement(false);
		addColumn(columnSubjectRecommendAppFr);

		// Portuguese subject.
		columnSubjectRecommendAppPt = new DatabaseColumn();
		columnSubjectRecommendAppPt.setSqlName(APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_PT);
		columnSubjectRecommendAppPt.setPropertyName(APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_PT);
		columnSubjectRecommendAppPt.setLabel("Asunto recomendar app (Portugal)");
		columnSubjectRecommendAppPt.setDbType(DatabaseColumnType.Text);
		columnSubjectRecommendAppPt.setDbTypeString("TEXT");
		columnSubjectRecommendAppPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectRecommendAppPt.setPk(false);
		columnSubjectRecommendAppPt.setAutoincrement(false);
		columnSubjectRecommendAppPt.setNullable(true);
		columnSubjectRecommendAppPt.setAutoincrement(false);
		addColumn(columnSubjectRecommendAppPt);

		// English subject.
		columnSubjectRecommendAppEn = new DatabaseColumn();
		columnSubjectRecommendAppEn.setSqlName(APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_EN);
		columnSubjectRecommendAppEn.setPropertyName(APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_EN);
		columnSubjectRecommendAppEn.setLabel("Asunto recomendar app (Inglés)");
		columnSubjectRecommendAppEn.setDbType(DatabaseColumnType.Text);
		columnSubjectRecommendAppEn.setDbTypeString("TEXT");
		columnSubjectRecommendAppEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectRecommendAppEn.setPk(false);
		columnSubjectRecommendAppEn.setAutoincrement(false);
		columnSubjectRecommendAppEn.setNullable(true);
		columnSubjectRecommendAppEn.setAutoincrement(false);
		addColumn(columnSubjectRecommendAppEn);

		// Italian subject.
		columnSubjectRecommendAppIt = new DatabaseColumn();
		columnSubjectRecommendAppIt.setSqlName(APPINFO_SQL_COLUMN_SUBJECT_RECOMMEND_APP_IT);
		columnSubjectRecommendAppIt.setPropertyName(APPINFO_PROPERTY_SUBJECT_RECOMMEND_APP_IT);
		columnSubjectRecommendAppIt.setLabel("Asunto recomendar app (Italiano)");
		columnSubjectRecommendAppIt.setDbType(DatabaseColumnType.Text);
		columnSubjectRecommendAppIt.setDbTypeString("TEXT");
		columnSubjectRecommendAppIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubjectRecommendAppIt.setPk(false);
		columnSubjectRecommendAppIt.setAutoincrement(false);
		columnSubjectRecommendAppIt.setNullable(true);
		columnSubjectRecommendAppIt.setAutoincrement(false);
		addColumn(columnSubjectRecommendAppIt);

		// Body group, matched one to one with the subject group by language suffix.
		columnBodyRecommendAppEs = new DatabaseColumn();
		columnBodyRecommendAppEs.setSqlName(APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_ES);
		columnBodyRecommendAppEs.setPropertyName(APPINFO_PROPERTY_BODY_RECOMMEND_APP_ES);
		columnBodyRecommendAppEs.setLabel("Mensaje recomendar app (Español)");
		columnBodyRecommendAppEs.setDbType(DatabaseColumnType.Text);
		columnBodyRecommendAppEs.setDbTypeString("TEXT");
		columnBodyRecommendAppEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBodyRecommendAppEs.setPk(false);
		columnBodyRecommendAppEs.setAutoincrement(false);
		columnBodyRecommendAppEs.setNullable(true);
		columnBodyRecommendAppEs.setAutoincrement(false);
		addColumn(columnBodyRecommendAppEs);

		// French body.
		columnBodyRecommendAppFr = new DatabaseColumn();
		columnBodyRecommendAppFr.setSqlName(APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_FR);
		columnBodyRecommendAppFr.setPropertyName(APPINFO_PROPERTY_BODY_RECOMMEND_APP_FR);
		columnBodyRecommendAppFr.setLabel("Mensaje recomendar app (Francés)");
		columnBodyRecommendAppFr.setDbType(DatabaseColumnType.Text);
		columnBodyRecommendAppFr.setDbTypeString("TEXT");
		columnBodyRecommendAppFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBodyRecommendAppFr.setPk(false);
		columnBodyRecommendAppFr.setAutoincrement(false);
		columnBodyRecommendAppFr.setNullable(true);
		columnBodyRecommendAppFr.setAutoincrement(false);
		addColumn(columnBodyRecommendAppFr);

		// Portuguese body.
		columnBodyRecommendAppPt = new DatabaseColumn();
		columnBodyRecommendAppPt.setSqlName(APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_PT);
		columnBodyRecommendAppPt.setPropertyName(APPINFO_PROPERTY_BODY_RECOMMEND_APP_PT);
		columnBodyRecommendAppPt.setLabel("Mensaje recomendar app (Portugal)");
		columnBodyRecommendAppPt.setDbType(DatabaseColumnType.Text);
		columnBodyRecommendAppPt.setDbTypeString("TEXT");
		columnBodyRecommendAppPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBodyRecommendAppPt.setPk(false);
		columnBodyRecommendAppPt.setAutoincrement(false);
		columnBodyRecommendAppPt.setNullable(true);
		columnBodyRecommendAppPt.setAutoincrement(false);
		addColumn(columnBodyRecommendAppPt);

		// English body.
		columnBodyRecommendAppEn = new DatabaseColumn();
		columnBodyRecommendAppEn.setSqlName(APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_EN);
		columnBodyRecommendAppEn.setPropertyName(APPINFO_PROPERTY_BODY_RECOMMEND_APP_EN);
		columnBodyRecommendAppEn.setLabel("Mensaje recomendar app (Inglés)");
		columnBodyRecommendAppEn.setDbType(DatabaseColumnType.Text);
		columnBodyRecommendAppEn.setDbTypeString("TEXT");
		columnBodyRecommendAppEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBodyRecommendAppEn.setPk(false);
		columnBodyRecommendAppEn.setAutoincrement(false);
		columnBodyRecommendAppEn.setNullable(true);
		columnBodyRecommendAppEn.setAutoincrement(false);
		addColumn(columnBodyRecommendAppEn);

		// Italian body.
		columnBodyRecommendAppIt = new DatabaseColumn();
		columnBodyRecommendAppIt.setSqlName(APPINFO_SQL_COLUMN_BODY_RECOMMEND_APP_IT);
		columnBodyRecommendAppIt.setPropertyName(APPINFO_PROPERTY_BODY_RECOMMEND_APP_IT);
		columnBodyRecommendAppIt.setLabel("Mensaje recomendar app (Italiano)");
		columnBodyRecommendAppIt.setDbType(DatabaseColumnType.Text);
		columnBodyRecommendAppIt.setDbTypeString("TEXT");
		columnBodyRecommendAppIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnBodyRecommendAppIt.setPk(false);
		columnBodyRecommendAppIt.setAutoincrement(false);
		columnBodyRecommendAppIt.setNullable(true);
		columnBodyRecommendAppIt.setAutoincrement(false);
		addColumn(columnBodyRecommendAppIt);

		// Twitter-on-iOS recommendation text, kept apart from the generic body columns. Each
		// language therefore has two possible recommendation texts.
		columnRecommendAppTwitterIosEs = new DatabaseColumn();
		columnRecommendAppTwitterIosEs.setSqlName(APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_ES);
		columnRecommendAppTwitterIosEs.setPropertyName(APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_ES);
		columnRecommendAppTwitterIosEs.setLabel("Mensaje recomendar app Twitter iOS (Español)");
		columnRecommendAppTwitterIosEs.setDbType(DatabaseColumnType.Text);
		columnRecommendAppTwitterIosEs.setDbTypeString("TEXT");
		columnRecommendAppTwitterIosEs.setSqliteType(SqliteDatabaseColumnType.Text);
		columnRecommendAppTwitterIosEs.setPk(false);
		columnRecommendAppTwitterIosEs.setAutoincrement(false);
		columnRecommendAppTwitterIosEs.setNullable(true);
		columnRecommendAppTwitterIosEs.setAutoincrement(false);
		addColumn(columnRecommendAppTwitterIosEs);

		// French Twitter text.
		columnRecommendAppTwitterIosFr = new DatabaseColumn();
		columnRecommendAppTwitterIosFr.setSqlName(APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_FR);
		columnRecommendAppTwitterIosFr.setPropertyName(APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_FR);
		columnRecommendAppTwitterIosFr.setLabel("Mensaje recomendar app Twitter iOS (Francés)");
		columnRecommendAppTwitterIosFr.setDbType(DatabaseColumnType.Text);
		columnRecommendAppTwitterIosFr.setDbTypeString("TEXT");
		columnRecommendAppTwitterIosFr.setSqliteType(SqliteDatabaseColumnType.Text);
		columnRecommendAppTwitterIosFr.setPk(false);
		columnRecommendAppTwitterIosFr.setAutoincrement(false);
		columnRecommendAppTwitterIosFr.setNullable(true);
		columnRecommendAppTwitterIosFr.setAutoincrement(false);
		addColumn(columnRecommendAppTwitterIosFr);

		// Portuguese Twitter text.
		columnRecommendAppTwitterIosPt = new DatabaseColumn();
		columnRecommendAppTwitterIosPt.setSqlName(APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_PT);
		columnRecommendAppTwitterIosPt.setPropertyName(APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_PT);
		columnRecommendAppTwitterIosPt.setLabel("Mensaje recomendar app Twitter iOS (Portugal)");
		columnRecommendAppTwitterIosPt.setDbType(DatabaseColumnType.Text);
		columnRecommendAppTwitterIosPt.setDbTypeString("TEXT");
		columnRecommendAppTwitterIosPt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnRecommendAppTwitterIosPt.setPk(false);
		columnRecommendAppTwitterIosPt.setAutoincrement(false);
		columnRecommendAppTwitterIosPt.setNullable(true);
		columnRecommendAppTwitterIosPt.setAutoincrement(false);
		addColumn(columnRecommendAppTwitterIosPt);

		// English Twitter text.
		columnRecommendAppTwitterIosEn = new DatabaseColumn();
		columnRecommendAppTwitterIosEn.setSqlName(APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_EN);
		columnRecommendAppTwitterIosEn.setPropertyName(APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_EN);
		columnRecommendAppTwitterIosEn.setLabel("Mensaje recomendar app Twitter iOS (Inglés)");
		columnRecommendAppTwitterIosEn.setDbType(DatabaseColumnType.Text);
		columnRecommendAppTwitterIosEn.setDbTypeString("TEXT");
		columnRecommendAppTwitterIosEn.setSqliteType(SqliteDatabaseColumnType.Text);
		columnRecommendAppTwitterIosEn.setPk(false);
		columnRecommendAppTwitterIosEn.setAutoincrement(false);
		columnRecommendAppTwitterIosEn.setNullable(true);
		columnRecommendAppTwitterIosEn.setAutoincrement(false);
		addColumn(columnRecommendAppTwitterIosEn);

		// Italian Twitter text, the last localised column before the integer settings.
		columnRecommendAppTwitterIosIt = new DatabaseColumn();
		columnRecommendAppTwitterIosIt.setSqlName(APPINFO_SQL_COLUMN_RECOMMEND_APP_TWITTER_IOS_IT);
		columnRecommendAppTwitterIosIt.setPropertyName(APPINFO_PROPERTY_RECOMMEND_APP_TWITTER_IOS_IT);
		columnRecommendAppTwitterIosIt.setLabel("Mensaje recomendar app Twitter iOS (Italiano)");
		columnRecommendAppTwitterIosIt.setDbType(DatabaseColumnType.Text);
		columnRecommendAppTwitterIosIt.setDbTypeString("TEXT");
		columnRecommendAppTwitterIosIt.setSqliteType(SqliteDatabaseColumnType.Text);
		columnRecommendAppTwitterIosIt.setPk(false);
		columnRecommendAppTwitterIosIt.setAutoincrement(false);
		columnRecommendAppTwitterIosIt.setNullable(true);
		columnRecommendAppTwitterIosIt.setAutoincrement(false);
		addColumn(columnRecommendAppTwitterIosIt);

		// Integer column whose label gives its unit as seconds. The value is stored as given, with
		// no range check, default or conversion here; for example, a stored 3600 reads as one hour
		// under that label.
		columnUpdateFrequencyAndroid = new DatabaseColumn();
		columnUpdateFrequencyAndroid.setSqlName(APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_ANDROID);
		columnUpdateFrequencyAndroid.setPropertyName(APPINFO_PROPERTY_UPDATE_FREQUENCY_ANDROID);
		columnUpdateFrequencyAndroid.setLabel("Frecuencia de actualización Android (segundos)");
		// Integer in all three type descriptors, unlike the key, whose MDF type is PKInteger.
		columnUpdateFrequencyAndroid.setDbType(DatabaseColumnType.Integer);
		columnUpdateFrequencyAndroid.setDbTypeString("INTEGER");
		columnUpdateFrequencyAndroid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUpdateFrequencyAndroid.setPk(false);
		columnUpdateFrequencyAndroid.setAutoincrement(false);
		columnUpdateFrequencyAndroid.setNullable(true);
		columnUpdateFrequencyAndroid.setAutoincrement(false);
		addColumn(columnUpdateFrequencyAndroid);

		// iOS counterpart of the Android frequency, with identical settings. The two are
		// independent values, so one platform's setting does not fill in the other's.
		columnUpdateFrequencyIos = new DatabaseColumn();
		columnUpdateFrequencyIos.setSqlName(APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_IOS);
		columnUpdateFrequencyIos.setPropertyName(APPINFO_PROPERTY_UPDATE_FREQUENCY_IOS);
		columnUpdateFrequencyIos.setLabel("Frecuencia de actualización iOS (segundos)");
		columnUpdateFrequencyIos.setDbType(DatabaseColumnType.Integer);
		columnUpdateFrequencyIos.setDbTypeString("INTEGER");
		columnUpdateFrequencyIos.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUpdateFrequencyIos.setPk(false);
		columnUpdateFrequencyIos.setAutoincrement(false);
		columnUpdateFrequencyIos.setNullable(true);
		columnUpdateFrequencyIos.setAutoincrement(false);
		addColumn(columnUpdateFrequencyIos);

		// Nullable integer count for Android with no default set here. Its label describes the
		// counted checks in terms that do not match the remote wording of its SQL name.
		columnNumChecksRemoteAndroid = new DatabaseColumn();
		columnNumChecksRemoteAndroid.setSqlName(APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_ANDROID);
		columnNumChecksRemoteAndroid.setPropertyName(APPINFO_PROPERTY_NUM_CHECKS_REMOTE_ANDROID);
		columnNumChecksRemoteAndroid.setLabel("Número de veces que sólo se comprueban cambios locales Android");
		columnNumChecksRemoteAndroid.setDbType(DatabaseColumnType.Integer);
		columnNumChecksRemoteAndroid.setDbTypeString("INTEGER");
		columnNumChecksRemoteAndroid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumChecksRemoteAndroid.setPk(false);
		columnNumChecksRemoteAndroid.setAutoincrement(false);
		columnNumChecksRemoteAndroid.setNullable(true);
		columnNumChecksRemoteAndroid.setAutoincrement(false);
		addColumn(columnNumChecksRemoteAndroid);

		// iOS counterpart of the count above, with the same settings and the same wording of its
		// label.
		columnNumChecksRemoteIos = new DatabaseColumn();
		columnNumChecksRemoteIos.setSqlName(APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_IOS);
		columnNumChecksRemoteIos.setPropertyName(APPINFO_PROPERTY_NUM_CHECKS_REMOTE_IOS);
		columnNumChecksRemoteIos.setLabel("Número de veces que sólo se comprueban cambios locales iOS");
		columnNumChecksRemoteIos.setDbType(DatabaseColumnType.Integer);
		columnNumChecksRemoteIos.setDbTypeString("INTEGER");
		columnNumChecksRemoteIos.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumChecksRemoteIos.setPk(false);
		columnNumChecksRemoteIos.setAutoincrement(false);
		columnNumChecksRemoteIos.setNullable(true);
		columnNumChecksRemoteIos.setAutoincrement(false);
		addColumn(columnNumChecksRemoteIos);

		// Status column of type Char. Its type string is STATUS rather than a SQL type name, which
		// sets it apart for the library.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(APPINFO_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(APPINFO_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		// The column finders compare this column against the literal 'D' in SQL. In standard SQL a
		// NULL status also fails status != 'D', so rows with no status are left out of those
		// results too.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		// The three user columns use the PKInteger MDF type while setPk(false) keeps them out of
		// the key. Their type strings are USER_ALTA, USER_MOD and USER_BAJA.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(APPINFO_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(APPINFO_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// Each user column gets its own type string, so the library can tell creation,
		// modification and removal apart by type string alone.
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		// Modification-user column, same shape as useralta apart from its type string.
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(APPINFO_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(APPINFO_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);

		// Removal-user column, same shape again, with type string USER_BAJA.
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(APPINFO_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(APPINFO_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);

		// Date columns are stored as SQLite Integer and tagged CREATION_DATE, MODIFICATION_DATE
		// and DELETION_DATE. The slot assignments after the last block link the same three columns
		// to the table.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(APPINFO_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(APPINFO_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);

		// Modification date, tagged MODIFICATION_DATE and later set as modifiedAtColumn.
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(APPINFO_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(APPINFO_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);

		// Deletion date, tagged DELETION_DATE and later set as deletedAtColumn.
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(APPINFO_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(APPINFO_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);

		// Integer column tagged VERSION, the last block built; the next lines hand it to
		// versionColumn.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(APPINFO_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(APPINFO_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// These slots are set only after every addColumn call, so each one refers to a column that
		// already exists and is registered.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		// findOneWithColumn and findWithColumn read the status column back through
		// getStatusColumn() when they build their 'D' filter.
		statusColumn = columnStatus;
	}

	/**
	 * Factory used by both cursor builders below. The method is not final, so a subclass may
	 * return a subtype of AppInfo without touching those builders.
	 */
	@Override
	public AppInfo createNewObject() {
		return new AppInfo();
	}



	/**
	 * Returns null rather than an empty object when cursorHasPrimaryKeyAndAlias rejects the
	 * cursor. Otherwise it builds a fresh AppInfo and fills it from the cursor. Callers iterating
	 * rows therefore receive null for rejected rows.
	 */
	@Override
	public AppInfo buildObjectFromNativeQueryCursor(Cursor cursor) {

		// Starts as null so that the early return below yields null.
		AppInfo object = null;

		// The check runs before any object exists, so a rejected row costs no allocation.
		if (!cursorHasPrimaryKeyAndAlias(cursor))
			return object;

		// Goes through createNewObject rather than new AppInfo, so an override of the factory also
		// applies here.
		object = createNewObject();

		// Overload without an alias, matching the alias-free key check above.
		fillObjectWithNativeQueryCursor(object, cursor);

		return object;

	}


	/**
	 * Same steps as the method above, but the key check and the fill both take the alias, for
	 * queries where this table's columns are read under it. It returns null in the same case.
	 */
	@Override
	public AppInfo buildObjectFromNativeQueryCursorAndAlias(
			Cursor cursor, String alias) {

		// Null start value, returned as is if the aliased key check fails.
		AppInfo object = null;

		// Uses the aliased check, so the key is looked for under the given alias rather than under
		// the plain column name.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
			return object;

		// Same factory as the alias-free builder.
		object = createNewObject();

		// The fill receives the same alias as the check, so both look at the same set of columns.
		fillObjectWithNativeQueryCursor(object, cursor, alias);

		return object;

	}


	/**
	 * Returns the first row whose given column equals value and whose status is not 'D', or null
	 * when none matches. value is bound through toString(), so a null value throws
	 * NullPointerException before the query runs. Only table, column and status names are pasted
	 * into the SQL text.
	 */
	public AppInfo findOneWithColumn(DatabaseColumn column, final Object value) {

		// For example, with columnName and value "x", the text becomes SELECT * FROM app_info
		// WHERE name = ? AND followed by the status column's name, != 'D' and whatever
		// getOrderByPart() returns, with "x" bound to the placeholder. The order-by part decides
		// which row counts as first.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });

		// No catch here, so a failure while reading reaches the caller, whereas findWithColumn
		// turns it into null. The finally block still closes the cursor.
		try {

			// Only one moveToNext, so at most one object is built even when several rows match. If
			// the builder rejects that row, the caller gets null, as if nothing had matched.
			if (cursor.moveToNext())
				return
						buildObjectFromNativeQueryCursor(
								cursor);

			else
				return null;

		} finally {

			// Runs on both returns and on any exception thrown inside the try.
			if (cursor != null)
				cursor.close();
		}

	}

	/**
	 * List version of findOneWithColumn with the same query text and binding. It returns an empty
	 * list when nothing matches and null when reading throws, so callers must handle both.
	 * Failures in value.toString() or executeSelect happen before the try and propagate.
	 */
	public ArrayList<AppInfo> findWithColumn(DatabaseColumn column, final Object value) {

		// Created before the query, so a query with no rows returns this list empty rather than
		// null.
		ArrayList<AppInfo> objects = new ArrayList<>();

		// Identical to the query in findOneWithColumn, including the status filter and order-by
		// part, so both finders see the same rows in the same order.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });

		try {

			// Every row passes through buildObjectFromNativeQueryCursor, and a null result is
			// added as an element rather than skipped. For example, three matching rows where the
			// second fails the key check give a list of size three with null in the middle.
			while (cursor.moveToNext())
				objects.add(
						buildObjectFromNativeQueryCursor(
								cursor));

		} catch (Exception e) {

			// Drops any objects already built: the caller receives null, never a partial list.
			return null;

		} finally {

			// Closes the cursor whether the loop finished, threw, or the catch returned.
			if (cursor != null)
				cursor.close();
		}

		// Reached only when the whole loop ran without an exception.
		return objects;

	}

	/**
	 * Runs caller-written SQL unchanged, with no bound parameters and without the status filter
	 * the column finders add. Rows with status 'D' therefore come back unless the SQL excludes
	 * them. Results follow findWithColumn: an empty list for no rows, null on an exception while
	 * reading, null elements for rejected rows.
	 */
	public ArrayList<AppInfo> findWithNativeSql(String sql) {

		// Empty list returned when the SQL yields no rows.
		ArrayList<AppInfo> objects = new ArrayList<>();

		// Outside the try, so a failure to run the SQL reaches the caller instead of becoming
		// null.
		Cursor cursor = database.executeSelect(sql);

		try {

			// Each row goes through the alias-free builder, so the SQL's column names must be the
			// ones that builder's key check and fill look for.
			while (cursor.moveToNext())
				objects.add(
						buildObjectFromNativeQueryCursor(
								cursor));

		} catch (Exception e) {

			// Same as findWithColumn: any objects built so far are discarded.
			return null;

		} finally {

			// Closes the cursor on every way out of the try.
			if (cursor != null)
				cursor.close();
		}

		// Holds one entry per row read, null entries included.
		return objects;

	}

	/**
	 * Passes filtering and loading to the inherited fillArrayObjectsWithCriteria, which adds
	 * matches to the list given to it. There is no try here, so its failures reach the caller. In
	 * the code shown the return value is never null.
	 */
	public ArrayList<AppInfo> findWithCriteria(Criteria criteria) {

		// The list is created here and filled by the helper, so its contents depend entirely on
		// what the helper adds.
		ArrayList<AppInfo> objects = new ArrayList<>();

		fillArrayObjectsWithCriteria(criteria, objects);

		return objects;

	}


	/**
	 * Runs no query itself. It returns an MDFCriteriaLazyArrayList that holds the criteria and
	 * this table, and leaves when rows are read to that list.
	 */
	public MDFCriteriaLazyArrayList<AppInfo> findWithCriteriaLazy(Criteria criteria) {

		MDFCriteriaLazyArrayList<AppInfo> results;
		// Passing this gives the list the table it needs to turn rows into AppInfo objects later.
		results = new MDFCriteriaLazyArrayList<>(criteria, this);

		return results;
	}


	/**
	 * Builds a Criteria for this table with no conditions added here. Which rows come back,
	 * including any with status 'D', depends on how fillArrayObjectsWithCriteria treats such a
	 * Criteria.
	 */
	public ArrayList<AppInfo> findAll() {

		ArrayList<AppInfo> objects = new ArrayList<>();

		// A new Criteria for each call, so no conditions carry over between calls.
		Criteria criteria = new Criteria(this);

		fillArrayObjectsWithCriteria(criteria, objects);

		return objects;

	}

	/**
	 * Loads every match into a list, then returns the first or null for none. With three matches
	 * all three objects are built and two discarded, so the cost grows with the number of matches,
	 * not with the single result.
	 */
	public AppInfo findOneWithCriteria(Criteria criteria) {

		ArrayList<AppInfo> objects = new ArrayList<>();

		// Same helper as findWithCriteria, so ordering and filtering come from the criteria alone.
		fillArrayObjectsWithCriteria(criteria, objects);

		// The size check returns null for an empty result instead of letting get(0) throw.
		return objects.size() > 0 ? objects.get(0) : null;

	}

}
