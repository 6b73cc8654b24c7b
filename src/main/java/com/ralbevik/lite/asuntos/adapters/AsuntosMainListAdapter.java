package com.ralbevik.lite.asuntos.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Matter;
import com.ralbevik.lite.model.MatterStatusTypeTable;
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbeVikStaticResources;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

/**
 * Adapter for the list of matters. Each row shows the status icon, the title and the matter
 * number. In delete mode each row also shows a delete icon.
 */
public class AsuntosMainListAdapter extends BaseAdapter
{
	private ArrayList<Matter> 				m_alAsuntos = new ArrayList<Matter>();
	private IOnListItemDeletedListener      m_onDeleteListener;
	
	private boolean							m_bDeleteMode = false;
	private Context							m_Context;
	private Handler                         m_Handler = new Handler();
	
	/**
	 * Constructor
	 */
	public AsuntosMainListAdapter(Context c)
	{
		m_Context = c;
	}
	
	/**
	 * Popula la lista con los asuntos dependiendo del id de estado del asunto
	 * @param estado ID del TipoEstado
	 */
	public void populateAdapter(Long estado) {
		// Clearing first makes repeated calls replace the rows instead of appending to them. This
		// method does not notify the view, so the caller must refresh the list itself.
		m_alAsuntos.clear();
		MatterTable mt = MatterTable.getCurrent();
		Criteria criteria = new Criteria(mt);
		// A null status or the indifferent status adds no filter, so every matter is listed.
		if ((estado != null) && (estado != MatterStatusTypeTable.MATTER_STATUS_INDIFERENT)) {
			criteria.addWhereEquals(mt.columnMatterStatusId, estado);
		}
		// Rows come back ordered by title, so a row's position only means something until the next
		// populate call.
		criteria.setOrderBy(mt.columnTitle, true);
		m_alAsuntos.addAll(mt.findWithCriteria(criteria));
	}
	
	/*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
	public int getCount() 
	{ 
		/* Devolver el tamaño del array */
		return m_alAsuntos.size(); 
	}

	/*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
	public Object getItem(int position) 
	{ 
		/* Devolver el objeto del array que esta en la posición solicitada */
		return  m_alAsuntos.get(position); 
	}

	/*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
	public long getItemId(int position) 
	{ 
	    /* Devolver el hash del objeto del array que esta en la posición solicitada */
	    return m_alAsuntos.get(position).hashCode(); 
	}

	/*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		AsuntoViewHolder holder;
		// A recycled view is only reused when its tag is this adapter's holder. Any other view is
		// inflated from scratch and tagged.
		if (convertView != null && convertView.getTag() instanceof AsuntoViewHolder) {
		    holder = (AsuntoViewHolder)convertView.getTag();
		} else {
		    LayoutInflater inflater = (LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    convertView = inflater.inflate(R.layout.asuntos_main_list_item, null);
		    holder              = new AsuntoViewHolder();
		    holder.statusIcon   = (ImageView)convertView.findViewById(R.id.amli_status_icon);
		    holder.title        = (RalbevikTextView)convertView.findViewById(R.id.amli_info_title);
		    holder.description  = (RalbevikTextView)convertView.findViewById(R.id.amli_info_description);
		    holder.deleteIcon   = (ImageView)convertView.findViewById(R.id.amli_delete_icon);
		    convertView.setTag(holder);
		}
		
		// Cargar el objeto en la posición solicitada que debe corresponder con el adapter
		Matter asunto = (Matter)getItem(position);

		// Cargamos el icono correspondiente al tipo de estado
		Integer statusIconResourceID = RalbeVikStaticResources.getInstance().getAsuntosIconosEstado().get(asunto.getMatterStatusId());
		// When the map has no icon for the status, the image is left as it was, so a recycled row
		// keeps the icon it had before.
		if (statusIconResourceID != null) 
			holder.statusIcon.setImageResource(statusIconResourceID);

		holder.title.setText(StringUtils.getStringNullSafe(asunto.getTitle()));
		holder.description.setText(StringUtils.getStringNullSafe(asunto.getMatterNumber()));
		
		// Visibility is set on every bind so recycled rows follow the current mode. Changing the
		// mode only shows once the list redraws.
		if (m_bDeleteMode)
		    holder.deleteIcon.setVisibility(View.VISIBLE);
		else
		    holder.deleteIcon.setVisibility(View.GONE);
		
		return convertView;
	}
	
	/**
	 * Obtiene si mostrar se está en modo de borrado o no
	 */
	public boolean isDeleteMode() {
	    return m_bDeleteMode;
	}
	
	/**
	 * Establece si seguir el modo de borrado o no
	 */
	public void setDeleteMode(boolean bDelete) {
	    m_bDeleteMode = bDelete;
	}
	
	/**
	 * Alterna el modo de borrado
	 */
	public void toggleDeleteMode() {
	    m_bDeleteMode = !m_bDeleteMode;
	}
	
	/**
	 * Establece el listener para cuando se borre un item de la lista
	 */
	public void setOnListItemDeletedListener(IOnListItemDeletedListener listener) {
	    m_onDeleteListener = listener;
	}
	
	/**
	 * Procede a borrar un asunto seleccionado
	 * @param asunto Asunto seleccionado
	 */
	public void proceedToDeleteAsunto(final Matter asunto) {
        new AlertDialog.Builder(m_Context)
        .setIcon (android.R.drawable.ic_dialog_alert)
        .setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_EL_ASUNTO))
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog1, int which2) {
        		// The deletion is posted to the handler, so it runs after the click callback
        		// returns, on the thread that created the adapter.
        		m_Handler.post(new Runnable() {
        			public void run() {
                		deleteAsuntoIntoDB(asunto);
        			}
        		});
        	}
        })
        .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
        .show();
	}
	
	/**
	 * Borra en base de datos el asunto proporcionado
	 */
	private void deleteAsuntoIntoDB(Matter asunto) {
	    // Only a successful delete notifies the listener, and the listener is expected to reload
	    // the list. On failure the rows stay as they were and an error dialog is shown.
	    if (asunto.deleteMatterInCascade()) {
        	Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ASUNTO_ELIMINADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
            
            if (m_onDeleteListener != null)
                m_onDeleteListener.onListItemDeleted();
	    }
	    else
	        AlertManager.showErrorDialog(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_ELIMINAR));
	}
	
	// Para el patron de reciclaje de datos en elementos de listview
    private static class AsuntoViewHolder {
        ImageView               statusIcon;
        RalbevikTextView      title;
        RalbevikTextView      description;
        ImageView               deleteIcon;
    }

}
