/*
 * Turns a table row object into and out of CODAccount sync fields. doSerializeWithFields writes
 * one field node per column, with its sync name and type string as attributes. File-type columns
 * instead embed the content of the file whose path is held in their companion local-file column,
 * and local-file columns are skipped. doDeserializeFields does the reverse: it matches each
 * incoming field to a column by sync name and converts the text by column type through setValue.
 * For file columns it decodes the payload to disk and records both the URL and the local file
 * name.
 */
package com.zenmeren.mdf;

import com.zenmeren.codroidaccount.CODAccountField;
import com.zenmeren.commons.utils.BitmapUtils;
import com.zenmeren.commons.utils.MiGBase64;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.commons.xml.SimpleXMLSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

public class CODAccountObject extends BaseTableObject{

	public CODAccountObject(BaseTable table) {
		super(table);
	}
	
	
	public SimpleXMLSerializer doSerializeWithFields(SimpleXMLSerializer serializer) throws Exception{
		return formatAllFields(serializer);
	}
	
	private SimpleXMLSerializer formatAllFields(SimpleXMLSerializer serializer) {
		ArrayList<DatabaseColumn> columns =  this.getTable().getColumns();
		for (DatabaseColumn c : columns) {
			// Local-file columns are never sent on their own; their path is only used to read the
			// content of the paired file column.
			if(c.getDbType().equals(DatabaseColumnType.LocalFile))
				continue;
			if(c.isColumnFile()){
				DatabaseColumn localFileColumn = c.getLocalFileColumn(); 
				Object columnValueLocalFile = this.getValue(localFileColumn);
				String localPath = String.valueOf(columnValueLocalFile);
				if(!StringUtils.isEmpty(localPath)){
					File localPathFile = new File(localPath);
					// A file column whose local file is missing, or cannot be turned into a
					// string, is left out entirely, with no null marker.
					if(localPathFile.exists()){
						String data = BitmapUtils.bitmapToString(localPath);
						if(data != null){
							serializer.startNode("field");
							serializer.addAttribute("name", c.getSyncName());
							serializer.addAttribute("type", c.getDbTypeString());
							serializer.createTextNode(data);
							serializer.closeNode();
						}
					}
				}
			}
			else{
				serializer.startNode("field");
				serializer.addAttribute("name", c.getSyncName());
				serializer.addAttribute("type", c.getDbTypeString());
				
				Object columnValue = this.getValue(c); 
				
				// A null value is sent as an empty field with null="true", so it can be told apart
				// from an empty string.
				if(columnValue == null){
					serializer.addAttribute("null", "true");
				}
				else{
					serializer.createTextNode(String.valueOf(columnValue));
				}
				serializer.closeNode();
			}
			
		}	
		return serializer;
	}
	public void doDeserializeFields(ArrayList<CODAccountField> fields) throws Exception {	
		for (CODAccountField field : fields) {
	       String columnName = field.getFieldName();
		   DatabaseColumn column = this.getTable().getColumnBySyncName(columnName);
		   String value = field.getFieldValue();
		   // Fields naming no known column, or carrying no value, are skipped without error.
		   if(column == null || value == null)
			   continue;
		   try {
			
				if(column.isColumnFile()){
					String url = field.getAdditionalAttribute("url");
					// The value is Base64 text; its decoded bytes are written to the file that
					// MDFFileManager maps the url attribute to, replacing any earlier content.
					byte[] contentsDecoded = MiGBase64.decode(value.getBytes());				
					String fileName = MDFFileManager.getInstance().getFileNameForMDFUrl(url);
					File absoluteFile = MDFFileManager.getInstance().getFileForMDFUrl(url);			
					FileOutputStream fos = new FileOutputStream(absoluteFile);
					fos.write(contentsDecoded);
					fos.close();
					// The file column keeps the remote URL while its local-file column gets the
					// file name, the pair that formatAllFields later reads back.
					setValue(column, url);
					setValue(column.getLocalFileColumn(), fileName);
				}
				else{
					switch (column.getDbType()) {
						case Integer:														
							setValue(column, Integer.valueOf(value));
							break;
						case Time:
							try{
								setValue(column, Long.valueOf(value));
							}catch(Exception e){
								
								// A non-numeric Time value is reported as ClassCastException
								// rather than NumberFormatException.
								throw new ClassCastException();
							}
							break;
						case Long:
							setValue(column, Long.valueOf(value));							
							break;
						case PKInteger:
							setValue(column, new MDFTableKey(Long.valueOf(value), this.table));
							break;
						case Float:
							setValue(column, Float.valueOf(value));							
							break;
						case Double:
							setValue(column, Double.valueOf(value));
						case Real:
							setValue(column, Double.valueOf(value));							
							break;
						case Varchar:
						case Text:
						case Html:							
						case Dictionary:
						case Phone:
						case Url:
						case Email:
						case Password:																		
							setValue(column, value);
							break;
						case Image:
						case File:
						case LocalFile:
						case Location:
						case Audio:
							setValue(column, value);
							break;
						case Blob:
							setValue(column, value);
							break;
						case Boolean:
							// Only the exact string true gives true; True or 1 give false.
							setValue(column, "true".equals(value));							
							break;
						case Date:
						case DateTime:
							// The text is taken as epoch milliseconds, e.g. 1000 gives one second
							// after the epoch.
							setValue(column, new Date(Long.valueOf(value)));
							break;
						case Color:
							setValue(column, Integer.valueOf(value));
							break;
						default:									
							setValue(column, value);
							break;
					}		
				}
		   } catch (Exception e) {
			// Any conversion or file failure is printed and rethrown, so later fields are not
			// applied while earlier ones stay set.
			e.printStackTrace();
			throw e;
		   }
		}
	}
}
