/*
 * Wraps a Criteria as a read-only List: size() asks the table for a count, and get() fills a
 * sparse map of loaded rows. Each load sets the criteria's limit and offset, runs the table's
 * select list and clears them again. Nothing else may page the same criteria meanwhile. Loaded
 * items and the count are kept for the life of the list, so later changes to the rows are not
 * seen.
 */
package com.zenmeren.mdf.collections;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.AbstractList;
import java.util.HashMap;

/**
 * The rows of a criteria, read a window at a time: the size is counted once, and reading an
 * item not loaded yet loads it with some items before and after it, in the criteria's order.
 */
public class MDFCriteriaLazyArrayList<T extends BaseTableObject> extends AbstractList<T> {

	private Criteria criteria;
	private BaseTable table;
	/**
	 * Null until the first size() call, then fixed.
	 */
	private Integer size;
	private HashMap<Integer, T> itemsByIndex = new HashMap<Integer, T>();
	private int numItemsToPreloadAfter = 20;
	private int numItemsToPreloadBefore = 0;

	/**
	 * Runs no query.
	 */
	public MDFCriteriaLazyArrayList(Criteria criteria, BaseTable table) {
		this.criteria = criteria;
		this.table = table;
	}

	public void setNumItemsToPreloadAfter(int numItemsToPreloadAfter) {
		this.numItemsToPreloadAfter = numItemsToPreloadAfter;
	}

	public void setNumItemsToPreloadBefore(int numItemsToPreloadBefore) {
		this.numItemsToPreloadBefore = numItemsToPreloadBefore;
	}

	@Override
	public int size() {
		if (size == null) {
			size = table.countWithCriteria(criteria);
		}
		return size;
	}

	@Override
	public T get(int index) {
		// The bounds check can itself run the count query, the first time.
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException("Index: " + index + ", size: " + size());
		}
		if (!itemsByIndex.containsKey(index)) {
			loadWindow(index);
		}
		return itemsByIndex.get(index);
	}

	@SuppressWarnings("unchecked")
	private void loadWindow(int index) {
		// With the defaults (0 before, 20 after), index 50 gives first 50 and count 21, so rows 50
		// to 70 load; with 5 before, first is 45 and count is 26.
		int first = Math.max(0, index - numItemsToPreloadBefore);
		int count = index + numItemsToPreloadAfter + 1 - first;
		criteria.setLimitAndOffset(count, first);
		Cursor cursor = table.getDatabase().executeSelect(criteria.buildSelectSql(table.getCriteriaSelectList()), criteria.getArguments());
		try {
			String alias = table.getDefaultCriteriaAlias();
			int position = first;
			while (cursor.moveToNext()) {
				// Rows are numbered from first, in the criteria's order; a window that runs past
				// the end returns fewer rows.
				itemsByIndex.put(position++, (T) table.buildObjectFromNativeQueryCursorAndAlias(cursor, alias));
			}
		} finally {
			// Cleared even when the read fails, so later statements built from the criteria carry
			// no LIMIT.
			criteria.setLimitAndOffset(null, null);
			cursor.close();
		}
	}
}
