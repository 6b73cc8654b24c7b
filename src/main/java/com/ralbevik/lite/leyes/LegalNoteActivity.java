/*
 * Shows the app's legal text, read as HTML from the stored application info, with an accept
 * button. The extra LEGAL_FROM_CONFIGURATION_SECTION decides what accepting does. When the screen
 * is opened from configuration, accepting simply goes back. Otherwise it records in the app cache
 * that the notice was shown, starts the app's entry intent and finishes itself.
 */
package com.ralbevik.lite.leyes;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;

import com.zenmeren.commons.i18n.I18nUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.RalbeVikApplicationCache;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;
import com.ralbevik.lite.model.AppInfo;
import com.ralbevik.lite.model.AppInfoTable;
import com.ralbevik.lite.util.RalbevikTextView;

/**
 * This activity shows a welcome message and the conditions before entering
 * the application
 */
public class LegalNoteActivity extends RalbeVikBaseActivity
{

    private Button btnLegalNoteOK;
    private RalbevikTextView tvLegalNote;
    
    /**
     * Stays false unless the starting intent carries true for LEGAL_FROM_CONFIGURATION_SECTION.
     */
    private boolean m_bConfigurationSection = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addRelativeLayoutAsContent(R.layout.legal_note_activity, 0);
        hideFullHeader(true);
        
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            m_bConfigurationSection = extras.getBoolean("LEGAL_FROM_CONFIGURATION_SECTION", false);
        }
        //Now set title header
        RalbevikTextView tvTitle = (RalbevikTextView ) findViewById(R.id.legal_note_header_title);
        tvTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_NOTA_LEGAL));
        
        // Ponemos el texto
        tvLegalNote   = (RalbevikTextView) findViewById(R.id.legal_note_text);
        // Lets long legal text scroll inside the text view itself.
        tvLegalNote.setMovementMethod(new ScrollingMovementMethod());
        AppInfo ai = AppInfoTable.getCurrent().getApplicationInfo();
        // When no app info or legal text is stored, the view keeps whatever text its layout
        // defines.
        if (ai != null && ai.getLegalInfo() != null)
        {
            tvLegalNote.setText(Html.fromHtml(ai.getLegalInfo()));
        }

        btnLegalNoteOK = (Button) findViewById(R.id.legal_note_button);
        btnLegalNoteOK.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        
        //Add listener
        btnLegalNoteOK.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (m_bConfigurationSection)
                {
                    onBackPressed();
                }
                else
                {
                    // Records in the application cache that the legal notice has already been
                    // shown.
                    RalbeVikApplicationCache.getInstance().setIsLegalAdviceAlreadyShown(true);
                    
                    Intent mainIntent = RalbeVikApplication.getInstance().getIntentStartApp();
                    startActivity(mainIntent);
                    
                    // Finishing removes this screen, so pressing back from the started screen does
                    // not return to the notice.
                    finish();
                }
            }
        });
    }
}
