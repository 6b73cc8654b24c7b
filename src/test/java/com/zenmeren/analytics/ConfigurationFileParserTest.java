/*
 * Loads the analytics configuration shipped in the assets into AnalyticsManager, under a plain
 * Application, and checks it against the app. After configuration, a tracker that records each
 * call as text replaces the real one, so one tracked event shows its category. Then the
 * configuration's GA code, every event code the app tracks and its 39 screens are checked, with
 * each screen's activity compared against the activities the manifest declares.
 */
package com.zenmeren.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationFileParserTest {

	@Test
	public void theShippedConfigurationSendsTheAppsEventsAndNamesItsScreens() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		AnalyticsManager manager = AnalyticsManager.getInstance();
		manager.setApplication(application);
		// The file is read before the tracker is set, so the event below is looked up in it.
		manager.configureWithFile(application.getAssets().open("analytics/analytics.xml"));

		final ArrayList<String> sent = new ArrayList<String>();
		manager.setTracker(new IAnalyticsTracker() {
			@Override
			public void sendView(String screenCode) {
				sent.add(screenCode);
			}

			@Override
			public void sendEvent(String categoryCode, String eventCode, String label, Long value) {
				sent.add(categoryCode + "/" + eventCode + "/" + label);
			}
		});
		manager.trackEventWithCode("COMPRA_LEY", "Ley 1");
		// COMPRA_LEY is sent under the category COMPRAS, with the label passed in.
		assertEquals("[COMPRAS/COMPRA_LEY/Ley 1]", sent.toString());

		Configuration configuration = manager.getConfiguration();
		assertEquals("UA-00000000-0", configuration.getGaCode());
		// Every event code the app tracks
		for (String code : new String[] {"COMPRA_LEY", "COMPRA_SUSCRIPCION", "RESTAURAR_COMPRA_LEY", "RECOMENDAR_APP", "PAGINA_LEY"}) {
			assertNotNull(code, configuration.eventWithCode(code));
		}

		// Every screen's activity is one of the manifest's activities
		HashSet<String> activities = new HashSet<String>();
		for (ActivityInfo info : application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
			activities.add(info.name);
		}
		assertEquals(39, configuration.getScreens().size());
		for (Screen screen : configuration.getScreens()) {
			// A screen without an activity class passes; the screen code names any screen that
			// fails.
			assertTrue(screen.getCode(), screen.getActivityClassName() == null || activities.contains(screen.getActivityClassName()));
		}
	}
}
