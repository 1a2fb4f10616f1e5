/*
 * Turns the result of a position-config request into one ad id for a BaseListener, delivered on
 * the main thread. Failures are logged under the request id and reported to EventTracker2, then
 * dispatchResult reports a success instead if setAdId supplied an id. A successful response yields
 * the ad id of its first config entry, while a missing or empty list is handled like a failure
 * with code -1.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdConfigHandler implements AdListener2 {
    private final String logTag;
    private String adId;
    private final BaseListener listener;
    private String requestId;

    public AdConfigHandler(String logTag, BaseListener listener) {
        this.logTag = logTag;
        this.listener = listener;
    }
    /**
     * The Runnable reads adId when the main thread runs it, not when this method is called, so a
     * setAdId made in between decides the outcome.
     */
    private void dispatchResult(int code, String message) {
        if (listener == null) return;
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    listener.onFail(code, message);
                } else {
                    listener.onSuccess(adId);
                }
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    @Override
    public void onFail(int code, String message) {
        Logger.error(requestId, logTag + message);
        EventTracker2.getInstance(SdkBootstrap.getApplication())
                .reportAdInfo(3, logTag, "", "", message);
        dispatchResult(code, message);
    }

    @Override
    public void onSuccess(PositionConfigBean adConfig) {
        // A null bean, a null list and an empty list all take the fallback path, since get(0)
        // below would fail on an empty list.
        if (adConfig == null || adConfig.getAdConfig() == null || adConfig.getAdConfig().isEmpty()) {
            Logger.error(requestId, logTag + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            dispatchResult(-1, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        Logger.debugSplit(requestId, logTag + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Only the first entry is used. Later entries are ignored, and any id from setAdId is not
        // consulted on this path.
        String configAdId = adConfig.getAdConfig().get(0).getAdId();
        if (listener != null) {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(configAdId);
                }
            });
        }
    }

    public static String getAdId2(AdConfigHandler adConfigHandler) {
        return adConfigHandler.adId;
    }

    public static BaseListener getListener(AdConfigHandler adConfigHandler) {
        return adConfigHandler.listener;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public abstract static class BaseListener implements AdListener2 {
        @Override
        public void onFail(int code, String message) {}

        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean adConfig) {}

        public abstract void onSuccess(String adId);
    }
}
