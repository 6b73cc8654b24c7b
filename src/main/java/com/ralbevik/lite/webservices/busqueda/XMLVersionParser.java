/*
 * Parses the versions of one law with SAX, saving each LawVersion locally and updating fields of
 * the Law that LawTable holds. The "law_id" element looks the law up and records its id on the
 * response. Later, each "law_version_id" stamps that id onto the current version, so "law_id" must
 * come before the versions. When "results" closes, the listener receives the resolved Law, not the
 * response. Text accumulates in characters and is trimmed at each end tag.
 */
package com.ralbevik.lite.webservices.busqueda;

import com.zenmeren.commons.utils.WebserviceUtils;
import com.zenmeren.commons.webservice.BaseServiceHandler;
import com.ralbevik.lite.IOnXMLVersionParserListener;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.LawVersion;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLVersionParser  extends BaseServiceHandler {

	private XMLVersionResponse response;
	private IOnXMLVersionParserListener listener;
	private StringBuilder text = new StringBuilder();
	private String element = null;

	private boolean isPagesFromVersion = false;
	
	private LawVersion lawVersion;
	private ArrayList<LawVersion> lawVersionList;
	
	
	private Law law;

	

	/**
	 * Establece el listener del parseo
	 * 
	 * @param listener
	 */
	public void setListener(IOnXMLVersionParserListener listener) {
		this.listener = listener;
	}

	/**
	 * Parsea la respuesta XML de versiones y notifica el resultado al listener
	 * @param data
	 */
	public void parseResponse(String data) {
		
		String dataISO = "";
		try {
			// The string's ISO-8859-1 bytes are decoded with the platform default charset before
			// parsing; characters outside Latin-1 become '?'. ISO-8859-1 is a charset every Java
			// platform must support.
			dataISO = new String(data.getBytes("ISO-8859-1"));
		} catch (UnsupportedEncodingException e1) {
			listener.IOnVersionResponseParsedFailed();
			e1.printStackTrace();
		}
		
		
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		try {
			SAXParser saxParser = factory.newSAXParser();
			InputSource isa = new InputSource(new StringReader(dataISO));
			isa.setEncoding("utf-8");
			saxParser.parse(isa, this);
		} catch (Exception e) {
			listener.IOnVersionResponseParsedFailed();
			e.printStackTrace();
		}
	}

	public void startDocument() throws SAXException {
		response = new XMLVersionResponse();
		response.setSuccess(true);
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		
		if (localName.equalsIgnoreCase("law_id")) {
			// A blank placeholder that is replaced, when "law_id" closes, by the law found through
			// LawTable.
			law = new Law();
		}
		
		if (localName.equalsIgnoreCase("results")) {
			lawVersionList = new ArrayList<LawVersion>();
		}else if (localName.equalsIgnoreCase("version")) {
			lawVersion = new LawVersion();
			isPagesFromVersion = true;
		} 

		if (!response.getSuccess()) {
		}

	}

	public void characters(char ch[], int start, int length) {
		// Text accumulates across chunks and is trimmed once at the closing tag, with no
		// re-encoding here.
		text.append(ch, start, length);
	
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		String textString = text.toString().trim();
		System.out.println( localName  + " " + textString);

		if (response.getSuccess()) {
			
			if (localName.equalsIgnoreCase("law_id")) {
				// Empty or non-numeric text makes Long.parseLong throw, and the exception reaches
				// the catch in parseResponse, which reports failure.
				law = (Law) LawTable.getCurrent().findOneByPk(Long.parseLong(textString));
				response.setLawid(Long.parseLong(textString) );
			}
			
			else if (localName.equalsIgnoreCase("version")) {
				// Saved only when a law was resolved and its show_list_android, as set by elements
				// closed before this version, is not true; a null flag counts as not true.
				if (law != null && !Boolean.TRUE.equals(law.getShowListAndroid())) {//si no estaba habilitado para introducir con un show_list  = 0
					lawVersion.linkIfExists();
					lawVersion.save();
				}
			}
			else if (localName.equalsIgnoreCase("law_version_id")) {
				lawVersion.setOid(Long.parseLong(textString));
				// Takes the id from the response, which is 0 if no "law_id" has closed yet.
				lawVersion.setLawId(response.getLawid());
			}else if (localName.equalsIgnoreCase("title")) {
				lawVersion.setTitle(textString);
			}else if (localName.equalsIgnoreCase("search_name_android")) {
				lawVersion.setSearchName(textString);
			} else if (localName.equalsIgnoreCase("published_at")) {
				try {
					lawVersion.setPublishedAt(WebserviceUtils
							.parseWSDate(textString));
				} catch (Exception e) {
				}
			} else if (localName.equalsIgnoreCase("updated_by")) {
				lawVersion.setUpdatedBy(textString);
			} else if (law != null && localName.equalsIgnoreCase("show_list_android")) {
				if(textString != "" && textString.equals("0"))
					law.setShowListAndroid(false);
				else if(textString != "" && textString.equals("1"))
					law.setShowListAndroid(true);
			}else if (law != null && localName.equalsIgnoreCase("android_in_app_name")) {
				law.setAndroidInAppName(textString);
			}else if (law != null && localName.equalsIgnoreCase("android_app_package_name")) {
				law.setAndroidAppPackageName(textString);
			}else if (law != null && localName.equalsIgnoreCase("title_font_size")) {
				law.setTitleFontSize(textString);
			}else if (localName.equalsIgnoreCase("pages")) {
				if(!textString.equals("")){
					lawVersion.setPages(Integer.parseInt(textString));
				}
			}else if (localName.equalsIgnoreCase("law_version_pages")) {
				// Unlike "pages", empty text is not skipped here, so it throws and the failure
				// reaches parseResponse.
				lawVersion.setPages(Integer.parseInt(textString));
			}else if (localName.equalsIgnoreCase("updated_by")) {
				lawVersion.setUpdatedBy(textString);
			}
			else if (localName.equalsIgnoreCase("results")) {
				// Versions were already saved one by one; only the Law is passed on.
				listener.IOnVersionResponseParsedOK(law);
			}
			text.setLength(0);
		}
	}
}
