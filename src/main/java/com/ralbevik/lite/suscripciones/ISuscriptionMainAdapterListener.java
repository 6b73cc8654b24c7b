/*
 * Callback that a list row uses to report which subscription the user tapped.
 */
package com.ralbevik.lite.suscripciones;

import com.ralbevik.lite.model.Suscription;

public interface ISuscriptionMainAdapterListener {

    void suscriptionSelected(Suscription suscriptionSelected);
    
}
