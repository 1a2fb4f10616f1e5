/* Stand-in for the GDT ad SDK's ad manager (not served): plain bidding ids and SDK info for server-side bidding, and
 * the dialog for downloaded apps (the stand-in downloads none). */
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

import standin.AdStandIns;

public final class GDTAdManager {

    /** showOpenOrInstallAppDialog: there is no downloaded app to install or open, so no dialog shows. */
    public static final int APP_DIALOG_NONE = 0;

    GDTAdManager() {
    }

    public String getBuyerId(Map<String, Object> params) {
        return AdStandIns.token("gdt-buyer", String.valueOf(params == null ? 0 : params.size()));
    }

    public String getSDKInfo(String posId) {
        return "{\"sdk\":\"gdt-standin\",\"version\":" + SDKStatus.getPluginVersion() + ",\"pos\":\"" + posId + "\"}";
    }

    /** Returns 0 (no dialog), 1 (install dialog) or 2 (open dialog); the stand-in has no downloaded apps. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return APP_DIALOG_NONE;
    }
}
