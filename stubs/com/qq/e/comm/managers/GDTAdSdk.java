/* Stand-in for the GDT (Tencent Youlianghui) ad SDK entry point GDTAdSdk (not served): init keeps the app id, start
 * reports success on the main Looper. No network. */
package com.qq.e.comm.managers;

import android.content.Context;

import standin.AdStandIns;

public final class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static volatile String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        AdStandIns.post(() -> {
            if (appId == null) {
                listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart was not called"));
            } else {
                listener.onStartSuccess();
            }
        });
    }

    /** (sic: the SDK's own spelling) */
    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
