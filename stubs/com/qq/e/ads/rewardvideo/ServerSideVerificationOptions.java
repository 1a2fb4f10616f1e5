/* Stand-in for the GDT ad SDK's ServerSideVerificationOptions (not served): the user and data the reward carries. */
package com.qq.e.ads.rewardvideo;

/**
 * Carries a reward's user id and custom data, filled in through its Builder.
 */
public final class ServerSideVerificationOptions {

    private String userId;
    private String customData;

    private ServerSideVerificationOptions() {
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomData() {
        return customData;
    }

    public static final class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            options.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
