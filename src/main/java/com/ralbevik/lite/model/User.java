/*
 * Exposes the stored user row through an account interface: the id maps to the object id and the
 * password to the encrypted password, while the other identifiers return empty strings.
 */
package com.ralbevik.lite.model;

import com.zenmeren.codroidaccount.ICODAccountObject;
import com.zenmeren.mdf.QueryResult;

public class User extends BaseUser implements ICODAccountObject {
	
	@Override
	public Long getUserId() {
		return this.getOid();
	}
	
	@Override
	public String getUsername () {
		return "";
	}

	@Override
	public String getEncryptedPassword() {
		return this.getPassword();
	}

	@Override
	public String getFacebookId() {
		return "";
	}

	@Override
	public QueryResult save () {
		return super.save();
	}
	
}
