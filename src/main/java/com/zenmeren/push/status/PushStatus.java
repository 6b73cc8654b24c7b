package com.zenmeren.push.status;

/**
 * Delivery counters for one push notification. A null counter means the response had no such tag;
 * messagesError gets 0 instead.
 */
public class PushStatus {

	private String id;
	private String type;
	private String errorMessage;
	/**
	 * Integer rather than int, so an absent value stays null instead of reading as 0.
	 */
	private Integer messagesPending;
	private Integer messagesSentAndNotReceived;
	private Integer messagesSentAndReceived;
	private Integer messagesError;
	
	/**
	 * Everything starts null; the parser fills fields in one at a time.
	 */
	public PushStatus(){
		this(null,null,null,null,null,null);
	}
	
	/**
	 * id is not part of this constructor; set it with setId.
	 */
	public PushStatus(String type, String errorMessage, Integer messagesPending,
			Integer messagesSentAndNotReceived, Integer messagesSentAndReceived,
			Integer messagesError) {

		this.type = type;
		this.errorMessage = errorMessage;
		this.messagesPending = messagesPending;
		this.messagesSentAndNotReceived = messagesSentAndNotReceived;
		this.messagesSentAndReceived = messagesSentAndReceived;
		this.messagesError = messagesError;
	}
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId( String id ) {
		this.id = id;
	}
	
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	/**
	 * @return the messagesPending
	 */
	public Integer getMessagesPending() {
		return messagesPending;
	}
	/**
	 * @param messagesPending the messagesPending to set
	 */
	public void setMessagesPending(Integer messagesPending) {
		this.messagesPending = messagesPending;
	}
	/**
	 * @return the messagesSentAndNotReceived
	 */
	public Integer getMessagesSentAndNotReceived() {
		return messagesSentAndNotReceived;
	}
	/**
	 * @param messagesSentAndNotReceived the messagesSentAndNotReceived to set
	 */
	public void setMessagesSentAndNotReceived(Integer messagesSentAndNotReceived) {
		this.messagesSentAndNotReceived = messagesSentAndNotReceived;
	}
	/**
	 * @return the messagesSentAndReceived
	 */
	public Integer getMessagesSentAndReceived() {
		return messagesSentAndReceived;
	}
	/**
	 * @param messagesSentAndReceived the messagesSentAndReceived to set
	 */
	public void setMessagesSentAndReceived(Integer messagesSentAndReceived) {
		this.messagesSentAndReceived = messagesSentAndReceived;
	}
	/**
	 * @return the messagesError
	 */
	public Integer getMessagesError() {
		return messagesError;
	}
	/**
	 * @param messagesError the messagesError to set
	 */
	public void setMessagesError(Integer messagesError) {
		this.messagesError = messagesError;
	}
	
	
}
