/*
 * Shows one underline and its note in a full-screen dialog that switches between a read-only view
 * mode and an edit mode. The constructor keeps the underline, the starting mode and a listener.
 * onCreate binds the views and calls refreshData, which relabels the buttons and reloads the texts
 * each time onClick flips the mode. Saving goes through the underline's save(), and deleting runs
 * its softDelete() inside a database transaction. Both close the dialog through dismissWithAccept,
 * so the listener hears accept, while any other dismiss reports cancel.
 */
package com.ralbevik.lite.leyes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.ralbevik.lite.IOnDialogListener;
import com.ralbevik.lite.R;
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageUnderline;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;

public class LeyesNotaSubrayadoDetalleDialog extends Dialog implements View.OnClickListener {

	/**
	 * Created in the constructor, so the delete work posted in borrarNota runs on the thread that
	 * built the dialog.
	 */
	private Handler handler;

	// Componentes
	private LawPageUnderline m_lpuNote;
	/**
	 * Holds the note text; in view mode it is disabled rather than hidden.
	 */
	private RalbevikEditText m_etNotaText;
	private RalbevikTextView m_tvLeyTitle;
	private RalbevikTextView m_tvUnderlineText;

	/**
	 * Top-left button: in view mode it deletes the whole note, and in edit mode it only clears the
	 * typed text.
	 */
	private Button borrarBtn;
	private Button irBtn;

	private Button cancelarBtn;
	/**
	 * Reads EDITAR in view mode and GUARDAR in edit mode; refreshData swaps its label and
	 * background.
	 */
	private Button editarBtn;

	// View vs Edit mode
	private boolean bViewMode;

	private Context m_Context;
	/**
	 * Told accept after a successful save or delete and cancel after any other dismiss; may be
	 * null.
	 */
	private IOnDialogListener dismissListener;
	
	/**
	 * The starting mode comes from bViewing, and lpu is kept by reference, so saving or deleting
	 * changes the caller's object too.
	 */
	public LeyesNotaSubrayadoDetalleDialog(Context context, boolean bViewing, LawPageUnderline lpu, IOnDialogListener listener) {
		super(context, android.R.style.Theme_NoTitleBar);

		handler = new Handler();

		bViewMode = true;

		m_Context = context;
		
		bViewMode = bViewing;
		
		dismissListener = listener;

		setCancelable(true);

		m_lpuNote = lpu;

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asuntos_nota_detalle);
		
		// View mode keeps the keyboard hidden and pans the window instead of resizing it; edit
		// mode sets a different input mode.
		if (bViewMode)
			getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|LayoutParams.SOFT_INPUT_ADJUST_PAN);
		else
			getWindow().setSoftInputMode(7);

		//Background
		RelativeLayout root = (RelativeLayout)findViewById(R.id.and_root);
		root.setBackgroundColor(m_Context.getResources().getColor(R.color.notas_subrayados_detalle_bg));

		//EditText
		m_etNotaText = (RalbevikEditText)findViewById(R.id.and_nota_text);
		m_etNotaText.setHint(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_AQUI_TUS_ANOTACIONES));

		//Footer
		m_tvLeyTitle = (RalbevikTextView)findViewById(R.id.and_footer_ley_title);

		//SUBRAYADO
		m_tvUnderlineText = (RalbevikTextView)findViewById(R.id.and_nota_fixtext);
		// The underline excerpt is capped at two lines, ending in an ellipsis when it is longer.
		m_tvUnderlineText.setMaxLines(2);
		m_tvUnderlineText.setEllipsize(TextUtils.TruncateAt.END);
		
		//BORRAR / BORRAR NOTA
		borrarBtn = (Button)findViewById(R.id.and_top_button_borrar);
		borrarBtn.setOnClickListener(this);
		borrarBtn.setBackgroundResource(R.drawable.leyes_notas_btnborrartexto_bgselector);
		
		//EDITAR / GUARDAR
		editarBtn = (Button)findViewById(R.id.and_top_button_editar);
		editarBtn.setOnClickListener(this);
		
		//IR
		irBtn = (Button)findViewById(R.id.and_footer_button_ir);
		irBtn.setOnClickListener(this);

		//CANCELAR
		cancelarBtn = (Button)findViewById(R.id.and_top_button_cancelar);
		cancelarBtn.setOnClickListener(this);
		
		// Fills labels and texts before focus is cleared, so the first screen already matches
		// bViewMode.
		refreshData();
		
		//elimina foco del EditText para que no aparezca el teclado
		m_etNotaText.clearFocus();	
		InputMethodManager imm = (InputMethodManager)m_Context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(m_etNotaText.getWindowToken(), 0);
		
	}

	@Override
	public void onClick(View v) {
		
		// In view mode this asks before deleting the stored note; in edit mode it only empties the
		// field and saves nothing.
		if (v.getId() == R.id.and_top_button_borrar) { //BORRAR / BORRAR NOTA
			if (bViewMode) {
				borrarNota();
			} else {
				m_etNotaText.setText("");
			}
		} 
		else if (v.getId() == R.id.and_top_button_editar) { //EDITAR / GUARDAR 
			// Entering edit mode goes through refreshData, which enables the field and shows
			// CANCELAR.
			if (bViewMode) {
				bViewMode = false;
				refreshData();
			} else {
				// A saved note sets view mode and closes the dialog. A failed save stays in edit
				// mode, with the text typed.
				saveUnderlineOnBBDD();
			}
		}
		else if (v.getId()== R.id.and_footer_button_ir) { // IR
			launchVerLey();
		}
		else if (v.getId()== R.id.and_top_button_cancelar){ //CANCELAR 
			// CANCELAR is only visible in edit mode, so this flip returns to view mode, and
			// refreshData then reloads the field from the underline, dropping unsaved typing.
			bViewMode = bViewMode ? false : true;
			refreshData();
		}
	}

	/**
	 * Rebuilds the screen from bViewMode and m_lpuNote: labels, the field's enabled state, the
	 * visibility of CANCELAR, IR and the law title, and the field text. The field is always reset
	 * from getUnderlineTextFormatted(), so every call drops what the user typed; the failed-save
	 * path does not call it.
	 */
	private void refreshData() {

		if (bViewMode) {
			borrarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_NOTA));
			m_etNotaText.setEnabled(false);
			editarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_EDITAR));
			editarBtn.setBackgroundResource(R.drawable.asuntos_notas_btneditar_bgselector);
			cancelarBtn.setVisibility(View.INVISIBLE);
		} 
		else {
			borrarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_TEXTO));
			m_etNotaText.setEnabled(true);
			editarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
			editarBtn.setBackgroundResource(R.drawable.asuntos_notas_btnguardar_bgselector);
			cancelarBtn.setVisibility(View.VISIBLE);
		}
		
		m_tvUnderlineText.setText(StringUtils.getStringNullSafe(m_lpuNote.getUnderlineTextFormattedForList()));
		m_tvUnderlineText.setVisibility(View.VISIBLE);
		irBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_IR));

		if (m_lpuNote != null) {
			LawPage lp = m_lpuNote.getLawPage();
			m_tvLeyTitle.setText(lp != null ? StringUtils.getStringNullSafe(lp.getTitle()) : "");
		}
		cancelarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR));
		m_etNotaText.setText(m_lpuNote != null ? StringUtils.getStringNullSafe(m_lpuNote.getUnderlineTextFormatted()) : "");
		irBtn.setVisibility(bViewMode ? View.VISIBLE : View.INVISIBLE);
		m_tvLeyTitle.setVisibility(bViewMode ? View.VISIBLE : View.INVISIBLE);

	}

	/**
	 * Does nothing without an underline. Empty or missing text is stored as "", and the underline
	 * is always flagged as having a note. After a successful save the dialog closes with accept.
	 * After a failure it stays open in edit mode.
	 */
	private void saveUnderlineOnBBDD() {
		if (m_lpuNote!=null) {

			String noteText = "";
			Editable editableNoteText = m_etNotaText.getText();
			if (editableNoteText != null) {
				noteText = StringUtils.getStringNullSafe(editableNoteText.toString());	
			}
			
			m_lpuNote.setNoteText(noteText);
			m_lpuNote.setHasNote(true);		

			// The outcome depends only on the save result. The toast wording depends on
			// getFullPage(): TRUE picks the note message, and null or FALSE picks the underline
			// message.
			if (m_lpuNote.save().isSuccess()) {
				
				if (m_lpuNote.getFullPage() != null && m_lpuNote.getFullPage()) {
					Toast toast = Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_GUARDADA_CORRECTAMENTE), Toast.LENGTH_SHORT);
					toast.show();
				} else {
					Toast toast = Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_SUBRAYADO_GUARDADO_CORRECTAMENTE), Toast.LENGTH_SHORT);
					toast.show();
				}
				
				bViewMode = true;
				dismissWithAccept();
			} else {
				
				if (m_lpuNote.getFullPage() != null && m_lpuNote.getFullPage()) {
					Toast toast = Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_GUARDAR), Toast.LENGTH_SHORT);
					toast.show();
				} else {
					Toast toast = Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO_AL_GUARDAR), Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}
	}

	/**
	 * Asks for confirmation first; the negative button has a null listener, so it only closes the
	 * alert.
	 */
	private void borrarNota() {
		new AlertDialog.Builder(m_Context)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_NOTA))
		.setMessage( I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_LA_NOTA) )
		.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				handler.post(new Runnable() {
					@Override
					public void run() {


						// The delete runs inside a transaction: success commits, shows a toast and
						// closes with accept, while failure rolls back, shows a toast and leaves
						// the dialog open.
						RalbeVikDatabase.getCurrent().beginTransaction();

						if (m_lpuNote.softDelete().isSuccess()) {
							
							RalbeVikDatabase.getCurrent().commit();
							
							Toast toast = Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_BORRADA_CORRECTAMENTE), Toast.LENGTH_SHORT);
							toast.show();

							dismissWithAccept();
						}
						else {
							
							RalbeVikDatabase.getCurrent().rollback();
							
							Toast toast = Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_AL_BORRAR_LA_NOTA), Toast.LENGTH_SHORT);
							toast.show();
						} 

					}
				});

			}
		}) 
		.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
		.show();		
	}
	
	/**
	 * Only forwards to Dialog.cancel(), which closes through the dismiss() override below and so
	 * reports cancel.
	 */
	@Override
	public void cancel() {
		super.cancel();
	}

	/**
	 * Opens the law viewer for the underline's page, passing its oid under LAW_PAGE_ID, the same
	 * extra the notes list uses. Nothing happens without an underline or page, and the dialog
	 * itself is not dismissed.
	 */
	private void launchVerLey() {
		if (m_lpuNote != null) {
			LawPage lp = m_lpuNote.getLawPage();
			if (lp != null) {
				Intent intent = new Intent(m_Context, LeyesViewerActivity.class);
				intent.putExtra("LAW_PAGE_ID", lp.getOid());

				m_Context.startActivity(intent);
			}
		}
	}

	/**
	 * Splits on '-' and returns the second piece, or the whole text when there is no dash,
	 * printing every piece to standard output. For example, "Art 5-pago-plazo" gives "pago",
	 * "plazo" gives "plazo", and "-nota" gives "nota" because the leading empty piece counts. A
	 * null fullText throws.
	 */
	public String extractUnderlineNoteText(String fullText){
		String result="";
		String[] splittedText = fullText.split("-"); 
		
		for (int i = 0; i < splittedText.length; i++) {
			System.out.println(" " +i + " "+splittedText[i]);
		}
		
		if (splittedText.length>=2) {
			result = splittedText[1];
		} else if (splittedText.length==1){
			result = splittedText[0];
		}
		return result;
	}
	
	/**
	 * Every close other than dismissWithAccept ends here and reports cancel to the listener once
	 * the window is gone.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		if( dismissListener != null ){
			dismissListener.onDialogDismissWithCancel();
		}
	}

	/**
	 * Calls super.dismiss() directly and skips the override above, so the listener hears only
	 * accept and never a second cancel.
	 */
	protected void dismissWithAccept() {
		super.dismiss();
		if( dismissListener != null ){
			dismissListener.onDialogDismissWithAccept();
		}		
	}

}
