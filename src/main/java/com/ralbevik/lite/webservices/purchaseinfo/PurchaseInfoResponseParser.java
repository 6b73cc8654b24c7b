/*
 * Parses the purchase info XML in one SAX pass, with a handler that is handed the sent purchases
 * and an empty result list before the parse and yields the filled list afterwards.
 */
package com.ralbevik.lite.webservices.purchaseinfo;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.vending.utils.PurchaseWithServerInfo;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the purchase info answer, joining each "purchase" element to the sent purchase with the
 * same token.
 */
public class PurchaseInfoResponseParser
{
	/**
	 * Returns null when the answer cannot be read; the service then reports a generic error.
	 */
	public PurchaseInfoResponse parseResponse(PurchaseInfoRequest request, InputStream is)
	{
		try
		{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler matches local names, which SAX gives only when namespace aware.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			PurchaseInfoXMLParser handler = new PurchaseInfoXMLParser();
			// Both lists must be given to the handler before parse runs; the list it returns
			// afterwards becomes the response's list as it stands.
			handler.setPurchases(request.getPurchases());
			handler.setPurchasesWithServerInfo(new ArrayList<PurchaseWithServerInfo>());
			parser.parse(is, handler);

			PurchaseInfoResponse response = new PurchaseInfoResponse();
			// Success is true whenever the parse completes, even when no purchase came back; only
			// an exception gives the null result.
			response.setSuccess(true);
			response.setPurchasesWithServerInfo(handler.getPurchasesWithServerInfo());
			return response;
		}
		catch (Exception e)
		{
			LogUtils.e(e);
			return null;
		}
	}
}
