/*
 * Backs a list view with the annotations of one matter. populateAdapter reloads the list from the
 * annotation table, ordered by annotation date, and getView binds each row's text and capitalized
 * date, reusing recycled rows through a tag holder. The delete-mode flag only decides whether rows
 * show their delete icon, and the adapter never calls notifyDataSetChanged itself, so the caller
 * must refresh after toggling or reloading. launchDeleteDialog confirms, soft-deletes on the
 * handler, shows a toast and, on success, notifies the registered listener so it can reload.
 */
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
import com.ralbevik.lite.model.MatterAnnotation;
import com.ralbevik.lite.model.MatterAnnotationTable;
import com.ralbevik.lite.util.RalbevikTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AsuntosAnotacionesListAdapter extends BaseAdapter {

	private ArrayList<MatterAnnotation> m_alAnotaciones;
	private Context m_Context;
	private boolean m_bDeleteMode;
	private Handler m_Handler;
	private IOnListItemDeletedListener m_listItemDeletedListener;

	/**
	 * Gives day, short month name and year in the default locale; getView passes the result
	 * through capitalizeString, so a lowercase month abbreviation is shown starting with an
	 * uppercase letter.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy");

	public AsuntosAnotacionesListAdapter(Context c) {
		m_alAnotaciones = new ArrayList<MatterAnnotation>();
		m_bDeleteMode = false;
		// The no-argument Handler binds to the looper of the constructing thread, so the adapter
		// must be built on a thread with a Looper, normally the UI thread.
		m_Handler = new Handler();
		m_Context = c;
	}
	
	public void populateAdapter(Long idMatter) {
		// Cleared before the null check, so a null matter id leaves the adapter empty rather than
		// showing the previous matter's annotations.
		m_alAnotaciones.clear();
		if (idMatter != null) {
			MatterAnnotationTable maTable = MatterAnnotationTable.getCurrent();
			Criteria criteria = new Criteria(maTable);
			criteria.addWhereEquals(maTable.columnMatterId, idMatter);
			// The second argument picks the sort direction as the criteria library defines it.
			criteria.setOrderBy(maTable.columnAnnotationDate, false);
			m_alAnotaciones.addAll(maTable.findWithCriteria(criteria));
		}
	}

	/* **************************** */
	/* * BaseAdapter methods * */
	/* **************************** */

	@Override
	public int getCount() {
		return m_alAnotaciones.size();
	}

	@Override
	public Object getItem(int position) {
		return m_alAnotaciones.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from the annotation's hashCode rather than a database key.
		return m_alAnotaciones.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnotacionViewHolder holder;
		// The tag check accepts only views this adapter inflated; any other convertView is
		// replaced by a fresh inflation.
		if (convertView != null && convertView.getTag() instanceof AnotacionViewHolder)
			holder = (AnotacionViewHolder)convertView.getTag();
		else {
			// Inflating with a null parent means layout parameters on the item's root element are
			// not applied.
			convertView = ((LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.asuntos_anotaciones_list_item, null);
			holder = new AnotacionViewHolder();
			holder.deleteIcon = (ImageView)convertView.findViewById(R.id.aali_delete_button);
			holder.text = (RalbevikTextView)convertView.findViewById(R.id.aali_anotacion_info_text);
			holder.date = (RalbevikTextView)convertView.findViewById(R.id.aali_anotacion_date_text);
			convertView.setTag(holder);
		}
		MatterAnnotation anotacion = (MatterAnnotation)getItem(position);
		if (anotacion != null) {
			holder.text.setText(StringUtils.getStringNullSafe(anotacion.getText()));
			holder.date.setText(capitalizeString(sdf.format(anotacion.getAnnotationDate())));
		}
		// Set on every bind, so recycled rows pick up the current delete mode.
		holder.deleteIcon.setVisibility(m_bDeleteMode ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/* **************** */
	/* * Internal use * */
	/* **************** */
	
	/**
	 * Capitalizes the inputs string so each word starts with one uppercase letter and the rest in lowercase.<br><br>
	 * Takes into account white-spaces, dots and apostrophes as word separator.
	 */
	public static String capitalizeString(String string) {
		// Lowercases everything, then uppercases the first letter after each space, dot or
		// apostrophe; digits do not reset the flag. Example: "12ABC de'FG" becomes "12Abc De'Fg".
		// A null input throws.
		char[] chars = string.toLowerCase().toCharArray();
		boolean found = false;
		for (int i = 0; i < chars.length; i++) {
			if (!found && Character.isLetter(chars[i])) {
				chars[i] = Character.toUpperCase(chars[i]);
				found = true;
			} else if (Character.isWhitespace(chars[i]) || chars[i] == '.' || chars[i] == '\'')
				found = false;
		}
		return String.valueOf(chars);
	}
	
	/**
	 * Shows a confirmation dialog and soft-deletes the annotation when accepted.
	 * 
	 * @param anotacion
	 *            To delete
	 */
	public void launchDeleteDialog(final MatterAnnotation anotacion) {

		new AlertDialog.Builder(m_Context)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_LA_ANOTACION_SELECCIONADA))
				.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dlg, int x) {

						// The deletion runs in a posted Runnable on the handler's thread, after
						// the dialog click callback has returned.
						m_Handler.post(new Runnable() {
							
							@Override
							public void run() {
								// Only a successful soft delete notifies the listener; on failure
								// the user just sees the error toast and the list is unchanged.
								if (anotacion.softDelete().isSuccess()) {
									// Display Toast
									Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ANOTACION_ELIMINADA_CORRECTAMENTE),
					            		Toast.LENGTH_SHORT).show();
									if (m_listItemDeletedListener != null)
										m_listItemDeletedListener.onListItemDeleted();
					            } else
					            	Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_SE_PRODUJO_UN_ERROR_ELIMINANDO_LA_ANOTACION),
				            		Toast.LENGTH_SHORT).show();
							}
						});
					}
				}).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null).show();
	}
	
	/* ********************************** */
	/* * IOnListItemDeletedListener * */
	/* ********************************** */
	
	public void setOnItemDeletedListener(IOnListItemDeletedListener listener) {
		m_listItemDeletedListener = listener;
	}
	
	/* *************************** */
	/* * Delete mode manipulation * */
	/* *************************** */
	
	public boolean isDeleteMode() {
		return m_bDeleteMode;
	}
	
	public void toggleDeleteMode() {
		// Only flips the flag; rows change once the list is redrawn.
		m_bDeleteMode = !m_bDeleteMode;
	}
	
	/* ***************** */
	/* * Inners helper * */
	/* ***************** */
	
	private static class AnotacionViewHolder {
		RalbevikTextView text;
		RalbevikTextView date;
		ImageView deleteIcon;
	}
}
