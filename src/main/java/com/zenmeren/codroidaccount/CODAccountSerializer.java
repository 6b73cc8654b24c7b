/*
 * Builds the account request XML into a string with SimpleXMLSerializer: an auth element with the
 * credentials, then whatever field nodes the object writes itself. The no-argument constructor
 * leaves every override null, so all credentials then come from the object.
 */
package com.zenmeren.codroidaccount;

import com.zenmeren.commons.xml.SimpleXMLSerializer;

import java.io.StringWriter;

/**
 * Writes an account request: who is asking (auth) and the object's fields.
 *
 * <pre>
 * &lt;request save="true|false"&gt;&lt;auth userId="" username="" password="" facebookId=""/&gt;&lt;field .../&gt;...&lt;/request&gt;
 * </pre>
 *
 * Credentials given to the constructor replace the object's own; a null one takes the object's value.
 */
public class CODAccountSerializer {

	private Long userId;
	private String username;
	private String password;
	private String facebookId;

	public CODAccountSerializer() {
		super();
	}

	public CODAccountSerializer(Long userId, String username, String password, String facebookId) {
		this.userId = userId;
		this.username = username;
		this.password = password;
		this.facebookId = facebookId;
	}

	/**
	 * @param save true when the server is to store the fields sent (register, update), false when
	 *            they only identify the user (login, recover password, delete)
	 */
	public String serializeObject(ICODAccountObject object, boolean save) throws Exception {
		// Nodes close in reverse order: auth closes before the object's fields are written, and
		// request closes last, before endDocument.
		StringWriter writer = new StringWriter();
		SimpleXMLSerializer serializer = new SimpleXMLSerializer(writer);
		serializer.startDocument("UTF-8");
		serializer.startNode("request");
		serializer.addAttribute("save", save);
		serializer.startNode("auth");
		// Example: with userId 5 given to the constructor and an object whose getUserId is 9, the
		// attribute is 5; with no override it is 9, and when both are null the attribute is left
		// out.
		addAttributeIfNotNull(serializer, "userId", userId != null ? userId : object.getUserId());
		addAttributeIfNotNull(serializer, "username", username != null ? username : object.getUsername());
		// The object's password is taken from getEncryptedPassword, so it is sent in whatever form
		// that method returns.
		addAttributeIfNotNull(serializer, "password", password != null ? password : object.getEncryptedPassword());
		addAttributeIfNotNull(serializer, "facebookId", facebookId != null ? facebookId : object.getFacebookId());
		serializer.closeNode();
		// The object writes its field nodes inside the still open request node; the serializer it
		// returns is not used.
		object.doSerializeWithFields(serializer);
		serializer.closeNode();
		serializer.endDocument();
		return writer.toString();
	}

	private void addAttributeIfNotNull(SimpleXMLSerializer serializer, String name, Object value) {
		if (value != null) {
			serializer.addAttribute(name, value);
		}
	}
}
