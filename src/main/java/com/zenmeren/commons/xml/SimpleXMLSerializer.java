/*
 * Keeps a stack of open element names in openNodes and a flag, startTagOpen, that is true while
 * the last start tag still lacks its closing '>'. startNode pushes onto the stack and closeNode
 * pops it, so nodes must be closed in the reverse order they were opened, and the name never has
 * to be passed again. Every method that writes content calls closeStartTag first, which is why
 * attributes must come right after startNode.
 */
package com.zenmeren.commons.xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Writes XML straight to its Writer as the nodes are built, so a StringWriter holds the text as
 * soon as the last node is closed. A node stays open for attributes until something is written
 * inside it or it is closed. Values are written with String.valueOf, and a null value as empty
 * text. Write errors come out as RuntimeException.
 */
public class SimpleXMLSerializer {

	private Writer writer;
	private ArrayList<String> openNodes = new ArrayList<String>();
	private boolean startTagOpen;

	public SimpleXMLSerializer(Writer writer) {
		this.writer = writer;
	}

	/**
	 * The stream is wrapped in a new writer for the given charset name, and an unknown name fails
	 * here rather than on the first write.
	 */
	public SimpleXMLSerializer(OutputStream os, String encoding) {
		try {
			this.writer = new OutputStreamWriter(os, encoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public void startDocument(String encoding) {
		// Call this first, because XML allows the declaration only at the very start; the encoding
		// text is written unescaped.
		write("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>");
	}

	/**
	 * Flushes what was written to the underlying stream. Nodes still open are left open.
	 */
	public void endDocument() {
		try {
			writer.flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void startNode(String name) {
		// A parent whose start tag is still open gets its '>' before the child's '<' is written.
		closeStartTag();
		write("<" + name);
		openNodes.add(name);
		startTagOpen = true;
	}

	/**
	 * Adds an attribute to the node just started, e.g. addAttribute("user", 5L) gives user="5".
	 */
	public void addAttribute(String name, Object value) {
		// Precondition: the start tag must still be open, so call this before any text or child;
		// escaping with attribute=true also turns double quotes into &quot;.
		write(" " + name + "=\"" + escape(value, true) + "\"");
	}

	/**
	 * Closes the innermost open node: "<name/>" when nothing was written inside it.
	 */
	public void closeNode() {
		// Pops the innermost name; with no open node, remove(-1) throws IndexOutOfBoundsException.
		String name = openNodes.remove(openNodes.size() - 1);
		if (startTagOpen) {
			write("/>");
			startTagOpen = false;
		} else {
			write("</" + name + ">");
		}
	}

	/**
	 * Writes &lt;name&gt;value&lt;/name&gt; inside the current node.
	 */
	public void createNode(String name, Object value) {
		startNode(name);
		// A null value still goes through createTextNode, which closes the start tag and writes no
		// text, so the result is <name></name> and not <name/>.
		createTextNode(value != null ? String.valueOf(value) : null);
		closeNode();
	}

	public void createTextNode(String text) {
		closeStartTag();
		write(escape(text, false));
	}

	/**
	 * Writes the text unescaped in a CDATA section; a "]]>" inside it is split over two sections.
	 */
	public void createCDATANode(String name, String text) {
		startNode(name);
		closeStartTag();
		if (text != null) {
			// Example: the text a]]>b is written as <![CDATA[a]]]]><![CDATA[>b]]>.
			write("<![CDATA[" + text.replace("]]>", "]]]]><![CDATA[>") + "]]>");
		}
		closeNode();
	}

	private void closeStartTag() {
		if (startTagOpen) {
			write(">");
			startTagOpen = false;
		}
	}

	private static String escape(Object value, boolean attribute) {
		if (value == null) return "";
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				// Quotes need escaping only inside attribute values, which are always written
				// between double quotes; apostrophes are never escaped.
				case '"': sb.append(attribute ? "&quot;" : "\""); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private void write(String text) {
		try {
			writer.write(text);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
