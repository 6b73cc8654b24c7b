/*
 * Calls the app's server services as its screens do, against BackendServer, after AppDriver has
 * started the app to the laws home with a signed-in user. The private helpers rebuild each
 * screen's request (service class, URL from RalbeVikApplication, parameters) and hand the result
 * to a listener. The listener puts the response or the ServiceResponseError into an
 * AtomicReference, and await polls it through driver.waitUntil until it is set. Search and law
 * versions go through ServerConnection instead, with a SearchListener whose volatile done flag
 * ends the wait. The account-check test also runs a full sync and registers a second user straight
 * over HTTP with registerElsewhere.
 */
package com.ralbevik.lite.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.leyes.IBuscadorAvanzadoListener;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.LawVersionTable;
import com.ralbevik.lite.suscripciones.IAccountCheckListener;
import com.ralbevik.lite.util.LoginUtils;
import com.ralbevik.lite.util.PromotionalCodeServiceCaller;
import com.ralbevik.lite.util.ServerConnection;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.ralbevik.lite.webservices.account.XMLAccountResponse;
import com.ralbevik.lite.webservices.apadrinamiento.ApadrinamientoRequest;
import com.ralbevik.lite.webservices.apadrinamiento.ApadrinamientoResponse;
import com.ralbevik.lite.webservices.apadrinamiento.ApadrinamientoService;
import com.ralbevik.lite.webservices.apadrinamiento.IApadrinamientoResponseListener;
import com.ralbevik.lite.webservices.busqueda.XMLResponse;
import com.ralbevik.lite.webservices.codigo.CodigoPromocionalResponse;
import com.ralbevik.lite.webservices.codigo.CodigoPromocionalResponseParser;
import com.ralbevik.lite.webservices.codigo.ICodigoPromocionalResponseListener;
import com.ralbevik.lite.webservices.purchaseinfo.IPurchaseInfoResponseListener;
import com.ralbevik.lite.webservices.purchaseinfo.PurchaseInfoRequest;
import com.ralbevik.lite.webservices.purchaseinfo.PurchaseInfoResponse;
import com.ralbevik.lite.webservices.purchaseinfo.PurchaseInfoService;
import com.ralbevik.lite.webservices.sugerencias.ISugerenciasResponseListener;
import com.ralbevik.lite.webservices.sugerencias.SugerenciasRequest;
import com.ralbevik.lite.webservices.sugerencias.SugerenciasResponse;
import com.ralbevik.lite.webservices.sugerencias.SugerenciasService;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.webservice.ServiceResponseError;
import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.vending.utils.Purchase;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The app's calls to its server outside sync and sign-in, made as the app makes them (same
 * service classes, URLs and request data) against the back-end replacement, each with a good and
 * an error answer; and BaseService's outcome on an HTTP error.
 */
public class ServicesTest extends AppTestCase {

	/** The seed's library with the advanced search */
	private static final int SEARCH_LIBRARY_ID = 1;

	/**
	 * A new AppDriver is made for each test, since JUnit makes a new instance of the class for
	 * each test method.
	 */
	private final AppDriver driver = new AppDriver();

	@Test
	public void promotionalCodeOpensItsPageOrSaysWhyItIsRefused() {
		LeyesMainActivity laws = driver.startToLawsHome();

		// The first redemption of WELCOME succeeds, and its URL ends with the code and the current
		// user's id. The same code from the same user is refused the second time, with the
		// server's message.
		CodigoPromocionalResponse ok = redeem(laws, "WELCOME");
		assertTrue(ok.getSuccess());
		assertEquals(BackendServer.ROOT + "/promo/WELCOME/" + LoginUtils.getCurrentUserID(), ok.getURL());

		CodigoPromocionalResponse ko = redeem(laws, "WELCOME");
		assertFalse(ko.getSuccess());
		assertEquals("You have already used this promotional code.", ko.getMessageKO());

		// a page address with several parameters is read whole
		CodigoPromocionalResponse withParameters = new CodigoPromocionalResponseParser().parseResponse(new ByteArrayInputStream(
				("<response><success>1</success><url>" + BackendServer.ROOT + "/promo?code=WELCOME&amp;user=7</url></response>")
						.getBytes(StandardCharsets.UTF_8)));
		// The parser turns the XML escape &amp; back into &, so the query keeps both parameters:
		// code=WELCOME&user=7.
		assertEquals(BackendServer.ROOT + "/promo?code=WELCOME&user=7", withParameters.getURL());
	}

	@Test
	public void referralIsSentOnceForEachAddress() {
		driver.startToLawsHome();

		// Sent to the app's own referral URL, with the address that the next call repeats.
		ApadrinamientoResponse ok = (ApadrinamientoResponse) refer(RalbeVikApplication.getInstance().getSendReferalServiceUrl(), "friend@example.com",
				new ApadrinamientoRequest());
		assertTrue(ok.getSuccess());

		ApadrinamientoResponse ko = (ApadrinamientoResponse) refer(RalbeVikApplication.getInstance().getSendReferalServiceUrl(), "friend@example.com",
				new ApadrinamientoRequest());
		assertFalse(ko.getSuccess());
		assertEquals("You have already referred this address.", ko.getMessageKO());
	}

	/**
	 * A service whose URL answers an HTTP error reports a ServiceResponseError for its request.
	 */
	@Test
	public void aServiceReportsAnHttpErrorAsAServiceResponseError() {
		ApadrinamientoRequest request = new ApadrinamientoRequest();
		// BackendServer does not serve this path, so the call gets an HTTP error instead of a
		// referral answer.
		ServiceResponseError error = (ServiceResponseError) refer(BackendServer.BASE + "/no-such-service", "friend@example.com", request);
		// The error keeps the id of the request that failed, and the translated text of
		// R.string.error.
		assertEquals(request.getIdRequest(), error.getIdRequest());
		assertEquals(I18nUtils.getTranslatedResource(R.string.error), error.getMessage());
	}

	@Test
	public void feedbackIsAcceptedWithItsTextAndRefusedWithout() {
		assertTrue(suggest("The index of each law could show the section numbers.").getSuccess());

		// An empty text is sent as an empty text node and is refused with a message.
		SugerenciasResponse ko = suggest("");
		assertFalse(ko.getSuccess());
		assertEquals("Please describe your suggestion.", ko.getMessageKO());
	}

	/**
	 * The account check passes while the device's Google account is free and grants no
	 * subscription; a Google account that another user has linked is refused with that user's
	 * e-mail.
	 */
	@Test
	public void accountCheckPassesAFreeGoogleAccountAndRefusesOneLinkedToAnotherUser() throws Exception {
		LeyesMainActivity laws = driver.startToLawsHome();

		// checkAccount returns the callback's name and its response; this first check runs while
		// no other user has linked a Google account.
		assertEquals("onAccountOK", checkAccount(laws)[0]);
		// The sync brings to the local database the free plan the server gives each new account,
		// which counts as active but not as subscribed.
		sync();
		assertNotNull(SuscripcionesControlManager.getActiveUserSuscription());
		assertFalse(SuscripcionesControlManager.isUserSuscribed());

		registerElsewhere("owner@example.com", "owner@gmail.com");
		shadowOf(AccountManager.get(laws)).addAccount(new Account("owner@gmail.com", "com.google"));
		Object[] refused = checkAccount(laws);
		assertEquals("onAccountFailed", refused[0]);
		assertEquals("owner@example.com", ((XMLAccountResponse) refused[1]).getEmail());
	}

	@Test
	public void searchListsTheFirstPageOfMatchesOrSaysThereAreNone() {
		LeyesMainActivity laws = driver.startToLawsHome();

		// The query "act" matches three laws, listed in the order shown, on the first of two
		// pages.
		SearchListener found = search(laws, "act");
		XMLResponse response = found.response;
		assertNotNull(response);
		assertEquals(Integer.valueOf(2), response.getNumPages());
		assertEquals(Arrays.asList("Companies Act", "Consumer Rights Act", "Road Traffic Act"), names(response.getLawList()));
		// a law the library's tree doesn't hold is kept, for its versions to be asked
		assertEquals("Companies Act", ((Law) LawTable.getCurrent().findOneByPk(4L)).getName());

		SearchListener none = search(laws, "no such law");
		// No match reaches onBuscadorAvanzadoFailed, so the listener keeps no response.
		assertTrue(none.failed);
		assertNull(none.response);
	}

	@Test
	public void versionsOfALawFoundBySearchAreSavedOrNotFound() {
		LeyesMainActivity laws = driver.startToLawsHome();
		// The search saves law 4 locally; its version 5 is not there until the versions are asked
		// for.
		search(laws, "companies");
		assertNull(LawVersionTable.getCurrent().findOneByPk(5L));

		// The versions of law 4 come back through onBuscadorAvanzadoVersionesOK with that law, and
		// version 5 is then stored under it.
		SearchListener found = versions(laws, 4);
		assertEquals(Long.valueOf(4), found.law.getOid());
		LawVersion version = (LawVersion) LawVersionTable.getCurrent().findOneByPk(5L);
		assertEquals("Consolidated text 2017", version.getTitle());
		assertEquals(Long.valueOf(4), version.getLawId());

		// A law the server does not know ends in onBuscadorAvanzadoFailed.
		assertTrue(versions(laws, 999).failed);

		// a request keeps its own address when another is made before it runs
		ServerConnection first = new ServerConnection(RalbeVikApplication.getInstance().getVersionsLawsUrl(4), ServerConnection.GET_VERSION);
		first.setContext(laws);
		// This connection is built and never run; if the URL lived in state shared by all
		// connections, first would then ask for law 999 and fail.
		new ServerConnection(RalbeVikApplication.getInstance().getVersionsLawsUrl(999), ServerConnection.GET_VERSION);
		assertFalse(run(first).failed);
	}

	/**
	 * Nothing in the app calls it; it is called as it is written, with the URL the app builds for
	 * it. A purchase the server doesn't hold gets no dates from it.
	 */
	@Test
	public void purchaseInfoGivesNothingForAPurchaseTheServerDoesNotHold() throws Exception {
		// A purchase JSON with a token the server never received, and an empty signature.
		Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.ralbevik.lite\",\"productId\":\"ralbevik_monthly\","
				+ "\"purchaseTime\":1700000000000,\"purchaseToken\":\"token-the-server-never-saw\"}", "");
		PurchaseInfoService service = new PurchaseInfoService();
		service.setServiceUrl(String.format("%s/ws-gppaymentinfo", RalbeVikApplication.getInstance().getWebserviceBaseURL()));
		final AtomicReference<Object> outcome = new AtomicReference<Object>();
		service.getPurchaseInfoAsync(new PurchaseInfoRequest(Arrays.asList(purchase)), new IPurchaseInfoResponseListener() {
			@Override
			public void onPurchaseInfoResponse(PurchaseInfoResponse response) {
				outcome.set(response);
			}

			@Override
			public void onError(ServiceResponseError error) {
				outcome.set(error);
			}
		});
		// A ServiceResponseError here would make the cast throw, failing the test.
		PurchaseInfoResponse response = (PurchaseInfoResponse) await(outcome);
		assertTrue(response.getSuccess());
		assertTrue(response.getPurchasesWithServerInfo().isEmpty());
	}

	// The calls as the app makes them

	/** As LoginPromotionalCodeActionDialog and LeyesMainActivity send a code */
	private CodigoPromocionalResponse redeem(Context context, String code) {
		// Set once by whichever callback runs; await returns when it is no longer null.
		final AtomicReference<Object> outcome = new AtomicReference<Object>();
		new PromotionalCodeServiceCaller(context, code, new ICodigoPromocionalResponseListener() {
			@Override
			public void onCodigoPromocionalResponse(CodigoPromocionalResponse response) {
				outcome.set(response);
			}

			@Override
			public void onError(ServiceResponseError error) {
				outcome.set(error);
			}
		}).launchCall();
		// An error outcome fails the cast with a ClassCastException, so only a
		// CodigoPromocionalResponse passes.
		return (CodigoPromocionalResponse) await(outcome);
	}

	/** As ApadrinamientoActivity sends a referral; the listener's outcome */
	private Object refer(String url, String email, ApadrinamientoRequest request) {
		ApadrinamientoService service = new ApadrinamientoService();
		service.setServiceUrl(url);
		// The form the referral screen posts: the signed-in user's id, password and library, the
		// device language, and the invited address.
		ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("user_id", String.valueOf(LoginUtils.getCurrentUserID())));
		parameters.add(new BasicNameValuePair("password", LoginUtils.getCurrentPassword()));
		parameters.add(new BasicNameValuePair("library_id", String.valueOf(LoginUtils.getLibraryIdForUser())));
		parameters.add(new BasicNameValuePair("language", Locale.getDefault().getLanguage()));
		parameters.add(new BasicNameValuePair("email", email));
		service.setRequestData(parameters);
		final AtomicReference<Object> outcome = new AtomicReference<Object>();
		service.getApadrinamientoAsync(request, new IApadrinamientoResponseListener() {
			@Override
			public void onApadrinamientoResponse(ApadrinamientoResponse response) {
				outcome.set(response);
			}

			@Override
			public void onError(ServiceResponseError error) {
				outcome.set(error);
			}
		});
		// Returned uncast, since the HTTP error test expects a ServiceResponseError instead of a
		// response.
		return await(outcome);
	}

	/** As ConfiguracionSugerenciasActivity sends the suggestion of a user who typed an e-mail */
	private SugerenciasResponse suggest(String text) {
		// The suggestion is posted as an XML document built here, not as form fields.
		StringWriter writer = new StringWriter();
		SimpleXMLSerializer serializer = new SimpleXMLSerializer(writer);
		serializer.startDocument("UTF-8");
		serializer.startNode("suggestion");
		serializer.createNode("email", "reader@example.com");
		// The date goes in seconds: milliseconds divided by 1000.
		serializer.createNode("date", new Date().getTime() / 1000);
		serializer.createNode("text", text);
		// No suggestion type is chosen, so the type node is written with a null value.
		serializer.createNode("type", null);
		serializer.createNode("appVersion", RalbeVikApplication.getCurrent().getApplicationVersion());
		serializer.createNode("platform", "android");
		serializer.closeNode();
		serializer.endDocument();

		SugerenciasService service = new SugerenciasService();
		service.setServiceUrl(RalbeVikApplication.getInstance().getFeedbackServiceUrl());
		// The XML text is the whole request body.
		service.setRequestData(writer.toString());
		final AtomicReference<Object> outcome = new AtomicReference<Object>();
		service.getSugerenciasAsync(new SugerenciasRequest(), new ISugerenciasResponseListener() {
			@Override
			public void onSugerenciasResponse(SugerenciasResponse response) {
				outcome.set(response);
			}

			@Override
			public void onError(ServiceResponseError error) {
				outcome.set(error);
			}
		});
		return (SugerenciasResponse) await(outcome);
	}

	/**
	 * The account check as the registration and purchase screens run it: the callback called and
	 * its response.
	 */
	private Object[] checkAccount(Context context) {
		final AtomicReference<Object> outcome = new AtomicReference<Object>();
		// The listener's two callbacks tell an accepted account from one linked elsewhere; each
		// one stores its name with the response.
		SuscripcionesControlManager.connectToCheckGooglePlayAccount(context, new IAccountCheckListener() {
			@Override
			public void onAccountOK(XMLAccountResponse response) {
				outcome.set(new Object[] { "onAccountOK", response });
			}

			@Override
			public void onAccountFailed(XMLAccountResponse response) {
				outcome.set(new Object[] { "onAccountFailed", response });
			}
		}, true);
		return (Object[]) await(outcome);
	}

	/**
	 * As LeyesBuscadorAvanzado sends its form with the name field filled, in the seed's library
	 * that offers the advanced search
	 */
	private SearchListener search(Context context, String name) {
		// Only the name field is filled, plus the current user's id that the search form adds.
		ArrayList<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("name", name));
		values.add(new BasicNameValuePair("user_id", LoginUtils.getCurrentUserID().toString()));
		// Searches library 1 for page 1 of the results.
		ServerConnection connection = new ServerConnection(values, context,
				RalbeVikApplication.getInstance().getSearchLawsUrl(SEARCH_LIBRARY_ID, 1));
		return run(connection);
	}

	/** As the result list asks the versions of a law without local versions */
	private SearchListener versions(Context context, int lawId) {
		ServerConnection connection = new ServerConnection(RalbeVikApplication.getInstance().getVersionsLawsUrl(lawId), ServerConnection.GET_VERSION);
		connection.setContext(context);
		return run(connection);
	}

	/**
	 * Sets the listener before execute so that no callback is missed, then waits for any of the
	 * three callbacks that set done.
	 */
	private SearchListener run(ServerConnection connection) {
		final SearchListener listener = new SearchListener();
		connection.setListener(listener);
		connection.execute("");
		driver.waitUntil(() -> listener.done);
		return listener;
	}

	static class SearchListener implements IBuscadorAvanzadoListener {
		/**
		 * The flag is volatile because the callbacks may run on a different thread from the
		 * waiting test. The other fields are written before done, so reading done as true makes
		 * them visible too.
		 */
		volatile boolean done;
		XMLResponse response;
		Law law;
		boolean failed;

		@Override
		public void onBuscadorAvanzadoOK(XMLResponse response) {
			this.response = response;
			done = true;
		}

		@Override
		public void onBuscadorAvanzadoVersionesOK(Law law) {
			this.law = law;
			done = true;
		}

		@Override
		public void onBuscadorAvanzadoFailed() {
			failed = true;
			done = true;
		}

		/**
		 * The list-position callbacks and onError leave done unset, so only an OK or failed
		 * outcome ends the wait.
		 */
		@Override
		public void onListAtEnd() {
		}

		@Override
		public void onListNotAtEnd() {
		}

		@Override
		public void onError(ServiceResponseError error) {
		}
	}

	/**
	 * Law names in list order, for comparing a page of results.
	 */
	private static ArrayList<String> names(ArrayList<Law> laws) {
		ArrayList<String> names = new ArrayList<String>();
		for (Law law : laws) {
			names.add(law.getName());
		}
		return names;
	}

	// Waiting

	private Object await(final AtomicReference<Object> outcome) {
		// Polls until a callback has stored an outcome; none of the callbacks stores null.
		driver.waitUntil(() -> outcome.get() != null);
		return outcome.get();
	}

	/** A full sync, as the app's manual update runs it, to its end */
	private void sync() {
		final AtomicReference<Object> end = new AtomicReference<Object>();
		// A proxy implements the sync listener without writing every callback; all methods other
		// than those handled below answer null.
		ISynchronizationManagerListener listener = (ISynchronizationManagerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ISynchronizationManagerListener.class }, (proxy, method, args) -> {
					// equals and hashCode go by identity, so the proxy compares equal only to
					// itself.
					if (method.getName().equals("equals")) {
						return proxy == args[0];
					} else if (method.getName().equals("hashCode")) {
						return System.identityHashCode(proxy);
					} else if (method.getName().equals("dataSynSuccess") || method.getName().equals("dataSyncError")) {
						end.set(method.getName());
					}
					return null;
				});
		// The listener is added before startUpdate so that the end of the sync cannot be missed.
		RalbeVikApplication.getCurrent().getSynchronizationManager().addISynchronizationManagerListener(listener);
		RalbeVikApplication.getCurrent().getSynchronizationManager().startUpdate();
		assertEquals("dataSynSuccess", await(end));
	}

	/** Another device registers a user with an e-mail and links its Google account */
	public static void registerElsewhere(String email, String googleAccount) throws Exception {
		// The request uses the account XML the app sends: the e-mail, a fixed MD5 hex password,
		// not anonymous, and the Google account to link.
		String request = "<request><field name=\"email\" type=\"TEXT\">" + email + "</field>"
				+ "<field name=\"password\" type=\"TEXT\">5f4dcc3b5aa765d61d8327deb882cf99</field>"
				+ "<field name=\"anonymous\" type=\"BOOLEAN\">false</field>"
				+ "<field name=\"gp_account\" type=\"TEXT\">" + googleAccount + "</field></request>";
		// Posted straight to the register path of BackendServer, outside the app, as a second
		// device would post it.
		HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.BASE + "/coaf-user-register").openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request.getBytes(StandardCharsets.UTF_8));
		}
		// Only the status is checked; the body, which holds the account result, is closed unread.
		assertEquals(200, connection.getResponseCode());
		connection.getInputStream().close();
	}
}
