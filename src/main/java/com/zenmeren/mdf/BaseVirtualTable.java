/*
 * Builds the SQL that creates a full-text table and keeps it filled from its source table.
 * getCreateStatements reads each DatabaseVirtualColumn's source column and ties every entry to its
 * source row through docid, set to the source key. The object-building methods return null, so
 * only Criteria joins and MATCH conditions reach this table.
 */
package com.zenmeren.mdf;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * A full-text table (SQLite FTS4) mirroring some columns of a source table, row for row under the
 * source key. Triggers on the source table keep it in step, whichever way rows are written. The
 * unicode61 tokenizer folds case and accents, as sanitizeStringForSearch does to the searched
 * terms. Its rows are never read as objects: searches join the source table.
 */
public abstract class BaseVirtualTable extends BaseTable {

	/**
	 * Read only by getCreateStatements, for the source's table name and key column.
	 */
	private BaseTable sourceTable;

	/**
	 * Many-to-one from this table to its source table, built by the subclass.
	 */
	protected TableRelationship sourceObjectRelationship;

	public BaseVirtualTable(BaseTable sourceTable) {
		super();
		this.sourceTable = sourceTable;
		// Its content comes from the source table through triggers, never from sync.
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	public TableRelationship getSourceObjectRelationship() {
		return sourceObjectRelationship;
	}

	@Override
	public BaseTableObject createNewObject() {
		return null;
	}

	@Override
	public BaseTableObject buildObjectFromNativeQueryCursor(Cursor cursor) {
		return null;
	}

	@Override
	public BaseTableObject buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		return null;
	}

	/**
	 * The table, the triggers on the source table, and the copy of the source rows already there.
	 */
	public ArrayList<String> getCreateStatements() {
		// Order matters: the virtual table must exist before the triggers name it, and the copy
		// runs last. For example, source law_page with key id and a virtual column title that
		// mirrors law_page.title gives fts4(title), an update trigger OF id, title, and a final
		// INSERT ... SELECT id, title FROM law_page.
		String sourceName = sourceTable.getSqlTableName();
		String sourceKey = sourceTable.getPrimaryKeyColumn().getSqlName();
		StringBuilder columnNames = new StringBuilder();
		StringBuilder sourceNames = new StringBuilder();
		StringBuilder newValues = new StringBuilder();
		// The update trigger fires when the key or a mirrored column changes.
		StringBuilder updatedColumns = new StringBuilder(sourceKey);
		for (DatabaseColumn column : getColumns()) {
			String sourceColumn = ((DatabaseVirtualColumn) column).getSourceColumn().getSqlName();
			String separator = columnNames.length() == 0 ? "" : ", ";
			columnNames.append(separator).append(column.getSqlName());
			sourceNames.append(separator).append(sourceColumn);
			newValues.append(separator).append("new.").append(sourceColumn);
			// The key already heads the list, so a mirrored key column is not named twice.
			if (!sourceColumn.equals(sourceKey)) {
				updatedColumns.append(", ").append(sourceColumn);
			}
		}
		// docid takes the source key, so the update and delete triggers can find an entry by the
		// old key.
		String insertNew = String.format("INSERT INTO %s (docid, %s) VALUES (new.%s, %s);", sqlTableName, columnNames, sourceKey, newValues);
		String deleteOld = String.format("DELETE FROM %s WHERE docid = old.%s;", sqlTableName, sourceKey);

		ArrayList<String> statements = new ArrayList<String>();
		statements.add(String.format("CREATE VIRTUAL TABLE %s USING fts4(%s, tokenize=unicode61)", sqlTableName, columnNames));
		statements.add(String.format("CREATE TRIGGER IF NOT EXISTS %s_insert AFTER INSERT ON %s BEGIN %s END", sqlTableName, sourceName, insertNew));
		// An update deletes the old entry and inserts the new one, which also follows a changed
		// key.
		statements.add(String.format("CREATE TRIGGER IF NOT EXISTS %s_update AFTER UPDATE OF %s ON %s BEGIN %s %s END", sqlTableName, updatedColumns,
				sourceName, deleteOld, insertNew));
		statements.add(String.format("CREATE TRIGGER IF NOT EXISTS %s_delete AFTER DELETE ON %s BEGIN %s END", sqlTableName, sourceName, deleteOld));
		// Source rows written before the triggers existed reach the full-text table only through
		// this copy.
		statements.add(String.format("INSERT INTO %s (docid, %s) SELECT %s, %s FROM %s", sqlTableName, columnNames, sourceKey, sourceNames, sourceName));
		return statements;
	}
}
