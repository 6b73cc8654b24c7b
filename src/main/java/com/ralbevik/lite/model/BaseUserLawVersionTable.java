/*
 * Describes the user_law_version table to the base table framework: its SQL and property names,
 * eleven column descriptors, two many-to-one relationships, and finders that turn query rows into
 * UserLawVersion objects. initColumns creates the columns and assigns the status, version and
 * three date columns their roles on BaseTable. initRelationships then links columnUserId and
 * columnLawVersionId to the oid columns of the User and LawVersion tables, so it needs the columns
 * already built. UserLawVersion objects use these public column fields as keys into their value
 * maps. The finders build objects through createNewObject and the inherited fill methods.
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

public abstract class BaseUserLawVersionTable extends BaseTable {

	/**
	 * USERLAWVERSION_TABLE_NAME becomes name in the constructor; only the SQL name appears after
	 * FROM in the finder queries.
	 */
	public static final String USERLAWVERSION_TABLE_NAME = "UserLawVersion";
	public static final String USERLAWVERSION_SQL_TABLE_NAME = "user_law_version";

	/**
	 * Each column has a property name used on the object side and an SQL name used in queries; the
	 * two differ only for oid, whose SQL column is id.
	 */
	public static final String USERLAWVERSION_PROPERTY_OID = "oid";
	public static final String USERLAWVERSION_SQL_COLUMN_OID = "id";
	public static final String USERLAWVERSION_PROPERTY_USER_ID = "user_id";
	public static final String USERLAWVERSION_SQL_COLUMN_USER_ID = "user_id";
	public static final String USERLAWVERSION_PROPERTY_LAW_VERSION_ID = "law_version_id";
	public static final String USERLAWVERSION_SQL_COLUMN_LAW_VERSION_ID = "law_version_id";
	public static final String USERLAWVERSION_PROPERTY_STATUS = "status";
	public static final String USERLAWVERSION_SQL_COLUMN_STATUS = "status";
	public static final String USERLAWVERSION_PROPERTY_USERALTA = "useralta";
	public static final String USERLAWVERSION_SQL_COLUMN_USERALTA = "useralta";
	public static final String USERLAWVERSION_PROPERTY_USERMOD = "usermod";
	public static final String USERLAWVERSION_SQL_COLUMN_USERMOD = "usermod";
	public static final String USERLAWVERSION_PROPERTY_USERBAJA = "userbaja";
	public static final String USERLAWVERSION_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String USERLAWVERSION_PROPERTY_FECHAALTA = "fechaalta";
	public static final String USERLAWVERSION_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String USERLAWVERSION_PROPERTY_FECHAMOD = "fechamod";
	public static final String USERLAWVERSION_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String USERLAWVERSION_PROPERTY_FECHABAJA = "fechabaja";
	public static final String USERLAWVERSION_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String USERLAWVERSION_PROPERTY_SIN_VERSION = "sin_version";
	public static final String USERLAWVERSION_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	/**
	 * Each string serves as both the name and the inverse name of its relationship, and
	 * UserLawVersion records relationship changes under the same literals.
	 */
	public static final String USERLAWVERSION_LAWVERSION_RELATIONSHIP_NAME = "lawVersion";
	public static final String USERLAWVERSION_USER_RELATIONSHIP_NAME = "user";
	
	/**
	 * These fields are filled in by initColumns and stay null until it runs; UserLawVersion and
	 * initRelationships read them directly.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnLawVersionId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Built by initRelationships; UserLawVersion uses them as the slots for its cached LawVersion
	 * and User.
	 */
	protected TableRelationship lawVersionRelationship;

	protected TableRelationship userRelationship;
	
	/**
	 * Sets only the names, the label and a read-write sync mode; columns and relationships are not
	 * built here but in initColumns and initRelationships.
	 */
	public BaseUserLawVersionTable(){
		this.name = USERLAWVERSION_TABLE_NAME;
		this.sqlTableName = USERLAWVERSION_SQL_TABLE_NAME;
		this.label = "Mis leyes";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
		
	}
	
	@Override
	public UserLawVersion createNewObject() {
		return new UserLawVersion();
	}	
	
	@Override
	public void initRelationships() {
		// Both links run many-to-one from this table to the referenced one, with no cascade. Each
		// pairs that table's oid column with the local foreign key column, which must already
		// exist from initColumns or a null column would be added.
		lawVersionRelationship = new TableRelationship();
		lawVersionRelationship.setForeignKeyTable(UserLawVersionTable.getCurrent());
		lawVersionRelationship.setPrimaryKeyTable(LawVersionTable.getCurrent());
		lawVersionRelationship.setName(USERLAWVERSION_LAWVERSION_RELATIONSHIP_NAME);
		lawVersionRelationship.setInverseName(USERLAWVERSION_LAWVERSION_RELATIONSHIP_NAME);
		lawVersionRelationship.setType(TableRelationshipType.ManyToOne);
		lawVersionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// The cast requires the inherited database to be a BaseRalbeVikDatabase whose
		// lawVersionTable and userTable already have their oid columns built.
		lawVersionRelationship.addPrimaryKeyColumn( ((BaseRalbeVikDatabase)database).lawVersionTable.columnOid );
		lawVersionRelationship.addForeignKeyColumn(columnLawVersionId);
		
		addRelationship(lawVersionRelationship);

		userRelationship = new TableRelationship();
		userRelationship.setForeignKeyTable(UserLawVersionTable.getCurrent());
		userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userRelationship.setName(USERLAWVERSION_USER_RELATIONSHIP_NAME);
		userRelationship.setInverseName(USERLAWVERSION_USER_RELATIONSHIP_NAME);
		userRelationship.setType(TableRelationshipType.ManyToOne);
		userRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		userRelationship.addPrimaryKeyColumn( ((BaseRalbeVikDatabase)database).userTable.columnOid );
		userRelationship.addForeignKeyColumn(columnUserId);
		
		addRelationship(userRelationship);

	}
	
	public TableRelationship getLawVersionRelationship() {
		return lawVersionRelationship;
	}

	public TableRelationship getUserRelationship() {
		return userRelationship;
	}


	/*
	 * (non-Javadoc)
	 * @see com.zenmeren.mdf.BaseTable#initColumns()
	 */
	@Override
	public void initColumns() {
	
		// The primary key is an autoincrementing integer that may not be null; every other column
		// in this method is nullable.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(USERLAWVERSION_SQL_COLUMN_OID);
		columnOid.setPropertyName(USERLAWVERSION_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		columnUserId = new DatabaseColumn();
		columnUserId.setSqlName(USERLAWVERSION_SQL_COLUMN_USER_ID);
		columnUserId.setPropertyName(USERLAWVERSION_PROPERTY_USER_ID);
		columnUserId.setLabel("Usuario");
		// The two foreign key columns reuse the PKInteger type of the keys they point to, but they
		// are neither keys nor autoincrementing.
		columnUserId.setDbType(DatabaseColumnType.PKInteger);
		columnUserId.setDbTypeString("PKINT");
		columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserId.setPk(false);
		columnUserId.setAutoincrement(false);
		columnUserId.setNullable(true);
		columnUserId.setAutoincrement(false);
		this.addColumn(columnUserId);

		columnLawVersionId = new DatabaseColumn();
		columnLawVersionId.setSqlName(USERLAWVERSION_SQL_COLUMN_LAW_VERSION_ID);
		columnLawVersionId.setPropertyName(USERLAWVERSION_PROPERTY_LAW_VERSION_ID);
		columnLawVersionId.setLabel("Ley");
		columnLawVersionId.setDbType(DatabaseColumnType.PKInteger);
		columnLawVersionId.setDbTypeString("PKINT");
		columnLawVersionId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLawVersionId.setPk(false);
		columnLawVersionId.setAutoincrement(false);
		columnLawVersionId.setNullable(true);
		columnLawVersionId.setAutoincrement(false);
		this.addColumn(columnLawVersionId);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(USERLAWVERSION_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(USERLAWVERSION_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		// Status is a character column; findOneWithColumn and findWithColumn skip rows where it
		// holds D.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(USERLAWVERSION_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(USERLAWVERSION_PROPERTY_USERALTA);
		columnUseralta.setLabel("Useralta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(USERLAWVERSION_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(USERLAWVERSION_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(USERLAWVERSION_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(USERLAWVERSION_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(USERLAWVERSION_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(USERLAWVERSION_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(USERLAWVERSION_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(USERLAWVERSION_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(USERLAWVERSION_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(USERLAWVERSION_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(USERLAWVERSION_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(USERLAWVERSION_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);

		// These assignments hand the columns their roles on BaseTable: version, creation,
		// modification and deletion dates, and status.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;


	}
	/******* Find methods ********/

    /**
	 * Returns a UserLawVersion object or null reading a cursor from a native
	 * sql query
	 * 
	 * @param cursor
	 * @return
	 */
	@Override
	public UserLawVersion buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null, without creating an object, when cursorHasPrimaryKeyAndAlias rejects the
		// cursor.
		UserLawVersion out = null;
		if (cursorHasPrimaryKeyAndAlias(cursor)) {
			out = this.createNewObject();
			fillObjectWithNativeQueryCursor(out, cursor);
		}
		return out;
	}

	/**
	 * Returns a UserLawVersion object or null reading a cursor with alias from a
	 * native sql query
	 * 
	 * @param cursor
	 * @param alias
	 * @return
	 */
	@Override
	public UserLawVersion buildObjectFromNativeQueryCursorAndAlias(
			Cursor cursor, String alias) {
		// Works like the plain version, except that the key check and the fill both go through the
		// given alias.
		UserLawVersion out = null;
		if (cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			out = this.createNewObject();
			fillObjectWithNativeQueryCursor(out, cursor, alias);
		}
		return out;
	}
	
	public UserLawVersion findOneWithColumn(DatabaseColumn col, Object value) {
		UserLawVersion out = null;

		// The value is bound as a string parameter, while the table, the column, the status column
		// and the literal D are formatted into the text. With columnUserId, value 7 and an empty
		// order part, the query becomes SELECT * FROM user_law_version WHERE user_id = ? AND
		// status != 'D', with 7 bound.
		Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, col.getSqlName(),
				getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[] { value.toString() });

		try {
			// Get only the first row.
            if (c.moveToNext()) {
            	// Only the first row is read, so with several matches the order part decides which
            	// one is returned; no match leaves null.
            	out = buildObjectFromNativeQueryCursor(c);
            }
		} finally {
			if (c != null) {
				// Closing the cursor in finally releases it even when building an object throws.
				c.close();
			}
		}			
		return out;
	}

	public ArrayList<UserLawVersion> findWithColumn(DatabaseColumn col, Object value) {
		ArrayList<UserLawVersion> out = new ArrayList<UserLawVersion>();

		Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, col.getSqlName(),
				getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[] {value.toString()});
		// Every row goes through buildObjectFromNativeQueryCursor, so a row it rejects adds a null
		// entry. Any exception while reading makes the method return null instead of a partial
		// list, and the cursor is still closed in finally.
		try {
			while (c.moveToNext()) {
				out.add(buildObjectFromNativeQueryCursor(c));
			}

		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}			
		return out;		
	}
	

	public ArrayList<UserLawVersion> findWithNativeSql(String sql){
		ArrayList<UserLawVersion> out = new ArrayList<UserLawVersion>();
	
		// Runs the SQL exactly as given, without the status filter that the column finders add.
		// Each row is built as in findWithColumn, and an exception while reading also returns null
		// here.
		Cursor c = database.executeSelect(sql);
		try {
			while (c.moveToNext()) {
				out.add(buildObjectFromNativeQueryCursor(c));
			}

		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}			
		return out;
	}
	
	public ArrayList<UserLawVersion> findWithCriteria(Criteria aCriteria) {
		ArrayList<UserLawVersion> out = new ArrayList<UserLawVersion>();	
		// Loads every matching row at once through the inherited fill method.
		fillArrayObjectsWithCriteria(aCriteria, out);
		return out;
	}
	
	/**
	 * Like findWithCriteria but returns a lazy MDFCriteriaLazyArrayList.
	 * 
	 * @param aCriteria
	 * @return
	 */
	public MDFCriteriaLazyArrayList<UserLawVersion> findWithCriteriaLazy(Criteria aCriteria) {
		// No query runs here; the list only receives the criteria and this table to read from
		// later.
		MDFCriteriaLazyArrayList<UserLawVersion> out = new MDFCriteriaLazyArrayList<UserLawVersion>(aCriteria, this);	
		return out;
	}

	public ArrayList<UserLawVersion> findAll(){
		ArrayList<UserLawVersion> out = new ArrayList<UserLawVersion>();
		
		// A Criteria built from this table with no conditions added, so the fill method loads
		// every row it selects by default.
		Criteria aCriteria = new Criteria(this);
		fillArrayObjectsWithCriteria(aCriteria, out);
		
		return out;
	}

	public UserLawVersion findOneWithCriteria(Criteria aCriteria) {
		ArrayList<UserLawVersion> out = new ArrayList<UserLawVersion>();	
		// Fills the whole list of matches before taking the first, so three matches build three
		// objects and return the first; no match gives null.
		fillArrayObjectsWithCriteria(aCriteria, out);
		
		return (out.size() > 0)?out.get(0):null;
	}

}
