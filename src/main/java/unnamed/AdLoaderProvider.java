/*
 * Declares a cache of ad loaders addressed by a cached key plus optional order and source keys,
 * with operations to test for, fetch, store, resolve, list and clear loaders. It builds on
 * LoaderRegistry, and its three default methods only forward to members declared elsewhere, so an
 * implementation supplies the abstract ones.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;

public interface AdLoaderProvider extends LoaderRegistry {
    /**
     * Computed once, when the interface is first initialized, from StringDecoder.decode on two
     * byte arrays.
     */
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    boolean isAvailable(String cachedKey, @Nullable String orderKey, @Nullable String sourceKey);
    AdLoader fetchLoader(String cachedKey, @Nullable String orderKey, @Nullable String sourceKey, boolean removeAfterFetch);
    void putLoader2(String cachedKey, AdLoader loader);
    AdLoader resolveLoader(String cachedKey, @Nullable String orderKey, @Nullable String sourceKey, @Nullable AdLoader highestLoader, boolean checkRealtime, boolean removeCache);
    AdLoader findLoader(String cachedKey, @Nullable String orderKey, @Nullable String sourceKey);
    boolean matches(String targetKey, String sourceKey);
    void updateLoader(String key, AdLoader loader);
    AdLoader[] findLoaders(String cachedKey, @Nullable String orderKey, @Nullable String sourceKey, @Nullable AdLoader highestLoader, boolean isBidding);
    void clearLoaders(String cachedKey);

    /** Every pool of the cache. */
    default Collection<? extends SortedSet<AdCacheEntry>> getAllEntries() {
        return getAllSets();
    }

    /** A short text of what the pool of the key holds. */
    default String getHint(String key) {
        return describePool(key);
    }

    /**
     * Hands all four arguments unchanged to fetchLoader, so both the result and any removal follow
     * that implementation.
     */
    default AdLoader findCachedAd(String cachedKey, String orderKey, String sourceKey, boolean removeAfterFetch) {
        return fetchLoader(cachedKey, orderKey, sourceKey, removeAfterFetch);
    }
}
