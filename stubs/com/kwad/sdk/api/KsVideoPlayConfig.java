/* Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig (not served): how a full-screen ad plays. */
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {

    private boolean showLandscape;
    private boolean videoSoundEnable = true;

    private KsVideoPlayConfig() {
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static final class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
