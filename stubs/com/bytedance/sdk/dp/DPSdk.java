/* Stand-in for the Pangle content (news feed) SDK entry point DPSdk (not served): init keeps the app id, start reports
 * success on the main Looper, the factory makes plain news feed widgets listing the stand-in catalogue. No network. */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.util.Log;

import standin.AdStandIns;

public final class DPSdk {

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static volatile String appId;
    private static final IDPWidgetFactory FACTORY = new DPWidgetFactoryStandIn();

    private DPSdk() {
    }

    public static void init(Context context, String id, DPSdkConfig config) {
        appId = id;
        if (config != null && config.isDebug()) {
            Log.d("DPSdk", "stand-in init, app id " + id);
        }
    }

    public static void start(StartListener listener) {
        AdStandIns.post(() -> {
            boolean success = appId != null;
            if (listener != null) {
                listener.onStartComplete(success, success ? "success" : "DPSdk.init was not called");
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
