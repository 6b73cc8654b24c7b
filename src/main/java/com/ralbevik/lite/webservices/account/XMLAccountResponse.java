/*
 * Carries an account check result: the success flag lives in BaseUpdaterResponse, while the error
 * text and the linked account's email are plain fields set and read back unchanged.
 */
package com.ralbevik.lite.webservices.account;

import com.zenmeren.commons.webservice.BaseUpdaterResponse;

/**
 * Respuesta de la comprobación de cuenta: éxito, error y el email de la cuenta vinculada.
 */
public class XMLAccountResponse extends BaseUpdaterResponse {

	private String m_sError;
	private String m_sEmail;

	public String getError() {
		return m_sError;
	}

	public void setError(String error) {
		m_sError = error;
	}

	public String getEmail() {
		return m_sEmail;
	}

	public void setEmail(String email) {
		m_sEmail = email;
	}
}
