/* Stand-in for the Baidu content (CPU) SDK's CPUAdRequest (not served): the request settings of a content feed load (NativeCPUManager). */
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {

    private String customUserId;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private boolean lpDarkMode;
    private String city;
    private String subChannelId;
    private int listScene;

    private CPUAdRequest() {
    }

    /**
     * In this stub the settings are only stored and change nothing, whereas the Baidu SDK applies
     * them to the content it loads.
     */
    public static final class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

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

        public Builder setListScene(int scene) {
            request.listScene = scene;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
