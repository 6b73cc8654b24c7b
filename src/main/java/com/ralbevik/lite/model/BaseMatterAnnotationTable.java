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

public abstract class BaseMatterAnnotationTable extends BaseTable {

  	public static final String MATTERANNOTATION_TABLE_NAME = "MatterAnnotation";

  	// Nombre de la tabla en la base de datos (SQL)
  	public static final String MATTERANNOTATION_SQL_TABLE_NAME = "matter_annotation";

	// Nombre de las propiedades de MATTER_ANNOTATION

  	public static final String MATTERANNOTATION_PROPERTY_OID                    = "oid";                              
  	public static final String MATTERANNOTATION_PROPERTY_MATTER_ID              = "matter_id";                        
  	public static final String MATTERANNOTATION_PROPERTY_TEXT                   = "text";                             
  	public static final String MATTERANNOTATION_PROPERTY_ANNOTATION_DATE        = "annotation_date";                  
  	public static final String MATTERANNOTATION_PROPERTY_STATUS                 = "status";                           
  	public static final String MATTERANNOTATION_PROPERTY_USERALTA               = "useralta";                         
  	public static final String MATTERANNOTATION_PROPERTY_USERMOD                = "usermod";                          
  	public static final String MATTERANNOTATION_PROPERTY_USERBAJA               = "userbaja";                         
  	public static final String MATTERANNOTATION_PROPERTY_FECHAALTA              = "fechaalta";                        
  	public static final String MATTERANNOTATION_PROPERTY_FECHAMOD               = "fechamod";                         
  	public static final String MATTERANNOTATION_PROPERTY_FECHABAJA              = "fechabaja";                        
  	public static final String MATTERANNOTATION_PROPERTY_SIN_VERSION            = "sin_version";                      
	
	
	// Nombre de las columnas SQL de MATTER_ANNOTATION

  	// Columna con la clave primaria
  	public static final String MATTERANNOTATION_SQL_COLUMN_OID 		            = "id";          
  	public static final String MATTERANNOTATION_SQL_COLUMN_MATTER_ID 		    = "matter_id";   
  	public static final String MATTERANNOTATION_SQL_COLUMN_TEXT 		        = "text";        
  	public static final String MATTERANNOTATION_SQL_COLUMN_ANNOTATION_DATE 		= "annotation_date";
  	public static final String MATTERANNOTATION_SQL_COLUMN_STATUS		        = "status";      
  	public static final String MATTERANNOTATION_SQL_COLUMN_USERALTA		        = "useralta";    
  	public static final String MATTERANNOTATION_SQL_COLUMN_USERMOD		        = "usermod";     
  	public static final String MATTERANNOTATION_SQL_COLUMN_USERBAJA		        = "userbaja";    
  	public static final String MATTERANNOTATION_SQL_COLUMN_FECHAALTA		    = "fechaalta";   
  	public static final String MATTERANNOTATION_SQL_COLUMN_FECHAMOD		        = "fechamod";    
  	public static final String MATTERANNOTATION_SQL_COLUMN_FECHABAJA		    = "fechabaja";   
  	public static final String MATTERANNOTATION_SQL_COLUMN_SIN_VERSION		    = "sin_version"; 

    public DatabaseColumn columnOid;
    public DatabaseColumn columnMatterId;
    public DatabaseColumn columnText;
    public DatabaseColumn columnAnnotationDate;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
    
  	// Matter Annotation
  	// Nombre de la relación
  	
    public static final String MATTERANNOTATION_MATTER_RELATIONSHIP_NAME	= "matter";
  	
	// Definición de las relaciones con otras tablas
    protected TableRelationship matterRelationship;


    public BaseMatterAnnotationTable()
    {
    	super();
    	// The logical name and the SQL name differ; the find methods build their queries from
    	// sqlTableName.
    	name = MATTERANNOTATION_TABLE_NAME;
    	sqlTableName = MATTERANNOTATION_SQL_TABLE_NAME;
    	label = "Anotación asunto";
    	
    	syncMode = TableSyncMode.TableSyncModeReadWrite;
    	
    }

   	/**
   	* Creación de objeto de modelo.
   	* @return MatterAnnotation Objeto del modelo.
   	*/
  	@Override
	public MatterAnnotation createNewObject()
	{
  		return new MatterAnnotation();
	}

	// Carga las relaciones con otras tablas
	@Override
	public void initRelationships()
	{
    	// columnMatterId is assigned only in initColumns, so that method must have run before this
    	// one. database must be a BaseRalbeVikDatabase whose matter table already has its oid
    	// column.
    	matterRelationship          	= new TableRelationship();
    	matterRelationship.setForeignKeyTable(MatterAnnotationTable.getCurrent());
    	matterRelationship.setPrimaryKeyTable(MatterTable.getCurrent());
    	matterRelationship.setName(MATTERANNOTATION_MATTER_RELATIONSHIP_NAME);
    	matterRelationship.setInverseName("matter");
    	// Many annotations may reference one Matter; the key pair is this table's matter_id
    	// against Matter's oid.
    	matterRelationship.setType(TableRelationshipType.ManyToOne);
    	matterRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
    	matterRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase) database).matterTable.columnOid);
    	matterRelationship.addForeignKeyColumn(columnMatterId);
    	addRelationship(matterRelationship);
  	}

  	public TableRelationship getMatterRelationship()
  	{
  		return this.matterRelationship;
  	}

	// Crea las diversas columnas de la tabla
	@Override
	public void initColumns()
	{

        // columnOid is the only primary key, non-null and flagged autoincrement; every other
        // column is nullable.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(MATTERANNOTATION_SQL_COLUMN_OID);
	    columnOid.setPropertyName(MATTERANNOTATION_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);
		columnMatterId = new DatabaseColumn();
		columnMatterId.setSqlName(MATTERANNOTATION_SQL_COLUMN_MATTER_ID);
	    columnMatterId.setPropertyName(MATTERANNOTATION_PROPERTY_MATTER_ID);
		columnMatterId.setLabel("Asunto");
		// The matter id uses the same PKINT type as Matter's oid so the relationship's key columns
		// match. It stays nullable, so an annotation may have no matter.
		columnMatterId.setDbType(DatabaseColumnType.PKInteger);
		columnMatterId.setDbTypeString("PKINT");
	    columnMatterId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnMatterId.setPk(false);
		columnMatterId.setAutoincrement(false);
		columnMatterId.setNullable(true);
		columnMatterId.setAutoincrement(false);
		this.addColumn(columnMatterId);
		columnText = new DatabaseColumn();
		columnText.setSqlName(MATTERANNOTATION_SQL_COLUMN_TEXT);
	    columnText.setPropertyName(MATTERANNOTATION_PROPERTY_TEXT);
		columnText.setLabel("Anotación");
		columnText.setDbType(DatabaseColumnType.Text);
		columnText.setDbTypeString("TEXT");
	    columnText.setSqliteType(SqliteDatabaseColumnType.Text);
		columnText.setPk(false);
		columnText.setAutoincrement(false);
		columnText.setNullable(true);
		columnText.setAutoincrement(false);
		this.addColumn(columnText);
		columnAnnotationDate = new DatabaseColumn();
		columnAnnotationDate.setSqlName(MATTERANNOTATION_SQL_COLUMN_ANNOTATION_DATE);
	    columnAnnotationDate.setPropertyName(MATTERANNOTATION_PROPERTY_ANNOTATION_DATE);
		columnAnnotationDate.setLabel("Fecha anotación");
		columnAnnotationDate.setDbType(DatabaseColumnType.DateTime);
		columnAnnotationDate.setDbTypeString("DATETIME");
	    // The model exposes a Date while the column is stored as an SQLite integer.
	    columnAnnotationDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnAnnotationDate.setPk(false);
		columnAnnotationDate.setAutoincrement(false);
		columnAnnotationDate.setNullable(true);
		columnAnnotationDate.setAutoincrement(false);
		this.addColumn(columnAnnotationDate);
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MATTERANNOTATION_SQL_COLUMN_STATUS);
	    columnStatus.setPropertyName(MATTERANNOTATION_PROPERTY_STATUS);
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
		columnUseralta.setSqlName(MATTERANNOTATION_SQL_COLUMN_USERALTA);
	    columnUseralta.setPropertyName(MATTERANNOTATION_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(MATTERANNOTATION_SQL_COLUMN_USERMOD);
	    columnUsermod.setPropertyName(MATTERANNOTATION_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(MATTERANNOTATION_SQL_COLUMN_USERBAJA);
	    columnUserbaja.setPropertyName(MATTERANNOTATION_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(MATTERANNOTATION_SQL_COLUMN_FECHAALTA);
	    columnFechaalta.setPropertyName(MATTERANNOTATION_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fechaalta");
		// Fechaalta, fechamod and fechabaja are plain integers, unlike annotation_date which is
		// typed DATETIME, and their getters return Long.
		columnFechaalta.setDbType(DatabaseColumnType.Integer);
		columnFechaalta.setDbTypeString("CREATION_DATE");
	    columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(MATTERANNOTATION_SQL_COLUMN_FECHAMOD);
	    columnFechamod.setPropertyName(MATTERANNOTATION_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(MATTERANNOTATION_SQL_COLUMN_FECHABAJA);
	    columnFechabaja.setPropertyName(MATTERANNOTATION_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(MATTERANNOTATION_SQL_COLUMN_SIN_VERSION);
	    columnSinVersion.setPropertyName(MATTERANNOTATION_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Sin_version");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
	    columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);
		// These assignments give the audit columns their roles in the base table: version,
		// creation, modification and deletion time, and status. findOneWithColumn and
		// findWithColumn filter on getStatusColumn() to leave out rows whose status is 'D'.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;
	}

	/**
	* Implementación del método para leer el cursor generado por una query nativa
	* @pre el cursor debe tener al menos las columnas de la PK
	* @param aCursor el cursor resultante de la query nativa.
	* @return MatterAnnotation el nuevo objeto
	*/
	@Override
	public MatterAnnotation buildObjectFromNativeQueryCursor(Cursor aCursor)
	{
		// No object is created when the cursor lacks the primary key columns, so callers must
		// handle a null result.
		MatterAnnotation anObject = null;
		// Verificamos que el cursor contenga al menos la clave primaria
		if (this.cursorHasPrimaryKeyAndAlias(aCursor)==false)
			return anObject;
		// Creamos el objeto
		anObject = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(anObject, aCursor);
		return anObject;
	}

	/**
	* Implementación del método para leer el cursor generado por una query nativa
	* @pre el cursor debe tener al menos las columnas de la PK
	* @param aCursor el cursor resultante de la query nativa.
	* @param nativeQueryObjectAlias el alias a utilizar cuando se han usado en la query
	* @return MatterAnnotation el nuevo objeto
	*/
	@Override
	public MatterAnnotation buildObjectFromNativeQueryCursorAndAlias(Cursor aCursor, String nativeQueryObjectAlias)
	{
		// Same as buildObjectFromNativeQueryCursor, but both the primary key check and the fill
		// use the given alias.
		MatterAnnotation anObject = null;
		// Verificamos que el cursor contenga al menos la clave primaria
		if (this.cursorHasPrimaryKeyAndAlias(aCursor, nativeQueryObjectAlias)==false)
			return anObject;
		// Creamos el objeto
		anObject = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(anObject, aCursor, nativeQueryObjectAlias);
		return anObject;
	}

	// Inicio métodos find
	
	/**
	* Búsqueda de un objeto por una de sus columnas indexadas o clave
	* @param column la columna por la que buscar
	* @param value  el valor a buscar
	* @return MatterAnnotation el objeto o null si no existe.
	*/
	public MatterAnnotation findOneWithColumn(DatabaseColumn column, Object value)
	{
		MatterAnnotation anObject = null;
		Cursor aCursor = null;
		// Rows whose status column is 'D' are left out, and the ORDER BY part decides which match
		// comes first. value is bound as a string through toString, so it must not be null.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		try {
			aCursor = this.database.executeSelect(sql, new String[] {value.toString()});
			// Only the first row is read. If it lacks the primary key columns the result is null,
			// as if nothing matched.
			if (aCursor.moveToNext())
			anObject = this.buildObjectFromNativeQueryCursor(aCursor);
		} finally {
			// The cursor is closed even when building the object throws; the exception still
			// reaches the caller.
			if (aCursor != null)
				aCursor.close();
		}
		return anObject;
	}

	/**
	* Búsqueda de objetos por una de sus columnas, normalmente indexadas o claves
	* @param column la columna por la que buscar
	* @param value  el valor a buscar
	* @return ArrayList con los objetos encontrados o null en caso de error al leer el cursor.
	*/
	public ArrayList<MatterAnnotation> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<MatterAnnotation> result = new ArrayList<MatterAnnotation>();
		// Same filter as findOneWithColumn. The query runs before the try, so a failure there
		// propagates; only errors while reading rows make the method return null.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		Cursor aCursor = this.database.executeSelect(sql, new String[] {value.toString()});
		try {
			// A row without the primary key builds null, and that null is added to the list as is.
			while (aCursor.moveToNext())
			result.add(this.buildObjectFromNativeQueryCursor(aCursor));
		} catch (Exception e) {
			// Returning here still runs the finally block, so the cursor is closed.
			return null;
		} finally {
			if (aCursor != null)
				aCursor.close();
		}
		return result;
	}

	/**
	* Búsqueda de objetos mediante SQL
	* @param sql la query a ejecutar
	* @return ArrayList con los objetos encontrados o null en caso de error al leer el cursor.
	*/
	public ArrayList<MatterAnnotation> findWithNativeSql(String sql)
	{
		ArrayList<MatterAnnotation> result = new ArrayList<MatterAnnotation>();
		// The SQL runs exactly as given, with no status filter added, so rows marked 'D' come back
		// unless the query excludes them. Each row must carry the primary key columns or a null
		// entry is added.
		Cursor aCursor = this.database.executeSelect(sql);
		try {
			while (aCursor.moveToNext())
			result.add(this.buildObjectFromNativeQueryCursor(aCursor));
		} catch (Exception e) {
			return null;
		} finally {
			if (aCursor != null)
				aCursor.close();
		}
		return result;
	}
	
	/**
	* Búsqueda de objetos mediante un criteria
	* @param criteria
	* @return ArrayList con los objetos encontrados.
	*/
	public ArrayList<MatterAnnotation> findWithCriteria(Criteria criteria)
	{
		ArrayList<MatterAnnotation> result = new ArrayList<MatterAnnotation>();
		// The list starts empty, so no matches give an empty list rather than null.
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	public MDFCriteriaLazyArrayList<MatterAnnotation> findWithCriteriaLazy(Criteria criteria)
	{
		// No query runs here; the list is only built around the criteria and this table.
		MDFCriteriaLazyArrayList<MatterAnnotation> result = new MDFCriteriaLazyArrayList<MatterAnnotation>(criteria, this);
		return result;
	}
	
	/**
	* Búsqueda de todos los objetos de la tabla
	* @return ArrayList con los objetos encontrados.
	*/
	public ArrayList<MatterAnnotation> findAll()
	{
		ArrayList<MatterAnnotation> result = new ArrayList<MatterAnnotation>();
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	/**
	* Búsqueda de un objeto mediante un criteria
	* @param criteria
	* @return Object el primer objeto encontrado o null si no hay ninguno.
	*/
	public MatterAnnotation findOneWithCriteria(Criteria criteria)
	{
		ArrayList<MatterAnnotation> objects = new ArrayList<MatterAnnotation>();
		fillArrayObjectsWithCriteria(criteria, objects);
		// Every match is loaded and only the first kept, so the criteria's order decides the
		// result. Returns null when nothing matches.
		return (objects.size()>0)?objects.get(0):null;
	}

}
