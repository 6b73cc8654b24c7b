/*
 * Maps the SQLite table law_group to the framework base class and provides typed finders that
 * return LawGroup objects. The constructor sets the names and label. initColumns builds the twelve
 * column descriptors and gives some of them version, timestamp, status and sort roles.
 * initRelationships links the table to its LawGroupLaw rows and to its library. The hand-written
 * finders build a SELECT with a bound value or run raw SQL, then turn each row into an object
 * through buildObjectFromNativeQueryCursor. The criteria finders hand a Criteria to base-class
 * helpers instead.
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

public abstract class BaseLawGroupTable extends BaseTable {

  /**
   * name gets the logical name and sqlTableName gets the SQL name; findOneWithColumn and
   * findWithColumn format sqlTableName directly into their SELECT text.
   */
  public final static String LAWGROUP_TABLE_NAME = "LawGroup";
  public final static String LAWGROUP_SQL_TABLE_NAME = "law_group";

  public final static String LAWGROUP_LIBRARY_RELATIONSHIP_NAME = "library";
  public final static String LAWGROUP_LAWGROUPSLAWS_RELATIONSHIP_NAME = "lawGroupsLaws";
  /**
   * The oid property maps to the SQL column id (see LAWGROUP_SQL_COLUMN_OID); every other property
   * name here is spelled the same as its SQL column.
   */
  public final static String LAWGROUP_PROPERTY_OID = "oid";

  public final static String LAWGROUP_PROPERTY_TITLE = "title";

  public final static String LAWGROUP_PROPERTY_LIBRARY_ID = "library_id";

  public final static String LAWGROUP_PROPERTY_LIST_ORDER = "list_order";

  public final static String LAWGROUP_PROPERTY_STATUS = "status";

  public final static String LAWGROUP_PROPERTY_USERALTA = "useralta";

  public final static String LAWGROUP_PROPERTY_USERMOD = "usermod";

  public final static String LAWGROUP_PROPERTY_USERBAJA = "userbaja";

  public final static String LAWGROUP_PROPERTY_FECHAALTA = "fechaalta";

  public final static String LAWGROUP_PROPERTY_FECHAMOD = "fechamod";

  public final static String LAWGROUP_PROPERTY_FECHABAJA = "fechabaja";

  public final static String LAWGROUP_PROPERTY_SIN_VERSION = "sin_version";


  public final static String LAWGROUP_SQL_COLUMN_OID = "id";
  public final static String LAWGROUP_SQL_COLUMN_TITLE = "title";
  public final static String LAWGROUP_SQL_COLUMN_LIBRARY_ID = "library_id";
  public final static String LAWGROUP_SQL_COLUMN_LIST_ORDER = "list_order";
  public final static String LAWGROUP_SQL_COLUMN_STATUS = "status";
  public final static String LAWGROUP_SQL_COLUMN_USERALTA = "useralta";
  public final static String LAWGROUP_SQL_COLUMN_USERMOD = "usermod";
  public final static String LAWGROUP_SQL_COLUMN_USERBAJA = "userbaja";
  public final static String LAWGROUP_SQL_COLUMN_FECHAALTA = "fechaalta";
  public final static String LAWGROUP_SQL_COLUMN_FECHAMOD = "fechamod";
  public final static String LAWGROUP_SQL_COLUMN_FECHABAJA = "fechabaja";
  public final static String LAWGROUP_SQL_COLUMN_SIN_VERSION = "sin_version";

  /**
   * Each descriptor stays null until initColumns creates it. initRelationships reads columnOid and
   * columnLibraryId, and callers pass these fields to findOneWithColumn and findWithColumn, so all
   * of those need initColumns to have run first.
   */
  public DatabaseColumn columnOid;
  public DatabaseColumn columnTitle;
  public DatabaseColumn columnLibraryId;
  public DatabaseColumn columnListOrder;
  public DatabaseColumn columnStatus;
  public DatabaseColumn columnUseralta;
  public DatabaseColumn columnUsermod;
  public DatabaseColumn columnUserbaja;
  public DatabaseColumn columnFechaalta;
  public DatabaseColumn columnFechamod;
  public DatabaseColumn columnFechabaja;
  public DatabaseColumn columnSinVersion;

  /**
   * Only sets identity, label and sync mode; columns and relationships are built later by
   * initColumns and initRelationships.
   */
  public BaseLawGroupTable(){
    this.name = LAWGROUP_TABLE_NAME;
    this.sqlTableName = LAWGROUP_SQL_TABLE_NAME;
    this.label = "Grupo de leyes";

// Marks the table with the framework's read sync mode, as opposed to the other TableSyncMode
// values.
this.syncMode = TableSyncMode.TableSyncModeRead;
   }

  /**
   * Both build methods below call this, so each accepted cursor row gets a fresh LawGroup
   * instance.
   */
  @Override
  public LawGroup createNewObject(){
    return new LawGroup();
  }

  /**
   * Both relationship fields stay null until initRelationships runs, and their getters return that
   * null until then.
   */
  protected TableRelationship lawGroupsLawsRelationship;

protected TableRelationship libraryRelationship;

  @Override
  public void initRelationships(){

  // Uses columnOid and lawGroupLawTable.columnLawGroupId, so initColumns must already have run on
  // both tables, or null columns get registered. The database must be a BaseRalbeVikDatabase, or
  // the cast throws.
  lawGroupsLawsRelationship = new TableRelationship();
                                    // One-to-many: law_group is the primary key side through
                                    // columnOid, and each LawGroupLaw row points back through its
                                    // columnLawGroupId. The inverse name lawGroup names the link
                                    // seen from that side, and the cascade type is NoAction.
                                    lawGroupsLawsRelationship.setForeignKeyTable(LawGroupLawTable.getCurrent());
                                       lawGroupsLawsRelationship.setPrimaryKeyTable(LawGroupTable.getCurrent());
                                       lawGroupsLawsRelationship.setName(LAWGROUP_LAWGROUPSLAWS_RELATIONSHIP_NAME);
                                       lawGroupsLawsRelationship.setInverseName("lawGroup");
                                       lawGroupsLawsRelationship.setType(TableRelationshipType.OneToMany);
                                       lawGroupsLawsRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
                                       lawGroupsLawsRelationship.addPrimaryKeyColumn(columnOid);
                                       lawGroupsLawsRelationship.addForeignKeyColumn(((BaseRalbeVikDatabase)database).lawGroupLawTable.columnLawGroupId);
                                    addRelationship(lawGroupsLawsRelationship);


libraryRelationship = new TableRelationship();
                                    // Many-to-one: here law_group is the foreign key side. Its
                                    // columnLibraryId references the library table's columnOid, so
                                    // many groups can share one library; cascade type is again
                                    // NoAction.
                                    libraryRelationship.setForeignKeyTable(LawGroupTable.getCurrent());
                                       libraryRelationship.setPrimaryKeyTable(LibraryTable.getCurrent());
                                       libraryRelationship.setName(LAWGROUP_LIBRARY_RELATIONSHIP_NAME);
                                       libraryRelationship.setInverseName("library");
                                       libraryRelationship.setType(TableRelationshipType.ManyToOne);
                                       libraryRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
                                       libraryRelationship.addPrimaryKeyColumn(((BaseRalbeVikDatabase)database).libraryTable.columnOid);
                                       libraryRelationship.addForeignKeyColumn(columnLibraryId);
                                    addRelationship(libraryRelationship);


  }

  /**
   * Gives callers the LawGroupLaw relationship built by initRelationships, for navigating from a
   * group to its rows.
   */
  public TableRelationship getLawGroupsLawsRelationship(){
    return lawGroupsLawsRelationship;
  }

public TableRelationship getLibraryRelationship(){
    return libraryRelationship;
  }

  @Override
  public void initColumns() {
    // Only oid is the primary key, non-nullable and autoincrement. Every other column below is
    // declared nullable and not a key.
    columnOid = new DatabaseColumn();
    columnOid.setSqlName(LAWGROUP_SQL_COLUMN_OID);
    columnOid.setPropertyName(LAWGROUP_PROPERTY_OID);
    columnOid.setLabel("Oid");
    columnOid.setDbType(DatabaseColumnType.PKInteger);
    columnOid.setDbTypeString("PKINT");
    columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnOid.setPk(true);
    columnOid.setNullable(false);
    columnOid.setAutoincrement(true);
    addColumn(columnOid);
    columnTitle = new DatabaseColumn();
    columnTitle.setSqlName(LAWGROUP_SQL_COLUMN_TITLE);
    columnTitle.setPropertyName(LAWGROUP_PROPERTY_TITLE);
    columnTitle.setLabel("Nombre");
    columnTitle.setDbType(DatabaseColumnType.Varchar);
    columnTitle.setDbTypeString("VARCHAR");
    columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
    columnTitle.setPk(false);
        columnTitle.setAutoincrement(false);
    columnTitle.setNullable(true);
    columnTitle.setAutoincrement(false);
    addColumn(columnTitle);
    columnLibraryId = new DatabaseColumn();
    columnLibraryId.setSqlName(LAWGROUP_SQL_COLUMN_LIBRARY_ID);
    columnLibraryId.setPropertyName(LAWGROUP_PROPERTY_LIBRARY_ID);
    columnLibraryId.setLabel("Biblioteca");
    // library_id uses the PKInteger type to match the library table's primary key that it
    // references through libraryRelationship.
    columnLibraryId.setDbType(DatabaseColumnType.PKInteger);
    columnLibraryId.setDbTypeString("PKINT");
    columnLibraryId.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnLibraryId.setPk(false);
        columnLibraryId.setAutoincrement(false);
    columnLibraryId.setNullable(true);
    columnLibraryId.setAutoincrement(false);
    addColumn(columnLibraryId);
    columnListOrder = new DatabaseColumn();
    columnListOrder.setSqlName(LAWGROUP_SQL_COLUMN_LIST_ORDER);
    columnListOrder.setPropertyName(LAWGROUP_PROPERTY_LIST_ORDER);
    columnListOrder.setLabel("Orden");
    columnListOrder.setDbType(DatabaseColumnType.Integer);
    columnListOrder.setDbTypeString("INTEGER");
    columnListOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnListOrder.setPk(false);
        columnListOrder.setAutoincrement(false);
    columnListOrder.setNullable(true);
    columnListOrder.setAutoincrement(false);
    addColumn(columnListOrder);
    columnStatus = new DatabaseColumn();
    columnStatus.setSqlName(LAWGROUP_SQL_COLUMN_STATUS);
    columnStatus.setPropertyName(LAWGROUP_PROPERTY_STATUS);
    columnStatus.setLabel("Status");
    columnStatus.setDbType(DatabaseColumnType.Char);
    // Unlike title or list_order, the status, user, date and version columns carry role strings
    // such as STATUS or CREATION_DATE as their type string, while their SQLite storage type stays
    // Char or Integer.
    columnStatus.setDbTypeString("STATUS");
    columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
    columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
    columnStatus.setNullable(true);
    columnStatus.setAutoincrement(false);
    addColumn(columnStatus);
    columnUseralta = new DatabaseColumn();
    columnUseralta.setSqlName(LAWGROUP_SQL_COLUMN_USERALTA);
    columnUseralta.setPropertyName(LAWGROUP_PROPERTY_USERALTA);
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
    columnUsermod.setSqlName(LAWGROUP_SQL_COLUMN_USERMOD);
    columnUsermod.setPropertyName(LAWGROUP_PROPERTY_USERMOD);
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
    columnUserbaja.setSqlName(LAWGROUP_SQL_COLUMN_USERBAJA);
    columnUserbaja.setPropertyName(LAWGROUP_PROPERTY_USERBAJA);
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
    columnFechaalta.setSqlName(LAWGROUP_SQL_COLUMN_FECHAALTA);
    columnFechaalta.setPropertyName(LAWGROUP_PROPERTY_FECHAALTA);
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
    columnFechamod.setSqlName(LAWGROUP_SQL_COLUMN_FECHAMOD);
    columnFechamod.setPropertyName(LAWGROUP_PROPERTY_FECHAMOD);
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
    columnFechabaja.setSqlName(LAWGROUP_SQL_COLUMN_FECHABAJA);
    columnFechabaja.setPropertyName(LAWGROUP_PROPERTY_FECHABAJA);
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
    columnSinVersion.setSqlName(LAWGROUP_SQL_COLUMN_SIN_VERSION);
    columnSinVersion.setPropertyName(LAWGROUP_PROPERTY_SIN_VERSION);
    columnSinVersion.setLabel("Sin_version");
    columnSinVersion.setDbType(DatabaseColumnType.Integer);
    columnSinVersion.setDbTypeString("VERSION");
    columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
    columnSinVersion.setNullable(true);
    columnSinVersion.setAutoincrement(false);
    addColumn(columnSinVersion);

    // These assignments fill base-class role fields: sin_version becomes the version column,
    // fechaalta, fechamod and fechabaja the creation, modification and deletion columns, and
    // status the status column. A role left unassigned here stays unset in the base class.
    versionColumn = columnSinVersion;
    createdAtColumn = columnFechaalta;
    modifiedAtColumn = columnFechamod;
    deletedAtColumn = columnFechabaja;
    statusColumn = columnStatus;

    // list_order is the only sort column this method adds to sortColumns.
    sortColumns.add(new SortColumn(columnListOrder, true)); 
  }

  @Override
  public LawGroup buildObjectFromNativeQueryCursor(Cursor cursor){
    LawGroup object = null;
     // Returns null when cursorHasPrimaryKeyAndAlias rejects the current row, so callers of both
     // build methods must expect null.
     if (cursorHasPrimaryKeyAndAlias(cursor)){
        object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
     }
     return object;
  }

  @Override
  public LawGroup buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
    LawGroup object = null;
     // Same flow as the method above, except alias is passed through to both the row check and the
     // fill.
     if (cursorHasPrimaryKeyAndAlias(cursor, alias)){
        object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
     }
     return object;
  }

  public LawGroup findOneWithColumn(DatabaseColumn column, Object value){
        // Only the column name and table name are formatted into the text; the value is bound to
        // the ? placeholder. Example: columnLibraryId with value 7 gives SELECT * FROM law_group
        // WHERE library_id = ? AND <status column> != 'D' followed by the order-by part, with
        // arguments ["7"], so rows whose status is D are skipped.
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart()); 
    // value must be non-null, because toString on null throws a NullPointerException here. That
    // call and executeSelect sit outside the try, so their exceptions reach the caller.
    Cursor cursor = database.executeSelect(query, new String[] { value.toString() });
    try{
                // The loop returns on its first row, and the finally block still closes the
                // cursor. If that first row fails the primary-key check, null is returned even
                // when later rows exist.
                while(cursor.moveToNext()) {
                        return this.buildObjectFromNativeQueryCursor(cursor);
                }
        }
        finally{
                if (cursor != null){
                       cursor.close();
                }
    }
    // Reached only when the query returned no rows.
    return null;
  }

  /**
   * Uses the same query shape as findOneWithColumn but collects every row. It returns null if
   * reading rows throws, and an empty list when nothing matches.
   */
  public ArrayList<LawGroup> findWithColumn(DatabaseColumn column, Object value){
    ArrayList<LawGroup> objects = new ArrayList<LawGroup>();
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart()); 
    Cursor cursor = database.executeSelect(query, new String[] { value.toString() });
    try{
                while(cursor.moveToNext()) {
                        // Whatever the build method returns is added, so a row that fails the
                        // primary-key check leaves a null entry in the list.
                        objects.add(this.buildObjectFromNativeQueryCursor(cursor));
                }
        }
        catch (Exception e) {
        // Any exception while reading the cursor yields null rather than a partial list; the
        // finally block still closes the cursor.
        return null;
    }
        finally{
                if (cursor != null){
                       cursor.close();
                }
    }
    return objects;
  }

  /**
   * Runs sql exactly as given, with no bound parameters, no status filter and no order-by part
   * added. The rows must include the primary key columns the build method checks, or null entries
   * are added. Read errors return null, as in findWithColumn.
   */
  public ArrayList<LawGroup> findWithNativeSql(String sql){
    ArrayList<LawGroup> objects = new ArrayList<LawGroup>();
    Cursor cursor = database.executeSelect(sql);
    try{
      while(cursor.moveToNext()) {
               objects.add(this.buildObjectFromNativeQueryCursor(cursor));
      }
     }
    catch (Exception e) {
        return null;
    }
        finally{
                if (cursor != null){
                       cursor.close();
                }
     }
    return objects;
  }

  public ArrayList<LawGroup> findWithCriteria(Criteria criteria){
    ArrayList<LawGroup> objects = new ArrayList<LawGroup>();
    // The base-class helper runs the criteria and adds the results to the list passed in, so the
    // list is returned already filled.
    fillArrayObjectsWithCriteria(criteria, objects);
    return objects;
  }

  public MDFCriteriaLazyArrayList<LawGroup> findWithCriteriaLazy(Criteria criteria){
    // The lazy list is given both the criteria and this table, so it can build LawGroup objects
    // through this table's methods.
    MDFCriteriaLazyArrayList<LawGroup> results = new MDFCriteriaLazyArrayList<LawGroup>(criteria, this);
    return results;
  }

  public ArrayList<LawGroup> findAll(){
    ArrayList<LawGroup> objects = new ArrayList<LawGroup>();
    // No conditions are added to this Criteria here, so the result is whatever an unconditioned
    // criteria on this table selects.
    Criteria criteria = new Criteria(this);
    fillArrayObjectsWithCriteria(criteria, objects);
    return objects;
  }

  public LawGroup findOneWithCriteria(Criteria criteria){
    ArrayList<LawGroup> objects = new ArrayList<LawGroup>();
    // Every match is loaded into the list before the first one is taken. That first element
    // depends on the criteria's ordering.
    fillArrayObjectsWithCriteria(criteria, objects);
    // An empty result gives null rather than an exception.
    return objects.size() > 0 ? objects.get(0) : null;
 }

}
