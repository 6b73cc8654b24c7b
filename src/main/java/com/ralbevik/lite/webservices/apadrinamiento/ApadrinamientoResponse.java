/*
 * Apadrinamiento reply that adds one string to BaseUpdaterResponse, the KO message, with a plain
 * getter and setter.
 */
package com.ralbevik.lite.webservices.apadrinamiento;

import com.zenmeren.commons.webservice.BaseUpdaterResponse;

public class ApadrinamientoResponse extends BaseUpdaterResponse {

    private String m_stMessageKO;

    public String getMessageKO() { return m_stMessageKO; }
    public void setMessageKO(String stMessageKO) { m_stMessageKO = stMessageKO; }

}
