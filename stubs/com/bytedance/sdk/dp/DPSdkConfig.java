/* Stand-in for the Pangle content SDK's DPSdkConfig (not served): the init settings. */
package com.bytedance.sdk.dp;

public final class DPSdkConfig {

    private boolean debug;

    private DPSdkConfig() {
    }

    public boolean isDebug() {
        return debug;
    }

    public static final class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
