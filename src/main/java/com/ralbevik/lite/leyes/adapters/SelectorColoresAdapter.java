/*
 * Supplies color swatches for one color-entity type and highlights a single selected position.
 * populateAdapter loads the colors linked to the type through an inner join on the relationship
 * table. getView paints each swatch and changes the frame and border of the selected one. The
 * selection is kept as an index into the loaded list, -1 meaning none, and can be set directly or
 * by finding a ColorEntity in the list.
 */
package com.ralbevik.lite.leyes.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.ColorEntity;
import com.ralbevik.lite.model.ColorEntityColorEntityTypeTable;
import com.ralbevik.lite.model.ColorEntityTable;

import java.util.ArrayList;

public class SelectorColoresAdapter extends BaseAdapter{

    private Context m_context;
    private ArrayList<ColorEntity> m_alColors = new ArrayList<ColorEntity>();
    /**
     * -1 matches no position, so no swatch is highlighted until a selection is set.
     */
    private int m_iSelectedPosition = -1;

    public SelectorColoresAdapter(Context c){
        super();
        this.m_context = c;
    }

    /**
     * A null type leaves the list empty. Otherwise the criteria joins colors to their type links
     * and keeps rows whose type id equals idColorType. The selected index is not reset here.
     */
    public void populateAdapter(Long idColorType){
        m_alColors.clear();
        if(idColorType != null){
            ColorEntityTable ceTable = ColorEntityTable.getCurrent();
            Criteria criteria = new Criteria(ceTable);
            criteria.addInnerJoin(ceTable.getColorEntityColorEntityTypesRelationship());
            criteria.addWhereEquals(ColorEntityColorEntityTypeTable.getCurrent().columnColorEntityTypeId, idColorType);
            m_alColors.addAll(ceTable.findWithCriteria(criteria));
        }
    }

    @Override
    public int getCount() {
        return m_alColors.size();
    }

    @Override
    public Object getItem(int position) {
        return m_alColors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from hashCode, so they are not guaranteed unique across colors.
        return m_alColors.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorViewHolder holder;

        if (convertView != null && convertView.getTag() instanceof ColorViewHolder) {
            holder = (ColorViewHolder)convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.selector_colores_item, null);
            holder = new ColorViewHolder();

            holder.color = convertView.findViewById(R.id.sci_root);
            // The swatch is clickable but not focusable, so it does not take focus from the list
            // row.
            holder.color.setClickable(true);
            holder.color.setFocusable(false);
            holder.color.setFocusableInTouchMode(false);

            holder.parent = (FrameLayout) convertView.findViewById(R.id.sci_parent);
            holder.border = convertView.findViewById(R.id.sci_border);
            convertView.setTag(holder);
        }

        ColorEntity item = (ColorEntity) getItem(position);
        // Any exception while reading or applying the color is printed, and the view is returned
        // in whatever state it reached.
        try{
            int iColor = item.getColorAsAndroidColor(Color.BLACK);
            holder.color.setBackgroundColor(iColor);

            // Both branches set both properties. Without that, a recycled view would keep a stale
            // highlight: the selected swatch gets a white frame with the border hidden, and every
            // other swatch a black frame with the border shown.
            if(position == m_iSelectedPosition){
                holder.parent.setBackgroundColor(Color.WHITE);
                holder.border.setVisibility(View.INVISIBLE);
            }else{
                holder.parent.setBackgroundColor(Color.BLACK);
                holder.border.setVisibility(View.VISIBLE);
            }

        }catch(Exception e){ e.printStackTrace(); }

        return convertView;
    }

    /**
     * @param position the selected position to set
     */
    public void setSelectedPosition(int position) {
        this.m_iSelectedPosition = position;
    }

    /**
     * @return the selected position
     */
    public int getSelectedPosition() {
        return m_iSelectedPosition;
    }

    public void findAndSetSelectedPositionByColor(ColorEntity color){
        // indexOf uses ColorEntity's equals and returns -1 when the color is not loaded, which
        // clears the highlight.
        int position = this.m_alColors.indexOf(color);
        setSelectedPosition(position);
    }


    private static class ColorViewHolder {

        View color;
        FrameLayout parent;
        View border;
    }
}
