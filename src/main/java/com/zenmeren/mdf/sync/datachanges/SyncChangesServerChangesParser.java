package com.zenmeren.mdf.sync.datachanges;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.webservice.BaseServiceHandler;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.sync.datachanges.SyncChangesServerChangesParserResult.ResultType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * SAX handler that applies a server response to the local database as it parses. The root is
 * either data (syncToken, lastsync), holding keyChanges and one element per row named after its
 * table with one child per column, or conflicts, holding row elements. level is the depth of the
 * current element, with the root at 1.
 */
public class SyncChangesServerChangesParser extends BaseServiceHandler {
	
	
	private static final String ATTR_VERSION = "version";
	private static final String ATTR_TABLE_NAME = "table";
	private static final String ATTR_OLD_PK = "oldPk";
	private static final String ATTR_NEW_PK = "newPk";
	private static final String ATTR_DATA_SYNC_TOKEN = "syncToken";
	private static final String ATTR_DATA_LAST_SYNC = "lastsync";
	private static final String ATTR_ACTION = "act";

	private static final String NODE_CONFLICTS = "conflicts";
	private static final String NODE_KEY_CHANGE = "keyChange";
	private static final String NODE_KEY_CHANGES = "keyChanges";
	private static final Object NODE_DATA = "data";
	
	private static final Object ACTION_INSERT = "insert";
	private static final Object ACTION_UPDATE = "update";
	private static final Object ACTION_DELETE = "delete";
	
    private BaseTableObject currentTableObj;
    private SyncChangesServerChangesParserResult result;
	private int level;
	private String currentAction;
	private ArrayList<SyncConflict> conflicts;
	private ArrayList<SyncServerKeyChange> keyChanges;
    
    private BaseDatabase database;
    
    public SyncChangesServerChangesParser(BaseDatabase database) {
    	this.database = database;
    }
    
    private StringBuilder text = new StringBuilder();

    private Pattern whitespacesPattern = Pattern.compile("[\t ]+");
    private Pattern emptyLinesPattern = Pattern.compile("^\\s+$?", Pattern.MULTILINE);
    private Pattern newlinesPattern = Pattern.compile("\\s*\\n+");
    
    /**
     * Returns the result built by startDocument. If anything throws during the parse, it returns
     * an error result with the exception message instead.
     */
    public SyncChangesServerChangesParserResult parseServerInfo(InputStream in) {
        result = null;
        SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
        mySAXParserFactory.setNamespaceAware(true);

        SyncChangesServerChangesParserResult parserResult;
        try {
            SAXParser mySAXParser = mySAXParserFactory.newSAXParser();
            XMLReader myXMLReader = mySAXParser.getXMLReader();
            // Se desactivan las entidades externas si el parser lo permite
            try {
                // Either feature may be unsupported; the parse then goes on without that setting.
                myXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            } catch (SAXException ignored) {
            }
            try {
                myXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            myXMLReader.setContentHandler(this);
            myXMLReader.parse(new InputSource(in));
            parserResult = result;
        } catch (Exception e) {
        	e.printStackTrace();
            parserResult = SyncChangesServerChangesParserResult.errorResult(e.getMessage());
        }

        return parserResult;
    }
    
    
	@Override
	public void startDocument() throws SAXException {
		result = new SyncChangesServerChangesParserResult();
		result.setResultType(SyncChangesServerChangesParserResult.ResultType.UNKNOWN);
		level = 0;
		result.setNumChangesReceived(0);
		keyChanges = new ArrayList<SyncServerKeyChange>();
		result.setKeyChanges(keyChanges);
	}
	
	@Override
	public void endDocument() throws SAXException {
		// Manejo de cambios de clave primaria
		if(!result.isError()){
			// Key changes are applied only after every row has been handled, and not at all once
			// the result is ERROR.
			manageKeyChanges();
		}
	}
	
	/**
	 * Rewrites each old primary key to the new one in its own table, then in every foreign key
	 * column that points at it. Only the first key column is used, so single-column keys are
	 * assumed. tableName must name a known table.
	 */
	private void manageKeyChanges() {
		for(SyncServerKeyChange keyChange : keyChanges){
			BaseTable table = database.getTableBySqlName(keyChange.tableName);
			String namePK = table.getPrimaryKeysColumns().get(0).getSqlName();
			
			// PK
			String sql =  String.format("UPDATE %s SET %s = ? WHERE %s = ?", table.getSqlTableName(), namePK, namePK);
			database.executeUpdate(sql, new Object[]{keyChange.newPK, keyChange.oldPK});
			
			// FKs
			for(TableRelationship tr : table.getPrimaryKeyRelationships()){
				String nameFK = tr.getForeignKeyColumns().get(0).getSqlName();
				sql =  String.format("UPDATE %s SET %s = ? WHERE %s = ?", tr.getForeignKeyTable().getSqlTableName(), nameFK, nameFK);
				database.executeUpdate(sql, new Object[]{keyChange.newPK, keyChange.oldPK});
			}
		}
	}

	@Override
    public void startElement(String uri, String class_name, String element_name, Attributes attributes) throws SAXException {
        // Once the result is ERROR, every later callback does nothing and level stops being
        // tracked.
        if(!result.isError()){
	    	level += 1;
	    	if(level==1){
	    		if(element_name.equals(NODE_DATA)){
	    			result.setSyncToken(attributes.getValue(ATTR_DATA_SYNC_TOKEN));
	    			// A data root without a numeric lastsync throws here, and parseServerInfo
	    			// turns that into an error result.
	    			result.setLastSync(Long.parseLong(attributes.getValue(ATTR_DATA_LAST_SYNC)));
	    			result.setResultType(ResultType.SUCCESS);
	    		}else if(element_name.equals(NODE_CONFLICTS)){
	    			conflicts = new ArrayList<SyncConflict>();
	    			result.setConflicts(conflicts);
	    			result.setResultType(ResultType.CONFLICTS_FOUND);
	    		}
	    	}else if(level==2){
	    		if(result.isSuccess()){
		    		// Es el inicio de una serie de cambios en una tabla
		    	   	if(element_name.equals(NODE_KEY_CHANGES)) return;
		    		
		    		// A keyChanges element returned above with level already raised, and
		    		// endElement lowers it again. Every other element here is one row, counted
		    		// before its table is looked up.
		    		result.addChange();
		    		
			    	String tableName = element_name;
	    			BaseTable table = database.getTableBySqlName(tableName);
					
	    			if(table == null){
	    				// An unknown table stops all further processing; no error message is set.
	    				result.setResultType(ResultType.ERROR);
					}else{
	    				// El elemento es el nombre de una tabla de base de datos. Inicializo un ojeto BaseTableObject.
	    				// Si la tabla actual es igual a la tabla anterior no se crea un objeto nuevo sino que se reinicia el anterior
	    				if(currentTableObj != null && currentTableObj.getTable() == table){
	    					// Consecutive rows of the same table share one object, which is reset
	    					// between rows.
	    					currentTableObj.reset();
	    				}else{
	    					currentTableObj = table.createNewObject();
	    				}
						
						// Obtenemos el atributo version del nodo y lo seteamos en el TableObject para que se actualice la versión del registro
						String version = attributes.getValue(ATTR_VERSION);
						if(version != null && version.length()>0){
							// A non-numeric version throws and ends the parse as an error.
							currentTableObj.setValue(table.getVersionColumn(), Integer.parseInt(version));
						}
						// Obtenemos la acción a realizar ('insert', 'update' o 'delete')
						currentAction = attributes.getValue(ATTR_ACTION);
	    			}
		    	}else if(result.hasConflicts()){
		    		String tableName = element_name;
	    			BaseTable table = database.getTableBySqlName(tableName);
					
	    			if(table == null){
	    				result.setResultType(ResultType.ERROR);
					}else{
	    				// El elemento es el nombre de una tabla de base de datos. Inicializo un ojeto BaseTableObject.
	    				// Si la tabla actual es igual a la tabla anterior no se crea un objeto nuevo sino que se reinicia el anterior
	    				if(currentTableObj != null && currentTableObj.getTable() == table){
	    					currentTableObj.reset();
	    				}else{
	    					currentTableObj = table.createNewObject();
	    				}
	    			}
		    	}
	    	}else if(level==3){
	    		// Si estamos en un conflicto el tercer nivel no se trata
	    		if(element_name.equals(NODE_KEY_CHANGE)){
	    			SyncServerKeyChange keyChange = new SyncServerKeyChange();
	    			keyChange.tableName = attributes.getValue(ATTR_TABLE_NAME);
	    			keyChange.oldPK = Long.parseLong(attributes.getValue(ATTR_OLD_PK));
	    			keyChange.newPK = Long.parseLong(attributes.getValue(ATTR_NEW_PK));
	    			keyChanges.add(keyChange);
	    		}
	    	}
        }
    }
	
	
    @Override
    public void endElement(String uri, String class_name, String element_name)
            throws SAXException {
        
        if(!result.isError()){
	        String value = text.toString();
	
    		// Están recibiendo datos OK
	    	if(result.isSuccess()){
		    	if (level == 3) {
		    		if(!element_name.equals(NODE_KEY_CHANGE)){
			    		DatabaseColumn column = currentTableObj.getTable().getColumnBySyncName(element_name);
			    		
			    		// El nombre de la columna no existe en la base de datos y no entendemos el dato, mostramos error en registro y continuamos.
			    		if (column == null) {
			    			LogUtils.w("No se ha encontrado columna con syncName: " + element_name);
			    		}else{
			    			// IMPORTANTE: Se parsea el valor de la columna con el método setXMLStringValue (no setStringValue) ya que el tipo boolean se guarda como 0 o 1 en lugar de true o false.
			    			currentTableObj.setXMLStringValue(column, value);
			    		}
		    		}
		    	// Si estamos en un keyChanges el segundo nivel no se trata
		    	}else if (level == 2 && !element_name.equals(NODE_KEY_CHANGES)) {
		    		// Realizamos la acción indicada ('insert', 'update' o 'delete')
	        		if (currentAction.equals(ACTION_INSERT)) {
	        			// Si el registro recibido tiene fecha futura mayor que el lastSync recibido, le ponemos la misma fecha - 1
	        			fixTableObjectBeforeInsertingOrUpdating();
	        			// Insert first. If the row already exists locally, the server copy
	        			// overwrites it; otherwise the failed insert is an error.
	        			if(!currentTableObj.rawInsert().isSuccess()){
	        				// Si no se puede insertar el registro porque ya existe actualizamos el local  con los datos del servidor (con confianza)
	        				if(currentTableObj.existsInDatabase()){
	        					if(!currentTableObj.rawUpdate().isSuccess()){
	        						result.setResultType(ResultType.ERROR);
	        					}
	        				}else{
	        					result.setResultType(ResultType.ERROR);
	        				}
	        			}
	        		} else if (currentAction.equals(ACTION_UPDATE)) {
	        			fixTableObjectBeforeInsertingOrUpdating();
	        			// Update falls back to insert when the row is missing locally.
	        			if(currentTableObj.existsInDatabase()){
	        				if(!currentTableObj.rawUpdate().isSuccess()){
	            				result.setResultType(ResultType.ERROR);
	        				}
	        			}else{
	        				if(!currentTableObj.rawInsert().isSuccess()){
	            				result.setResultType(ResultType.ERROR);
	        				}
	        			}
	        		} else if (currentAction.equals(ACTION_DELETE)) {
	        			fixTableObjectBeforeInsertingOrUpdating();
	        			if(currentTableObj.existsInDatabase()){
	        				// Deletion is soft and uses the received deletedAt, already clamped
	        				// below lastSync. A row missing locally is inserted so the deletion is
	        				// still stored.
	        				if(!currentTableObj.softDeleteFromSync(currentTableObj.getLongValue(currentTableObj.getTable().getDeletedAtColumn())).isSuccess()){
	            				result.setResultType(ResultType.ERROR);
	        				}
	        			}else{
	        				if(!currentTableObj.rawInsert().isSuccess()){
	            				result.setResultType(ResultType.ERROR);
	        				}
	        			}
	        		} else {
	        			result.setResultType(ResultType.ERROR);
	        			result.setErrorMessage("Acción inesperada" + currentAction);
	        		}
		    	}
	    	}else if(result.hasConflicts()){
		    	if (level == 3) {
		    		DatabaseColumn column = currentTableObj.getTable().getColumnBySqlName(element_name);
	    			// IMPORTANTE: Se parsea el valor de la columna con el método setXMLStringValue (no setStringValue) ya que el tipo boolean se guarda como 0 o 1 en lugar de true o false.
	    			currentTableObj.setXMLStringValue(column, value);
		    	}else if (level == 2) {
		    		// The conflict pairs the server version with the row currently in the
		    		// database.
		    		BaseTableObject modifiedObject = currentTableObj.getCurrentDatabaseObject();
		    		SyncConflict conflict = new SyncConflict(currentTableObj, modifiedObject);
		    		conflicts.add(conflict);
		    	}
	    	}
	
	    	// text is cleared at every closing tag, so a value is all text gathered since the
	    	// previous closing tag.
	    	level -= 1;
	        text.setLength(0);
        }
    }
    
    private void fixTableObjectBeforeInsertingOrUpdating(){
    	fixFutureDatesWithLastSync(currentTableObj, result.getLastSync());
    	preserveLocalFilePaths(currentTableObj);
    }
    
    /**
     * When the server path equals the path already stored for this row, the local file column is
     * copied from the database row so the local file reference is kept. Rows not yet in the
     * database keep the received value.
     */
    private void preserveLocalFilePaths(BaseTableObject tableObject){
    	for(DatabaseColumn columnFileToSync : tableObject.getTable().getColumnsFilesToSync()){
    		String remoteValueFileToSync = tableObject.getStringValue(columnFileToSync);
    		// Si existe el fichero en el servidor
    		if(remoteValueFileToSync != null){
    			// Si existe un registro en base de datos con la misma clave primaria
	    		BaseTableObject currentDatabaseObject = currentTableObj.getCurrentDatabaseObject();
    			if(currentDatabaseObject != null){
    	    		String localValueFileToSync = currentDatabaseObject.getStringValue(columnFileToSync.getLocalFileColumn());
    	    		String databaseValueFileToSync = currentDatabaseObject.getStringValue(columnFileToSync);
    	    		// Si la ruta en el servidor es la misma que habia con la base de datos se mantiene la ruta local
    	    		if(remoteValueFileToSync.equals(databaseValueFileToSync)){
    	    			tableObject.setValue(columnFileToSync.getLocalFileColumn(), localValueFileToSync);
    	    		}
    			}
    		}
    	}
    }
    
    /**
     * Keeps received timestamps strictly below lastSync, because the send query picks rows with a
     * timestamp greater than lastSync. With lastSync 1000, a createdAt of 1000 or 1005 becomes
     * 999, while 998 is kept. lastSync must be non-null, which holds under SUCCESS because the
     * data root sets it.
     */
    private void fixFutureDatesWithLastSync(BaseTableObject tableObject, Long lastSync){
    	// Si el registro recibido tiene fecha creación futura mayor que el lastSync recibido, le ponemos la misma fecha - 1
		DatabaseColumn columnCreatedAt = tableObject.getTable().getCreatedAtColumn();
		Long createdAtValue = tableObject.getLongValue(columnCreatedAt);
		if(createdAtValue !=null && createdAtValue >= lastSync){
			tableObject.setValue(columnCreatedAt, lastSync-1);
		}
		// Si el registro recibido tiene fecha modificación futura mayor que el lastSync recibido, le ponemos la misma fecha - 1
		DatabaseColumn columnModifiedAt = tableObject.getTable().getModifiedAtColumn();
		Long modifiedAtValue = tableObject.getLongValue(columnModifiedAt);
		if(modifiedAtValue !=null && modifiedAtValue >= lastSync){
			tableObject.setValue(columnModifiedAt, lastSync-1);
		}
		// Si el registro recibido tiene fecha borrado futura mayor que el lastSync recibido, le ponemos la misma fecha - 1
		DatabaseColumn columnDeletedAt = tableObject.getTable().getDeletedAtColumn();
		Long deletedAtValue = tableObject.getLongValue(columnDeletedAt);
		if(deletedAtValue !=null && deletedAtValue >= lastSync){
			tableObject.setValue(columnDeletedAt, lastSync-1);
		}
    }
    

    @Override
    public void characters(char[] ch, int start, int length) {
        if(!result.isError()){
	        String value = new String(ch, start, length);
	        
	        // characters may be called several times per element, so the pieces are appended.
	        value = whitespacesPattern.matcher(value).replaceAll(" ");		// Simplificamos espacios en blanco y tabulaciones por un solo espacio en blanco. IMPORTANTE: no quitamos los saltos de línea
	        
	        text.append(value);
        }
    }
    
}
