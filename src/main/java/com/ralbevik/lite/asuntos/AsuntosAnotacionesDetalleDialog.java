/*
 * Shows one matter annotation in a dialog where it can be read, edited, created or deleted.
 * bViewMode switches between read-only and editing. Each button click changes that mode and then
 * calls refreshData, which sets the button labels and reloads the text from the model. A
 * successful save or delete closes the dialog through dismissWithAccept, which sends the listener
 * its accept callback; any other dismissal, including cancel, goes through dismiss and sends the
 * cancel callback.
 */
package com.ralbevik.lite.asuntos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.MatterAnnotation;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;

public class AsuntosAnotacionesDetalleDialog extends Dialog implements android.view.View.OnClickListener {

	private MatterAnnotation m_maNote;
	private RalbevikEditText m_etNotaText;
	private RalbevikTextView m_tvLeyTitle;
	private Button borrarBtn;
	private Button editarBtn;
	private Button irBtn;
	private Button cancelarBtn;
	/**
	 * true means read-only. It is set from the constructor argument and flipped by the edit and
	 * cancel buttons.
	 */
	private boolean bViewMode = true;
	private Context m_Context;
	private IOnDialogListener dismissListener;
	
	/**
	 * Created when the dialog is constructed, and used to post the delete work after the
	 * confirmation click returns.
	 */
	private Handler handler = new Handler();
	
	public AsuntosAnotacionesDetalleDialog(Context context, boolean bViewning, MatterAnnotation anotacion, IOnDialogListener listener) {
		// Uses a platform theme without a title bar instead of a dialog theme, so the content
		// takes the whole window.
		super(context,android.R.style.Theme_NoTitleBar);
		m_Context = context;
		bViewMode = bViewning;
		dismissListener = listener;
		setCancelable(true);
		this.m_maNote = anotacion;

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come before setContentView (called below); the platform rejects window feature
		// requests once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asuntos_nota_detalle);
		
		// Read-only mode keeps the keyboard hidden. Edit mode, used when opening a new annotation,
		// shows the keyboard as soon as the dialog opens.
		if (bViewMode) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		} else {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.and_root);
		rl.setBackgroundColor(m_Context.getResources().getColor(R.color.asuntos_anotaciones_dialog_bgcolor));
		
		m_etNotaText = (RalbevikEditText)findViewById(R.id.and_nota_text);
		
		m_tvLeyTitle = (RalbevikTextView)findViewById(R.id.and_footer_ley_title);
		// The law title and the go button are never shown in this dialog; only their labels are
		// set in refreshData.
		m_tvLeyTitle.setVisibility(View.GONE);
		
		borrarBtn = (Button)findViewById(R.id.and_top_button_borrar);
		borrarBtn.setOnClickListener(this);
		borrarBtn.setBackgroundResource(R.drawable.leyes_notas_btnborrartexto_bgselector);
		
		editarBtn = (Button)findViewById(R.id.and_top_button_editar);
		editarBtn.setOnClickListener(this);

		irBtn = (Button)findViewById(R.id.and_footer_button_ir);
		irBtn.setOnClickListener(this);
		irBtn.setVisibility(View.GONE);
		
		cancelarBtn = (Button)findViewById(R.id.and_top_button_cancelar);
		cancelarBtn.setOnClickListener(this);

		refreshData();
	}
	
	@Override
	public void onClick(View v) {
		// The delete button has two roles: in read-only mode it asks to delete the annotation, and
		// in edit mode it only clears the field without saving anything.
		if (v.getId() == R.id.and_top_button_borrar) {
			if (bViewMode) {
				borrarAnotacion();
			} else {
				m_etNotaText.setText("");			
			}
		} else if (v.getId() == R.id.and_top_button_editar) {
			// Edit goes from read-only to editing. Save writes the note and returns to read-only,
			// even if the save failed; in that case the model already holds the typed text, so
			// refreshData shows it.
			if (bViewMode) {
				bViewMode = false;
			} else {
				saveAnotacionOnBBDD();
				bViewMode = true;
			}
			refreshData();
		} else if (v.getId() == R.id.and_top_button_cancelar) {
			// Cancel is visible only while editing an annotation that already has text. Switching
			// back to read-only reloads the saved text, which drops the unsaved edits.
			bViewMode = (bViewMode)? false : true;
			refreshData();
		}
	}
	
	private void refreshData() {
		if (bViewMode) {
			borrarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_NOTA));
			m_etNotaText.setEnabled(false);
			editarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_EDITAR));
			editarBtn.setBackgroundResource(R.drawable.asuntos_notas_btneditar_bgselector);
			cancelarBtn.setVisibility(View.INVISIBLE);
		} else {
			borrarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_TEXTO));
			m_etNotaText.setEnabled(true);
			editarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
			editarBtn.setBackgroundResource(R.drawable.asuntos_notas_btnguardar_bgselector);
			// A note with no text is treated as new: there is no saved version to go back to, so
			// cancel stays hidden.
			if (StringUtils.isEmpty(this.m_maNote.getText())) {
				cancelarBtn.setVisibility(View.INVISIBLE);
			} else {
				cancelarBtn.setVisibility(View.VISIBLE);
			}
		}
		irBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_IR));
		cancelarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR));
		
		// The field is rewritten from the model on every refresh, and null text shows as empty.
		m_etNotaText.setText(((m_maNote)!=null)? StringUtils.getStringNullSafe(m_maNote.getText()) : "");
	}
	
	/**
	 * Does nothing when there is no annotation. A null Editable is saved as an empty string. The
	 * date comes from the database each time the note is saved.
	 */
	private void saveAnotacionOnBBDD() {
		if (m_maNote != null) {
			Editable text = m_etNotaText.getText();
			String noteText = "";
			if (text != null) {
				noteText = text.toString();
			}
			m_maNote.setText(noteText);
			m_maNote.setAnnotationDate(RalbeVikDatabase.getCurrent().buildNewDate());
			// On success the dialog closes with accept so the caller can reload. On failure only
			// an error toast is shown and the dialog stays open.
			if (m_maNote.save().isSuccess()) {
				Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ANOTACION_GUARDADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
				dismissWithAccept();
			} else {
				Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_GUARDAR), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void borrarAnotacion() {
		new AlertDialog.Builder(m_Context)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_NOTA))
		.setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_LA_NOTA))
		.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The delete runs inside a database transaction: it commits if softDelete succeeds
				// and rolls back otherwise. Only the success path closes the dialog.
				handler.post(new Runnable() {
					public void run() {
						RalbeVikDatabase.getCurrent().beginTransaction();
						if (m_maNote.softDelete().isSuccess()) {
							RalbeVikDatabase.getCurrent().commit();
							Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_BORRADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
							dismissWithAccept();
						} else {
							RalbeVikDatabase.getCurrent().rollback();
							Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_BORRADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		})
		.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
		.show();
	}
	
	/**
	 * Dialog.cancel calls dismiss, so back-press and outside-touch cancels reach the listener as
	 * onDialogDismissWithCancel.
	 */
	@Override
	public void cancel() {
		super.cancel();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		if (dismissListener != null) {
			dismissListener.onDialogDismissWithCancel();
		}
	}
	
	/**
	 * Calls super.dismiss directly to skip the overridden dismiss, so the listener gets only the
	 * accept callback and never also the cancel one.
	 */
	protected void dismissWithAccept() {
		super.dismiss();
		if (dismissListener != null) {
			dismissListener.onDialogDismissWithAccept();
		}
	}

}
