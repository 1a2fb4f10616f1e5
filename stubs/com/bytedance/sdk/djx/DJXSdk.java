/* Stand-in for the Pangle short-drama SDK entry point DJXSdk (not served): init keeps the app id, start reports
 * success on the main Looper; the service answers from the stand-in drama catalogue, the factory makes the plain
 * drama player widget. No network. */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.util.Log;

import standin.AdStandIns;

public final class DJXSdk {

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static volatile String appId;
    private static volatile boolean startSuccess;
    private static final IDJXService SERVICE = new DJXServiceStandIn();
    private static final IDJXWidgetFactory FACTORY = DJXWidgetStandIn::new;

    private DJXSdk() {
    }

    public static void init(Context context, String id, DJXSdkConfig config) {
        appId = id;
        if (config != null && config.isDebug()) {
            Log.d("DJXSdk", "stand-in init, app id " + id);
        }
    }

    public static void start(StartListener listener) {
        AdStandIns.post(() -> {
            startSuccess = appId != null;
            if (listener != null) {
                listener.onStartComplete(startSuccess, startSuccess ? "success" : "DJXSdk.init was not called");
            }
        });
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }
}
