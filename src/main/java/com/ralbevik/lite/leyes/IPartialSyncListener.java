/*
 * Callbacks reporting whether a partial sync succeeded or failed.
 */
package com.ralbevik.lite.leyes;

import com.zenmeren.commons.webservice.IServiceResponse;

public interface IPartialSyncListener extends IServiceResponse
{
    public void onPartialSyncOK();
    public void onPartialSyncFailed();
}
