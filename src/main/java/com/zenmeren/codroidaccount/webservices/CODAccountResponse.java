/*
 * Holds an account answer. CODAccountResponseParser fills the success flag, the field list and the
 * error, while the type and object are set separately to tie the answer to the call that asked for
 * it.
 */
package com.zenmeren.codroidaccount.webservices;

import com.zenmeren.codroidaccount.CODAccountError;
import com.zenmeren.codroidaccount.CODAccountField;
import com.zenmeren.codroidaccount.ICODAccountObject;
import com.zenmeren.commons.webservice.BaseUpdaterResponse;

import java.util.ArrayList;

/**
 * The answer of the account service: success, the fields the server sent back, the error when it
 * failed, and the object the request was made for.
 */
public class CODAccountResponse extends BaseUpdaterResponse {

	/**
	 * Stays null after parsing, since CODAccountResponseParser never sets it.
	 */
	private CODAccountService.CODAccountServiceType type;
	private ICODAccountObject codaObject;
	/**
	 * The list from the parser is stored as given, not copied.
	 */
	private ArrayList<CODAccountField> serializedFields;
	private CODAccountError errorObject;

	public CODAccountService.CODAccountServiceType getType() {
		return type;
	}

	public void setType(CODAccountService.CODAccountServiceType type) {
		this.type = type;
	}

	public ICODAccountObject getCodaObject() {
		return codaObject;
	}

	public void setCodaObject(ICODAccountObject codaObject) {
		this.codaObject = codaObject;
	}

	public ArrayList<CODAccountField> getSerializedFields() {
		return serializedFields;
	}

	public void setSerializedFields(ArrayList<CODAccountField> serializedFields) {
		this.serializedFields = serializedFields;
	}

	public CODAccountError getErrorObject() {
		return errorObject;
	}

	public void setErrorObject(CODAccountError errorObject) {
		this.errorObject = errorObject;
	}
}
