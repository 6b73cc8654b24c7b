/*
 * Describes the UserInfo table's schema for the com.zenmeren.mdf mapping layer and reads its rows
 * back as UserInfo objects. The constructor sets the table names and sync mode. initColumns builds
 * and registers each DatabaseColumn and hands the inherited version, timestamp and status roles to
 * some of them. initRelationships then links two foreign-key columns to the country and user
 * tables; it reuses the column objects initColumns creates, so initColumns must run first. Queries
 * either send SQL text to database.executeSelect and turn each cursor row into a UserInfo through
 * buildObjectFromNativeQueryCursor, or pass a Criteria to the inherited
 * fillArrayObjectsWithCriteria.
 */
package com.ralbevik.lite.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Each mapped column has three members: a PROPERTY name for the object side, a SQL_COLUMN name for
 * the table side, and a DatabaseColumn field that stays null until initColumns runs. oid is the
 * only pair whose names differ; it is stored in the SQL column "id".
 */
public abstract class BaseUserInfoTable extends BaseTable {
	public static final String USERINFO_TABLE_NAME = "UserInfo";
	public static final String USERINFO_SQL_TABLE_NAME = "user_info";

	public static final String USERINFO_PROPERTY_OID = "oid";
	public static final String USERINFO_SQL_COLUMN_OID = "id";
	public DatabaseColumn columnOid;
	public static final String USERINFO_PROPERTY_USER_ID = "user_id";
	public static final String USERINFO_SQL_COLUMN_USER_ID = "user_id";
	public DatabaseColumn columnUserId;
	public static final String USERINFO_PROPERTY_COUNTRY_ID = "country_id";
	public static final String USERINFO_SQL_COLUMN_COUNTRY_ID = "country_id";
	public DatabaseColumn columnCountryId;
	public static final String USERINFO_PROPERTY_AUTOLOGIN = "autologin";
	public static final String USERINFO_SQL_COLUMN_AUTOLOGIN = "autologin";
	public DatabaseColumn columnAutologin;
	public static final String USERINFO_PROPERTY_TEXT_SIZE = "text_size";
	public static final String USERINFO_SQL_COLUMN_TEXT_SIZE = "text_size";
	public DatabaseColumn columnTextSize;
	public static final String USERINFO_PROPERTY_BRIGHTNESS = "brightness";
	public static final String USERINFO_SQL_COLUMN_BRIGHTNESS = "brightness";
	public DatabaseColumn columnBrightness;
	public static final String USERINFO_PROPERTY_BACKGROUND_COLOR = "background_color";
	public static final String USERINFO_SQL_COLUMN_BACKGROUND_COLOR = "background_color";
	public DatabaseColumn columnBackgroundColor;
	public static final String USERINFO_PROPERTY_FONT_COLOR = "font_color";
	public static final String USERINFO_SQL_COLUMN_FONT_COLOR = "font_color";
	public DatabaseColumn columnFontColor;
	public static final String USERINFO_PROPERTY_TITLE_COLOR = "title_color";
	public static final String USERINFO_SQL_COLUMN_TITLE_COLOR = "title_color";
	public DatabaseColumn columnTitleColor;
	public static final String USERINFO_PROPERTY_UNDERLINE_COLOR = "underline_color";
	public static final String USERINFO_SQL_COLUMN_UNDERLINE_COLOR = "underline_color";
	public DatabaseColumn columnUnderlineColor;
	public static final String USERINFO_PROPERTY_STATUS = "status";
	public static final String USERINFO_SQL_COLUMN_STATUS = "status";
	public DatabaseColumn columnStatus;
	public static final String USERINFO_PROPERTY_USERALTA = "useralta";
	public static final String USERINFO_SQL_COLUMN_USERALTA = "useralta";
	public DatabaseColumn columnUseralta;
	public static final String USERINFO_PROPERTY_USERMOD = "usermod";
	public static final String USERINFO_SQL_COLUMN_USERMOD = "usermod";
	public DatabaseColumn columnUsermod;
	public static final String USERINFO_PROPERTY_USERBAJA = "userbaja";
	public static final String USERINFO_SQL_COLUMN_USERBAJA = "userbaja";
	public DatabaseColumn columnUserbaja;
	public static final String USERINFO_PROPERTY_FECHAALTA = "fechaalta";
	public static final String USERINFO_SQL_COLUMN_FECHAALTA = "fechaalta";
	public DatabaseColumn columnFechaalta;
	public static final String USERINFO_PROPERTY_FECHAMOD = "fechamod";
	public static final String USERINFO_SQL_COLUMN_FECHAMOD = "fechamod";
	public DatabaseColumn columnFechamod;
	public static final String USERINFO_PROPERTY_FECHABAJA = "fechabaja";
	public static final String USERINFO_SQL_COLUMN_FECHABAJA = "fechabaja";
	public DatabaseColumn columnFechabaja;
	public static final String USERINFO_PROPERTY_SIN_VERSION = "sin_version";
	public static final String USERINFO_SQL_COLUMN_SIN_VERSION = "sin_version";
	public DatabaseColumn columnSinVersion;
	/**
	 * Both relationship fields stay null until initRelationships runs, so the getters below return
	 * null before that.
	 */
	protected TableRelationship countryRelationship;
	public static final String USERINFO_COUNTRY_RELATIONSHIP_NAME = "country";
	protected TableRelationship userInfoRelationship;
	public static final String USERINFO_USERINFO_RELATIONSHIP_NAME = "userInfo";

	/**
	 * The name and SQL table name are repeated here as literals with the same text as
	 * USERINFO_TABLE_NAME and USERINFO_SQL_TABLE_NAME, so renaming the table means changing both
	 * places.
	 */
	public BaseUserInfoTable() {
		super();
		name = "UserInfo";
		sqlTableName = "user_info";
		label = "Configuraci\u00f3n usuario";
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	/**
	 * The covariant return type lets the builders and finders below get a UserInfo without
	 * casting.
	 */
	@Override
	public UserInfo createNewObject() {
		return new UserInfo();
	}

	@Override
	public void initRelationships() {
		// Many UserInfo rows may point to one country: this table's country_id column is the
		// foreign key and the country table's columnOid is the primary key, with no cascade. The
		// inverse name is the same "country" text as the relationship name.
		countryRelationship = new TableRelationship();
		countryRelationship.setForeignKeyTable(UserInfoTable.getCurrent());
		countryRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
		countryRelationship.setName(USERINFO_COUNTRY_RELATIONSHIP_NAME);
		countryRelationship.setInverseName("country");
		countryRelationship.setType(TableRelationshipType.ManyToOne);
		countryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The cast requires the database to be a BaseRalbeVikDatabase, and its countryTable
		// columns must already exist.
		countryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).countryTable.columnOid);
		// columnCountryId is only non-null after initColumns, which is why that method has to run
		// before this one.
		countryRelationship.addForeignKeyColumn(columnCountryId);
		addRelationship(countryRelationship);
		// Same pattern for the user link: user_id on this table refers to the user table's
		// columnOid, many-to-one with no cascade. The relationship and its inverse are both named
		// "userInfo".
		userInfoRelationship = new TableRelationship();
		userInfoRelationship.setForeignKeyTable(UserInfoTable.getCurrent());
		userInfoRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userInfoRelationship.setName(USERINFO_USERINFO_RELATIONSHIP_NAME);
		userInfoRelationship.setInverseName("userInfo");
		userInfoRelationship.setType(TableRelationshipType.ManyToOne);
		userInfoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The cast requires the database to be a BaseRalbeVikDatabase whose userTable columns
		// are already set up.
		userInfoRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnOid);
		// columnUserId, like columnCountryId above, must already be built by initColumns.
		userInfoRelationship.addForeignKeyColumn(columnUserId);
		addRelationship(userInfoRelationship);
	}

	public TableRelationship getCountryRelationship() {
		return countryRelationship;
	}

	public TableRelationship getUserInfoRelationship() {
		return userInfoRelationship;
	}

	@Override
	public void initColumns() {
		// columnOid is the only column marked as primary key, non-nullable and autoincrementing.
		// Every other column below is nullable and not a key.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(USERINFO_SQL_COLUMN_OID);
		columnOid.setPropertyName(USERINFO_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		// user_id and country_id share the PKInteger type of the key column but set pk to false,
		// since they hold keys of other tables. Being nullable, a row may exist with no user or no
		// country.
		columnUserId = new DatabaseColumn();
		columnUserId.setSqlName(USERINFO_SQL_COLUMN_USER_ID);
		columnUserId.setPropertyName(USERINFO_PROPERTY_USER_ID);
		columnUserId.setLabel("Usuario");
		columnUserId.setDbType(DatabaseColumnType.PKInteger);
		columnUserId.setDbTypeString("PKINT");
		columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserId.setPk(false);
		columnUserId.setAutoincrement(false);
		columnUserId.setNullable(true);
		columnUserId.setAutoincrement(false);
		addColumn(columnUserId);
		columnCountryId = new DatabaseColumn();
		columnCountryId.setSqlName(USERINFO_SQL_COLUMN_COUNTRY_ID);
		columnCountryId.setPropertyName(USERINFO_PROPERTY_COUNTRY_ID);
		columnCountryId.setLabel("Pa\u00eds");
		columnCountryId.setDbType(DatabaseColumnType.PKInteger);
		columnCountryId.setDbTypeString("PKINT");
		columnCountryId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnCountryId.setPk(false);
		columnCountryId.setAutoincrement(false);
		columnCountryId.setNullable(true);
		columnCountryId.setAutoincrement(false);
		addColumn(columnCountryId);
		columnAutologin = new DatabaseColumn();
		columnAutologin.setSqlName(USERINFO_SQL_COLUMN_AUTOLOGIN);
		columnAutologin.setPropertyName(USERINFO_PROPERTY_AUTOLOGIN);
		columnAutologin.setLabel("Autologin");
		columnAutologin.setDbType(DatabaseColumnType.Boolean);
		columnAutologin.setDbTypeString("BOOLEAN");
		columnAutologin.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnAutologin.setPk(false);
		columnAutologin.setAutoincrement(false);
		columnAutologin.setNullable(true);
		columnAutologin.setAutoincrement(false);
		addColumn(columnAutologin);
		// text_size and brightness are plain Integer columns stored as SQLite integers.
		columnTextSize = new DatabaseColumn();
		columnTextSize.setSqlName(USERINFO_SQL_COLUMN_TEXT_SIZE);
		columnTextSize.setPropertyName(USERINFO_PROPERTY_TEXT_SIZE);
		columnTextSize.setLabel("Tama\u00f1o del texto");
		columnTextSize.setDbType(DatabaseColumnType.Integer);
		columnTextSize.setDbTypeString("INTEGER");
		columnTextSize.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnTextSize.setPk(false);
		columnTextSize.setAutoincrement(false);
		columnTextSize.setNullable(true);
		columnTextSize.setAutoincrement(false);
		addColumn(columnTextSize);
		columnBrightness = new DatabaseColumn();
		columnBrightness.setSqlName(USERINFO_SQL_COLUMN_BRIGHTNESS);
		columnBrightness.setPropertyName(USERINFO_PROPERTY_BRIGHTNESS);
		columnBrightness.setLabel("Brillo");
		columnBrightness.setDbType(DatabaseColumnType.Integer);
		columnBrightness.setDbTypeString("INTEGER");
		columnBrightness.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnBrightness.setPk(false);
		columnBrightness.setAutoincrement(false);
		columnBrightness.setNullable(true);
		columnBrightness.setAutoincrement(false);
		addColumn(columnBrightness);
		// The four color columns use the Color type but are stored in SQLite as Varchar, so the
		// values are kept as text.
		columnBackgroundColor = new DatabaseColumn();
		columnBackgroundColor.setSqlName(USERINFO_SQL_COLUMN_BACKGROUND_COLOR);
		columnBackgroundColor.setPropertyName(USERINFO_PROPERTY_BACKGROUND_COLOR);
		columnBackgroundColor.setLabel("Color de fondo");
		columnBackgroundColor.setDbType(DatabaseColumnType.Color);
		columnBackgroundColor.setDbTypeString("COLOR");
		columnBackgroundColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnBackgroundColor.setPk(false);
		columnBackgroundColor.setAutoincrement(false);
		columnBackgroundColor.setNullable(true);
		columnBackgroundColor.setAutoincrement(false);
		addColumn(columnBackgroundColor);
		columnFontColor = new DatabaseColumn();
		columnFontColor.setSqlName(USERINFO_SQL_COLUMN_FONT_COLOR);
		columnFontColor.setPropertyName(USERINFO_PROPERTY_FONT_COLOR);
		columnFontColor.setLabel("Color de fuente");
		columnFontColor.setDbType(DatabaseColumnType.Color);
		columnFontColor.setDbTypeString("COLOR");
		columnFontColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnFontColor.setPk(false);
		columnFontColor.setAutoincrement(false);
		columnFontColor.setNullable(true);
		columnFontColor.setAutoincrement(false);
		addColumn(columnFontColor);
		columnTitleColor = new DatabaseColumn();
		columnTitleColor.setSqlName(USERINFO_SQL_COLUMN_TITLE_COLOR);
		columnTitleColor.setPropertyName(USERINFO_PROPERTY_TITLE_COLOR);
		columnTitleColor.setLabel("Color del t\u00edtulo");
		columnTitleColor.setDbType(DatabaseColumnType.Color);
		columnTitleColor.setDbTypeString("COLOR");
		columnTitleColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnTitleColor.setPk(false);
		columnTitleColor.setAutoincrement(false);
		columnTitleColor.setNullable(true);
		columnTitleColor.setAutoincrement(false);
		addColumn(columnTitleColor);
		columnUnderlineColor = new DatabaseColumn();
		columnUnderlineColor.setSqlName(USERINFO_SQL_COLUMN_UNDERLINE_COLOR);
		columnUnderlineColor.setPropertyName(USERINFO_PROPERTY_UNDERLINE_COLOR);
		columnUnderlineColor.setLabel("Color de los subrayados");
		columnUnderlineColor.setDbType(DatabaseColumnType.Color);
		columnUnderlineColor.setDbTypeString("COLOR");
		columnUnderlineColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUnderlineColor.setPk(false);
		columnUnderlineColor.setAutoincrement(false);
		columnUnderlineColor.setNullable(true);
		columnUnderlineColor.setAutoincrement(false);
		addColumn(columnUnderlineColor);
		// status is a Char column with the STATUS type string. findOneWithColumn and
		// findWithColumn skip rows whose status is 'D'.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(USERINFO_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(USERINFO_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		// useralta, usermod and userbaja use the PKInteger type with their own type strings
		// (USER_ALTA, USER_MOD, USER_BAJA) and are stored as SQLite integers.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(USERINFO_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(USERINFO_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(USERINFO_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(USERINFO_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(USERINFO_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(USERINFO_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		// fechaalta, fechamod and fechabaja are stored as SQLite integers with the CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE type strings. Below they are assigned the created,
		// modified and deleted roles.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(USERINFO_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(USERINFO_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(USERINFO_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(USERINFO_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(USERINFO_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(USERINFO_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		// sin_version carries the VERSION type string and becomes versionColumn below.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(USERINFO_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(USERINFO_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// These role fields receive the same DatabaseColumn objects registered above, so they must
		// be set after those columns are built. Moving them earlier would store nulls.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	@Override
	public UserInfo buildObjectFromNativeQueryCursor(Cursor cursor) {
		// If the check fails, null is returned instead of an object. The list finders below add
		// that null to their results rather than skipping the row.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		
		UserInfo object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	@Override
	public UserInfo buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias) {
		if (!cursorHasPrimaryKeyAndAlias(cursor, tableAlias)) {
			return null;
		}
		
		UserInfo object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, tableAlias);
		return object;
	}

	public UserInfo findOneWithColumn(DatabaseColumn column, Object value)
	{
		// For columnUserId and value 7, with columnStatus as the status column, the query becomes
		// SELECT * FROM user_info WHERE user_id = ? AND status != 'D' with the argument "7".
		// Because a SQL comparison with NULL is never true, rows whose status is NULL are excluded
		// as well. A null value throws at value.toString().
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s'", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D"), new String[] { value.toString() });
		try {
			// Only the first matching row is read. Without an ORDER BY, which row comes first is
			// up to SQLite.
			if (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);
			}
			// Null means no row matched. The finally block closes the cursor on both returns.
			// Exceptions are not caught here, so they reach the caller.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public ArrayList<UserInfo> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<UserInfo> objects = new ArrayList<UserInfo>();
		// Same query text and argument as findOneWithColumn, but every matching row is turned into
		// an object.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s'", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D"), new String[] { value.toString() });
		try {
			while(cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// Any exception while reading rows makes this return null instead of a partial list.
			// Callers must therefore treat null as a failure and an empty list as no match.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}

	public ArrayList<UserInfo> findWithNativeSql(String sql)
	{
		ArrayList<UserInfo> objects = new ArrayList<UserInfo>();
		// The caller's SQL runs as given, with no bound arguments and no status filter. Each row
		// must include this table's primary key, otherwise a null entry is added for it.
		Cursor cursor = database.executeSelect(sql);
		try {
			while(cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// As in findWithColumn, a failure while reading gives null, not the rows read so far.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}

	public ArrayList<UserInfo> findWithCriteria(Criteria criteria)
	{
		ArrayList<UserInfo> objects = new ArrayList<UserInfo>();
		// Unlike the SQL-based finders, this fills the list through the inherited criteria path,
		// so no exception is caught here.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	public ArrayList<UserInfo> findAll()
	{
		ArrayList<UserInfo> objects = new ArrayList<UserInfo>();
		// The Criteria is bound to this table with no conditions added; any filtering is whatever
		// the criteria path applies by default.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	public UserInfo findOneWithCriteria(Criteria criteria)
	{
		ArrayList<UserInfo> objects = new ArrayList<UserInfo>();
		fillArrayObjectsWithCriteria(criteria, objects);
		// Every match is loaded and only the first is kept; an empty result gives null.
		return objects.size() > 0 ? objects.get(0) : null;
	}

}
