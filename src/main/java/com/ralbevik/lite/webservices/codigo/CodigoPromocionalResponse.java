/*
 * Carries the promotional-code result on top of BaseUpdaterResponse as two plain holders, a
 * failure message and a URL, which callers set and read back unchanged.
 */
package com.ralbevik.lite.webservices.codigo;

import com.zenmeren.commons.webservice.BaseUpdaterResponse;

public class CodigoPromocionalResponse extends BaseUpdaterResponse {


    /**
     * Text shown when the code is rejected; null until set.
     */
    private String m_stMessageKO;

    private String m_sURL;



    public String getMessageKO() {
        return m_stMessageKO;

    }

    public void setMessageKO(String msg) {
        m_stMessageKO = msg;
    }

    /**
     * @param url the m_sURL to set
     */
    public void setURL(String url) {
        this.m_sURL = url;
    }

    /**
     * @return the m_sURL
     */
    public String getURL() {
        return m_sURL;
    }



}
