package com.talratra.guang.content.base;

/** Which content a provider delivers. */
public enum ContentType {
    INFO_BAIDU,
    UNKNOWN
}
