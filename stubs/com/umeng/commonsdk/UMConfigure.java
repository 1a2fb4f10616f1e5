/* Stand-in for Umeng's common SDK UMConfigure (com.umeng.commonsdk; the served AAR starts native and networked
   collection that cannot run here). It keeps the app key and channel it is given and, on init, starts
   MobclickAgent's in-memory page records; nothing is sent. */
package com.umeng.commonsdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static volatile boolean initialized;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Takes the key and channel before the user agreed to the privacy terms; collects nothing yet. */
    public static synchronized void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        log("preInit key=" + appKey + " channel=" + channel);
    }

    public static synchronized void init(Context context, String appKey, String channel, int deviceType,
                                         String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        if (initialized) {
            return;
        }
        initialized = true;
        log("init key=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            MobclickAgent.attach((Application) app);
        }
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }
}
