/*
 * Lazily created shared helper that casts untyped objects to core entity interfaces and persists
 * them through their own save method.
 */
package com.zenmeren.push.coredata;

/**
 * This is class that wraps CRUD operations to the entities to reduce the workload of developers for implements 
 * 
 *
 */
public class CoreDataManager {

	private static CoreDataManager instancia = null;
	
	
	
	public static CoreDataManager getInstancia() {
		if (instancia == null) {
			instancia = new CoreDataManager();
		}
		return instancia;
	}

	/**
	 * m must implement ICoreDataMessage, or the cast throws ClassCastException before anything is
	 * saved; the QueryResult from save is discarded.
	 */
	public void saveMessage(Object m) throws InstantiationException,
			IllegalAccessException {

		ICoreDataMessage coreMessage = (ICoreDataMessage) m;
		coreMessage.save();

	}

	public void saveConversation(Object c) throws InstantiationException,
			IllegalAccessException {

		ICoreConversation data = (ICoreConversation) c;
		data.save();
	}

	/**
	 * The same cast-then-save pattern applies, so a null u fails with NullPointerException when
	 * save is called.
	 */
	public void saveUser(Object u) throws InstantiationException,
			IllegalAccessException {

		ICoreUser data = (ICoreUser) u;
		data.save();
	}
	
	public void updateMessage(Object message) throws InstantiationException,
	IllegalAccessException {
		
			ICoreDataMessage coreMessage = (ICoreDataMessage) message;
	}



	
}
