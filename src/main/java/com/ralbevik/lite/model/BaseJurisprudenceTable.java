/*
 * Maps the Jurisprudence object onto the SQL table "jurisprudence" and supplies typed finders for
 * it on top of the framework's BaseTable. The constructor sets the table's names, label and read
 * sync mode. initColumns builds and registers one DatabaseColumn per field, hands the version,
 * audit-date and status roles to BaseTable, and adds name as a sort column. initRelationships then
 * joins this table to the underline, matter-jurisprudence and library tables using columns built
 * by initColumns, so it expects that method to have run first. The finders run SQL through the
 * shared database object and turn each cursor row into a new Jurisprudence through
 * buildObjectFromNativeQueryCursor, which needs the row's primary key.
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
 * The base table definition for the object Jurisprudence.<br>
 * <br>
 * This class is used to define how the object should be handled in our framework. Also contains some functions to work with your objects.
 *
*/
public abstract class BaseJurisprudenceTable extends BaseTable
{
	/**
	 * Two separate names are kept: the logical name that the framework and the relationships use,
	 * and the name used in SQL text. The finders build their queries from sqlTableName, which the
	 * constructor sets from the second constant.
	 */
	public static final String JURISPRUDENCE_TABLE_NAME = "Jurisprudence";
	public static final String JURISPRUDENCE_SQL_TABLE_NAME = "jurisprudence";
	
	/**
	 * Property names identify each field on the Jurisprudence object, and initColumns pairs each
	 * one with the SQL column name below. They match the SQL names except for the key, where
	 * property "oid" maps to column "id".
	 */
	public static final String JURISPRUDENCE_PROPERTY_OID = "oid";
	public static final String JURISPRUDENCE_PROPERTY_NAME = "name";
	public static final String JURISPRUDENCE_PROPERTY_HTML = "html";
	public static final String JURISPRUDENCE_PROPERTY_LIBRARY_ID = "library_id";
	public static final String JURISPRUDENCE_PROPERTY_AUTHORITY = "authority";
	public static final String JURISPRUDENCE_PROPERTY_LOCATION = "location";
	public static final String JURISPRUDENCE_PROPERTY_PROCESS_TYPE = "process_type";
	public static final String JURISPRUDENCE_PROPERTY_RAPPORTEUR = "rapporteur";
	public static final String JURISPRUDENCE_PROPERTY_JUDGE = "judge";
	public static final String JURISPRUDENCE_PROPERTY_RESOLUTION = "resolution";
	public static final String JURISPRUDENCE_PROPERTY_RESOLUTION_DATE = "resolution_date";
	public static final String JURISPRUDENCE_PROPERTY_APPEAL_NUMBER = "appeal_number";
	public static final String JURISPRUDENCE_PROPERTY_SUMMARY = "summary";
	public static final String JURISPRUDENCE_PROPERTY_URL = "url";
	public static final String JURISPRUDENCE_PROPERTY_STATUS = "status";
	public static final String JURISPRUDENCE_PROPERTY_USERALTA = "useralta";
	public static final String JURISPRUDENCE_PROPERTY_USERMOD = "usermod";
	public static final String JURISPRUDENCE_PROPERTY_USERBAJA = "userbaja";
	public static final String JURISPRUDENCE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String JURISPRUDENCE_PROPERTY_FECHAMOD = "fechamod";
	public static final String JURISPRUDENCE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String JURISPRUDENCE_PROPERTY_SIN_VERSION = "sin_version";
	
	/**
	 * Each constant is placed into SQL strings by the finders, so renaming one means the database
	 * schema has to change as well. Only this key column differs from its property name ("oid").
	 */
	public static final String JURISPRUDENCE_SQL_COLUMN_OID = "id";
	public static final String JURISPRUDENCE_SQL_COLUMN_NAME = "name";
	public static final String JURISPRUDENCE_SQL_COLUMN_HTML = "html";
	public static final String JURISPRUDENCE_SQL_COLUMN_LIBRARY_ID = "library_id";
	public static final String JURISPRUDENCE_SQL_COLUMN_AUTHORITY = "authority";
	public static final String JURISPRUDENCE_SQL_COLUMN_LOCATION = "location";
	public static final String JURISPRUDENCE_SQL_COLUMN_PROCESS_TYPE = "process_type";
	public static final String JURISPRUDENCE_SQL_COLUMN_RAPPORTEUR = "rapporteur";
	public static final String JURISPRUDENCE_SQL_COLUMN_JUDGE = "judge";
	public static final String JURISPRUDENCE_SQL_COLUMN_RESOLUTION = "resolution";
	public static final String JURISPRUDENCE_SQL_COLUMN_RESOLUTION_DATE = "resolution_date";
	public static final String JURISPRUDENCE_SQL_COLUMN_APPEAL_NUMBER = "appeal_number";
	public static final String JURISPRUDENCE_SQL_COLUMN_SUMMARY = "summary";
	public static final String JURISPRUDENCE_SQL_COLUMN_URL = "url";
	public static final String JURISPRUDENCE_SQL_COLUMN_STATUS = "status";
	public static final String JURISPRUDENCE_SQL_COLUMN_USERALTA = "useralta";
	public static final String JURISPRUDENCE_SQL_COLUMN_USERMOD = "usermod";
	public static final String JURISPRUDENCE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String JURISPRUDENCE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String JURISPRUDENCE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String JURISPRUDENCE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String JURISPRUDENCE_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	/**
	 * These names label the three relationships built in initRelationships and are passed to
	 * setName there.
	 */
	public static final String JURISPRUDENCE_JURISPRUDENCEUNDERLINES_RELATIONSHIP_NAME = "jurisprudenceUnderlines";
	public static final String JURISPRUDENCE_MATTERJURISPRUDENCES_RELATIONSHIP_NAME = "matterJurisprudences";
	public static final String JURISPRUDENCE_LIBRARY_RELATIONSHIP_NAME = "library";
	
	/**
	 * Each relationship field stays null until initRelationships assigns it, so its getter returns
	 * null before that call.
	 */
	protected TableRelationship jurisprudenceUnderlinesRelationship;
	
	protected TableRelationship matterJurisprudencesRelationship;
	
	protected TableRelationship libraryRelationship;
	
	/***** Columns definitions *****/
	public DatabaseColumn columnOid;
	/**
	 * Each column field is null until initColumns runs. After that, the relationships and the
	 * version, date and status roles refer to these same instances.
	 */
	public DatabaseColumn columnName;
	public DatabaseColumn columnHtml;
	public DatabaseColumn columnLibraryId;
	public DatabaseColumn columnAuthority;
	public DatabaseColumn columnLocation;
	public DatabaseColumn columnProcessType;
	public DatabaseColumn columnRapporteur;
	public DatabaseColumn columnJudge;
	public DatabaseColumn columnResolution;
	public DatabaseColumn columnResolutionDate;
	public DatabaseColumn columnAppealNumber;
	public DatabaseColumn columnSummary;
	public DatabaseColumn columnUrl;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	/***** end Columns *****/
	
	
	public BaseJurisprudenceTable()
	{
		// super() runs first, so the name, SQL name, label and sync mode set below replace
		// whatever BaseTable left in those fields.
		super();
		
		this.name = JURISPRUDENCE_TABLE_NAME;
		this.sqlTableName = JURISPRUDENCE_SQL_TABLE_NAME;
		this.label = "Jurisprudencia";
		// The table is marked with the read sync mode, the only mode this class sets.
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}
	
	/**
	 * Each call returns a new, empty Jurisprudence. Both build methods call this once per cursor
	 * row, so no two rows share an object.
	 */
	public Jurisprudence createNewObject()
	{
		return new Jurisprudence();
	}
	
	public void initRelationships()
	{
		// This table is the primary-key side and the underline table is the foreign-key side, in a
		// one-to-many join on this.columnOid = jurisprudenceUnderlineTable.columnJurisprudenceId.
		// The inverse name "jurisprudence" names the link as seen from an underline. With
		// CascadeTypeNoAction, nothing is set to cascade from a jurisprudence to its underlines.
		this.jurisprudenceUnderlinesRelationship = new TableRelationship();
		this.jurisprudenceUnderlinesRelationship.setForeignKeyTable(JurisprudenceUnderlineTable.getCurrent());
		// The primary-key side comes from JurisprudenceTable.getCurrent() and not from this, so
		// the relationship points at whatever instance that accessor returns.
		this.jurisprudenceUnderlinesRelationship.setPrimaryKeyTable(JurisprudenceTable.getCurrent());
		this.jurisprudenceUnderlinesRelationship.setName(JURISPRUDENCE_JURISPRUDENCEUNDERLINES_RELATIONSHIP_NAME);
		this.jurisprudenceUnderlinesRelationship.setInverseName("jurisprudence");
		this.jurisprudenceUnderlinesRelationship.setType(TableRelationshipType.OneToMany);
		this.jurisprudenceUnderlinesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// this.columnOid is read here, so calling this before initColumns would pass a null
		// column.
		this.jurisprudenceUnderlinesRelationship.addPrimaryKeyColumn(this.columnOid);
		// Reads the underline table through the database object, cast to BaseRalbeVikDatabase.
		// The cast fails if the table is attached to any other database type.
		this.jurisprudenceUnderlinesRelationship.addForeignKeyColumn((((BaseRalbeVikDatabase)database).jurisprudenceUnderlineTable).columnJurisprudenceId);
		this.addRelationship(this.jurisprudenceUnderlinesRelationship);
		
		// This relationship repeats the underline one for the matter-jurisprudence table:
		// one-to-many, no cascade action, joining this.columnOid to
		// matterJurisprudenceTable.columnJurisprudenceId through the same database cast.
		this.matterJurisprudencesRelationship = new TableRelationship();
		this.matterJurisprudencesRelationship.setForeignKeyTable(MatterJurisprudenceTable.getCurrent());
		this.matterJurisprudencesRelationship.setPrimaryKeyTable(JurisprudenceTable.getCurrent());
		this.matterJurisprudencesRelationship.setName(JURISPRUDENCE_MATTERJURISPRUDENCES_RELATIONSHIP_NAME);
		this.matterJurisprudencesRelationship.setInverseName("jurisprudence");
		this.matterJurisprudencesRelationship.setType(TableRelationshipType.OneToMany);
		this.matterJurisprudencesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.matterJurisprudencesRelationship.addPrimaryKeyColumn(this.columnOid);
		this.matterJurisprudencesRelationship.addForeignKeyColumn((((BaseRalbeVikDatabase)database).matterJurisprudenceTable).columnJurisprudenceId);
		this.addRelationship(this.matterJurisprudencesRelationship);
		
		// The direction is reversed here: this table holds the foreign key and the library table
		// holds the primary key. Many jurisprudences can point at one library, and the join is
		// libraryTable.columnOid = this.columnLibraryId.
		this.libraryRelationship = new TableRelationship();
		this.libraryRelationship.setForeignKeyTable(JurisprudenceTable.getCurrent());
		this.libraryRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
		this.libraryRelationship.setName(JURISPRUDENCE_LIBRARY_RELATIONSHIP_NAME);
		this.libraryRelationship.setInverseName("library");
		this.libraryRelationship.setType(TableRelationshipType.ManyToOne);
		this.libraryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.libraryRelationship.addPrimaryKeyColumn((((BaseRalbeVikDatabase)database).libraryTable).columnOid);
		this.libraryRelationship.addForeignKeyColumn(this.columnLibraryId);
		this.addRelationship(this.libraryRelationship);
	}
	
	/**
	 * Returns null until initRelationships has run.
	 */
	public TableRelationship getJurisprudenceUnderlinesRelationship()
	{
		return this.jurisprudenceUnderlinesRelationship;
	}
	
	/**
	 * Returns null until initRelationships has run.
	 */
	public TableRelationship getMatterJurisprudencesRelationship()
	{
		return this.matterJurisprudencesRelationship;
	}
	
	/**
	 * Returns null until initRelationships has run.
	 */
	public TableRelationship getLibraryRelationship()
	{
		return this.libraryRelationship;
	}
	
	public void initColumns()
	{
		/***** Initialize colums *****/
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(JURISPRUDENCE_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(JURISPRUDENCE_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);
		
		this.columnName = new DatabaseColumn();
		this.columnName.setSqlName(JURISPRUDENCE_SQL_COLUMN_NAME);
		this.columnName.setPropertyName(JURISPRUDENCE_PROPERTY_NAME);
		this.columnName.setLabel("Nombre");
		this.columnName.setDbType(DatabaseColumnType.Varchar);
		this.columnName.setDbTypeString("VARCHAR");
		this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnName.setPk(false);
		this.columnName.setAutoincrement(false);
		this.columnName.setNullable(true);
		this.columnName.setAutoincrement(false);
		this.addColumn(this.columnName);
		
		this.columnHtml = new DatabaseColumn();
		this.columnHtml.setSqlName(JURISPRUDENCE_SQL_COLUMN_HTML);
		this.columnHtml.setPropertyName(JURISPRUDENCE_PROPERTY_HTML);
		this.columnHtml.setLabel("Html");
		this.columnHtml.setDbType(DatabaseColumnType.Html);
		this.columnHtml.setDbTypeString("HTML");
		this.columnHtml.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnHtml.setPk(false);
		this.columnHtml.setAutoincrement(false);
		this.columnHtml.setNullable(true);
		this.columnHtml.setAutoincrement(false);
		this.addColumn(this.columnHtml);
		
		// The type is PKInteger, like the key, but setPk is false. This is the foreign-key column
		// that initRelationships joins to the library's oid. Because it is nullable, a record may
		// have no library.
		this.columnLibraryId = new DatabaseColumn();
		this.columnLibraryId.setSqlName(JURISPRUDENCE_SQL_COLUMN_LIBRARY_ID);
		this.columnLibraryId.setPropertyName(JURISPRUDENCE_PROPERTY_LIBRARY_ID);
		this.columnLibraryId.setLabel("Biblioteca");
		this.columnLibraryId.setDbType(DatabaseColumnType.PKInteger);
		this.columnLibraryId.setDbTypeString("PKINT");
		this.columnLibraryId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnLibraryId.setPk(false);
		this.columnLibraryId.setAutoincrement(false);
		this.columnLibraryId.setNullable(true);
		this.columnLibraryId.setAutoincrement(false);
		this.addColumn(this.columnLibraryId);
		
		this.columnAuthority = new DatabaseColumn();
		this.columnAuthority.setSqlName(JURISPRUDENCE_SQL_COLUMN_AUTHORITY);
		this.columnAuthority.setPropertyName(JURISPRUDENCE_PROPERTY_AUTHORITY);
		this.columnAuthority.setLabel("Tribunal donde se realiza la sentencia");
		this.columnAuthority.setDbType(DatabaseColumnType.Varchar);
		this.columnAuthority.setDbTypeString("VARCHAR");
		this.columnAuthority.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnAuthority.setPk(false);
		this.columnAuthority.setAutoincrement(false);
		this.columnAuthority.setNullable(true);
		this.columnAuthority.setAutoincrement(false);
		this.addColumn(this.columnAuthority);
		
		this.columnLocation = new DatabaseColumn();
		this.columnLocation.setSqlName(JURISPRUDENCE_SQL_COLUMN_LOCATION);
		this.columnLocation.setPropertyName(JURISPRUDENCE_PROPERTY_LOCATION);
		this.columnLocation.setLabel("Localidad y sección");
		this.columnLocation.setDbType(DatabaseColumnType.Varchar);
		this.columnLocation.setDbTypeString("VARCHAR");
		this.columnLocation.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnLocation.setPk(false);
		this.columnLocation.setAutoincrement(false);
		this.columnLocation.setNullable(true);
		this.columnLocation.setAutoincrement(false);
		this.addColumn(this.columnLocation);
		
		this.columnProcessType = new DatabaseColumn();
		this.columnProcessType.setSqlName(JURISPRUDENCE_SQL_COLUMN_PROCESS_TYPE);
		this.columnProcessType.setPropertyName(JURISPRUDENCE_PROPERTY_PROCESS_TYPE);
		this.columnProcessType.setLabel("Tipo de proceso");
		this.columnProcessType.setDbType(DatabaseColumnType.Varchar);
		this.columnProcessType.setDbTypeString("VARCHAR");
		this.columnProcessType.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnProcessType.setPk(false);
		this.columnProcessType.setAutoincrement(false);
		this.columnProcessType.setNullable(true);
		this.columnProcessType.setAutoincrement(false);
		this.addColumn(this.columnProcessType);
		
		this.columnRapporteur = new DatabaseColumn();
		this.columnRapporteur.setSqlName(JURISPRUDENCE_SQL_COLUMN_RAPPORTEUR);
		this.columnRapporteur.setPropertyName(JURISPRUDENCE_PROPERTY_RAPPORTEUR);
		this.columnRapporteur.setLabel("Ponente");
		this.columnRapporteur.setDbType(DatabaseColumnType.Varchar);
		this.columnRapporteur.setDbTypeString("VARCHAR");
		this.columnRapporteur.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnRapporteur.setPk(false);
		this.columnRapporteur.setAutoincrement(false);
		this.columnRapporteur.setNullable(true);
		this.columnRapporteur.setAutoincrement(false);
		this.addColumn(this.columnRapporteur);
		
		this.columnJudge = new DatabaseColumn();
		this.columnJudge.setSqlName(JURISPRUDENCE_SQL_COLUMN_JUDGE);
		this.columnJudge.setPropertyName(JURISPRUDENCE_PROPERTY_JUDGE);
		this.columnJudge.setLabel("Juez");
		this.columnJudge.setDbType(DatabaseColumnType.Varchar);
		this.columnJudge.setDbTypeString("VARCHAR");
		this.columnJudge.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnJudge.setPk(false);
		this.columnJudge.setAutoincrement(false);
		this.columnJudge.setNullable(true);
		this.columnJudge.setAutoincrement(false);
		this.addColumn(this.columnJudge);
		
		this.columnResolution = new DatabaseColumn();
		this.columnResolution.setSqlName(JURISPRUDENCE_SQL_COLUMN_RESOLUTION);
		this.columnResolution.setPropertyName(JURISPRUDENCE_PROPERTY_RESOLUTION);
		this.columnResolution.setLabel("Tipo de resolución");
		this.columnResolution.setDbType(DatabaseColumnType.Varchar);
		this.columnResolution.setDbTypeString("VARCHAR");
		this.columnResolution.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnResolution.setPk(false);
		this.columnResolution.setAutoincrement(false);
		this.columnResolution.setNullable(true);
		this.columnResolution.setAutoincrement(false);
		this.addColumn(this.columnResolution);
		
		// The framework type is Date while the SQLite storage type is Integer, so the value is
		// kept in the database as an integer.
		this.columnResolutionDate = new DatabaseColumn();
		this.columnResolutionDate.setSqlName(JURISPRUDENCE_SQL_COLUMN_RESOLUTION_DATE);
		this.columnResolutionDate.setPropertyName(JURISPRUDENCE_PROPERTY_RESOLUTION_DATE);
		this.columnResolutionDate.setLabel("Fecha de resolución");
		this.columnResolutionDate.setDbType(DatabaseColumnType.Date);
		this.columnResolutionDate.setDbTypeString("DATE");
		this.columnResolutionDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnResolutionDate.setPk(false);
		this.columnResolutionDate.setAutoincrement(false);
		this.columnResolutionDate.setNullable(true);
		this.columnResolutionDate.setAutoincrement(false);
		this.addColumn(this.columnResolutionDate);
		
		this.columnAppealNumber = new DatabaseColumn();
		this.columnAppealNumber.setSqlName(JURISPRUDENCE_SQL_COLUMN_APPEAL_NUMBER);
		this.columnAppealNumber.setPropertyName(JURISPRUDENCE_PROPERTY_APPEAL_NUMBER);
		this.columnAppealNumber.setLabel("Número de recurso");
		this.columnAppealNumber.setDbType(DatabaseColumnType.Varchar);
		this.columnAppealNumber.setDbTypeString("VARCHAR");
		this.columnAppealNumber.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnAppealNumber.setPk(false);
		this.columnAppealNumber.setAutoincrement(false);
		this.columnAppealNumber.setNullable(true);
		this.columnAppealNumber.setAutoincrement(false);
		this.addColumn(this.columnAppealNumber);
		
		// The summary uses the Text type and the Html column uses the Html type. Both are stored
		// as SQLite Text, unlike the Varchar columns.
		this.columnSummary = new DatabaseColumn();
		this.columnSummary.setSqlName(JURISPRUDENCE_SQL_COLUMN_SUMMARY);
		this.columnSummary.setPropertyName(JURISPRUDENCE_PROPERTY_SUMMARY);
		this.columnSummary.setLabel("Resumen de la resolución");
		this.columnSummary.setDbType(DatabaseColumnType.Text);
		this.columnSummary.setDbTypeString("TEXT");
		this.columnSummary.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnSummary.setPk(false);
		this.columnSummary.setAutoincrement(false);
		this.columnSummary.setNullable(true);
		this.columnSummary.setAutoincrement(false);
		this.addColumn(this.columnSummary);
		
		this.columnUrl = new DatabaseColumn();
		this.columnUrl.setSqlName(JURISPRUDENCE_SQL_COLUMN_URL);
		this.columnUrl.setPropertyName(JURISPRUDENCE_PROPERTY_URL);
		this.columnUrl.setLabel("URL de descarga del PDF");
		this.columnUrl.setDbType(DatabaseColumnType.Varchar);
		this.columnUrl.setDbTypeString("VARCHAR");
		this.columnUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnUrl.setPk(false);
		this.columnUrl.setAutoincrement(false);
		this.columnUrl.setNullable(true);
		this.columnUrl.setAutoincrement(false);
		this.addColumn(this.columnUrl);
		
		// The finders that take a column and a value compare this column's SQL name against 'D'
		// and drop rows that match. It is also assigned as the table's status column below.
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(JURISPRUDENCE_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(JURISPRUDENCE_PROPERTY_STATUS);
		this.columnStatus.setLabel("Status");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);
		
		// This and the two user columns after it use PKInteger with setPk false. Their type
		// strings USER_ALTA, USER_MOD and USER_BAJA set them apart from the plain key type string
		// "PKINT".
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(JURISPRUDENCE_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(JURISPRUDENCE_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Useralta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);
		
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(JURISPRUDENCE_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(JURISPRUDENCE_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usermod");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);
		
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(JURISPRUDENCE_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(JURISPRUDENCE_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Userbaja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);
		
		// Stored as an Integer with type string CREATION_DATE, and passed to BaseTable as
		// createdAtColumn at the end of this method. The mod and baja date columns follow the same
		// pattern with MODIFICATION_DATE and DELETION_DATE.
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(JURISPRUDENCE_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(JURISPRUDENCE_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fechaalta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);
		
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(JURISPRUDENCE_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(JURISPRUDENCE_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fechamod");
		this.columnFechamod.setDbType(DatabaseColumnType.Integer);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);
		
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(JURISPRUDENCE_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(JURISPRUDENCE_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fechabaja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);
		
		// Type string VERSION. This column becomes BaseTable's versionColumn below.
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(JURISPRUDENCE_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(JURISPRUDENCE_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Sin_version");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		
		/***** end Colums *****/
		
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
		
		// Registers name as a sort column with the flag set to true. The finders that take a
		// column and a value append getOrderByPart() to their SQL, and that part sets the order of
		// the rows they return.
		this.sortColumns.add(new SortColumn(this.columnName, true));
	}
	
	/**
	 * Returns null, without creating an object, when cursorHasPrimaryKeyAndAlias rejects the
	 * cursor. Otherwise it fills a new Jurisprudence from the cursor's current row with unprefixed
	 * column names. The finders add whatever this returns to their lists, null included.
	 */
	public Jurisprudence buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		Jurisprudence returnObject = null;
		
		if (this.cursorHasPrimaryKeyAndAlias(cursor) == false)
		{
			return null;
		}
		
		returnObject = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(returnObject, cursor);
		
		return returnObject;
	}
	
	/**
	 * This form is for joined queries whose columns carry a prefix. Both the key check and the
	 * fill use colPrefixAlias, so a wrong prefix makes the method return null.
	 */
	public Jurisprudence buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String colPrefixAlias)
	{
		Jurisprudence returnObject = null;
		
		if (this.cursorHasPrimaryKeyAndAlias(cursor, colPrefixAlias) == false)
		{
			return null;
		}
		
		returnObject = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(returnObject, cursor, colPrefixAlias);
		
		return returnObject;
	}
	
	/**
	* Find the first record on the database with a column with a value.
	* @return A {@link Jurisprudence} or <i>null</i> if no record was found.
	*/
	public Jurisprudence findOneWithColumn(DatabaseColumn column, Object value)
	{
		// For a column whose SQL name is "name" and the value 5, this runs SELECT * FROM
		// jurisprudence WHERE name = ? AND status != 'D' followed by the order part, with the
		// argument "5". Only the value is bound, through toString(), so a null value throws before
		// any query runs. Under SQL's NULL rules, rows whose status is NULL also fail the != test
		// and are left out.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(),this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });

		try
		{
			// Only the first row of the ordered result is used. If that row has no key,
			// buildObjectFromNativeQueryCursor returns null and the method returns null.
			if (cursor.moveToNext())
			{
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
		}
		finally
		{
			// The finally block closes the cursor on every exit, including the early return above.
			// No catch is present, so exceptions reach the caller.
			if (cursor != null)
			{
				cursor.close();
			}
		}

		return null;
	}
	
	/**
	* Find all the records in the database with a column with a value.
	* @return An array of {@link Jurisprudence} objects found.
	*/
	public ArrayList<Jurisprudence> findWithColumn(DatabaseColumn column, Object value)
	{
		// This uses the same SQL as findOneWithColumn but collects every row. It returns an empty
		// list when nothing matches and null when any exception is thrown while reading rows. The
		// list can also hold null entries for rows that lack a key, so callers must handle all
		// three cases.
		ArrayList<Jurisprudence> objects = new ArrayList<Jurisprudence>();
		
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(),this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });

		try
		{
			while (cursor.moveToNext())
			{
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		return objects;
	}

	/**
	* Find the records in the database with a SQLite query.
	* @return An array of {@link Jurisprudence} objects found.
	*/
	public ArrayList<Jurisprudence> findWithNativeSql(String query)
	{
		ArrayList<Jurisprudence> objects = new ArrayList<Jurisprudence>();
		
		// The query runs exactly as given. No status filter and no order part are added, and no
		// arguments are bound. Rows are built with unprefixed column names, so the select list
		// must use the table's plain column names and include the key, or those rows are added as
		// null.
		Cursor cursor = database.executeSelect(query);

		try
		{
			while (cursor.moveToNext())
			{
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e)
		{
			// Any exception while reading rows throws away the partial list and returns null. The
			// cursor is still closed in finally.
			return null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		return objects;
	}
	
	/**
	* Find all the records in the database meeting the criteria.
	* @param criteria The {@link com.zenmeren.mdf.criteria.Criteria} used to match the records.
	* @return An array of {@link Jurisprudence} objects found.
	*/
	public ArrayList<Jurisprudence> findWithCriteria(Criteria criteria)
	{
		ArrayList<Jurisprudence> objects = new ArrayList<Jurisprudence>();
		
		// fillArrayObjectsWithCriteria adds the matching records to the list passed in, so the
		// method returns that same list once it has been filled.
		this.fillArrayObjectsWithCriteria(criteria, objects);
		
		return objects;
	}

	/**
	* Find all the records in the database meeting the criteria but doesn't load them.
	* @param criteria The {@link com.zenmeren.mdf.criteria.Criteria} used to match the records.
	* @return An lazy list of {@link Jurisprudence} objects found.
	*/
	public MDFCriteriaLazyArrayList<Jurisprudence> findWithCriteriaLazy(Criteria criteria)
	{
		// Nothing is read here. The list keeps the criteria and this table, so records are loaded
		// from the database later, when the list is used.
		MDFCriteriaLazyArrayList<Jurisprudence> results = new MDFCriteriaLazyArrayList<Jurisprudence>(criteria, this);
		
		return results;
	}

	/**
	* Find all the records in the database.
	* @return An array of {@link Jurisprudence} objects found.
	*/
	public ArrayList<Jurisprudence> findAll()
	{
		ArrayList<Jurisprudence> objects = new ArrayList<Jurisprudence>();

		// A Criteria built only from this table, with no conditions added, goes through the same
		// fill path as findWithCriteria.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, objects);

		return objects;
	}
	
	/**
	* Find the first record in the database meeting the criteria.
	* @param criteria The {@link com.zenmeren.mdf.criteria.Criteria} used to match the records.
	* @return A {@link Jurisprudence} or <i>null</i> if no record was found.
	*/
	public Jurisprudence findOneWithCriteria(Criteria criteria)
	{
		ArrayList<Jurisprudence> objects = new ArrayList<Jurisprudence>();

		this.fillArrayObjectsWithCriteria(criteria, objects);

		// Every matching record is loaded before the first one is kept. The cost grows with the
		// number of matches, and the method returns null when nothing matches.
		return (objects.size() > 0 ? objects.get(0) : null);
	}
}
