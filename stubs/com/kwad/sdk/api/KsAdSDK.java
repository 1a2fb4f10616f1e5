/* Stand-in for the Kuaishou ad SDK entry point KsAdSDK (not served): init keeps the config (the load manager exists
 * only after init, as in the SDK), start is local; the load manager hands back stand-in ads and the tube (short
 * drama) pages over the stand-in catalogue. No network. */
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

public final class KsAdSDK {

    private static volatile SdkConfig config;
    private static volatile boolean started;
    private static volatile boolean personalRecommend = true;
    private static volatile KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (sdkConfig == null || sdkConfig.appId == null) {
            return false;
        }
        config = sdkConfig;
        loadManager = new KsLoadManagerStandIn(context);
        if (sdkConfig.debug) {
            Log.d("KsAdSDK", "stand-in init, app id " + sdkConfig.appId);
        }
        return true;
    }

    public static void start() {
        started = config != null;
    }

    static boolean isStarted() {
        return started;
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    /** The loader, or null before {@link #init}. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /** Pauses the tube (drama) player that is playing now. */
    public static void pauseCurrentPlayer() {
        KsContentPageStandIn.pauseCurrent();
    }

    public static void resumeCurrentPlayer() {
        KsContentPageStandIn.resumeCurrent();
    }
}
