/*
 * Maps MatterDocument objects to the SQLite table matter_document. The constructor sets only the
 * table metadata. initColumns builds and registers every DatabaseColumn and marks the version,
 * timestamp, status and sort columns. initRelationships then links the folder and document-type
 * foreign keys to their parent tables' key columns, so it must run after initColumns. The query
 * helpers turn cursor rows into MatterDocument instances through buildObjectFromNativeQueryCursor,
 * and the criteria-based finders delegate to fillArrayObjectsWithCriteria. The two column finders
 * skip rows whose status is 'D' and append getOrderByPart().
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
 * Persistencia para la clase MatterDocument
 * */
public abstract class BaseMatterDocumentTable extends BaseTable  {

	/**
	 * Column fields stay null until initColumns assigns them, and that is the only place in this
	 * class that does.
	 */
	public DatabaseColumn columnOid;
	/**
	 * Passed to setName for the folder relationship; its inverse name is the same literal string.
	 */
	public static final String MATTERDOCUMENT_MATTERFOLDER_RELATIONSHIP_NAME = "matterFolder";
	public DatabaseColumn columnMatterFolderId;
	public static final String MATTERDOCUMENT_MATTERDOCUMENTTYPE_RELATIONSHIP_NAME = "matterDocumentType";
	public DatabaseColumn columnMatterDocumentTypeId;
	public DatabaseColumn columnTitle;
	public DatabaseColumn columnMatter;
	public DatabaseColumn columnMatterLocalPath;
	public DatabaseColumn columnSize;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	/**
	 * Logical table name given to name; SQL statements use MATTERDOCUMENT_SQL_TABLE_NAME through
	 * sqlTableName instead.
	 */
	public static final String MATTERDOCUMENT_TABLE_NAME = "MatterDocument";
	public static final String MATTERDOCUMENT_SQL_TABLE_NAME = "matter_document";

	//Columnas de la tabla
	public static final String MATTERDOCUMENT_PROPERTY_OID = "oid";
	/**
	 * Each property name equals its SQL column name except the key, whose property is "oid" while
	 * its SQL column is "id".
	 */
	public static final String MATTERDOCUMENT_PROPERTY_MATTER_FOLDER_ID = "matter_folder_id";
	public static final String MATTERDOCUMENT_PROPERTY_MATTER_DOCUMENT_TYPE_ID = "matter_document_type_id";
	public static final String MATTERDOCUMENT_PROPERTY_TITLE = "title";
	public static final String MATTERDOCUMENT_PROPERTY_MATTER = "matter";
	public static final String MATTERDOCUMENT_PROPERTY_MATTERLOCALPATH = "matterLocalPath";
	public static final String MATTERDOCUMENT_PROPERTY_SIZE = "size";
	public static final String MATTERDOCUMENT_PROPERTY_STATUS = "status";
	public static final String MATTERDOCUMENT_PROPERTY_USERALTA = "useralta";
	public static final String MATTERDOCUMENT_PROPERTY_USERMOD = "usermod";
	public static final String MATTERDOCUMENT_PROPERTY_USERBAJA = "userbaja";
	public static final String MATTERDOCUMENT_PROPERTY_FECHAALTA = "fechaalta";
	public static final String MATTERDOCUMENT_PROPERTY_FECHAMOD = "fechamod";
	public static final String MATTERDOCUMENT_PROPERTY_FECHABAJA = "fechabaja";
	public static final String MATTERDOCUMENT_PROPERTY_SIN_VERSION = "sin_version";

	//Versiones sql de las columnas de la tabla
	public static final String MATTERDOCUMENT_SQL_COLUMN_OID = "id";
	/**
	 * A query or raw SQL filter must use these names, not the property names; the two sets differ
	 * only for the key.
	 */
	public static final String MATTERDOCUMENT_SQL_COLUMN_MATTER_FOLDER_ID = "matter_folder_id";
	public static final String MATTERDOCUMENT_SQL_COLUMN_MATTER_DOCUMENT_TYPE_ID = "matter_document_type_id";
	public static final String MATTERDOCUMENT_SQL_COLUMN_TITLE = "title";
	public static final String MATTERDOCUMENT_SQL_COLUMN_MATTER = "matter";
	public static final String MATTERDOCUMENT_SQL_COLUMN_MATTERLOCALPATH = "matterLocalPath";
	public static final String MATTERDOCUMENT_SQL_COLUMN_SIZE = "size";
	public static final String MATTERDOCUMENT_SQL_COLUMN_STATUS = "status";
	public static final String MATTERDOCUMENT_SQL_COLUMN_USERALTA = "useralta";
	public static final String MATTERDOCUMENT_SQL_COLUMN_USERMOD = "usermod";
	public static final String MATTERDOCUMENT_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MATTERDOCUMENT_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MATTERDOCUMENT_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MATTERDOCUMENT_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MATTERDOCUMENT_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Both stay null until initRelationships runs, so their getters return null before that.
	 */
	protected TableRelationship matterFolderRelationship;
	protected TableRelationship matterDocumentTypeRelationship;

	/**
	 * Builds no columns or relationships; these are created later by initColumns and
	 * initRelationships.
	 */
	public BaseMatterDocumentTable(){
		name = MATTERDOCUMENT_TABLE_NAME;
		sqlTableName = MATTERDOCUMENT_SQL_TABLE_NAME;
		label = "Documento";
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	/**
	 * Factory used by both cursor builders, so every row is read into a newly created
	 * MatterDocument.
	 */
	@Override
	public MatterDocument createNewObject(){
		return new MatterDocument();
	}

	/**
	 * Reads columnOid from the folder and document type tables and this table's foreign key
	 * columns. Those columns must already be set up by initColumns, and database must be a
	 * BaseRalbeVikDatabase, or the cast throws ClassCastException.
	 */
	@Override
	public void initRelationships(){
		// Many documents can share one folder, and CascadeTypeNoAction sets no cascade action on
		// this link.
		matterFolderRelationship = new TableRelationship();
		// The foreign-key side comes from MatterDocumentTable.getCurrent() rather than this, while
		// the key columns come from this instance's fields.
		matterFolderRelationship.setForeignKeyTable(MatterDocumentTable.getCurrent());
		matterFolderRelationship.setPrimaryKeyTable(MatterFolderTable.getCurrent());
		matterFolderRelationship.setName(MATTERDOCUMENT_MATTERFOLDER_RELATIONSHIP_NAME);
		matterFolderRelationship.setInverseName("matterFolder");
		matterFolderRelationship.setType(TableRelationshipType.ManyToOne);
		matterFolderRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterFolderRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterFolderTable.columnOid);
		// Pairs the folder table's key with this table's matter_folder_id column, one key column
		// against one foreign-key column.
		matterFolderRelationship.addForeignKeyColumn(columnMatterFolderId);
		addRelationship(matterFolderRelationship);
		// Same layout as the folder link, tying matter_document_type_id to the document type
		// table's key column.
		matterDocumentTypeRelationship = new TableRelationship();
		matterDocumentTypeRelationship.setForeignKeyTable(MatterDocumentTable.getCurrent());
		matterDocumentTypeRelationship.setPrimaryKeyTable(MatterDocumentTypeTable.getCurrent());
		matterDocumentTypeRelationship.setName(MATTERDOCUMENT_MATTERDOCUMENTTYPE_RELATIONSHIP_NAME);
		matterDocumentTypeRelationship.setInverseName("matterDocumentType");
		matterDocumentTypeRelationship.setType(TableRelationshipType.ManyToOne);
		matterDocumentTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		matterDocumentTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterDocumentTypeTable.columnOid);
		matterDocumentTypeRelationship.addForeignKeyColumn(columnMatterDocumentTypeId);
		addRelationship(matterDocumentTypeRelationship);
	}

	/**
	 * Returns null if called before initRelationships.
	 */
	public TableRelationship getMatterFolderRelationship(){
		return matterFolderRelationship;
	}
	public TableRelationship getMatterDocumentTypeRelationship(){
		return matterDocumentTypeRelationship;
	}

	@Override
	public void initColumns(){
		// The key is the only column here declared non-nullable, and it is autoincremented, so new
		// rows get their id from SQLite.
		columnOid = new DatabaseColumn(); 
		columnOid.setSqlName(MATTERDOCUMENT_SQL_COLUMN_OID);
		columnOid.setPropertyName(MATTERDOCUMENT_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		// Foreign keys share the PKInteger type of a key column but are not keys and are nullable,
		// so a document may have no folder.
		columnMatterFolderId = new DatabaseColumn(); 
		columnMatterFolderId.setSqlName(MATTERDOCUMENT_SQL_COLUMN_MATTER_FOLDER_ID);
		columnMatterFolderId.setPropertyName(MATTERDOCUMENT_PROPERTY_MATTER_FOLDER_ID);
		columnMatterFolderId.setLabel("Carpeta");
		columnMatterFolderId.setDbType(DatabaseColumnType.PKInteger);
		columnMatterFolderId.setDbTypeString("PKINT");
		columnMatterFolderId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnMatterFolderId.setPk(false);
		columnMatterFolderId.setAutoincrement(false);
		columnMatterFolderId.setNullable(true);
		columnMatterFolderId.setAutoincrement(false);
		addColumn(columnMatterFolderId);
		columnMatterDocumentTypeId = new DatabaseColumn(); 
		columnMatterDocumentTypeId.setSqlName(MATTERDOCUMENT_SQL_COLUMN_MATTER_DOCUMENT_TYPE_ID);
		columnMatterDocumentTypeId.setPropertyName(MATTERDOCUMENT_PROPERTY_MATTER_DOCUMENT_TYPE_ID);
		columnMatterDocumentTypeId.setLabel("Tipo de documento");
		columnMatterDocumentTypeId.setDbType(DatabaseColumnType.PKInteger);
		columnMatterDocumentTypeId.setDbTypeString("PKINT");
		columnMatterDocumentTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnMatterDocumentTypeId.setPk(false);
		columnMatterDocumentTypeId.setAutoincrement(false);
		columnMatterDocumentTypeId.setNullable(true);
		columnMatterDocumentTypeId.setAutoincrement(false);
		addColumn(columnMatterDocumentTypeId);
		columnTitle = new DatabaseColumn(); 
		columnTitle.setSqlName(MATTERDOCUMENT_SQL_COLUMN_TITLE);
		columnTitle.setPropertyName(MATTERDOCUMENT_PROPERTY_TITLE);
		columnTitle.setLabel("Título");
		columnTitle.setDbType(DatabaseColumnType.Varchar);
		columnTitle.setDbTypeString("VARCHAR");
		columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnTitle.setPk(false);
		columnTitle.setAutoincrement(false);
		columnTitle.setNullable(true);
		columnTitle.setAutoincrement(false);
		addColumn(columnTitle);
		// A File-typed column stored in SQLite as Varchar.
		columnMatter = new DatabaseColumn(); 
		columnMatter.setSqlName(MATTERDOCUMENT_SQL_COLUMN_MATTER);
		columnMatter.setPropertyName(MATTERDOCUMENT_PROPERTY_MATTER);
		columnMatter.setLabel("Fichero");
		columnMatter.setDbType(DatabaseColumnType.File);
		columnMatter.setDbTypeString("FILE");
		columnMatter.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnMatter.setPk(false);
		columnMatter.setAutoincrement(false);
		columnMatter.setNullable(true);
		columnMatter.setAutoincrement(false);
		addColumn(columnMatter);
		// Turns off automatic file sync for this column, so its file is not transferred by the
		// framework's automatic file sync.
		columnMatter.setAutoSyncFile(false);
		// Holds the device-side path of the file in columnMatter; it has no label or type string
		// and is excluded from sync by setSync(false).
		columnMatterLocalPath = new DatabaseColumn(); 
		columnMatterLocalPath.setSqlName(MATTERDOCUMENT_SQL_COLUMN_MATTERLOCALPATH);
		columnMatterLocalPath.setPropertyName(MATTERDOCUMENT_PROPERTY_MATTERLOCALPATH);
		columnMatterLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnMatterLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnMatterLocalPath.setPk(false);
		columnMatterLocalPath.setAutoincrement(false);
		columnMatterLocalPath.setNullable(true);
		columnMatterLocalPath.setSync(false);
		// Tells the file column which column carries its local path; this link is set before the
		// path column is registered.
		columnMatter.setLocalFileColumn(columnMatterLocalPath);
		addColumn(columnMatterLocalPath);
		// Integer byte count of the document's file, per its label.
		columnSize = new DatabaseColumn(); 
		columnSize.setSqlName(MATTERDOCUMENT_SQL_COLUMN_SIZE);
		columnSize.setPropertyName(MATTERDOCUMENT_PROPERTY_SIZE);
		columnSize.setLabel("Tamaño en bytes");
		columnSize.setDbType(DatabaseColumnType.Integer);
		columnSize.setDbTypeString("INTEGER");
		columnSize.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSize.setPk(false);
		columnSize.setAutoincrement(false);
		columnSize.setNullable(true);
		columnSize.setAutoincrement(false);
		addColumn(columnSize);
		// Char status column registered below as statusColumn; the column finders treat the value
		// 'D' as a row to skip.
		columnStatus = new DatabaseColumn(); 
		columnStatus.setSqlName(MATTERDOCUMENT_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(MATTERDOCUMENT_PROPERTY_STATUS);
		columnStatus.setLabel("Status");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		// The three user columns share the PKInteger type and differ only in their type strings
		// (USER_ALTA, USER_MOD, USER_BAJA).
		columnUseralta = new DatabaseColumn(); 
		columnUseralta.setSqlName(MATTERDOCUMENT_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(MATTERDOCUMENT_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(MATTERDOCUMENT_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(MATTERDOCUMENT_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(MATTERDOCUMENT_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(MATTERDOCUMENT_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Userbaja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		// The three date columns are stored as SQLite integers and tagged CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta = new DatabaseColumn(); 
		columnFechaalta.setSqlName(MATTERDOCUMENT_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(MATTERDOCUMENT_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(MATTERDOCUMENT_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(MATTERDOCUMENT_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(MATTERDOCUMENT_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(MATTERDOCUMENT_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fechabaja");
		columnFechabaja.setDbType(DatabaseColumnType.Integer);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		// Integer column tagged VERSION, assigned to versionColumn below.
		columnSinVersion = new DatabaseColumn(); 
		columnSinVersion.setSqlName(MATTERDOCUMENT_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(MATTERDOCUMENT_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		//Campos de versión, fechas de alta/modificación/baja y estado
		versionColumn = columnSinVersion;
		// Hands the inherited framework fields their version, creation, modification, deletion and
		// status columns; they stay unset if initColumns never runs.
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

			// The title sort column added here is where getOrderByPart, used by the column
			// finders, gets its ordering.
			sortColumns.add(new SortColumn(columnTitle,true));	}

	@Override
	public MatterDocument buildObjectFromNativeQueryCursor(Cursor cursor) {
		MatterDocument object = null;
		if( cursorHasPrimaryKeyAndAlias(cursor)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object,cursor);
		}
		return object;
	}

	@Override
	public MatterDocument buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		MatterDocument object = null;
		if( cursorHasPrimaryKeyAndAlias(cursor,alias)) {
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object,cursor,alias);
		}
		return object;
	}

	//Metodos auxiliares
	public MatterDocument findOneWithColumn(DatabaseColumn column , Object value){
		// Table and column names are formatted into the SQL, and only value is bound as a
		// parameter. Example: with columnTitle and "Acta", and the status column named status,
		// this gives SELECT * FROM matter_document WHERE title = ? AND status != 'D' followed by
		// the order part. Under SQL rules a row whose status is NULL fails status != 'D' and is
		// also dropped. A null value throws NullPointerException at toString().
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName , column.getSqlName() , getStatusColumn().getSqlName() , "D" ,getOrderByPart()),new String[]{value.toString()});
		try {
			// The loop body returns on the first row, so it acts as an if, and an empty result
			// falls through to return null. The finally block still closes the cursor after that
			// return, and exceptions propagate to the caller.
			while (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);
			}
		}
		finally{
			if (cursor != null){
				cursor.close();
			}
		}
		return null;
	}
	/**
	 * Runs the same query as findOneWithColumn. An empty result gives an empty list, while an
	 * exception thrown while reading rows gives null. An exception from executeSelect itself is
	 * outside the try and propagates.
	 */
	public ArrayList<MatterDocument> findWithColumn(DatabaseColumn column , Object value){
		ArrayList<MatterDocument> list = new ArrayList<MatterDocument>();
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName , column.getSqlName() , getStatusColumn().getSqlName() , "D" ,getOrderByPart()),new String[]{value.toString()});
		try {
			while (cursor.moveToNext()) {
				// buildObjectFromNativeQueryCursor can return null, and such a null is added to
				// the list as is.
				list.add(buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e){
			return null;
		}
		finally{
			if (cursor != null){
				cursor.close();
			}
		}
		return list;
	}
	/**
	 * Executes the caller's SQL unchanged, with no status filter or ordering added. Rows the
	 * builder rejects become null entries, because the builder needs the row's primary key. Any
	 * exception while reading rows makes the method return null instead of a partial list.
	 */
	public ArrayList<MatterDocument> findWithNativeSql(String nativeSql){
		ArrayList<MatterDocument> objectList = new ArrayList<MatterDocument>();
		Cursor cursorList = database.executeSelect(nativeSql);
		try {
			while (cursorList.moveToNext()) {
				MatterDocument object = buildObjectFromNativeQueryCursor(cursorList);
				objectList.add(object);
			}
		}
		catch (Exception e){
			return null;
		}
		finally{
			if (cursorList != null){
				cursorList.close();
			}
		}
		return objectList;
	}

	/**Devuelve el listado de {@link MatterDocument} que cumplan el criterio <b>criteria</b>*/
	public ArrayList<MatterDocument> findWithCriteria(Criteria criteria) {
		// Returns an empty list, not null, when nothing matches.
		ArrayList<MatterDocument> objectList = new ArrayList<>();
		fillArrayObjectsWithCriteria(criteria,objectList);
		return objectList;
	}
	/**Devuelve una {@link MDFCriteriaLazyArrayList} que carga bajo demanda el listado de  {@link MatterDocument} que cumplan el criterio <b>criteria</b>*/
	public MDFCriteriaLazyArrayList<MatterDocument> findWithCriteriaLazy(Criteria criteria) {
		// Only stores the criteria and this table; the rows are loaded later by the lazy list.
		return new MDFCriteriaLazyArrayList<MatterDocument>(criteria, this);
	}
	/**Devuelve el listado de todos los  {@link MatterDocument} disponibles dentro de la tabla */
	public ArrayList<MatterDocument> findAll() {
		ArrayList<MatterDocument> objectList = new ArrayList<>();
		// A criteria built only from this table, with no conditions added before it is run.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria,objectList);
		return objectList;
	}

	/**Devuelve el {@link MatterDocument} que cumpla el criterio <b>criteria</b> o <b>null</b> si no existe*/
	public MatterDocument findOneWithCriteria(Criteria criteria) {
		ArrayList<MatterDocument> objectList = new ArrayList<>();
		// Loads every match and keeps only the first, so a broad criteria still builds all
		// matching objects.
		fillArrayObjectsWithCriteria(criteria,objectList);
		if (objectList.size() > 0)
			return objectList.get(0);
		return null;
	}
}
