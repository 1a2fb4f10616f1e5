package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The show-time questions {@link AdShowHelper} asks {@link AdCacheManager3} about a loader.
 */
public final class CacheManager3Holder {

    private CacheManager3Holder() {
    }

    /** Whether an impression limit applies to the loader's platform and position type. */
    public static boolean hasCache(AdLoader loader) {
        return AdCacheManager3.hasConfig(loader);
    }

    /** Whether the loader loaded within its limit time, so its ad may not be shown yet. */
    public static boolean isCached(AdLoader loader) {
        return AdCacheManager3.isFresh(loader);
    }
}
