/*
 * Finds database records whose file columns need a transfer and runs the file sync in two phases:
 * downloads first, then uploads. startFileSync builds both item lists by querying every table. It
 * then hands the download list to the FileDownloadManager, or hands the upload list to the
 * FileUploadManager when there is nothing to download. Both managers report back through the
 * listener callbacks here, which relay progress to the sync listener. The download-finished
 * callbacks start the upload phase, and manageFinishSync sends the final result once both managers
 * report finished.
 */
package com.zenmeren.mdf.sync.files;

import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.sync.IDatabaseSyncManagerListener;

import java.util.ArrayList;

public class DatabaseSyncFilesManager implements IFileDownloadManagerListener, IFileUploadManagerListener {

    private BaseDatabase database = null;
    private String uploadServiceUrl = null;
    private IDatabaseSyncManagerListener syncListener = null;
    private FileDownloadManager fileDownloadManager = null;
    private FileUploadManager fileUploadManager = null;
    /**
     * Both lists stay null until startFileSync fills them, and the download callbacks read
     * uploadItems again, so startFileSync must run before any manager event arrives.
     */
    private ArrayList<FileDownloadItem> downloadItems = null;
    private ArrayList<FileUploadItem> uploadItems = null;

    /**
     * Each manager is created with this object as its listener, so its transfer events come back
     * to the callbacks below; the upload manager also receives the service URL.
     */
    public DatabaseSyncFilesManager(BaseDatabase database, String uploadServiceUrl, IDatabaseSyncManagerListener syncListener) {
        this.database = database;
        this.uploadServiceUrl = uploadServiceUrl;
        this.syncListener = syncListener;
        this.fileDownloadManager = new FileDownloadManager(this);
        this.fileUploadManager = new FileUploadManager(this.uploadServiceUrl, this);
    }

    public IDatabaseSyncManagerListener getSyncListener() {
        return syncListener;
    }

    public void setSyncListener(IDatabaseSyncManagerListener syncListener) {
        this.syncListener = syncListener;
    }

    /**
     * With both lists empty only syncFileNoFilesFound is sent and no finish event follows. With
     * downloads pending, the uploads wait for a download-finished callback. For example, 2
     * downloads and 3 uploads give syncFileDownloadStarted(2) now and syncFileUploadStarted(3)
     * after the downloads end.
     */
    public void startFileSync() {
        this.downloadItems = getFileDownloadItems();
        this.uploadItems = getFileUploadItems();
        if (this.downloadItems.size() <= 0 && this.uploadItems.size() <= 0) {
            this.syncListener.syncFileNoFilesFound();
        } else if (this.downloadItems.size() > 0) {
            startFileDownload();
        } else if (this.uploadItems.size() > 0) {
            startFileUpload();
        }
    }

    private void startFileDownload() {
        this.syncListener.syncFileDownloadStarted(this.downloadItems.size());
        this.fileDownloadManager.downloadItems(this.downloadItems);
    }

    private void startFileUpload() {
        this.syncListener.syncFileUploadStarted(this.uploadItems.size());
        this.fileUploadManager.uploadItems(this.uploadItems);
    }

    /**
     * Yields one item per record and column pair, so a record with two pending file columns gives
     * two items; tables not flagged for download and columns not flagged for auto sync are
     * skipped.
     */
    private ArrayList<FileDownloadItem> getFileDownloadItems() {
        ArrayList<FileDownloadItem> downloadItems = new ArrayList<FileDownloadItem>();
        ArrayList<BaseTableObject> allObjects = new ArrayList<BaseTableObject>();
        // Por cada tabla, recorro las columnas de la tabla que son ficheros y miro si tenemos algún registro para
        // descargar el fichero, se cumple si:
        // - La columna de la url del fichero no es nula
        // - El fichero local es nulo
        // - El registro no esta marcado como borrado
        for (BaseTable table : this.database.getTables()) {
            if (!table.shouldBeDownloadedInSync()) {
                continue;
            }
            for (DatabaseColumn column : table.getColumnsFilesToSync()) {
                if (!column.isAutoSyncFile()) {
                    continue;
                }
                // Optional extra SQL condition for the column: a condition c = 1 becomes " AND c =
                // 1" at the end of the query, and without one nothing is appended.
                String autoSyncWhere = column.getAutoSyncFileWhereSync();
                String autoSyncWherePart = null;
                if (autoSyncWhere != null) {
                    autoSyncWherePart = String.format(" AND %s", autoSyncWhere);
                } else {
                    autoSyncWherePart = "";
                }
                // COALESCE(url,'') != '' keeps rows whose url column is neither null nor empty;
                // table, column names and the status literal are formatted into the SQL text.
                String sqlQuery = String.format("SELECT * FROM %s WHERE COALESCE(%s,'') != '' AND %s IS NULL AND %s != '%s' %s",
                        table.getSqlTableName(), column.getSqlName(), column.getLocalFileColumn().getSqlName(), table.getStatusColumn().getSqlName(), "D", autoSyncWherePart);
                ArrayList<BaseTableObject> objects = table.findObjectsWithNativeQuery(sqlQuery);
                for (BaseTableObject object : objects) {
                    if (!allObjects.contains(object)) {
                        allObjects.add(object);
                    }
                    FileDownloadItem item = new FileDownloadItem(object, column);
                    downloadItems.add(item);
                }
            }
        }
        return downloadItems;
    }

    /**
     * Reverses the download conditions: the url column must be null or empty and the local file
     * column non-empty. Every file column of a table flagged for upload is queried, with no
     * auto-sync flag or extra where clause, and each match gives one item.
     */
    private ArrayList<FileUploadItem> getFileUploadItems() {
        ArrayList<FileUploadItem> uploadItems = new ArrayList<FileUploadItem>();
        ArrayList<BaseTableObject> allObjects = new ArrayList<BaseTableObject>();
        // Por cada tabla, recorro las columnas de la tabla que son ficheros y compruebo que tenemos algún registro para
        // subir el fichero al servidor, se cumple si:
        // - La columna de la url del fichero es nula
        // - El fichero local no es nulo
        // - El registro no esta marcado como borrado
        for (BaseTable table : this.database.getTables()) {
            if (!table.shouldBeUploadedInSync()) {
                continue;
            }
            for (DatabaseColumn column : table.getColumnsFilesToSync()) {
                String sqlQuery = String.format("SELECT * FROM %s WHERE COALESCE(%s,'') = '' AND COALESCE(%s,'') != '' AND %s != '%s'",
                        table.getSqlTableName(), column.getSqlName(), column.getLocalFileColumn().getSqlName(), table.getStatusColumn().getSqlName(), "D");
                ArrayList<BaseTableObject> objects = table.findObjectsWithNativeQuery(sqlQuery);
                for (BaseTableObject object : objects) {
                    if (!allObjects.contains(object)) {
                        allObjects.add(object);
                    }
                    FileUploadItem item = new FileUploadItem(object, column);
                    uploadItems.add(item);
                }
            }
        }
        return uploadItems;
    }

    @Override
    public void uploadStarted(int numItemToUpload) {

    }

    @Override
    public void uploadProcessChanged(int numItemsUploaded) {
        this.syncListener.syncFileUploadProcessChanged(numItemsUploaded);
    }

    @Override
    public void uploadProcessChanged(long numBytesDownloaded, long numTotalBytes) {
        this.syncListener.syncFileUploadProcessChanged(numBytesDownloaded, numTotalBytes);
    }

    @Override
    public void uploadItemSuccess(FileUploadItem downloadItem) {

    }

    @Override
    public void uploadItemError(FileUploadItem downloadItem) {

    }

    /**
     * Uploads are the last phase in every path, so both upload finish callbacks tell the listener
     * and go straight to manageFinishSync.
     */
    @Override
    public void uploadFinished() {
        this.syncListener.syncFileUploadFinished();
        manageFinishSync();
    }

    @Override
    public void uploadFinishedWithNumErrors(int numErrors) {
        this.syncListener.syncFileUploadFinishedWithErrors(numErrors);
        manageFinishSync();
    }

    @Override
    public void uploadStopped() {

    }

    @Override
    public void downloadStarted(int numItemToUpload) {

    }

    @Override
    public void downloadProcessChanged(int numItemsDownloaded) {
        this.syncListener.syncFileDownloadProcessChanged(numItemsDownloaded);
    }

    @Override
    public void downloadProcessChanged(long bytesDownloaded, long totalBytes) {
        this.syncListener.syncFileDownloadProcessChanged(bytesDownloaded, totalBytes);
    }

    @Override
    public void downloadItemSuccess(FileDownloadItem downloadItem) {

    }

    @Override
    public void downloadItemError(FileDownloadItem downloadItem) {

    }

    /**
     * When downloads end, the upload phase starts if startFileSync found upload items; otherwise
     * manageFinishSync decides whether the whole sync is over.
     */
    @Override
    public void downloadFinished() {
        this.syncListener.syncFileDownloadFinished();
        if (this.uploadItems.size() > 0) {
            startFileUpload();
        } else {
            manageFinishSync();
        }
    }

    @Override
    public void downloadFinishedWithNumErrors(int numErrors) {
        this.syncListener.syncFileDownloadFinishedWithErrors(numErrors);
        if (this.uploadItems.size() > 0) {
            startFileUpload();
        } else {
            manageFinishSync();
        }
    }

    /**
     * Only forwards the message; it neither starts uploads nor calls manageFinishSync.
     */
    @Override
    public void downloadError(String message) {
        this.syncListener.syncFileError(message);
    }

    @Override
    public void downloadStopped() {

    }

    /**
     * Sends one final event, and only when both managers report finished. The error variant
     * carries the failed download and upload counts, so 1 failed download and 0 failed uploads
     * give syncFileFinishedWithErrors(1, 0).
     */
    private void manageFinishSync() {
        if (this.fileDownloadManager.hasFinished() && this.fileUploadManager.hasFinished()) {
            if (this.fileDownloadManager.getErrorDownloadedItems().size() > 0 || this.fileUploadManager.getErrorUploadedItems().size() > 0) {
                this.syncListener.syncFileFinishedWithErrors(this.fileDownloadManager.getErrorDownloadedItems().size(), this.fileUploadManager.getErrorUploadedItems().size());
            } else {
                this.syncListener.syncFileFinished();
            }
        }
    }

}
