/* Stand-in for the Baidu content (CPU) SDK's NativeCPUManager (not served): loads pages of the content feed, made
 * from the stand-in catalogue, and hands them back on the main Looper. No network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.AdStandIns;
import standin.DramaCatalogue;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBackListener);
    }

    /** Takes data back from a content page's custom event (the stand-in pages send none). */
    public interface DataPostBackListener {
    }

    private static final int NO_MORE_CONTENT = 1040004;

    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    /** The stand-in feed is the same for every user, channel and font. */
    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setPageSize(int size) {
        if (size > 0) {
            pageSize = size;
        }
    }

    /** The stand-in answers at once, well within any timeout. */
    public void setRequestTimeoutMillis(int millis) {
    }

    /** Loads page {@code page} (from 1) of the feed of channel {@code channelId}. */
    public void loadAd(int page, int channelId, boolean showAd) {
        List<IBasicCPUData> items = new ArrayList<>();
        for (DramaCatalogue.Drama drama : DramaCatalogue.page(DramaCatalogue.all(), page, pageSize)) {
            items.add(new CpuContentItem(drama));
        }
        AdStandIns.post(() -> {
            if (items.isEmpty()) {
                listener.onAdError("no more content", NO_MORE_CONTENT);
            } else {
                listener.onAdLoaded(items);
            }
        });
    }
}
