/*
 * Acts as a fan-out point. Each check or download event it receives is passed first to the
 * callback set on it and then to the UpdateTask given through setAdCache, skipping whichever is
 * null. Check events (start, found, none, finish, downloaded, error) go to updateCallback, and
 * download events go to downloadCallback. The key and the LoadErrorListener are plain holders that
 * the forwarding does not touch.
 */
package unnamed;

import java.io.File;

/**
 * Settings of one request. For the updater it forwards every check and download event to the callbacks set on it
 * and to the running update task; as a content source it carries the content key and the listener of load errors.
 */
public class RequestConfig implements UpdateCallback, DownloadCallback {
    /**
     * Both callbacks are null until set, and a null target is skipped by every forwarder.
     */
    private UpdateCallback updateCallback;
    private DownloadCallback downloadCallback;
    /**
     * Receives check events and download events alike, as UpdateTask implements both sets.
     */
    private UpdateTask adCache;
    private String key;
    private LoadErrorListener loader;

    public void setUpdateCallback(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public void setAdCache(UpdateTask adCache) {
        this.adCache = adCache;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public LoadErrorListener getLoader() {
        return loader;
    }

    public void setLoader(LoadErrorListener loader) {
        this.loader = loader;
    }

    /**
     * The set callback runs before the task, so an exception thrown by it keeps the event from
     * reaching the task.
     */
    @Override
    public void onStart() {
        if (updateCallback != null) updateCallback.onStart();
        if (adCache != null) adCache.onStart();
    }

    @Override
    public void onUpdateFound(UpdateInfo updateInfo) {
        if (updateCallback != null) updateCallback.onUpdateFound(updateInfo);
        if (adCache != null) adCache.onUpdateFound(updateInfo);
    }

    @Override
    public void onNoUpdate(UpdateInfo updateInfo) {
        if (updateCallback != null) updateCallback.onNoUpdate(updateInfo);
        if (adCache != null) adCache.onNoUpdate(updateInfo);
    }

    @Override
    public void onFinish() {
        if (updateCallback != null) updateCallback.onFinish();
        if (adCache != null) adCache.onFinish();
    }

    @Override
    public void onDownloaded() {
        if (updateCallback != null) updateCallback.onDownloaded();
        if (adCache != null) adCache.onDownloaded();
    }

    @Override
    public void onError(Throwable e) {
        if (updateCallback != null) updateCallback.onError(e);
        if (adCache != null) adCache.onError(e);
    }

    /**
     * Download events go to downloadCallback, while onDownloaded above goes to updateCallback.
     */
    @Override
    public void onDownloadStart() {
        if (downloadCallback != null) downloadCallback.onDownloadStart();
        if (adCache != null) adCache.onDownloadStart();
    }

    @Override
    public void onDownloadProgress(long downloadedBytes, long totalBytes) {
        if (downloadCallback != null) downloadCallback.onDownloadProgress(downloadedBytes, totalBytes);
        if (adCache != null) adCache.onDownloadProgress(downloadedBytes, totalBytes);
    }

    @Override
    public void onDownloadSuccess(File downloadedFile) {
        if (downloadCallback != null) downloadCallback.onDownloadSuccess(downloadedFile);
        if (adCache != null) adCache.onDownloadSuccess(downloadedFile);
    }

    @Override
    public void onDownloadFailed(Throwable error) {
        if (downloadCallback != null) downloadCallback.onDownloadFailed(error);
        if (adCache != null) adCache.onDownloadFailed(error);
    }
}
