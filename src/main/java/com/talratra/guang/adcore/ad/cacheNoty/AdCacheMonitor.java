package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdCacheEntry;
import unnamed.AdCacheManager;
import unnamed.Logger;

/**
 * Watches the ad cache for high-price ads that were loaded but not shown: every minute it runs the
 * cache manager's filters on a worker thread and keeps the entries found, one per position.
 */
public class AdCacheMonitor {
    private static final String TAG = "ad_cache_notify";
    private static final long INTERVAL_MS = 60_000L;

    private HandlerThread thread;
    private volatile Handler handler;
    private volatile AdCacheManager cacheManager;
    private volatile Map<Integer, AdCacheEntry> unshownEntries = Collections.emptyMap();
    private volatile boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Handler h = handler;
            AdCacheManager manager = cacheManager;
            if (!running || h == null || manager == null) {
                return;
            }
            manager.refresh();
            if (running) {
                h.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public void init() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
        cacheManager = new AdCacheManager(items -> {
            unshownEntries = new HashMap<>(items);
            Logger.debugSplit(TAG, "unshown high-price ads: " + items.keySet());
        });
    }

    public void start() {
        if (handler == null || running) {
            return;
        }
        running = true;
        handler.post(tick);
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    public void release() {
        stop();
        if (thread != null) {
            thread.quitSafely();
        }
        thread = null;
        handler = null;
        cacheManager = null;
        unshownEntries = Collections.emptyMap();
    }

    /** The unshown high-price ads found by the last check, by position. */
    public Map<Integer, AdCacheEntry> getUnshownEntries() {
        return unshownEntries;
    }
}
