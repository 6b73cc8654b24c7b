/*
 * Callbacks InitialLoadManager uses to report when its first sync starts, succeeds or fails.
 */
package com.ralbevik.lite.initialload;

public interface IInitialLoadManager
{
    public void initialLoadManagerSyncStarted();
    public void initialLoadManagerSyncFinished();
    public void initialLoadManagerSyncFinishedWithError(String errorMessage);
}
