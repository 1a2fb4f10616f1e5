/* Stand-in for the GDT ad SDK's SDKStatus (not served). */
package com.qq.e.comm.managers.status;

public final class SDKStatus {

    private SDKStatus() {
    }

    public static int getPluginVersion() {
        return 1;
    }
}
