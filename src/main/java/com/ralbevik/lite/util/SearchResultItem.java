/*
 * Wraps one search hit, either a law page or an underline made on a page, behind a single type so
 * a result list can treat both alike. The constructor that is called fixes the type tag, and each
 * accessor branches on that tag to reach the page, the law, the display text or the icon.
 * getLawPage and getLaw walk from an underline to its page or law, while getText turns a page's
 * HTML into plain text.
 */
package com.ralbevik.lite.util;

import android.text.Html;

import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.LawVersion;

public class SearchResultItem {

	public enum SearchResultItemType {
		SRIT_LEY,
		SRIT_UNDERLINE
	}
	
	/**
	 * Set only by the two constructors; it decides which of the two fields below holds the item,
	 * while the other stays null.
	 */
	private SearchResultItemType m_type;
	private LawPage m_lpPage;
	private LawPageUnderline m_lpuUnderline;

	public SearchResultItem(LawPage lp) {
		m_lpPage = lp;
		m_type = SearchResultItemType.SRIT_LEY;
	}

	public SearchResultItem(LawPageUnderline lpu) {
		m_lpuUnderline = lpu;
		m_type = SearchResultItemType.SRIT_UNDERLINE;
	}

	public SearchResultItemType getType() {
		return m_type;
	}

	public LawPage getPage() {
		return m_lpPage;
	}

	public LawPageUnderline getPageUnderline() {
		return m_lpuUnderline;
	}

	public LawPage getLawPage() {
		return (m_type.equals(SearchResultItemType.SRIT_LEY)) ? m_lpPage
				: (((m_type.equals(SearchResultItemType.SRIT_UNDERLINE)) && (m_lpuUnderline != null)) ? m_lpuUnderline
						.getLawPage()
						: null);
	}

	/**
	 * A page reaches its law through its version and yields null if the page or version is
	 * missing; an underline resolves its law itself.
	 */
	public Law getLaw() {
		if (m_type.equals(SearchResultItemType.SRIT_LEY)) {
			if (m_lpPage != null) {
				LawVersion lv = m_lpPage.getLawVersion();
				if (lv != null) {
					return lv.getLaw();
				}
			}
		} else if ((m_type.equals(SearchResultItemType.SRIT_UNDERLINE))
				&& (m_lpuUnderline != null)) {
			return m_lpuUnderline.getLawForLawPageUnderline();
		}
		return null;
	}

	public String getText() {
		return (m_type.equals(SearchResultItemType.SRIT_LEY)) ? Html.fromHtml(m_lpPage.getHtml()).toString() 
				: ((m_type.equals(SearchResultItemType.SRIT_UNDERLINE)) ? m_lpuUnderline.getUnderlineTextFormatted() 
						: "");
	}

	public int getIcon() {
		return (m_type.equals(SearchResultItemType.SRIT_LEY)) ? R.drawable.ic_misleyes_listitem 
				: ((m_type.equals(SearchResultItemType.SRIT_UNDERLINE)) ? R.drawable.ic_asunto_item_notas_deley 
						: -1);
	}

}
