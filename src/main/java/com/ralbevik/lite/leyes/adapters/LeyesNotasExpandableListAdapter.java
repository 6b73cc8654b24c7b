/*
 * Backs an expandable list whose groups are law-page underlines (highlighted passages, some with a
 * note) and whose children are the law pages returned for each underline's page. One of the two
 * populate methods must run before the list is shown. Both reload the groups and mark the first
 * underline of each run that shares a law version as a header row. Only the version-based one
 * fills the child map, so after a matter-based load every group has zero children. The arrow on
 * each group row opens a detail dialog, delete mode shows a delete button, and
 * deleteLawPageUnderline confirms, soft-deletes and notifies the deletion listener.
 */
package com.ralbevik.lite.leyes.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.DisplayMetrics;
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
import com.ralbevik.lite.model.MatterTable;
import com.ralbevik.lite.util.LaunchUtils;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LeyesNotasExpandableListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private Context m_Context;
    /**
     * Groups in display order; the index here is the group position used by every getter.
     */
    private ArrayList<LawPageUnderline> m_alNotas = new ArrayList<LawPageUnderline>();
    /**
     * Subset of m_alNotas holding the rows that start a new law-version run; getGroupView tests
     * membership with contains, so it relies on LawPageUnderline's equals.
     */
    private ArrayList<LawPageUnderline> m_alNotasConCabecera = new ArrayList<LawPageUnderline>();
    /**
     * Child pages per group, keyed by the underline object itself, so lookups depend on its equals
     * and hashCode staying the same while it is a key.
     */
    private HashMap<LawPageUnderline, ArrayList<LawPage>> m_hashHijos = new HashMap<LawPageUnderline, ArrayList<LawPage>>();
    /**
     * A Handler created with no arguments binds to the looper of the thread that constructs the
     * adapter, and the delete work is posted there.
     */
    private Handler m_Handler = new Handler();
    private boolean m_bDeleteMode = false;
    private IOnListItemDeletedListener listItemDeletedListener;
    private IOnDialogListener m_DialogDismissedListener;
    private int m_iWidth = 0;
    private int m_iMaxCharacters = 0;

    public LeyesNotasExpandableListAdapter(Context c, IOnDialogListener dismissListener){
        this.m_Context = c;
        this.m_DialogDismissedListener = dismissListener;
        // Screen width in pixels, read once when the adapter is built.
        DisplayMetrics metrics = m_Context.getResources().getDisplayMetrics();
        this.m_iWidth = metrics.widthPixels;
    }

    /**
     * Clears all three collections first, so a null id leaves the adapter empty. The child map is
     * not rebuilt here, which makes getChildrenCount return 0 for every group. Neither populate
     * method notifies observers, so the caller must refresh the list afterwards.
     */
    public void populateAdapterByAsuntoID(Long idAsunto){
        this.m_alNotas.clear();
        this.m_alNotasConCabecera.clear();
        this.m_hashHijos.clear();
        if(idAsunto != null){
            this.m_alNotas.addAll(MatterTable.getCurrent().getAllLawNotesForAsunto(idAsunto));
            setNotasConCabecera();
        }
    }

    /**
     * Loads the underlines for one law version, rebuilds the header subset, then queries the child
     * pages of each underline.
     */
    public void populateAdapterByLawVersionID(Long idVersion){
        this.m_alNotas.clear();
        this.m_alNotasConCabecera.clear();
        this.m_alNotas.addAll(LawPageUnderlineTable.getCurrent().getAllLawPageUnderlinesForLawVersion(idVersion, true));
        setNotasConCabecera();
        fillChildrenHash();
    }

    /**
     * Compares each item with the version of the last header, not with every version seen. For
     * versions A, A, B, A the headers are at indices 0, 2 and 3, so a version that comes back
     * after another gets a second header. Assumes m_alNotasConCabecera was just cleared. Each item
     * after the first must have a non-null law version, or equals is called on null and throws.
     */
    private void setNotasConCabecera(){
        if(this.m_alNotas.size() > 0){
            LawPageUnderline mtl = this.m_alNotas.get(0);
            m_alNotasConCabecera.add(mtl);
            for(int i=1; i<this.m_alNotas.size(); i++){
                LawPageUnderline mtlAux = this.m_alNotas.get(i);
                if(!mtlAux.getLawVersionForLawPageUnderline().equals(mtl.getLawVersionForLawPageUnderline())){
                    m_alNotasConCabecera.add(mtlAux);
                    mtl = mtlAux;
                }
            }
        }
    }

    /**
     * Runs one table query per underline and stores a fresh list for each. Every underline must
     * have a non-null law page, since getOid is called on it.
     */
    private void fillChildrenHash(){
        LawPage page;
        ArrayList<LawPage> hijos;
        for(LawPageUnderline lpu : this.m_alNotas){
            page = lpu.getLawPage();
            hijos = new ArrayList<LawPage>();
            hijos.addAll(LawPageTable.getCurrent().getAllHierarchicalTreeByLawPageID(page.getOid()));
            this.m_hashHijos.put(lpu, hijos);
        }
    }

    @Override
    public int getGroupCount() {
        return this.m_alNotas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.m_alNotas.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from hashCode, so two different underlines can share an id; hasStableIds
        // returns false to match.
        return this.m_alNotas.get(groupPosition).hashCode();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        NotaViewHolder holder;

        // Como la vista se recicla, estoy controlando cuando no tenga vista o bien haya que modificarla, se añade en el tag "viewholder"
        if(convertView != null && convertView.getTag() instanceof NotaViewHolder) {
            holder = (NotaViewHolder) convertView.getTag();
        } else {
            // Si no tiene vista le hago un infalte al xml de item
            LayoutInflater inflater = (LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.asuntos_notas_list_item, null);

            holder = new NotaViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.anli_icon);
            holder.leyTitle = (RalbevikTextView) convertView.findViewById(R.id.anli_ley_info_title);
            holder.leyArticulo = (RalbevikTextView) convertView.findViewById(R.id.anli_ley_info_articulo);
            holder.underlineTexto = (RalbevikTextView) convertView.findViewById(R.id.anli_ley_underline_texto);
            holder.notaTexto = (RalbevikTextView) convertView.findViewById(R.id.anli_ley_nota_texto);

            holder.cabecera = (RelativeLayout) convertView.findViewById(R.id.anli_item_cabecera);
            holder.cabeceraTitle = (RalbevikTextView) convertView.findViewById(R.id.anli_item_cabecera_leytitle);
            holder.cabeceraVersion = (RalbevikTextView) convertView.findViewById(R.id.anli_item_cabecera_leyversion);

            holder.arrow = (ImageView) convertView.findViewById(R.id.anli_arrow);
            // The arrow is handled by this adapter's onClick. Keeping it non-focusable stops it
            // taking focus from the row, so tapping elsewhere on the row still expands the group.
            holder.arrow.setOnClickListener(this);
            holder.arrow.setClickable(true);
            holder.arrow.setFocusable(false);
            holder.arrow.setFocusableInTouchMode(false);

            holder.deleteBtn = (ImageView) convertView.findViewById(R.id.anli_delete_button);

            convertView.setTag(holder);
        }

        LawPageUnderline nota = (LawPageUnderline) getGroup(groupPosition);
        if (nota != null) {
            // Boolean.TRUE.equals treats a null flag as "no note" instead of throwing on unboxing.
            if (Boolean.TRUE.equals(nota.getHasNote()))
                holder.icon.setImageResource(R.drawable.ic_asunto_item_underline_with_note);
            else
                holder.icon.setImageResource(R.drawable.ic_asunto_item_underline_alone);

            Law ley = nota.getLawForLawPageUnderline();
            if (ley != null) {
                LawPage lp = nota.getLawPage();
                holder.leyTitle.setText(lp != null ? lp.getTitle() : "");
                holder.leyArticulo.setText(lp != null ? lp.getCode() : "");
            }

            // The faded "open" arrow appears only for a collapsed group that has children. Groups
            // loaded by matter have no children, so they always get the last-level selector.
            if(getChildrenCount(groupPosition) > 0 && !isExpanded)
                holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_open_faded);
            else
                holder.arrow.setImageResource(R.drawable.ic_listitem_roundarrow_lastlevel_selector);

            holder.underlineTexto.setText(StringUtils.getStringNullSafe(nota.getUnderlineTextFormattedForList()));
            holder.notaTexto.setText(StringUtils.getStringNullSafe(nota.getNoteTextFormattedForList()));

            // Recycled views may carry a visible header from another row, so the header is hidden
            // explicitly for rows that do not start a version run.
            if(m_alNotasConCabecera.contains(nota)){
                holder.cabeceraTitle.setText(StringUtils.getStringNullSafe(ley != null ? ley.getName().toUpperCase() : ""));
                LawVersion lv = nota.getLawVersionForLawPageUnderline();
                holder.cabeceraVersion.setText(StringUtils.getStringNullSafe(lv != null ? lv.getTitle() : ""));
                holder.cabecera.setVisibility(View.VISIBLE);
            }else
                holder.cabecera.setVisibility(View.GONE);

            // The group position is rewritten on every bind because the arrow view is recycled;
            // onClick reads it back to find the underline.
            holder.arrow.setTag(groupPosition);
            // Delete mode only takes effect when rows are bound again, so toggling it needs a list
            // refresh to show or hide the buttons.
            holder.deleteBtn.setVisibility(this.m_bDeleteMode ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        LawPageUnderline parent = (LawPageUnderline) this.getGroup(groupPosition);
        if(parent != null){
            ArrayList<LawPage> hijos = m_hashHijos.get(parent);
            // The list asks only for child positions below getChildrenCount, which is 0 when a
            // group has no map entry. A position past the end returns null, and getChildView then
            // leaves the row's texts unchanged.
            if(childPosition < hijos.size())
                return hijos.get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        LawPageUnderline parent = (LawPageUnderline) this.getGroup(groupPosition);
        if(parent != null){
            ArrayList<LawPage> hijos = m_hashHijos.get(parent);
            if(childPosition < hijos.size())
                return hijos.get(childPosition).hashCode();
        }
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        NotaViewHolder holder;

        // Como la vista se recicla, estoy controlando cuando no tenga vista o bien haya que modificarla, se añade en el tag "viewholder"
        if(convertView != null && convertView.getTag() instanceof NotaViewHolder) {
            holder = (NotaViewHolder) convertView.getTag();
        } else {
            // Si no tiene vista le hago un infalte al xml de item
            LayoutInflater inflater = (LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.asuntos_leyes_child_list_item, null);

            holder = new NotaViewHolder();
            holder.leyTitle = (RalbevikTextView) convertView.findViewById(R.id.alcli_ley_page_title);
            holder.leyArticulo = (RalbevikTextView) convertView.findViewById(R.id.alcli_ley_page_articulo);
            convertView.setTag(holder);
        }

        LawPage leyPagina = (LawPage) getChild(groupPosition, childPosition);
        if (leyPagina != null) {
            holder.leyTitle.setText(leyPagina.getTitle());
            holder.leyArticulo.setText(leyPagina.getCode());
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        LawPageUnderline parent = (LawPageUnderline) this.getGroup(groupPosition);
        if(parent != null){
            ArrayList<LawPage> hijos = m_hashHijos.get(parent);
            if(hijos != null)
                return hijos.size();
        }
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and cannot be selected.
        return false;
    }

    @Override
    public void onClick(final View v) {
        // Only the arrow registers this listener. Its tag is the Integer group position set in
        // getGroupView.
        if(v.getId() == R.id.anli_arrow){
            Integer groupPosition = (Integer) v.getTag();
            if(groupPosition != null){
                LawPageUnderline nota = (LawPageUnderline) getGroup(groupPosition);
                if(nota != null)
                    LaunchUtils.openSubrayadoDetalleDialog(m_Context, true, nota, this.m_DialogDismissedListener);
            }
        }
    }

    /**
     * Cancelling does nothing. On confirm the underline is soft-deleted and a toast reports the
     * result. This method never removes the item from m_alNotas, so reloading the adapter after a
     * successful delete is left to the deletion listener, which is called only on success.
     */
    public void deleteLawPageUnderline(final LawPageUnderline lpu){
        new AlertDialog.Builder(m_Context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_LA_NOTA_SUBRAYADO_ASOCIADO))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Posting defers the delete until the dialog's click callback has
                        // returned, and runs it on the handler's thread.
                        m_Handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(lpu.softDelete().isSuccess()){
                                    Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_DE_LA_LEY_ELIMINADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
                                    if(listItemDeletedListener != null) listItemDeletedListener.onListItemDeleted();
                                }else
                                    Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_ELIMINAR), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                })
                .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
                .show();
    }

    /**
     * Holds the child views found once per inflated row, so rebinding skips findViewById. Fields
     * not found in a child layout stay null.
     */
    private static class NotaViewHolder {

        ImageView icon;
        RelativeLayout cabecera;
        RalbevikTextView cabeceraTitle, cabeceraVersion;
        RalbevikTextView leyTitle;
        RalbevikTextView leyArticulo;

        RalbevikTextView underlineTexto;
        RalbevikTextView notaTexto;
        ImageView deleteBtn;
        ImageView arrow;
    }

    public boolean isDeleteMode(){
        return m_bDeleteMode;
    }

    public void setDeleteMode(boolean bDelete){
        this.m_bDeleteMode = bDelete;
    }

    public void toggleDeleteMode(){
        this.m_bDeleteMode = !this.m_bDeleteMode;
    }

    public void setOnListItemDeletedListener(IOnListItemDeletedListener listener){
        this.listItemDeletedListener = listener;
    }
}
