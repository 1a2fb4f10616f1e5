/*
 * A registry of ad loaders keyed by string id, extending LoaderRegistry with calls to get, put,
 * add, replace, remove, count and list loaders. Several calls take a flag saying whether the
 * caller already holds the lock. The default methods add no logic of their own: they forward to
 * getAllSets, describePool and getLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;

public interface AdLoaderCache3 extends LoaderRegistry {
    String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String id, boolean lockAcquired);

    AdLoader putLoader(String id, @Nullable AdLoader loader, boolean acceptDifferent, boolean force);

    void removeLoader(String id);

    void addLoader(String id, AdLoader loader);

    void replaceLoader(String id, AdLoader loader);

    boolean hasLoader(String id);

    AdLoader findLoader(String id);

    int countLoaders(String id, boolean lockAcquired);

    AdLoader[] getLoaders(String id, @Nullable AdLoader exclude, boolean lockAcquired);

    /** Every pool of the cache. */
    default Collection<? extends SortedSet<AdCacheEntry>> getAllEntries() {
        return getAllSets();
    }

    /** A short text of what the pool of the key holds. */
    default String getHint(String key) {
        return describePool(key);
    }

    /**
     * Gives the same result as getLoader, with the key and lock flag passed through unchanged.
     */
    default AdLoader getCachedAd(String key, boolean lockAcquired) {
        return getLoader(key, lockAcquired);
    }
}
