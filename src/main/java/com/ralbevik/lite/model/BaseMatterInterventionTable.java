/*
 * Maps MatterIntervention objects onto the SQLite table matter_intervention and gives typed
 * lookups over it. The constructor sets the table names, label and sync mode. initColumns builds
 * the column descriptors and names the status, version and date columns. initRelationships links
 * the three foreign-key columns to other tables, so it must run after initColumns here and after
 * those tables' own columns exist. Reads either run raw SQL that skips rows whose status is 'D'
 * and turn each cursor row into an object, or hand a Criteria to the inherited
 * fillArrayObjectsWithCriteria.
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
 * Abstract base table for MatterIntervention; the column and relationship fields stay null until
 * the framework calls initColumns and initRelationships.
 */
@SuppressWarnings("unused")
public abstract class BaseMatterInterventionTable extends BaseTable{

	/**
	 * Logical table name, kept apart from the SQL name below; the constructor assigns both.
	 */
	public static final String MATTERINTERVENTION_TABLE_NAME="MatterIntervention";
	public static final String MATTERINTERVENTION_SQL_TABLE_NAME="matter_intervention";
	
	/**
	 * Column descriptors, one per SQL column, each assigned and registered with addColumn in
	 * initColumns.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnMatterId;
	public DatabaseColumn columnMatterInterventionTypeId;
	public DatabaseColumn columnMatterInterventionUserTypeId;
	public DatabaseColumn columnTitle;
	public DatabaseColumn columnDate;
	public DatabaseColumn columnDuration;
	public DatabaseColumn columnNotes;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Many-to-one links to the matter, predefined-type and user-type tables; each stays null until
	 * initRelationships runs.
	 */
	protected TableRelationship matterRelationship;
	protected TableRelationship matterInterventionTypeRelationship;
	protected TableRelationship matterInterventionUserTypeRelationship;

	/**
	 * Property names on the object side; they match the SQL names below except for oid, whose SQL
	 * column is "id".
	 */
	public static final String MATTERINTERVENTION_PROPERTY_OID="oid";
	public static final String MATTERINTERVENTION_PROPERTY_MATTER_ID="matter_id";
	public static final String MATTERINTERVENTION_PROPERTY_MATTER_INTERVENTION_TYPE_ID="matter_intervention_type_id";
	public static final String MATTERINTERVENTION_PROPERTY_MATTER_INTERVENTION_USER_TYPE_ID="matter_intervention_user_type_id";
	public static final String MATTERINTERVENTION_PROPERTY_TITLE="title";
	public static final String MATTERINTERVENTION_PROPERTY_DATE="date";
	public static final String MATTERINTERVENTION_PROPERTY_DURATION="duration";
	public static final String MATTERINTERVENTION_PROPERTY_NOTES="notes";
	public static final String MATTERINTERVENTION_PROPERTY_STATUS="status";
	public static final String MATTERINTERVENTION_PROPERTY_USERALTA="useralta";
	public static final String MATTERINTERVENTION_PROPERTY_USERMOD="usermod";
	public static final String MATTERINTERVENTION_PROPERTY_USERBAJA="userbaja";
	public static final String MATTERINTERVENTION_PROPERTY_FECHAALTA="fechaalta";
	public static final String MATTERINTERVENTION_PROPERTY_FECHAMOD="fechamod";
	public static final String MATTERINTERVENTION_PROPERTY_FECHABAJA="fechabaja";
	public static final String MATTERINTERVENTION_PROPERTY_SIN_VERSION="sin_version";
	
	/**
	 * Relationship names; initRelationships passes the same text as literals rather than these
	 * constants, so a rename must change both places.
	 */
	public static final String MATTERINTERVENTION_MATTER_RELATIONSHIP_NAME="matter";
	public static final String MATTERINTERVENTION_MATTERINTERVENTIONTYPE_RELATIONSHIP_NAME="matterInterventionType";
	public static final String MATTERINTERVENTION_MATTERINTERVENTIONUSERTYPE_RELATIONSHIP_NAME="matterInterventionUserType";

	/**
	 * The primary key property "oid" is stored in an SQL column called "id".
	 */
	public static final String MATTERINTERVENTION_SQL_COLUMN_OID="id";
	public static final String MATTERINTERVENTION_SQL_COLUMN_MATTER_ID="matter_id";
	public static final String MATTERINTERVENTION_SQL_COLUMN_MATTER_INTERVENTION_TYPE_ID="matter_intervention_type_id";
	public static final String MATTERINTERVENTION_SQL_COLUMN_MATTER_INTERVENTION_USER_TYPE_ID="matter_intervention_user_type_id";
	public static final String MATTERINTERVENTION_SQL_COLUMN_TITLE="title";
	public static final String MATTERINTERVENTION_SQL_COLUMN_DATE="date";
	public static final String MATTERINTERVENTION_SQL_COLUMN_DURATION="duration";
	public static final String MATTERINTERVENTION_SQL_COLUMN_NOTES="notes";
	public static final String MATTERINTERVENTION_SQL_COLUMN_STATUS="status";
	public static final String MATTERINTERVENTION_SQL_COLUMN_USERALTA="useralta";
	public static final String MATTERINTERVENTION_SQL_COLUMN_USERMOD="usermod";
	public static final String MATTERINTERVENTION_SQL_COLUMN_USERBAJA="userbaja";
	public static final String MATTERINTERVENTION_SQL_COLUMN_FECHAALTA="fechaalta";
	public static final String MATTERINTERVENTION_SQL_COLUMN_FECHAMOD="fechamod";
	public static final String MATTERINTERVENTION_SQL_COLUMN_FECHABAJA="fechabaja";
	public static final String MATTERINTERVENTION_SQL_COLUMN_SIN_VERSION="sin_version";
	
	/**
	 * Sets only names, label and sync mode; columns and relationships are built later by the init
	 * methods.
	 */
	public BaseMatterInterventionTable(){
		super();
		//Comunes.
		this.name=MATTERINTERVENTION_TABLE_NAME;
		this.sqlTableName=MATTERINTERVENTION_SQL_TABLE_NAME;

		// User-facing label shown for this table.
		this.label="Actuación";
		// Marks the table for both reading and writing during sync.
		this.syncMode=TableSyncMode.TableSyncModeReadWrite;
	}
	
	@Override
	public MatterIntervention createNewObject(){
		return new MatterIntervention();
	}

	/**
	 * Reads this.columnMatterId and the other foreign-key fields, so initColumns must already have
	 * run, or null columns get added; the database must also be a BaseRalbeVikDatabase whose
	 * referenced tables already hold their columnOid.
	 */
	@Override
	public void initRelationships() {
		//matter RELATIONSHIP
		this.matterRelationship=new TableRelationship();
		
		// The foreign-key side is whatever MatterInterventionTable.getCurrent returns, not this
		// instance.
		this.matterRelationship.setForeignKeyTable(MatterInterventionTable.getCurrent());
		this.matterRelationship.setPrimaryKeyTable(MatterTable.getCurrent());	
		this.matterRelationship.setName("matter");
		// The inverse name equals the forward name for all three relationships.
		this.matterRelationship.setInverseName("matter");
		this.matterRelationship.setType(TableRelationshipType.ManyToOne);
		// No cascade: deleting a matter does nothing to its interventions through this link.
		this.matterRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

		// The cast throws ClassCastException if database is any other kind of database.
		this.matterRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterTable.columnOid);
		// Pairs matter_id on this table with the matter table's oid column to form the join.
		this.matterRelationship.addForeignKeyColumn(this.columnMatterId);
		
		this.addRelationship(matterRelationship);
		//matterInterventionType RELATIONSHIP
		this.matterInterventionTypeRelationship=new TableRelationship();
		
		this.matterInterventionTypeRelationship.setForeignKeyTable(MatterInterventionTable.getCurrent());
		this.matterInterventionTypeRelationship.setPrimaryKeyTable(MatterInterventionTypeTable.getCurrent());	
		this.matterInterventionTypeRelationship.setName("matterInterventionType");
		this.matterInterventionTypeRelationship.setInverseName("matterInterventionType");
		this.matterInterventionTypeRelationship.setType(TableRelationshipType.ManyToOne);
		this.matterInterventionTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

		// Same pattern as the matter link, joining matter_intervention_type_id to the predefined
		// type table's oid.
		this.matterInterventionTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterInterventionTypeTable.columnOid);
		this.matterInterventionTypeRelationship.addForeignKeyColumn(this.columnMatterInterventionTypeId);
		
		this.addRelationship(matterInterventionTypeRelationship);
		//matterInterventionUserType RELATIONSHIP
		this.matterInterventionUserTypeRelationship=new TableRelationship();
		
		this.matterInterventionUserTypeRelationship.setForeignKeyTable(MatterInterventionTable.getCurrent());
		this.matterInterventionUserTypeRelationship.setPrimaryKeyTable(MatterInterventionUserTypeTable.getCurrent());	
		this.matterInterventionUserTypeRelationship.setName("matterInterventionUserType");
		this.matterInterventionUserTypeRelationship.setInverseName("matterInterventionUserType");
		this.matterInterventionUserTypeRelationship.setType(TableRelationshipType.ManyToOne);
		this.matterInterventionUserTypeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);

		// Joins matter_intervention_user_type_id to the user-defined type table's oid; an
		// intervention can reference a predefined type, a user type, or both, since both columns
		// are nullable.
		this.matterInterventionUserTypeRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).matterInterventionUserTypeTable.columnOid);
		this.matterInterventionUserTypeRelationship.addForeignKeyColumn(this.columnMatterInterventionUserTypeId);
		
		this.addRelationship(matterInterventionUserTypeRelationship);
	}
	
	/**
	 * Returns null if called before initRelationships.
	 */
	public TableRelationship getMatterRelationship(){
		return this.matterRelationship;
	}

	public TableRelationship getMatterInterventionTypeRelationship(){
		return this.matterInterventionTypeRelationship;
	}

	public TableRelationship getMatterInterventionUserTypeRelationship(){
		return this.matterInterventionUserTypeRelationship;
	}

	/**
	 * Builds every column and then records which columns carry the version, dates and status, and
	 * which column sorts results.
	 */
	@Override
	public void initColumns() {
		//oid
		this.columnOid=new DatabaseColumn();
		this.columnOid.setSqlName(MATTERINTERVENTION_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(MATTERINTERVENTION_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// PKInteger type with pk, not nullable and autoincrement set means the database assigns
		// the id on insert.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(columnOid);
		//matter_id
		this.columnMatterId=new DatabaseColumn();
		this.columnMatterId.setSqlName(MATTERINTERVENTION_SQL_COLUMN_MATTER_ID);
		this.columnMatterId.setPropertyName(MATTERINTERVENTION_PROPERTY_MATTER_ID);
		this.columnMatterId.setLabel("Asunto");
		// Foreign-key columns reuse the PKInteger type but set pk to false and stay nullable, so
		// an intervention can exist without a matter.
		this.columnMatterId.setDbType(DatabaseColumnType.PKInteger);
		this.columnMatterId.setDbTypeString("PKINT");
		this.columnMatterId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnMatterId.setPk(false);
		this.columnMatterId.setAutoincrement(false);
		this.columnMatterId.setNullable(true);
		this.columnMatterId.setAutoincrement(false);
		this.addColumn(columnMatterId);
		//matter_intervention_type_id
		this.columnMatterInterventionTypeId=new DatabaseColumn();
		this.columnMatterInterventionTypeId.setSqlName(MATTERINTERVENTION_SQL_COLUMN_MATTER_INTERVENTION_TYPE_ID);
		this.columnMatterInterventionTypeId.setPropertyName(MATTERINTERVENTION_PROPERTY_MATTER_INTERVENTION_TYPE_ID);
		this.columnMatterInterventionTypeId.setLabel("Tipo de actuación (predefinido)");
		this.columnMatterInterventionTypeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnMatterInterventionTypeId.setDbTypeString("PKINT");
		this.columnMatterInterventionTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnMatterInterventionTypeId.setPk(false);
		this.columnMatterInterventionTypeId.setAutoincrement(false);
		this.columnMatterInterventionTypeId.setNullable(true);
		this.columnMatterInterventionTypeId.setAutoincrement(false);
		this.addColumn(columnMatterInterventionTypeId);
		//matter_intervention_user_type_id
		this.columnMatterInterventionUserTypeId=new DatabaseColumn();
		this.columnMatterInterventionUserTypeId.setSqlName(MATTERINTERVENTION_SQL_COLUMN_MATTER_INTERVENTION_USER_TYPE_ID);
		this.columnMatterInterventionUserTypeId.setPropertyName(MATTERINTERVENTION_PROPERTY_MATTER_INTERVENTION_USER_TYPE_ID);
		this.columnMatterInterventionUserTypeId.setLabel("Tipo de actuación (usuario)");
		this.columnMatterInterventionUserTypeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnMatterInterventionUserTypeId.setDbTypeString("PKINT");
		this.columnMatterInterventionUserTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnMatterInterventionUserTypeId.setPk(false);
		this.columnMatterInterventionUserTypeId.setAutoincrement(false);
		this.columnMatterInterventionUserTypeId.setNullable(true);
		this.columnMatterInterventionUserTypeId.setAutoincrement(false);
		this.addColumn(columnMatterInterventionUserTypeId);
		//title
		this.columnTitle=new DatabaseColumn();
		this.columnTitle.setSqlName(MATTERINTERVENTION_SQL_COLUMN_TITLE);
		this.columnTitle.setPropertyName(MATTERINTERVENTION_PROPERTY_TITLE);
		this.columnTitle.setLabel("Título");
		this.columnTitle.setDbType(DatabaseColumnType.Varchar);
		this.columnTitle.setDbTypeString("VARCHAR");
		this.columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnTitle.setPk(false);
		this.columnTitle.setAutoincrement(false);
		this.columnTitle.setNullable(true);
		this.columnTitle.setAutoincrement(false);
		this.addColumn(columnTitle);
		//date
		this.columnDate=new DatabaseColumn();
		this.columnDate.setSqlName(MATTERINTERVENTION_SQL_COLUMN_DATE);
		this.columnDate.setPropertyName(MATTERINTERVENTION_PROPERTY_DATE);
		this.columnDate.setLabel("Fecha");
		// Declared DATETIME for the framework but stored as an SQLite integer.
		this.columnDate.setDbType(DatabaseColumnType.DateTime);
		this.columnDate.setDbTypeString("DATETIME");
		this.columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnDate.setPk(false);
		this.columnDate.setAutoincrement(false);
		this.columnDate.setNullable(true);
		this.columnDate.setAutoincrement(false);
		this.addColumn(columnDate);
		//duration
		this.columnDuration=new DatabaseColumn();
		this.columnDuration.setSqlName(MATTERINTERVENTION_SQL_COLUMN_DURATION);
		this.columnDuration.setPropertyName(MATTERINTERVENTION_PROPERTY_DURATION);
		// Per its label the value is a count of seconds, stored as an integer; for example, 90
		// means a minute and a half.
		this.columnDuration.setLabel("Tiempo en segundos");
		this.columnDuration.setDbType(DatabaseColumnType.Integer);
		// The framework type string here is TIME, although the dbType is Integer.
		this.columnDuration.setDbTypeString("TIME");
		this.columnDuration.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnDuration.setPk(false);
		this.columnDuration.setAutoincrement(false);
		this.columnDuration.setNullable(true);
		this.columnDuration.setAutoincrement(false);
		this.addColumn(columnDuration);
		//notes
		this.columnNotes=new DatabaseColumn();
		this.columnNotes.setSqlName(MATTERINTERVENTION_SQL_COLUMN_NOTES);
		this.columnNotes.setPropertyName(MATTERINTERVENTION_PROPERTY_NOTES);
		this.columnNotes.setLabel("Notas");
		this.columnNotes.setDbType(DatabaseColumnType.Text);
		this.columnNotes.setDbTypeString("TEXT");
		this.columnNotes.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnNotes.setPk(false);
		this.columnNotes.setAutoincrement(false);
		this.columnNotes.setNullable(true);
		this.columnNotes.setAutoincrement(false);
		this.addColumn(columnNotes);
		//status
		this.columnStatus=new DatabaseColumn();
		this.columnStatus.setSqlName(MATTERINTERVENTION_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(MATTERINTERVENTION_PROPERTY_STATUS);
		this.columnStatus.setLabel("Status");
		// Status is a char column; the find methods below treat the value 'D' as deleted.
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);
		//useralta
		this.columnUseralta=new DatabaseColumn();
		this.columnUseralta.setSqlName(MATTERINTERVENTION_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(MATTERINTERVENTION_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Useralta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// Audit columns carry their own type strings (USER_ALTA, USER_MOD, USER_BAJA) while still
		// being stored as integers.
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);
		//usermod
		this.columnUsermod=new DatabaseColumn();
		this.columnUsermod.setSqlName(MATTERINTERVENTION_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(MATTERINTERVENTION_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usermod");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);
		//userbaja
		this.columnUserbaja=new DatabaseColumn();
		this.columnUserbaja.setSqlName(MATTERINTERVENTION_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(MATTERINTERVENTION_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Userbaja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);
		//fechaalta
		this.columnFechaalta=new DatabaseColumn();
		this.columnFechaalta.setSqlName(MATTERINTERVENTION_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(MATTERINTERVENTION_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fechaalta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
		// The CREATION_DATE, MODIFICATION_DATE and DELETION_DATE type strings tag these three
		// integer columns as audit timestamps.
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);
		//fechamod
		this.columnFechamod=new DatabaseColumn();
		this.columnFechamod.setSqlName(MATTERINTERVENTION_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(MATTERINTERVENTION_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fechamod");
		this.columnFechamod.setDbType(DatabaseColumnType.Integer);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);
		//fechabaja
		this.columnFechabaja=new DatabaseColumn();
		this.columnFechabaja.setSqlName(MATTERINTERVENTION_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(MATTERINTERVENTION_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fechabaja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);
		//sin_version
		this.columnSinVersion=new DatabaseColumn();
		this.columnSinVersion.setSqlName(MATTERINTERVENTION_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(MATTERINTERVENTION_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Sin_version");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		// VERSION type string; this column is also registered below as versionColumn.
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);
		// These assignments tell the base table which columns to use for versioning, audit dates
		// and the status flag; they must follow the addColumn calls so that the fields are not
		// null.
		this.versionColumn=this.columnSinVersion;
		this.createdAtColumn=this.columnFechaalta;
		this.modifiedAtColumn=this.columnFechamod;
		this.deletedAtColumn=this.columnFechabaja;
		this.statusColumn=this.columnStatus;
		// Title is the only sort column added here.
		this.sortColumns.add(new SortColumn(columnTitle, true));
	}

	@Override
	public MatterIntervention buildObjectFromNativeQueryCursor(Cursor cursor) {

		MatterIntervention myMatterIntervention = null;

		if (this.cursorHasPrimaryKeyAndAlias(cursor)) {
			myMatterIntervention = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(myMatterIntervention, cursor);
		}
		return myMatterIntervention;
	}

	@Override
	public MatterIntervention buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String aliasTable) {
		
		MatterIntervention myMatterIntervention = null;

		if (this.cursorHasPrimaryKeyAndAlias(cursor, aliasTable)) {
			myMatterIntervention = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(myMatterIntervention, cursor, aliasTable);
		}
		return myMatterIntervention;
	}

	/**
	 * Table and column names are put into the SQL text, while the value is bound as a parameter
	 * through value.toString(), so a null value throws NullPointerException before the query runs.
	 */
	public MatterIntervention findOneWithColumn(DatabaseColumn column, Object value){

		// Rows with status "D" are deleted and skipped
		String myWhere=String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				this.sqlTableName,column.getSqlName(),this.getStatusColumn().getSqlName(),"D",this.getOrderByPart());
	
		// Called outside the try, so an exception here propagates and there is no cursor to close.
		Cursor cursor=this.database.executeSelect(myWhere,new String[]{value.toString()});

		try{
			// Only the first row is read, so the result depends on the order-by part when several
			// rows match.
			if(cursor.moveToNext()){
				// The finally block still closes the cursor after this return.
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
		}finally{
			if(cursor!=null) cursor.close();
		}
		
		// Null means that no row matched.
		return null;
	}

	/**
	 * Returns an empty list when nothing matches but null when reading the rows throws, so callers
	 * must handle both.
	 */
	public ArrayList<MatterIntervention> findWithColumn(DatabaseColumn column,Object value){

		ArrayList<MatterIntervention> objects=new ArrayList<MatterIntervention>();

		// Same filter as findOneWithColumn: bound value, and deleted or null-status rows left out.
		String myWhere=String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				this.sqlTableName,column.getSqlName(),this.getStatusColumn().getSqlName(),"D",this.getOrderByPart());
	
		Cursor cursor=this.database.executeSelect(myWhere,new String[] {value.toString()});

		try{
			while(cursor.moveToNext()) objects.add(this.buildObjectFromNativeQueryCursor(cursor));
		}catch(Exception e){
			// Any failure while iterating, including a null cursor, ends here and discards the
			// rows already built.
			return null;
		}finally{			
			if(cursor!=null) cursor.close();
		}

		return objects;
	}

	/**
	 * The argument is run unchanged as the whole statement with no bound parameters and no status
	 * filter, so deleted rows come back unless the caller's SQL excludes them.
	 */
	public ArrayList<MatterIntervention> findWithNativeSql(String whereSql){

		ArrayList<MatterIntervention> objects=new ArrayList<MatterIntervention>();
		
		// Rows from a select that lacks the primary key column become null entries in the list.
		Cursor cursor=this.database.executeSelect(whereSql);

		try{
			while(cursor.moveToNext()) objects.add(this.buildObjectFromNativeQueryCursor(cursor));
		}catch(Exception e){
			// As in findWithColumn, null signals a failure, unlike an empty list.
			return null;
		}finally{
			if(cursor!=null) cursor.close();
		}
		return objects;
	}
	
	/**
	 * Filtering, ordering and exclusion of deleted rows are decided by the criteria and the
	 * inherited fill method; no exception is caught here.
	 */
	public ArrayList<MatterIntervention> findWithCriteria(Criteria myCriteria){
		ArrayList<MatterIntervention> objects=new ArrayList<MatterIntervention>();
		this.fillArrayObjectsWithCriteria(myCriteria,objects);
		return objects;
	}

	/**
	 * Returns at once with the criteria and this table stored; when rows are loaded is up to
	 * MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<MatterIntervention> findWithCriteriaLazy(Criteria myCriteria){
		MDFCriteriaLazyArrayList<MatterIntervention> results=new MDFCriteriaLazyArrayList<MatterIntervention>(myCriteria,this);
		return results;
	}

	/**
	 * Uses a Criteria with no conditions added, so which rows are returned, deleted ones included,
	 * depends only on fillArrayObjectsWithCriteria's defaults.
	 */
	public ArrayList<MatterIntervention> findAll() {
		ArrayList<MatterIntervention> objects=new ArrayList<MatterIntervention>();
		Criteria myCriteria=new Criteria(this);
		this.fillArrayObjectsWithCriteria(myCriteria,objects);
		return objects;
	}
    
	/**
	 * Loads every match into a list and then keeps the first, so a broad criteria costs a full
	 * load.
	 */
	public MatterIntervention findOneWithCriteria(Criteria myCriteria){
		ArrayList<MatterIntervention> objects=new ArrayList<MatterIntervention>();
		this.fillArrayObjectsWithCriteria(myCriteria, objects);
		// Null when the criteria matched nothing; otherwise the first row in the order the
		// criteria produced.
		return objects.size()>0?objects.get(0):null;
	}
	
}
