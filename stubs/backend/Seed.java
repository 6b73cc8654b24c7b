package backend;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Back-end replacement of the app's server: reads its read-only data from seed.xml (next to this
 * class on the class path) with the JDK's DOM parser: the rows of the tables the app only
 * downloads, the promotional codes and the files served under /ws/files/.
 */
class Seed {

	static class PromotionalCode {
		String code;
		/** last valid day, yyyy-MM-dd */
		String expires;
		int uses;
		String description;
	}

	/** One map per row: "table" holds the SQL table name, the rest are columns by sync name. */
	final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	final Map<String, PromotionalCode> promotionalCodes = new LinkedHashMap<String, PromotionalCode>();
	/** file bytes by path under /ws/files/ */
	final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

	Seed() throws Exception {
		InputStream in = Seed.class.getResourceAsStream("seed.xml");
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
		Element root = doc.getDocumentElement();
		for (Element row : children(child(root, "data"))) {
			Map<String, String> values = new LinkedHashMap<String, String>();
			values.put("table", row.getTagName());
			for (Element column : children(row)) {
				values.put(column.getTagName(), column.getTextContent().trim());
			}
			rows.add(values);
		}
		for (Element element : children(child(root, "promotionalCodes"))) {
			PromotionalCode code = new PromotionalCode();
			code.code = element.getAttribute("value");
			code.expires = element.getAttribute("expires");
			code.uses = Integer.parseInt(element.getAttribute("uses"));
			code.description = element.getTextContent().trim();
			promotionalCodes.put(code.code.toUpperCase(), code);
		}
		for (Element element : children(child(root, "files"))) {
			files.put(element.getAttribute("path"), Base64.getMimeDecoder().decode(element.getTextContent().trim()));
		}
	}

	static Element child(Element parent, String name) {
		for (Element element : children(parent)) {
			if (element.getTagName().equals(name)) {
				return element;
			}
		}
		return null;
	}

	static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<Element>();
		if (parent != null) {
			for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node instanceof Element) {
					list.add((Element) node);
				}
			}
		}
		return list;
	}
}
