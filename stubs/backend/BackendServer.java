package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Back-end replacement of the app's server: one HTTP server on 127.0.0.1:18080, where the
 * manifest's meta-data URLs point. It routes each path to the class that answers it: Accounts
 * (coaf-* sign-in calls, password recovery, check service), Sync (mdf table sync and files),
 * AppCalls (promotional codes, referral, feedback, advanced search, purchase info, web pages) and
 * Push (device registration). State lives in memory and starts afresh from the seed at each start.
 */
public class BackendServer {

	public static final String HOST = "127.0.0.1";
	public static final int PORT = 18080;
	public static final String ROOT = "http://" + HOST + ":" + PORT;
	/** BASE_WEBSERVICES_URL of the manifest */
	public static final String BASE = ROOT + "/ws";

	private static HttpServer server;
	private static BackendServer current;
	/** The service (last part of the path) that answers with a server error, or null */
	private static volatile String failing;

	private final Accounts accounts;
	private final Sync sync;
	private final AppCalls appCalls;
	private final Push push;

	private BackendServer() throws Exception {
		Seed seed = new Seed();
		accounts = new Accounts();
		sync = new Sync(accounts, seed);
		accounts.sync = sync;
		appCalls = new AppCalls(accounts, sync, seed);
		push = new Push(accounts);
	}

	/**
	 * Starts the server with fresh state. Does nothing while it is already running.
	 */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		final BackendServer backend = new BackendServer();
		HttpServer s = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
		s.createContext("/", exchange -> backend.handle(exchange));
		s.start();
		server = s;
		current = backend;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
			current = null;
		}
	}

	/**
	 * What a device sent when it registered for push messages with this GCM token (form field to
	 * value), or null if no device registered with it.
	 */
	public static Map<String, String> pushRegistration(String token) {
		return current == null ? null : current.push.devices.get(token);
	}

	/**
	 * The publisher's part: adds a row of the read-only data, or a new version of one, as changed
	 * now. Columns and values alternate, by sync name.
	 */
	public static void publish(String table, String... columnsAndValues) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		row.put("table", table);
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			row.put(columnsAndValues[i], columnsAndValues[i + 1]);
		}
		synchronized (current) {
			current.sync.publish(row);
		}
	}

	/**
	 * Makes one service (the last part of its path, e.g. ack.php) answer every call with a server
	 * error (HTTP 500), until called with null.
	 */
	public static void failing(String service) {
		failing = service;
	}

	/**
	 * The rows the running server keeps of a table, deleted ones included: their values by sync
	 * name (tests read what the app sent).
	 */
	public static List<Map<String, String>> rows(String table) {
		List<Map<String, String>> values = new ArrayList<Map<String, String>>();
		synchronized (current) {
			for (Sync.Row row : current.sync.table(table).values()) {
				values.add(new LinkedHashMap<String, String>(row.values));
			}
		}
		return values;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Back-end replacement listening on " + ROOT);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		try {
			if (failing != null && path.endsWith("/" + failing)) {
				send(exchange, 500, "text/plain", "ERROR");
				return;
			}
			route(exchange, path);
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", "ERROR");
		} finally {
			exchange.close();
		}
	}

	private void route(HttpExchange exchange, String path) throws Exception {
		if (path.startsWith("/ws/coaf-") || path.equals("/ws/recover-password")) {
			accounts.handle(exchange, path.substring("/ws/".length()));
		} else if (path.equals("/ws/check")) {
			accounts.check(exchange);
		} else if (path.startsWith("/ws/files/")) {
			sync.file(exchange, URLDecoder.decode(path.substring("/ws/files/".length()), "UTF-8"));
		} else if (path.endsWith(".php") && path.startsWith("/ws/")) {
			sync.handle(exchange, path.substring("/ws/".length()));
		} else if (path.equals("/ws/register-android") || path.equals("/ws/ws-subscribe")) {
			push.handle(exchange, path.substring("/ws/".length()));
		} else if (!appCalls.handle(exchange, path)) {
			send(exchange, 404, "text/plain", "Not found");
		}
	}

	// Helpers shared by the handlers

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static byte[] body(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/**
	 * The pairs of an url-encoded form, in order; a name may repeat.
	 */
	static List<String[]> formPairs(HttpExchange exchange) throws IOException {
		List<String[]> pairs = new ArrayList<String[]>();
		String text = new String(body(exchange), StandardCharsets.UTF_8);
		for (String pair : text.split("&")) {
			if (pair.length() > 0) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				pairs.add(new String[] { URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8") });
			}
		}
		return pairs;
	}

	/**
	 * The url-encoded form as a map; of a repeated name the last value is kept.
	 */
	static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String[] pair : formPairs(exchange)) {
			map.put(pair[0], pair[1]);
		}
		return map;
	}

	/**
	 * Parses an XML body; null when it is not XML.
	 */
	static Document xml(byte[] body) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
		} catch (Exception e) {
			return null;
		}
	}

	static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
		send(exchange, status, contentType, text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A HEAD request gets the headers with the body's length and no body.
	 */
	static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		if (exchange.getRequestMethod().equals("HEAD")) {
			exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
			exchange.sendResponseHeaders(status, -1);
		} else {
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
		}
	}

	/**
	 * Answers an XML document: UTF-8 bytes as text/xml without a charset, the way every client of
	 * the app reads it (ServerConnection decodes as ISO-8859-1 and its parsers re-decode as UTF-8).
	 */
	static void sendXml(HttpExchange exchange, String xmlWithoutProlog) throws IOException {
		send(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xmlWithoutProlog);
	}

	/**
	 * Escapes text for XML or HTML content and attribute values.
	 */
	static String esc(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	static boolean isEmail(String text) {
		return text != null && text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	}

	static Long toLong(String text) {
		try {
			return text == null ? null : Long.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
