/*
 * Adds helpers to an underline: walking to its law or law version through its page, and building
 * note and underlined text for display, wrapped in double quotes for list rows.
 */
package com.ralbevik.lite.model;

import com.zenmeren.commons.utils.StringUtils;

public class LawPageUnderline extends BaseLawPageUnderline {
	
	private static int MAX_UNDERLINE_LINE_CHARACTERS = 25;
		

	/**
	 * Returns null if the page or the version is missing along the way.
	 */
	public Law getLawForLawPageUnderline(){
		LawPage lp = getLawPage();
		if(lp!=null){
			LawVersion lv = lp.getLawVersion();
			if(lv!=null){
				return lv.getLaw();
			}
		}
		return null;
	}
	
	public LawVersion getLawVersionForLawPageUnderline(){
		LawPage lp = getLawPage();
		if(lp!=null){
			return lp.getLawVersion();
		}
		return null;
	}
	
	
	public String getUnderlineTextFormatted() {
		
		StringBuilder sb = new StringBuilder();
		
		// The note is used only when hasNote is Boolean.TRUE, so a null flag counts as false.
		// Otherwise the result is an empty string.
		if (Boolean.TRUE.equals(getHasNote()) && !StringUtils.isEmpty(StringUtils.getStringNullSafe(getNoteText()))) {
			sb.append(StringUtils.getStringNullSafe(getNoteText()));
		}
		
		return sb.toString();
	}
	/**
	 * Formatea el subrayado: pone las comillas necesarias para que salga bien
	 * formateado en la lista
	 */
	public String getUnderlineTextFormattedForList(){
		String sLawText =  StringUtils.getStringNullSafe(getLawText());
		StringBuilder sb = new StringBuilder();
		
		// Empty law text gives an empty string rather than a pair of quotes.
		if (sLawText!=null && sLawText.length()>0){
			sb.append("\"").append(sLawText).append("\"");
		}
		
		return sb.toString();
	}
	
	/** 
	 * Formatea la nota: pone las comillas necesarias para que salga bien
	 * formateado en la lista
	 */
	public String getNoteTextFormattedForList(){
		StringBuilder sb = new StringBuilder();
		if(Boolean.TRUE.equals(getHasNote())){
			String sNoteText =  StringUtils.getStringNullSafe(getNoteText());
			if (sNoteText!=null && sNoteText.length()>0){
				sb.append("\"").append(sNoteText).append("\"");
			}
		}
		return sb.toString();
	}
	
	
}
