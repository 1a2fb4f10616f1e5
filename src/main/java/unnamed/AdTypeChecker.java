/*
 * Singleton check of whether an ad position's config lists bidding sources: a null config, a null
 * bid config list or an empty one all mean no bidding.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 判断广告位的类型：是否配置了竞价广告源
 */
public final class AdTypeChecker {

    private static final AdTypeChecker INSTANCE = new AdTypeChecker();

    private AdTypeChecker() {
    }

    public static AdTypeChecker getInstance() {
        return INSTANCE;
    }

    /**
     * 广告位配置里有竞价广告源时为 true
     */
    public boolean isBiddingEnabled(String location, PositionConfigBean config) {
        // Checking null first lets callers pass a config that has not loaded yet.
        if (config == null) {
            return false;
        }
        List<PositionConfigBean.PositionConfigItem> bidConfigs = config.getBidConfigs();
        return bidConfigs != null && !bidConfigs.isEmpty();
    }
}
