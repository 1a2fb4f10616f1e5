package com.talratra.guang.adcore.global;

/** Kind of ad a source delivers. */
public enum AdSourceType {
    SPLASH,
    FEED,
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    BANNER,
    NOTIFICATION,
    OTHER,
    ERROR
}
