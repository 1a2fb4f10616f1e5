/*
 * Declares a cache of ad loaders keyed by unit id, built on the registry contract. Each default
 * method is a single forwarding call: getAllEntries goes to getAllSets, getHint goes to
 * describePool and findByKey goes to getFirst, so an implementer only has to supply those targets.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;

/**
 * 广告加载器注册缓存
 */
public interface AdLoaderCache2 extends LoaderRegistry {

    // 缓存中是否有该id对应的广告加载器
    boolean contains(String unitId);

    // 获取缓存中对应广告加载器
    AdLoader get(String unitId, boolean isActive);

    AdLoader getOrCreate(String unitId, @Nullable AdLoader parentLoader, boolean isMainUnit, boolean isActive);

    AdLoader getFirst(String unitId);

    void remove(String placementId);

    void putIfAbsent(String unitId, AdLoader loader);

    AdLoader[] getAll(String unitId, @Nullable AdLoader priorityLoader, boolean isMainUnit);

    void put(String unitId, AdLoader loader);

    /** Every pool of the cache. */
    default Collection<? extends SortedSet<AdCacheEntry>> getAllEntries() {
        return getAllSets();
    }

    /** A short text of what the pool of the key holds. */
    default String getHint(String key) {
        return describePool(key);
    }

    /**
     * Gives the same result as getFirst for the key and adds no lookup of its own.
     */
    default AdLoader findByKey(String key) {
        return getFirst(key);
    }
}
