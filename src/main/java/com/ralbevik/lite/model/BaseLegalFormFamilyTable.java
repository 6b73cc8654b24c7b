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
 * Tabla base de familias de formas jurídicas.
 **/
public abstract class BaseLegalFormFamilyTable extends BaseTable {
    /** El oid o id del objeto de este modelo */
    public static final String LEGALFORMFAMILY_PROPERTY_OID = "oid";
    /** La columna que mapea el oid o id del objeto de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_OID = "id";
    /** El name de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_NAME = "name";
    /** La columna que mapea el name de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_NAME = "name";
    /** El library_id de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_LIBRARY_ID = "library_id";
    /** La columna que mapea el library_id de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_LIBRARY_ID = "library_id";
    /** El legal_form_family_parent_id de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_LEGAL_FORM_FAMILY_PARENT_ID = "legal_form_family_parent_id";
    /** La columna que mapea el legal_form_family_parent_id de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_LEGAL_FORM_FAMILY_PARENT_ID = "legal_form_family_parent_id";
    /** El status de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_STATUS = "status";
    /** La columna que mapea el status de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_STATUS = "status";
    /** El useralta de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_USERALTA = "useralta";
    /** La columna que mapea el useralta de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_USERALTA = "useralta";
    /** El usermod de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_USERMOD = "usermod";
    /** La columna que mapea el usermod de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_USERMOD = "usermod";
    /** El userbaja de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_USERBAJA = "userbaja";
    /** La columna que mapea el userbaja de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_USERBAJA = "userbaja";
    /** El fechaalta de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_FECHAALTA = "fechaalta";
    /** La columna que mapea el fechaalta de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_FECHAALTA = "fechaalta";
    /** El fechamod de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_FECHAMOD = "fechamod";
    /** La columna que mapea el fechamod de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_FECHAMOD = "fechamod";
    /** El fechabaja de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_FECHABAJA = "fechabaja";
    /** La columna que mapea el fechabaja de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_FECHABAJA = "fechabaja";
    /** El sin_version de este modelo */
     public static final String LEGALFORMFAMILY_PROPERTY_SIN_VERSION = "sin_version";
    /** La columna que mapea el sin_version de este modelo en la base de datos */
    public static final String LEGALFORMFAMILY_SQL_COLUMN_SIN_VERSION = "sin_version";
    /** El name de la tabla del modelo. */
    public static final String LEGALFORMFAMILY_TABLE_NAME = "LegalFormFamily";
    /** El name de la tabla de este modelo en la base de datos. */
    public static final String LEGALFORMFAMILY_SQL_TABLE_NAME = "legal_form_family";
    
    /** El name de la relación entre LegalFormFamily y LegalFormFamilyLegalForm. */
	public static final String LEGALFORMFAMILY_LEGALFORMFAMILYLEGALFORMS_RELATIONSHIP_NAME = "legalFormFamilyLegalForms";
    /** El name de la relación entre LegalFormFamily y LegalFormFamily. */
	public static final String LEGALFORMFAMILY_LEGALFORMFAMILIESCHILDREN_RELATIONSHIP_NAME = "legalFormFamiliesChildren";
    /** El name de la relación entre LegalFormFamily y Library. */
	public static final String LEGALFORMFAMILY_LIBRARY_RELATIONSHIP_NAME = "library";
    /** El name de la relación entre LegalFormFamily y LegalFormFamily. */
	public static final String LEGALFORMFAMILY_LEGALFORMFAMILYPARENT_RELATIONSHIP_NAME = "legalFormFamilyParent";

    // Properties
    /** La propiedad columna oid */
    public DatabaseColumn columnOid;
    /** La propiedad columna name */
    public DatabaseColumn columnName;
    /** La propiedad columna library_id */
    public DatabaseColumn columnLibraryId;
    /** La propiedad columna legal_form_family_parent_id */
    public DatabaseColumn columnLegalFormFamilyParentId;
    /** La propiedad columna status */
    public DatabaseColumn columnStatus;
    /** La propiedad columna useralta */
    public DatabaseColumn columnUseralta;
    /** La propiedad columna usermod */
    public DatabaseColumn columnUsermod;
    /** La propiedad columna userbaja */
    public DatabaseColumn columnUserbaja;
    /** La propiedad columna fechaalta */
    public DatabaseColumn columnFechaalta;
    /** La propiedad columna fechamod */
    public DatabaseColumn columnFechamod;
    /** La propiedad columna fechabaja */
    public DatabaseColumn columnFechabaja;
    /** La propiedad columna sin_version */
    public DatabaseColumn columnSinVersion;


    /** Relación legalFormFamilyLegalForms */
    protected TableRelationship legalFormFamilyLegalFormsRelationship;
    /** Relación legalFormFamiliesChildren */
    protected TableRelationship legalFormFamiliesChildrenRelationship;
    /** Relación library */
    protected TableRelationship libraryRelationship;
    /** Relación legalFormFamilyParent */
    protected TableRelationship legalFormFamilyParentRelationship;

    // Constructor

    /** Crea una nueva instancia de BaseLegalFormFamilyTable */
    public BaseLegalFormFamilyTable() {
        super();
        // name is the model name. sqlTableName is the name put into the hand-built queries in the
        // find methods below.
        this.name = BaseLegalFormFamilyTable.LEGALFORMFAMILY_TABLE_NAME;
        this.sqlTableName = BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_TABLE_NAME;
        this.label = "Familia";
        // The sync mode is fixed for this table when it is constructed.
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * Devuelve un nuevo objeto de este modelo.
     * <p>
     * @return La nueva instancia.
     **/
    @Override
    public LegalFormFamily createNewObject() { return new LegalFormFamily(); }

    // Relationships init
    /** Inicializa los objetos Relationship */
    @Override
    public void initRelationships() {
        // Init relationships


        // Instancia de la relación legalFormFamilyLegalForms
        this.legalFormFamilyLegalFormsRelationship = new TableRelationship();

        // Definicion de entidades
        this.legalFormFamilyLegalFormsRelationship.setForeignKeyTable(LegalFormFamilyLegalFormTable.getCurrent());
        this.legalFormFamilyLegalFormsRelationship.setPrimaryKeyTable(LegalFormFamilyTable.getCurrent());

        // Datos generales de la relación
        this.legalFormFamilyLegalFormsRelationship.setName("legalFormFamilyLegalForms");
        this.legalFormFamilyLegalFormsRelationship.setInverseName("legalFormFamily");
        this.legalFormFamilyLegalFormsRelationship.setType(TableRelationshipType.OneToMany);
        // No cascade is set on any of these relationships, here or below.
        this.legalFormFamilyLegalFormsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

        // MultiColumn de la relación
        this.legalFormFamilyLegalFormsRelationship.addPrimaryKeyColumn(this.columnOid);
        // This reads a column from another table's instance through the database. That table's
        // initColumns must already have run, or a null column is added. this.database must also be
        // a BaseRalbeVikDatabase, or the cast throws ClassCastException.
        this.legalFormFamilyLegalFormsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) this.database).legalFormFamilyLegalFormTable.columnLegalFormFamilyId);

        this.addRelationship(this.legalFormFamilyLegalFormsRelationship);

        // Instancia de la relación legalFormFamiliesChildren
        this.legalFormFamiliesChildrenRelationship = new TableRelationship();

        // Definicion de entidades
        this.legalFormFamiliesChildrenRelationship.setForeignKeyTable(LegalFormFamilyTable.getCurrent());
        // This table is both the primary-key and the foreign-key side: a family points to its
        // parent family in the same table.
        this.legalFormFamiliesChildrenRelationship.setPrimaryKeyTable(LegalFormFamilyTable.getCurrent());

        // Datos generales de la relación
        this.legalFormFamiliesChildrenRelationship.setName("legalFormFamiliesChildren");
        // This inverse name is the name given to legalFormFamilyParentRelationship below. The two
        // describe the same link from opposite ends, over columnOid and
        // columnLegalFormFamilyParentId. Renaming one without the other breaks the pairing.
        this.legalFormFamiliesChildrenRelationship.setInverseName("legalFormFamilyParent");
        this.legalFormFamiliesChildrenRelationship.setType(TableRelationshipType.OneToMany);
        this.legalFormFamiliesChildrenRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

        // MultiColumn de la relación
        this.legalFormFamiliesChildrenRelationship.addPrimaryKeyColumn(this.columnOid);
        // This uses the same foreign key column as legalFormFamilyParentRelationship, which pairs
        // it with this.columnLegalFormFamilyParentId.
        this.legalFormFamiliesChildrenRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase) this.database).legalFormFamilyTable.columnLegalFormFamilyParentId);

        this.addRelationship(this.legalFormFamiliesChildrenRelationship);

        // Instancia de la relación library
        this.libraryRelationship = new TableRelationship();

        // Definicion de entidades
        this.libraryRelationship.setForeignKeyTable(LegalFormFamilyTable.getCurrent());
        this.libraryRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());

        // Datos generales de la relación
        this.libraryRelationship.setName("library");
        this.libraryRelationship.setInverseName("library");
        this.libraryRelationship.setType(TableRelationshipType.ManyToOne);
        this.libraryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

        // MultiColumn de la relación
        this.libraryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) this.database).libraryTable.columnOid);
        this.libraryRelationship.addForeignKeyColumn(this.columnLibraryId);

        this.addRelationship(this.libraryRelationship);

        // Instancia de la relación legalFormFamilyParent
        this.legalFormFamilyParentRelationship = new TableRelationship();

        // Definicion de entidades
        this.legalFormFamilyParentRelationship.setForeignKeyTable(LegalFormFamilyTable.getCurrent());
        this.legalFormFamilyParentRelationship.setPrimaryKeyTable(LegalFormFamilyTable.getCurrent());

        // Datos generales de la relación
        this.legalFormFamilyParentRelationship.setName("legalFormFamilyParent");
        this.legalFormFamilyParentRelationship.setInverseName("legalFormFamilyParent");
        this.legalFormFamilyParentRelationship.setType(TableRelationshipType.ManyToOne);
        this.legalFormFamilyParentRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

        // MultiColumn de la relación
        this.legalFormFamilyParentRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) this.database).legalFormFamilyTable.columnOid);
        this.legalFormFamilyParentRelationship.addForeignKeyColumn(this.columnLegalFormFamilyParentId);

        this.addRelationship(this.legalFormFamilyParentRelationship);

    }

    /**
     * Obtiene la instancia de la relación LegalFormFamilyLegalForms.
     * 
     * <p>
     * @return La instancia de la relación.
     **/
    public TableRelationship getLegalFormFamilyLegalFormsRelationship() { return this.legalFormFamilyLegalFormsRelationship; }

    /**
     * Obtiene la instancia de la relación LegalFormFamiliesChildren.
     * 
     * <p>
     * @return La instancia de la relación.
     **/
    public TableRelationship getLegalFormFamiliesChildrenRelationship() { return this.legalFormFamiliesChildrenRelationship; }

    /**
     * Obtiene la instancia de la relación Library.
     * 
     * <p>
     * @return La instancia de la relación.
     **/
    public TableRelationship getLibraryRelationship() { return this.libraryRelationship; }

    /**
     * Obtiene la instancia de la relación LegalFormFamilyParent.
     * 
     * <p>
     * @return La instancia de la relación.
     **/
    public TableRelationship getLegalFormFamilyParentRelationship() { return this.legalFormFamilyParentRelationship; }

    // Column init
    /** Inicializa los objetos Column */
    @Override
    public void initColumns() {
        // Init columns
        // Columna inicializada
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_OID);
        this.columnOid.setLabel("Oid");

        // Tipos
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);

        // Columna inicializada
        this.columnName = new DatabaseColumn();
        this.columnName.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_NAME);
        this.columnName.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_NAME);
        this.columnName.setLabel("Nombre");

        // Tipos
        this.columnName.setDbType(DatabaseColumnType.Varchar);
        this.columnName.setDbTypeString("VARCHAR");
        this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);

        // Flags de campo
        this.columnName.setPk(false);
        this.columnName.setAutoincrement(false);
        this.columnName.setNullable(true);
        this.columnName.setAutoincrement(false);
        this.addColumn(this.columnName);

        // Columna inicializada
        this.columnLibraryId = new DatabaseColumn();
        this.columnLibraryId.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_LIBRARY_ID);
        this.columnLibraryId.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_LIBRARY_ID);
        this.columnLibraryId.setLabel("Biblioteca");

        // Tipos
        this.columnLibraryId.setDbType(DatabaseColumnType.PKInteger);
        this.columnLibraryId.setDbTypeString("PKINT");
        this.columnLibraryId.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnLibraryId.setPk(false);
        this.columnLibraryId.setAutoincrement(false);
        // Nullable, so a family can exist without a library.
        this.columnLibraryId.setNullable(true);
        this.columnLibraryId.setAutoincrement(false);
        this.addColumn(this.columnLibraryId);

        // Columna inicializada
        this.columnLegalFormFamilyParentId = new DatabaseColumn();
        this.columnLegalFormFamilyParentId.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_LEGAL_FORM_FAMILY_PARENT_ID);
        this.columnLegalFormFamilyParentId.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_LEGAL_FORM_FAMILY_PARENT_ID);
        this.columnLegalFormFamilyParentId.setLabel("Familia padre padre");

        // Tipos
        this.columnLegalFormFamilyParentId.setDbType(DatabaseColumnType.PKInteger);
        this.columnLegalFormFamilyParentId.setDbTypeString("PKINT");
        this.columnLegalFormFamilyParentId.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnLegalFormFamilyParentId.setPk(false);
        this.columnLegalFormFamilyParentId.setAutoincrement(false);
        // Nullable, so a family can have no parent. Such rows sit at the top of the hierarchy.
        this.columnLegalFormFamilyParentId.setNullable(true);
        this.columnLegalFormFamilyParentId.setAutoincrement(false);
        this.addColumn(this.columnLegalFormFamilyParentId);

        // Columna inicializada
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_STATUS);
        this.columnStatus.setLabel("Status");

        // Tipos
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        // The type string differs from the SQL type Char. It marks the column as the status
        // column; the find methods compare it against "D".
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);

        // Flags de campo
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);

        // Columna inicializada
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Useralta");

        // Tipos
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        // The user columns use the key integer type with their own type strings. None of them is a
        // key of this table.
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);

        // Columna inicializada
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usermod");

        // Tipos
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(this.columnUsermod);

        // Columna inicializada
        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Userbaja");

        // Tipos
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);

        // Columna inicializada
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fechaalta");

        // Tipos
        this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
        // The date columns are stored as SQLite integers. Their type strings say which role each
        // one plays.
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);

        // Columna inicializada
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fechamod");

        // Tipos
        this.columnFechamod.setDbType(DatabaseColumnType.Integer);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(this.columnFechamod);

        // Columna inicializada
        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fechabaja");

        // Tipos
        this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);

        // Columna inicializada
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(BaseLegalFormFamilyTable.LEGALFORMFAMILY_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Sin_version");

        // Tipos
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        // This integer column is handed to versionColumn below.
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);

        // Flags de campo
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);

        // Tags
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;

        // Sorts
        this.sortColumns.add(new SortColumn(this.columnName, true));
    }

    // Query utilities
    /**
     * Build a new object from the current row of a native query cursor.
     *<p>
     * It returns null if the cursor has no primary key column.
     *</p>
     *
     * @param cursor The cursor native query result.
     * @return null if the cursor has no primary key else the new object.
     */ 
    @Override
    public LegalFormFamily buildObjectFromNativeQueryCursor(Cursor cursor) {
        LegalFormFamily returnedObject;
        // Only the current row is read. The caller must have moved the cursor onto a row, and this
        // method never advances it.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor)) {
            returnedObject = null;
        }else{
            // The object is created empty and then filled from the cursor's current row.
            returnedObject = this.createNewObject();
            this.fillObjectWithNativeQueryCursor(returnedObject, cursor);
        }
        return returnedObject;
    }

    /**
     * Construye un nuevo objeto a partir de la fila actual de un cursor SELECT nativo con alias de tabla.
     * <p>
     * @param cursor El cursor resultado de la sentencia SELECT.
     * @param tableAlias El alias de la tabla en la consulta.
     * @return LegalFormFamily El nuevo objeto, null si el cursor no tiene la clave primaria.
     **/
    @Override
    public LegalFormFamily buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias) {
        LegalFormFamily returnedObject;
        // The key check and the column reads both use tableAlias, so the alias must match the one
        // used in the SELECT.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, tableAlias)) {
            returnedObject = null;
        }else{
            returnedObject = this.createNewObject();
            this.fillObjectWithNativeQueryCursor(returnedObject, cursor, tableAlias);
        }
        return returnedObject;
    }

    // Find methods
    /**
     * Buscar un objeto con columna.
     * Devuelve el primer valor encontrado del objeto que tiene columna filtra los objetos con el estado eliminado.
     * 
     * <p>
     * @param column El columna con el objeto asociado.
     * @param value El valor por el que se filtra la consulta.
     * 
     * @return El objeto que tiene un valor asociado en columna, null si no hay ninguno.
     **/
    public LegalFormFamily findOneWithColumn(DatabaseColumn column, Object value) {
        String query;
        LegalFormFamily foundObject;
        // Excluye los objetos con estado eliminado ("D")
        String newWhereQueryPart = String.format("%s = ? AND %s != '%s'", column.getSqlName(), this.getStatusColumn().getSqlName(), "D");
        query = String.format("SELECT * FROM %s WHERE %s %s", this.sqlTableName, newWhereQueryPart, this.getOrderByPart());
        // The value is sent as its toString() text, so for an Integer 5 the bound argument is "5".
        // A null value throws NullPointerException here, before any query runs, so callers must
        // pass a non-null value.
        Cursor cursor = this.database.executeSelect(query, new String[] {value.toString()});
        try {
            // Only the first row is read. It is the first row in the order that getOrderByPart()
            // adds to the query, so more than one match gives no error.
            if (cursor.moveToNext()) {
                foundObject = this.buildObjectFromNativeQueryCursor(cursor);
                return foundObject;
            }
        } finally {
            // The cursor is closed on every path, including the early return with a found object.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when no row matches. Exceptions from the query or from building the object are
        // not caught here and reach the caller, unlike in findWithColumn.
        return null;
    }

    /**
     * Buscar objetos con columna.
     * Devuelve los objetos que tienen el valor en la columna y filtra los objetos con el estado eliminado.
     * 
     * <p>
     * @param column El columna con el objeto asociado.
     * @param value El valor por el que se filtra la consulta.
     * 
     * @return Los objetos que tienen el valor asociado en columna, null si hay error.
     **/
    public ArrayList<LegalFormFamily> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<LegalFormFamily> returnedArray;
        String query;
        returnedArray = new ArrayList<LegalFormFamily>();
        // Excluye los objetos con estado eliminado ("D")
        String newWhereQueryPart = String.format("%s = ? AND %s != '%s'", column.getSqlName(), this.getStatusColumn().getSqlName(), "D");
        query = String.format("SELECT * FROM %s WHERE %s %s", this.sqlTableName, newWhereQueryPart, this.getOrderByPart());
        Cursor cursor = this.database.executeSelect(query, new String[] {value.toString()});
        try {
            while (cursor.moveToNext()) {
                LegalFormFamily returnedObject = this.buildObjectFromNativeQueryCursor(cursor);
                returnedArray.add(returnedObject);
            }
        } catch (Exception e) {
            // Any exception while reading rows throws away the rows built so far and returns null,
            // not an empty list. Callers must tell null (failure) apart from an empty list (no
            // match).
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return returnedArray;
    }

    /**
     * Realiza una búsqueda nativa con el texto especificado mediante cursor.
     * 
     * @param sql El SQL nativo.
     * @return Los objetos encontrados, null si hay error.
     **/
    public ArrayList<LegalFormFamily> findWithNativeSql(String sql) {
        ArrayList<LegalFormFamily> returnedArray = new ArrayList<LegalFormFamily>();
        // Ejecutamos el Query
        Cursor cursor = this.database.executeSelect(sql);
        try {
            // Unlike the column finders, this adds no status filter, so rows marked "D" come back
            // unless the given SQL excludes them.
            while (cursor.moveToNext()) {
                // When cursorHasPrimaryKeyAndAlias rejects the cursor, null is added for every
                // row. A query that does not select the key column therefore gives a list of
                // nulls.
                LegalFormFamily returnedObject = this.buildObjectFromNativeQueryCursor(cursor);
                returnedArray.add(returnedObject);
            }
        } catch (Exception e) {
            // As in findWithColumn, a failure part way through returns null and drops any rows
            // already built.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return returnedArray;
    }

    /**
     * Realiza una búsqueda con el criterio especificado.
     * 
     * @param criteria El criterio.
     * @return Los objetos encontrados.
     **/
    public ArrayList<LegalFormFamily> findWithCriteria(Criteria criteria) {
        ArrayList<LegalFormFamily> returnedArray = new ArrayList<LegalFormFamily>();
        // The list is created here, so this method never returns null. An empty list means no
        // match.
        this.fillArrayObjectsWithCriteria(criteria, returnedArray);
        return returnedArray;
    }

    /**
     * Realiza una búsqueda con el criterio especificado de forma perezosa.
     *
	 * @param criteria El criterio.
     * @return Un objeto MDFCriteriaLazyArrayList por el criterio especificado.
     **/
    public MDFCriteriaLazyArrayList<LegalFormFamily> findWithCriteriaLazy(Criteria criteria) {
        // The list keeps the criteria and this table. No ArrayList of results is filled in this
        // method.
        MDFCriteriaLazyArrayList<LegalFormFamily> lazyArrayList = new MDFCriteriaLazyArrayList<LegalFormFamily>(criteria, this);
        return lazyArrayList;
    }

    /**
     * Buscar todos los objetos.
     *
     * @return Todos los objetos.
     **/
    public ArrayList<LegalFormFamily> findAll() {
        ArrayList<LegalFormFamily> returnedArray = new ArrayList<LegalFormFamily>();
        // A Criteria built from only this table adds no conditions of its own.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, returnedArray);
        return returnedArray;
    }


    /**
     * Realiza una búsqueda con el criterio especificado y extrae el primer objeto encontrado.
     * <p>
     * @param criteria El criterio.
     * @return El objeto encontrado, null si no hay ninguno.
     **/
    public LegalFormFamily findOneWithCriteria(Criteria criteria) {
        ArrayList<LegalFormFamily> returnedArray = new ArrayList<LegalFormFamily>();
        this.fillArrayObjectsWithCriteria(criteria, returnedArray);
        // Every match is built into the list, but only the first one is returned. An empty result
        // gives null.
        return returnedArray.size() > 0 ? returnedArray.get(0) : null;
    }

}
