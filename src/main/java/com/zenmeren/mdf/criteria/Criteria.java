/*
 * Collects joins, conditions with their bound arguments, ordering and paging, and turns them into
 * SQL on demand; it runs no query itself. Each method that adds a placeholder adds its argument in
 * the same step, so getArguments returns them in placeholder order. buildSelectSql and
 * buildCountSql share one FROM and WHERE part, so a count covers the same rows as the select,
 * without paging.
 */
package com.zenmeren.mdf.criteria;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseVirtualTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseVirtualColumn;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.TableRelationship;

import java.util.ArrayList;
import java.util.Date;

/**
 * A query on a table: inner joins, conditions and ordering. It produces
 * <pre>
 * SELECT [DISTINCT] &lt;select list&gt; FROM &lt;table&gt; [INNER JOIN &lt;t2&gt; ON ...]
 *   WHERE &lt;table&gt;.status != 'D' [AND &lt;t2&gt;.status != 'D'] [AND (&lt;condition&gt;) ...] [ORDER BY ...]
 * </pre>
 * where the select list comes from whoever runs it, so a criteria built on one table can return
 * rows of any table it joins. Values are bound as parameters; tables without a status column (the
 * full-text ones) get no status test.
 */
public class Criteria {

	private BaseTable table;
	/**
	 * Every table in the query, base table first; used for the status tests and to choose which
	 * side a join adds.
	 */
	private ArrayList<BaseTable> tables = new ArrayList<BaseTable>();
	private ArrayList<String> joins = new ArrayList<String>();
	private ArrayList<String> conditions = new ArrayList<String>();
	/**
	 * Bound in placeholder order across all conditions; joins and status tests add none.
	 */
	private ArrayList<String> arguments = new ArrayList<String>();
	private ArrayList<SortColumn> orderBys;
	private boolean distinct;
	private Integer limit;
	private Integer offset;

	/**
	 * Starts with the table's default ordering.
	 */
	public Criteria(BaseTable table) {
		this.table = table;
		this.tables.add(table);
		// A copy, so changing this ordering leaves the table's sort columns as they were.
		this.orderBys = new ArrayList<SortColumn>(table.getSortColumns());
	}

	public BaseTable getTable() {
		return table;
	}

	/*
	 * Conditions
	 */

	/**
	 * A null value tests IS NULL.
	 */
	public void addWhereEquals(DatabaseColumn column, Object value) {
		if (value == null) {
			addWhereIsNull(column);
		} else {
			addCondition(column, "=", value);
		}
	}

	/**
	 * A null value tests IS NOT NULL.
	 */
	public void addWhereNotEquals(DatabaseColumn column, Object value) {
		if (value == null) {
			addWhereIsNotNull(column);
		} else {
			addCondition(column, "!=", value);
		}
	}

	public void addWhereLessThan(DatabaseColumn column, Object value) {
		addCondition(column, "<", value);
	}

	public void addWhereGreatEqualsThan(DatabaseColumn column, Object value) {
		addCondition(column, ">=", value);
	}

	public void addWhereIsNull(DatabaseColumn column) {
		conditions.add(column.getSqlColumnNameWithTableName() + " IS NULL");
	}

	public void addWhereIsNotNull(DatabaseColumn column) {
		conditions.add(column.getSqlColumnNameWithTableName() + " IS NOT NULL");
	}

	/**
	 * An empty list matches nothing.
	 */
	public void addWhereInListLong(DatabaseColumn column, ArrayList<Long> values) {
		// Three values give "t.c IN (?, ?, ?)" and three arguments.
		conditions.add(String.format("%s IN (%s)", column.getSqlColumnNameWithTableName(), buildPlaceholders(values.size())));
		for (Long value : values) {
			arguments.add(toArgument(value));
		}
	}

	/**
	 * A condition written in SQL, with the columns named as table.column.
	 */
	public void addWhere(String sql) {
		// The text must contain no ? placeholder, since no argument is added for it.
		conditions.add(sql);
	}

	public void addWhereMatch(DatabaseVirtualColumn column, String query) {
		// The full-text table must be in the query, as the base table or through a join.
		conditions.add(column.getSqlColumnNameWithTableName() + " MATCH ?");
		arguments.add(query);
	}

	/**
	 * Matches the query against every column of the full-text table.
	 */
	public void addWhereMatch(BaseVirtualTable virtualTable, String query) {
		// FTS reads a MATCH on the table name as a search of all its columns; the table must be in
		// the query.
		conditions.add(virtualTable.getSqlTableName() + " MATCH ?");
		arguments.add(query);
	}

	private void addCondition(DatabaseColumn column, String operator, Object value) {
		conditions.add(String.format("%s %s ?", column.getSqlColumnNameWithTableName(), operator));
		arguments.add(toArgument(value));
	}

	/**
	 * How a value is bound: booleans as 1/0, dates as epoch milliseconds, keys as their value.
	 */
	private static String toArgument(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "1" : "0";
		}
		if (value instanceof Date) {
			return String.valueOf(((Date) value).getTime());
		}
		if (value instanceof MDFTableKey) {
			return String.valueOf(((MDFTableKey) value).getValue());
		}
		return String.valueOf(value);
	}

	/**
	 * 3 gives "?, ?, ?"; 0 gives an empty string.
	 */
	public static String buildPlaceholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(i == 0 ? "?" : ", ?");
		}
		return sb.toString();
	}

	/*
	 * Joins
	 */

	/**
	 * Joins the side of the relationship that is not in the query yet.
	 */
	public void addInnerJoin(TableRelationship relationship) {
		// If the primary-key table is already present, the foreign-key table is joined; otherwise
		// the primary-key one is. Tables are named without aliases, so each table can appear only
		// once.
		BaseTable joined = tables.contains(relationship.getPrimaryKeyTable()) ? relationship.getForeignKeyTable() : relationship.getPrimaryKeyTable();
		tables.add(joined);
		joins.add(String.format("INNER JOIN %s ON %s", joined.getSqlTableName(), relationship.getJoinCondition()));
	}

	/*
	 * Ordering, distinct, paging
	 */

	public void setDistinct() {
		this.distinct = true;
	}

	public void setOrderBy(DatabaseColumn column, boolean ascending) {
		// This also drops the table's default ordering.
		orderBys.clear();
		addOrderBy(column, ascending);
	}

	public void addOrderBy(DatabaseColumn column, boolean ascending) {
		orderBys.add(new SortColumn(column, ascending));
	}

	public void clearOrderBys() {
		orderBys.clear();
	}

	/**
	 * Null clears either value; an offset without a limit is not written.
	 */
	public void setLimitAndOffset(Integer limit, Integer offset) {
		this.limit = limit;
		this.offset = offset;
	}

	/*
	 * SQL
	 */

	public String[] getArguments() {
		return arguments.toArray(new String[arguments.size()]);
	}

	/**
	 * FROM, joins and WHERE, shared by every statement built from the criteria.
	 */
	private String buildFromAndWherePart() {
		// With one join and one condition this gives " FROM a INNER JOIN b ON b.a_id = a.id WHERE
		// a.status != 'D' AND b.status != 'D' AND (cond)".
		StringBuilder sb = new StringBuilder(" FROM ").append(table.getSqlTableName());
		for (String join : joins) {
			sb.append(' ').append(join);
		}
		ArrayList<String> where = new ArrayList<String>();
		for (BaseTable t : tables) {
			if (t.getStatusColumn() != null) {
				where.add(t.getStatusColumn().getSqlColumnNameWithTableName() + " != 'D'");
			}
		}
		// The parentheses keep an OR inside a condition from binding with the other terms.
		for (String condition : conditions) {
			where.add("(" + condition + ")");
		}
		for (int i = 0; i < where.size(); i++) {
			sb.append(i == 0 ? " WHERE " : " AND ").append(where.get(i));
		}
		return sb.toString();
	}

	public String buildSelectSql(String selectList) {
		StringBuilder sb = new StringBuilder("SELECT ");
		if (distinct) {
			sb.append("DISTINCT ");
		}
		sb.append(selectList).append(buildFromAndWherePart());
		// An empty ordering writes no ORDER BY, which leaves the row order to SQLite.
		if (!orderBys.isEmpty()) {
			sb.append(' ').append(BaseTable.buildOrderByPart(orderBys));
		}
		if (limit != null) {
			sb.append(" LIMIT ").append(limit);
			if (offset != null) {
				sb.append(" OFFSET ").append(offset);
			}
		}
		return sb.toString();
	}

	/**
	 * COUNT(*) of the rows; with distinct, of the distinct rows of the given select list.
	 */
	public String buildCountSql(String selectList) {
		// DISTINCT needs the subquery, since COUNT(*) over the plain FROM would count duplicate
		// rows; ordering and paging never enter a count.
		if (distinct) {
			return String.format("SELECT COUNT(*) FROM (SELECT DISTINCT %s%s)", selectList, buildFromAndWherePart());
		}
		return "SELECT COUNT(*)" + buildFromAndWherePart();
	}
}
