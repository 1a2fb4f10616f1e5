/*
 * Runs one download on a worker thread and relays its lifecycle to an AdDelegateChain on the main
 * thread. run resolves the target file through the downloader's configs and hands an already ready
 * file straight to scheduleLoad. Otherwise it registers the file in a static task-to-file map,
 * reports start and calls the subclass's doDownload. Success and failure callbacks are posted to
 * the main handler and drop the task from the map once delivered. run itself never calls
 * onDownloadSuccess.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载任务
 */
public abstract class DownloadTask implements Runnable {
    /**
     * Shared by all tasks and not synchronized; keyed by task so that the same File, compared with
     * File.equals, can be checked across tasks.
     */
    private static Map<DownloadTask, File> runningDownloads = new HashMap<DownloadTask, File>();

    public AdRequestBuilder downloader;
    public UpdateInfo updateInfo;

    private AdDelegateChain listener;

    public static Map getRunningDownloads() {
        return runningDownloads;
    }

    /**
     * Rejects a file already held by another running task; the RuntimeException is caught in run
     * and reported through onDownloadFailed.
     */
    private void registerFile(File file) {
        if (runningDownloads.containsValue(file))
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously\uff0cthe file path is %s",
                    file.getAbsolutePath()));
        runningDownloads.put(this, file);
    }

    public static AdDelegateChain getListener(DownloadTask it) {
        return it.listener;
    }

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public final void setDownloader(AdRequestBuilder downloader) {
        this.downloader = downloader;
    }

    public final void onDownloadSuccess(final File file) {
        try {
            // prepare runs before any success callback, so a failure here is reported as a
            // download failure instead.
            downloader.getDisplayConfig().prepare();
        } catch (Exception e) {
            onDownloadFailed(e);
            return;
        }
        if (listener == null) {
            return;
        }
        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Re-checked on the main thread because setListener may have replaced or cleared
                // the listener after this was posted.
                if (DownloadTask.getListener(DownloadTask.this) == null) {
                    return;
                }
                DownloadTask.getListener(DownloadTask.this).onDownloadSuccess(file);
                DownloadTask.getListener(DownloadTask.this).scheduleLoad(file);
                // Removal comes after both callbacks, on the main thread, and frees the file for a
                // new task.
                DownloadTask.getRunningDownloads().remove(DownloadTask.this);
            }
        });
    }

    public final void onDownloadFailed(final Throwable throwable) {
        if (listener == null) {
            return;
        }
        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask.getListener(DownloadTask.this) == null) {
                    return;
                }
                DownloadTask.getListener(DownloadTask.this).onDownloadFailed(throwable);
                DownloadTask.getRunningDownloads().remove(DownloadTask.this);
            }
        });
    }

    public final void setListener(AdDelegateChain adDelegation) {
        listener = adDelegation;
    }

    public final void onDownloadStart() {
        if (listener == null) {
            return;
        }
        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask.getListener(DownloadTask.this) == null) {
                    return;
                }
                DownloadTask.getListener(DownloadTask.this).onDownloadStart();
            }
        });
    }

    public final void onProgress(final long downloaded, final long total) {
        if (listener == null) {
            return;
        }
        MainHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask.getListener(DownloadTask.this) == null) {
                    return;
                }
                DownloadTask.getListener(DownloadTask.this).onDownloadProgress(downloaded, total);
            }
        });
    }

    @Override
    public final void run() {
        try {
            //获取下载后存放的文件
            File file = downloader.getDrawConfig().download(updateInfo, downloader);
            //检查文件
            downloader.getDisplayConfig().setup(updateInfo, file);
            // A ready file skips registration and download, and scheduleLoad is called directly on
            // the running thread with no posted callback.
            if (downloader.getDisplayConfig().isReady()) { //如果本地已经有了，直接回调
                listener.scheduleLoad(file);
            } else {
                registerFile(file);
                //否则走下载流程
                onDownloadStart();
                String url = updateInfo.getUpdateUrl();
                // A file with no parent makes getParentFile return null; the resulting exception
                // is caught below and reported as a failure.
                file.getParentFile().mkdirs();
                doDownload(url, file);
            }
        } catch (Throwable e) {
            onDownloadFailed(e);
        }
    }

    /**
     * 执行下载操作
     *
     * @param url  下载地址
     * @param file 文件地址，被下载之后，文件会存放在此地址
     */
    public abstract void doDownload(String url, File file) throws Exception;
}
