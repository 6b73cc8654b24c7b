/*
 * Stand-in for the GCM client library's GCMBroadcastReceiver, which the manifest names: it hands each
 * GCM intent on to the app's service, <package>.GCMIntentService.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		// Started without the wake lock the library takes before starting the service.
		context.startService(intent);
	}
}
