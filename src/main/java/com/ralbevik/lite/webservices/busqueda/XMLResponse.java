/*
 * Result holder for a law search: the parsed laws, the versions of each law keyed by law id, and a
 * page count that the constructor's argument seeds.
 */
package com.ralbevik.lite.webservices.busqueda;

import com.zenmeren.commons.webservice.BaseUpdaterResponse;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;

import java.util.ArrayList;
import java.util.HashMap;

public class XMLResponse  extends BaseUpdaterResponse {
	
	private HashMap<Long,ArrayList<LawVersion>> hmListVersion;
	
	private Integer numPages;
	
	
	/**
	 * Starts empty so getLawList is not null before setLawList; the version map stays null until
	 * then.
	 */
	private ArrayList<Law> lawList = new ArrayList<Law>();
	
	public XMLResponse(int i){
		super();
		this.numPages = i;
	}
	
	public Integer getNumPages() {
		return numPages;
	}

	public void setNumPages(Integer numPages) {
		this.numPages = numPages;
	}
	
	public ArrayList<Law> getLawList() {
		return lawList;
	}

  public HashMap<Long,ArrayList<LawVersion>> getHmVersionList() {
		return hmListVersion;
	}

	public void setLawList(ArrayList<Law> lawList, HashMap<Long,ArrayList<LawVersion>> hmListVersion ) {
		// Stores the caller's list and map themselves, so clearLawList also empties the list the
		// parser built.
		this.lawList = lawList;
		this.hmListVersion = hmListVersion;
	}
	
	public void clearLawList() {
		lawList.clear();
	}
	
}
