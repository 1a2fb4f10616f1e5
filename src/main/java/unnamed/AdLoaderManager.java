/*
 * Exposes the ad-loader pool inherited from AbstractLoaderPool through the AdLoaderCache3
 * interface. Callers pass bare position, slot or pool ids, and most methods add a decoded prefix
 * before calling the matching base-class operation, so every pool key this class touches carries
 * that prefix. Requests for loaders become an AdConfig built with fixed flags and are handed to
 * acquireLoader or acquireLoaders. The inherited pools map and logTag are the shared state, and
 * the no-argument constructor changes logTag before any logging happens.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

// Each operation prefixes the given key and prints its duration when it exceeds the threshold.
public final class AdLoaderManager extends AbstractLoaderPool implements AdLoaderCache3 {

    /**
     * Appends a decoded suffix to the inherited logTag, which onPoolEmpty later logs under; the
     * tagged constructor at the end passes its tag to super and appends nothing.
     */
    public AdLoaderManager() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void putChild(String keyin, LoaderRegistry entry) {
        long start = System.currentTimeMillis();
        // The registry is asked for entries under the unprefixed key, while the result is stored
        // under the prefixed key, so the two keys differ for the same call.
        addToPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyin, entry.getEntries(keyin));
        long interval = System.currentTimeMillis() - start;
        // Elapsed wall-clock milliseconds are compared with a fixed threshold, and only a larger
        // value is printed to standard output; every method below repeats this timing pattern.
        if (interval > 1717410524955L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describePool(String key) {
        long start = System.currentTimeMillis();
        String prefixedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The output always starts with a decoded header; when no pool exists for the prefixed
        // key, the header alone is returned.
        StringBuilder result = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> entries = pools.get(prefixedKey);
        if (entries != null) {
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.append(prefixedKey);
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Entries come out in the skip-list set's sorted order, and because its iteration is
            // weakly consistent, entries added or removed concurrently may or may not appear.
            for (AdCacheEntry entry : entries) {
                result.append(entry.loader.describe());
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String finalResult = result.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalResult;
    }

    @Override
    public AdLoader getLoader(String positionId, boolean isInitialLoad) {
        long start = System.currentTimeMillis();
        // Skip is always enabled, no loader is supplied and test mode is off; only autoLoad
        // varies, taken from isInitialLoad.
        AdLoader loader = acquireLoader(AdConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setSkipEnabled(true).setAdLoader(null).setTestMode(false).setAutoLoad(isInitialLoad).build());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<AdCacheEntry> getEntries(String position) {
        long start = System.currentTimeMillis();
        // Returns whatever the base pool holds for the prefixed key, with no copy made here.
        Set<AdCacheEntry> entries = getPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void onPoolEmpty(int size) {
        long start = System.currentTimeMillis();
        // Zero or negative sizes skip both the log line and the refill request; a size of 3 logs
        // and then passes "3" as the first argument with an empty second one.
        if (size > 0) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().replenishIfNeeded(String.valueOf(size), "");
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        // No key is involved, so every pool is returned regardless of prefix.
        Collection<? extends SortedSet<AdCacheEntry>> result = getAllPools();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> findEntries(String position, boolean inSkipMode) {
        long start = System.currentTimeMillis();
        // The skip-mode flag is passed through unchanged to the base lookup.
        Set<AdCacheEntry> entries = getPoolSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, inSkipMode);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader putLoader(String slot, @Nullable AdLoader loader, boolean isTestMode, boolean isInSkipMode) {
        long start = System.currentTimeMillis();
        // The local parameter is overwritten with acquireLoader's result, so the caller receives
        // what the pool yields. isInSkipMode feeds setAutoLoad, while skip stays enabled in every
        // case.
        loader = acquireLoader(AdConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot).setSkipEnabled(true).setAdLoader(loader).setTestMode(isTestMode).setAutoLoad(isInSkipMode).build());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void removeLoader(String poolId) {
        long start = System.currentTimeMillis();
        // Clears only the pool under the prefixed id.
        clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String poolId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The raw poolId is passed on because replaceLoader adds the prefix itself; prefixing here
        // would apply it twice. The timing here also includes replaceLoader's own timing and
        // printing.
        replaceLoader(poolId, loader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String boardId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Unlike replaceLoader, the loader is added without prepareForReuse being called first.
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + boardId, loader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String param1, String param2, int param3) {
        long start = System.currentTimeMillis();
        // Only the first argument gets the prefix; the second and third reach findLoaderByType
        // unchanged.
        AdLoader result = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + param1, param2, param3);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void replaceLoader(String poolId, AdLoader replacement) {
        long start = System.currentTimeMillis();
        // The loader is reset before it enters the pool, so no other caller can pick it up in its
        // old state; a null replacement throws here before the pool is touched.
        replacement.prepareForReuse();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId, replacement);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String unitId) {
        long start = System.currentTimeMillis();
        // Answers for the prefixed key only, so an id already carrying the prefix is looked up
        // with it doubled.
        boolean result = hasLoaderForKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String poolKey) {
        long start = System.currentTimeMillis();
        // Unlike the other single-loader requests, skip is disabled here, and autoLoad is left at
        // whatever the builder sets by default.
        AdLoader loader = acquireLoader(AdConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolKey).setSkipEnabled(false).setAdLoader(null).setTestMode(false).build());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public int countLoaders(String countId, boolean includeOnlyActive) {
        long start = System.currentTimeMillis();
        // includeOnlyActive is forwarded unchanged to the base count.
        int count = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + countId, includeOnlyActive);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader[] getLoaders(String identifier, @Nullable AdLoader specificLoader, boolean isTestMode) {
        long start = System.currentTimeMillis();
        // Slot and placement ids are set explicitly to null and autoLoad is forced on, so only the
        // identifier, the optional loader and test mode vary between calls.
        AdLoader[] loaders = acquireLoaders(AdConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier).setSkipEnabled(true).setSlotId(null).setPlacementId(null).setAdLoader(specificLoader).setTestMode(isTestMode).setAutoLoad(true).build());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410524955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Hands the tag to the base class without adding the suffix that the no-argument constructor
     * appends.
     */
    public AdLoaderManager(String tag) {
        super(tag);
    }
}
