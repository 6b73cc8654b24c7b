/*
 * Keeps one shared, lazily created registry of the implementation classes the application supplies
 * for each core entity interface. Setters record a Class and the matching getters return it, so
 * other code can build entities reflectively without knowing the concrete types. For example,
 * SaveWithPersistence calls getConversationClass().newInstance(). Each setter must run before its
 * getter is used, because every getter returns null until then.
 */
package com.zenmeren.push.coredata;

/**
 * This class helps Push Framework to instantiate a correct classes for entities in your database model for various actions
 * on your data
 * 
 */
public class CoreDataFactory {

	
	/**
	 * Created on the first call to getInstancia and reused afterwards, so every caller reads the
	 * same registered classes.
	 */
	private static CoreDataFactory instancia = null;

	/**
	 * Stays null until setMessageClass runs. Callers create objects with newInstance, so the class
	 * needs an accessible no-argument constructor; otherwise InstantiationException or
	 * IllegalAccessException is thrown, and those callers catch it.
	 */
	private Class<? extends ICoreDataMessage> messageClass;
	
	private Class<? extends ICoreConversation> conversationClass;
	
	private Class<? extends ICoreUser> userClass;
	
	private Class<? extends ICoreMessageExtra> messageExtraClass;
	
	private Class<? extends ICoreMessageDevice> messageDeviceClass;
	
	private Class<? extends ICoreMessagePlatform> messagePlatformClass;
	
	private Class<? extends ICoreSubscription> subscriptionClass;
	
	private Class<? extends ICoreMessageUser> messageUserClass;
	
	private Class<? extends ICoreConversationTable> conversationTableClass;
	
	private Class<? extends ICoreConversationConversationUser> conversationConversationUser;

	
	/**
	 * Builds the instance only when none exists yet, so classes registered earlier stay in place
	 * across later calls.
	 */
	public static CoreDataFactory getInstancia() {
		if (instancia == null) {
			instancia = new CoreDataFactory();
		}
		return instancia;
	}
	
	
	
	/**
	 * Stores the class without checking it; passing null clears an earlier registration.
	 */
	public void setConversationTableClass(
			Class<? extends ICoreConversationTable> conversationTableClass) {
		this.conversationTableClass = conversationTableClass;
	}



	public void setMessageUserClass(
			Class<? extends ICoreMessageUser> messageUserClass) {
		this.messageUserClass = messageUserClass;
	}



	public void setMessageClass(Class<? extends ICoreDataMessage> messageClass) {
		this.messageClass = messageClass;
	}
	
	public void setCoreConversationClass(
			Class<? extends ICoreConversation> conversationClass) {
		this.conversationClass = conversationClass;
	}
	
	public void setCoreUserClass(
			Class<? extends ICoreUser> userClass) {
		this.userClass = userClass;
	}
	
	public void setMessageExtraClass(
			Class<? extends ICoreMessageExtra> extraClass) {
		this.messageExtraClass = extraClass;
	}
	
	public void setMessageDeviceClass(
			Class<? extends ICoreMessageDevice> messageDeviceClass) {
		this.messageDeviceClass = messageDeviceClass;
	}
	
	public void setMessagePlatformClass(
			Class<? extends ICoreMessagePlatform> messagePlatformClass) {
		this.messagePlatformClass = messagePlatformClass;
	}
	
	public void setSubscriptionClass(
			Class<? extends ICoreSubscription> subscriptionClass) {
		this.subscriptionClass = subscriptionClass;
	}
		
	

	public void setConversationConversationUser(
			Class<? extends ICoreConversationConversationUser> conversationConversationUser) {
		this.conversationConversationUser = conversationConversationUser;
	}



	public Class<? extends ICoreDataMessage> getMessageClass()
	{
		return messageClass;
	}



	public Class<? extends ICoreConversation> getConversationClass() {
		return conversationClass;
	}



	public Class<? extends ICoreUser> getUserClass() {
		return userClass;
	}



	public Class<? extends ICoreMessageExtra> getMessageExtraClass() {
		return messageExtraClass;
	}



	public Class<? extends ICoreMessageDevice> getMessageDeviceClass() {
		return messageDeviceClass;
	}



	public Class<? extends ICoreMessagePlatform> getMessagePlatformClass() {
		return messagePlatformClass;
	}



	public Class<? extends ICoreSubscription> getSubscriptionClass() {
		return subscriptionClass;
	}



	public Class<? extends ICoreMessageUser> getMessageUserClass() {
		return messageUserClass;
	}
	

	/**
	 * Returns the class stored by setConversationConversationUser; the getter's name adds a Class
	 * suffix that the setter's name lacks.
	 */
	public Class<? extends ICoreConversationConversationUser> getConversationConversationUserClass() {
		return conversationConversationUser;
	}
	
}
