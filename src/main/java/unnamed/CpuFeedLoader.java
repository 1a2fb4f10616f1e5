/*
 * Wraps a NativeCPUManager that fetches pages of feed content and hands them to a
 * ContentLoadListener2 as AppContentInfo items. The constructor reads the scene, source id, page
 * size, timeout and request parameters from a CpuAdRequestBuilder and wires in an anonymous
 * CpuAdListener. startAutoLoad then requests the next page and posts one delayed retryLoad on a
 * main-looper Handler. Either result callback clears that Handler's queue, so the retry runs only
 * when neither callback arrives within the delay. The static accessors that take a CpuFeedLoader
 * let the listener read and update the loader's fields.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CpuFeedLoader {

    /**
     * Holds only the pending retry posted by startAutoLoad. It stays null when the constructor
     * returns early.
     */
    private Handler mainHandler;
    private NativeCPUManager cpuManager;
    /**
     * Page counter. startAutoLoad pre-increments it, so the first request asks for page 1. An
     * error callback steps it back by one, so the next call repeats that page: 0 becomes 1 on
     * load, 0 after an error, and 1 again on the next load.
     */
    private int pendingLoads = 0;
    /**
     * Taken from config.getPageIndex(), the same value that is given to the manager as its request
     * timeout.
     */
    private int refreshIntervalMillis;
    private int positionId;
    /**
     * True from construction until the first non-empty page arrives. It gates the one-time
     * analytics event.
     */
    private boolean loading;

    public CpuFeedLoader(Context context, CpuAdRequestBuilder config, ContentLoadListener2 callback) {
        // A null config leaves every field unset, including cpuManager, so later startAutoLoad
        // calls only log.
        if (config == null) {
            AppLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        positionId = config.getScene();
        String sourceId = config.getSourceId();
        refreshIntervalMillis = config.getPageIndex();
        // With no source id, no manager is created and the callback gets an error at once.
        // startAutoLoad then only logs.
        if (TextUtils.isEmpty(sourceId)) {
            if (callback != null) {
                callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loading = true;
        CpuAdListener listener = new CpuAdListener() {
            @Override
            public void onAdError(String message, int errorCode) {
                long startTime = System.currentTimeMillis();

                // Clearing the whole queue cancels the retry posted by startAutoLoad.
                getMainHandler(CpuFeedLoader.this).removeCallbacksAndMessages(null);
                AppLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(CpuFeedLoader.this));
                AppLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if (callback != null) {
                    // A message containing a certain substring is replaced by a fixed text. Any
                    // other message, including an empty or null one, is forwarded as it is.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        callback.onLoadedContentError(message);
                    }
                }

                // Steps the page counter back, so the failed page is requested again on the next
                // startAutoLoad.
                decrementPendingLoads(CpuFeedLoader.this);

                long duration = System.currentTimeMillis() - startTime;

                if (duration > 1717410530772L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                long startTime = System.currentTimeMillis();

                getMainHandler(CpuFeedLoader.this).removeCallbacksAndMessages(null);
                AppLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(CpuFeedLoader.this));
                // Only a non-empty list counts as success. A null or empty list goes to the error
                // callback below and, unlike onAdError, leaves the page counter unchanged.
                if (ads != null && !ads.isEmpty()) {
                    List<AppContentInfo> items = new ArrayList<>();
                    for (IBasicCPUData data : ads) {
                        BaiduContentInfo item = new BaiduContentInfo(data);
                        item.setContentConfig(config.getConfig());
                        items.add(item);
                    }

                    // Checking the flag first means the event is sent once per loader, on the
                    // first successful page only.
                    if (isLoading(CpuFeedLoader.this)) {
                        Analytics.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config.getConfig()).send();
                        setLoading(CpuFeedLoader.this, false);
                    }

                    ContentLoadListener2 listener = callback;
                    if (listener != null) {
                        // The position id serves as the content id and is passed as its decimal
                        // string, so scene 7 becomes "7".
                        listener.onLoadedContent(String.valueOf(getPositionId(CpuFeedLoader.this)), items);
                    }

                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1717410530772L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (callback != null) {
                    callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717410530772L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717410530772L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener postBackListener) {
                long startTime = System.currentTimeMillis();

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717410530772L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        cpuManager = new NativeCPUManager(context, sourceId, listener);
        cpuManager.setPageSize(config.getCount());
        // The timeout uses getPageIndex, the same number the retry delay is built from.
        cpuManager.setRequestTimeoutMillis(config.getPageIndex());
        cpuManager.setRequestParameter(config.buildRequest());
    }


    /**
     * Post-decrement: it returns the count before the drop, so a count of 3 is returned and the
     * field becomes 2.
     */
    public static int decrementPendingLoads(CpuFeedLoader cpuFeedLoader) {

        long startTime = System.currentTimeMillis();

        int result = cpuFeedLoader.pendingLoads--;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1717410530772L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static int getPositionId(CpuFeedLoader cpuFeedLoader) {

        long startTime = System.currentTimeMillis();

        int result = cpuFeedLoader.positionId;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1717410530772L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Runs on the main thread from the delayed post. The decrement followed by page + 1 leaves
     * pendingLoads unchanged, so the same page is requested again: with pendingLoads at 3, page is
     * 2 and loadAd gets 3. It posts no further retry, so each startAutoLoad yields at most one.
     */
    private void retryLoad() {
        long startTime = System.currentTimeMillis();

        AppLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        int page = --pendingLoads;
        cpuManager.loadAd(pendingLoads = page + 1, positionId, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410530772L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setLoading(CpuFeedLoader cpuFeedLoader, boolean value) {

        long startTime = System.currentTimeMillis();

        cpuFeedLoader.loading = value;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1717410530772L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public static boolean isLoading(CpuFeedLoader cpuFeedLoader) {

        long startTime = System.currentTimeMillis();

        boolean result = cpuFeedLoader.loading;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1717410530772L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public static Handler getMainHandler(CpuFeedLoader cpuFeedLoader) {

        long startTime = System.currentTimeMillis();

        Handler handler = cpuFeedLoader.mainHandler;

        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1717410530772L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

    public void startAutoLoad() {

        long startTime = System.currentTimeMillis();

        // Null when the constructor returned early on a null config or an empty source id.
        if (cpuManager == null) {
            AppLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717410530772L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Pre-increment: the first call requests page 1 and the next page 2, unless an error
        // stepped the counter back. With a timeout of 5000 ms the retry is posted for 6000 ms.
        cpuManager.loadAd(++pendingLoads, positionId, true);
        // Load again if no callback has cleared this before the delay runs out
        mainHandler.postDelayed(() -> retryLoad(), refreshIntervalMillis + 1000);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717410530772L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
