package com.zenmeren.push.coredata;

import com.zenmeren.mdf.QueryResult;

/**
 * Basic CRUD operations for entities in your data model
 * 
 */
public interface ICoreDataItem {

	public QueryResult save();
	public QueryResult update();
	public QueryResult delete();
	/**
	 * Read right after save(), so it must be assigned by then.
	 */
	public Long getOid();

}
