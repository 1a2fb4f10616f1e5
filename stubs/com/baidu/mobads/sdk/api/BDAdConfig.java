/* Stand-in for the Baidu ad SDK's BDAdConfig (not served): the init settings; init is local. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {

    private static volatile String initedAppsid;

    private final String appName;
    private final String appsid;

    private BDAdConfig(String appName, String appsid) {
        this.appName = appName;
        this.appsid = appsid;
    }

    /** Makes the SDK ready for loads; the stand-in needs nothing from the network. */
    public void init() {
        initedAppsid = appsid;
    }

    static String getInitedAppsid() {
        return initedAppsid;
    }

    public static final class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appName, appsid);
        }
    }
}
