/*
 * Builds the law search result list from ids of matching law pages and underlines. Pages come
 * first, ordered by list order, then underlines ordered by their page. Each row shows the page
 * title and code, an excerpt around the searched term with the term in bold, and an optional icon.
 * Every population also rebuilds a map from each result's page to its hierarchical tree.
 * setSearchedTerm must be called before rows are drawn, since the excerpt and the bolding both use
 * the term.
 */
package com.ralbevik.lite.leyes.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.LawPageUnderlineTable;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.util.SearchResultItem;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LeyBuscarAdapter extends BaseAdapter
{

    private ArrayList<SearchResultItem> m_alItems = new ArrayList<SearchResultItem>();
    /**
     * Maps each result's page to the pages the hierarchical tree query returns for it; rebuilt by
     * fillChildrenHash.
     */
    private HashMap<LawPage, ArrayList<LawPage>> m_hashJerarquia = new HashMap<LawPage, ArrayList<LawPage>>();

    private String m_sSearchedTerm;
    private Context m_Context;

    public LeyBuscarAdapter(Context c, ArrayList<Long> leyes, ArrayList<Long> subrayados)
    {
        m_Context = c;
        // Items are loaded at construction; calling populateAdapter again with new ids replaces
        // them all.
        populateAdapter(leyes, subrayados);
    }

    /**
     * A null id list skips that kind of result; a non-null list is sent to the query as it is.
     */
    public void populateAdapter(ArrayList<Long> paginas, ArrayList<Long> subrayados)
    {
        m_alItems.clear();
        m_hashJerarquia.clear();

        // Paginas resultado
        if (paginas != null)
        {
            // Only ids that match a stored page produce a result, so unknown ids drop out.
            Criteria critPaginas = new Criteria(LawPageTable.getCurrent());
            critPaginas.addWhereInListLong(LawPageTable.getCurrent().columnOid,
                    paginas);
            critPaginas.setOrderBy(
                    LawPageTable.getCurrent().columnListOrder, true);
            ArrayList<LawPage> array = LawPageTable.getCurrent().findWithCriteria(
                    critPaginas);
            for (LawPage lp : array)
            {
                SearchResultItem sri = new SearchResultItem(lp);
                m_alItems.add(sri);
            }
        }

        // Subrayados resultado
        if (subrayados != null)
        {
            Criteria critSubrayados = new Criteria(
                    LawPageUnderlineTable.getCurrent());
            critSubrayados.addWhereInListLong(
                    LawPageUnderlineTable.getCurrent().columnOid, subrayados);
            critSubrayados.setOrderBy(
                    LawPageUnderlineTable.getCurrent().columnLawPageId, true);
            // Underlines are appended after all pages, grouped by the page they belong to.
            ArrayList<LawPageUnderline> array = LawPageUnderlineTable.getCurrent().findWithCriteria(
                    critSubrayados);
            for (LawPageUnderline lpu : array)
            {
                SearchResultItem sri = new SearchResultItem(lpu);
                m_alItems.add(sri);
            }

        }

        fillChildrenHash();
    }

    private void fillChildrenHash()
    {
        m_hashJerarquia.clear();

        // Results that share a page use the same key, so, depending on LawPage equality, the later
        // put replaces the earlier tree.
        for(SearchResultItem sri: m_alItems)
        {
            LawPage page = sri.getLawPage();
            ArrayList<LawPage> hijos = new ArrayList<LawPage>();
            hijos.addAll(LawPageTable.getCurrent().getAllHierarchicalTreeByLawPageID(page.getOid()));

            m_hashJerarquia.put(page, hijos);
        }
    }

    @Override
    public int getCount()
    {
        return m_alItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return m_alItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return m_alItems.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SearchItemViewHolder holder;
        // A recycled view with another tag type is not reused.
        if (convertView == null || !(convertView.getTag() instanceof SearchItemViewHolder))
        {
            LayoutInflater vi = (LayoutInflater) m_Context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.busqueda_en_ley_list_item, null);

            holder = new SearchItemViewHolder();

            holder.icon = (ImageView) convertView.findViewById(R.id.bel_icon);
            holder.leyTitle = (RalbevikTextView) convertView.findViewById(R.id.bel_ley_info_title);
            holder.leyArticulo = (RalbevikTextView) convertView.findViewById(R.id.bel_ley_info_articulo);
            holder.notaTexto = (RalbevikTextView) convertView.findViewById(R.id.bel_ley_nota_texto);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SearchItemViewHolder) convertView.getTag();
        }

        SearchResultItem resultado = (SearchResultItem) getItem(position);
        if (resultado != null)
        {
            Law ley = resultado.getLaw();
            if (ley != null)
            {
                LawPage lp = resultado.getLawPage();
                holder.leyTitle.setText(lp != null ? lp.getTitle() : "");
                holder.leyArticulo.setText(lp.getCode());
            }

            // Unlike the case-insensitive excerpt search, this replace is case-sensitive, so for
            // the term "plazo" a "Plazo" in the excerpt is left unbolded.
            String s = StringUtils.getStringNullSafe(showSummarizedText(resultado.getText())).replace(
                    m_sSearchedTerm, "<b>" + m_sSearchedTerm + "</b>");
            holder.notaTexto.setText(Html.fromHtml("\"..." + s + "...\""));

            // -1 means the item has no icon. INVISIBLE rather than GONE keeps the icon's space, so
            // the text lines up with rows that have one.
            if (resultado.getIcon() != -1)
            {
                holder.icon.setImageResource(resultado.getIcon());
                holder.icon.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    private String showSummarizedText(String input)
    {
        // The text and the term pass through the same sanitizer, and the pattern is also
        // case-insensitive.
        String inputSanitized = RalbeVikDatabase.getCurrent().sanitizeStringForSearch(input);
        String searchTermSanitized = RalbeVikDatabase.getCurrent().sanitizeStringForSearch(m_sSearchedTerm);

        // Fragmento de hasta 50 caracteres a cada lado del término buscado
        Pattern p = Pattern.compile(".{0,50}?" + Pattern.quote(searchTermSanitized) + ".{0,50}", Pattern.CASE_INSENSITIVE);
        // The lazy prefix and greedy suffix each take up to 50 characters around the term, and
        // Pattern.quote keeps symbols in the term literal. For example, a term at index 120 yields
        // a match starting at 70 and ending 50 characters past the term.
        Matcher m = p.matcher(inputSanitized);

        List<String> matches = new ArrayList<String>();
        while (m.find())
            matches.add(input.substring(m.start(), Math.min(input.length(), m.end())));

        // Only the first excerpt is used; with no match the result is an empty string.
        return matches.size() > 0 ? matches.get(0) : "";
    }

    public void setSearchedTerm(String s)
    {
        m_sSearchedTerm = s;
    }

    public String getSearchedTerm()
    {
        return m_sSearchedTerm;
    }

    private static class SearchItemViewHolder
    {
        ImageView icon;
        RalbevikTextView leyTitle;
        RalbevikTextView leyArticulo;
        RalbevikTextView notaTexto;
    }

}
