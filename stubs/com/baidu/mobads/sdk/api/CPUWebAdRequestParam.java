/* Stand-in for the Baidu content (CPU) SDK's CPUWebAdRequestParam (not served): the request settings of a content page view (CpuAdView). */
package com.baidu.mobads.sdk.api;

public final class CPUWebAdRequestParam {

    private String customUserId;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private boolean lpDarkMode;
    private String city;
    private String subChannelId;

    private CPUWebAdRequestParam() {
    }

    /**
     * In this stub the settings are only stored and change nothing, whereas the Baidu SDK applies
     * them to the content page it shows.
     */
    public static final class Builder {
        private final CPUWebAdRequestParam request = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String userId) {
            request.customUserId = userId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            request.lpDarkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            request.city = city;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            request.subChannelId = subChannelId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return request;
        }
    }
}
