/*
 * Describes a virtual table that mirrors the oid, title, header and HTML columns of the law page
 * table, so pages can be matched by text. initColumns creates each virtual column pointing at its
 * source column. initRelationships pairs virtual rows with source rows by oid. Each finder roots a
 * Criteria at the law page table, inner-joins this table through the inverse of that pairing, adds
 * match conditions on one or more virtual columns and returns LawPage objects.
 */
package com.ralbevik.lite.model;

import com.zenmeren.mdf.BaseVirtualTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.DatabaseVirtualColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseLawPageVirtualTable extends BaseVirtualTable {
	
	// Constantes
	/** Table name in CamelCase, as declared in the MDF. */
	public static final String LAWPAGE_VIRTUAL_TABLE_NAME = "LawPageVirtual";

	/** Table name in lowercase_with_underscores, as used in SQL. */
	public static final String LAWPAGE_VIRTUAL_SQL_TABLE_NAME = "law_page_virtual";
	
	/** Property for id that identifies a page of a law. */
	public static final String LAWPAGE_PROPERTY_OID = "oid";
	
	/** Property for the page title. */
	public static final String LAWPAGE_PROPERTY_TITLE = "title";
	
	/** Property for the page header. */
	public static final String LAWPAGE_PROPERTY_HEADER = "header";
	
	/** Property for the page html. */
	public static final String LAWPAGE_PROPERTY_HTML = "html";
	
	/** SQL column name for id that identifies a page of a law (in LAWPAGE_VIRTUAL_TABLE_NAME). */
	public static final String LAWPAGE_SQL_COLUMN_OID = "id";
	
	/** SQL column name for page title (in LAWPAGE_VIRTUAL_TABLE_NAME). */
	public static final String LAWPAGE_SQL_COLUMN_TITLE = "title";
	
	/** SQL column name for page header (in LAWPAGE_VIRTUAL_TABLE_NAME). */
	public static final String LAWPAGE_SQL_COLUMN_HEADER = "header";
	
	/** SQL column name for page html (in LAWPAGE_VIRTUAL_TABLE_NAME). */
	public static final String LAWPAGE_SQL_COLUMN_HTML = "html";
	
	
	/** Column for oid */
	public DatabaseVirtualColumn columnOid;
	
	/** Column for title */
	public DatabaseVirtualColumn columnTitle;
	
	/** Column for header */
	public DatabaseVirtualColumn columnHeader;
	
	/** Column for html */
	public DatabaseVirtualColumn columnHtml;
	
	
	public BaseLawPageVirtualTable(LawPageTable aSourceTable) {
		super(aSourceTable);
		// These literals equal LAWPAGE_VIRTUAL_TABLE_NAME and LAWPAGE_VIRTUAL_SQL_TABLE_NAME, so
		// the constructor and the constants must be kept in step.
		name = "LawPageVirtual";
		sqlTableName = "law_page_virtual";
	}
	
	

	@Override
	public void initRelationships() {
		// Depends on columnOid already being built by initColumns; called earlier, the foreign key
		// column added here would be null.
		sourceObjectRelationship = new TableRelationship();
		sourceObjectRelationship.setForeignKeyTable(LawPageVirtualTable.getCurrent());
		sourceObjectRelationship.setPrimaryKeyTable(LawPageTable.getCurrent());
		sourceObjectRelationship.setName("sourceObject");
		sourceObjectRelationship.setInverseName("virtualObject");
		// Many-to-one from virtual rows to law pages, joined where the virtual id equals the page
		// oid; the finders use the inverse of this link.
		sourceObjectRelationship.setType(TableRelationshipType.ManyToOne);
		sourceObjectRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		sourceObjectRelationship.addPrimaryKeyColumn(LawPageTable.getCurrent().columnOid);
		sourceObjectRelationship.addForeignKeyColumn(columnOid);
		addRelationship(sourceObjectRelationship);
	}

	@Override
	public void initColumns() {
		// Key column copied from the law page oid through setSourceColumn, non-null and not
		// autoincremented.
		columnOid = new DatabaseVirtualColumn();
		columnOid.setSqlName("id");
		columnOid.setPropertyName("oid");
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(false);
		columnOid.setSourceColumn(LawPageTable.getCurrent().columnOid);
		addColumn(columnOid);
		// Title and header are Varchar in both the framework type and the SQLite type, and they
		// may be null.
		columnTitle = new DatabaseVirtualColumn();
		columnTitle.setSqlName("title");
		columnTitle.setPropertyName("title");
		columnTitle.setLabel("Título");
		columnTitle.setDbType(DatabaseColumnType.Varchar);
		columnTitle.setDbTypeString("VARCHAR");
		columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnTitle.setPk(false);
		columnTitle.setAutoincrement(false);
		columnTitle.setNullable(true);
		columnTitle.setAutoincrement(false);
		columnTitle.setSourceColumn(LawPageTable.getCurrent().columnTitle);
		addColumn(columnTitle);
		columnHeader = new DatabaseVirtualColumn();
		columnHeader.setSqlName("header");
		columnHeader.setPropertyName("header");
		columnHeader.setLabel("Cabecera");
		columnHeader.setDbType(DatabaseColumnType.Varchar);
		columnHeader.setDbTypeString("VARCHAR");
		columnHeader.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnHeader.setPk(false);
		columnHeader.setAutoincrement(false);
		columnHeader.setNullable(true);
		columnHeader.setAutoincrement(false);
		columnHeader.setSourceColumn(LawPageTable.getCurrent().columnHeader);
		addColumn(columnHeader);
		// The framework type is Html, but the SQLite storage type is Text.
		columnHtml = new DatabaseVirtualColumn();
		columnHtml.setSqlName("html");
		columnHtml.setPropertyName("html");
		columnHtml.setLabel("HTML");
		columnHtml.setDbType(DatabaseColumnType.Html);
		columnHtml.setDbTypeString("HTML");
		columnHtml.setSqliteType(SqliteDatabaseColumnType.Text);
		columnHtml.setPk(false);
		columnHtml.setAutoincrement(false);
		columnHtml.setNullable(true);
		columnHtml.setAutoincrement(false);
		// The source column lets matches on the page HTML be tied back to a LawPage row.
		columnHtml.setSourceColumn(LawPageTable.getCurrent().columnHtml);
		addColumn(columnHtml);
	}
	
	public ArrayList<LawPage> findAllThatMatchTitle(String aQuery) {
		Criteria criteria = new Criteria(LawPageTable.getCurrent());
		// The join through the inverse relationship restricts results to pages that have a virtual
		// row, and only the title column is matched.
		criteria.addInnerJoin(sourceObjectRelationship.getInverse());
		criteria.addWhereMatch(columnTitle, aQuery);
		return LawPageTable.getCurrent().findWithCriteria(criteria);
	}

	public ArrayList<LawPage> findAllThatMatchHeader(String aQuery) {
		Criteria criteria = new Criteria(LawPageTable.getCurrent());
		criteria.addInnerJoin(sourceObjectRelationship.getInverse());
		// Same query shape as findAllThatMatchTitle, but it matches the header column instead.
		criteria.addWhereMatch(columnHeader, aQuery);
		return LawPageTable.getCurrent().findWithCriteria(criteria);
	}

	public ArrayList<LawPage> findAllThatMatchHtml(String aQuery) {
		Criteria criteria = new Criteria(LawPageTable.getCurrent());
		criteria.addInnerJoin(sourceObjectRelationship.getInverse());
		// Same query shape again, matched against the HTML column.
		criteria.addWhereMatch(columnHtml, aQuery);
		return LawPageTable.getCurrent().findWithCriteria(criteria);
	}

	public ArrayList<LawPage> findAllThatMatch(HashMap<DatabaseVirtualColumn, String> someValuesByColumns) {
		// General form of the three finders above: one match condition per map entry, added in the
		// map's iteration order. An empty map leaves only the inner join, returning pages that
		// have a virtual row.
		Criteria criteria = new Criteria(LawPageTable.getCurrent());
		criteria.addInnerJoin(sourceObjectRelationship.getInverse());
		for (Map.Entry<DatabaseVirtualColumn, String> entry: someValuesByColumns.entrySet()) {
			criteria.addWhereMatch(entry.getKey(), entry.getValue());
		}
		return LawPageTable.getCurrent().findWithCriteria(criteria);
	}
}
