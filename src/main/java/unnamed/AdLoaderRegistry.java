package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

// Each call is timed and reported on stdout when it runs past the threshold.
public final class AdLoaderRegistry extends AbstractLoaderPool implements AdLoaderProvider {

    public AdLoaderRegistry() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void putChild(String poolId, LoaderRegistry child) {
        long startTime = System.currentTimeMillis();
        addToPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, child.getEntries(poolId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(String poolId, @Nullable String slotKey, @Nullable String adUnitKey) {
        long startTime = System.currentTimeMillis();
        boolean available = hasMatchingLoaderWithIds(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, slotKey, adUnitKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public String describePool(String poolId) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String prefixedPoolId = StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId;
        ConcurrentSkipListSet<AdCacheEntry> queue = pools.get(prefixedPoolId);
        if (queue != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prefixedPoolId);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry item : queue) {
                sb.append(item.loader.describe());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader fetchLoader(String poolId, @Nullable String slotKey, @Nullable String adUnitKey, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        AdConfig config = AdConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId).setSkipEnabled(true).setSlotId(slotKey)
                .setPlacementId(adUnitKey).setAutoLoad(autoLoad).build();
        AdLoader loader = acquireLoader(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<AdCacheEntry> getEntries(String poolId) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> entries = getPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void putLoader2(String poolId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection allPools = getAllPools();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allPools;
    }

    @Override
    public Set<AdCacheEntry> findEntries(String poolId, boolean exactMatch) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> poolSet = getPoolSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, exactMatch);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolSet;
    }

    @Override
    public AdLoader resolveLoader(String poolId, @Nullable String slotKey, @Nullable String adUnitKey, @Nullable AdLoader sourceLoader, boolean isTestMode, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        AdConfig config = AdConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId).setSkipEnabled(true).setSlotId(slotKey)
                .setPlacementId(adUnitKey).setAdLoader(sourceLoader).setTestMode(isTestMode).setAutoLoad(autoLoad).build();
        AdLoader loader = acquireLoader(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader fetchLoaderWithoutSkip(String poolId, @Nullable String slotKey, @Nullable String adUnitKey) {
        long startTime = System.currentTimeMillis();
        AdConfig config = AdConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId).setSkipEnabled(false).setSlotId(slotKey)
                .setPlacementId(adUnitKey).build();
        AdLoader loader = acquireLoader(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void putLoader(String poolId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        updateLoader(poolId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String poolId, String typeId, int requestId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, typeId, requestId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean matches(String poolId, String fingerprint) {
        long startTime = System.currentTimeMillis();
        if (fingerprint == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524952L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String prefixedPoolId = StringDecoder.decode(new byte[]{}, new byte[]{}) + fingerprint;
        if (pools.containsKey(prefixedPoolId)) {
            Iterator<AdCacheEntry> iterator;
            AbstractSet<AdCacheEntry> validEntries;
            ConcurrentSkipListSet<AdCacheEntry> allEntries = pools.get(prefixedPoolId);
            if (allEntries != null && !allEntries.isEmpty()) {
                cleanupPool(allEntries);
            }
            if (SdkBootstrap.isDebugMode()) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixedPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + allEntries.toString());
            }
            if (AdSettings2.getInstance().isAdsEnabled()) {
                validEntries = new HashSet<>();
                for (AdCacheEntry cacheEntry : allEntries) {
                    if (!isLoaderIdle(cacheEntry.loader)) {
                        validEntries.add(cacheEntry);
                    }
                }
            } else {
                validEntries = allEntries;
            }
            iterator = validEntries.iterator();
            while (iterator.hasNext()) {
                AdCacheEntry cacheEntry = iterator.next();
                AdRequestManager2 manager = cacheEntry.loader.getRequestManager();
                if (manager != null && manager.getResolvedKey().equals(poolId)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717410524952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void updateLoader(String poolId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markCached();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] findLoaders(String poolId, @Nullable String slotKey, @Nullable String adUnitKey, @Nullable AdLoader sourceLoader, boolean isTestMode) {
        long startTime = System.currentTimeMillis();
        AdConfig config = AdConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId).setSkipEnabled(true).setSlotId(slotKey)
                .setPlacementId(adUnitKey).setAdLoader(sourceLoader).setTestMode(isTestMode).setAutoLoad(true).build();
        AdLoader[] loaders = acquireLoaders(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void clearLoaders(String poolId) {
        long startTime = System.currentTimeMillis();
        clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
