/*
 * SAX handler that enriches locally known purchases with server data. For each purchase element it
 * finds the local purchases whose token matches the element's token attribute. For each match it
 * builds a PurchaseWithServerInfo from the attributes and appends it to the output list. Both
 * lists must be set before parsing: purchases is iterated and purchasesWithServerInfo is appended
 * to, and this class creates neither. The results are read through getPurchasesWithServerInfo
 * after the parse.
 */
package com.ralbevik.lite.webservices.purchaseinfo;

import com.zenmeren.vending.utils.Purchase;
import com.zenmeren.vending.utils.PurchaseWithServerInfo;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser XML de respuesta del WebService de información de compras
 */
public class PurchaseInfoXMLParser extends DefaultHandler
{
	// Propiedades
	private List<Purchase> purchases;
	/**
	 * Entries are appended in document order, one per matching local purchase.
	 */
	private List<PurchaseWithServerInfo> purchasesWithServerInfo;

	private static final String NODE_PURCHASE = "purchase";

	private static final String ATTR_TOKEN = "token";
	private static final String ATTR_KIND = "kind";
	/**
	 * Both timestamps are milliseconds since the epoch and are turned into Date objects.
	 */
	private static final String ATTR_INITIATION_TIMESTAMP = "initiationTimestampMsec";
	private static final String ATTR_VALID_UNTIL = "validUntilTimestampMsec";
	private static final String ATTR_AUTORENEWING = "autoRenewing";
	
	// Métodos de negocio
	
	public List<Purchase> getPurchases()
	{
		return purchases;
	}

	public void setPurchases(List<Purchase> purchases)
	{
		this.purchases = purchases;
	}
	
	public List<PurchaseWithServerInfo> getPurchasesWithServerInfo()
	{
		return purchasesWithServerInfo;
	}
	
	public void setPurchasesWithServerInfo(List<PurchaseWithServerInfo> purchasesWithServerInfo)
	{
		this.purchasesWithServerInfo = purchasesWithServerInfo;
	}
	// Métodos de SAX

	@Override
	public void endDocument() throws SAXException
	{
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{
		if (localName.equals(NODE_PURCHASE))
		{
			String token = atts.getValue(ATTR_TOKEN);
			// Every local purchase with an equal token gets its own entry, so duplicate tokens
			// give several entries, and an element without a token attribute matches none.
			for (Purchase purchase: purchases)
			{
				if (purchase.getToken().equals(token))
				{
					try
					{
						PurchaseWithServerInfo purchaseWithServerInfo = new PurchaseWithServerInfo(purchase);
						// Long.valueOf throws NumberFormatException on a missing or non-numeric
						// value, and that exception is not caught here.
						purchaseWithServerInfo.setPurchaseDate(new Date(Long.valueOf(atts.getValue(ATTR_INITIATION_TIMESTAMP))));
						purchaseWithServerInfo.setExpiresDate(new Date(Long.valueOf(atts.getValue(ATTR_VALID_UNTIL))));
						// Only the exact text "true" gives true; "True" or a missing attribute
						// give false.
						purchaseWithServerInfo.setAutorenewing("true".equals(atts.getValue(ATTR_AUTORENEWING)));
						purchasesWithServerInfo.add(purchaseWithServerInfo);
					}
					catch (JSONException e)
					{
						// When a step in the try throws JSONException, only that purchase is
						// skipped and the loop goes on.
						e.printStackTrace();
					}
				}
			}
		}
	}
}
