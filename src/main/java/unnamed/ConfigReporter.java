package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Decides at show time whether the ad loaded for the position stays in place of a cached one.
 */
public final class ConfigReporter {

    private ConfigReporter() {
    }

    /** The current ad stays while it is loaded, not yet shown and not expired. */
    public static boolean shouldKeepCurrent(AdLoader loader) {
        return !loader.isShown() && !loader.isFailed() && !AdCacheEntry.isExpired(loader);
    }
}
