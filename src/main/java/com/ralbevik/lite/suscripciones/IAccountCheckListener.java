/*
 * Callback that tells the caller whether an account check passed or failed, with the server
 * response.
 */
package com.ralbevik.lite.suscripciones;

import com.ralbevik.lite.webservices.account.XMLAccountResponse;

public interface IAccountCheckListener {

    void onAccountOK(XMLAccountResponse response);
    
    void onAccountFailed(XMLAccountResponse response);
    
    
}
