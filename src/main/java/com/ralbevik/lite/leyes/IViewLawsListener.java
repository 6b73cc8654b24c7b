/*
 * Callbacks reporting whether a law download succeeded or failed.
 */
package com.ralbevik.lite.leyes;

import com.zenmeren.commons.webservice.IServiceResponse;

public interface IViewLawsListener extends IServiceResponse
{
    public void onLawDownloadedOK();
    public void onLawDownloadedFailed();
}
