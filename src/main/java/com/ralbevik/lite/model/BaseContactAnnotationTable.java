/*
 * Describes the contact_annotation SQLite table to the framework and offers typed queries that
 * return ContactAnnotation objects. The constructor sets the table names and sync mode.
 * initColumns builds twelve column descriptors and hands the audit ones to the base table.
 * initRelationships links contact_id to the contact table's oid, and it must run after initColumns
 * because it reads columnContactId. Native queries go through database.executeSelect and turn each
 * row into an object with createNewObject and the base fill methods, while criteria queries go
 * through the base fillArrayObjectsWithCriteria.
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
 * Abstract base; the concrete ContactAnnotationTable is what initRelationships reaches through
 * getCurrent() when it sets the foreign-key side.
 */
public abstract class BaseContactAnnotationTable extends BaseTable {
	
    //Static definitions
    public final static String CONTACTANNOTATION_PROPERTY_OID = "oid";
    public final static String CONTACTANNOTATION_PROPERTY_STATUS = "status";
    public final static String CONTACTANNOTATION_PROPERTY_FECHAALTA = "fechaalta";
    public final static String CONTACTANNOTATION_PROPERTY_FECHAMOD = "fechamod";
    public final static String CONTACTANNOTATION_PROPERTY_FECHABAJA = "fechabaja";
    public final static String CONTACTANNOTATION_PROPERTY_USERALTA = "useralta";
    public final static String CONTACTANNOTATION_PROPERTY_USERMOD = "usermod";
    public final static String CONTACTANNOTATION_PROPERTY_USERBAJA = "userbaja";
    public final static String CONTACTANNOTATION_PROPERTY_CONTACT_ID = "contact_id";
    public final static String CONTACTANNOTATION_PROPERTY_TEXT = "text";
    public final static String CONTACTANNOTATION_PROPERTY_ANNOTATION_DATE = "annotation_date";
    public final static String CONTACTANNOTATION_PROPERTY_SIN_VERSION = "sin_version";
    /**
     * Property names match the SQL column names except for the key: property oid maps to SQL
     * column id.
     */
    public final static String CONTACTANNOTATION_SQL_COLUMN_OID = "id";
    public final static String CONTACTANNOTATION_SQL_COLUMN_STATUS = "status";
    public final static String CONTACTANNOTATION_SQL_COLUMN_FECHAALTA = "fechaalta";
    public final static String CONTACTANNOTATION_SQL_COLUMN_FECHAMOD = "fechamod";
    public final static String CONTACTANNOTATION_SQL_COLUMN_FECHABAJA = "fechabaja";
    public final static String CONTACTANNOTATION_SQL_COLUMN_USERALTA = "useralta";
    public final static String CONTACTANNOTATION_SQL_COLUMN_USERMOD = "usermod";
    public final static String CONTACTANNOTATION_SQL_COLUMN_USERBAJA = "userbaja";
    public final static String CONTACTANNOTATION_SQL_COLUMN_CONTACT_ID = "contact_id";
    public final static String CONTACTANNOTATION_SQL_COLUMN_TEXT = "text";
    public final static String CONTACTANNOTATION_SQL_COLUMN_ANNOTATION_DATE = "annotation_date";
    public final static String CONTACTANNOTATION_SQL_COLUMN_SIN_VERSION = "sin_version";
    public final static String CONTACTANNOTATION_TABLE_NAME = "ContactAnnotation";
    public final static String CONTACTANNOTATION_SQL_TABLE_NAME = "contact_annotation";

    //Name of the relations
    public final static String CONTACTANNOTATION_CONTACT_RELATIONSHIP_NAME = "contact";
	
    //Columns for this table
    public DatabaseColumn columnOid;
    /**
     * All of these descriptors stay null until initColumns runs; initRelationships reads
     * columnContactId, so it depends on that call having happened.
     */
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnContactId;
    public DatabaseColumn columnText;
    public DatabaseColumn columnAnnotationDate;
    public DatabaseColumn columnSinVersion;

    //relationships from this table
    protected TableRelationship contactRelationship;
	
	//Constructor
	public BaseContactAnnotationTable() {
		super();
		// name is the framework-level table name and sqlTableName the real SQLite table that the
		// find queries put into their SQL; label is display text.
		name = CONTACTANNOTATION_TABLE_NAME;
        sqlTableName = CONTACTANNOTATION_SQL_TABLE_NAME;
        label = "Anotación contacto";
        syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	//Creates a new object of this table
	@Override
	public ContactAnnotation createNewObject() {
		// Factory used by both build methods below, so every row read from a cursor becomes a
		// ContactAnnotation.
		return new ContactAnnotation();
	}
	
	//Inits the relationships
	@Override
	public void initRelationships() {
		contactRelationship = new TableRelationship();
		// This table holds the foreign key and the contact table holds the primary key, so with
		// ManyToOne each annotation points to at most one contact, and CascadeTypeNoAction sets no
		// cascade for it.
		contactRelationship.setForeignKeyTable(com.ralbevik.lite.model.ContactAnnotationTable.getCurrent());
		contactRelationship.setPrimaryKeyTable(com.ralbevik.lite.model.ContactTable.getCurrent());
		contactRelationship.setName(CONTACTANNOTATION_CONTACT_RELATIONSHIP_NAME);
		contactRelationship.setInverseName("contact");
		contactRelationship.setType(TableRelationshipType.ManyToOne);
		contactRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Reads the contact table's columnOid through the shared database object, so the contact
		// table's columns must already be initialized, or a null column is added as the primary
		// key.
		contactRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).contactTable.columnOid);
		// columnContactId is created in initColumns; calling this method before it would add null
		// as the foreign key column.
		contactRelationship.addForeignKeyColumn(columnContactId);
		addRelationship(contactRelationship);
	}

	public TableRelationship getContactRelationship() {
		return contactRelationship;
	}
	
	//Inits the columns of the table
	@Override
	public void initColumns() {
		// The key column: SQL name id, integer, non-nullable, flagged as primary key and
		// autoincrement.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(CONTACTANNOTATION_SQL_COLUMN_OID);
		columnOid.setPropertyName(CONTACTANNOTATION_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
        // Foreign key to the contact table's oid; it uses the same PKInteger type as the key it
        // references and is nullable, so an annotation may be stored without a contact.
        columnContactId = new DatabaseColumn();
        columnContactId.setSqlName(CONTACTANNOTATION_SQL_COLUMN_CONTACT_ID);
        columnContactId.setPropertyName(CONTACTANNOTATION_PROPERTY_CONTACT_ID);
        columnContactId.setLabel("Cliente");
        columnContactId.setDbType(DatabaseColumnType.PKInteger);
        columnContactId.setDbTypeString("PKINT");
        columnContactId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnContactId.setPk(false);
        columnContactId.setAutoincrement(false);
        columnContactId.setNullable(true);
        columnContactId.setAutoincrement(false);
        addColumn(columnContactId);
        columnText = new DatabaseColumn();
        columnText.setSqlName(CONTACTANNOTATION_SQL_COLUMN_TEXT);
        columnText.setPropertyName(CONTACTANNOTATION_PROPERTY_TEXT);
        columnText.setLabel("Anotación");
        columnText.setDbType(DatabaseColumnType.Text);
        columnText.setDbTypeString("TEXT");
        columnText.setSqliteType(SqliteDatabaseColumnType.Text);
        columnText.setPk(false);
        columnText.setAutoincrement(false);
        columnText.setNullable(true);
        columnText.setAutoincrement(false);
        addColumn(columnText);
        // Declared as DateTime but stored with SQLite type Integer, so the date is kept as a
        // number rather than as text.
        columnAnnotationDate = new DatabaseColumn();
        columnAnnotationDate.setSqlName(CONTACTANNOTATION_SQL_COLUMN_ANNOTATION_DATE);
        columnAnnotationDate.setPropertyName(CONTACTANNOTATION_PROPERTY_ANNOTATION_DATE);
        columnAnnotationDate.setLabel("Fecha anotación");
        columnAnnotationDate.setDbType(DatabaseColumnType.DateTime);
        columnAnnotationDate.setDbTypeString("DATETIME");
        columnAnnotationDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAnnotationDate.setPk(false);
        columnAnnotationDate.setAutoincrement(false);
        columnAnnotationDate.setNullable(true);
        columnAnnotationDate.setAutoincrement(false);
        addColumn(columnAnnotationDate);
		// Char column that the find-by-column queries below compare against the literal 'D'.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(CONTACTANNOTATION_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(CONTACTANNOTATION_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		// The user and date audit columns carry marker strings in dbTypeString (USER_ALTA,
		// CREATION_DATE, VERSION and so on) instead of plain SQL type names.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(CONTACTANNOTATION_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(CONTACTANNOTATION_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(CONTACTANNOTATION_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(CONTACTANNOTATION_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(CONTACTANNOTATION_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(CONTACTANNOTATION_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(CONTACTANNOTATION_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(CONTACTANNOTATION_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(CONTACTANNOTATION_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(CONTACTANNOTATION_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(CONTACTANNOTATION_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(CONTACTANNOTATION_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(CONTACTANNOTATION_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(CONTACTANNOTATION_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
		// Hands the base table the columns it is to treat as version, creation, modification,
		// deletion and status; the find queries below get their status column through
		// getStatusColumn.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	@Override
	public ContactAnnotation buildObjectFromNativeQueryCursor(Cursor cursor) {
		ContactAnnotation object;
		// Returns null instead of an empty object when the cursor fails the primary-key check, so
		// callers must handle null.
		if( !cursorHasPrimaryKeyAndAlias(cursor) ) return null;
		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	@Override
	public ContactAnnotation buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		ContactAnnotation object;
		// Same as above, except that both the key check and the fill use the given alias.
		if( !cursorHasPrimaryKeyAndAlias(cursor, alias) ) return null;
		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
    public ContactAnnotation findOneWithColumn(DatabaseColumn column, Object value) {
        ContactAnnotation object = null;
    	 // Table and column names are put in with String.format, while the value is bound to the
    	 // single ? through toString(), so a null value throws NullPointerException. For
    	 // columnContactId and value 7 the SQL is SELECT * FROM contact_annotation WHERE
    	 // contact_id = ? AND <status column> != 'D' followed by the order-by part, with arguments
    	 // {"7"}. By SQL rules a row whose status is NULL also fails != and is left out.
    	 Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] {value.toString()});
         try {
	 	     // Only the first row is used; exceptions are not caught here and propagate once the
	 	     // finally block has closed the cursor.
	 	     if( cursor.moveToNext() ) {
	 	    	 object = this.buildObjectFromNativeQueryCursor(cursor);
	 	     }
         } finally {
 	    	 if( cursor != null ) cursor.close();
 	     }
         return object;
    }

    public ArrayList<ContactAnnotation> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<ContactAnnotation> objects = new ArrayList<ContactAnnotation>();
        // Same query as findOneWithColumn, but every matching row is built; a row that fails the
        // key check adds a null entry to the list.
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] {value.toString()});
        try {
 	     while( cursor.moveToNext() ) {
 	    	objects.add(this.buildObjectFromNativeQueryCursor(cursor));
 	     }
        } catch( Exception e ) {
       	 // Any failure while reading discards the rows read so far and returns null, so callers
       	 // see null for an error and an empty list for no matches.
       	 return null;
        } finally {
	    	 if( cursor != null ) cursor.close();
	     }
        return objects;
    }

	public ArrayList<ContactAnnotation> findWithNativeSql(String nativeSql) {
		ArrayList<ContactAnnotation> objects = new ArrayList<ContactAnnotation>();
		// Runs the caller's SQL unchanged; its rows need the primary key column for
		// buildObjectFromNativeQueryCursor to return an object instead of null.
		Cursor cursor = database.executeSelect(nativeSql);
	    try {
		     while( cursor.moveToNext() ) {
		    	 objects.add(this.buildObjectFromNativeQueryCursor(cursor));
		     }
	     } catch( Exception e ) {
	    	 // As in findWithColumn, an error gives null rather than a partial list.
	    	 return null;
	     } finally {
	    	 if( cursor != null ) cursor.close();
	     }
		return objects;
	}

	public ArrayList<ContactAnnotation>findWithCriteria(Criteria criteria) {
		ArrayList<ContactAnnotation> resultados = new ArrayList<ContactAnnotation>();
		// Loads every match at once into the new list.
		fillArrayObjectsWithCriteria(criteria, resultados);
		return resultados;
	}

	public MDFCriteriaLazyArrayList<ContactAnnotation>findWithCriteriaLazy(Criteria criteria) {
		// No query runs in this method; the list is given the criteria and this table to load rows
		// from later.
		MDFCriteriaLazyArrayList<ContactAnnotation> resultados = new MDFCriteriaLazyArrayList<ContactAnnotation>(criteria, this);
		return resultados;

	}
	
	public ArrayList<ContactAnnotation> findAll() {
		ArrayList<ContactAnnotation> resultados = new ArrayList<ContactAnnotation>();
		// A Criteria built with only this table and no added conditions, so which rows come back
		// depends only on what fillArrayObjectsWithCriteria applies by default.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, resultados);
		return resultados;
	}

	public ContactAnnotation findOneWithCriteria(Criteria criteria) {
		ArrayList<ContactAnnotation> resultados = new ArrayList<ContactAnnotation>();
		// Loads all matches and then keeps the first; returns null when there are none.
		fillArrayObjectsWithCriteria(criteria, resultados);
		if( resultados.size() > 0 ) return resultados.get(0);
		else return null;
	}

}
