/* Stand-in for the GDT ad SDK's GlobalSetting (not served): the privacy switches. */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {

    /**
     * These switches are stored but nothing reads them, so unlike the SDK they change no
     * behaviour.
     */
    private static volatile boolean agreePrivacyStrategy = true;
    private static volatile boolean enableCollectAppInstallStatus = true;
    private static final Map<String, Boolean> READ_PRIVACY_INFO = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        synchronized (READ_PRIVACY_INFO) {
            READ_PRIVACY_INFO.clear();
            if (info != null) {
                READ_PRIVACY_INFO.putAll(info);
            }
        }
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }
}
