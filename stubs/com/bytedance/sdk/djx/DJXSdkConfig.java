/* Stand-in for the Pangle short-drama SDK's DJXSdkConfig (not served): the init settings. */
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {

    private boolean debug;

    private DJXSdkConfig() {
    }

    public boolean isDebug() {
        return debug;
    }

    public static final class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
