package com.talratra.guang.adcore.ad.loader.config;

/** The app's keys on one ad platform (read from JSON). */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /** How the platform bids (null: not set). */
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey + "}";
    }
}
