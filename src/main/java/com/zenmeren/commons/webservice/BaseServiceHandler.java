package com.zenmeren.commons.webservice;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the SAX handlers that read the services' answers.
 */
public abstract class BaseServiceHandler extends DefaultHandler {
}
