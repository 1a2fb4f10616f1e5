package com.talratra.guang.base.log;

/** Log channels that can be switched on; a log tag that contains the value belongs to the channel. */
public enum LogConfigE {
    AD_LOAD("ad_load"),
    AD_SOURCE("ad_source"),
    AD_CACHE_POOL("ad_cache_pool"),
    AD_CACHE_NOTIFY("ad_cache_notify"),
    AD_LOADER_INTERCEPT("ad_loader_intercept"),
    AD_STATIST_LOG("ad_statist_log"),
    AD_STAT_UPLOAD_TAG("ad_stat_upload"),
    AUTO_AD_LOAD("auto_ad_load"),
    BEHAVIOR("behavior"),
    HIGH_ECPM("high_ecpm"),
    INNER_SENSORS_DATA("inner_sensors_data"),
    NET_REQUEST("net_request"),
    PUSH("push"),
    RECORD_AD_SHOW_COUNT("record_ad_show_count"),
    USER_TAG("user_tag"),
    WIND_CONTROL("wind_control");

    private final String value;

    LogConfigE(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
