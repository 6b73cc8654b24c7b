/*
 * Checks the subscription gates of SuscripcionesControlManager against the Robolectric database.
 * setUp saves a user, a library with advanced search on and a law version, and makes the user and
 * the library current in RalbeVikApplicationCache. Each test then saves plan and user-subscription
 * rows whose dates are built from the database's own current date, and asserts what the gates
 * answer. assertNothingAllowed gathers the answers expected when no subscription is in force. The
 * advanced-search availability is an int that the tests expect as 0 when it is offered, 1 without
 * a subscription in force, and 2 when the library lacks the feature.
 */
package com.ralbevik.lite.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.Library;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.model.Suscription;
import com.ralbevik.lite.model.User;
import com.ralbevik.lite.model.UserSuscription;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The subscription gates read the user's subscription rows and its plan: nothing is allowed
 * without a subscription in force or with an expired one; one in force allows what its plan
 * allows, up to its limits.
 */
@RunWith(RobolectricTestRunner.class)
public class SuscripcionesControlManagerTest {

	/**
	 * One day in milliseconds, 86,400,000. It is a long so that multiples such as 30 * DAY, which
	 * is 2,592,000,000, stay exact; in int arithmetic that product would pass Integer.MAX_VALUE
	 * and wrap.
	 */
	private static final long DAY = 24L * 60L * 60L * 1000L;

	private User user;
	private Library library;
	private LawVersion version;

	@Before
	public void setUp() {
		// Opens the database as the application does on start-up.
		RalbeVikApplication.getInstance().initApplicationServices();

		// The user is saved before its oid is read, since the cache and every row the tests create
		// refer to it.
		user = new User();
		user.save();
		RalbeVikApplicationCache.getInstance().setCurrentUserId(user.getOid());

		library = new Library();
		// Advanced search is on here so that a plan in force yields 0; the in-force test turns it
		// off later to get 2.
		library.setActiveAdvance(true);
		library.save();
		RalbeVikApplicationCache.getInstance().setLibrary(library.getOid());

		version = new LawVersion();
		version.save();
	}

	/**
	 * A paid plan with every feature, one matter and one law download a day.
	 */
	private void subscribeUntil(Date expireDate) {
		Suscription plan = new Suscription();
		plan.setPrice(9.99);
		plan.setDuration(30);
		plan.setAccHighlight(true);
		plan.setAccNotes(true);
		plan.setAccAdvancedSearcher(true);
		plan.setAccAsuntos(true);
		plan.setNumMaxAsuntos(1);
		plan.setNumMaxLaws(1);
		plan.save();

		UserSuscription userSuscription = new UserSuscription();
		userSuscription.setUserId(user.getOid());
		userSuscription.setSuscription(plan);
		// The purchase falls 30 days before expiry, matching the plan's duration of 30.
		userSuscription.setPurchaseDate(new Date(expireDate.getTime() - 30 * DAY));
		userSuscription.setExpireDate(expireDate);
		userSuscription.save();
	}

	private void assertNothingAllowed() {
		assertNull(SuscripcionesControlManager.getActiveUserSuscription());
		assertFalse(SuscripcionesControlManager.isUserSuscribed());
		assertFalse(SuscripcionesControlManager.isUserAllowedForHighLight(RalbeVikApplication.getInstance()));
		assertFalse(SuscripcionesControlManager.isUserAllowedForNotas(RalbeVikApplication.getInstance()));
		assertEquals(1, SuscripcionesControlManager.getAvailabilityForAdvancedSearch(RalbeVikApplication.getInstance()));
		assertFalse(SuscripcionesControlManager.isAllowedToCreateMoreAsuntos());
		assertFalse(SuscripcionesControlManager.isUserAllowedForDownloadLawVersion(version));
	}

	@Test
	public void withoutSubscriptionNothingIsAllowed() {
		assertNothingAllowed();
	}

	@Test
	public void anExpiredSubscriptionAllowsNothing() {
		subscribeUntil(new Date(RalbeVikDatabase.getCurrent().buildNewDate().getTime() - DAY));
		assertNothingAllowed();
	}

	@Test
	public void aSubscriptionInForceAllowsWhatItsPlanAllowsUpToItsLimits() {
		subscribeUntil(new Date(RalbeVikDatabase.getCurrent().buildNewDate().getTime() + DAY));

		assertTrue(SuscripcionesControlManager.isUserSuscribed());
		assertTrue(SuscripcionesControlManager.isUserAllowedForHighLight(RalbeVikApplication.getInstance()));
		assertTrue(SuscripcionesControlManager.isUserAllowedForNotas(RalbeVikApplication.getInstance()));
		assertEquals(0, SuscripcionesControlManager.getAvailabilityForAdvancedSearch(RalbeVikApplication.getInstance()));

		// The plan allows one matter: creating one is allowed while none is saved, and refused
		// once one matter of this user exists.
		assertTrue(SuscripcionesControlManager.isAllowedToCreateMoreAsuntos());
		Matter matter = new Matter();
		matter.setUserId(user.getOid());
		matter.save();
		assertFalse(SuscripcionesControlManager.isAllowedToCreateMoreAsuntos());

		// The first download of the day is recorded; tried again, it counts once; the plan allows
		// no second one.
		assertTrue(SuscripcionesControlManager.isUserAllowedForDownloadLawVersion(version));
		assertTrue(SuscripcionesControlManager.isUserAllowedForDownloadLawVersion(version));
		LawVersion second = new LawVersion();
		second.save();
		assertFalse(SuscripcionesControlManager.isUserAllowedForDownloadLawVersion(second));

		// A library without advanced search does not offer it, whatever the plan.
		library.setActiveAdvance(false);
		library.save();
		// The answer is 2 even with the plan in force, so the library's flag is checked apart from
		// the subscription.
		assertEquals(2, SuscripcionesControlManager.getAvailabilityForAdvancedSearch(RalbeVikApplication.getInstance()));
	}

	@Test
	public void aSubscriptionWithoutExpiryDateIsInForceUntilALaterOneIsBought() {
		Suscription free = new Suscription();
		free.setPrice(0.0);
		free.setDuration(0);
		free.save();
		UserSuscription indefinite = new UserSuscription();
		indefinite.setUserId(user.getOid());
		indefinite.setSuscription(free);
		indefinite.setPurchaseDate(new Date(RalbeVikDatabase.getCurrent().buildNewDate().getTime() - 60 * DAY));
		indefinite.save();
		// With no expiry date this row counts as the active subscription, yet isUserSuscribed
		// stays false for it.
		assertEquals(indefinite, SuscripcionesControlManager.getActiveUserSuscription());
		assertFalse(SuscripcionesControlManager.isUserSuscribed());

		// A paid subscription bought later and in force for one more day makes the user
		// subscribed.
		subscribeUntil(new Date(RalbeVikDatabase.getCurrent().buildNewDate().getTime() + DAY));
		assertTrue(SuscripcionesControlManager.isUserSuscribed());
	}
}
