/*
 * Keeps per-placement pools of ad loaders on top of AbstractLoaderPool and exposes them through
 * the AdLoaderCache2 methods. Most public methods delegate to one superclass operation, timing it
 * with System.currentTimeMillis and printing the elapsed milliseconds to standard output when they
 * exceed a fixed threshold. The loader-acquiring methods turn their arguments into an AdConfig
 * through its builder before calling acquireLoader or acquireLoaders. putChild is the one method
 * with its own logic: it filters another registry's entries for a placement before merging them in
 * through mergePool.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderPool extends AbstractLoaderPool implements AdLoaderCache2 {

    public AdLoaderPool() {
        super();
        // super() runs first, so the tag set by the base class already exists when a decoded
        // suffix is appended to it; the other constructors keep the tag they pass in unchanged.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Moves bidding loaders priced at or above the floor price out of the registry's pool,
     * drops unavailable loaders, then merges the remaining entries into this pool.
     */
    @Override
    public void putChild(String placementId, LoaderRegistry poolMap) {
        // Start time for the elapsed-time check at the end of the method, which covers the
        // filtering and the merge.
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> pool = poolMap.getEntries(placementId);
        // A missing or empty source set is only logged; mergePool is skipped, so this pool is left
        // unchanged for the placement.
        if (pool == null || pool.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Set<AdCacheEntry> toRemove = new HashSet<>();
            // Filtering runs only when AdSettings2.isFreqEnabled is true and getFreqRatio returns
            // a value; otherwise toRemove stays empty and every source entry, unavailable loaders
            // included, reaches mergePool.
            if (AdSettings2.isFreqEnabled()) {
                Double targetPrice = AdSettings2.getFreqRatio();
                if (targetPrice != null) {
                    // The ratio is unboxed only after the null check above, because unboxing a
                    // null Double would throw NullPointerException.
                    double floorPrice = targetPrice;
                    Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
                    for (AdCacheEntry entry : pool) {
                        AdLoader loader = entry.loader;
                        // Unavailable loaders are marked for removal before any price check, so
                        // they are neither handed over nor kept, whatever their bidding state.
                        if (loader.isUnavailable()) {
                            toRemove.add(entry);
                            continue;
                        }
                        int priority = loader.getPriority();
                        // The comparison is inclusive: with a floor of 2.0, a bidding loader
                        // priced 2.5 or exactly 2.0 is handed over and removed, while one priced
                        // 1.5 stays in the pool.
                        if (loader.isBidding() && loader.getPrice() >= floorPrice) {
                            Logger.debugSplit(logTag, loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + floorPrice);
                            // The handed-over loader goes to getOeHandler().putLoader for the same
                            // placement and is also added to toRemove, so it ends up in that
                            // handler only.
                            getOeHandler().putLoader(placementId, entry.loader);
                            toRemove.add(entry);
                        } else if (!loader.isBidding()) {
                            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (!toRemove.isEmpty()) {
                        // removeAll returns true only when the set changed; when it reports no
                        // change, each marked entry is removed again one by one with remove.
                        if (!pool.removeAll(toRemove)) {
                            for (final AdCacheEntry next : toRemove) {
                                pool.remove(next);
                            }
                        }
                    }
                    Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pool.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Both the filtered source set and the removed entries are passed on, so mergePool can
            // tell which entries left the source pool.
            mergePool(placementId, pool, toRemove);
        }
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed time is printed only when it exceeds this constant; shorter calls produce no
        // output.
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(String placementId) {
        long start = System.currentTimeMillis();
        clearPool(placementId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean contains(String placementId) {
        long start = System.currentTimeMillis();
        // True or false comes straight from hasLoaderForKey; this wrapper only adds the timing.
        boolean result = hasLoaderForKey(placementId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> getEntries(String placementId) {
        long start = System.currentTimeMillis();
        // Returns the superclass pool set for the placement itself, and putChild reads a registry
        // through this same method.
        Set<AdCacheEntry> result = getPool(placementId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void put(String placementId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        removeLoader(placementId, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        // Returns the collection from getAllPools as given, so callers see the sorted sets the
        // superclass keeps.
        Collection<? extends SortedSet<AdCacheEntry>> result = getAllPools();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> findEntries(String placementId, boolean requireActiveState) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> result = getPoolSet(placementId, requireActiveState);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader get(String placementId, boolean load) {
        long start = System.currentTimeMillis();
        // Skip is always enabled, no loader is excluded and test mode is off; only the load flag
        // decides the builder's auto-load setting.
        AdLoader result = acquireLoader(AdConfig.Builder.of(placementId)
                .setSkipEnabled(true)
                .setAdLoader(null)
                .setTestMode(false)
                .setAutoLoad(load)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cleanupPool(ConcurrentSkipListSet<AdCacheEntry> pool) {
        long start = System.currentTimeMillis();
        // The superclass cleanup does all the work; the override only adds timing.
        super.cleanupPool(pool);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String placementId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Goes through this class's own putIfAbsent, so its timing check also runs inside this one
        // and a slow call can print twice.
        putIfAbsent(placementId, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String placementId, String sourceName, int priority) {
        long start = System.currentTimeMillis();
        AdLoader result = findLoaderByType(placementId, sourceName, priority);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] getAll(String placementId, @Nullable AdLoader excludedLoader, boolean create) {
        long start = System.currentTimeMillis();
        // The builder starts from the placement ID, then sets the slot ID and placement ID to
        // null, passes the create flag to setTestMode and fixes auto-load to true; the nullable
        // loader is passed to setAdLoader.
        AdLoader[] result = acquireLoaders(AdConfig.Builder.of(placementId)
                .setSkipEnabled(true)
                .setSlotId(null)
                .setPlacementId(null)
                .setAdLoader(excludedLoader)
                .setTestMode(create)
                .setAutoLoad(true)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putIfAbsent(String placementId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        addLoader2(placementId, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getFirst(String placementId) {
        long start = System.currentTimeMillis();
        // Same as calling getOrCreate with no excluded loader, test mode off and auto-load off,
        // which builds the same config as get with load set to false; the nested call runs its own
        // timing check.
        AdLoader result = getOrCreate(placementId, null, false, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getOrCreate(String placementId, @Nullable AdLoader excludedLoader, boolean testMode, boolean create) {
        long start = System.currentTimeMillis();
        // Unlike getAll, this path leaves the slot ID and placement ID setters uncalled and
        // returns a single loader from acquireLoader.
        AdLoader result = acquireLoader(AdConfig.Builder.of(placementId)
                .setSkipEnabled(true)
                .setAdLoader(excludedLoader)
                .setTestMode(testMode)
                .setAutoLoad(create)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoaderPool(String tag) {
        super(tag);
    }

    public AdLoaderPool(String tag, boolean selfPut) {
        super(tag);
        // The selfPut flag is stored in the inherited released field after the superclass
        // constructor has run.
        this.released = selfPut;
    }

}
