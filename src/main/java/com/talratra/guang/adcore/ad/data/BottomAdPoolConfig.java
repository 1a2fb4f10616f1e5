package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The bottom (fallback) ad pools: the ones configured and the ones the server could not configure. */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool (its id and position type come with the position config). */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    /** A configured pool and how many ads it keeps cached. */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    /** A pool the server could not configure, and why. */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
