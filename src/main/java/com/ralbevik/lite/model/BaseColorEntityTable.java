/*
 * Maps the ColorEntity model onto the SQLite table color_entity through the BaseTable framework
 * and offers typed lookups that return ColorEntity objects. The constructor sets the entity and
 * SQL names and a read sync mode. initColumns creates eleven column descriptors and tells the base
 * class which ones hold the version, the three timestamps and the status. initRelationships then
 * joins seven child tables to this table's key. The finders build SQL that skips rows whose status
 * is 'D', run caller-supplied SQL, or pass a Criteria to inherited code, and each row becomes an
 * object through createNewObject and the cursor fill helpers.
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

/**
 * Mapeo BD (interno)
 */

public abstract class BaseColorEntityTable extends BaseTable
{
	
	// Nombre de las tablas de objetos relacionados (internos) 
	public static final String       COLORENTITY_COLORENTITYCOLORENTITYTYPES_RELATIONSHIP_NAME       = "colorEntityColorEntityTypes";
	/**
	 * Each relationship name here is passed to setName in initRelationships; the matching inverse
	 * names ("backgroundColor", "fontColor" and so on) are set there as literals, not as
	 * constants.
	 */
	public static final String       COLORENTITY_USERSBACKGROUNDCOLOR_RELATIONSHIP_NAME       = "usersBackgroundColor";
	public static final String       COLORENTITY_USERSFONTCOLOR_RELATIONSHIP_NAME       = "usersFontColor";
	public static final String       COLORENTITY_USERSTITLECOLOR_RELATIONSHIP_NAME       = "usersTitleColor";
	public static final String       COLORENTITY_USERSUNDERLINECOLOR_RELATIONSHIP_NAME       = "usersUnderlineColor";
	public static final String       COLORENTITY_LAWPAGEUNDERLINES_RELATIONSHIP_NAME       = "lawPageUnderlines";
	public static final String       COLORENTITY_COLORENTITYTYPES_RELATIONSHIP_NAME       = "colorEntityTypes";
	
	// Nombre de las columnas para propiedades
	public static final String       COLORENTITY_PROPERTY_OID = "oid";
	/**
	 * Property names are the names used on the model side; they equal the SQL names below except
	 * for the key, whose property is "oid" while its SQL column is "id".
	 */
	public static final String       COLORENTITY_PROPERTY_COLOR = "color";
	public static final String       COLORENTITY_PROPERTY_NAME = "name";
	public static final String       COLORENTITY_PROPERTY_STATUS = "status";
	public static final String       COLORENTITY_PROPERTY_USERALTA = "useralta";
	public static final String       COLORENTITY_PROPERTY_USERMOD = "usermod";
	public static final String       COLORENTITY_PROPERTY_USERBAJA = "userbaja";
	public static final String       COLORENTITY_PROPERTY_FECHAALTA = "fechaalta";
	public static final String       COLORENTITY_PROPERTY_FECHAMOD = "fechamod";
	public static final String       COLORENTITY_PROPERTY_FECHABAJA = "fechabaja";
	public static final String       COLORENTITY_PROPERTY_SIN_VERSION = "sin_version";
	
	// Nombre de las columnas para nativo SQL
	public static final String       COLORENTITY_SQL_COLUMN_OID = "id";
	/**
	 * SQL column names used when building native queries and when reading cursors; only the key
	 * differs from its property name ("id" against "oid"), so raw SQL written by hand must use
	 * "id" for the key.
	 */
	public static final String       COLORENTITY_SQL_COLUMN_COLOR = "color";
	public static final String       COLORENTITY_SQL_COLUMN_NAME = "name";
	public static final String       COLORENTITY_SQL_COLUMN_STATUS = "status";
	public static final String       COLORENTITY_SQL_COLUMN_USERALTA = "useralta";
	public static final String       COLORENTITY_SQL_COLUMN_USERMOD = "usermod";
	public static final String       COLORENTITY_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String       COLORENTITY_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String       COLORENTITY_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String       COLORENTITY_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String       COLORENTITY_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	// Nombre de la tabla (entidad) y nombre del Móvil
	public static final String		 COLORENTITY_TABLE_NAME = "ColorEntity";
    /**
     * The SQL table name is the one used in the FROM clause of findOneWithColumn and
     * findWithColumn, through the inherited sqlTableName field.
     */
    public static final String		 COLORENTITY_SQL_TABLE_NAME = "color_entity";
	
	/**
	 * These column fields stay null until initColumns runs; initRelationships and any code that
	 * reads a column through them depends on that call having been made first.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnColor;
	public DatabaseColumn columnName;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Each relationship field stays null until initRelationships assigns it, so the getters below
	 * return null before that call.
	 */
	protected TableRelationship colorEntityColorEntityTypesRelationship;
	protected TableRelationship usersBackgroundColorRelationship;
	protected TableRelationship usersFontColorRelationship;
	protected TableRelationship usersTitleColorRelationship;
	protected TableRelationship usersUnderlineColorRelationship;
	protected TableRelationship lawPageUnderlinesRelationship;
	protected TableRelationship colorEntityTypesRelationship;
	
	/**
	 * Sets only names, label and sync mode; columns and relationships are not built here but in
	 * initColumns and initRelationships.
	 */
	public BaseColorEntityTable () {
        super();
		this.name = COLORENTITY_TABLE_NAME;
        this.sqlTableName = COLORENTITY_SQL_TABLE_NAME;
		this.label = "Color para los muestrarios de selección";

		// TableSyncModeRead is the single sync setting this table gets; every other table setting
		// is left to the BaseTable defaults.
		this.syncMode = TableSyncMode.TableSyncModeRead; 
	}
	
	/**
	 * Narrows the return type to ColorEntity, so the build methods below can hand back a typed
	 * object without a cast.
	 */
	@Override
	public ColorEntity createNewObject  () {
		return new ColorEntity();
	}
	
	 /**
	  * Must run after initColumns, since every relationship reads columnOid, which stays null
	  * until then. database must be a BaseRalbeVikDatabase, or the casts below throw
	  * ClassCastException, and its other tables must already have their columns, or a null foreign
	  * key column is added. All seven relationships are OneToMany from this table's oid, each with
	  * CascadeTypeNoAction.
	  */
	 public void initRelationships ()
	 {
        // Each block below follows the same order: create, set the foreign key table, set
        // ColorEntityTable.getCurrent() as the primary key table, name it, give the inverse name,
        // set type and cascade, add this instance's columnOid as the key, add the child table's
        // foreign key column, and register it with addRelationship.
        colorEntityColorEntityTypesRelationship = new TableRelationship();
        colorEntityColorEntityTypesRelationship.setForeignKeyTable(ColorEntityColorEntityTypeTable.getCurrent());
        colorEntityColorEntityTypesRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        colorEntityColorEntityTypesRelationship.setName(COLORENTITY_COLORENTITYCOLORENTITYTYPES_RELATIONSHIP_NAME);
        colorEntityColorEntityTypesRelationship.setInverseName("colorEntity");
        colorEntityColorEntityTypesRelationship.setType(TableRelationshipType.OneToMany);
        colorEntityColorEntityTypesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        colorEntityColorEntityTypesRelationship.addPrimaryKeyColumn(columnOid);
        colorEntityColorEntityTypesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).colorEntityColorEntityTypeTable.columnColorEntityId);
        addRelationship(colorEntityColorEntityTypesRelationship);
		
        // Four relationships point at UserTable; they are told apart only by their foreign key
        // column and inverse name, so a user row can reference up to four different colors, for
        // example one through columnBackgroundColorId and another through columnFontColorId.
        usersBackgroundColorRelationship = new TableRelationship();
        usersBackgroundColorRelationship.setForeignKeyTable(UserTable.getCurrent());
        usersBackgroundColorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        usersBackgroundColorRelationship.setName(COLORENTITY_USERSBACKGROUNDCOLOR_RELATIONSHIP_NAME);
        usersBackgroundColorRelationship.setInverseName("backgroundColor");
        usersBackgroundColorRelationship.setType(TableRelationshipType.OneToMany);
        usersBackgroundColorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        usersBackgroundColorRelationship.addPrimaryKeyColumn(columnOid);
        usersBackgroundColorRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnBackgroundColorId);
        addRelationship(usersBackgroundColorRelationship);
		
        usersFontColorRelationship = new TableRelationship();
        usersFontColorRelationship.setForeignKeyTable(UserTable.getCurrent());
        usersFontColorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        usersFontColorRelationship.setName(COLORENTITY_USERSFONTCOLOR_RELATIONSHIP_NAME);
        usersFontColorRelationship.setInverseName("fontColor");
        usersFontColorRelationship.setType(TableRelationshipType.OneToMany);
        usersFontColorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        usersFontColorRelationship.addPrimaryKeyColumn(columnOid);
        usersFontColorRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnFontColorId);
        addRelationship(usersFontColorRelationship);
		
        usersTitleColorRelationship = new TableRelationship();
        usersTitleColorRelationship.setForeignKeyTable(UserTable.getCurrent());
        usersTitleColorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        usersTitleColorRelationship.setName(COLORENTITY_USERSTITLECOLOR_RELATIONSHIP_NAME);
        usersTitleColorRelationship.setInverseName("titleColor");
        usersTitleColorRelationship.setType(TableRelationshipType.OneToMany);
        usersTitleColorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        usersTitleColorRelationship.addPrimaryKeyColumn(columnOid);
        usersTitleColorRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnTitleColorId);
        addRelationship(usersTitleColorRelationship);
		
        usersUnderlineColorRelationship = new TableRelationship();
        usersUnderlineColorRelationship.setForeignKeyTable(UserTable.getCurrent());
        usersUnderlineColorRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        usersUnderlineColorRelationship.setName(COLORENTITY_USERSUNDERLINECOLOR_RELATIONSHIP_NAME);
        usersUnderlineColorRelationship.setInverseName("underlineColor");
        usersUnderlineColorRelationship.setType(TableRelationshipType.OneToMany);
        usersUnderlineColorRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        usersUnderlineColorRelationship.addPrimaryKeyColumn(columnOid);
        usersUnderlineColorRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).userTable.columnUnderlineColorId);
        addRelationship(usersUnderlineColorRelationship);
		
        // Law page underlines refer to a color through columnColorId, and the inverse name on the
        // underline side is "color".
        lawPageUnderlinesRelationship = new TableRelationship();
        lawPageUnderlinesRelationship.setForeignKeyTable(LawPageUnderlineTable.getCurrent());
        lawPageUnderlinesRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        lawPageUnderlinesRelationship.setName(COLORENTITY_LAWPAGEUNDERLINES_RELATIONSHIP_NAME);
        lawPageUnderlinesRelationship.setInverseName("color");
        lawPageUnderlinesRelationship.setType(TableRelationshipType.OneToMany);
        lawPageUnderlinesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        lawPageUnderlinesRelationship.addPrimaryKeyColumn(columnOid);
        lawPageUnderlinesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawPageUnderlineTable.columnColorId);
        addRelationship(lawPageUnderlinesRelationship);
		
        // Color entity types refer to a default color through columnDefaultColorEntityId; the
        // inverse name "defaultColorEntity" is how that link is named from the type side.
        colorEntityTypesRelationship = new TableRelationship();
        colorEntityTypesRelationship.setForeignKeyTable(ColorEntityTypeTable.getCurrent());
        colorEntityTypesRelationship.setPrimaryKeyTable(ColorEntityTable.getCurrent());
        colorEntityTypesRelationship.setName(COLORENTITY_COLORENTITYTYPES_RELATIONSHIP_NAME);
        colorEntityTypesRelationship.setInverseName("defaultColorEntity");
        colorEntityTypesRelationship.setType(TableRelationshipType.OneToMany);
        colorEntityTypesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        colorEntityTypesRelationship.addPrimaryKeyColumn(columnOid);
        colorEntityTypesRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).colorEntityTypeTable.columnDefaultColorEntityId);
        addRelationship(colorEntityTypesRelationship);

	 }

	/**
	 * @return the colorEntityColorEntityTypesRelationship
	 */
	public TableRelationship getColorEntityColorEntityTypesRelationship() {
		// Returns null until initRelationships has run.
		return colorEntityColorEntityTypesRelationship;
	}

	/**
	 * Like each getter in this group, this simply returns the field assigned in initRelationships,
	 * or null if that method has not run yet.
	 */
	public TableRelationship getUsersBackgroundColorRelationship() {
		return usersBackgroundColorRelationship;
	}

	public TableRelationship getUsersFontColorRelationship() {
		return usersFontColorRelationship;
	}

	public TableRelationship getUsersTitleColorRelationship() {
		return usersTitleColorRelationship;
	}

	public TableRelationship getUsersUnderlineColorRelationship() {
		return usersUnderlineColorRelationship;
	}

	public TableRelationship getLawPageUnderlinesRelationship() {
		return lawPageUnderlinesRelationship;
	}

	public TableRelationship getColorEntityTypesRelationship() {
		return colorEntityTypesRelationship;
	}

	/**
	 * Builds the eleven column descriptors in a fixed order and registers each with addColumn; the
	 * last lines then point the base class's bookkeeping fields at the right columns.
	 */
	@Override
	public void initColumns () {
    // The key column is the only one marked as primary key, non-nullable and autoincrement, and
    // the only one whose SQL name ("id") differs from its property name ("oid").
    this.columnOid = new DatabaseColumn();
    this.columnOid.setSqlName (COLORENTITY_SQL_COLUMN_OID);
    this.columnOid.setPropertyName (COLORENTITY_PROPERTY_OID);
    this.columnOid.setLabel ("Oid");
    this.columnOid.setDbType (DatabaseColumnType.PKInteger);
    this.columnOid.setDbTypeString ("PKINT");
    this.columnOid.setSqliteType (SqliteDatabaseColumnType.Integer);
    this.columnOid.setPk (true);
    this.columnOid.setNullable (false);
    this.columnOid.setAutoincrement (true);
    addColumn(this.columnOid);
    this.columnColor = new DatabaseColumn();
    this.columnColor.setSqlName (COLORENTITY_SQL_COLUMN_COLOR);
    this.columnColor.setPropertyName (COLORENTITY_PROPERTY_COLOR);
    this.columnColor.setLabel ("Color");
    // The color value keeps the framework type Color but is stored in SQLite as Varchar.
    this.columnColor.setDbType (DatabaseColumnType.Color);
    this.columnColor.setDbTypeString ("COLOR");
    this.columnColor.setSqliteType (SqliteDatabaseColumnType.Varchar);
    this.columnColor.setPk (false);
    this.columnColor.setAutoincrement (false);
    this.columnColor.setNullable (true);
    this.columnColor.setAutoincrement (false);
    addColumn(this.columnColor);
    this.columnName = new DatabaseColumn();
    this.columnName.setSqlName (COLORENTITY_SQL_COLUMN_NAME);
    this.columnName.setPropertyName (COLORENTITY_PROPERTY_NAME);
    this.columnName.setLabel ("Nombre");
    this.columnName.setDbType (DatabaseColumnType.Varchar);
    this.columnName.setDbTypeString ("VARCHAR");
    this.columnName.setSqliteType (SqliteDatabaseColumnType.Varchar);
    this.columnName.setPk (false);
    this.columnName.setAutoincrement (false);
    this.columnName.setNullable (true);
    this.columnName.setAutoincrement (false);
    addColumn(this.columnName);
    this.columnStatus = new DatabaseColumn();
    this.columnStatus.setSqlName (COLORENTITY_SQL_COLUMN_STATUS);
    this.columnStatus.setPropertyName (COLORENTITY_PROPERTY_STATUS);
    this.columnStatus.setLabel ("Status");
    // Status is stored as Char and labelled "STATUS"; the finders compare it with the literal 'D'
    // to leave out rows in that state.
    this.columnStatus.setDbType (DatabaseColumnType.Char);
    this.columnStatus.setDbTypeString ("STATUS");
    this.columnStatus.setSqliteType (SqliteDatabaseColumnType.Char);
    this.columnStatus.setPk (false);
    this.columnStatus.setAutoincrement (false);
    this.columnStatus.setNullable (true);
    this.columnStatus.setAutoincrement (false);
    addColumn(this.columnStatus);
    this.columnUseralta = new DatabaseColumn();
    this.columnUseralta.setSqlName (COLORENTITY_SQL_COLUMN_USERALTA);
    this.columnUseralta.setPropertyName (COLORENTITY_PROPERTY_USERALTA);
    this.columnUseralta.setLabel ("Useralta");
    // The three user columns reuse the PKInteger framework type without being primary keys;
    // setPk(false) keeps them plain nullable integers.
    this.columnUseralta.setDbType (DatabaseColumnType.PKInteger);
    this.columnUseralta.setDbTypeString ("USER_ALTA");
    this.columnUseralta.setSqliteType (SqliteDatabaseColumnType.Integer);
    this.columnUseralta.setPk (false);
    this.columnUseralta.setAutoincrement (false);
    this.columnUseralta.setNullable (true);
    this.columnUseralta.setAutoincrement (false);
    addColumn(this.columnUseralta);
    this.columnUsermod = new DatabaseColumn();
    this.columnUsermod.setSqlName (COLORENTITY_SQL_COLUMN_USERMOD);
    this.columnUsermod.setPropertyName (COLORENTITY_PROPERTY_USERMOD);
    this.columnUsermod.setLabel ("Usermod");
    this.columnUsermod.setDbType (DatabaseColumnType.PKInteger);
    this.columnUsermod.setDbTypeString ("USER_MOD");
    this.columnUsermod.setSqliteType (SqliteDatabaseColumnType.Integer);
    this.columnUsermod.setPk (false);
    this.columnUsermod.setAutoincrement (false);
    this.columnUsermod.setNullable (true);
    this.columnUsermod.setAutoincrement (false);
    addColumn(this.columnUsermod);
    this.columnUserbaja = new DatabaseColumn();
    this.columnUserbaja.setSqlName (COLORENTITY_SQL_COLUMN_USERBAJA);
    this.columnUserbaja.setPropertyName (COLORENTITY_PROPERTY_USERBAJA);
    this.columnUserbaja.setLabel ("Userbaja");
    this.columnUserbaja.setDbType (DatabaseColumnType.PKInteger);
    this.columnUserbaja.setDbTypeString ("USER_BAJA");
    this.columnUserbaja.setSqliteType (SqliteDatabaseColumnType.Integer);
    this.columnUserbaja.setPk (false);
    this.columnUserbaja.setAutoincrement (false);
    this.columnUserbaja.setNullable (true);
    this.columnUserbaja.setAutoincrement (false);
    addColumn(this.columnUserbaja);
    this.columnFechaalta = new DatabaseColumn();
    this.columnFechaalta.setSqlName (COLORENTITY_SQL_COLUMN_FECHAALTA);
    this.columnFechaalta.setPropertyName (COLORENTITY_PROPERTY_FECHAALTA);
    this.columnFechaalta.setLabel ("Fechaalta");
    // The three date columns are stored as SQLite Integer, so any date value must be read and
    // written in an integer form.
    this.columnFechaalta.setDbType (DatabaseColumnType.Integer);
    this.columnFechaalta.setDbTypeString ("CREATION_DATE");
    this.columnFechaalta.setSqliteType (SqliteDatabaseColumnType.Integer);
    this.columnFechaalta.setPk (false);
    this.columnFechaalta.setAutoincrement (false);
    this.columnFechaalta.setNullable (true);
    this.columnFechaalta.setAutoincrement (false);
    addColumn(this.columnFechaalta);
    this.columnFechamod = new DatabaseColumn();
    this.columnFechamod.setSqlName (COLORENTITY_SQL_COLUMN_FECHAMOD);
    this.columnFechamod.setPropertyName (COLORENTITY_PROPERTY_FECHAMOD);
    this.columnFechamod.setLabel ("Fechamod");
    this.columnFechamod.setDbType (DatabaseColumnType.Integer);
    this.columnFechamod.setDbTypeString ("MODIFICATION_DATE");
    this.columnFechamod.setSqliteType (SqliteDatabaseColumnType.Integer);
    this.columnFechamod.setPk (false);
    this.columnFechamod.setAutoincrement (false);
    this.columnFechamod.setNullable (true);
    this.columnFechamod.setAutoincrement (false);
    addColumn(this.columnFechamod);
    this.columnFechabaja = new DatabaseColumn();
    this.columnFechabaja.setSqlName (COLORENTITY_SQL_COLUMN_FECHABAJA);
    this.columnFechabaja.setPropertyName (COLORENTITY_PROPERTY_FECHABAJA);
    this.columnFechabaja.setLabel ("Fechabaja");
    this.columnFechabaja.setDbType (DatabaseColumnType.Integer);
    this.columnFechabaja.setDbTypeString ("DELETION_DATE");
    this.columnFechabaja.setSqliteType (SqliteDatabaseColumnType.Integer);
    this.columnFechabaja.setPk (false);
    this.columnFechabaja.setAutoincrement (false);
    this.columnFechabaja.setNullable (true);
    this.columnFechabaja.setAutoincrement (false);
    addColumn(this.columnFechabaja);
    this.columnSinVersion = new DatabaseColumn();
    this.columnSinVersion.setSqlName (COLORENTITY_SQL_COLUMN_SIN_VERSION);
    this.columnSinVersion.setPropertyName (COLORENTITY_PROPERTY_SIN_VERSION);
    this.columnSinVersion.setLabel ("Sin_version");
    this.columnSinVersion.setDbType (DatabaseColumnType.Integer);
    this.columnSinVersion.setDbTypeString ("VERSION");
    this.columnSinVersion.setSqliteType (SqliteDatabaseColumnType.Integer);
    this.columnSinVersion.setPk (false);
    this.columnSinVersion.setAutoincrement (false);
    this.columnSinVersion.setNullable (true);
    this.columnSinVersion.setAutoincrement (false);
    addColumn(this.columnSinVersion);
    // These assignments tell the base class which columns carry the row version, creation,
    // modification and deletion times and the status; changing a column here changes what the
    // inherited code reads for those purposes.
    this.versionColumn = this.columnSinVersion;
    this.createdAtColumn = this.columnFechaalta;
    this.modifiedAtColumn = this.columnFechamod;
    this.deletedAtColumn = this.columnFechabaja;
    this.statusColumn = this.columnStatus;
	}

	/**
	 * Construye un objeto desde un cursor obtenido de una consulta nativa en SQL
	* @param cursor
	* @return
	*/
	public ColorEntity buildObjectFromNativeQueryCursor(Cursor cursor){
		// Stays null unless cursorHasPrimaryKeyAndAlias accepts the cursor; in that case a fresh
		// ColorEntity is filled from the cursor's current row.
		ColorEntity object = null;
		if (cursorHasPrimaryKeyAndAlias(cursor)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor);
		}
		// Callers get null for a row the check rejects, so the list-building finders can add null
		// elements.
		return object;
	}
	 
	 
	/**
	 * Construye un objeto desde un cursor obtenido de una consulta nativa en SQL con alias
	 * @param cursor
	 * @param alias
	 * @return
	 */
	public ColorEntity buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
		// Same flow as the method above, but the alias is passed both to the check and to the
		// fill.
		ColorEntity object = null;
		if (cursorHasPrimaryKeyAndAlias(cursor,alias)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor,alias);
		}
		return object;
	}
	 
	 
	/**
	 * Busca el primer objeto coincidente con la columna indicada y el valor especificado
	 * @param column
	 * @param value
	 * @return el objeto o null
	 */
	public ColorEntity findOneWithColumn(DatabaseColumn column, Object value){
		// For columnName the text becomes "SELECT * FROM color_entity WHERE name = ? AND " plus
		// the status column's SQL name, " != 'D' " and the order-by part; only the value is bound
		// as a parameter, while 'D' is written into the SQL text.
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
		// value.toString() throws NullPointerException for a null value before any query runs;
		// executeSelect sits outside the try, so its exceptions reach the caller and there is no
		// cursor to close.
		Cursor cursor = database.executeSelect(query, new String[] { value.toString() });
		try {
			// Only the first row is read, so which row is returned depends on the order-by part. A
			// row whose status is NULL never matches, because NULL != 'D' is not true in SQL.
			if (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			// The finally block closes the cursor on every path out of the try, including the
			// early return.
			if (cursor != null) {
				cursor.close();
			}
		}
		// Reached when the query returns no rows.
		return null;
	}
	 
	 
	/**
	 * Busca todos los objetos coincidentes con la columna indicada y el valor especificado
	 * @param column
	 * @param value
	 * @return la lista de objetos
	 */
	public ArrayList<ColorEntity> findWithColumn(DatabaseColumn column, Object value){
		// Builds the same query as findOneWithColumn, with the same status filter and ordering.
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
		// Same rules as in findOneWithColumn: a null value throws NullPointerException, and
		// failures inside executeSelect are not caught here.
		Cursor cursor = database.executeSelect(query, new String[] { value.toString() });
		ArrayList<ColorEntity> objects=new ArrayList<>();
		try {
			// Every row is turned into an object; a row the key check rejects adds a null element
			// instead of being skipped.
			while (cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// Any exception while reading rows drops the rows already collected and returns null,
			// so callers must tell null (failure) apart from an empty list (no match).
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Empty when no row matched.
		return objects;
	 }
	 
	 
	 /**
	  * Busca todos los objetos coincidentes con la consulta nativa SQL pasada como parámetro
	  * @param sql
	  * @return la lista de objetos
	  */
     public ArrayList<ColorEntity> findWithNativeSql(String sql) {
		 // The SQL runs exactly as given, with no parameters and no status filter, so rows with
		 // status 'D' are returned unless the caller's SQL excludes them.
		 ArrayList<ColorEntity> objects=new ArrayList<>();
		 // Exceptions from executeSelect happen before the try and reach the caller; only failures
		 // while reading rows turn into a null result.
		 Cursor cursor = database.executeSelect(sql);
		 try {
			 while (cursor.moveToNext()) {
				 // Each row must carry the columns the build method checks and fills; a row
				 // without them adds null.
				 objects.add(buildObjectFromNativeQueryCursor(cursor));
			 }
		 } catch (Exception e) {
			 return null;
		 } finally {
			 if (cursor != null) {
				 cursor.close();
			 }
		 }
		   return objects;
	 }
	
	
	/**
	 * Busca todos los objetos coincidentes con un criteria pasado como parámetro
	 * @param criteria, el criterio de búsqueda
	 * @return la lista de objetos
	 */
	public ArrayList<ColorEntity> findWithCriteria (Criteria criteria) {
		// Unlike the native-SQL finders, this one passes on no exception handling of its own, and
		// it returns whatever fillArrayObjectsWithCriteria places in the list.
		ArrayList<ColorEntity> objects=new ArrayList<>();
        // The inherited helper fills the list passed to it in place; the list is created here so
        // the return type stays ArrayList<ColorEntity>.
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
	 }
	 
	 
	 /**
	  * Busca todos los objetos coincidentes con un criteria pasado como parámetro para construir el ArrayList evitando pasarlo todo
	  * en memoria
	  * 
	  * @param criteria, el criterio de búsqueda
	  * @return la lista de objetos
	  */
	public MDFCriteriaLazyArrayList<ColorEntity> findWithCriteriaLazy (Criteria criteria) {
		// No query runs in this method; the list receives the criteria and this table and is
		// returned as is.
		MDFCriteriaLazyArrayList<ColorEntity> results = new MDFCriteriaLazyArrayList<>(criteria, this);
		return results;
	 }
	 
	 
	/**
	 * Busca todos los objetos
	 * @return la lista de objetos
	 */
	public ArrayList<ColorEntity> findAll() {
		ArrayList<ColorEntity> objects=new ArrayList<>();
		// A Criteria built only from this table, with nothing else added, serves as the query for
		// every row.
		Criteria criteria = new Criteria (this);
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
	}
	 
	 
	/**
	 * Busca el primero coincidente con un criteria pasado como parámetro
	 * @param criteria, el criteria de búsqueda
	 * @return el objeto o null
	 */
	public ColorEntity findOneWithCriteria(Criteria criteria) {
		ArrayList<ColorEntity> objects=new ArrayList<>();
        // The full result is loaded before the first element is taken, so a broad criteria reads
        // every matching row just to return one.
        fillArrayObjectsWithCriteria(criteria, objects);
        // An empty result gives null; otherwise the first element, which follows whatever order
        // the criteria produces.
        return objects.size()>0 ? objects.get(0):null;
	 }

}
