/*
 * Result of the suggestions service, adding a failure message string to the base updater response.
 */
package com.ralbevik.lite.webservices.sugerencias;

import com.zenmeren.commons.webservice.BaseUpdaterResponse;

public class SugerenciasResponse extends BaseUpdaterResponse {
	/**
	 * Stays null unless setMessageKO is called.
	 */
	private String m_stMessageKO;

	public String getMessageKO() {
		return m_stMessageKO;
	}

	public void setMessageKO(String message) {
		this.m_stMessageKO = message;
	}

}
