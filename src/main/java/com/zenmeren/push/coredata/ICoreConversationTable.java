package com.zenmeren.push.coredata;

/**
 * This is best in case you want created special methods in a default table of your data model
 *   
 *
 */
public interface ICoreConversationTable {
	//  Place here your own methods for a Table 
}
