/*
 * Installs a starter database bundled in the app assets and runs the first partial sync on top of
 * it, reporting progress to an IInitialLoadManager listener. loadDefaultDatabase copies the asset
 * over the app database file and stamps the database's last-sync value with a number read from a
 * second asset. That same number names the partial-sync filter module used by performFirstSync and
 * isFirstSyncPerformed. isOnlyLoadedInitialData compares the two stamps. The listener must be set
 * before performFirstSync's callbacks fire, because each callback calls it without a null check.
 */
package com.ralbevik.lite.initialload;

import com.zenmeren.commons.utils.IOUtils;
import com.zenmeren.mdf.sync.DatabaseSyncManager;
import com.zenmeren.mdf.sync.IDatabasePartialSyncManagerListener;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncChangesRequest;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncFilterModule;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.model.RalbeVikDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InitialLoadManager
{
    /**
     * Receiver of the sync events; set through setInitialLoadManager before calling
     * performFirstSync.
     */
    private IInitialLoadManager initialLoadManager;

    /**
     * Get the value of initialLoadManager
     *
     * @return the value of initialLoadManager
     */
    public IInitialLoadManager getInitialLoadManager()
    {
        return initialLoadManager;
    }

    /**
     * Set the value of initialLoadManager
     *
     * @param initialLoadManager new value of initialLoadManager
     */
    public void setInitialLoadManager(IInitialLoadManager initialLoadManager)
    {
        this.initialLoadManager = initialLoadManager;
    }

    public boolean databaseExists()
    {
        return RalbeVikApplication.getCurrent().getAppDatabaseFile().exists();
    }

    public boolean loadDefaultDatabase()
    {
        boolean result = false;
        try
        {
            File appDatabaseDir = RalbeVikApplication.getCurrent().getAppDatabaseFile().getParentFile();
            // The parent directory is created first, so the FileOutputStream below does not fail
            // on a missing directory.
            if (!appDatabaseDir.exists())
            {
                appDatabaseDir.mkdirs();
            }
            InputStream is = RalbeVikApplication.getCurrent().getAssets().open("db/ralbevik-initial.dat");
            // Opening the stream this way replaces any database file already at that path.
            FileOutputStream fos = new FileOutputStream(RalbeVikApplication.getCurrent().getAppDatabaseFile());
            IOUtils.copyStream(is, fos);
            fos.close();
            // The stamp comes from the ralbevik-last-sync asset; if that asset cannot be read or
            // parsed, the value passed here is null.
            RalbeVikDatabase.getCurrent().setLastSync(getInitialLoadLastSync());
            // The method returns true only when the copy and the stamp both finish without an
            // IOException.
            result = true;
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
        }
        return result;
    }

    public void resetDatabase()
    {
        loadDefaultDatabase();
    }

    public void performFirstSync()
    {
        PartialSyncChangesRequest partialSyncRequest = new PartialSyncChangesRequest();
        partialSyncRequest.addFilterModuleWithId(getInitialSyncModuleId());

        // Iniciamos la sincronizacion
        DatabaseSyncManager mdfSynchronizationManager = RalbeVikApplication.getCurrent().getSynchronizationManager().getDatabaseSyncManager();
        // Each listener event is forwarded directly to the IInitialLoadManager set on this object.
        mdfSynchronizationManager.startPartialSync(partialSyncRequest, new IDatabasePartialSyncManagerListener()
            {
                @Override
                public void partialDataSyncStarted()
                {
                    InitialLoadManager.this.getInitialLoadManager().initialLoadManagerSyncStarted();
                }

                @Override
                public void partialDataSyncSuccess(int numChangesSent, int numChangesReceived)
                {
                    InitialLoadManager.this.getInitialLoadManager().initialLoadManagerSyncFinished();
                }

                @Override
                public void partialDataSyncError(String message)
                {
                    InitialLoadManager.this.getInitialLoadManager().initialLoadManagerSyncFinishedWithError(message);
                }
            });
    }

    private String getInitialSyncModuleId()
    {
        // A stored value of 1400000000 gives "INITIAL_SYNC_1400000000"; a null value formats as
        // "INITIAL_SYNC_null".
        return String.format("INITIAL_SYNC_%d", getInitialLoadLastSync());
    }

    public boolean isOnlyLoadedInitialData()
    {
        // If the asset is unreadable, the null Long makes this call throw a NullPointerException.
        return getInitialLoadLastSync().equals(RalbeVikDatabase.getCurrent().getLastSync());
    }

    private Long getInitialLoadLastSync()
    {
        Long lastSync = null;
        try
        {
            InputStream is = RalbeVikApplication.getCurrent().getAssets().open("db/ralbevik-last-sync.dat");
            byte[] bytes = IOUtils.getByteArray(is);
            is.close();
            // The asset must contain only decimal digits. Any whitespace or newline makes
            // parseLong throw, and the catch below then leaves the result null.
            lastSync = Long.parseLong(new String(bytes));
        }
        catch (Exception ioException)
        {
            ioException.printStackTrace();
        }
        return lastSync;
    }

    public boolean isFirstSyncPerformed()
    {
        PartialSyncFilterModule partialSyncFilterModule = new PartialSyncFilterModule();
        partialSyncFilterModule.setModuleId(getInitialSyncModuleId());

        Long value = RalbeVikDatabase.getCurrent().getLastSyncForPartialFilterModule(partialSyncFilterModule);
        // Null or zero means the initial module has never completed a sync.
        return value != null && value.longValue() > 0;
    }
}
