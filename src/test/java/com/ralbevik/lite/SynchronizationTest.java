/*
 * Drives the app with AppDriver against BackendServer and checks the local tables after each kind
 * of sync. Helpers build what the flows need: an account registered straight through the account
 * web service, and a login through the login form. Others publish a law version on the server,
 * make a matter through its screens, and run a manual sync from settings whose listener events a
 * SyncWatch gathers. Tests wait on SyncWatch.ended or on screen state, except where the main
 * looper is advanced on purpose.
 */
package com.ralbevik.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;

import android.widget.ListView;

import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.asuntos.AsuntosCrearActivity;
import com.ralbevik.lite.asuntos.AsuntosMainListActivity;
import com.ralbevik.lite.configuracion.ConfiguracionMainActivity;
import com.ralbevik.lite.leyes.LegalNoteActivity;
import com.ralbevik.lite.leyes.LeyesAddMisLeyesActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesSelectCountryActivity;
import com.ralbevik.lite.leyes.LeyesViewerActivity;
import com.ralbevik.lite.login.LoginActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawGroup;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.model.LibraryTable;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.model.UserLawVersionTable;
import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.commons.adapter.tree.TreeNode;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/**
 * Synchronisation (job 48) through the SynchronizationManager the application starts: the first
 * sync of a new user, a law's pages on demand, matters that go from one device to another through
 * the server, the periodic sync around the app's trips to the background, and a server error.
 */
public class SynchronizationTest extends AppTestCase {

	private final AppDriver driver = new AppDriver();

	@Test
	public void theFirstSyncOfANewUserBringsTheSeedsLibrariesAndListedLawsButNoPages() {
		driver.startToLawsHome();

		// The start leaves a last sync time set, which shows that the first sync ran.
		assertNotNull(RalbeVikApplication.getCurrent().getAppDatabase().getLastSync());
		assertEquals(2, LibraryTable.getCurrent().countAll());
		// law 4 is only in the advanced search's catalogue
		assertEquals(5, LawTable.getCurrent().countAll());
		assertEquals(7, LawVersionTable.getCurrent().countAll());
		// No page rows exist yet: pages arrive only once a version is opened, as the next test
		// shows.
		assertEquals(0, LawPageTable.getCurrent().countAll());
	}

	@Test
	public void theOpenedVersionsPagesArriveByPartialSync() {
		LeyesMainActivity laws = driver.startToLawsHome();
		ListView tree = (ListView) laws.findViewById(R.id.leyes_main_search_listview);
		click(tree, LawGroup.class, 3L); // Housing, of the library chosen
		click(tree, Law.class, 6L); // Residential Tenancies Act, free
		click(tree, LawVersion.class, 7L); // its only version

		// Sending the add form saves the version for the user and opens the viewer.
		driver.follow(LeyesAddMisLeyesActivity.class).findViewById(R.id.leyes_add_ley_boton_enviar).performClick();
		LeyesViewerActivity viewer = driver.follow(LeyesViewerActivity.class);

		// The extra named LAW_ID holds 7, the id of the version clicked, not that of law 6.
		assertEquals(7L, viewer.getIntent().getLongExtra("LAW_ID", 0));
		// All six stored pages belong to version 7, and a single user law version row was made for
		// it.
		assertEquals(6, pagesOfVersion(7L));
		assertEquals(6, LawPageTable.getCurrent().countAll());
		assertEquals(1, UserLawVersionTable.getCurrent().countAll());
	}

	@Test
	public void thePeriodicSyncStopsInTheBackgroundAndOnReturnBringsWhatThePublisherChanged() {
		driver.startToLawsHome();
		// The app is sent to the background before the publisher's change, so that change can only
		// arrive on return.
		driver.toBackground();
		publishVersion9();
		// as after an update of the app: the last good sync was made by an older version
		RalbeVikApplicationCache.getInstance().setAppVersionLastSync("0.9");
		// The watch starts after setup, so it hears only events from the time in the background
		// and the return.
		SyncWatch watch = SyncWatch.start();

		// hours in the background: no periodic check runs, and none is left waiting
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
		// A next scheduled time of zero means the main looper has nothing queued, so no periodic
		// check is waiting.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		assertTrue(watch.events().isEmpty());

		driver.toForeground();
		// The return to the foreground starts the sync; the wait ends at the first event that
		// closes it.
		driver.waitUntil(watch::ended);
		assertTrue(watch.events().contains("didFinishSinchronization"));
		assertNotNull(LawVersionTable.getCurrent().findOneByPk(9L));
		// the application heard the broadcast that ends a sync with changes
		assertEquals("1.0", RalbeVikApplicationCache.getInstance().getAppVersionLastSync());
	}

	@Test
	public void aServerErrorLeavesTheLocalDatabaseAsItWasAndTheNextSyncSendsItsChangesAgain() {
		driver.startToLawsHome();
		makeMatter("Smith v. Jones");
		publishVersion9();
		// The matter is a local change waiting to go up and version 9 a server change waiting to
		// come down; lastSync is read after both, as the value a failed sync must leave.
		Long lastSync = RalbeVikApplication.getCurrent().getAppDatabase().getLastSync();
		ConfiguracionMainActivity settings = settings();

		// From here BackendServer fails ack.php until failing(null) is called.
		BackendServer.failing("ack.php");
		SyncWatch failed = update(settings);
		// The events list is the assertion's message, so a failure shows everything the listeners
		// heard.
		assertTrue(failed.events().toString(), failed.events().stream().anyMatch(e -> e.startsWith("dataSyncError")));
		// An unchanged last sync and a missing version 9 show that the failed sync kept nothing it
		// had downloaded.
		assertEquals(lastSync, RalbeVikApplication.getCurrent().getAppDatabase().getLastSync());
		assertNull(LawVersionTable.getCurrent().findOneByPk(9L));

		BackendServer.failing(null);
		SyncWatch ok = update(settings);
		// the matter goes up again
		assertTrue(ok.events().toString(), ok.events().stream().anyMatch(e -> e.startsWith("dataSynSuccess 1 ")));
		assertNotNull(LawVersionTable.getCurrent().findOneByPk(9L));
	}

	@Test
	public void aMatterMadeOnOneDeviceReachesTheServerAndArrivesInASecondEmptyDatabaseOfTheSameUser() {
		driver.launch();
		driver.follow(SplashActivity.class);
		driver.follow(LegalNoteActivity.class).findViewById(R.id.legal_note_button).performClick();
		LoginActivity login = driver.follow(LoginActivity.class);
		// The account is registered only once the login screen is up, so this install never made
		// it.
		registerElsewhere("ana@example.com", "secret");
		LeyesMainActivity laws = logIn(login, "ana@example.com", "secret");
		LeyesSelectCountryActivity countries = driver.follow(LeyesSelectCountryActivity.class);
		ListView libraries = (ListView) countries.findViewById(R.id.leyes_select_country_listview);
		// Taps row 0 of the libraries, with the adapter's view of that row as the clicked view and
		// 0 as both position and id.
		libraries.performItemClick(libraries.getAdapter().getView(0, null, libraries), 0, 0);
		driver.returnResult(countries, laws);
		makeMatter("Smith v. Jones");
		ConfiguracionMainActivity settings = settings();

		// The same account on a new install: Clear data saves what the user has (the sync sends
		// the matter) and empties this database; then the user logs in again.
		settings.findViewById(R.id.configuracion_main_activity_limpiar_item).performClick();
		// The positive button of the latest alert confirms the clear.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		driver.follow(SplashActivity.class);
		login = driver.follow(LoginActivity.class);
		// The emptied database holds no matter before the new login.
		assertEquals(0, MatterTable.getCurrent().countAll());
		logIn(login, "ana@example.com", "secret");

		// The sync after this login brings the single matter back with its title.
		assertEquals(1, MatterTable.getCurrent().countAll());
		assertEquals("Smith v. Jones", ((Matter) MatterTable.getCurrent().findAllObjects().get(0)).getTitle());
	}

	@After
	public void serverAnswersAgain() {
		// Runs after every test, failed ones included, because the server lives for the whole
		// class and a failing path would otherwise reach the next test.
		BackendServer.failing(null);
	}

	/** The account registered on another install (as the app's splash registers one) */
	private static void registerElsewhere(String email, String password) {
		User account = new User();
		account.setEmail(email);
		// The password is stored as its MD5 hash, as the app's own registration does.
		account.setPassword(MD5Utils.calculateMD5(password));
		account.setAnonymous(false);
		account.setAutologin(true);
		account.setLanguageId(2L);
		CODAccountService service = new CODAccountService(account);
		// Points the service at the back-end replacement rather than a real server.
		service.setServiceUrl(BackendServer.BASE);
		service.setServiceType(CODAccountService.CODAccountServiceType.SERVICE_USER_REGISTER);
		service.setServiceCODASerializer(new CODAccountSerializer());
		try {
			// An answer without success fails the test, and an IOException is rethrown as an
			// AssertionError, so callers need no throws clause.
			assertTrue(service.getCODAccountSync(new CODAccountRequest()).getSuccess());
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** The login screen's Login form, with a session that never expires; returns the laws home it opens */
	private LeyesMainActivity logIn(LoginActivity login, String email, String password) {
		login.findViewById(R.id.login_fake_button_login).performClick();
		((EditText) login.findViewById(R.id.login_formulario_username)).setText(email);
		((EditText) login.findViewById(R.id.login_formulario_password)).setText(password);
		Spinner session = (Spinner) login.findViewById(R.id.login_formulario_select_sessionexpiration_option);
		session.setSelection(1);
		// With real spinner selection set in AppTestCase, the spinner's listener hears the choice
		// only once the view is laid out, so the looper is idled before the form is sent.
		driver.idle();
		login.findViewById(R.id.login_formulario_aceptar_btn).performClick();
		return driver.follow(LeyesMainActivity.class);
	}

	/** The publisher adds a version to the law of the library the start chose */
	private static void publishVersion9() {
		// Fields are passed as name, value pairs, all strings: version 9 of law 6, with 6 pages.
		BackendServer.publish("law_version", "id", "9", "law_id", "6", "title", "Consolidated text 2024", "published_at",
				"1704067200", "active", "1", "reference", "RTA 2004/2024", "pages", "6");
	}

	/**
	 * Creates an active matter from the matters screen, which the side menu of the screen in front
	 * opens; returns that screen.
	 */
	private AsuntosMainListActivity makeMatter(String title) {
		// This uses the side menu of whatever screen is in front; afterwards the matters list is
		// in front.
		driver.chooseMenuOption("OPTION_ASUNTOS");
		AsuntosMainListActivity matters = driver.follow(AsuntosMainListActivity.class);
		// The header's right button opens the create form.
		matters.findViewById(R.id.ralbevik_base_header_right_button).performClick();
		AsuntosCrearActivity form = driver.follow(AsuntosCrearActivity.class);
		((EditText) form.findViewById(R.id.aca_nombre)).setText(title);
		form.findViewById(R.id.aca_estados_activo_btn).performClick();
		form.findViewById(R.id.ralbevik_base_header_right_text_button).performClick();
		// The list is brought back in front once the form's header text button has saved the
		// matter, and that list is returned.
		driver.resume(matters);
		return matters;
	}

	/** Settings, from the side menu of the screen in front */
	private ConfiguracionMainActivity settings() {
		driver.chooseMenuOption("OPTION_CONFIGURACION");
		return driver.follow(ConfiguracionMainActivity.class);
	}

	/** Settings' Update: a manual sync; returns what the app's listeners heard of it */
	private SyncWatch update(ConfiguracionMainActivity settings) {
		// The watch starts before the click so every event of this sync is heard.
		SyncWatch watch = SyncWatch.start();
		settings.findViewById(R.id.configuracion_main_activity_actualizar_item).performClick();
		driver.waitUntil(watch::ended);
		return watch;
	}

	private static int pagesOfVersion(long versionId) {
		// Counts the LawPage rows whose law version id column equals versionId.
		Criteria criteria = new Criteria(LawPageTable.getCurrent());
		criteria.addWhereEquals(LawPageTable.getCurrent().columnLawVersionId, versionId);
		return LawPageTable.getCurrent().countWithCriteria(criteria);
	}

	/** Taps the row of the laws tree that shows the row of that table and id. */
	private void click(ListView tree, Class<?> type, long id) {
		// Rows are scanned in adapter order and the first one matching is tapped; the type is
		// checked first, so a row of another table with the same id is passed over.
		for (int position = 0; position < tree.getAdapter().getCount(); position++) {
			Object shown = ((TreeNode) tree.getAdapter().getItem(position)).getTreeObject();
			// getOid comes back boxed, and Long.equals matches only a Long, so a getter of another
			// number type never matches.
			if (type.isInstance(shown) && Long.valueOf(id).equals(ReflectionHelpers.callInstanceMethod(shown, "getOid"))) {
				tree.performItemClick(tree.getAdapter().getView(position, null, tree), position, position);
				// Idling lets the tap take effect, for example new rows appearing in the tree,
				// before the next search.
				driver.idle();
				return;
			}
		}
		// When no row matches, the message names the type and the id, for example "No row shows
		// Law 6".
		throw new AssertionError("No row shows " + type.getSimpleName() + " " + id);
	}
}
