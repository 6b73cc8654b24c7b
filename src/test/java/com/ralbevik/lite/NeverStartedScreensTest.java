/*
 * Starts the app to the laws home, then opens by explicit intent screens that no flow reaches and
 * checks what each shows. The checks cover the main screen's text view, the legal conditions page
 * and its button, a subscription law version leading to the plans, and the advanced search add
 * screen after a paid search. The finish screen's System.exit is caught with a temporary
 * SecurityManager.
 */
package com.ralbevik.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevik.lite.activities.FinishActivity;
import com.ralbevik.lite.activities.MainActivity;
import com.ralbevik.lite.configuracion.ConfiguracionLegalActivity;
import com.ralbevik.lite.leyes.LeyesBuscadorAvanzado;
import com.ralbevik.lite.leyes.LeyesBuscadorAvanzadoAddMisLeyesActivity;
import com.ralbevik.lite.leyes.LeyesBuscadorAvanzadoResultActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesSuscriptionActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.suscripciones.SuscripcionLastStepActivity;
import com.ralbevik.lite.suscripciones.SuscriptionMainActivity;
import com.ralbevik.lite.util.ServerConnection;
import com.zenmeren.vending.utils.IabHelper;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The screens that nothing in the app starts open, with their layouts, when an intent names them.
 */
@Config(qualifiers = "en-rGB")
public class NeverStartedScreensTest extends AppTestCase {

	private final AppDriver driver = new AppDriver();

	/**
	 * Builds an explicit intent from the Robolectric application to the named class; callers add
	 * any extras.
	 */
	private static Intent naming(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	@Test
	public void openWhenAnIntentNamesThem() {
		// The laws home is reached first, so the app is set up as in normal use before a screen is
		// opened out of turn.
		driver.startToLawsHome();

		assertNotNull(driver.open(naming(MainActivity.class)).findViewById(R.id.main_activity_textview));
		// This screen is only opened: the test passes this step if creating it throws nothing.
		driver.open(naming(SuscripcionLastStepActivity.class));

		ConfiguracionLegalActivity legal = driver.open(naming(ConfiguracionLegalActivity.class));
		WebView text = (WebView) legal.findViewById(R.id.configuracion_legal_webview);
		// The page is handed to the WebView as data with a base URL rather than loaded from a
		// link, and the class's en-rGB qualifiers make it the English text.
		assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("Legal conditions"));
		legal.findViewById(R.id.configuracion_legal_button).performClick();
		assertTrue(legal.isFinishing());

		// A law version of a subscription: its law's name heads the screen, whose button leads to the plans.
		LeyesSuscriptionActivity subscriptionLaw = driver.open(naming(LeyesSuscriptionActivity.class).putExtra("LAW_VERSION_ID", 1L));
		// LAW_VERSION_ID 1 is a version that the back-end replacement gives to the law named
		// "Tenancy Act", and the header shows that law's name.
		assertEquals("Tenancy Act", ((TextView) subscriptionLaw.findViewById(R.id.ralbevik_base_header_title)).getText().toString());
		subscriptionLaw.findViewById(R.id.leyes_suscribir_suscripcion_enviar).performClick();
		driver.follow(SuscriptionMainActivity.class);
	}

	/**
	 * The add screen of the advanced search shows a law of the last search's answer: the search,
	 * behind a paid plan, comes first.
	 */
	@Test
	public void theAdvancedSearchAddScreenOpensOnALawOfTheLastSearch() {
		LeyesMainActivity laws = driver.startToLawsHome();
		driver.chooseMenuOption("OPTION_SUSCRIPCION");
		final SuscriptionMainActivity plans = driver.follow(SuscriptionMainActivity.class);
		// This is set before the row is clicked, so the purchase the click starts is answered as
		// bought, which unlocks the advanced search used below.
		IabHelper.setTestNextPurchaseBuys(true);
		ListView list = (ListView) plans.findViewById(R.id.suscripcion_main_list);
		// The row's view is built through the adapter rather than taken from the screen, and its
		// select button is clicked.
		list.getAdapter().getView(0, null, list).findViewById(R.id.suscription_main_row_selected).performClick();
		driver.waitUntil(plans::isFinishing);
		// Once the plans screen finishes after the purchase, the laws home is brought back in
		// front for the next click.
		driver.resume(laws);

		laws.findViewById(R.id.leyes_main_advanced_search_container).performClick();
		driver.follow(LeyesBuscadorAvanzado.class).findViewById(R.id.leyes_buscador_avanzado_enviar).performClick();
		driver.follow(LeyesBuscadorAvanzadoResultActivity.class);

		// The ids come from the answer kept in ServerConnection's static response, the search just
		// made, so this must run after that search; the first law and its first version are used.
		Law law = ServerConnection.getResponse().getLawList().get(0);
		LawVersion version = ServerConnection.getResponse().getHmVersionList().get(law.getOid()).get(0);
		LeyesBuscadorAvanzadoAddMisLeyesActivity add = driver.open(naming(LeyesBuscadorAvanzadoAddMisLeyesActivity.class)
				.putExtra("LAW_VERSION_ID", version.getOid()).putExtra("LAW_ID", law.getOid()));
		assertEquals(law.getName(), ((TextView) add.findViewById(R.id.ralbevik_base_header_title)).getText().toString());
	}

	/** Opening the finish screen ends the process (its exit is caught here). */
	@Test
	public void theFinishScreenEndsTheProcess() {
		driver.startToLawsHome();
		// The previous manager is kept so the finally block can restore it whatever happens.
		SecurityManager before = System.getSecurityManager();
		// An array so the anonymous class can write to it; -1 remains if exit is never asked for,
		// which fails the last assertion.
		final int[] status = { -1 };
		System.setSecurityManager(new SecurityManager() {
			// Allowing every permission means only exit is caught, including the
			// setSecurityManager call in finally.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing stops System.exit, and the exception rises out of open into the catch
				// below.
				throw new SecurityException("exit");
			}
		});
		try {
			driver.open(naming(FinishActivity.class));
		} catch (SecurityException e) {
			// the process would end here
		} finally {
			System.setSecurityManager(before);
		}
		// 0 is the code the finish screen passed to exit.
		assertEquals(0, status[0]);
	}
}
