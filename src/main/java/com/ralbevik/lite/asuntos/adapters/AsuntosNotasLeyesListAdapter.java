package com.ralbevik.lite.asuntos.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.IOnListItemDeletedListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.LawPageUnderlineTable;
import com.ralbevik.lite.model.LawVersion;
import com.ralbevik.lite.model.MatterLawPageNote;
import com.ralbevik.lite.model.MatterLawPageNoteTable;
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.util.AsuntosNotaLeyItem;
import com.ralbevik.lite.util.LaunchUtils;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expandable list of the notes and underlines of a matter or of a law version. Each group is one
 * item, and its children are the law pages in the hierarchy under that item's page. The adapter
 * also handles clicks on the arrow of each group row.
 */
public class AsuntosNotasLeyesListAdapter extends BaseExpandableListAdapter implements View.OnClickListener
{
	/**
	 * Every item, in load order. This list is the source of group positions.
	 */
	private ArrayList<AsuntosNotaLeyItem>    m_alNotas                      = new ArrayList<AsuntosNotaLeyItem>();
	/**
	 * Items that start a new law version compared with the item before them. These items get the
	 * law and version header.
	 */
	private ArrayList<AsuntosNotaLeyItem>    m_alNotasConCabecera    	= new ArrayList<AsuntosNotaLeyItem>();
	/**
	 * Items whose type differs from the item before them. These items also show the type label in
	 * the header.
	 */
	private ArrayList<AsuntosNotaLeyItem>    m_alNotasInicioSeccion  	= new ArrayList<AsuntosNotaLeyItem>();
	/**
	 * Only set when populating by matter. After a populate by law version it keeps the previous
	 * value, or null, and the full-law check in getGroupView uses it.
	 */
	private Long                             m_lAsuntoID;
	
	/**
	 * Keyed by LawPage, so lookups depend on LawPage equality. Items on the same page share a
	 * single entry.
	 */
	private HashMap<LawPage, ArrayList<LawPage>> m_hashJerarquia         = new HashMap<LawPage, ArrayList<LawPage>>();
	private boolean							 m_bDeleteMode				 = false;
	private Handler                          m_handler                   = new Handler();
	
	private Context							 			  m_Context;
	private IOnDialogListener 							  m_dialogDismissed;
	private IOnListItemDeletedListener                    m_itemDeletedListener;
	
	/**
	 * Constructor.
	 * @param deleteListener Es necesario proporcionarle un listener para cuando la lista se actualice debido al borrado de elementos posibles.
	 */
	public AsuntosNotasLeyesListAdapter(Context c, IOnListItemDeletedListener deleteListener)
	{
		m_Context = c;
		m_itemDeletedListener = deleteListener;
	}
	
	/**
     * Crea el adaptador segun el asunto.
     * Obtendremos todos los MatterLawPageNotes y LawPageUnderlines vinculados a un Asunto e insertaremos el tipo de elemento con el formate del item
     * @param idAsunto Id del asunto
     */
    public void populateAdapterByAsuntoID(Long idAsunto) {
        // The lists are cleared even when the id is null, which leaves the adapter with no groups.
        m_alNotas.clear();
        m_alNotasConCabecera.clear();
        m_alNotasInicioSeccion.clear();
        
        if (idAsunto != null) {
            m_lAsuntoID = idAsunto;
        	// Obtenemos las notas vinculadas al Asunto
            ArrayList<MatterLawPageNote> lawpagenotes = MatterLawPageNoteTable.getCurrent().getAllMatterLawPageNotesForAsunto(idAsunto);
            for (MatterLawPageNote mlpn : lawpagenotes) {
        		AsuntosNotaLeyItem anli = new AsuntosNotaLeyItem(mlpn);
        		m_alNotas.add(anli);
            }
            
            // Obtenemos las Underlines vinculadas al asunto
            ArrayList<LawPageUnderline> underlines = MatterTable.getCurrent().getAllLawNotesForAsunto(idAsunto);
            // Underlines are appended after all the notes. Headers depend on each item's
            // predecessor, so changing this order changes which headers appear.
            for (LawPageUnderline lpu : underlines) {
            	AsuntosNotaLeyItem anli = new AsuntosNotaLeyItem(lpu);
            	m_alNotas.add(anli);
            }
            
            // Seteamos las cabeceras
            setNotasConCabecera();
            
            // Llenamos las jerarquías que se deben mostrar en el desplegable
            fillChildrenHash();
        }
    }
    
    /**
     * Crea el adaptador segun el id de la version concreta de la ley
     * Obtendremos todos los MatterLawPageNote y LawPageUnderline vinculados a un LawVersion e insertaremos el tipo de elemento con el formate del item
     * @param idVersion Id de LawVersion específica
     */
    public void populateAdapterByLawVersionID(Long idVersion) {
    	// Same flow as populateAdapterByAsuntoID, except that m_lAsuntoID is not changed here.
    	m_alNotas.clear();
    	m_alNotasConCabecera.clear();
    	m_alNotasInicioSeccion.clear();
    	
        if (idVersion != null) {
        	// Obtenemos las notas vinculadas a la versión
        	ArrayList<MatterLawPageNote> lawpagenotes = MatterLawPageNoteTable.getCurrent().getAllMatterLawPageNotesForLawVersion(idVersion);
        	for (MatterLawPageNote mlpn : lawpagenotes) {
        		AsuntosNotaLeyItem anli = new AsuntosNotaLeyItem(mlpn);
        		m_alNotas.add(anli);
        	}
        	
            // Obtenemos las Underlines vinculadas a la versión
        	ArrayList<LawPageUnderline> underlines = LawPageUnderlineTable.getCurrent().getAllLawPageUnderlinesForLawVersion(idVersion, false);
        	for (LawPageUnderline lpu : underlines) {
        		AsuntosNotaLeyItem anli = new AsuntosNotaLeyItem(lpu);
        		m_alNotas.add(anli);
        	}
        	
            // Seteamos las cabeceras
            setNotasConCabecera();
            
            // Llenamos las jerarquías que se deben mostrar en el desplegable
            fillChildrenHash();
        }
    }
    
    /**
     * Nos quedamos sólo con las notas necesarias para que incluyan cabecera, ya que no queremos repetir las cabeceras una vez
     * y otra debido a varias notas con las mismas características.
     */
    private void setNotasConCabecera() {
        // La primera nota siempre lleva cabecera; las demás sólo si cambia la versión o el tipo respecto a la anterior
        if (m_alNotas.size() > 0) {
        	// The first item always starts both a version header and a type section.
        	AsuntosNotaLeyItem anli = m_alNotas.get(0);
            m_alNotasConCabecera.add(anli);
            m_alNotasInicioSeccion.add(anli);
            
            // Each item is compared with the one just before it, so a change back to an earlier
            // version or type starts a new header. With versions v1, v1, v2, v1, headers go on
            // items 0, 2 and 3. A missing law version counts as a version of its own; every item
            // must have a non-null type, or equals fails.
            for (int i = 1; i < m_alNotas.size(); i++) {
                AsuntosNotaLeyItem anliAux = m_alNotas.get(i);
                if (anliAux.getLawVersion() == null ? anli.getLawVersion() != null : !anliAux.getLawVersion().equals(anli.getLawVersion()))
                    m_alNotasConCabecera.add(anliAux);
                
                if (!anli.getType().equals(anliAux.getType()))
                    m_alNotasInicioSeccion.add(anliAux);
                
                anli = anliAux;
            }
        }
    }
    
    /**
     * Rellenamos las jerarquias para posteriormente agregar o eliminar los hijos a la vista
     */
    private void fillChildrenHash() {
        // One hierarchy query runs per item, so large lists cost one database query each. Every
        // item must have a page here, because getOid is called on it.
        m_hashJerarquia.clear();
        for (AsuntosNotaLeyItem anli : m_alNotas) {
            LawPage page = anli.getLawPage();
            ArrayList<LawPage> hijos = new ArrayList<LawPage>();
            hijos.addAll(LawPageTable.getCurrent().getAllHierarchicalTreeByLawPageID(page.getOid()));
            m_hashJerarquia.put(page, hijos);
        }
    }
	
    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupCount()
     */
    public int getGroupCount() {
        // Devolver el tamaño del array
        return m_alNotas.size();
    }
    
    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroup(int)
     */
    public Object getGroup(int groupPosition) {
        return m_alNotas.get(groupPosition);
    }
    
    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupId(int)
     */
    public long getGroupId(int groupPosition) {
        // Devolver el hash del objeto del array que esta en la posición solicitada
        return m_alNotas.get(groupPosition).hashCode();
    }
    
    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean, android.view.View, android.view.ViewGroup)
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        NotaViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof NotaViewHolder) {
            holder = (NotaViewHolder)convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.asuntos_notas_de_ley_list_item, null);
            holder = new NotaViewHolder();
            holder.icon             = (ImageView)convertView.findViewById(R.id.andlli_icon);
            holder.deleteButton     = (ImageView)convertView.findViewById(R.id.andlli_delete_button);
            holder.leyTitle         = (RalbevikTextView)convertView.findViewById(R.id.andlli_ley_info_title);
            holder.leyArticulo      = (RalbevikTextView)convertView.findViewById(R.id.andlli_ley_info_articulo);
            holder.notaTexto        = (RalbevikTextView)convertView.findViewById(R.id.andlli_ley_nota_texto);
            holder.underlineTexto   = (RalbevikTextView)convertView.findViewById(R.id.andlli_ley_underline_texto);
            holder.cabecera         = (RelativeLayout)convertView.findViewById(R.id.andlli_item_cabecera);
            holder.cabeceraTitle    = (RalbevikTextView)convertView.findViewById(R.id.andlli_item_cabecera_leytitle);
            holder.cabeceraVersion  = (RalbevikTextView)convertView.findViewById(R.id.andlli_item_cabecera_leyversion);
            holder.cabeceraTipo     = (RalbevikTextView)convertView.findViewById(R.id.andlli_item_cabecera_tipo);
            holder.arrow            = (ImageView)convertView.findViewById(R.id.andlli_arrow);
            // The listener and flags are set only when the view is inflated. The group position is
            // written into the tag on every bind.
            holder.arrow.setOnClickListener(this);
            holder.arrow.setClickable(true);
            // The arrow stays unfocusable so it does not take focus from the row, and the row can
            // still be clicked to expand.
            holder.arrow.setFocusable(false);
            holder.arrow.setFocusableInTouchMode(false);
            convertView.setTag(holder);
        }
        
        // Cargar el objeto en la posición solicitada que debe corresponder con el adapter
        AsuntosNotaLeyItem nota = (AsuntosNotaLeyItem)getGroup(groupPosition);
        if (nota != null) {
            Law ley = nota.getLaw();
            if (ley != null) {
                LawPage lp = nota.getLawPage();
                // A link note associated with the whole law shows the short law name and hides the
                // article code. The check depends on m_lAsuntoID.
                if (nota.getType().equals(AsuntosNotaLeyItem.AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO) && (nota.isFullLawAssociation(m_lAsuntoID)))
                {
                    holder.leyTitle.setText(ley.getOfficialNameShort());
                    holder.leyArticulo.setVisibility(View.GONE);
                }
                else 
                {
                    holder.leyTitle.setText(lp != null ? lp.getTitle() : "");
                    holder.leyArticulo.setText(lp.getCode());
                    holder.leyArticulo.setVisibility(View.VISIBLE);
                }
            }
            
            // Colocamos la nota y el elemento subrayado; en las notas de vínculo no hay subrayado
            holder.notaTexto.setText(StringUtils.getStringNullSafe(nota.getNoteText()));
            // Link notes have no underline text, so only the note is shown for them.
            if (nota.getType().equals(AsuntosNotaLeyItem.AsuntosNotaLeyItemType.ANLIT_NOTA_DE_VINCULO)) {
                holder.underlineTexto.setVisibility(View.GONE);
                holder.notaTexto.setVisibility(View.VISIBLE);
            }
            else {
                holder.underlineTexto.setText(StringUtils.getStringNullSafe(nota.getUnderlineText()));
                holder.underlineTexto.setVisibility(View.VISIBLE);
                
                if (nota.hasNote())
                    holder.notaTexto.setVisibility(View.VISIBLE);
                else
                    holder.notaTexto.setVisibility(View.GONE);
            }
            
            // Icono del item
            if (nota.getIcon() != -1) {
                holder.icon.setImageResource(nota.getIcon());
                holder.icon.setVisibility(View.VISIBLE);
            }
            else
                holder.icon.setVisibility(View.INVISIBLE);
                
            // The faded open arrow only appears on a collapsed group with children. Expanded
            // groups and groups without children use the last-level selector.
            if ((getChildrenCount(groupPosition) > 0) && (! isExpanded))
                holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_open_faded);
            else
                holder.arrow.setImageResource(R .drawable.ic_listitem_roundarrow_lastlevel_selector);
            
            // Comprobamos si procede mostrar la cabecera
            if ((m_alNotasConCabecera.contains(nota)) || (m_alNotasInicioSeccion.contains(nota))) {
                holder.cabeceraTitle.setText(StringUtils.getStringNullSafe(ley != null ? ley.getName().toUpperCase() : ""));
                LawVersion lv = nota.getLawVersion();
                holder.cabeceraVersion.setText(StringUtils.getStringNullSafe(lv != null ? lv.getTitle() : ""));
                if (m_alNotasInicioSeccion.contains(nota)) {
                    holder.cabeceraTipo.setText(StringUtils.getStringNullSafe(nota.getTypeTitle()));
                    holder.cabeceraTipo.setVisibility(View.VISIBLE);
                }
                else
                    holder.cabeceraTipo.setVisibility(View.GONE);
            
                holder.cabecera.setVisibility(View.VISIBLE);
            }
            else
                holder.cabecera.setVisibility(View.GONE);
            
            if (m_bDeleteMode)
                holder.deleteButton.setVisibility(View.VISIBLE);
            else
                holder.deleteButton.setVisibility(View.GONE);
            
            // The position stored here is what onClick reads back to find the item.
            holder.arrow.setTag(Integer.valueOf(groupPosition));
        }
        
        return convertView;
    }
    
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChild(int, int)
     */
    public Object getChild(int groupPosition, int childPosition) {
        // Items without a page have no children. An item with a page must have an entry from
        // fillChildrenHash, or get returns null.
        AsuntosNotaLeyItem anli = (AsuntosNotaLeyItem)getGroup(groupPosition);
        LawPage parent = anli.getLawPage();
        if (parent != null)
            return m_hashJerarquia.get(parent).get(childPosition);
        else
            return null;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildId(int, int)
     */
    public long getChildId(int groupPosition, int childPosition) {
        LawPage parent = ((AsuntosNotaLeyItem)getGroup(groupPosition)).getLawPage();
        if (parent != null)
            return m_hashJerarquia.get(parent).get(childPosition).hashCode();
        else
            return 0;
    }
    
    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows fill only the title and article fields of the holder. The other fields stay
        // null.
        NotaViewHolder holder;
        
        if (convertView != null && convertView.getTag() instanceof NotaViewHolder) {
            holder = (NotaViewHolder)convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.asuntos_leyes_child_list_item, null);
            holder = new NotaViewHolder();
            holder.leyTitle     = (RalbevikTextView)convertView.findViewById(R.id.alcli_ley_page_title);
            holder.leyArticulo  = (RalbevikTextView)convertView.findViewById(R.id.alcli_ley_page_articulo);
            convertView.setTag(holder);
        }
        // Cargar el objeto en la posición solicitada que debe corresponder con el adapter
        LawPage leyPagina = (LawPage)getChild(groupPosition, childPosition);
        if (leyPagina != null) {
            holder.leyTitle.setText(leyPagina.getTitle());
            holder.leyArticulo.setText(leyPagina.getCode());
        }
        
        return convertView;
    }
    
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
     */
    public int getChildrenCount(int groupPosition) {
        LawPage parent = ((AsuntosNotaLeyItem)getGroup(groupPosition)).getLawPage();
        if (parent != null)
            return m_hashJerarquia.get(parent).size();
        else
            return 0;
    }
    
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#hasStableIds()
     */
    public boolean hasStableIds() {
        // Ids are hash codes and positions change on every populate, so ids are not reported as
        // stable.
        return false;
    }
    
    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Alterna el modo de borrado
     */
    public void toggleDeleteMode() {
        m_bDeleteMode = !m_bDeleteMode;
    }
    
    /**
     * Obtiene si mostrar se está en modo de borrado o no
     */
    public boolean isDeleteMode() {
        return m_bDeleteMode;
    }
    
    /**
     * Establece el lisener necesario para cuando se cierre el dialogo de ver nota.
     */
    public void setDialogDismissedListener(IOnDialogListener listener) {
        m_dialogDismissed = listener;
    }
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v) {
        // Check de las vistas
        if (v.getId() == R.id.andlli_arrow) {
            // Obtener el objeto en la posicion seleccionada
            Integer position = (Integer)v.getTag();
            // The position comes from the tag set at bind time, so it refers to the list as it was
            // when the row was last bound.
            AsuntosNotaLeyItem item = (AsuntosNotaLeyItem)getGroup(position);
            LaunchUtils.launchVerNotaDeLey(m_Context, item, m_dialogDismissed);
        }
    }
    
	/**
	 * Borra un LawPageUnderline previa selección del mismo
	 * @param lpu LawPageUnderline a borrar
	 */
	public void deleteLawPageUnderline(final LawPageUnderline lpu) {
        new AlertDialog.Builder(m_Context)
        .setIcon (android.R.drawable.ic_dialog_alert)
        .setTitle(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_NOTA))
        .setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_LA_NOTA))
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog1, int which2) {
        		// The delete runs posted to the handler after the dialog click returns. On success
        		// the listener is expected to reload the adapter. On failure only a toast is shown
        		// and the rows stay unchanged.
        		m_handler.post(new Runnable() {
        			public void run() {
        				// The underline is soft-deleted rather than removed, and only the success
        				// flag of the result is checked.
        				if (lpu.softDelete().isSuccess()) {
        					Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_BORRADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
        					if (m_itemDeletedListener != null)
        						m_itemDeletedListener.onListItemDeleted();
        				}
        				else
        					Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_ELIMINAR), Toast.LENGTH_SHORT).show();
        			}
        		});
        	}
        })
        .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
        .show();
	}
	
    /**
     * Borra un MatterLawPageNote previa selección de la misma.
     * @param mlpn MatterLawPageNote a borrar
     */
    public void deleteMatterLawPageNote(final MatterLawPageNote mlpn) {
        new AlertDialog.Builder(m_Context)
        .setIcon (android.R.drawable.ic_dialog_alert)
        .setTitle(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_NOTA))
        .setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_LA_NOTA))
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog1, int which2) {
                m_handler.post(new Runnable() {
                    public void run() {
                        // Deletes the note and its dependents in cascade. The listener is notified
                        // only when this returns true.
                        if (mlpn.deleteMatterLawPageNoteInCascade()) {
                        	Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_BORRADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
                            if (m_itemDeletedListener != null)
                                m_itemDeletedListener.onListItemDeleted();
                        }
                        else
                            Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_ELIMINAR), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        })
        .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
        .show();
    }
	
	// Para el patron de reciclaje de datos en elementos de listview
	private static class NotaViewHolder {
	    RelativeLayout          cabecera;
	    RalbevikTextView      cabeceraTitle;
	    RalbevikTextView      cabeceraVersion;
	    RalbevikTextView      cabeceraTipo;
	    RalbevikTextView      leyTitle;
	    RalbevikTextView      leyArticulo;
	    RalbevikTextView      notaTexto;
	    RalbevikTextView      underlineTexto;
	    ImageView               arrow;
	    ImageView               icon;
	    ImageView               deleteButton;
	}
	
}
