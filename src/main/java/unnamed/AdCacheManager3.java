/*
 * Tracks when each ad loader last loaded and decides whether that load is still inside a time
 * limit set per ad position type and platform. loadConfig rebuilds a two-level table from a
 * ConfigResponse: position type string, then platform name, then PlatformLimit. recordLoad stamps
 * a loader key with SystemClock.elapsedRealtime(), and isFresh compares the time since that stamp
 * with the limit in seconds that getConfigValue resolves. hasConfig asks getConfigValue whether a
 * limit applies at all. Both maps are static, so every caller shares the same stamps and
 * configuration.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager3 {

    /**
     * Tag passed to every Logger.debugSplit call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 按加载器键缓存最近的加载时间
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();

    // 按广告位类型缓存各平台的限制配置
    private static final Map<String, Map<String, ConfigResponse.PlatformLimit>> configCache = new HashMap<>();

    // 判断加载器是否仍在限制时间内
    public static boolean isFresh(AdLoader loader) {
        // Wall-clock time is used here only to time the method body; load stamps use
        // elapsedRealtime instead.
        long currentTimeMillis = System.currentTimeMillis();
        // 首先获取 lastLoadTime
        Long lastLoadTime = lastLoadTimes.get(loader.getLoaderKey());
        // Without a recorded stamp for this key the loader is never fresh, whatever the
        // configuration says.
        if (lastLoadTime == null) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long useDuration = System.currentTimeMillis() - currentTimeMillis;
            if (useDuration > 1717410524938L) {
                System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A null limit means no applicable configuration, which turns into a zero-length window
        // below.
        Integer configValue = getConfigValue(loader, true);
        // Seconds become milliseconds, so a limitedTime of 30 gives 30000; null gives 0.
        long duration = (configValue != null ? configValue * 1000L : 0);
        // Both values come from elapsedRealtime, so wall-clock changes cannot shift the
        // difference.
        long diffTime = SystemClock.elapsedRealtime() - lastLoadTime;
        // The bound is inclusive: a diffTime of 30000 against a duration of 30000 is still fresh,
        // and with a duration of 0 only a stamp from the same millisecond counts.
        boolean isFresh = diffTime <= duration;
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + diffTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + isFresh);
        // 计算耗时
        long useDuration = System.currentTimeMillis() - currentTimeMillis;
        if (useDuration > 1717410524938L) {
            System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFresh;
    }

    /**
     * Resolves the limit in seconds by looking up position type, then platform, and returns null
     * at the first missing step; withLog changes only the debug output, never the result.
     */
    public static Integer getConfigValue(AdLoader loader, boolean withLog) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache is empty until loadConfig has stored at least one policy.
        if (isConfigEmpty()) {
            if (withLog) {
                Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
            }
            long useDuration = System.currentTimeMillis() - currentTimeMillis;
            if (useDuration > 1717410524938L) {
                System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // configCache uses string keys, so the position type is converted with String.valueOf to
        // match them.
        String adPositionType = String.valueOf(loader.getAdPositionType());
        String platform = loader.getSource().getPlatformName();
        // Either client-side or server-side bidding marks the loader as bidding for the check
        // below.
        boolean isOverseaUser = loader.isBiddingAd() || loader.isServerBiddingAd();
        Map<String, ConfigResponse.PlatformLimit> adConfig = configCache.get(adPositionType);
        // A policy with no platform entries stores an empty map, which is handled the same as a
        // missing position type.
        if (adConfig == null || adConfig.size() == 0) {
            if (withLog) {
                Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
            }
            long useDuration = System.currentTimeMillis() - currentTimeMillis;
            if (useDuration > 1717410524938L) {
                System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResponse.PlatformLimit platformLimit = adConfig.get(platform);
        if (platformLimit == null) {
            if (withLog) {
                Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
            }
            long useDuration = System.currentTimeMillis() - currentTimeMillis;
            if (useDuration > 1717410524938L) {
                System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 非竞价限制的平台配置不适用于竞价加载器
        if (!platformLimit.limitedBidding && isOverseaUser) {
            if (withLog) {
                Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
            }
            long useDuration = System.currentTimeMillis() - currentTimeMillis;
            if (useDuration > 1717410524938L) {
                System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Reached only when a limit exists for the platform and either the loader is not bidding
        // or the limit allows bidding; limitedTime can still be null, which callers treat as no
        // limit.
        if (withLog) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limitedTime +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        }
        Integer limitedTime = platformLimit.limitedTime;
        long useDuration = System.currentTimeMillis() - currentTimeMillis;
        if (useDuration > 1717410524938L) {
            System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limitedTime;
    }

    // 记录加载器的加载时间
    public static void recordLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites any earlier stamp, so loaders sharing a loader key share one freshness
        // window.
        lastLoadTimes.put(loader.getLoaderKey(), SystemClock.elapsedRealtime());
        long useDuration = System.currentTimeMillis() - currentTimeMillis;
        if (useDuration > 1717410524938L) {
            System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole configuration rather than merging into it.
     */
    public static void loadConfig(ConfigResponse infoResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Clearing first means a null response or a null limit list leaves the cache empty, and
        // every lookup then returns null.
        configCache.clear();
        if (infoResponse != null) {
            List<ConfigResponse.ImpressionLimit> policyInfo = infoResponse.impressionLimits;
            if (policyInfo != null) {
                for (ConfigResponse.ImpressionLimit policy : policyInfo) {
                    Map<String, ConfigResponse.PlatformLimit> platformMap = new HashMap<>();
                    for (ConfigResponse.PlatformLimit platform : policy.platformLimits) {
                        // If two entries name the same platform, the later one wins.
                        platformMap.put(platform.limitedPlatform, platform);
                    }
                    Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + policy.adPositionType);
                    // A later policy with the same position type replaces the earlier policy's
                    // platform map.
                    configCache.put(policy.adPositionType, platformMap);
                }
            }
        }
        long useDuration = System.currentTimeMillis() - currentTimeMillis;
        if (useDuration > 1717410524938L) {
            System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 确认是否有对应的配置
    public static boolean hasConfig(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when a non-null limitedTime resolves; logging is turned off for this check.
        boolean fetch = getConfigValue(loader, false) != null;
        long useDuration = System.currentTimeMillis() - currentTimeMillis;
        if (useDuration > 1717410524938L) {
            System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetch;
    }

    private static boolean isConfigEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean empty = configCache.size() == 0;
        long useDuration = System.currentTimeMillis() - currentTimeMillis;
        if (useDuration > 1717410524938L) {
            System.out.println(useDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

}
