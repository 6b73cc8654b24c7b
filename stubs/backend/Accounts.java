package backend;

import com.sun.net.httpserver.HttpExchange;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Back-end replacement of the app's server: the sign-in stand-in. It keeps the accounts registered
 * through coaf-user-register (anonymous ones too) and answers the coaf-* calls, password recovery
 * and the check service from them. A user signs in only with the right password (the MD5 hex the
 * app sends). The check service never grants a subscription or a purchase.
 *
 * Requests (CODAccountSerializer): {@code <request save=".."><auth userId=".." username=".."
 * password=".." facebookId=".."/><field name=".." type=".." [null="true"]>value</field>...</request>}.
 * Answers (CODAccountXMLParser): {@code <response><result code=".." [message=".."]/><field ...>...</response>}.
 */
class Accounts {

	static final String SUCCESS = "SUCCESS";
	static final String USER_ALREADY_EXISTS = "USER_ALREADY_EXISTS";
	static final String USER_INVALID = "USER_INVALID";
	static final String PASSWORD_INVALID = "PASSWORD_INVALID";
	static final String USER_DELETED = "USER_DELETED";
	static final String ERROR = "ERROR";

	/** The user columns (sync names) an account keeps; the id is the account's own. */
	static final List<String> FIELDS = Arrays.asList("email", "password", "country_id", "autologin", "anonymous",
			"library_id", "gp_account", "text_size", "brightness", "background_color_id", "font_color_id",
			"title_color_id", "underline_color_id", "language_id");
	static final List<String> TEXT_FIELDS = Arrays.asList("email", "password", "gp_account");
	static final List<String> BOOLEAN_FIELDS = Arrays.asList("autologin", "anonymous");

	static class Account {
		long id;
		boolean deleted;
		final Map<String, String> values = new LinkedHashMap<String, String>();
		final Map<String, String> types = new LinkedHashMap<String, String>();

		String email() {
			return values.get("email");
		}

		boolean anonymous() {
			return "true".equals(values.get("anonymous"));
		}
	}

	/** An account call as sent: the auth attributes and the fields (null value for null="true"). */
	static class Call {
		Long userId;
		String password;
		final Map<String, String> values = new LinkedHashMap<String, String>();
		final Map<String, String> types = new LinkedHashMap<String, String>();
	}

	private final Map<Long, Account> accounts = new LinkedHashMap<Long, Account>();
	private long nextId = 1;
	/** where new accounts get their free plan */
	Sync sync;
	private final SecureRandom random = new SecureRandom();
	/** mails the server would send: recovered passwords, referral invitations */
	final List<String> outbox = new ArrayList<String>();
	/** check service calls: user id, Google account, time */
	final List<String[]> checks = new ArrayList<String[]>();

	void handle(HttpExchange exchange, String name) throws Exception {
		Document doc = BackendServer.xml(BackendServer.body(exchange));
		if (doc == null) {
			BackendServer.sendXml(exchange, result(ERROR, "Malformed request"));
			return;
		}
		Call call = read(doc.getDocumentElement());
		String answer;
		if (name.equals("coaf-login")) {
			answer = login(call);
		} else if (name.equals("coaf-user-register")) {
			answer = register(call);
		} else if (name.equals("coaf-update-user")) {
			answer = update(call);
		} else if (name.equals("coaf-delete-user")) {
			answer = delete(call);
		} else if (name.equals("recover-password")) {
			answer = recoverPassword(call);
		} else {
			BackendServer.send(exchange, 404, "text/plain", "Not found");
			return;
		}
		BackendServer.sendXml(exchange, answer);
	}

	private Call read(Element root) {
		Call call = new Call();
		Element auth = Seed.child(root, "auth");
		if (auth != null) {
			call.userId = BackendServer.toLong(auth.getAttribute("userId"));
			call.password = auth.hasAttribute("password") ? auth.getAttribute("password") : null;
		}
		for (Element field : Seed.children(root)) {
			if (field.getTagName().equals("field")) {
				String name = field.getAttribute("name");
				call.values.put(name, "true".equals(field.getAttribute("null")) ? null : field.getTextContent().trim());
				call.types.put(name, field.getAttribute("type"));
			}
		}
		return call;
	}

	/**
	 * By e-mail when the call has one, else by the auth user id. The password is the auth one, else
	 * the field's.
	 */
	private String login(Call call) {
		String email = call.values.get("email");
		Account account;
		if (email != null && email.length() > 0) {
			account = byEmail(email);
			if (account == null) {
				return result(hasDeletedEmail(email) ? USER_DELETED : USER_INVALID, null);
			}
		} else {
			account = call.userId == null ? null : accounts.get(call.userId);
			if (account == null) {
				return result(USER_INVALID, null);
			}
			if (account.deleted) {
				return result(USER_DELETED, null);
			}
		}
		if (!matches(account, password(call))) {
			return result(PASSWORD_INVALID, null);
		}
		return success(account);
	}

	private String register(Call call) {
		String email = call.values.get("email");
		if (email != null && email.length() > 0 && byEmail(email) != null) {
			return result(USER_ALREADY_EXISTS, null);
		}
		String password = call.values.get("password");
		if (password == null || password.length() == 0) {
			return result(ERROR, "A password is needed");
		}
		Account account = new Account();
		account.id = nextId++;
		store(account, call);
		accounts.put(account.id, account);
		sync.grantFreePlan(account.id);
		return success(account);
	}

	/**
	 * The auth password is the one the account holds (the app sends its last password while the
	 * fields may carry a new one).
	 */
	private String update(Call call) {
		String refusal = refusal(call);
		if (refusal != null) {
			return refusal;
		}
		Account account = accounts.get(call.userId);
		String email = call.values.get("email");
		if (email != null && email.length() > 0) {
			Account owner = byEmail(email);
			if (owner != null && owner != account) {
				return result(USER_ALREADY_EXISTS, null);
			}
		}
		store(account, call);
		return success(account);
	}

	/**
	 * The error answer for a call whose auth names no account, a deleted one or a wrong password;
	 * null when the account may act.
	 */
	private String refusal(Call call) {
		Account account = call.userId == null ? null : accounts.get(call.userId);
		if (account == null) {
			return result(USER_INVALID, null);
		}
		if (account.deleted) {
			return result(USER_DELETED, null);
		}
		if (!matches(account, password(call))) {
			return result(PASSWORD_INVALID, null);
		}
		return null;
	}

	/**
	 * Converting an account: the account is deleted, its synced data staying with it, and a new one
	 * with the same e-mail, password and settings takes its place, so that signing in again starts
	 * afresh (an anonymous account has no e-mail to sign in with and gets no successor).
	 */
	private String delete(Call call) {
		String refusal = refusal(call);
		if (refusal != null) {
			return refusal;
		}
		Account account = accounts.get(call.userId);
		account.deleted = true;
		if (account.email() != null) {
			Account successor = new Account();
			successor.id = nextId++;
			successor.values.putAll(account.values);
			successor.types.putAll(account.types);
			accounts.put(successor.id, successor);
			sync.grantFreePlan(successor.id);
		}
		return result(SUCCESS, null);
	}

	private String recoverPassword(Call call) {
		Account account = byEmail(call.values.get("email"));
		if (account == null) {
			return result(USER_INVALID, null);
		}
		String password = new BigInteger(40, random).toString(36);
		account.values.put("password", md5(password));
		mail(account.email(), "Your new RalbeVik password", "Your new password is " + password);
		return result(SUCCESS, null);
	}

	/**
	 * CHECK_SERVICE_URL, form user_id [, password, gp_account]: the renewal check of an expired
	 * subscription (user_id only; its answer is ignored) and the Google account check before
	 * registering, buying and restoring. A Google account belongs to the first registered account
	 * that uses it; another account gets ACCOUNT_LINKED with the owner's e-mail. Nothing here creates
	 * or extends a subscription: without the store's word the server has no renewal to record.
	 */
	void check(HttpExchange exchange) throws Exception {
		Map<String, String> form = BackendServer.form(exchange);
		Long id = BackendServer.toLong(form.get("user_id"));
		Account account = id == null ? null : get(id);
		String password = form.get("password");
		String gpAccount = form.get("gp_account");
		String answer;
		if (account == null) {
			answer = "<result code=\"" + USER_INVALID + "\"/>";
		} else if (password != null && !matches(account, password)) {
			answer = "<result code=\"" + PASSWORD_INVALID + "\"/>";
		} else {
			checks.add(new String[] { String.valueOf(id), gpAccount, String.valueOf(BackendServer.now()) });
			Account owner = null;
			if (gpAccount != null && gpAccount.length() > 0) {
				owner = byGoogleAccount(gpAccount, account);
				if (owner == null && !account.anonymous() && empty(account.values.get("gp_account"))) {
					account.values.put("gp_account", gpAccount);
				}
			}
			if (owner == null) {
				answer = "<result code=\"" + SUCCESS + "\"/>";
			} else if (owner.email() == null) {
				answer = "<result code=\"ACCOUNT_LINKED\"/>";
			} else {
				answer = "<result code=\"ACCOUNT_LINKED\" email=\"" + BackendServer.esc(owner.email()) + "\"/>";
			}
		}
		BackendServer.sendXml(exchange, answer);
	}

	/**
	 * The active account with that id when the password is its own; null otherwise.
	 */
	Account check(String userId, String password) {
		Long id = BackendServer.toLong(userId);
		Account account = id == null ? null : get(id);
		return account != null && matches(account, password) ? account : null;
	}

	/** The active account with that id, or null. */
	Account get(long id) {
		Account account = accounts.get(id);
		return account == null || account.deleted ? null : account;
	}

	/** The active account with that e-mail (case ignored), or null. */
	Account byEmail(String email) {
		for (Account account : accounts.values()) {
			if (!account.deleted && email != null && email.equalsIgnoreCase(account.email())) {
				return account;
			}
		}
		return null;
	}

	void mail(String to, String subject, String text) {
		String mail = "To: " + to + "\nSubject: " + subject + "\n\n" + text;
		outbox.add(mail);
		System.out.println("Back-end replacement, mail not sent:\n" + mail);
	}

	private boolean hasDeletedEmail(String email) {
		for (Account account : accounts.values()) {
			if (account.deleted && email.equalsIgnoreCase(account.email())) {
				return true;
			}
		}
		return false;
	}

	private Account byGoogleAccount(String gpAccount, Account except) {
		for (Account account : accounts.values()) {
			if (account != except && !account.deleted && !account.anonymous()
					&& gpAccount.equalsIgnoreCase(account.values.get("gp_account"))) {
				return account;
			}
		}
		return null;
	}

	private static String password(Call call) {
		return call.password != null ? call.password : call.values.get("password");
	}

	private static boolean matches(Account account, String password) {
		return password != null && password.equalsIgnoreCase(account.values.get("password"));
	}

	/**
	 * Keeps the account fields of the call whose values the app can read back: numbers for ids and
	 * sizes, true/false for flags. A null field clears the value, except the password.
	 */
	private static void store(Account account, Call call) {
		for (String name : FIELDS) {
			if (!call.values.containsKey(name)) {
				continue;
			}
			String value = call.values.get(name);
			if (value == null) {
				if (!name.equals("password")) {
					account.values.remove(name);
				}
			} else if (TEXT_FIELDS.contains(name)
					|| (BOOLEAN_FIELDS.contains(name) && (value.equals("true") || value.equals("false")))
					|| BackendServer.toLong(value) != null) {
				account.values.put(name, value);
				account.types.put(name, call.types.get(name));
			}
		}
	}

	private static String success(Account account) {
		StringBuilder sb = new StringBuilder("<response><result code=\"" + SUCCESS + "\"/>");
		sb.append("<field name=\"id\" type=\"PKINT\">").append(account.id).append("</field>");
		for (Map.Entry<String, String> entry : account.values.entrySet()) {
			String type = account.types.get(entry.getKey());
			sb.append("<field name=\"").append(entry.getKey()).append('"');
			if (type != null && type.length() > 0) {
				sb.append(" type=\"").append(BackendServer.esc(type)).append('"');
			}
			sb.append('>').append(BackendServer.esc(entry.getValue())).append("</field>");
		}
		return sb.append("</response>").toString();
	}

	private static String result(String code, String message) {
		return "<response><result code=\"" + code + "\""
				+ (message == null ? "" : " message=\"" + BackendServer.esc(message) + "\"") + "/></response>";
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static boolean empty(String text) {
		return text == null || text.length() == 0;
	}
}
