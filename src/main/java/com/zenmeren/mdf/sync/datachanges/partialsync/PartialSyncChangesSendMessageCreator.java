/*
 * Serializes a partial-sync request as UTF-8 XML into the caller's stream. A root data element
 * carries session attributes read from the database. Inside it, an mdf-sync-filter element lists
 * each requested module and table with the last-sync value stored for that filter, plus an
 * optional mdf-sync-params block. No local row changes are written, so the returned count is 0.
 */
package com.zenmeren.mdf.sync.datachanges.partialsync;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.zenmeren.mdf.BaseDatabase;

import java.io.OutputStream;
import java.util.Map;

public class PartialSyncChangesSendMessageCreator {

	public static final String NODE_DATA = "data";
	public static final String NODE_SYNC_PARAMS = "mdf-sync-params";
	public static final String NODE_SYNC_PARAMS_PARAM = "mdf-sync-param";
	public static final String ATTR_SYNC_PARAM_NAME = "name";
	public static final String ATTR_SYNC_PARAM_VALUE = "value";
	
	/**
	 * Module and table filter elements both carry their own lastSync attribute, separate from the
	 * root's database-wide lastSync.
	 */
	private static final String NODE_MDF_SYNC_FILTER = "mdf-sync-filter";
	private static final String NODE_FILTER_MODULE = "module";
	private static final String ATTR_FILTER_MODULE_ID = "id";
	private static final String ATTR_FILTER_MODULE_LAST_SYNC = "lastSync";
	private static final String NODE_FILTER_TABLE = "table";
	private static final String ATTR_FILTER_TABLE_NAME = "name";
	private static final String ATTR_FILTER_TABLE_LAST_SYNC = "lastSync";
	private static final String DATA_ATTR_LASTSYNC = "lastSync";
	private static final String DATA_ATTR_PASSWORD = "password";
	private static final String DATA_ATTR_USER = "user";
	private static final String DATA_ATTR_DEVICE_ID = "deviceId";
	private static final String DATA_ATTR_APP_VERSION = "appVersion";
	private static final String DATA_ATTR_PLATFORM ="platform";
	private static final String DATA_ATTR_PLATFORM_ANDROID = "android";
	private static final String DATA_ATTR_CULTURE = "culture";
	private static final String DATA_ATTR_USERNAME = "userName";
	
	public PartialSyncChangesSendMessageCreator() {
		super();
	}
	
	/**
	 * Creo el XML a enviar helper
	 * @param request
	 * @param database
	 * @param os
	 * @return numero de cambios enviados (siempre 0 en la sincronizacion parcial)
	 */	
	public int createSendMessageForDatabase(PartialSyncChangesRequest request, BaseDatabase database, OutputStream os) throws Exception {
		// Nothing below changes this value, so a partial sync always reports zero changes sent.
		int numberOfChangesRequired = 0;					
		// The serializer writes straight into os, so the caller's stream holds the finished
		// document once endDocument returns.
		SimpleXMLSerializer serializer = new SimpleXMLSerializer(os, "UTF-8");
		serializer.startDocument("UTF-8");
		serializer.startNode(NODE_DATA);
		serializer.addAttribute(DATA_ATTR_APP_VERSION, BaseApplication.getCurrent().getApplicationVersion());
		// Optional attributes are written only when non-null, while appVersion and platform are
		// always written.
		if (database.getDeviceId() != null)
			serializer.addAttribute(DATA_ATTR_DEVICE_ID, database.getDeviceId());		
		if (database.getLastSync() != null)
			serializer.addAttribute(DATA_ATTR_LASTSYNC, database.getLastSync());
		if (database.getUserPasswordProtected() != null)
			serializer.addAttribute(DATA_ATTR_PASSWORD, database.getUserPasswordProtected());
		// Without a user id the attribute is omitted and only a console message is printed; the
		// document is still completed and returned.
		if (database.getUserId()!= null)
			serializer.addAttribute(DATA_ATTR_USER, database.getUserId());
		else
			System.out.println("Usuario nulo en PartialSyncChangesSendMessageCreator");
		
		if (database.getUserName() != null)
			serializer.addAttribute(DATA_ATTR_USERNAME, database.getUserName());
		
		if (database.getCulture() != null)
			serializer.addAttribute(DATA_ATTR_CULTURE, database.getCulture());
		
		serializer.addAttribute(DATA_ATTR_PLATFORM, DATA_ATTR_PLATFORM_ANDROID);
		
		// The filter element is always written, and it stays empty when the request has no modules
		// or tables.
		serializer.startNode(NODE_MDF_SYNC_FILTER);
		if (request.getFilterModules().size() > 0) {
			for (PartialSyncFilterModule filterModule: request.getFilterModules()) {
				serializer.startNode(NODE_FILTER_MODULE);
				serializer.addAttribute(ATTR_FILTER_MODULE_ID, filterModule.getModuleId());				
				// A module never synced before gets lastSync 0; for example, a stored value of
				// 4200 is sent as lastSync="4200".
				Long lastSync = database.getLastSyncForPartialFilterModule(filterModule);
				if (lastSync != null)
					serializer.addAttribute(ATTR_FILTER_MODULE_LAST_SYNC, lastSync);
				else
					serializer.addAttribute(ATTR_FILTER_MODULE_LAST_SYNC, 0);				
				serializer.closeNode();
			}			
		}
		if (request.getFilterTables().size() > 0) {
			for (PartialSyncFilterTable filterTable: request.getFilterTables()) {
				serializer.startNode(NODE_FILTER_TABLE);
				// Tables are identified to the server by their SQL table name.
				serializer.addAttribute(ATTR_FILTER_TABLE_NAME, filterTable.getTable().getSqlTableName());				
				Long lastSync = database.getLastSyncForPartialFilterTable(filterTable);
				if (lastSync != null)
					serializer.addAttribute(ATTR_FILTER_TABLE_LAST_SYNC, lastSync);
				else
					serializer.addAttribute(ATTR_FILTER_TABLE_LAST_SYNC, 0);				
				serializer.closeNode();
			}
		}
		// Parameters are nested inside the filter element, which closes afterwards. Each map
		// entry's key becomes the attribute name, so an entry region=north is written as an
		// mdf-sync-param element with region="north".
		if (database.getSyncParams().size() > 0) {
			serializer.startNode(NODE_SYNC_PARAMS);
			for (Map.Entry<String,String> e: database.getSyncParams().entrySet()) {
				serializer.startNode(NODE_SYNC_PARAMS_PARAM);
				serializer.addAttribute(e.getKey(), e.getValue());
				serializer.closeNode();
			}
			serializer.closeNode();
		}
		// Closes mdf-sync-filter; the next close ends the root data element.
		serializer.closeNode();
		
		serializer.closeNode();
		serializer.endDocument();
		return numberOfChangesRequired;
	}
	
}
