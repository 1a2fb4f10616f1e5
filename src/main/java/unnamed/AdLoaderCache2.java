package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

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

}
