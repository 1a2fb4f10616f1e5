package com.talratra.guang.content.base;

/** Kind of ad shown inside a content page. */
public enum ContentAdType {
    FEED,
    BANNER,
    INTERSTITIAL,
    REWARD_VIDEO
}
