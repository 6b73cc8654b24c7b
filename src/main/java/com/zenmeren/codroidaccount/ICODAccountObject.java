/*
 * CODAccountSerializer reads the four identity getters for the auth element and calls
 * doSerializeWithFields to write the field nodes; doDeserializeFields takes back a list of
 * CODAccountField read from an answer.
 */
package com.zenmeren.codroidaccount;

import com.zenmeren.commons.xml.SimpleXMLSerializer;

import java.util.ArrayList;

/**
 * An object the account service sends and fills: its identity, and its fields written to and
 * read from an account message.
 */
public interface ICODAccountObject {

	public Long getUserId();

	public String getUsername();

	public String getEncryptedPassword();

	public String getFacebookId();

	public SimpleXMLSerializer doSerializeWithFields(SimpleXMLSerializer serializer) throws Exception;

	public void doDeserializeFields(ArrayList<CODAccountField> fields) throws Exception;
}
