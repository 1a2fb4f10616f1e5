package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 广告的展示形式
 */
public enum AInfoAdSourceType {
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
