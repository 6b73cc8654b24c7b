/*
 * Checks account registration and login end to end: users are built as the app builds them and
 * sent synchronously through CODAccountService to the base URL the application configures. The
 * anonymous test registers a user, signs in locally through LoginUtils, then logs in on the server
 * with the current user. The password test shows that a wrong password gives the password-invalid
 * error, and that the app's error table maps it to the translated message the user sees.
 */
package com.ralbevik.lite.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.model.User;
import com.zenmeren.codroidaccount.CODAccountError.CODAccountErrorType;
import com.zenmeren.codroidaccount.CODAccountSerializer;
import com.zenmeren.codroidaccount.webservices.CODAccountRequest;
import com.zenmeren.codroidaccount.webservices.CODAccountResponse;
import com.zenmeren.codroidaccount.webservices.CODAccountService;
import com.zenmeren.codroidaccount.webservices.CODAccountService.CODAccountServiceType;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;

import org.junit.Before;
import org.junit.Test;

/**
 * The account calls through the app's own account code (LoginUtils, CODAccountService) against the
 * back-end replacement's sign-in stand-in.
 */
public class AccountServiceTest extends AppTestCase {

	@Before
	public void startServices() {
		// what the splash does on the first run
		RalbeVikApplication.getInstance().initApplicationServices();
	}

	@Test
	public void anonymousUserIsRegisteredAndThenLogsIn() throws Exception {
		User anonymous = LoginUtils.createAnonymousUser();
		assertTrue(call(anonymous, CODAccountServiceType.SERVICE_USER_REGISTER).getSuccess());
		// Local login must succeed for getCurrentUser below to be the registered user.
		assertTrue(LoginUtils.loginWithUser(anonymous, null));
		assertTrue(LoginUtils.isCurrentUserAnonymous());

		CODAccountResponse login = call(LoginUtils.getCurrentUser(), CODAccountServiceType.SERVICE_LOGIN);
		assertTrue(login.getSuccess());
		// The same oid shows the server logged in the user just registered.
		assertEquals(anonymous.getOid(), ((User) login.getCodaObject()).getOid());
	}

	@Test
	public void wrongPasswordGivesTheErrorTheAppShows() throws Exception {
		assertTrue(call(user("lola@example.com", "secret1"), CODAccountServiceType.SERVICE_USER_REGISTER).getSuccess());

		// Same email, different password: the stored digest was made from secret1, so it cannot
		// match.
		CODAccountResponse login = call(user("lola@example.com", "secret2"), CODAccountServiceType.SERVICE_LOGIN);
		assertFalse(login.getSuccess());
		CODAccountErrorType error = login.getErrorObject().getErrorType();
		assertEquals(CODAccountErrorType.CODAccountErrorTypePasswordInvalid, error);
		// The expected text comes from the translation resources, so the check does not depend on
		// the locale.
		assertEquals(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENA_INCORRECTA),
				RalbeVikStaticResources.getInstance().getCODAccountErrors().get(error));
	}

	/** A user as the login form makes it. */
	private static User user(String email, String password) {
		User user = new User();
		user.setEmail(email);
		// Hashed with MD5 before sending, as the form does.
		user.setPassword(MD5Utils.calculateMD5(password));
		user.setLanguageId(LoginUtils.getCurrentLanguageId());
		return user;
	}

	private static CODAccountResponse call(User user, CODAccountServiceType type) throws Exception {
		CODAccountService service = new CODAccountService(user);
		// The same base URL the app uses, so requests reach the server the app talks to in tests.
		service.setServiceUrl(RalbeVikApplication.getInstance().getWebserviceBaseURL());
		service.setServiceType(type);
		service.setServiceCODASerializer(new CODAccountSerializer());
		// Synchronous: the response comes back directly rather than through a callback.
		return service.getCODAccountSync(new CODAccountRequest());
	}
}
