/*
 * Maps the SQLite "language" table to Language objects for a table-mapping framework: it describes
 * each column, links three other tables that point back to this table's key, and offers finders
 * that turn query results into Language objects. The constructor sets the table's names and read
 * sync mode. initColumns creates the columns and tells the framework which of them play the
 * version, creation, modification, deletion and status roles. initRelationships reads columnOid
 * and the other tables' columnLanguageId, so columns must be set up before relationships. The
 * raw-SQL finders read rows through buildObjectFromNativeQueryCursor, while the criteria finders
 * hand the work to fillArrayObjectsWithCriteria.
 */
package com.ralbevik.lite.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract, so the table object actually used is a subclass; initRelationships reaches it through
 * LanguageTable.getCurrent() as the primary-key side of every relationship.
 */
public abstract class BaseLanguageTable extends BaseTable {

    /**
     * Each logical property name is paired with its SQL column name. Only the key differs:
     * property "oid" is stored in SQL column "id".
     */
    public static final String LANGUAGE_TABLE_NAME = "Language";
    public static final String LANGUAGE_SQL_TABLE_NAME = "language";
    public static final String LANGUAGE_PROPERTY_OID = "oid";
    public static final String LANGUAGE_SQL_COLUMN_OID = "id";
    public static final String LANGUAGE_PROPERTY_NAME = "name";
    public static final String LANGUAGE_SQL_COLUMN_NAME = "name";
    public static final String LANGUAGE_PROPERTY_CODE = "code";
    public static final String LANGUAGE_SQL_COLUMN_CODE = "code";
    public static final String LANGUAGE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String LANGUAGE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String LANGUAGE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String LANGUAGE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String LANGUAGE_PROPERTY_FECHAMOD = "fechamod";
    public static final String LANGUAGE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String LANGUAGE_PROPERTY_USERALTA = "useralta";
    public static final String LANGUAGE_SQL_COLUMN_USERALTA = "useralta";
    public static final String LANGUAGE_PROPERTY_USERBAJA = "userbaja";
    public static final String LANGUAGE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String LANGUAGE_PROPERTY_USERMOD = "usermod";
    public static final String LANGUAGE_SQL_COLUMN_USERMOD = "usermod";
    public static final String LANGUAGE_PROPERTY_SIN_VERSION = "sin_version";
    public static final String LANGUAGE_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String LANGUAGE_PROPERTY_STATUS = "status";
    public static final String LANGUAGE_SQL_COLUMN_STATUS = "status";

    /**
     * initRelationships passes string literals with these same values rather than these constants,
     * so renaming a relationship means changing both places.
     */
    public static final String LANGUAGE_LIBRARIES_RELATIONSHIP_NAME = "libraries";
    public static final String LANGUAGE_LAWS_RELATIONSHIP_NAME = "laws";
    public static final String LANGUAGE_LANGUAGES_RELATIONSHIP_NAME = "languages";

    /**
     * These stay null until initRelationships runs, and the getters below simply return whatever
     * is stored at that point.
     */
    protected TableRelationship librariesRelationship;
    protected TableRelationship lawsRelationship;
    protected TableRelationship languagesRelationship;
    /**
     * Public so that relationship setup in other tables can reach them, just as this class reads
     * libraryTable.columnLanguageId. Each is assigned in initColumns.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    public DatabaseColumn columnCode;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Only names, the display label and the sync mode are set here; columns and relationships are
     * built later by the init methods.
     */
    public BaseLanguageTable() {
        name = LANGUAGE_TABLE_NAME;
        sqlTableName = LANGUAGE_SQL_TABLE_NAME;
        label = "Idioma";
        syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * Both cursor builders below call this to get an empty object, which they then fill from the
     * current row.
     */
    @Override
    public Language createNewObject() {
        return new Language();
    }

    @Override
    public void initRelationships () {

        // Library rows point at a language through LibraryTable's columnLanguageId: one language
        // has many libraries. With no-action cascade, changes to a language row do not reach the
        // libraries.
        librariesRelationship = new TableRelationship();
        librariesRelationship.setForeignKeyTable(LibraryTable.getCurrent());
        librariesRelationship.setPrimaryKeyTable(LanguageTable.getCurrent());

        // name
        librariesRelationship.setName ("libraries");

        // inverseName
        librariesRelationship.setInverseName("language");

        // type
        librariesRelationship.setType(TableRelationshipType.OneToMany);

        // cascadeType
        librariesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

        // primaryKeyColumns
        librariesRelationship.addPrimaryKeyColumn( columnOid );

        // foreignKeyColumns
        librariesRelationship.addForeignKeyColumn( ((BaseRalbeVikDatabase)database).libraryTable.columnLanguageId );

        // Registered only after the primary-key and foreign-key columns are attached, so the
        // stored relationship is complete.
        addRelationship(librariesRelationship);

        // Same shape as libraries: laws reference a language through LawTable's columnLanguageId,
        // one-to-many, no-action cascade, inverse name "language".
        lawsRelationship = new TableRelationship();
        lawsRelationship.setForeignKeyTable(LawTable.getCurrent());
        lawsRelationship.setPrimaryKeyTable(LanguageTable.getCurrent());

        // name
        lawsRelationship.setName ("laws");

        // inverseName
        lawsRelationship.setInverseName("language");

        // type
        lawsRelationship.setType(TableRelationshipType.OneToMany);

        // cascadeType
        lawsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

        // primaryKeyColumns
        lawsRelationship.addPrimaryKeyColumn( columnOid );

        // foreignKeyColumns
        lawsRelationship.addForeignKeyColumn( ((BaseRalbeVikDatabase)database).lawTable.columnLanguageId );

        addRelationship(lawsRelationship);

        // The foreign-key side here is UserTable, so each user row refers to its language through
        // userTable.columnLanguageId.
        languagesRelationship = new TableRelationship();
        languagesRelationship.setForeignKeyTable(UserTable.getCurrent());
        languagesRelationship.setPrimaryKeyTable(LanguageTable.getCurrent());

        // name
        languagesRelationship.setName ("languages");

        // inverseName
        languagesRelationship.setInverseName("language");

        // type
        languagesRelationship.setType(TableRelationshipType.OneToMany);

        // cascadeType
        languagesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

        // primaryKeyColumns
        languagesRelationship.addPrimaryKeyColumn( columnOid );

        // foreignKeyColumns
        languagesRelationship.addForeignKeyColumn( ((BaseRalbeVikDatabase)database).userTable.columnLanguageId );

        addRelationship(languagesRelationship);

    }

    /**
     * Returns null if called before initRelationships.
     */
    public TableRelationship getLibrariesRelationship () {
        return librariesRelationship;
    }

    public TableRelationship getLawsRelationship () {
        return lawsRelationship;
    }

    public TableRelationship getLanguagesRelationship () {
        return languagesRelationship;
    }

    @Override
    public void initColumns() {

        // columnOid
        columnOid = new DatabaseColumn();
        // The SQL name "id" is what the finders' SELECT * returns and what every relationship uses
        // as the primary-key column. It is non-null and autoincrementing, so new rows get their
        // key from SQLite.
        columnOid.setSqlName("id");
        columnOid.setPropertyName("oid");
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // columnName
        columnName = new DatabaseColumn();
        // Nullable text. It is also the column registered for default sorting at the end of this
        // method.
        columnName.setSqlName("name");
        columnName.setPropertyName("name");
        columnName.setLabel("Nombre");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);

        // columnCode
        columnCode = new DatabaseColumn();
        columnCode.setSqlName("code");
        columnCode.setPropertyName("code");
        columnCode.setLabel("Código idioma");
        columnCode.setDbType(DatabaseColumnType.Varchar);
        columnCode.setDbTypeString("VARCHAR");
        columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCode.setPk(false);
        columnCode.setAutoincrement(false);
        columnCode.setNullable(true);
        columnCode.setAutoincrement(false);
        addColumn(columnCode);

        // columnStatus
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName("status");
        columnStatus.setPropertyName("status");
        columnStatus.setLabel("Status");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The generic dbType is Char, while the type string is tagged "STATUS". This is the column
        // assigned to statusColumn, which the finders use to skip rows marked 'D'.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // columnUseralta
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName("useralta");
        columnUseralta.setPropertyName("useralta");
        columnUseralta.setLabel("Useralta");
        // The user columns for creation, modification and deletion share this integer setup and
        // differ only in their names and the USER_ALTA, USER_MOD and USER_BAJA type tags.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        // columnUsermod
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName("usermod");
        columnUsermod.setPropertyName("usermod");
        columnUsermod.setLabel("Usermod");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        // columnUserbaja
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName("userbaja");
        columnUserbaja.setPropertyName("userbaja");
        columnUserbaja.setLabel("Userbaja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // columnFechaalta
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName("fechaalta");
        columnFechaalta.setPropertyName("fechaalta");
        columnFechaalta.setLabel("Fechaalta");
        columnFechaalta.setDbType(DatabaseColumnType.Integer);
        // The date columns are stored as integers. Their type strings (CREATION_DATE,
        // MODIFICATION_DATE, DELETION_DATE) tag their role, and the columns are also assigned to
        // the role fields below.
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        // columnFechamod
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName("fechamod");
        columnFechamod.setPropertyName("fechamod");
        columnFechamod.setLabel("Fechamod");
        columnFechamod.setDbType(DatabaseColumnType.Integer);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        // columnFechabaja
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName("fechabaja");
        columnFechabaja.setPropertyName("fechabaja");
        columnFechabaja.setLabel("Fechabaja");
        columnFechabaja.setDbType(DatabaseColumnType.Integer);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // columnSinVersion
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName("sin_version");
        columnSinVersion.setPropertyName("sin_version");
        columnSinVersion.setLabel("Sin_version");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Hands the framework the columns that fill the version, timestamp and status roles.
        // findOneWithColumn and findWithColumn read the status column back through
        // getStatusColumn().
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;

		// Columnas ordenación por defecto
		SortColumn sortName = new SortColumn(columnName, true);
		// Name is added to sortColumns as the only default sort entry.
		sortColumns.add(sortName);

	}

    @Override
    public Language buildObjectFromNativeQueryCursor(Cursor nativeQueryCursor) {

        Language object = null;

        // A row without the primary key yields null rather than an object. findWithColumn and
        // findWithNativeSql add that null to their lists without checking.
        if ( !cursorHasPrimaryKeyAndAlias(nativeQueryCursor) )
        {
            return object;
        }

        object = createNewObject();
        fillObjectWithNativeQueryCursor( object, nativeQueryCursor );

        return object;
    }

    @Override
    public Language buildObjectFromNativeQueryCursorAndAlias(Cursor nativeQueryCursor, String alias) {

        Language object = null;

        // Same as the method above, except the key check and the fill look for the columns under
        // the given alias.
        if ( !cursorHasPrimaryKeyAndAlias(nativeQueryCursor, alias) )
        {
            return object;
        }

        object = createNewObject();
        fillObjectWithNativeQueryCursor( object, nativeQueryCursor, alias );

        return object;
    }

    public Language findOneWithColumn( DatabaseColumn columnToSearch, Object value ) {

        Language object = null;
        ArrayList<Language> array = new ArrayList<Language>();

        // Example: searching columnCode for "es" gives SELECT * FROM language WHERE code = ? AND
        // status != 'D' followed by getOrderByPart(), with "es" bound to the placeholder. Only the
        // value is bound; the table and column names go straight into the text. A null value
        // throws on toString(). Under SQL rules, a row whose status is NULL fails the != test and
        // is not returned.
        final String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, (columnToSearch.getSqlName()), (this.getStatusColumn().getSqlName()),"D",getOrderByPart());
        Cursor cursor = database.executeSelect(sql, new String [] {value.toString()});

        try
        {
            // The break stops after the first row, so the result is the first match in sort order.
            // There is no catch here, so read errors reach the caller, unlike in findWithColumn.
            while (cursor.moveToNext()) {

                object = this.buildObjectFromNativeQueryCursor(cursor);

                array.add(object);
                break;
            }
        }
        finally
        {
            if (cursor!=null)
                cursor.close();
        }

        // If the builder returned null for that first row, this returns null as well, the same as
        // finding no match.
        if ( array.size()>0 ) {
            return array.get(0);
        }

        return null;
    }

    public ArrayList<Language> findWithColumn( DatabaseColumn columnToSearch, Object value ) {

        Language object;
        ArrayList<Language> array = new ArrayList<Language>();

        // Builds the same filtered, ordered query as findOneWithColumn but keeps every matching
        // row.
        final String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, (columnToSearch.getSqlName()), (this.getStatusColumn().getSqlName()),"D",getOrderByPart());
        Cursor cursor = database.executeSelect(sql, new String [] {value.toString()});

        try
        {
            while (cursor.moveToNext()) {

                object = this.buildObjectFromNativeQueryCursor(cursor);

                array.add(object);
            }
        }
        catch (Exception ex)
        {
            // Any failure while reading rows returns null rather than a partial list. Callers
            // therefore have to tell null (error) apart from an empty list (no match). The finally
            // block still closes the cursor.
            return null;
        }
        finally
        {
            if (cursor!=null)
                cursor.close();
        }
        return array;
    }

    public ArrayList<Language> findWithNativeSql( String sql ) {

        Language object;
        ArrayList<Language> array = new ArrayList<Language>();

        // The SQL runs exactly as given, with no added status filter or ordering. Each row must
        // contain the key columns, or it becomes a null entry.
        Cursor cursor = this.database.executeSelect(sql);

        try
        {
            while (cursor.moveToNext()) {

                object = this.buildObjectFromNativeQueryCursor(cursor);

                array.add(object);
            }
        }
        catch (Exception ex)
        {
            return null;
        }
        finally
        {
            if (cursor!=null)
                cursor.close();
        }
        return array;
    }

    public ArrayList<Language> findWithCriteria( Criteria criteria ) {

        ArrayList<Language> array = new ArrayList<Language>();
        // The criteria decide the filtering and ordering. This method only collects into a new
        // list whatever fillArrayObjectsWithCriteria adds.
        this.fillArrayObjectsWithCriteria(criteria, array);

        return array;
    }

    public MDFCriteriaLazyArrayList<Language> findWithCriteriaLazy( Criteria criteria ) {

        // No rows are read here. The returned list keeps the criteria and this table, and does its
        // own loading.
        MDFCriteriaLazyArrayList<Language> results = new MDFCriteriaLazyArrayList<Language>(criteria, this);
        return results;
    }

    public ArrayList<Language> findAll() {

        ArrayList<Language> array = new ArrayList<Language>();
        // A criteria built with only the table and no conditions, so the result is whatever
        // fillArrayObjectsWithCriteria returns for an unrestricted query.
        Criteria criteria = new Criteria(this);

        this.fillArrayObjectsWithCriteria(criteria, array);

        return array;
    }

    public Language findOneWithCriteria( Criteria criteria ) {

        ArrayList<Language> array = new ArrayList<Language>();
        this.fillArrayObjectsWithCriteria(criteria, array);

        // Every matching row is loaded into the list, and only the first one in the criteria's
        // order is returned. Null means no row matched.
        if ( array.size()>0 ) {
            return array.get(0);
        }

        return null;
    }

}
