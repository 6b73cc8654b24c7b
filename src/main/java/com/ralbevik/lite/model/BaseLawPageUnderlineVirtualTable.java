/*
 * Describes a virtual table that mirrors two columns of the law page underline table, its oid and
 * its law text, so underlines can be matched by text. initColumns builds both columns, each
 * pointing at its source column. initRelationships links each virtual row back to a source row by
 * oid. The finders build a Criteria on the source table, join it to this table through the inverse
 * of that link, add match conditions and return LawPageUnderline objects.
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

public abstract class BaseLawPageUnderlineVirtualTable extends BaseVirtualTable {
	
	// Constantes
	/** Table name in CamelCase, as declared in the MDF. */
	public static final String LAWPAGEUNDERLINE_VIRTUAL_TABLE_NAME = "LawPageUnderlineVirtual";

	/** Table name in lowercase_with_underscores, as used in SQL. */
	public static final String LAWPAGEUNDERLINE_VIRTUAL_SQL_TABLE_NAME = "law_page_underline_virtual";
	
	/** Property for id that identifies a law page underline. */
	public static final String LAWPAGEUNDERLINE_PROPERTY_OID = "oid";
	
	/** Property for law text. */
	public static final String LAWPAGEUNDERLINE_PROPERTY_LAW_TEXT = "law_text";
	
	/** SQL column name for id that identifies a law page underline (in LAWPAGEUNDERLINE_VIRTUAL_TABLE_NAME). */
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_OID = "id";
	
	/** SQL column name for law text (in LAWPAGEUNDERLINE_VIRTUAL_TABLE_NAME). */
	public static final String LAWPAGEUNDERLINE_SQL_COLUMN_LAW_TEXT = "law_text";
	
	
	/** Column for oid */
	public DatabaseVirtualColumn columnOid;
	
	/** Column for lawText */
	public DatabaseVirtualColumn columnLawText;
	
	
	public BaseLawPageUnderlineVirtualTable(LawPageUnderlineTable aSourceTable) {
		super(aSourceTable);
		// These literals equal the two name constants above, so a change to one must be made to
		// the other.
		name = "LawPageUnderlineVirtual";
		sqlTableName = "law_page_underline_virtual";
	}
	
	

	@Override
	public void initRelationships() {
		// This reads columnOid, so initColumns must run first; otherwise a null column is added as
		// the foreign key.
		sourceObjectRelationship = new TableRelationship();
		sourceObjectRelationship.setForeignKeyTable(LawPageUnderlineVirtualTable.getCurrent());
		sourceObjectRelationship.setPrimaryKeyTable(LawPageUnderlineTable.getCurrent());
		sourceObjectRelationship.setName("sourceObject");
		sourceObjectRelationship.setInverseName("virtualObject");
		// Virtual rows form the many side and point at source rows, paired where the virtual id
		// equals the source oid.
		sourceObjectRelationship.setType(TableRelationshipType.ManyToOne);
		sourceObjectRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		sourceObjectRelationship.addPrimaryKeyColumn(LawPageUnderlineTable.getCurrent().columnOid);
		sourceObjectRelationship.addForeignKeyColumn(columnOid);
		addRelationship(sourceObjectRelationship);
	}

	@Override
	public void initColumns() {
		// The primary key mirrors the source table's oid through setSourceColumn and is not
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
		columnOid.setSourceColumn(LawPageUnderlineTable.getCurrent().columnOid);
		addColumn(columnOid);
		columnLawText = new DatabaseVirtualColumn();
		columnLawText.setSqlName("law_text");
		columnLawText.setPropertyName("law_text");
		columnLawText.setLabel("Texto de la ley");
		columnLawText.setDbType(DatabaseColumnType.Text);
		columnLawText.setDbTypeString("TEXT");
		columnLawText.setSqliteType(SqliteDatabaseColumnType.Text);
		columnLawText.setPk(false);
		columnLawText.setAutoincrement(false);
		columnLawText.setNullable(true);
		columnLawText.setAutoincrement(false);
		// The link to the source column is what lets a match on this column be related to an
		// underline row.
		columnLawText.setSourceColumn(LawPageUnderlineTable.getCurrent().columnLawText);
		addColumn(columnLawText);
	}
	
	public ArrayList<LawPageUnderline> findAllThatMatchLaw_text(String aQuery) {
		// The query is rooted at the source table, so the results are full LawPageUnderline
		// objects, and the inverse relationship joins each one to its virtual row.
		Criteria criteria = new Criteria(LawPageUnderlineTable.getCurrent());
		criteria.addInnerJoin(sourceObjectRelationship.getInverse());
		criteria.addWhereMatch(columnLawText, aQuery);
		return LawPageUnderlineTable.getCurrent().findWithCriteria(criteria);
	}

	public ArrayList<LawPageUnderline> findAllThatMatch(HashMap<DatabaseVirtualColumn, String> someValuesByColumns) {
		// Adds one match condition per map entry. With an empty map only the inner join limits the
		// result, which keeps the underlines that have a virtual row. Conditions are added in the
		// map's iteration order.
		Criteria criteria = new Criteria(LawPageUnderlineTable.getCurrent());
		criteria.addInnerJoin(sourceObjectRelationship.getInverse());
		for (Map.Entry<DatabaseVirtualColumn, String> entry: someValuesByColumns.entrySet()) {
			criteria.addWhereMatch(entry.getKey(), entry.getValue());
		}
		return LawPageUnderlineTable.getCurrent().findWithCriteria(criteria);
	}
}
