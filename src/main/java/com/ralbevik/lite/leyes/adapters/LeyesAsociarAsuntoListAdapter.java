/*
 * Lists every matter ordered by title, each row with a status icon, the title and a tick showing
 * whether the matter is linked to a law page. populateAdapter loads all matters and, for a page
 * id, the matters already linked to that page with the given full-law flag. manageAsuntoSelection
 * toggles a matter in that selected list, and getSelectedAsuntos gives the caller the live list.
 * The list stays empty until populateAdapter is called.
 */
package com.ralbevik.lite.leyes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.MatterLawPageTable;
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

public class LeyesAsociarAsuntoListAdapter extends BaseAdapter
{

    private ArrayList<Matter> m_alAsuntos = new ArrayList<Matter>();
    /**
     * contains and remove decide membership, so matching relies on Matter.equals between objects
     * loaded by separate queries.
     */
    private ArrayList<Matter> m_alSelectedAsuntos = new ArrayList<Matter>();

    private Context m_Context;

    public LeyesAsociarAsuntoListAdapter(Context c)
    {
        this.m_Context = c;
    }

    /**
     * Both lists are cleared first, so earlier toggles are lost on reload, and a null page id
     * leaves nothing selected. bFullLaw chooses whether links to the whole law or to the single
     * page count as selected.
     */
    public void populateAdapter(Long idLawPagina, boolean bFullLaw)
    {
        m_alAsuntos.clear();
        m_alSelectedAsuntos.clear();

        MatterTable mt = MatterTable.getCurrent();
        Criteria criteria = new Criteria(mt);
        criteria.setOrderBy(mt.columnTitle, true);
        m_alAsuntos.addAll(mt.findWithCriteria(criteria));

        if (idLawPagina != null)
        {
            MatterLawPageTable mlpTable = MatterLawPageTable.getCurrent();
            Criteria criteriaSelected = new Criteria(mlpTable);
            criteriaSelected.addWhereEquals(mlpTable.columnLawPageId, idLawPagina);
            criteriaSelected.addWhereEquals(mlpTable.columnFullLawAssociation, bFullLaw);
            ArrayList<MatterLawPage> aux = mlpTable.findWithCriteria(criteriaSelected);
            for (MatterLawPage mlv : aux)
            {
                m_alSelectedAsuntos.add(mlv.getMatter());
            }
        }

    }

    @Override
    public int getCount()
    {
        return m_alAsuntos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return m_alAsuntos.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return m_alAsuntos.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AsuntoViewHolder holder;
        // A recycled view is reused only when its tag is an AsuntoViewHolder.
        if (convertView == null || !(convertView.getTag() instanceof AsuntoViewHolder))
        {
            LayoutInflater vi = (LayoutInflater) m_Context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.leyes_asociar_asunto_list_item, null);

            holder = new AsuntoViewHolder();

            holder.statusIcon = (ImageView) convertView.findViewById(R.id.laali_status_icon);
            holder.name = (RalbevikTextView) convertView.findViewById(R.id.laali_name);
            holder.tick = (ImageView) convertView.findViewById(R.id.laali_tick);
            convertView.setTag(holder);
        }
        else
        { // view recicled
            holder = (AsuntoViewHolder) convertView.getTag();
        }

        Matter asunto = (Matter) getItem(position);
        if (asunto != null)
        {
            // The status id looks up an icon resource in a shared map; with no entry, the image
            // view keeps whatever it already shows.
            Integer statusIconResourceID = RalbeVikStaticResources.getInstance().getAsuntosIconosEstado()
                    .get(asunto.getMatterStatusId());
            if (statusIconResourceID != null)
                holder.statusIcon.setImageResource(statusIconResourceID);
            holder.name.setText(StringUtils.getStringNullSafe(asunto.getTitle()));
            refreshTick(asunto, holder.tick);
        }
        return convertView;
    }

    private void refreshTick(Matter asunto, ImageView iv)
    {
        // The tick is read from the selection list each time a row is drawn, so toggles show once
        // the list is redrawn.
        if (m_alSelectedAsuntos.contains(asunto))
        {
            iv.setImageResource(R.drawable.ic_asociar_asunto_tickon);
        }
        else
        {
            iv.setImageResource(R.drawable.ic_asociar_asunto_tickoff);
        }
    }

    /**
     * A selected matter is removed and an unselected one is appended; the caller must redraw the
     * list to update the tick.
     */
    public void manageAsuntoSelection(int position)
    {
        Matter asunto = (Matter) getItem(position);
        if (m_alSelectedAsuntos.contains(asunto))
        {
            m_alSelectedAsuntos.remove(asunto);
        }
        else
        {
            m_alSelectedAsuntos.add(asunto);
        }
    }

    public ArrayList<Matter> getSelectedAsuntos()
    {
        // Returns the adapter's own list, not a copy, so later toggles appear in it and any
        // changes by the caller alter the ticks.
        return m_alSelectedAsuntos;
    }

    private static class AsuntoViewHolder
    {
        RalbevikTextView name;
        ImageView tick;
        ImageView statusIcon;
    }
}
