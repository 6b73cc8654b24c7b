/*
 * Wraps either a MatterLawPageNote or a LawPageUnderline behind one set of accessors, so a single
 * list can hold both kinds of entry. The constructor used fixes m_type, and each getter branches
 * on it to read from the one field that was set while the other stays null. Getters that have
 * nothing for a type fall back to "" for text and -1 for the icon, and isFullLawAssociation also
 * queries MatterLawPageTable for note items.
 */
package com.ralbevik.lite.util;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.MatterLawPageNote;
import com.ralbevik.lite.model.MatterLawPageTable;

public class AsuntosNotaLeyItem {  
  
    /**
     * Selects which of the two wrapped fields holds the data.
     */
    public static enum AsuntosNotaLeyItemType { 
    	ANLIT_NOTA_DE_VINCULO,
    	ANLIT_SUBRAYADO
    };
      
    /**
     * Set only by the note constructor; null for underline items, and m_lpuUnderline is likewise
     * null for note items.
     */
    private MatterLawPageNote m_mlpNote;
    private LawPageUnderline m_lpuUnderline;
    
    private AsuntosNotaLeyItemType m_type;
      
    public AsuntosNotaLeyItem(MatterLawPageNote nota) { 
        this.m_mlpNote = nota;
        
        this.m_type=AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO;
    } 
    
    public AsuntosNotaLeyItem(LawPageUnderline underline) {
    	this.m_lpuUnderline = underline;
    	
    	this.m_type=AsuntosNotaLeyItemType.ANLIT_SUBRAYADO;
    }
  
    public LawVersion getLawVersion() {
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
    		return m_mlpNote.getLawVersionForMatterLawPageNote();
    	else if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		return m_lpuUnderline.getLawVersionForLawPageUnderline();
    	else
    		return null;
    }
    
    public LawPage getLawPage() {
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
    		return m_mlpNote.getLawPageForMatterLawPageNote();
    	else if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		return m_lpuUnderline.getLawPage();
    	else 
    		return null;
    }

    public Law getLaw() {
	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
    		return m_mlpNote.getLawForMatterLawPageNote();
    	else if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		return m_lpuUnderline.getLawForLawPageUnderline();
    	else 
    		return null;
    }
    
    /**
     * Both branches reduce to a LawPage; a missing page yields "" rather than null, and the title
     * is passed through StringUtils.getStringNullSafe.
     */
    public String getPageTitle() {
    	LawPage lp = null;
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
    		lp = m_mlpNote.getLawPageForMatterLawPageNote();
    	else if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		lp = m_lpuUnderline.getLawPage();
    	return (lp!=null)?StringUtils.getStringNullSafe(lp.getTitle()):"";
    }
    
    public String getNoteText() {
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
    		return m_mlpNote.getNoteText();
    	else if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		return m_lpuUnderline.getNoteTextFormattedForList();
    	else
    		return "";
    }
    
    /**
     * Only underlines have underlined text; note items always get "".
     */
    public String getUnderlineText() {
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		return m_lpuUnderline.getUnderlineTextFormattedForList();
    	else
    		return "";
    }
    
    public String getTypeTitle() {
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
    		return I18nUtils.getTranslatedResource(R.string.TR_LEYES_NOTAS);
    	else if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		return I18nUtils.getTranslatedResource(R.string.TR_LEYES_SUBRAYADOS);
    	else
    		return "";
    }
    
    public AsuntosNotaLeyItemType getType() {
    	return m_type;
    }

    public MatterLawPageNote getMatterLawPageNote() {
    	return m_mlpNote;
    }
	
    public LawPageUnderline getLawPageUnderline() {
    	return m_lpuUnderline;
    }
    
    /**
     * Underlines pick one of two icons by getHasNote; Boolean.TRUE.equals treats a null flag as no
     * note.
     */
    public int getIcon() {
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
    		return R.drawable.ic_asunto_item_notas;
    	else if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		return (Boolean.TRUE.equals(m_lpuUnderline.getHasNote()))?R.drawable.ic_asunto_item_underline_with_note:R.drawable.ic_asunto_item_underline_alone;
    	else 
    		return -1;
    }
    
    /**
     * Only note items can be full-law associations: the MatterLawPage linking this note to matter
     * idAsunto is looked up, and a null id, an underline item, no matching row or a null flag all
     * give false.
     */
    public boolean isFullLawAssociation(Long idAsunto) {
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO) && idAsunto!=null) {
    		MatterLawPage mlp = MatterLawPageTable.getCurrent().getMatterLawPageForNote(m_mlpNote, idAsunto);
    		if (mlp!=null) {
    			return Boolean.TRUE.equals(mlp.getFullLawAssociation());
    		}
    	}
    	return false;
    }
    
    /**
     * A note item is itself a note, so it always returns true; an underline counts only when its
     * getHasNote flag is TRUE.
     */
    public boolean hasNote() {
    	if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO))
    		return true;
    	else if (m_type.equals(AsuntosNotaLeyItemType.ANLIT_SUBRAYADO))
    		return Boolean.TRUE.equals(m_lpuUnderline.getHasNote());
    	return false;
    }
    
    
}
