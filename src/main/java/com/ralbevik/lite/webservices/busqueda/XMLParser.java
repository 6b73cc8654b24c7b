/*
 * Parses a law search reply with SAX, returning laws to a listener and also storing them locally.
 * Each "item" builds a Law from its child elements, and each "version" builds a LawVersion that is
 * collected per law id in a map. When "results" closes, the law list and the map are handed to an
 * XMLResponse and the listener is notified, while an "items" count of 0 reports failure right
 * away. Laws not flagged true for the Android list are linked and saved as each item closes. Child
 * elements must arrive after the opening tag of their parent, because the setters write to
 * whatever object was created last.
 */
package com.ralbevik.lite.webservices.busqueda;

import com.zenmeren.commons.utils.WebserviceUtils;
import com.zenmeren.commons.webservice.BaseServiceHandler;
import com.ralbevik.lite.IOnXMLParserListener;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParser extends BaseServiceHandler {

	private XMLResponse response;
	private IOnXMLParserListener listener;
	private StringBuilder text = new StringBuilder();
	private String element = null;

	/**
	 * Starts true; only an "items" count of 0 turns it false, and that same branch has already
	 * notified the failure.
	 */
	private boolean allOk = true;

	/**
	 * Tells a "pages" element inside a version, which is the version's page count, from one
	 * outside any version, which is the response's total.
	 */
	private boolean isPagesFromVersion = false;
	
	private ArrayList<Law> lawList; 
	/**
	 * Created once per parser and never cleared, so it keeps entries across items.
	 */
	private HashMap<Long,ArrayList<LawVersion> > hmListVersion = new HashMap<Long,ArrayList<LawVersion>>();
	/**
	 * Not reset per item: an item that has no "active" element inherits the previous item's value.
	 */
	private boolean isShowInAndroidLaw = false;
	
	private ArrayList<LawVersion> lawVersionList ;
	
	private Law law;
	private LawVersion lawVersion;
	
	String textString;

	/**
	 * Establece el listener del parseo
	 * 
	 * @param listener
	 */
	public void setListener(IOnXMLParserListener listener) {
		this.listener = listener;
	}

	/**
	 * Parsea la respuesta XML y notifica el resultado al listener
	 * @param data
	 */
	public void parseResponse(String data) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		try {
			SAXParser saxParser = factory.newSAXParser();
			InputSource isa = new InputSource(new StringReader(data));
			isa.setEncoding("utf-8");
			saxParser.parse(isa, this);
		} catch (Exception e) {
			listener.IOnResponseParsedFailed();
			e.printStackTrace();
		}
	}

	public void startDocument() throws SAXException {
		// The page count starts at 0; nothing in this handler sets success false, so the checks in
		// endElement always run.
		response = new XMLResponse(0);
		response.setSuccess(true);
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		if (localName.equalsIgnoreCase("item")) {
			law = new Law();
		}
		if (localName.equalsIgnoreCase("results")) {
			lawList = new ArrayList<Law>();
		}
		
		if (localName.equalsIgnoreCase("version")) {
			lawVersion = new LawVersion();
			isPagesFromVersion = true;
		}

		if (localName.equalsIgnoreCase("law_versions")) {
			lawVersionList = new ArrayList<LawVersion>();
		}

		if (!response.getSuccess()) {
		}

	}

	public void characters(char ch[], int start, int length) {
		text.append(ch, start, length);
		try {
			// The whole buffer is re-derived on every chunk: its trimmed text is encoded to
			// ISO-8859-1 bytes and decoded with the platform default charset. Characters outside
			// Latin-1 become '?'.
			textString = new String(text.toString().trim().getBytes("ISO-8859-1"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}		
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		
		if (response.getSuccess()) {
			if (localName.equalsIgnoreCase("item")) {
				//si estaba habilitado el show List se añade a la lista de leyes que se mostrarán
				if (isShowInAndroidLaw){
					// Added to the returned list only when the last "active" seen was "1".
					lawList.add(law);
				}
				// LINKEA Y GUARDA LEY
				if (!Boolean.TRUE.equals(law.getShowListAndroid())) {//si no estaba habilitado para introducir
					law.linkIfExists();
					law.save();
				}
			} else if (localName.equalsIgnoreCase("publication")) {
				law.setPublication(textString);
			} else if (localName.equalsIgnoreCase("items")) {
				// Empty or non-numeric text throws NumberFormatException, which leaves parse and
				// reaches the catch in parseResponse; that also reports failure.
				if (Integer.parseInt(textString) == 0) {
					allOk = false;
					listener.IOnResponseParsedFailed();
				}
			} else if (localName.equalsIgnoreCase("name")) {
				law.setName(textString);
			}else if (localName.equalsIgnoreCase("search_name_android")) {
				law.setSearchName(textString);
			}else if (localName.equalsIgnoreCase("authority")) {
				law.setAuthority(textString);
			}else if (localName.equalsIgnoreCase("official_name")) {
				law.setOfficialName(textString);
			}else if (localName.equalsIgnoreCase("law_id")) {
				law.setOid((Long.parseLong(textString)));
			}else if (localName.equalsIgnoreCase("title_font_size")) {
				law.setTitleFontSize(textString);
			}else if (localName.equalsIgnoreCase("law_version_id")) {
				lawVersion.setOid((Long.parseLong(textString)));
			}else if (localName.equalsIgnoreCase("title")) {
				lawVersion.setTitle(textString);
			} else if (localName.equalsIgnoreCase("published_at")) {
				try {
					lawVersion.setPublishedAt(WebserviceUtils
							.parseWSDate(textString));
				} catch (Exception e) {
				}
			} else if (localName.equalsIgnoreCase("updated_by")) {
				lawVersion.setUpdatedBy(textString);
			}else if (localName.equalsIgnoreCase("active")) {
				// Only the equals checks decide; any value other than "0" or "1" leaves the flag
				// unchanged.
				if(textString != "" && textString.equals("0"))
					isShowInAndroidLaw = false;
				else if(textString != "" && textString.equals("1"))
					isShowInAndroidLaw = true;
			}else if (localName.equalsIgnoreCase("show_list_android")) {
				if(textString != "" && textString.equals("0"))
					law.setShowListAndroid(false);
				else if(textString != "" && textString.equals("1"))
					law.setShowListAndroid(true);
			}else if (localName.equalsIgnoreCase("android_in_app_name")) {
				law.setAndroidInAppName(textString);
			}else if (localName.equalsIgnoreCase("android_app_package_name")) {
				law.setAndroidAppPackageName(textString);
			}else if (localName.equalsIgnoreCase("law_version_count")) {
				// element is never assigned, so it stays null and this condition always holds.
				if(element != "")
					law.setNumVersion(Integer.parseInt(textString));
			}else if (localName.equalsIgnoreCase("law_version_pages")) {
				if(element != "")
					lawVersion.setPages(Integer.parseInt(textString));
			} else if (localName.equalsIgnoreCase("pages")) {
				// Empty text is ignored in both cases, so the previous page count stays.
				if(isPagesFromVersion && !textString.equals("")){
					lawVersion.setPages(Integer.parseInt(textString));


				}else if(!isPagesFromVersion && !textString.equals("")){
					response.setNumPages(Integer.parseInt(textString));
				}
			}  else if (localName.equalsIgnoreCase("version")) {
				
				// Needs the item's "law_id" to have closed before this version closes; otherwise
				// the version gets the oid of a Law with no id set.
				lawVersion.setLawId(law.getOid());
				
				lawVersionList.add(lawVersion);
				//lista de todas las versiones de la ley que se va añadiendo
				hmListVersion.put(law.getOid(), lawVersionList);
				
				isPagesFromVersion = false;
			}else if (localName.equalsIgnoreCase("results")) {
				//se pasa la lista a la respuesta y se notifica al listener
				response.setLawList(lawList, hmListVersion);
				// After an "items" count of 0 the failure has already been sent, so no OK callback
				// follows.
				if (allOk)
				          listener.IOnResponseParsedOK(response);
			}
			
			// Resetting both values means an element with no text reads "" rather than the
			// previous element's text.
			text.setLength(0);
			textString = "";
		}
	}
}
