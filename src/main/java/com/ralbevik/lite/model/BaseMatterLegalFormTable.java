/*
 * Describes the matter_legal_form SQLite table for the mapping layer and turns its rows into
 * MatterLegalForm objects. The constructor sets the names and sync mode. initColumns builds the
 * eleven column descriptors and assigns the version, created, modified, deleted and status roles.
 * initRelationships links the table many-to-one to the Matter and LegalForm tables.
 * initRelationships reads columnMatterId and columnLegalFormId, so it depends on initColumns
 * having run first, and it also reads the oid columns of the other two tables through the database
 * object. The finders either format SQL against database.executeSelect and build one object per
 * cursor row, or hand a Criteria to the inherited fill routine.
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
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMatterLegalFormTable extends BaseTable {

	/**
	 * The logical name used by the mapping layer differs from the SQL name used in queries.
	 */
	public static final String MATTERLEGALFORM_TABLE_NAME = "MatterLegalForm";
	public static final String MATTERLEGALFORM_SQL_TABLE_NAME = "matter_legal_form";

	/**
	 * Each column has an SQL name and a property name; these match except for the key, which is
	 * "id" in SQL and "oid" as a property.
	 */
	public static final String MATTERLEGALFORM_SQL_COLUMN_OID = "id";
	public static final String MATTERLEGALFORM_PROPERTY_OID = "oid";
	public static final String MATTERLEGALFORM_SQL_COLUMN_MATTER_ID = "matter_id";
	public static final String MATTERLEGALFORM_PROPERTY_MATTER_ID = "matter_id";
	public static final String MATTERLEGALFORM_SQL_COLUMN_LEGAL_FORM_ID = "legal_form_id";
	public static final String MATTERLEGALFORM_PROPERTY_LEGAL_FORM_ID = "legal_form_id";
	public static final String MATTERLEGALFORM_SQL_COLUMN_STATUS = "status";
	public static final String MATTERLEGALFORM_PROPERTY_STATUS = "status";
	public static final String MATTERLEGALFORM_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERLEGALFORM_PROPERTY_USERALTA = "useralta";
	public static final String MATTERLEGALFORM_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERLEGALFORM_PROPERTY_USERMOD = "usermod";
	public static final String MATTERLEGALFORM_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERLEGALFORM_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERLEGALFORM_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERLEGALFORM_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERLEGALFORM_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERLEGALFORM_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERLEGALFORM_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERLEGALFORM_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERLEGALFORM_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String MATTERLEGALFORM_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * These strings match the names given to the relationships in initRelationships and the names
	 * passed to addChangedRelationshipField by the row class.
	 */
	public static final String MATTERLEGALFORM_MATTER_RELATIONSHIP_NAME = "matter";
	public static final String MATTERLEGALFORM_LEGALFORM_RELATIONSHIP_NAME = "legalForm";

	/**
	 * These stay null until initColumns assigns them, and the row class reads them through its
	 * thisTable field to key valuesByColumn.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnMatterId;
	public DatabaseColumn columnLegalFormId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Kept protected so the row class in this package can use these relationships as its cache
	 * keys for related objects.
	 */
	protected TableRelationship matterRelationship;
	protected TableRelationship legalFormRelationship;

	/**
	 * Only identity and sync settings are set here; the columns and relationships are built later
	 * by initColumns and initRelationships.
	 */
	public BaseMatterLegalFormTable() {

		name = MATTERLEGALFORM_TABLE_NAME;
		sqlTableName = MATTERLEGALFORM_SQL_TABLE_NAME;
		label = "Ley asunto";
		syncMode = TableSyncMode.TableSyncModeReadWrite;

	}

	/**
	 * Factory used by both cursor builders, so every object they return is a MatterLegalForm.
	 */
	public MatterLegalForm createNewObject() {
		return new MatterLegalForm();
	}

	public void initRelationships() {

		// This table holds the foreign key and Matter holds the primary key; each link row points
		// to at most one matter, and CascadeTypeNoAction is set for this relationship.
		matterRelationship = new TableRelationship();
		matterRelationship.setForeignKeyTable(MatterLegalFormTable.getCurrent());
		matterRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
		matterRelationship.setName("matter");
		matterRelationship.setInverseName("matter");
		matterRelationship.setType(TableRelationshipType.ManyToOne);
		matterRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Casts the database to BaseRalbeVikDatabase to reach the Matter table's oid column; that
		// column must already exist when this runs.
		matterRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterTable.columnOid);
		matterRelationship.addForeignKeyColumn(columnMatterId);
		this.addRelationship(matterRelationship);

		legalFormRelationship = new TableRelationship();
		legalFormRelationship.setForeignKeyTable(MatterLegalFormTable.getCurrent());
		legalFormRelationship.setPrimaryKeyTable(LegalFormTable.getCurrent());
		legalFormRelationship.setName("legalForm");
		legalFormRelationship.setInverseName("legalForm");
		legalFormRelationship.setType(TableRelationshipType.ManyToOne);
		legalFormRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		legalFormRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).legalFormTable.columnOid);
		legalFormRelationship.addForeignKeyColumn(columnLegalFormId);
		this.addRelationship(legalFormRelationship);

	}

	public TableRelationship getMatterRelationship() {
		return matterRelationship;
	}

	public TableRelationship getLegalFormRelationship() {
		return legalFormRelationship;
	}

	public void initColumns() {

		columnOid = new DatabaseColumn();
		columnOid.setSqlName(MATTERLEGALFORM_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTERLEGALFORM_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The primary key is a non-null autoincrementing integer, so new rows can be saved without
		// an oid.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		columnMatterId = new DatabaseColumn();
		columnMatterId.setSqlName(MATTERLEGALFORM_SQL_COLUMN_MATTER_ID);
		columnMatterId.setPropertyName(MATTERLEGALFORM_PROPERTY_MATTER_ID);
		columnMatterId.setLabel("Asunto");
		// The foreign key uses the same PKInteger type as the key it references but is not itself
		// a key, and it is nullable, so a link row may have no matter.
		columnMatterId.setDbType(DatabaseColumnType.PKInteger);
		columnMatterId.setDbTypeString("PKINT");
		columnMatterId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnMatterId.setPk(false);
		columnMatterId.setAutoincrement(false);
		columnMatterId.setNullable(true);
		columnMatterId.setAutoincrement(false);
		this.addColumn(columnMatterId);

		columnLegalFormId = new DatabaseColumn();
		columnLegalFormId.setSqlName(MATTERLEGALFORM_SQL_COLUMN_LEGAL_FORM_ID);
		columnLegalFormId.setPropertyName(MATTERLEGALFORM_PROPERTY_LEGAL_FORM_ID);
		columnLegalFormId.setLabel("Formulario");
		columnLegalFormId.setDbType(DatabaseColumnType.PKInteger);
		columnLegalFormId.setDbTypeString("PKINT");
		columnLegalFormId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLegalFormId.setPk(false);
		columnLegalFormId.setAutoincrement(false);
		columnLegalFormId.setNullable(true);
		columnLegalFormId.setAutoincrement(false);
		this.addColumn(columnLegalFormId);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTERLEGALFORM_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTERLEGALFORM_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(MATTERLEGALFORM_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTERLEGALFORM_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		// The user columns use the PKInteger type and are read back as Long by the row class.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(MATTERLEGALFORM_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTERLEGALFORM_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usermod");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(MATTERLEGALFORM_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTERLEGALFORM_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);

		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(MATTERLEGALFORM_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTERLEGALFORM_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		// The dates are stored as SQLite integers and read back as Long by the row class.
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(MATTERLEGALFORM_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTERLEGALFORM_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fechamod");
		columnFechamod.setDbType(DatabaseColumnType.Integer);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(MATTERLEGALFORM_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTERLEGALFORM_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);

		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(MATTERLEGALFORM_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTERLEGALFORM_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);

		// These role fields tell the base table which columns hold the version, the timestamps and
		// the status; getStatusColumn() in the finders below depends on statusColumn being set
		// here.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;

	}

	public MatterLegalForm buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null when the cursor lacks the primary key, so callers that add results to a
		// list can receive null entries.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		MatterLegalForm matterLegalForm = createNewObject();
		fillObjectWithNativeQueryCursor(matterLegalForm, cursor);
		return matterLegalForm;
	}

	public MatterLegalForm buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		MatterLegalForm matterLegalForm = createNewObject();
		fillObjectWithNativeQueryCursor(matterLegalForm, cursor, alias);
		return matterLegalForm;
	}

	public MatterLegalForm findOneWithColumn(DatabaseColumn column, Object value) {
		MatterLegalForm matterLegalForm = null;
		// Table and column names are formatted into the SQL while the value is bound as a
		// parameter; for example, matter_id and 5 give SELECT * FROM matter_legal_form WHERE
		// matter_id = ? AND status != 'D' plus the order part, with "5" bound. A null value throws
		// on toString, and rows whose status is NULL are also excluded, because NULL != 'D' is not
		// true in SQL.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		try {
			// Only the first row in the query's order is used, and no match returns null.
			if (cursor.moveToNext()) {
				matterLegalForm = buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return matterLegalForm;
	}

	public ArrayList<MatterLegalForm> findWithColumn(DatabaseColumn column, Object value) {
		MatterLegalForm matterLegalForm = null;
		ArrayList<MatterLegalForm> objects = new ArrayList<MatterLegalForm>();
		// Uses the same filtered query as findOneWithColumn but collects every row.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		try {
			while (cursor.moveToNext()) {
				matterLegalForm = buildObjectFromNativeQueryCursor(cursor);
				objects.add(matterLegalForm);
			}
		} catch (Exception e) {
			// Any exception while reading rows returns null rather than a partial list, while no
			// matching rows returns an empty list, so callers must handle both.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return objects;
	}

	public ArrayList<MatterLegalForm> findWithNativeSql(String sql) {
		MatterLegalForm matterLegalForm = null;
		ArrayList<MatterLegalForm> objects = new ArrayList<MatterLegalForm>();
		// The SQL runs exactly as given, with no status filter added, and each row goes through
		// the same primary-key check.
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				matterLegalForm = buildObjectFromNativeQueryCursor(cursor);
				objects.add(matterLegalForm);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return objects;
	}

	public ArrayList<MatterLegalForm> findWithCriteria(Criteria criteria) {
		ArrayList<MatterLegalForm> objects = new ArrayList<MatterLegalForm>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	public MDFCriteriaLazyArrayList<MatterLegalForm> findWithCriteriaLazy(Criteria criteria) {
    // The lazy list is constructed from the criteria and this table, and no fill routine is called
    // here.
    MDFCriteriaLazyArrayList<MatterLegalForm> results = new MDFCriteriaLazyArrayList<MatterLegalForm>(criteria, this);
	  return results;
	}

	public ArrayList<MatterLegalForm> findAll() {
		ArrayList<MatterLegalForm> objects = new ArrayList<MatterLegalForm>();
		// A Criteria with no conditions added, passed through the same fill routine as
		// findWithCriteria.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	public MatterLegalForm findOneWithCriteria(Criteria criteria) {
		ArrayList<MatterLegalForm> objects = new ArrayList<MatterLegalForm>();
		// Fills the whole result before taking the first element, so every matching row is loaded
		// even though only one is returned.
		this.fillArrayObjectsWithCriteria(criteria, objects);
		if (objects.size() > 0) {
			return objects.get(0);
		}
		return null;
	}

}
