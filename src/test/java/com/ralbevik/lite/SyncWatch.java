/*
 * Registers a dynamic proxy, with this handler behind it, as a listener on the application's
 * SynchronizationManager, and turns every listener call into a string in an ordered list. Tests
 * read that list or poll ended(), which looks for an event that closes a sync or a check.
 */
package com.ralbevik.lite;

import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listens to the app's SynchronizationManager as its screens do and keeps the events it reports,
 * by name and numbers (e.g. "dataSynSuccess 1 0"), so a test can wait for the end of a sync or a
 * periodic check.
 */
public class SyncWatch implements InvocationHandler {

	/** The events that end a sync or a periodic check */
	private static final List<String> ENDS = Arrays.asList("didFinishSinchronization", "dataIsUpToDate",
			"dataSyncNotDoneBecauseNoLocalChanges", "failRetrieveSyncTimestamp", "dataSyncError",
			"dataSyncFinishedWithConflicts", "fileSyncFinishedWithError");

	private final List<String> events = new ArrayList<String>();

	/** Starts listening to the application's SynchronizationManager. */
	public static SyncWatch start() {
		SyncWatch watch = new SyncWatch();
		RalbeVikApplication.getCurrent().getSynchronizationManager().addISynchronizationManagerListener(
				(ISynchronizationManagerListener) Proxy.newProxyInstance(SyncWatch.class.getClassLoader(),
						new Class<?>[] { ISynchronizationManagerListener.class }, watch));
		return watch;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		// Calls to Object's own methods get identity equality, an identity hash and a fixed name,
		// so the manager can hold and compare the proxy without these calls being recorded as
		// events.
		if (method.getDeclaringClass() == Object.class) {
			return method.getName().equals("equals") ? proxy == args[0]
					: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "SyncWatch";
		}
		StringBuilder event = new StringBuilder(method.getName());
		// The loop starts at 1, skipping the first argument, and keeps only Integer arguments: a
		// call dataSynSuccess(x, 1, 0) is recorded as "dataSynSuccess 1 0".
		for (int i = 1; i < args.length; i++) {
			if (args[i] instanceof Integer) {
				event.append(' ').append(args[i]);
			}
		}
		events.add(event.toString());
		return null;
	}

	/** The events heard so far, in order */
	public List<String> events() {
		return events;
	}

	/** Whether a sync or periodic check has ended since the watch started */
	public boolean ended() {
		for (String event : events) {
			// Only the method name before the first space is compared, so "dataSynSuccess 1 0"
			// does not end a sync, while "dataSyncError 2" does.
			if (ENDS.contains(event.split(" ")[0])) {
				return true;
			}
		}
		return false;
	}
}
