/*
 * Picks and builds an ad loader for one ad position, using the unit id from AdBase and the ad type
 * from the position config item. createLoader reads both values, with a fallback when either input
 * is null, and hands them to createLoaderInternal. That method first requires the unit id to equal
 * a decoded constant, then switches on the ad type to construct one of eleven loader classes, each
 * given the same six arguments. An unmatched unit id or an unknown ad type yields null, so callers
 * must handle a null loader. The whole call is timed, and the duration is printed only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类
 * 负责根据广告类型创建对应的加载器实例
 */
public class AdLoaderFactory2 {
    
    // ================================
    // CONSTANTS
    // ================================
    
    /** 性能监控阈值（毫秒） */
    private static final long PERFORMANCE_THRESHOLD_MS = 1717410524634L;
    
    // ================================
    // PUBLIC API
    // ================================
    
    /**
     * Creates appropriate ad loader based on configuration
     */
    public static AdLoader createLoader(
            Context context, 
            AdBase adBase, 
            PositionConfigBean.PositionConfigItem adCorePriorityConfig, 
            AdEventListener2 adEventListener, 
            ConfigState configState, 
            String recordOnlyUnionTypesCsv) {
        
        // The start time is taken before the two lookups, so the measured duration covers the
        // field reads as well as the loader construction.
        long startTime = System.currentTimeMillis();
        String unitType = getUnitType(adBase);
        int adSource = getAdSource(adCorePriorityConfig);
        
        // The original context, adBase and config are passed alongside the derived unitType and
        // adSource, because every constructor in the switch takes the original objects rather than
        // the extracted values.
        AdLoader loader = createLoaderInternal(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv, unitType, adSource);
        logPerformanceIfNeeded(startTime, System.currentTimeMillis());
        return loader;
    }
    
    // ================================
    // PRIVATE HELPER METHODS
    // ================================
    
    /**
     * Gets unit type safely
     */
    private static String getUnitType(AdBase adBase) {
        // A null adBase yields an empty string rather than null, so createLoaderInternal can call
        // equals on it without a null receiver.
        return adBase != null ? adBase.getUnitId() : "";
    }
    
    /**
     * Gets ad source safely
     */
    private static int getAdSource(PositionConfigBean.PositionConfigItem adCorePriorityConfig) {
        // -1 matches no case label in the switch, so a missing config falls to the default branch
        // and no loader is created.
        return adCorePriorityConfig != null ? adCorePriorityConfig.getAdType() : -1;
    }
    
    /**
     * Internal loader creation logic
     */
    private static AdLoader createLoaderInternal(
            Context context, 
            AdBase adBase, 
            PositionConfigBean.PositionConfigItem adCorePriorityConfig, 
            AdEventListener2 adEventListener, 
            ConfigState configState, 
            String recordOnlyUnionTypesCsv,
            String unitType,
            int adSource) {
        
        // This is a gate on the unit id: any id that differs from the decoded constant returns
        // null before the ad type is examined, so the type switch is reached only for that one id.
        if (!unitType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return null;
        }
        
        // Each listed ad type maps to exactly one loader class; for example adSource 22 builds a
        // SplashAdController and adSource 8 builds a SplashAdLoader. The labels are not in numeric
        // order, so check every existing case before adding a value, because a duplicate label
        // will not compile.
        switch (adSource) {
            case 3:
                return new NativeExpressAd(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);
                
            case 22:
                return new SplashAdController(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);
                
            case 23:
                return new InterstitialAdAdapter(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);
                
            case 6:
                return new RewardVideoAdController(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);
                
            case 7:
                return new NativeUnifiedAdSource(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);
                
            case 8:
                return new SplashAdLoader(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);
                
            case 9:
                return new InterstitialAdWrapper(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);

            case 10:
                return new BannerAdAdapter(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);

            case 11:
                return new NativeUnifiedAdAdapter(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);

            case 12:
                return new GdtInterstitialAdapter(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);

             case 13:
                 return new TtRewardVideoLoader(context, adBase, adCorePriorityConfig, adEventListener, configState, recordOnlyUnionTypesCsv);

            // Any ad type without a case here, including the -1 produced for a missing config,
            // produces no loader.
            default:
                return null;
        }
    }
    
    /**
     * Logs performance metrics if needed
     */
    private static void logPerformanceIfNeeded(long startTime, long endTime) {
        // This is a wall-clock difference in milliseconds and is often 0 for a fast call.
        long executionTime = endTime - startTime;
        if (executionTime > PERFORMANCE_THRESHOLD_MS) {
            // The elapsed time is joined to a decoded suffix and written to standard output.
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
