/* Stand-in for the GDT ad SDK's VideoOption (not served): how an ad's video plays. */
package com.qq.e.ads.cfg;

/**
 * Holds an ad's video play settings, filled in through its Builder; autoplay starts muted.
 */
public final class VideoOption {

    private boolean autoPlayMuted = true;
    private boolean detailPageMuted;
    private int autoPlayPolicy;

    private VideoOption() {
    }

    public static final class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
