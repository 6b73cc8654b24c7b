/*
 * Writes the device's pending local changes to a file as one UTF-8 XML document for the sync
 * upload, and returns how many rows were written. A single data root holds identifying attributes
 * from the database, then an optional lastSyncsTable block with each table's last sync, then an
 * optional mdf-sync-params block. After those come one serialized node per changed row of every
 * table that is neither read-only nor excluded from sync. The lastSync read from the database at
 * the start serves three roles: it is the root attribute, the per-table default and the change
 * threshold.
 */
package com.zenmeren.mdf.sync.datachanges;

import android.database.Cursor;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.TableSyncMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class SyncChangesSendMessageCreator {
	
	private static final String DATA_ATTR_DEVICE_ID = "deviceId";
	private static final String DATA_ATTR_LASTSYNC = "lastSync";
	private static final String DATA_ATTR_USER = "user";
	private static final String DATA_ATTR_USERNAME = "userName";
	private static final String DATA_ATTR_PASSWORD = "password";
	private static final String DATA_ATTR_PLATFORM_ANDROID = "android";
	private static final String DATA_ATTR_PLATFORM = "platform";
	private static final String DATA_ATTR_APP_VERSION = "appVersion";
	private static final String DATA_ATTR_CULTURE = "culture";

	public static final String LAST_SYNCS_TABLE_ATTR_LAST_SYNC = "lastSync";
	public static final String NODE_DATA = "data";
	public static final String NODE_LAST_SYNCS_TABLE = "lastSyncsTable";
	public static final String NODE_SYNC_PARAMS = "mdf-sync-params";
	public static final String NODE_SYNC_PARAMS_PARAM = "mdf-sync-param";
	public static final String ATTR_SYNC_PARAM_NAME = "name";
	public static final String ATTR_SYNC_PARAM_VALUE = "value";
	

	
	/**
	 * Throws on file or serializer failures, while cursor failures surface as RuntimeException.
	 * The returned count equals the number of row nodes written, e.g. 3 changed rows in one table
	 * and 2 in another give 5.
	 */
	public int createSendMessageForDatabaseInFileAndGetNumChanges(BaseDatabase database, File file) throws Exception {
		FileOutputStream fos = new FileOutputStream(file);
		int numChanges = 0;
		Long lastSyncDatabase = database.getLastSync();
		
		SimpleXMLSerializer serializer = new SimpleXMLSerializer(fos,"UTF-8");
		serializer.startDocument("UTF-8");
			serializer.startNode(NODE_DATA);
			serializer.addAttribute(DATA_ATTR_APP_VERSION, BaseApplication.getCurrent().getApplicationVersion());
			
			// Optional attributes are added only when non-null, so the root may carry just
			// appVersion and platform.
			if(database.getDeviceId() != null){
				serializer.addAttribute(DATA_ATTR_DEVICE_ID, database.getDeviceId());
			}
			if(lastSyncDatabase != null){
				serializer.addAttribute(DATA_ATTR_LASTSYNC, lastSyncDatabase);
			}
			if(database.getUserPasswordProtected() != null){
				serializer.addAttribute(DATA_ATTR_PASSWORD, database.getUserPasswordProtected());
			}
			if(database.getUserId() != null){
				serializer.addAttribute(DATA_ATTR_USER, database.getUserId());
			}else{
				System.out.println("Usuario nulo en SyncChangesSendMessageCreator");
			}
			if(database.getUserName() != null){
				serializer.addAttribute(DATA_ATTR_USERNAME, database.getUserName());
			}
			if(database.getCulture() != null){
				serializer.addAttribute(DATA_ATTR_CULTURE, database.getCulture());
			}
			
			serializer.addAttribute(DATA_ATTR_PLATFORM, DATA_ATTR_PLATFORM_ANDROID);
			
			// Last syncs by table
			HashMap<BaseTable,Long>lastSyncsByTable = database.getLastSyncsByTableWithDefaultLastSync(lastSyncDatabase); // En el caso de ser nulo el lastSync de la tabla se envia el lastSync de la base de datos
			if(lastSyncsByTable.size()>0){
				serializer.startNode(NODE_LAST_SYNCS_TABLE);
				for (Map.Entry<BaseTable,Long> tableEntry : lastSyncsByTable.entrySet()) {
					// Each table gets a child node named after its SQL table name, holding that
					// table's lastSync as an attribute.
					serializer.startNode(tableEntry.getKey().getSqlTableName());
					serializer.addAttribute(LAST_SYNCS_TABLE_ATTR_LAST_SYNC, tableEntry.getValue());
					serializer.closeNode();
				}
				serializer.closeNode();
			}
			
			// Parametros de sincronizacion
			if(database.getSyncParams().size()>0){
				serializer.startNode(NODE_SYNC_PARAMS);
				for(Map.Entry<String,String> syncParamEntry : database.getSyncParams().entrySet()){
					serializer.startNode(NODE_SYNC_PARAMS_PARAM);
					// The param key itself becomes the attribute name, so key zone with value 4 is
					// written as an attribute zone="4" on its own mdf-sync-param node.
					serializer.addAttribute(syncParamEntry.getKey(), syncParamEntry.getValue());
					serializer.closeNode();
				}
				serializer.closeNode();
			}

			// Datos
			for (BaseTable table : database.getTables()) {
				
				// Si la tabla es de solo lectura o no se sincroniza, no se recogen los datos
				if(table.getSyncMode().equals(TableSyncMode.TableSyncModeRead) || table.getSyncMode().equals(TableSyncMode.TableSyncModeNone)) continue;

				// The comparison is strict, so a row touched exactly at lastSync is not sent. A
				// row created at 50 and modified at 120 with lastSync 100 is one row and is
				// counted once. If lastSync is null, the lowest long is used, so every row with a
				// timestamp is selected.
				long lastSyncForQuery = lastSyncDatabase != null ? lastSyncDatabase : Long.MIN_VALUE;
				String selectSQL = String.format("SELECT * FROM %s WHERE %s > %d OR %s > %d OR %s > %d", table.getSqlTableName(), table.getCreatedAtColumn().getSqlName(), lastSyncForQuery, table.getModifiedAtColumn().getSqlName(), lastSyncForQuery, table.getDeletedAtColumn().getSqlName(), lastSyncForQuery);
					
				Cursor cursor = database.executeSelect(selectSQL);
				try{
					while(cursor.moveToNext()){
						numChanges += 1;
						table.createNodeInSerializerWithCursor(serializer, cursor);
					}
				}catch(Exception e){
					// Wrapping rethrows any checked failure as an unchecked one, and the finally
					// block still closes the cursor first.
					throw new RuntimeException(e);
				}finally{
					if(cursor != null) cursor.close();
				}
				
			}
			
			serializer.closeNode();
		serializer.endDocument();
		
		// Closed only after endDocument, so the closing tags are written into the file before the
		// stream ends.
		fos.close();
		
		return numChanges;
	}

}
