/*
 * Routes the app's web-service paths outside sync and sign-in to handlers that answer from
 * in-memory lists and maps (redemptions, referrals, suggestions) and from the Sync tables, giving
 * XML for the /ws calls and small HTML pages for the help, data-export and promotional-code paths.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Back-end replacement of the app's server: the app's calls outside sync and sign-in, answered
 * from what the server keeps: promotional codes, referral, feedback, the advanced search and the
 * versions of a law (over the seed's laws), purchase info (which never grants a purchase), and the
 * plain pages the app opens in WebViews (help, why register, the user's data export, promotional
 * code results).
 */
class AppCalls {

	/** laws per page of search results */
	static final int PAGE_SIZE = 3;

	/** The types of library_search_param_type */
	static final long PARAM_NUMBER = 1;
	static final long PARAM_TEXT = 2;

	private final Accounts accounts;
	private final Sync sync;
	private final Map<String, Seed.PromotionalCode> promotionalCodes;
	/** code to the users who redeemed it, with the day */
	private final Map<String, Map<Long, String>> redemptions = new HashMap<String, Map<Long, String>>();
	/** referrer, address, library, language, day */
	final List<String[]> referrals = new ArrayList<String[]>();
	/** the suggestions as sent: userId, email, date, text, type, appVersion, platform */
	final List<Map<String, String>> suggestions = new ArrayList<Map<String, String>>();

	AppCalls(Accounts accounts, Sync sync, Seed seed) {
		this.accounts = accounts;
		this.sync = sync;
		this.promotionalCodes = seed.promotionalCodes;
	}

	/**
	 * Answers the path if it is one of these calls; false otherwise.
	 */
	boolean handle(HttpExchange exchange, String path) throws Exception {
		String[] parts = path.substring(1).split("/");
		if (path.equals("/ws/promotional-code")) {
			promotionalCode(exchange);
		} else if (path.equals("/ws/send-referal")) {
			referral(exchange);
		} else if (path.equals("/ws/feedback")) {
			feedback(exchange);
		} else if (path.startsWith("/ws/search-laws/") && parts.length == 4) {
			searchLaws(exchange, BackendServer.toLong(parts[2]), BackendServer.toLong(parts[3]));
		} else if (path.startsWith("/ws/law-versions/") && parts.length == 3) {
			lawVersions(exchange, BackendServer.toLong(parts[2]));
		} else if (path.equals("/ws/ws-gppaymentinfo")) {
			purchaseInfo(exchange);
		} else if (path.startsWith("/help/why-register/") || path.startsWith("/help/")) {
			helpPage(exchange, path.startsWith("/help/why-register/"));
		} else if (path.startsWith("/download-data/") && parts.length == 2) {
			downloadDataPage(exchange, BackendServer.toLong(parts[1]));
		} else if (path.startsWith("/promo/") && parts.length == 3) {
			promotionalCodePage(exchange, parts[1], BackendServer.toLong(parts[2]));
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Form user_id, password, promotional_code, language. A valid code is recorded for the user;
	 * it grants nothing, and its page says what it is.
	 */
	private void promotionalCode(HttpExchange exchange) throws Exception {
		Map<String, String> form = BackendServer.form(exchange);
		Accounts.Account account = accounts.check(form.get("user_id"), form.get("password"));
		String entered = form.get("promotional_code") == null ? "" : form.get("promotional_code").trim().toUpperCase();
		Seed.PromotionalCode code = promotionalCodes.get(entered);
		Map<Long, String> users = redemptions.get(entered);
		String message = null;
		if (account == null) {
			message = "Unknown user or wrong password.";
		} else if (code == null) {
			message = "This promotional code does not exist.";
		} else if (LocalDate.now(ZoneOffset.UTC).isAfter(LocalDate.parse(code.expires))) {
			message = "This promotional code has expired.";
		} else if (users != null && users.containsKey(account.id)) {
			message = "You have already used this promotional code.";
		} else if (users != null && users.size() >= code.uses) {
			message = "This promotional code has no uses left.";
		}
		if (message != null) {
			BackendServer.sendXml(exchange, ko(message));
			return;
		}
		if (users == null) {
			users = new LinkedHashMap<Long, String>();
			redemptions.put(entered, users);
		}
		users.put(account.id, LocalDate.now(ZoneOffset.UTC).toString());
		BackendServer.sendXml(exchange, "<response><success>1</success><url>" + BackendServer.ROOT + "/promo/" + code.code + "/"
				+ account.id + "</url></response>");
	}

	/**
	 * Form user_id, password, library_id, language, email (the person referred).
	 */
	private void referral(HttpExchange exchange) throws Exception {
		Map<String, String> form = BackendServer.form(exchange);
		Accounts.Account account = accounts.check(form.get("user_id"), form.get("password"));
		String email = form.get("email") == null ? "" : form.get("email").trim();
		String message = null;
		if (account == null) {
			message = "Unknown user or wrong password.";
		} else if (!BackendServer.isEmail(email)) {
			message = "Please give a valid e-mail address.";
		} else if (email.equalsIgnoreCase(account.email())) {
			message = "You cannot refer yourself.";
		} else if (accounts.byEmail(email) != null) {
			message = "This address is already a user.";
		} else {
			for (String[] referral : referrals) {
				if (referral[0].equals(String.valueOf(account.id)) && referral[1].equalsIgnoreCase(email)) {
					message = "You have already referred this address.";
				}
			}
		}
		if (message != null) {
			BackendServer.sendXml(exchange, ko(message));
			return;
		}
		referrals.add(new String[] { String.valueOf(account.id), email, form.get("library_id"), form.get("language"),
				LocalDate.now(ZoneOffset.UTC).toString() });
		String from = account.email() == null ? "A colleague" : account.email();
		// accounts.mail only adds the invitation to the outbox and prints it to standard output;
		// no mail is actually sent to the referred address.
		accounts.mail(email, "An invitation to RalbeVik", from + " invites you to read and annotate the laws you work with in RalbeVik.");
		BackendServer.sendXml(exchange, "<response><success>1</success></response>");
	}

	/**
	 * Body {@code <suggestion><userId/><email/><date/><text/><type/><appVersion/><platform/></suggestion>}.
	 */
	private void feedback(HttpExchange exchange) throws Exception {
		Document doc = BackendServer.xml(BackendServer.body(exchange));
		if (doc == null) {
			BackendServer.sendXml(exchange, ko("The suggestion could not be read."));
			return;
		}
		Map<String, String> suggestion = new LinkedHashMap<String, String>();
		for (Element element : Seed.children(doc.getDocumentElement())) {
			suggestion.put(element.getTagName(), element.getTextContent().trim());
		}
		if (!BackendServer.isEmail(suggestion.get("email"))) {
			BackendServer.sendXml(exchange, ko("Please give a valid e-mail address."));
		} else if (suggestion.get("text") == null || suggestion.get("text").length() == 0) {
			BackendServer.sendXml(exchange, ko("Please describe your suggestion."));
		} else {
			suggestions.add(suggestion);
			BackendServer.sendXml(exchange, "<response><success>1</success></response>");
		}
	}

	private static String ko(String message) {
		return "<response><success>0</success><message>" + BackendServer.esc(message) + "</message></response>";
	}

	/**
	 * SEARCH_LAWS_URL: the active laws of the library that match every field of the form. A
	 * field is named after a library_search_param: text fields look in the law's names, number
	 * fields equal the law column of that name (the year of a date column, *_at), choice fields
	 * equal it (one of the values sent).
	 */
	private void searchLaws(HttpExchange exchange, Long libraryId, Long page) throws Exception {
		Map<String, List<String>> criteria = new LinkedHashMap<String, List<String>>();
		for (String[] pair : BackendServer.formPairs(exchange)) {
			if (!pair[0].equals("user_id") && pair[1].trim().length() > 0) {
				if (!criteria.containsKey(pair[0])) {
					criteria.put(pair[0], new ArrayList<String>());
				}
				criteria.get(pair[0]).add(pair[1].trim());
			}
		}
		Map<String, Long> paramTypes = new HashMap<String, Long>();
		for (Sync.Row param : sync.table("library_search_param").values()) {
			if (!param.deleted() && String.valueOf(libraryId).equals(param.values.get("library_id"))) {
				paramTypes.put(param.values.get("param_name"), BackendServer.toLong(param.values.get("library_search_param_type_id")));
			}
		}
		List<Sync.Row> found = new ArrayList<Sync.Row>();
		for (Sync.Row law : sync.table("law").values()) {
			if (!law.deleted() && "1".equals(law.values.get("active")) && String.valueOf(libraryId).equals(law.values.get("library_id"))
					&& matches(law, criteria, paramTypes)) {
				found.add(law);
			}
		}
		found.sort(Comparator.comparing((Sync.Row law) -> law.values.get("name")));
		int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		int first = (int) Math.max(0, ((page == null ? 1 : page) - 1) * PAGE_SIZE);
		StringBuilder sb = new StringBuilder("<search><items>" + found.size() + "</items><pages>" + pages + "</pages><results>");
		for (Sync.Row law : found.subList(Math.min(first, found.size()), Math.min(first + PAGE_SIZE, found.size()))) {
			List<Sync.Row> versions = versions(law.id);
			sb.append("<item>");
			element(sb, "law_id", String.valueOf(law.id));
			element(sb, "name", law.values.get("name"));
			element(sb, "official_name", law.values.get("official_name"));
			element(sb, "search_name_android", law.values.get("name"));
			element(sb, "authority", law.values.get("authority"));
			element(sb, "publication", law.values.get("publication"));
			element(sb, "title_font_size", law.values.get("title_font_size"));
			element(sb, "active", law.values.get("active"));
			element(sb, "show_list_android", "1".equals(law.values.get("show_list_android")) ? "1" : "0");
			element(sb, "android_in_app_name", law.values.get("android_in_app_name"));
			element(sb, "android_app_package_name", law.values.get("android_app_package_name"));
			element(sb, "law_version_count", String.valueOf(versions.size()));
			sb.append("<law_versions>");
			for (Sync.Row version : versions) {
				appendVersion(sb, version);
			}
			sb.append("</law_versions></item>");
		}
		BackendServer.sendXml(exchange, sb.append("</results></search>").toString());
	}

	private static boolean matches(Sync.Row law, Map<String, List<String>> criteria, Map<String, Long> paramTypes) {
		for (Map.Entry<String, List<String>> criterion : criteria.entrySet()) {
			Long type = paramTypes.get(criterion.getKey());
			if (type == null) {
				continue;
			}
			boolean any = false;
			for (String wanted : criterion.getValue()) {
				if (type == PARAM_TEXT) {
					for (String column : new String[] { "name", "official_name", "official_name_short" }) {
						any |= law.values.get(column) != null && fold(law.values.get(column)).contains(fold(wanted));
					}
				} else {
					String value = law.values.get(criterion.getKey());
					if (type == PARAM_NUMBER && value != null && criterion.getKey().endsWith("_at")) {
						value = String.valueOf(Instant.ofEpochSecond(Long.parseLong(value)).atZone(ZoneOffset.UTC).getYear());
					}
					any |= wanted.equalsIgnoreCase(value);
				}
			}
			if (!any) {
				return false;
			}
		}
		return true;
	}

	/** lower case, without accents */
	private static String fold(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}

	/**
	 * VERSIONS_LAWS_URL: the versions of a law (the form resent with it is not needed).
	 */
	private void lawVersions(HttpExchange exchange, Long lawId) throws Exception {
		Sync.Row law = sync.get("law", lawId);
		if (law == null || law.deleted()) {
			BackendServer.send(exchange, 404, "text/xml", "<results/>");
			return;
		}
		StringBuilder sb = new StringBuilder("<results><law_id>" + law.id + "</law_id>");
		for (Sync.Row version : versions(law.id)) {
			appendVersion(sb, version);
		}
		BackendServer.sendXml(exchange, sb.append("</results>").toString());
	}

	/** The active versions of a law, the latest published first */
	private List<Sync.Row> versions(long lawId) {
		List<Sync.Row> versions = new ArrayList<Sync.Row>();
		for (Sync.Row version : sync.table("law_version").values()) {
			if (!version.deleted() && "1".equals(version.values.get("active")) && String.valueOf(lawId).equals(version.values.get("law_id"))) {
				versions.add(version);
			}
		}
		versions.sort(Comparator.comparing((Sync.Row version) -> version.values.get("published_at") == null ? 0
				: -BackendServer.toLong(version.values.get("published_at"))));
		return versions;
	}

	/** A version with its published date as yyyy-MM-dd and the count of its stored pages */
	private void appendVersion(StringBuilder sb, Sync.Row version) {
		int pages = 0;
		for (Sync.Row page : sync.table("law_page").values()) {
			if (!page.deleted() && String.valueOf(version.id).equals(page.values.get("law_version_id"))) {
				pages++;
			}
		}
		Long published = BackendServer.toLong(version.values.get("published_at"));
		sb.append("<version>");
		element(sb, "law_version_id", String.valueOf(version.id));
		element(sb, "title", version.values.get("title"));
		element(sb, "published_at", published == null ? null : java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochSecond(published).atZone(ZoneOffset.UTC)));
		element(sb, "updated_by", version.values.get("updated_by"));
		element(sb, "pages", String.valueOf(pages));
		sb.append("</version>");
	}

	/** An element, left out when the value is null or empty */
	private static void element(StringBuilder sb, String name, String value) {
		if (value != null && value.length() > 0) {
			sb.append('<').append(name).append('>').append(BackendServer.esc(value)).append("</").append(name).append('>');
		}
	}

	/**
	 * Body {@code <request><purchase><packageName/><orderId/><token/></purchase>...</request>}: for
	 * each token of a subscription the server holds (user_suscription.android_token), its period as
	 * stored. Unknown tokens get nothing.
	 */
	private void purchaseInfo(HttpExchange exchange) throws Exception {
		Document doc = BackendServer.xml(BackendServer.body(exchange));
		StringBuilder sb = new StringBuilder("<response>");
		if (doc != null) {
			for (Element purchase : Seed.children(doc.getDocumentElement())) {
				Element token = Seed.child(purchase, "token");
				String value = token == null ? "" : token.getTextContent().trim();
				for (Sync.Row row : sync.table("user_suscription").values()) {
					Long start = BackendServer.toLong(row.values.get("purchase_date"));
					Long end = BackendServer.toLong(row.values.get("expire_date"));
					if (!row.deleted() && value.length() > 0 && value.equals(row.values.get("android_token")) && start != null && end != null) {
						sb.append("<purchase token=\"").append(BackendServer.esc(value))
								.append("\" kind=\"androidpublisher#subscriptionPurchase\" initiationTimestampMsec=\"").append(start * 1000)
								.append("\" validUntilTimestampMsec=\"").append(end * 1000).append("\" autoRenewing=\"false\"/>");
						break;
					}
				}
			}
		}
		BackendServer.sendXml(exchange, sb.append("</response>").toString());
	}

	private void helpPage(HttpExchange exchange, boolean whyRegister) throws Exception {
		if (whyRegister) {
			page(exchange, 200, "Why register", "<p>Registered users keep their laws, underlines, notes and matters on every "
					+ "device they sign in to, and can buy laws and subscribe.</p><p>Registering is free: you only need an e-mail "
					+ "address and a password.</p>");
		} else {
			page(exchange, 200, "Help", "<h2>Laws</h2><p>Choose your library, open a law and tap a version to read it. "
					+ "Free laws are added to My laws; others are bought or come with a subscription.</p>"
					+ "<h2>Reading</h2><p>Swipe to change page, tap to show the menu: index, notes, bookmarks, search and text settings. "
					+ "Long-press text to underline it.</p><h2>Matters</h2><p>Create matters and link laws, pages and notes to them.</p>"
					+ "<h2>Synchronisation</h2><p>Your data are kept on the server and reach your other devices.</p>");
		}
	}

	/**
	 * The user's data export: what the server holds of the user's matters, annotations, link
	 * notes, underlines and bookmarks.
	 */
	private void downloadDataPage(HttpExchange exchange, Long userId) throws Exception {
		Accounts.Account account = userId == null ? null : accounts.get(userId);
		if (account == null) {
			page(exchange, 404, "Your data", "<p>There is no such user.</p>");
			return;
		}
		StringBuilder sb = new StringBuilder("<p>The data of " + BackendServer.esc(account.email() == null ? "user " + account.id : account.email())
				+ " on " + LocalDate.now(ZoneOffset.UTC) + ".</p>");
		section(sb, account.id, "Matters", "matter", "title", "matter_number", "descripcion", "notes");
		section(sb, account.id, "Annotations", "matter_annotation", "text");
		section(sb, account.id, "Notes of linked laws", "matter_law_page_note", "note_text");
		section(sb, account.id, "Underlines", "law_page_underline", "law_text", "note_text");
		sb.append("<h2>Bookmarks</h2><ul>");
		for (Sync.Row bookmark : owned(account.id, "law_page_bookmark")) {
			Sync.Row page = sync.get("law_page", BackendServer.toLong(bookmark.values.get("law_page_id")));
			sb.append("<li>").append(BackendServer.esc(page == null ? "Page " + bookmark.values.get("law_page_id") : page.values.get("title"))).append("</li>");
		}
		page(exchange, 200, "Your data", sb.append("</ul>").toString());
	}

	private void section(StringBuilder sb, long userId, String title, String table, String... columns) {
		sb.append("<h2>").append(title).append("</h2><ul>");
		for (Sync.Row row : owned(userId, table)) {
			sb.append("<li>");
			for (String column : columns) {
				if (row.values.get(column) != null && row.values.get(column).length() > 0) {
					sb.append("<p>").append(BackendServer.esc(row.values.get(column))).append("</p>");
				}
			}
			sb.append("</li>");
		}
		sb.append("</ul>");
	}

	private List<Sync.Row> owned(long userId, String table) {
		List<Sync.Row> owned = new ArrayList<Sync.Row>();
		for (Sync.Row row : sync.table(table).values()) {
			if (row.owner != null && row.owner == userId && !row.deleted()) {
				owned.add(row);
			}
		}
		return owned;
	}

	private void promotionalCodePage(HttpExchange exchange, String code, Long userId) throws Exception {
		Map<Long, String> users = redemptions.get(code.toUpperCase());
		Seed.PromotionalCode promotionalCode = promotionalCodes.get(code.toUpperCase());
		if (users == null || userId == null || !users.containsKey(userId)) {
			page(exchange, 404, "Promotional code", "<p>This promotional code has not been redeemed by this user.</p>");
			return;
		}
		page(exchange, 200, "Promotional code", "<p>Promotional code <b>" + BackendServer.esc(promotionalCode.code) + "</b> redeemed on "
				+ users.get(userId) + ".</p><p>" + BackendServer.esc(promotionalCode.description) + "</p>");
	}

	private static void page(HttpExchange exchange, int status, String title, String body) throws Exception {
		BackendServer.send(exchange, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
				+ title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
	}
}
