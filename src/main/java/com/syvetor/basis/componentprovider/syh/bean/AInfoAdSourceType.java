/*
 * Lists the ad display forms and turns each into a 1-based number for reporting.
 */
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
    ERROR;

    /**
     * 上报给服务端的类型编号（从 1 起）
     */
    public int getType() {
        // Derived from declaration order, so SPLASH is 1 and ERROR is 9. Reordering or inserting
        // constants changes every number after that point.
        return ordinal() + 1;
    }
}
