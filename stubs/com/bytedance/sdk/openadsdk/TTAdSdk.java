/* Stand-in for the Pangle (CSJ) ad SDK entry point TTAdSdk (not served): init keeps the config, start reports
 * success on the main Looper; no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdStandIns;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static volatile TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        MANAGER.setContext(context);
    }

    public static void start(Callback callback) {
        AdStandIns.post(() -> {
            if (config == null) {
                if (callback != null) {
                    callback.fail(4000, "TTAdSdk.init was not called");
                }
                return;
            }
            if (callback != null) {
                callback.success();
            }
        });
    }

    /** Merges the given settings (e.g. the privacy data) into the current config. */
    public static void updateAdConfig(TTAdConfig update) {
        if (config != null && update != null && update.getData() != null) {
            config.setData(update.getData());
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
