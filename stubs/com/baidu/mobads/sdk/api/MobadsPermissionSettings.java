/* Stand-in for the Baidu ad SDK's MobadsPermissionSettings (not served): the privacy switches. */
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {

    /**
     * Only stored; in the SDK these limit what device data it reads.
     */
    private static volatile boolean readDeviceId = true;
    private static volatile boolean location = true;
    private static volatile boolean storage = true;
    private static volatile boolean appList = true;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionLocation(boolean allowed) {
        location = allowed;
    }

    public static void setPermissionStorage(boolean allowed) {
        storage = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
