/*
 * Shows a full-screen dialog for one note on matter–law-page links, switching between a read-only
 * view mode and an edit mode held in bViewMode. Each button click either changes the mode or acts
 * on the note. refreshData then re-applies labels, enabled state and visibility and reloads the
 * text from the stored note, so leaving edit mode discards typed text. Saving a new note inserts
 * the note and one link row per MatterLawPage in a single transaction, while saving an existing
 * note only updates its text. Closing through dismissWithAccept reports accept to the listener;
 * any other close goes through dismiss and reports cancel.
 */
package com.ralbevik.lite.leyes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.ralbevik.lite.model.LawPage;
import com.ralbevik.lite.model.LawPageTable;
import com.ralbevik.lite.model.MatterLawPage;
import com.ralbevik.lite.model.MatterLawPageMatterLawPageNote;
import com.ralbevik.lite.model.MatterLawPageNote;
import com.ralbevik.lite.model.RalbeVikDatabase;
import com.ralbevik.lite.util.AlertManager;
import com.ralbevik.lite.util.RalbevikEditText;
import com.ralbevik.lite.util.RalbevikTextView;

import java.util.ArrayList;

public class LeyesAsociarAsuntoNotaDetalleDialog extends Dialog implements View.OnClickListener {
	
	private Context m_Context = null;
	private RalbevikEditText m_etNotaText = null;
	private RalbevikTextView m_tvLeyTitle = null; 
	private Button borrarBtn;
	private Button editarBtn;
	private Button irBtn;
	private Button cancelarBtn;
	/**
	 * Null means a new note is being created: edit mode then has no cancel button, and saving
	 * inserts instead of updating.
	 */
	private MatterLawPageNote m_Nota = null;
	/**
	 * Links the new note is attached to; only read when m_Nota is null.
	 */
	private ArrayList<MatterLawPage> m_alAsuntos = null;
	/**
	 * Stays null when no page ID was given, which hides the footer title and the Ir button and
	 * makes launchVerLey do nothing.
	 */
	private LawPage m_lpPage = null;
	private Handler handler = new Handler();
	private IOnDialogListener dismissListener = null;
	/**
	 * True for read-only viewing, false for editing; each change must be followed by refreshData
	 * so the buttons match the mode.
	 */
	private boolean bViewMode = true;
	
	public LeyesAsociarAsuntoNotaDetalleDialog(Context context, boolean bViewing, Long lLawPageID, MatterLawPageNote nota, ArrayList<MatterLawPage> alMLP, IOnDialogListener listener) 
	{
        super(context, android.R.style.Theme_NoTitleBar);
		m_Context = context;
		bViewMode = bViewing;
		if(lLawPageID != null)
		{
			m_lpPage = (LawPage)LawPageTable.getCurrent().findOneByPk(lLawPageID);
		}
		m_Nota = nota;
		m_alAsuntos = alMLP;
		dismissListener = listener;
		
		// Lets back-press cancel the dialog, which ends in the overridden dismiss and reports
		// cancel.
		setCancelable(true);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
		// A window feature must be requested before any content is added, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        super.onCreate(savedInstanceState);

        setContentView(R.layout.asuntos_nota_detalle);

        if(bViewMode)
        {
        	// In view mode the keyboard stays hidden when the dialog opens, since the text field
        	// is disabled.
        	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);                 		
        }
        
        RelativeLayout rlLayout = (RelativeLayout)findViewById(R.id.and_root);
        rlLayout.setBackgroundColor(m_Context.getResources().getColor(R.color.leyes_asociar_asuntonota_dialogbg));
    	
        m_etNotaText = (RalbevikEditText)findViewById(R.id.and_nota_text);
        m_etNotaText.setHint(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_AQUI_TUS_ANOTACIONES));
    	
        m_tvLeyTitle = (RalbevikTextView)findViewById(R.id.and_footer_ley_title);
    	
    	borrarBtn = (Button)findViewById(R.id.and_top_button_borrar);
    	borrarBtn.setOnClickListener(this);
    	editarBtn = (Button)findViewById(R.id.and_top_button_editar);
    	editarBtn.setOnClickListener(this);
    	irBtn = (Button)findViewById(R.id.and_footer_button_ir);
    	irBtn.setOnClickListener(this);
    	cancelarBtn = (Button)findViewById(R.id.and_top_button_cancelar);
    	cancelarBtn.setOnClickListener(this);

    	refreshData();
    }

	public void onClick(View v) 
	{
		// The delete button has two meanings: in view mode it asks to delete the stored note, and
		// in edit mode it only clears the field.
		if(v.getId() == R.id.and_top_button_borrar)
		{
			if(bViewMode)
			{
				borrarNota();	
			}
			else
			{
				//Al borrar el texto nos cargamos todos los cambios que hayamos hecho
				m_etNotaText.setText("");
			}
		}
		if(v.getId() == R.id.and_top_button_editar)
		{
			if(bViewMode)
			{
				//We enter in edit mode
				bViewMode = false;

				refreshData();
			}
			else
			{
				// saveNote closes the dialog on success; when saving fails or the text is empty the
				// dialog stays in edit mode.
				saveNote();
			}
		}
		else if(v.getId() == R.id.and_footer_button_ir)
		{
			launchVerLey();
		}
		else if(v.getId() == R.id.and_top_button_cancelar)
		{
        	if(m_Nota!=null)
        	{
        		// A switch can only happen with an existing note, whose cancel button is visible
        		// only in edit mode; this returns to view mode, and refreshData restores the
        		// stored text.
        		bViewMode = !bViewMode; 

        		refreshData();
        	}
		}
	}
	
	private void refreshData()
	{
        if(bViewMode)
        {
        	borrarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_NOTA));

        	m_etNotaText.setEnabled(false);
        	
        	editarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_EDITAR));        	
        	editarBtn.setBackgroundResource(R.drawable.asuntos_notas_btneditar_bgselector);
        	
        	cancelarBtn.setVisibility(View.INVISIBLE);
        }
        else
        {
        	borrarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_TEXTO));

        	m_etNotaText.setEnabled(true);
        	m_etNotaText.requestFocus();
        	
        	editarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
        	editarBtn.setBackgroundResource(R.drawable.asuntos_notas_btnguardar_bgselector);
        	
        	if(m_Nota!=null)
        	{
        		cancelarBtn.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		cancelarBtn.setVisibility(View.INVISIBLE);
        	}
        }
        
    	irBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_IR));
    	cancelarBtn.setText(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR));

    	
    	// Reloaded on every refresh, so switching modes replaces whatever was typed with the saved
    	// note text, or with empty text for a new note.
    	m_etNotaText.setText(StringUtils.getStringNullSafe(m_Nota!=null?m_Nota.getNoteText():""));
    	
    	if(m_lpPage!=null)
    	{
    		m_tvLeyTitle.setText(StringUtils.getStringNullSafe(m_lpPage.getTitle()  ) );
        	// With a page, the Ir button and the title show only in view mode; INVISIBLE keeps
        	// their space in the layout, whereas GONE below removes it when there is no page.
        	irBtn.setVisibility(bViewMode?View.VISIBLE:View.INVISIBLE);
    		m_tvLeyTitle.setVisibility(!bViewMode?View.INVISIBLE:View.VISIBLE);
    	}
    	else
    	{
    		m_tvLeyTitle.setText("");
    		m_tvLeyTitle.setVisibility(View.GONE);
    		irBtn.setVisibility(View.GONE);
    	}
        
        
	}
	
	private void saveNote()
	{
		String texto = m_etNotaText.getText()!=null?m_etNotaText.getText().toString():"";

		// Empty text shows an error alert and leaves the dialog open in edit mode with the typed
		// text kept.
		if(StringUtils.isEmpty(texto))
		{
			AlertManager.showErrorDialog(m_Context, I18nUtils.getTranslatedResource(R.string.TR_EL_TEXTO_DE_LA_NOTA_NO_PUEDE_SER_VACIO));
		}
		else
		{
			if(m_Nota==null)
			{
				boolean bError = false;
				
				RalbeVikDatabase.getCurrent().beginTransaction();
				
				//We create and save the note
				MatterLawPageNote mlpn = new MatterLawPageNote();
				mlpn.setNoteText(texto);
				// The note is saved first because every link row below refers to it.
				if(!mlpn.save().isSuccess())
				{
					bError = true;
				}

				//We associate the note to EVERY matter
				if(!bError)
				{
					// If m_alAsuntos is empty the loop does nothing and the note is committed with
					// no links.
					for(MatterLawPage mlp: m_alAsuntos)
					{
						//We link the note to the matter				
						MatterLawPageMatterLawPageNote item = new MatterLawPageMatterLawPageNote ();

						item.setMatterLawPageNote(mlpn);
						item.setMatterLawPage(mlp);
						
						// A failed link stops the loop; the rollback below then also removes the
						// note and any links already inserted.
						if(!item.save().isSuccess())
						{
							bError = true;		
							break;
						}
					}
				}
				
				if(bError)
				{
					RalbeVikDatabase.getCurrent().rollback();
					Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_CREANDO_EL_ASUNTO), Toast.LENGTH_SHORT).show();
				}
				else															
				{
					RalbeVikDatabase.getCurrent().commit();

					Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_GUARDADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
					dismissWithAccept();					
				}
			}
			else
			{
				//We modify the note text
				m_Nota.setNoteText(texto);
				
				// Editing changes only the text; the existing links are left as they are, and no
				// transaction is opened.
				if(m_Nota.update().isSuccess())
				{
					Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_GUARDADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
					dismissWithAccept();					
				}
				else
				{
					Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_SE_HA_PRODUCIDO_UN_ERROR_GUARDANDO_LA_NOTA), Toast.LENGTH_SHORT).show();
				}
			}		
		}
		
	}
	
	private void borrarNota()
	{
	    new AlertDialog.Builder(m_Context)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle(I18nUtils.getTranslatedResource(R.string.TR_BORRAR_NOTA))
         .setMessage(I18nUtils.getTranslatedResource(R.string.TR_DESEA_ELIMINAR_LA_NOTA))
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_BORRAR), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) 
            {
            	// The deletion runs in a later message, after the confirmation dialog's click has
            	// been handled.
            	handler.post(new Runnable(){
            		public void run()
            		{
                    	// On success the dialog closes through dismissWithAccept, so the listener
                    	// sees an accept.
                    	if(m_Nota.deleteMatterLawPageNoteInCascade())
                    	{
                    		Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_BORRADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
                    		dismissWithAccept();
                    	}
                    	else
                    	{
                    		Toast.makeText(m_Context, I18nUtils.getTranslatedResource(R.string.TR_NOTA_BORRADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
                    	}
            		}
            	});
            }
        })
        .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
        .show();
	}
	
	@Override
	public void cancel()
	{
		// Dialog.cancel ends by calling dismiss, so back-press and this method both reach the
		// override below and report cancel.
		super.cancel();
	}
	
	private void launchVerLey()
	{
    	// Opens the viewer on this note's law page; the dialog itself is not closed.
    	if(m_lpPage!=null)
    	{
	        Intent i = new Intent(m_Context, LeyesViewerActivity.class);
	        i.putExtra("LAW_PAGE_ID", m_lpPage.getOid());
	        m_Context.startActivity(i);			
    	}
	}
	
	@Override
	public void dismiss()
	{
		// Every close that does not go through dismissWithAccept passes here and is reported as
		// cancel.
		super.dismiss();

		if(dismissListener != null)
		{
			dismissListener.onDialogDismissWithCancel();
		}
	}
	
	protected void dismissWithAccept()
	{
		// Calls Dialog.dismiss directly so the override above is skipped and the listener receives
		// only the accept callback, not a cancel as well.
		super.dismiss();

		if(dismissListener != null)
		{
			dismissListener.onDialogDismissWithAccept();
		}
	}
}
