/*
 * Writes one database row, read from an Android Cursor, as an XML node named after the table, for
 * sync. createNodeInSerializerWithCursor opens the node and adds an act attribute, which
 * getActionForRow picks from the row's status and created-at values against the database's last
 * sync time. It then writes one child per sync column, formatted by the column's dbType, and
 * closes the node. Data columns are read by their position in the table's column list, so the
 * query must select them in that order.
 */
package com.zenmeren.mdf;

import android.database.Cursor;

import com.zenmeren.commons.xml.SimpleXMLSerializer;

public class BaseTableXMLSerializerHelper {	
	public static final String ACTION_ATTRIBUTE = "act";
	public static final String ACTION_INSERT = "insert";
	public static final String ACTION_DELETE = "delete";
	public static final String ACTION_UPDATE = "update";
	
	
	/**
	 * Table whose column list, status column and created-at column drive both the node layout and
	 * the action choice.
	 */
	private BaseTable table;
	
	public BaseTableXMLSerializerHelper(BaseTable table) {
		super();
		this.table = table;
	}
	
	

	public void createNodeInSerializerWithCursor(SimpleXMLSerializer serializer, Cursor c) {
		serializer.startNode(table.getSqlTableName());		 
		// The attribute is added right after startNode and before any child node, so it belongs to
		// the row node itself.
		this.includeActionInNode(serializer, c, table.getDatabase().getLastSync());
		
		
		//columnId es el id de la columna dentro de la consulta
		int columnId = 0;
		// With columnQuery false, index is the column's position in getColumns(), counted for
		// every column including those not synced; e.g. the third column reads cursor index 2 even
		// when the first two are skipped.
		boolean columnQuery = false;
					
			
		for(DatabaseColumn column : table.getColumns()){		
			
			int index;
			if(columnQuery)
				index = c.getColumnIndex(column.getSqlName());
			else
				index = columnId++;
			if(column.isSync()){
				// A SQL NULL produces no child node at all, so the field is absent from the row
				// rather than empty.
				if(!c.isNull(index)){
					switch (column.dbType) {
						case Integer:														
						case Time:							
							serializer.createNode(column.getSyncName(), c.getInt(index));							
							break;
						case Real:
							serializer.createNode(column.getSyncName(), c.getDouble(index));
							break;
						case Date:							
							Long mill = c.getLong(index);
							if(mill != null) {
								// Stored milliseconds are sent as whole seconds by integer
								// division, e.g. 1500 becomes 1.
								serializer.createNode(column.getSyncName(), mill / 1000);							
							}
							break;
						case DateTime:
							Long millTime = c.getLong(index);
							if(millTime!=null){
								serializer.createNode(column.getSyncName(), millTime / 1000);								
							}
							break; 
						case Long:
							serializer.createNode(column.getSyncName(), c.getLong(index));
							break;
						case PKInteger:
							serializer.createNode(column.getSyncName(), c.getLong(index));
							break;
						case Float:
							serializer.createNode(column.getSyncName(), c.getFloat(index));
							break;
						case Double:
							serializer.createNode(column.getSyncName(), c.getDouble(index));
							break;
						case Html:
						case Text:							
							// Text and Html values go into CDATA nodes so any markup inside them
							// is not parsed as XML.
							serializer.createCDATANode(column.getSyncName(),  c.getString(index));
							break;
						case Varchar:
						case Color:
						case Phone:
						case Dictionary:
						case Email:
						case Url:
						case Password:														
							serializer.createNode(column.getSyncName(), c.getString(index));
							break;
						case Image:
							serializer.createNode(column.getSyncName(), c.getString(index));
							break;
						case File:
							serializer.createNode(column.getSyncName(), c.getString(index));
							break;
						case Audio:
							serializer.createNode(column.getSyncName(), c.getString(index));
							break;
						case Blob:
							serializer.createNode(column.getSyncName(), c.getString(index));
							break;
						case Boolean:
							// Only a stored 1 means true; 0 or 2 both write false.
							serializer.createNode(column.getSyncName(), c.getInt(index) == 1);										
							break;
						case LocalFile:
						case Char:
						case Location:
							serializer.createNode(column.getSyncName(), c.getString(index));
							break;
						// Types not listed here write nothing for the column.
						default:									
							break;
					}
				}
			}
		}
		serializer.closeNode();
	}
	
	private String createCDataString(String text) {
		// Wraps text in CDATA markers; null stays null instead of becoming an empty section.
		return text == null ? null : String.format("<![CDATA[%s]]>",text);
	}
	
	
	private void includeActionInNode(SimpleXMLSerializer serializer, Cursor c, Long lastSync){
		String action = this.getActionForRow(c, lastSync);
		serializer.addAttribute(ACTION_ATTRIBUTE, action);
	}

	
	/**
	 *  Procedimiento
	 *      
	 *     status = A: Insertar
	   			   M: Si la fecha_alta es > a lastSync se debe insertar sino se actualiza.
	   			   D: Borrar
	 */
	private String getActionForRow(Cursor c, Long lastSync){		
		String action;
		// Status and created-at are found by name, unlike the data columns, so their place in the
		// cursor does not matter.
		int pos = c.getColumnIndex(table.getStatusColumn().getSqlName());
		String statusColumnValue = c.getString(pos);
		// A null status makes equals throw NullPointerException; any status other than A, M or D
		// falls through to insert.
		if(statusColumnValue.equals("A")){
			action = ACTION_INSERT;			
		}else if(statusColumnValue.equals("M")){
			int posFechaAlta = c.getColumnIndex(table.getCreatedAtColumn().getSqlName());
			// For M, e.g. created-at 150 with lastSync 100 gives insert, because the row was made
			// after the last sync.
			Long fechaAlta = c.getLong(posFechaAlta);
			
			// A created-at value equal to lastSync counts as an update; without a last sync every row is new.
			if(lastSync == null || fechaAlta > lastSync) // Si la fecha_alta es superior a lastSync - Significa que es un objeto nuevo, sino realmente deber’a ser un ACTION_UPDATE
				action = ACTION_INSERT;
			else
				action = ACTION_UPDATE;
		}else if(statusColumnValue.equals("D")){
			action = ACTION_DELETE;			
		}else{
			action = ACTION_INSERT;			
		}		
		return action;
	}	
}
