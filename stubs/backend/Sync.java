package backend;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Back-end replacement of the app's server: the mdf table sync (timestamp.php, sync.php, ack.php,
 * partial-sync.php, last-change-user.php), file upload (upload.php) and file fetch (/ws/files/).
 *
 * It keeps one store of rows: the seed's global rows and the rows each user sends of the tables the
 * app uploads. Rows sent in a sync wait under a sync token and are applied at its ack; ids that
 * collide with rows of others get new ids, told back as key changes. Answers hold the rows changed
 * since the client's last sync, with act insert, update or delete.
 */
class Sync {

	/**
	 * The tables this server stores and sends (SQL names of the app's model), parents before
	 * children: the seed's tables, then the ones the app uploads.
	 */
	static final List<String> TABLES = Arrays.asList("language", "country", "app_info", "library",
			"library_search_param_type", "library_search_param", "library_search_param_option", "law_group", "law",
			"law_group_law", "law_version", "law_page", "color_entity", "color_entity_type",
			"color_entity_color_entity_type", "matter_status_type", "suggestion_type", "suscription",
			"contact_user_type", "contact", "contact_annotation", "matter", "matter_folder", "matter_document",
			"matter_contact", "matter_event_user_type", "matter_event", "matter_intervention_user_type",
			"matter_intervention", "matter_task", "matter_law_version", "matter_law_page", "matter_law_page_note",
			"matter_law_page_matter_law_page_note", "matter_jurisprudence", "matter_legal_form", "matter_annotation",
			"law_page_bookmark", "law_page_underline", "jurisprudence_underline", "user_law_version",
			"user_law_purchase", "user_suscription");

	/** The tables the app uploads (sync mode ReadWrite in the model) */
	static final Set<String> WRITABLE = new HashSet<String>(TABLES.subList(TABLES.indexOf("contact_user_type"), TABLES.size()));

	/** Boolean columns of the uploaded tables: kept as 1 or 0 whatever the app writes */
	static final Set<String> BOOLEAN_COLUMNS = new HashSet<String>(Arrays.asList("matter.offline", "matter_task.completed",
			"law_page_underline.has_note", "law_page_underline.full_page", "matter_law_page.full_law_association"));

	static final long BATCH_LIFETIME = 3600;

	static class Row {
		String table;
		long id;
		/** column values by sync name, as text */
		final Map<String, String> values = new LinkedHashMap<String, String>();
		/** user id, null for the seed's global rows */
		Long owner;
		int version;
		/** server seconds of creation and of the last change */
		long created;
		long stamp;
		/** device of the last change */
		String device;
		/** while pending: the action and the id the client gave */
		String act;
		long clientId;

		boolean deleted() {
			return "D".equals(values.get("status"));
		}

		String key() {
			return table + "/" + id;
		}
	}

	/** Rows sent in one sync, waiting for the ack of their token */
	static class Batch {
		long user;
		String device;
		List<Row> rows;
		long created;
	}

	/** Who asks: the identity attributes of the data root */
	static class Identity {
		Long user;
		String device;
		Long lastSync;
		boolean forbidden;
	}

	private final Accounts accounts;
	private final Map<String, TreeMap<Long, Row>> rows = new HashMap<String, TreeMap<Long, Row>>();
	/** owner/device/table/client id of an applied row to the id it was stored under */
	private final Map<String, Long> origins = new HashMap<String, Long>();
	private final Map<String, Batch> batches = new HashMap<String, Batch>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final SecureRandom random = new SecureRandom();

	Sync(Accounts accounts, Seed seed) {
		this.accounts = accounts;
		for (Map<String, String> seedRow : seed.rows) {
			publish(seedRow);
		}
		files.putAll(seed.files);
	}

	/**
	 * Stores a row of the read-only data as the publisher writes it (the seed's rows, and the
	 * changes tests make as the publisher would): a new row, or a new version of the stored one,
	 * changed now. "table" holds the SQL table name, the rest are columns by sync name.
	 */
	void publish(Map<String, String> seedRow) {
		long now = BackendServer.now();
		Row row = new Row();
		row.table = seedRow.get("table");
		if (!TABLES.contains(row.table) || WRITABLE.contains(row.table)) {
			throw new IllegalStateException("The publisher writes no rows of table " + row.table);
		}
		row.values.putAll(seedRow);
		row.values.remove("table");
		row.id = Long.parseLong(row.values.get("id"));
		Row stored = get(row.table, row.id);
		row.values.putIfAbsent("status", "A");
		row.values.putIfAbsent("fechaalta", stored == null ? String.valueOf(now) : stored.values.get("fechaalta"));
		row.values.putIfAbsent("fechamod", String.valueOf(now));
		row.values.putIfAbsent("sin_version", String.valueOf(stored == null ? 1 : stored.version + 1));
		row.version = Integer.parseInt(row.values.get("sin_version"));
		row.created = stored == null ? now : stored.created;
		row.stamp = now;
		table(row.table).put(row.id, row);
	}

	TreeMap<Long, Row> table(String name) {
		TreeMap<Long, Row> table = rows.get(name);
		if (table == null) {
			table = new TreeMap<Long, Row>();
			rows.put(name, table);
		}
		return table;
	}

	Row get(String table, Long id) {
		return id == null ? null : table(table).get(id);
	}

	void handle(HttpExchange exchange, String name) throws Exception {
		if (name.equals("timestamp.php")) {
			BackendServer.sendXml(exchange, "<timestamp>" + BackendServer.now() + "</timestamp>");
		} else if (name.equals("upload.php")) {
			upload(exchange);
		} else if (name.equals("sync.php") || name.equals("ack.php") || name.equals("partial-sync.php")
				|| name.equals("last-change-user.php")) {
			Document doc = BackendServer.xml(BackendServer.body(exchange));
			if (doc == null) {
				BackendServer.send(exchange, 400, "text/plain", "Malformed request");
				return;
			}
			Element data = doc.getDocumentElement();
			Identity who = identity(data);
			if (who.forbidden) {
				BackendServer.send(exchange, 403, "text/plain", "Forbidden");
			} else if (name.equals("sync.php")) {
				sync(exchange, data, who);
			} else if (name.equals("ack.php")) {
				ack(exchange, data, who);
			} else if (name.equals("partial-sync.php")) {
				partialSync(exchange, data, who);
			} else {
				lastChange(exchange, who);
			}
		} else {
			BackendServer.send(exchange, 404, "text/plain", "Not found");
		}
	}

	/**
	 * user and password must be those of an active account; without user only global rows are read.
	 */
	private Identity identity(Element data) {
		Identity who = new Identity();
		who.device = attribute(data, "deviceId");
		who.lastSync = BackendServer.toLong(attribute(data, "lastSync"));
		String user = attribute(data, "user");
		if (user != null) {
			Accounts.Account account = accounts.check(user, attribute(data, "password"));
			who.forbidden = account == null;
			who.user = account == null ? null : account.id;
		}
		return who;
	}

	private void sync(HttpExchange exchange, Element data, Identity who) throws Exception {
		long now = BackendServer.now();
		final Map<String, Long> lastSyncs = new HashMap<String, Long>();
		List<Row> incoming = new ArrayList<Row>();
		for (Element element : Seed.children(data)) {
			if (element.getTagName().equals("lastSyncsTable")) {
				for (Element table : Seed.children(element)) {
					Long lastSync = BackendServer.toLong(table.getAttribute("lastSync"));
					if (lastSync != null) {
						lastSyncs.put(table.getTagName(), lastSync);
					}
				}
			} else if (WRITABLE.contains(element.getTagName())) {
				Row row = read(element);
				if (row != null) {
					incoming.add(row);
				}
			}
		}
		if (!incoming.isEmpty() && who.user == null) {
			BackendServer.send(exchange, 403, "text/plain", "Forbidden");
			return;
		}
		// Batches past their lifetime, and earlier unacknowledged ones of this device (the app
		// rolled them back and sends their rows again), are dropped.
		for (Map.Entry<String, Batch> entry : new ArrayList<Map.Entry<String, Batch>>(batches.entrySet())) {
			Batch batch = entry.getValue();
			if (batch.created + BATCH_LIFETIME < now
					|| (who.user != null && batch.user == who.user && String.valueOf(who.device).equals(String.valueOf(batch.device)))) {
				batches.remove(entry.getKey());
			}
		}
		String keyChanges = resolve(who, incoming);
		String token = "";
		Set<String> skip = new HashSet<String>();
		if (!incoming.isEmpty()) {
			token = new java.math.BigInteger(64, random).toString(16);
			Batch batch = new Batch();
			batch.user = who.user;
			batch.device = who.device;
			batch.rows = incoming;
			batch.created = now;
			batches.put(token, batch);
			for (Row row : incoming) {
				skip.add(row.key());
			}
		}
		// One second back: the app sends rows stamped after its last sync, so rows it stamps in this
		// same second still go up next time.
		StringBuilder sb = new StringBuilder("<data syncToken=\"" + token + "\" lastsync=\"" + (now - 1) + "\">");
		if (keyChanges.length() > 0) {
			sb.append("<keyChanges>").append(keyChanges).append("</keyChanges>");
		}
		final Long lastSync = who.lastSync;
		appendChanges(sb, skip, who, null, table -> lastSyncs.containsKey(table) ? lastSyncs.get(table) : lastSync,
				who.lastSync != null);
		BackendServer.sendXml(exchange, sb.append("</data>").toString());
	}

	private Row read(Element element) {
		Row row = new Row();
		row.table = element.getTagName();
		row.act = element.getAttribute("act");
		for (Element column : Seed.children(element)) {
			String value = column.getTextContent();
			if (BOOLEAN_COLUMNS.contains(row.table + "." + column.getTagName())) {
				value = value.trim().equals("1") || value.trim().equals("true") ? "1" : "0";
			}
			row.values.put(column.getTagName(), value);
		}
		Long id = BackendServer.toLong(row.values.get("id"));
		if (id == null) {
			return null;
		}
		row.id = id;
		return row;
	}

	/**
	 * Gives each incoming row the id it will be stored under: the one it got when the same row was
	 * applied before, else its own unless that id is another user's row, an earlier row of someone
	 * else's pending batch, an existing row (for an insert) or taken in this batch; then a new id.
	 * Foreign keys named table_id follow the changed ids within the batch. Returns the keyChange
	 * elements.
	 */
	private String resolve(Identity who, List<Row> incoming) {
		StringBuilder keyChanges = new StringBuilder();
		Map<String, Map<Long, Long>> changed = new HashMap<String, Map<Long, Long>>();
		Set<String> assigned = new HashSet<String>();
		for (Row row : incoming) {
			row.clientId = row.id;
			Long id = origins.get(origin(who.user, who.device, row.table, row.clientId));
			if (id == null) {
				Row stored = get(row.table, row.clientId);
				boolean taken = stored != null && (!who.user.equals(stored.owner) || "insert".equals(row.act));
				id = taken || pending(row.table, row.clientId) ? nextId(row.table, incoming) : row.clientId;
			}
			if (assigned.contains(row.table + "/" + id)) {
				id = nextId(row.table, incoming);
			}
			assigned.add(row.table + "/" + id);
			if (id != row.clientId) {
				if (!changed.containsKey(row.table)) {
					changed.put(row.table, new HashMap<Long, Long>());
				}
				changed.get(row.table).put(row.clientId, id);
				keyChanges.append("<keyChange table=\"").append(row.table).append("\" oldPk=\"").append(row.clientId)
						.append("\" newPk=\"").append(id).append("\"/>");
			}
			row.id = id;
			row.values.put("id", String.valueOf(id));
			Long version = BackendServer.toLong(row.values.get("sin_version"));
			row.version = (version == null ? 0 : version.intValue()) + 1;
			row.values.put("sin_version", String.valueOf(row.version));
		}
		for (Row row : incoming) {
			for (Map.Entry<String, String> entry : row.values.entrySet()) {
				String column = entry.getKey();
				if (column.endsWith("_id")) {
					Map<Long, Long> ids = changed.get(column.substring(0, column.length() - 3));
					Long value = BackendServer.toLong(entry.getValue());
					if (ids != null && value != null && ids.containsKey(value)) {
						entry.setValue(String.valueOf(ids.get(value)));
					}
				}
			}
		}
		return keyChanges.toString();
	}

	private boolean pending(String table, long id) {
		for (Batch batch : batches.values()) {
			for (Row row : batch.rows) {
				if (row.table.equals(table) && row.id == id) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gives a new account the free plan (the seed's plan of price 0): a user_suscription row of its
	 * own, bought now and lasting indefinitely (no expiry date: the app ends such a row when a plan
	 * is bought), which its first sync brings down.
	 */
	void grantFreePlan(long user) {
		for (Row plan : table("suscription").values()) {
			if (Double.parseDouble(plan.values.get("price")) == 0) {
				long now = BackendServer.now();
				Row row = new Row();
				row.table = "user_suscription";
				row.id = nextId(row.table, new ArrayList<Row>());
				row.owner = user;
				row.version = 1;
				row.created = now;
				row.stamp = now;
				row.values.put("id", String.valueOf(row.id));
				row.values.put("user_id", String.valueOf(user));
				row.values.put("suscription_id", plan.values.get("id"));
				row.values.put("purchase_date", String.valueOf(now));
				row.values.put("status", "A");
				row.values.put("fechaalta", String.valueOf(now));
				row.values.put("fechamod", String.valueOf(now));
				row.values.put("sin_version", "1");
				table(row.table).put(row.id, row);
				return;
			}
		}
	}

	/** 1 + the highest id stored, pending or in this batch */
	private long nextId(String table, List<Row> incoming) {
		long max = table(table).isEmpty() ? 0 : table(table).lastKey();
		for (Batch batch : batches.values()) {
			for (Row row : batch.rows) {
				if (row.table.equals(table)) {
					max = Math.max(max, row.id);
				}
			}
		}
		for (Row row : incoming) {
			if (row.table.equals(table)) {
				max = Math.max(max, Math.max(row.id, row.clientId));
			}
		}
		return max + 1;
	}

	private static String origin(Long user, String device, String table, long clientId) {
		return user + "/" + device + "/" + table + "/" + clientId;
	}

	/**
	 * Applies the batch of the token: the rows are stored under their resolved ids as the user's,
	 * changed now by this device.
	 */
	private void ack(HttpExchange exchange, Element data, Identity who) throws Exception {
		String token = attribute(data, "syncToken");
		Batch batch = token == null ? null : batches.get(token);
		if (batch == null || who.user == null || batch.user != who.user) {
			BackendServer.sendXml(exchange, "<ack result=\"ERROR\" message=\"unknown syncToken\"/>");
			return;
		}
		long now = BackendServer.now();
		for (Row row : batch.rows) {
			Row stored = get(row.table, row.id);
			if ("delete".equals(row.act)) {
				row.values.put("status", "D");
				row.values.putIfAbsent("fechabaja", String.valueOf(now));
			}
			row.owner = batch.user;
			row.created = stored != null ? stored.created : now;
			row.stamp = now;
			row.device = batch.device;
			table(row.table).put(row.id, row);
			origins.put(origin(batch.user, batch.device, row.table, row.clientId), row.id);
		}
		batches.remove(token);
		BackendServer.sendXml(exchange, "<ack result=\"OK\"/>");
	}

	/**
	 * Modules INITIAL_SYNC_stamp (what a sync since that stamp would send) and
	 * LAW_VERSION_PAGES_versionId (the pages of a law version), and table filters.
	 */
	private void partialSync(HttpExchange exchange, Element data, Identity who) throws Exception {
		long now = BackendServer.now();
		StringBuilder sb = new StringBuilder("<data syncToken=\"\" lastsync=\"" + (now - 1) + "\">");
		Set<String> written = new HashSet<String>();
		for (Element filter : Seed.children(Seed.child(data, "mdf-sync-filter"))) {
			Long lastSync = BackendServer.toLong(filter.getAttribute("lastSync"));
			if (filter.getTagName().equals("module")) {
				String module = filter.getAttribute("id");
				if (module.startsWith("INITIAL_SYNC_")) {
					Long stamp = BackendServer.toLong(module.substring("INITIAL_SYNC_".length()));
					final Long since = stamp == null ? lastSync : Long.valueOf(Math.max(stamp, lastSync == null ? 0 : lastSync));
					appendChanges(sb, written, who, null, table -> since, who.lastSync != null);
				} else if (module.startsWith("LAW_VERSION_PAGES_")) {
					String version = module.substring("LAW_VERSION_PAGES_".length());
					Long since = lastSync == null || lastSync <= 0 ? null : lastSync;
					for (Row row : table("law_page").values()) {
						if (version.equals(row.values.get("law_version_id")) && (since == null ? !row.deleted() : row.stamp >= since)
								&& written.add(row.key())) {
							append(sb, row, since);
						}
					}
				}
			} else if (filter.getTagName().equals("table")) {
				final Long since = lastSync;
				appendChanges(sb, written, who, filter.getAttribute("name"), table -> since, false);
			}
		}
		BackendServer.sendXml(exchange, sb.append("</data>").toString());
	}

	/**
	 * The newest change the user would receive (not the pages, not this device's own writes).
	 */
	private void lastChange(HttpExchange exchange, Identity who) throws Exception {
		long last = 0;
		for (String table : TABLES) {
			if (!table.equals("law_page")) {
				for (Row row : table(table).values()) {
					if (visible(row, who) && !catalogueOnly(row) && !ownWrite(row, who)) {
						last = Math.max(last, row.stamp);
					}
				}
			}
		}
		BackendServer.sendXml(exchange, "<lastChange>" + last + "</lastChange>");
	}

	/**
	 * Appends the rows the user sees that changed since the table's last sync (all but deleted ones
	 * without a last sync), of one table or of all but the pages, leaving out the skipped and
	 * (skipOwnWrites) those last written by the asking device. Skipped rows grow with those written.
	 */
	private void appendChanges(StringBuilder sb, Set<String> skip, Identity who, String onlyTable,
			Function<String, Long> lastSyncOf, boolean skipOwnWrites) {
		for (String table : TABLES) {
			if (onlyTable == null ? table.equals("law_page") : !table.equals(onlyTable)) {
				continue;
			}
			Long since = lastSyncOf.apply(table);
			if (since != null && since <= 0) {
				since = null;
			}
			for (Row row : table(table).values()) {
				if (visible(row, who) && !catalogueOnly(row) && !(skipOwnWrites && ownWrite(row, who))
						&& (since == null ? !row.deleted() : row.stamp >= since) && skip.add(row.key())) {
					append(sb, row, since);
				}
			}
		}
	}

	private static boolean visible(Row row, Identity who) {
		return row.owner == null || row.owner.equals(who.user);
	}

	private static boolean ownWrite(Row row, Identity who) {
		return who.device != null && row.owner != null && row.owner.equals(who.user) && who.device.equals(row.device);
	}

	/**
	 * Laws with show_list_android 0, and their versions, are only in the catalogue of the advanced
	 * search: the app gets them from search and versions answers, never by sync.
	 */
	boolean catalogueOnly(Row row) {
		if (row.table.equals("law")) {
			return !"1".equals(row.values.get("show_list_android"));
		}
		if (row.table.equals("law_version")) {
			Row law = get("law", BackendServer.toLong(row.values.get("law_id")));
			return law != null && catalogueOnly(law);
		}
		return false;
	}

	private static void append(StringBuilder sb, Row row, Long since) {
		String act = row.deleted() ? "delete" : since == null || row.created >= since ? "insert" : "update";
		sb.append('<').append(row.table).append(" act=\"").append(act).append("\" version=\"").append(row.version).append("\">");
		for (Map.Entry<String, String> entry : row.values.entrySet()) {
			if (entry.getValue() != null) {
				sb.append('<').append(entry.getKey()).append('>').append(BackendServer.esc(entry.getValue()))
						.append("</").append(entry.getKey()).append('>');
			}
		}
		sb.append("</").append(row.table).append('>');
	}

	/**
	 * Multipart parts file, idfields/idvalues (pairs), tablename (entity name), pathfield (property
	 * name of the file column), checkrecordexistence. The answer is the URL of the stored file.
	 */
	private void upload(HttpExchange exchange) throws Exception {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary = contentType == null || !contentType.contains("boundary=") ? null
				: contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).split(";")[0].replace("\"", "");
		List<String[]> fields = new ArrayList<String[]>();
		String fileName = null;
		byte[] content = null;
		if (boundary != null) {
			byte[] body = BackendServer.body(exchange);
			byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			int at = indexOf(body, delimiter, 0);
			while (at >= 0) {
				int start = at + delimiter.length + 2;
				int next = indexOf(body, delimiter, start);
				int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				if (next < 0 || headersEnd < 0 || headersEnd > next) {
					break;
				}
				String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
				byte[] value = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
				String name = parameter(headers, "name");
				String filename = parameter(headers, "filename");
				if (filename != null) {
					fileName = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
					content = value;
				} else if (name != null) {
					fields.add(new String[] { name, new String(value, StandardCharsets.UTF_8) });
				}
				at = next;
			}
		}
		String entity = field(fields, "tablename", 0);
		String table = entity == null ? null : entity.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
		Long id = null;
		for (int i = 0; field(fields, "idfields", i) != null; i++) {
			if (field(fields, "idfields", i).equals("oid")) {
				id = BackendServer.toLong(field(fields, "idvalues", i));
			}
		}
		String column = field(fields, "pathfield", 0);
		boolean checkRecord = "true".equals(field(fields, "checkrecordexistence", 0));
		if (content == null || fileName == null || fileName.length() == 0 || !WRITABLE.contains(table) || id == null
				|| column == null || (checkRecord && get(table, id) == null)) {
			BackendServer.send(exchange, 200, "text/plain", "ERROR");
			return;
		}
		String path = table + "/" + id + "/" + column + "/" + fileName;
		files.put(path, content);
		BackendServer.send(exchange, 200, "text/plain", BackendServer.BASE + "/files/" + table + "/" + id + "/" + column + "/"
				+ URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
	}

	/**
	 * GET or HEAD of a stored file.
	 */
	void file(HttpExchange exchange, String path) throws Exception {
		byte[] content = files.get(path);
		if (content == null) {
			BackendServer.send(exchange, 404, "text/plain", "Not found");
		} else {
			String lower = path.toLowerCase();
			String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
					: lower.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
			BackendServer.send(exchange, 200, type, content);
		}
	}

	/** The index-th value of a repeated form part, or null */
	private static String field(List<String[]> fields, String name, int index) {
		for (String[] field : fields) {
			if (field[0].equals(name) && index-- == 0) {
				return field[1];
			}
		}
		return null;
	}

	/** name="value" in a part's headers */
	private static String parameter(String headers, String name) {
		int at = headers.indexOf("; " + name + "=\"");
		if (at < 0) {
			return null;
		}
		int start = at + name.length() + 4;
		return headers.substring(start, headers.indexOf('"', start));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			int j = 0;
			while (j < pattern.length && data[i + j] == pattern[j]) {
				j++;
			}
			if (j == pattern.length) {
				return i;
			}
		}
		return -1;
	}

	private static String attribute(Element element, String name) {
		String value = element.hasAttribute(name) ? element.getAttribute(name) : null;
		return value == null || value.length() == 0 || value.equals("null") ? null : value;
	}
}
