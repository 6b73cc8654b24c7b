/*
 * Turns one chat reply string into a ConversationData or an error, and reports to its listener
 * synchronously from parse(). One parser serves one reply: the data comes in through the
 * constructor, the fallback group id through setId, and parse() reads both. Parse exceptions are
 * printed and end as a failure whose error is null.
 */
package com.zenmeren.push.conversation;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parsea la respuesta del servidor a las peticiones de chat:
 * <result><type>SUCCESS</type><errorMessage/><group_id/><group_name/><users><user>ID</user>...</users></result>
 * Success is decided from the text of the first type element inside the first result element,
 * like SubscriptionParser.
 */
public class ConversationParser
{
	private static final String RESULT = "result";
	private static final String XML_TAG_TYPE = "type";
	private static final String XML_TAG_GROUP_ID = "group_id";
	private static final String XML_TAG_GROUP_NAME = "group_name";
	private static final String XML_TAG_USER = "user";
	private static final String SUCCESS = "SUCCESS";

	private String data;
	/**
	 * Null unless setId was called, and then the group id is also null when the reply carries
	 * none.
	 */
	private String id;
	private IConversationParserListener listener;

	public ConversationParser(String data)
	{
		this.data = data;
	}

	public void setListener(IConversationParserListener listener)
	{
		this.listener = listener;
	}

	/**
	 * The group id to report when the reply carries none.
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	public void parse()
	{
		ConversationData conversationData = null;
		// Stays null after a parse exception, or when the reply has no result or type element, so
		// faileToParser then gets null.
		String error = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			// no se admiten DOCTYPE, evita entidades externas
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(data)));

			Element result = (Element) doc.getElementsByTagName(RESULT).item(0);
			String type = result == null ? null : getText(result, XML_TAG_TYPE);
			if (type != null && type.contains(SUCCESS))
			{
				String groupId = getText(result, XML_TAG_GROUP_ID);
				// Example:
				// <result><type>SUCCESS</type><users><user>7</user><user>9</user></users></result>
				// after setId("42") gives group "42", a null name and the users "7" and "9".
				if (groupId == null) groupId = id;

				ArrayList<User> users = new ArrayList<User>();
				NodeList userList = result.getElementsByTagName(XML_TAG_USER);
				for (int i = 0; i < userList.getLength(); i++)
				{
					// getTextContent joins all the text inside the element, whitespace included,
					// while getText takes only the first child.
					users.add(new User(userList.item(i).getTextContent()));
				}
				conversationData = new ConversationData(groupId, getText(result, XML_TAG_GROUP_NAME), users);
			}
			else
			{
				// The type text itself becomes the error, so a type of ERROR reports "ERROR"; the
				// errorMessage element is never read.
				error = type;
			}
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// Exactly one callback runs for each parse when a listener is set; with none, the outcome
		// is lost.
		if (listener != null)
		{
			if (conversationData != null) listener.finishOK(conversationData);
			else listener.faileToParser(error);
		}
	}

	/**
	 * Text of the first element with that name inside parent; null when it is missing or empty.
	 */
	private static String getText(Element parent, String tag)
	{
		NodeList list = parent.getElementsByTagName(tag);
		if (list.getLength() == 0 || list.item(0).getFirstChild() == null) return null;
		return list.item(0).getFirstChild().getNodeValue();
	}
}
