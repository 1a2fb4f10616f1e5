/*
 * Declares an ad requester that fetches an ad for a scene, optionally for a given slot ID, and
 * reports the outcome through ResultCallback. It also exposes whether an ad is ready, the slot ID
 * and a timestamp.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 广告请求器
 */
public interface AdRequester extends AdComponent2 {
    long getTimestamp();

    /**
     * 发起广告请求
     */
    void fetchAd(String scene, ResultCallback callback);

    /**
     * 通过广告位ID发起广告请求
     */
    void fetchAdWithSlot(String scene, String slotId, ResultCallback callback);

    /**
     * 获取当前广告是否已经准备完毕了
     */
    boolean isReady();

    String getSlotId();

    interface ResultCallback {
        /**
         * 请求结果的回调
         */
        void onResult(boolean success, String requestId, String slotId, JSONObject rawJson);
    }
}
