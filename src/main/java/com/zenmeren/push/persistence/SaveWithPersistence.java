package com.zenmeren.push.persistence;

import com.zenmeren.push.APushConfigurator;
import com.zenmeren.push.MessageRequest;
import com.zenmeren.push.PushMessage;
import com.zenmeren.push.conversation.ConversationData;
import com.zenmeren.push.conversation.User;
import com.zenmeren.push.coredata.CoreDataFactory;
import com.zenmeren.push.coredata.CoreDataRetriever;
import com.zenmeren.push.coredata.ICoreConversation;
import com.zenmeren.push.coredata.ICoreConversationConversationUser;
import com.zenmeren.push.coredata.ICoreDataMessage;
import com.zenmeren.push.coredata.ICoreMessageUser;
import com.zenmeren.push.coredata.ICoreUser;
import com.zenmeren.push.sender.MessageACK;
import com.zenmeren.push.sender.SendDaemon;

import java.util.ArrayList;
import java.util.Date;

/**
 * This class is support class that store data in your persistent database (core data)
 * 
 *
 */
public class SaveWithPersistence {

	/**
	 * Values for the modification argument of modifyConversationWithPersistence: 0 makes the
	 * conversation inactive, 1 makes it active again.
	 */
	public static final Integer DELETE_INVISIBLE = 0; 

	public static final Integer UNDELETE_INVISIBLE = 1; 

	/**
	 * Search in CoreData if the conversation exists in persistence.
	 * 
	 * @param c
	 *            is the conversation data to get information to save in persistence
	 * @param conversationId
	 *            is conversationId
	 * @param groupName
	 *            is name of the conversation
	 */
	public static void saveConversationWithPersistence(ConversationData c, Long conversationId, String groupName) {

		// When c is given, its values replace both arguments. The group id and user names must be
		// numeric strings, or Long.parseLong throws NumberFormatException.
		CoreDataRetriever currentCoversationTable = APushConfigurator.getInstancia().getConversationTable();
	
		if (c != null)
		{
			conversationId = Long.parseLong(c.getGroupId());
			groupName = c.getGroupName();
			
			/*
			 * Save conversation with all users
			 */
			ArrayList<User> users = c.getUsers();
			// Links are saved for every user on each call, before the conversation row is checked,
			// so repeating the call adds repeated links.
			for (User u : users)
				saveConversationUserWithPersistence(Long.parseLong(u.getName()), conversationId);
			
		}
		
		ICoreConversation conversation = (ICoreConversation) currentCoversationTable
				.findOneByFakePk(conversationId);
		// A new conversation starts active with the current time; an existing one is only
		// reactivated.
		if (conversation == null) {
			// Reflection failures below are printed and swallowed; nothing is saved and the caller
			// is not told.
			try {
				conversation = (ICoreConversation) CoreDataFactory
						.getInstancia().getConversationClass().newInstance();
				conversation.setConversationId(conversationId);
				conversation.setCreationDate(new Date());
				conversation.setName(groupName);
				conversation.setActive(true);
				conversation.save();
				
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} else {			
			modifyConversationWithPersistence(c, conversationId, UNDELETE_INVISIBLE);
		}
	}
	
	/**
	 * To store an ACK for a message sent
	 * 
	 * @param m is the message sent with a new identifier 
	 * 		
	 */
	public static void saveACKWithPersistence(MessageACK m){
		// Tries the push-side notification id first, in case the message is already stored under
		// it.
		CoreDataRetriever currentMessageTable = APushConfigurator.getInstancia().getMessageTable();
		ICoreDataMessage coreMessage = (ICoreDataMessage) currentMessageTable.findOneByFakePk(Long.parseLong(m.getNotificationId()));
		if (coreMessage != null) {
			coreMessage.setConversationId(Long.parseLong(m.getGroupId()));
			coreMessage.setSended(SendDaemon.MESSAGE_SENT);
			coreMessage.update();
			} else {
			// Otherwise looks up the row that saveMessageRequestWithPersistence created, by the
			// local id it put on the request. If neither lookup matches, nothing is stored.
			try {
				coreMessage = (ICoreDataMessage) currentMessageTable.findOneByPk(m.getMessageDDBBId());
				if (coreMessage != null) {
				coreMessage.setBody(m.getMessageSent());
				coreMessage.setConversationId(Long.parseLong(m.getGroupId()));
				coreMessage.setReaded(false);
				coreMessage.setSended(SendDaemon.MESSAGE_SENT);
				coreMessage.setMessageId(Long.parseLong(m.getNotificationId()));
				// The ACK timestamp is in seconds; e.g. "90" becomes 90000 ms.
				coreMessage.setTimestamp(new Date(Long.parseLong(m.getTimeStamp()) * 1000));
				coreMessage.update();			
				//MessageUser
				ICoreMessageUser coreMessageUser = (ICoreMessageUser) CoreDataFactory.getInstancia().getMessageUserClass().newInstance();
				// Saved with only the message id; saveMessageWithPersistence sets the user id when
				// the message comes back.
				coreMessageUser.setMessageId(Long.parseLong(m.getNotificationId()));
				coreMessageUser.save();
				}
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	
	}
	
	/**
	 * For modify a conversation in persistence
	 * 
	 * @param c is the conversation data, or null to use conversationId
	 * @param conversationId is the id of the conversation when c is null
	 * @param modification
 	 *            is the action to the conversation. (0) non visible in the module (1) visible in the module	
	 *
	 */
	public static void modifyConversationWithPersistence(ConversationData c, Long conversationId, Integer modification){

		// c takes precedence over conversationId. Unknown ids and other modification values change
		// nothing.
		Long cId;
		if (c == null)
			cId = conversationId;
		else
			cId = Long.parseLong(c.getGroupId());
		CoreDataRetriever currentConversation = APushConfigurator.getInstancia().getConversationTable();
		ICoreConversation conversation = (ICoreConversation) currentConversation.findOneByFakePk(cId);
		if (conversation != null) {
		    if (modification == DELETE_INVISIBLE){
		    	System.out.println("  modificacion Conversacion en persistencia: a inactiva / el usuario lo dejamos");
		    	conversation.setActive(false);
		    	conversation.update();
		    }
		    if (modification == UNDELETE_INVISIBLE){
		    	System.out.println("  modificacion Conversacion en persistencia: a activa / el usuario seguia estando en persistencia");
		    	conversation.setActive(true);
		    	conversation.update();
		    }
		}  
	}
	
	/**
	 * Store a user in the persistence
	 * 
	 * @param userId is the id of the user            	
	 * @param conversationId is the id of the conversation
	 *
	 */		
	public static void saveUserWithPersistence(Long userId, Long conversationId){
	
		CoreDataRetriever currentUserTable = APushConfigurator.getInstancia().getUserTable();
		ICoreUser user = (ICoreUser) currentUserTable.findOneByFakePk(userId);
		// Only stores a user that is not found; an existing user keeps its earlier conversationId.
		if (user == null) {
			try {
				user = (ICoreUser) CoreDataFactory.getInstancia().getUserClass().newInstance();
				user.setConversationId(conversationId);
				user.setUserId(userId);
				user.save();

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}  
	}

	/**
	 * Store the Conversation with the User. 
	 * 
	 * @param userId
	 *            is the user to assign to the conversation
	 * @param conversationId
	 *            is the id of the conversation
	 *           
	 * 
	 */
	public static void saveConversationUserWithPersistence(Long userId, Long conversationId) {

		// There is no lookup first: each call saves a new link, even for a pair already stored.
		try {
			ICoreConversationConversationUser conversationUser = (ICoreConversationConversationUser) CoreDataFactory
					.getInstancia().getConversationConversationUserClass().newInstance();
			conversationUser.setUserId(userId);
			conversationUser.setConversationId(conversationId);
			conversationUser.save();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Save a received message in CoreData.
	 * 
	 * @param message is the received push message
	 * 
	 */
	public static void saveMessageWithPersistence(PushMessage message) {

		// The identifier is parsed before the type is checked, so every message type needs a
		// numeric identifier.
		CoreDataRetriever currentMessageTable = APushConfigurator.getInstancia().getMessageTable();

		ICoreDataMessage coreMessage = (ICoreDataMessage) currentMessageTable
				.findOneByFakePk(Long.parseLong(message.getIdentifier()));

		/*
		 * Update message read in the persistence.
		 */
		if ((message.getType().equals(PushMessage.MESSAGE_TYPE.ACK.getString())) && coreMessage != null) {
			// An ACK only marks an already stored message as read.
			coreMessage.setReaded(true);
			coreMessage.update();
		}
		/*
		 * Update message with conversation and user in the persistence.
		 */
		
		if ((message.getType().equals(PushMessage.MESSAGE_TYPE.MESSAGE.getString())) && 
				(message.getGroupID() != null) && coreMessage != null) {
					// Fills in conversation and sender on a stored message; the numeric username
					// is the sender id.
					coreMessage.setConversationId(Long.parseLong(message.getGroupID()));
					coreMessage.setEmisorId(Long.parseLong(message.getUsername()));
					coreMessage.update();
		}
		
		ICoreDataMessage messageItem;
		/*
		 * Save a message with conversations and user in the persistence.
		 */
		if ((message.getType().equals(PushMessage.MESSAGE_TYPE.MESSAGE.getString())) && 
			(message.getGroupID() != null)) {
			
			CoreDataRetriever currentMessageUserTable = APushConfigurator.getInstancia().getMessageUserTable();
			CoreDataRetriever currentUserTable =  APushConfigurator.getInstancia().getUserTable();
			CoreDataRetriever currentCoversationTable = APushConfigurator.getInstancia().getConversationTable();
			
			if (message != null) {
				ICoreConversation conversation = (ICoreConversation) currentCoversationTable.findOneByFakePk(Long.parseLong(message.getGroupID()));
				
				messageItem = (ICoreDataMessage) currentMessageTable.findOneByFakePk(Long.parseLong(message.getIdentifier()));
				
				ICoreMessageUser coreMessageUser = (ICoreMessageUser) currentMessageUserTable.findOneByFakePk(Long.parseLong(message.getIdentifier()));
				
				ICoreUser user =  (ICoreUser) currentUserTable.findOneByFakePk(Long.parseLong(message.getUsername()));
				
				// Runs only when a message-user row exists, which the ACK path creates; missing
				// conversation and user rows are created first.
				if (coreMessageUser != null && message.getGroupID() != null) {
					
						// A missing conversation is created with getGroupUserToAdd as its name.
						if (conversation == null)
							saveConversationWithPersistence(null, Long.parseLong(message.getGroupID()), message.getGroupUserToAdd());
						if (user == null) {
							saveUserWithPersistence(Long.parseLong(message.getUsername()), Long.parseLong(message.getGroupID()));
							saveConversationUserWithPersistence(Long.parseLong(message.getUsername()), Long.parseLong(message.getGroupID()));

						}
						coreMessageUser.setUserId(Long.parseLong(message.getUsername()));
						coreMessageUser.update();
						messageItem.setConversationId(Long.parseLong(message.getGroupID()));
						messageItem.setEmisorId(Long.parseLong(message.getUsername()));
						messageItem.update();
				}
			}
		}
		/*
		 * Save an added user with its status message, user and conversation user in the persistence.
		 */
		
		if ((message.getType().equals(PushMessage.MESSAGE_TYPE.GROUP.getString())) && 
			(message.getGroupAction().equals(PushMessage.MESSAGE_TYPE.STATUS_ADD_USER.getString()))
			&& APushConfigurator.getInstancia().isUsePersistence()) {
				
			try {
				messageItem = (ICoreDataMessage) CoreDataFactory.getInstancia().getMessageClass().newInstance();
				messageItem.setConversationId(Long.parseLong(message.getGroupID()));
				messageItem.setReaded(false);
				messageItem.setType(PushMessage.MESSAGE_TYPE.GROUP.getInt());
				messageItem.setStatusType(PushMessage.MESSAGE_TYPE.STATUS_ADD_USER.getInt());
				messageItem.setTimestamp(new Date());
				// The row must be saved before getOid has a value; the second update copies that
				// value into messageId.
				messageItem.save();
				messageItem.setMessageId(messageItem.getOid());
				messageItem.update(); //set messageId object identifier for mobile application
				System.out.println("  message received : AU : creo User, conversationUser -> EN TEST: no guardo en persistencia");
				// A user row is saved without checking for an existing one with this id.
				ICoreUser user = (ICoreUser) CoreDataFactory.getInstancia().getUserClass().newInstance();
				user.setConversationId(Long.parseLong(message.getGroupID()));
				user.setUserId(Long.parseLong(message.getGroupUserToAdd()));
				user.save();

				
				ICoreConversationConversationUser conversationUser = (ICoreConversationConversationUser) CoreDataFactory
						.getInstancia().getConversationConversationUserClass().newInstance();
				conversationUser.setConversationId(Long.parseLong(message.getGroupID()));
				conversationUser.setUserId(user.getUserId());
				conversationUser.save();
				
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
			
		
		/*
		 * Set the conversation inactive and store a delete-group status message in the persistence.
		 */
		
		if ((message.getType().equals(PushMessage.MESSAGE_TYPE.GROUP.getString())) && 
			(message.getGroupAction().equals(PushMessage.MESSAGE_TYPE.STATUS_DELETE_GROUP.getString()))) {
				
			// Unlike the add-user branch, this runs without checking isUsePersistence.
			System.out.println("guardando en persistencia en mensaje de grupo borrado");
			try {
					
				// The conversation is made inactive before the status message is stored; if it is
				// not found, only the message is saved.
				modifyConversationWithPersistence(null, Long.parseLong(message.getGroupID()), DELETE_INVISIBLE);

				//save messageType delete conversation
				messageItem = (ICoreDataMessage) CoreDataFactory.getInstancia().getMessageClass().newInstance();
				messageItem.setConversationId(Long.parseLong(message.getGroupID()));
				messageItem.setReaded(false);
				messageItem.setType(PushMessage.MESSAGE_TYPE.GROUP.getInt());
				messageItem.setStatusType(PushMessage.MESSAGE_TYPE.STATUS_DELETE_GROUP.getInt());
				messageItem.setTimestamp(new Date());
				messageItem.save();
				messageItem.setMessageId(messageItem.getOid());
				messageItem.update(); //set messageId object identifier for mobile application

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
		
	}

	/**
	 * Stores an outgoing request with the given send status before any ACK exists. The group id
	 * must be numeric.
	 */
	public static MessageRequest saveMessageRequestWithPersistence(MessageRequest request, int status){
		ICoreDataMessage message;
		try {
			
			message = (ICoreDataMessage) CoreDataFactory.getInstancia().getMessageClass().newInstance();
			ICoreDataMessage coreMessage = (ICoreDataMessage) CoreDataFactory.getInstancia().getMessageClass().newInstance();
			coreMessage.setReaded(false); 
			coreMessage.setSended(status);
			coreMessage.setBody(request.getText());
			coreMessage.setConversationId(Long.parseLong(request.getGroupID()));
			coreMessage.setTimestamp(new Date());
			coreMessage.save();
			// The row's local id goes on the request; findOneByPk with that id finds the row
			// again.
			request.setMessageDDBBId(coreMessage.getOid());
			
			
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// On a reflection failure, the request comes back without a local id set by this call.
		return request;
	}
}
