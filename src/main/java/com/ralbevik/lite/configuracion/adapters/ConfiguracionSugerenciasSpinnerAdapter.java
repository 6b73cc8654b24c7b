package com.ralbevik.lite.configuracion.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.SuggestionType;
import com.ralbevik.lite.model.SuggestionTypeTable;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

/**
 * Adaptador para los elementos del spinner de tipos de sugerencia
 */
public class ConfiguracionSugerenciasSpinnerAdapter extends BaseAdapter implements SpinnerAdapter
{
    /**
     * Until setSomethingSelected is called, the closed spinner shows a fixed prompt instead of the
     * item at the selected position. The drop-down list always shows the real items.
     */
    private Context mContext;
    private ArrayList<SuggestionType> tiposSugerencia = new ArrayList<SuggestionType>();
    private boolean mbSomethingSelected = false;

    /**
     * Constructor
     *
     * @param context Activity
     */
    public ConfiguracionSugerenciasSpinnerAdapter(Context context)
    {
        // The list is loaded only here; populateAdapter is private, so the items stay fixed for
        // the life of this adapter.
        this.mContext = context;
        // Poblamos el adaptador con la informacion de la BBDD
        populateAdapter();
    }

    /**
     * Puebla el adaptador cargando los datos de la BBDD
     */
    private void populateAdapter()
    {
        tiposSugerencia.clear();
        Criteria criteria = new Criteria(SuggestionTypeTable.getCurrent());
        // Sorted on the oid column so item positions come out in the same order on every load.
        criteria.setOrderBy(SuggestionTypeTable.getCurrent().columnOid, true);
        tiposSugerencia.addAll(SuggestionTypeTable.getCurrent().findWithCriteria(criteria));
    }


    public int getCount()
    {
        return tiposSugerencia.size();
    }

    public Object getItem(int position)
    {
        return tiposSugerencia.get(position);
    }

    public long getItemId(int position)
    {
        return tiposSugerencia.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SuggestionTypeViewHolder viewHolder = null;

        // A recycled view is reused only when its tag is this holder; anything else is replaced by
        // a freshly inflated row, so a foreign view is never cast.
        if (convertView == null || !(convertView.getTag() instanceof SuggestionTypeViewHolder))
        {
            // Obtenemos un inflador de `R.layout`
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.configuracion_sugerencias_spinner_item, null);

            viewHolder = new SuggestionTypeViewHolder();
            viewHolder.name = (RalbevikTextView) convertView.findViewById(R.id.cssi_text);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (SuggestionTypeViewHolder) convertView.getTag();
        }
        // The flag changes only the closed view's text; while it is false the position is ignored.
        if (mbSomethingSelected)
        {
            // Obtenemos el objeto a mostrar
            final SuggestionType st = (SuggestionType) getItem(position);
            // Establecemos la informacion del objeto a mostrar
            viewHolder.name.setText(I18nUtils.getTranslatedResource(st.getName()));
        }
        else
        {
            viewHolder.name.setText(I18nUtils.getTranslatedResource(R.string.TR_SUGERENCIA_O_PETICION));
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        SuggestionTypeViewHolder viewHolder = null;
        // Same reuse check as getView, but this uses the drop-down layout and its own text id, so
        // the two kinds of row never share a holder.
        if (convertView == null || !(convertView.getTag() instanceof SuggestionTypeViewHolder))
        {
            // Obtenemos un inflador de `R.layout`
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.configuracion_sugerencias_spinner_dropdownitem, null);

            viewHolder = new SuggestionTypeViewHolder();
            viewHolder.name = (RalbevikTextView) convertView.findViewById(R.id.cssddi_text);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (SuggestionTypeViewHolder) convertView.getTag();
        }
        // Obtenemos el objeto a mostrar
        final SuggestionType st = (SuggestionType) getItem(position);
        // Establecemos la informacion del objeto a mostrar
        viewHolder.name.setText(I18nUtils.getTranslatedResource(st.getName()));
        return convertView;
    }

    /**
     * Establece que se ha seleccionado algo
     */
    public void setSomethingSelected()
    {
        // This is one-way: nothing resets the flag, so once it is set the prompt never returns for
        // this adapter.
        mbSomethingSelected = true;
    }
    public void setCountrySelection()
    {
   
    }
    /**
     * Indica si se ha seleccionado algo
     *
     * @return true si se ha seleccionado algo, false en otro caso
     */
    public boolean isSomethingSelected()
    {
        return mbSomethingSelected;
    }

    private static class SuggestionTypeViewHolder
    {
        RalbevikTextView name;
    }
}
