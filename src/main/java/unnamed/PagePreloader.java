package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads resources for list positions in the background.
 * Downloaded resources are kept on disk by the storage layer.
 */
public class PagePreloader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + PagePreloader.class.getSimpleName();
    private static volatile PagePreloader instance;
    private final ExecutorService executor;
    private final ApiUrlProvider storage;
    private final LinkedHashMap<String, ResourceDownloadTask> tasks;
    private boolean preloadEnabled;

    private PagePreloader(Context context) {
        // Single background thread for prefetch downloads
        executor = Executors.newSingleThreadExecutor();
        storage = StorageFactory.createStorage(context);
        // Active download tasks, keyed by URL
        tasks = new LinkedHashMap<>();
        preloadEnabled = true;
    }

    public static PagePreloader getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking for thread-safe singleton
            synchronized (PagePreloader.class) {
                if (instance == null) {
                    instance = new PagePreloader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    // Minimum size of a partially downloaded file for it to count as cached
    public static final int MIN_COMPLETE_BYTES = 3 * 1024 * 1024;  // 3 MB threshold

    // Checks whether a URL is already cached (delegates to storage layer)
    private boolean isCached(String rawUrl) {
        File cached = storage.getCachedFile(rawUrl);
        if (cached != null && cached.exists()) {
            if (cached.length() >= 1024) {
                return true;
            }
            cached.delete();
            return false;
        }
        File partial = storage.getPartialFile(rawUrl);
        if (partial.exists() && partial.length() >= MIN_COMPLETE_BYTES) {
            return true;
        }
        return false;
    }

    // ========================= Prefetch methods =========================

    // Pauses preloading and stops the tasks the scroll has already reached
    public void cancelTasksBeyond(int position, boolean isReverseScroll) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        preloadEnabled = false;
        Iterator<Map.Entry<String, ResourceDownloadTask>> iter =
                tasks.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ResourceDownloadTask> entry = iter.next();
            ResourceDownloadTask t = entry.getValue();
            if (isReverseScroll) {
                if (t.taskId >= position) {
                    t.markFullDownload();
                }
            } else {
                if (t.taskId <= position) {
                    t.markFullDownload();
                }
            }
        }
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, ResourceDownloadTask>> iter =
                tasks.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ResourceDownloadTask> entry = iter.next();
            entry.getValue().markFullDownload();
            iter.remove();
        }
    }

    public String getPath(String rawUrl) {
        ResourceDownloadTask task = tasks.get(rawUrl);
        if (task != null) {
            task.markFullDownload();
        }
        if (isCached(rawUrl)) {
            return storage.resolvePath(rawUrl);
        }
        return storage.resolvePath(rawUrl);
    }

    // Resumes preloading and schedules uncached tasks ahead of the given position
    public void resumeTasks(int position, boolean isReverseScroll) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReverseScroll;
        preloadEnabled = true;
        for (Map.Entry<String, ResourceDownloadTask> entry : tasks.entrySet()) {
            ResourceDownloadTask t = entry.getValue();
            if (isReverseScroll) {
                if (t.taskId < position && !isCached(t.url)) {
                    t.schedule(executor);
                }
            } else {
                if (t.taskId > position && !isCached(t.url)) {
                    t.schedule(executor);
                }
            }
        }
    }

    // Schedule a background prefetch for the given URL
    public void preload(String rawUrl, int position) {
        if (isCached(rawUrl)) {
            return;
        }
        ResourceDownloadTask task = new ResourceDownloadTask();
        task.url = rawUrl;
        task.taskId = position;
        task.urlProvider = storage;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        tasks.put(rawUrl, task);
        if (preloadEnabled) {
            task.schedule(executor);
        }
    }

    // Cancel a pending prefetch for a specific URL
    public void cancel(String rawUrl) {
        ResourceDownloadTask task = tasks.get(rawUrl);
        if (task != null) {
            task.markFullDownload();
            tasks.remove(rawUrl);
        }
    }
}
