/*
 * Response holding a law id and a list of versions. The type parameter named LawVersion is a
 * generic variable, so whoever uses the class chooses the list's element type.
 */
package com.ralbevik.lite.webservices.busqueda;

import com.zenmeren.commons.webservice.BaseUpdaterResponse;

import java.util.ArrayList;

public class XMLVersionResponse<LawVersion>  extends BaseUpdaterResponse  {
	
	
	/**
	 * Stays 0 until setLawid is called.
	 */
	private long lawid;
	
	private ArrayList<LawVersion> lawVersionList = new ArrayList<LawVersion>();

	public ArrayList<LawVersion> getLawVersionList() {
		return lawVersionList;
	}

	public void setLawVersionList(ArrayList<LawVersion> lawVersionList) {
		this.lawVersionList = lawVersionList;
	}

	public long getLawid() {
		return lawid;
	}

	public void setLawid(long lawid) {
		this.lawid = lawid;
	}

	
	
	
}
