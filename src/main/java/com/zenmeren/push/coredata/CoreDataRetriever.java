package com.zenmeren.push.coredata;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This is interface that retrieve implementation of methods to get information from entities stored in your own database
 * +Note that these objects in table are object model of  BaseTableObject
 * 
 */
public interface CoreDataRetriever {

	/**
	 * Takes the local id that getOid returns; findOneByFakePk takes the push-side message,
	 * conversation or user id. Both may return null.
	 */
	public BaseTableObject findOneByPk(Object value);
	public BaseTableObject findOneByFakePk(Object value);
	public HashMap<String, DatabaseColumn> getPropertyColumnNamesHash();
	public ArrayList<BaseTableObject> findObjectsWithCriteria(Criteria criteria);

	
}
