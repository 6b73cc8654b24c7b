/*
 * The fields are set only in the constructor and there are no setters, so a holder never changes
 * after it is built; null values are stored as given.
 */
package com.ralbevik.lite.util;

/**
 * Credentials kept while an anonymous account is converted into a registered one. The splash logs
 * in with them, or registers a new anonymous user when no e-mail was kept.
 */
public class ConvertingUserInfo {

	private String m_sEmail;
	private String m_sPassword;

	public ConvertingUserInfo(String email, String password) {
		m_sEmail = email;
		m_sPassword = password;
	}

	public String getEmail() {
		return m_sEmail;
	}

	public String getPassword() {
		return m_sPassword;
	}
}
