/*
 * Shows a fixed layout as the last step of the subscription flow, with the side menu allowed and
 * the header partly hidden. It has no further behaviour.
 */
package com.ralbevik.lite.suscripciones;

import android.os.Bundle;

import com.ralbevik.lite.R;
import com.ralbevik.lite.activities.RalbeVikBaseActivity;

public class SuscripcionLastStepActivity extends RalbeVikBaseActivity{
    
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place while the base class
        // runs its setup.
        m_bAllowMenuLateral = true;
        super.onCreate(savedInstanceState);
        
        addRelativeLayoutAsContent(R.layout.suscripcion_last_step, 0);
        hideFullHeader(false);
        hideHeaderComponents(false, false, false, false, true);
        
        getIntent().getExtras();
        
    }

    
}
