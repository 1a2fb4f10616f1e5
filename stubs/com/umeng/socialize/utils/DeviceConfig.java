/* Stand-in for Umeng share's DeviceConfig (com.umeng.socialize.utils; share-core is not served): device
   identifiers as the platform gives them to apps. */
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    /** The Android ID, or "" when the system gives none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Apps are given no MAC address since Android 6, so there is none to report: "". */
    public static String getMac(Context context) {
        return "";
    }
}
