package com.zenmeren.push.coredata;

import java.util.Date;

/**
 * Here you can define your conversation extending of this interface
 * Consider this interface as base because keys are "key" to push work
 * but you can define more properties extending this interface
 * 
 */
public interface ICoreConversation extends ICoreDataItem{

	/**
	 * Holds the numeric group id.
	 */
	Long getConversationId();

	void setConversationId(Long value);

	Date getCreationDate();

	void setCreationDate(Date date);

	String getName();

	void setName(String string);

	/**
	 * Set false when the group is deleted, and true again when an already stored conversation is
	 * saved anew.
	 */
	Boolean getActive();

	void setActive(Boolean bool);

	Boolean getAdmin();

	void setAdmin(Boolean bool);

}
