/*
 * Maintains, per string key, a concurrent sorted set of cached ad-loader entries, along with the
 * rules for adding, pruning, querying and handing them out. Loaders enter through addLoader2 or
 * mergePool/addToPool, and both may call trimOverflow to cap a set at the size AdSettings2 allows.
 * cleanupPool drops timed-out, status-flagged and released entries and reports each one through
 * reportLoaderResult; for timeouts it also hands the loader and a fallback from
 * findFallbackCandidate to logAndRelease. Readers such as acquireLoader, acquireLoaders,
 * hasMatchingLoader and countLoaders2 run cleanupPool first and then walk the set in its own sort
 * order, and the acquire methods let selectBestCandidate swap in an equal-eCPM peer that better
 * matches the requested slot or placement. All mutable state is the shared pools map plus the
 * released flag, while the nested ServiceLocator holds the process-wide singletons that the static
 * accessors return.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AbstractLoaderPool {
    /**
     * Base log tag used by every Logger call in this class; the one-argument constructor extends
     * it, so each instance can log under its own tag.
     */
    public String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * While this is true, trimOverflow returns without inspecting or trimming anything; no other
     * method here reads it.
     */
    public boolean released = false;
    /**
     * Maps each key to its sorted set of entries, and the order inside each set comes from
     * AdCacheEntry's own ordering, which the first-entry and stop-at-a-different-eCPM logic relies
     * on. Both containers are concurrent, so their iterators are weakly consistent and the loops
     * below may remove from a set while walking it without a ConcurrentModificationException.
     * ConcurrentHashMap rejects null keys, so lookups need a non-null key.
     */
    public final Map<String, ConcurrentSkipListSet<AdCacheEntry>> pools = new ConcurrentHashMap<>();

    /**
     * Returns either currentEntry or an equally priced peer from pool that fits the request
     * better. It walks pool from its start and gathers usable entries whose eCPM equals
     * currentEntry's, stopping at the first usable entry with a different eCPM. It then sorts that
     * group, together with currentEntry, by slot match, then placement match, then earlier load
     * time, and the head wins. With neither id set, or with no qualifying peer, currentEntry comes
     * back unchanged. acquireLoader calls this once per visited entry and acquireLoaders calls it
     * once after its loop.
     */
    private AdCacheEntry selectBestCandidate(AdConfig config, AdCacheEntry currentEntry, ConcurrentSkipListSet<AdCacheEntry> pool) {
        long invocationStart = System.currentTimeMillis();
        AdCacheEntry bestEntry = currentEntry;
        String appKey = config.getAppKey();
        String slotId = config.getSlotId();
        String placementId = config.getPlacementId();
        boolean autoLoad = config.isAutoLoad();
        boolean testMode = config.isTestMode();

        // The comparator below ranks only by slot and placement match, so without either id there
        // is nothing to rank on and the whole search is skipped.
        if (!TextUtils.isEmpty(slotId) || !TextUtils.isEmpty(placementId)) {
            List<AdCacheEntry> candidates = new ArrayList<>();
            // This is the reference price for the group; only peers whose eCPM is exactly equal to
            // it (double equality) can displace currentEntry.
            double mainEcpm = currentEntry.loader.getEcpm();

            // Because the walk starts at the set's first entry, a usable entry ranked before
            // currentEntry with a different price ends the search before any peer is seen.
            for (AdCacheEntry entry : pool) {
                AdLoader loader = entry.loader;
                // Unusable entries are passed over without ending the group. currentEntry is
                // excluded here because it is added to the list separately.
                if (loader == null || entry.isTimedOut() || loader.isReleased() || entry == currentEntry) {
                    continue;
                }

                // This is the same idle rule acquireLoader applies: when the config is not
                // auto-load and ads are enabled in AdSettings2, a loader in state 0 with its
                // active flag off is not offered.
                if (!autoLoad && isFeatureEnabled() && isLoaderIdle(loader)) {
                    Logger.info(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getUnitId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + (loader.getRequest() == null ? "" : loader.getRequest().getPrimaryLoader()) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // In test mode, a loader that AdCacheManager3.isFresh accepts is not offered as a
                // replacement either.
                if (testMode && AdCacheManager3.isFresh(loader)) {
                    continue;
                }

                // Example: currentEntry is at 12.5 and the walk meets a peer at 12.5, another peer
                // at 12.5, then 9.0. The list becomes [current, peer1, peer2] and the walk stops
                // at 9.0.
                if (mainEcpm == loader.getEcpm()) {
                    // currentEntry is inserted once, and only when the first peer appears, so an
                    // empty list still means no peer qualified and the else branch below logs that
                    // case.
                    if (candidates.size() == 0) {
                        candidates.add(currentEntry);
                    }
                    candidates.add(entry);
                } else {
                    // stop at the first entry with a different eCPM
                    break;
                }
            }

            if (candidates.size() > 0) {
                // The comparator ranks slot-id match above placement-id match above neither, and
                // within one tier the earlier load time goes first. Example: a matches the slot
                // with load time 500 and b matches it with 300, so the result is 1 and b sorts
                // ahead. Equal load times inside a tier also yield 1.
                Collections.sort(candidates, (a, b) -> {
                    long time = System.currentTimeMillis();
                    // A slot match compares the loader's position key with slotId. A placement
                    // match needs a non-null alias equal to placementId.
                    boolean isSlotMatchA = a.loader.getPositionKey().equals(slotId);
                    boolean isSlotMatchB = b.loader.getPositionKey().equals(slotId);
                    boolean isPlacementMatchA = a.loader.getAlias() != null && a.loader.getAlias().equals(placementId);
                    boolean isPlacementMatchB = b.loader.getAlias() != null && b.loader.getAlias().equals(placementId);

                    if (isSlotMatchA && isSlotMatchB) {
                        int result = a.getLoadTime() < b.getLoadTime() ? -1 : 1;
                        long invocationTimeDiff = System.currentTimeMillis() - time;
                        if (invocationTimeDiff > 1717410524953L) {
                            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                    // When only one side matches the slot, that side goes first regardless of load
                    // time or placement.
                    if (isSlotMatchA) {
                        long invocationTimeDiff = System.currentTimeMillis() - time;
                        if (invocationTimeDiff > 1717410524953L) {
                            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    }
                    if (isSlotMatchB) {
                        long invocationTimeDiff = System.currentTimeMillis() - time;
                        if (invocationTimeDiff > 1717410524953L) {
                            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    }
                    // The placement tier is consulted only when neither entry matched the slot.
                    if (isPlacementMatchA && isPlacementMatchB) {
                        int result = a.getLoadTime() < b.getLoadTime() ? -1 : 1;
                        long invocationTimeDiff = System.currentTimeMillis() - time;
                        if (invocationTimeDiff > 1717410524953L) {
                            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                    if (isPlacementMatchA) {
                        long invocationTimeDiff = System.currentTimeMillis() - time;
                        if (invocationTimeDiff > 1717410524953L) {
                            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    }
                    if (isPlacementMatchB) {
                        long invocationTimeDiff = System.currentTimeMillis() - time;
                        if (invocationTimeDiff > 1717410524953L) {
                            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    }

                    // When neither entry matches slot or placement, load time alone decides the
                    // order.
                    int result = a.getLoadTime() < b.getLoadTime() ? -1 : 1;
                    long invocationTimeDiff = System.currentTimeMillis() - time;
                    if (invocationTimeDiff > 1717410524953L) {
                        System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                });

                // The sorted group is logged before its head is taken, so the log shows every tied
                // candidate in the order that decided the winner.
                logCandidates(candidates, appKey, slotId, placementId);
                // The head of the sort wins; when no entry matches an id, this is simply the entry
                // loaded earliest.
                bestEntry = candidates.get(0);
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getUnitId());
            } else {
                // No peer qualified, so the log names the unit of the entry that is kept.
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.loader.getUnitId());
            }
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bestEntry;
    }

    /**
     * Serves as the state filter for findLoaderByType. State 1 asks for loaders that failed or
     * expired, and any other value asks for loaders that are neither. Example: an expired loader
     * passes for state 1 and fails for state 0.
     */
    private boolean checkLoaderState(AdLoader loader, int state) {
        long invocationStart = System.currentTimeMillis();
        boolean resultBoolean;
        if (state == 1) {
            resultBoolean = loader.isFailed() || loader.isExpired();
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return resultBoolean;
        }

        resultBoolean = !loader.isFailed() && !loader.isExpired();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return resultBoolean;
    }

    /**
     * Returns the process-wide AdLoaderCache3 held by ServiceLocator; getSeHandler returns the
     * same instance.
     */
    public static AdLoaderCache3 getSharedManager() {
        long invocationStart = System.currentTimeMillis();
        AdLoaderCache3 handler = ServiceLocator.getManager();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return handler;
    }

    /**
     * Builds a single multi-line log record: the app key, slot id and placement id, then, for each
     * candidate, its position key, alias, unit id, stats id, price and load time, in the order
     * selectBestCandidate sorted them. It is emitted with one Logger.info call, so the lines stay
     * together.
     */
    private void logCandidates(List<AdCacheEntry> candidates, String appKey, String slotId, String placementId) {
        long invocationStart = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuilder.append(appKey);
        logBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuilder.append(slotId);
        logBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuilder.append(placementId);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

        for (AdCacheEntry entry : candidates) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logBuilder.append(entry.loader.getPositionKey());
            logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logBuilder.append(entry.loader.getAlias());
            logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logBuilder.append(entry.loader.getUnitId());
            logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logBuilder.append(entry.loader.getStats().getId());
            logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logBuilder.append(entry.loader.getPrice());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(entry.getLoadTime());
            logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        logBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Logger.info(logTag, logBuilder.toString());
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Numbers every loader in pool consecutively in set order, starting at startPosition. Example:
     * a start of 1 with three entries gives positions 1, 2 and 3. A null pool is left alone.
     * addLoader2 calls this after each insertion, so positions follow the set order at that
     * moment.
     */
    private void updateLoaderPositions(ConcurrentSkipListSet<AdCacheEntry> pool, int startPosition) {
        long invocationStart = System.currentTimeMillis();
        if (pool == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        for (AdCacheEntry entry : pool) {
            entry.loader.setPosition(startPosition);
            startPosition++;
        }
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the process-wide AdLoaderCache held by ServiceLocator; getPeHandler returns the same
     * instance.
     */
    public static AdLoaderCache getSharedCache() {
        long invocationStart = System.currentTimeMillis();
        AdLoaderCache handler = ServiceLocator.getCache();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return handler;
    }

    /**
     * Returns the process-wide AdLoaderProvider held by ServiceLocator; getOeHandler returns the
     * same instance.
     */
    public static AdLoaderProvider getSharedProvider() {
        long invocationStart = System.currentTimeMillis();
        AdLoaderProvider handler = ServiceLocator.getProvider();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return handler;
    }

    /**
     * Caps a set at the AdSettings2 getMaxRetryCount value, and non-standby entries always stay.
     * Standby entries are split three ways: timed-out ones are removed and passed to
     * logAndRelease, state-0 unreleased ones become trim candidates, and the rest stay. Candidates
     * are sorted by price, then the first cap-many stay. Each later candidate stays only if a
     * request accepts it or it has retries left; otherwise it is removed and released.
     */
    private void trimOverflow(ConcurrentSkipListSet<AdCacheEntry> pool, AdLoader reference) {
        long invocationStart = System.currentTimeMillis();
        if (released) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // An empty set has nothing to trim, and pool.first() below would throw
        // NoSuchElementException on it.
        if (pool == null || pool.size() < 1) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The reference loader's request decides whether an overflow candidate may be kept. When
        // the caller passes no loader, the set's first loader is used.
        AdLoader referenceLoader = reference != null ? reference : pool.first().loader;
        // Example: with a cap of 3, a set of 5 enters trimming, while a set of 3 or fewer is left
        // as it is.
        int maxRetryCount = AdSettings2.getInstance().getMaxRetryCount();

        if (pool.size() > maxRetryCount) {
            // Entries to keep are gathered here, and the live set is rebuilt from them only at the
            // end. Dropped entries are removed from pool directly during the walk.
            ConcurrentSkipListSet<AdCacheEntry> newPool = new ConcurrentSkipListSet<>();
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            maxRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.size());

            // The head loader is passed as the second argument to logAndRelease for every entry
            // this pass releases.
            AdCacheEntry currentEntry = pool.first();
            List<AdCacheEntry> candidates = new ArrayList<>();

            // Entries are examined in set order, and timed-out standby entries are removed from
            // pool during the walk, which the concurrent set permits.
            for (AdCacheEntry entry : pool) {
                AdLoader loader = entry.loader;
                // Only standby loaders are subject to trimming; every other entry goes straight
                // into the kept set.
                if (!loader.isStandby()) {
                    newPool.add(entry);
                    continue;
                }

                if (entry.isTimedOut()) {
                    boolean removed = pool.remove(entry);
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    removed + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    Integer.toHexString(entry.hashCode()));
                    logAndRelease(loader, currentEntry.loader);
                } else if (loader.getState() == 0 && !loader.isReleased()) {
                    candidates.add(entry);
                } else {
                    newPool.add(entry);
                }
            }

            // Candidates are sorted by price, highest first. On equal price the entry with the
            // later load time sorts first, because a load time less than or equal to the other's
            // yields 1. Example: prices 8, 5 and 8 with load times 100, 50 and 200 sort as the 8
            // at 200, the 8 at 100, then the 5.
            Collections.sort(candidates, (a, b) -> {
                long sortStart = System.currentTimeMillis();
                if (a.loader.getPrice() > b.loader.getPrice()) {
                    long sortTimeDiff = System.currentTimeMillis() - sortStart;
                    if (sortTimeDiff > 1717410524953L) {
                        System.out.println(sortTimeDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return -1;
                }
                if (a.loader.getPrice() < b.loader.getPrice()) {
                    long sortTimeDiff = System.currentTimeMillis() - sortStart;
                    if (sortTimeDiff > 1717410524953L) {
                        System.out.println(sortTimeDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return 1;
                }
                int comparisonResult = a.getLoadTime() <= b.getLoadTime() ? 1 : -1;
                long sortTimeDiff = System.currentTimeMillis() - sortStart;
                if (sortTimeDiff > 1717410524953L) {
                    System.out.println(sortTimeDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return comparisonResult;
            });

            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            candidates.size());

            // Example: with a cap of 2 and candidates priced 9, 7, 4 and 3, the 9 and 7 stay. The
            // 4 and 3 stay only if a request accepts them or their retries remain; otherwise they
            // are removed and released. When the candidates fit under the cap, all of them stay.
            if (candidates.size() > maxRetryCount) {
                int count = 0;
                for (AdCacheEntry candidate : candidates) {
                    count++;
                    if (count <= maxRetryCount) {
                        newPool.add(candidate);
                    } else {
                        AdLoader loader = candidate.loader;
                        // An overflow candidate survives if the reference loader's request or its
                        // own secondary request accepts it, or if getRemainingRetries is above
                        // zero.
                        boolean loaderAccepted = referenceLoader.getRequest() != null &&
                                referenceLoader.getRequest().isLoaderAccepted(loader);
                        boolean secondaryAccepted = loader.getSecondaryRequest() != null &&
                                loader.getSecondaryRequest().isLoaderAccepted(loader);

                        if (!loaderAccepted && !secondaryAccepted && loader.getRemainingRetries() <= 0) {
                            // The candidate is removed directly from the live set and released
                            // with the set's head loader as its partner.
                            boolean removed = pool.remove(candidate);
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            removed + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            Integer.toHexString(candidate.hashCode()));
                            logAndRelease(loader, currentEntry.loader);
                        } else {
                            newPool.add(candidate);
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            Integer.toHexString(candidate.hashCode()));
                        }
                    }
                }
            } else {
                newPool.addAll(candidates);
            }

            // The live set object is refilled in place rather than replaced, so the map and any
            // caller holding it keep the same reference. An empty kept set never clears the pool.
            // If no other call changed the set during this pass, the removals above leave pool
            // with exactly the kept entries, so the sizes match and no rebuild happens.
            if (newPool.size() > 0 && newPool.size() != pool.size()) {
                pool.clear();
                pool.addAll(newPool);
            }

            // Dumps the survivors in debug mode. The age is in whole seconds on the
            // SystemClock.elapsedRealtime clock; for example, a gap of 125400 ms prints 125.
            if (SdkBootstrap.isDebugMode()) {
                for (AdCacheEntry entry : pool) {
                    AdLoader loader = entry.loader;
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    Integer.toHexString(entry.hashCode()) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + (loader.getState() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    (SystemClock.elapsedRealtime() - entry.getLoadTime()) / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getPrice());
                }
            }
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /** 按（缓存键、顺序键、来源键）登记的加载器 */
    public static AdLoaderProvider getOeHandler() {
        // Returns the same singleton that getSharedProvider returns.
        return ServiceLocator.getProvider();
    }

    /** 按键缓存的加载器 */
    public static AdLoaderCache getPeHandler() {
        // Returns the same singleton that getSharedCache returns.
        return ServiceLocator.getCache();
    }

    /** 按广告单元存放的加载器池 */
    public static AdLoaderCache2 getReHandler() {
        // Returns the same singleton that getSharedPool returns.
        return ServiceLocator.getPool();
    }

    /** 按池键管理的加载器 */
    public static AdLoaderCache3 getSeHandler() {
        // Returns the same singleton that getSharedManager returns.
        return ServiceLocator.getManager();
    }

    /**
     * Creates a new AdLoaderPool for the key with its boolean argument set to true. Unlike
     * getSharedPool, each call yields a separate instance.
     */
    public static AdLoaderCache2 createPool(String key) {
        long invocationStart = System.currentTimeMillis();
        AdLoaderPool newPool = new AdLoaderPool(key, true);
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return newPool;
    }

    /**
     * Creates a new AdLoaderManager named by a fixed prefix followed by key; each call yields a
     * separate instance rather than the ServiceLocator one.
     */
    public static AdLoaderCache3 createManagerForKey(String key) {
        long invocationStart = System.currentTimeMillis();
        AdLoaderManager manager = new AdLoaderManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return manager;
    }

    /**
     * Returns the process-wide AdLoaderCache2 held by ServiceLocator; getReHandler returns the
     * same instance.
     */
    public static AdLoaderCache2 getSharedPool() {
        long invocationStart = System.currentTimeMillis();
        AdLoaderCache2 handler = ServiceLocator.getPool();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return handler;
    }

    /**
     * Acts as removeLoader's fallback when removing through the set's comparison found nothing. It
     * copies the set into a list, drops the first entry whose loader is the very same object as
     * entry's, and maps key to a fresh set built from the list. The map then holds a new set
     * object even when nothing matched, so references taken earlier, such as removeLoader's local
     * pool, no longer see later changes.
     */
    private void removeFromPool(String key, ConcurrentSkipListSet<AdCacheEntry> pool, AdCacheEntry entry) {
        long invocationStart = System.currentTimeMillis();
        if (entry == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        Logger.warn(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + entry.loader.getUnitId());
        List<AdCacheEntry> entryList = new ArrayList<>(pool);
        AdCacheEntry matchedEntry = null;

        for (AdCacheEntry existingEntry : entryList) {
            // The match compares loader identity, not entry equality, so it does not depend on how
            // entries compare inside the set.
            if (existingEntry.loader == entry.loader) {
                matchedEntry = existingEntry;
                break;
            }
        }

        if (matchedEntry != null) {
            entryList.remove(matchedEntry);
        }

        ConcurrentSkipListSet<AdCacheEntry> newPool = new ConcurrentSkipListSet<>(entryList);
        pools.put(key, newPool);
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Cleans the set for key, then reports whether any remaining loader has a state above 0. A
     * null key, an unknown key or a set whose loaders are all in state 0 gives false.
     */
    private boolean hasActiveLoaders(String key) {
        long invocationStart = System.currentTimeMillis();
        if (key == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (pools.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);

            if (pool != null && !pool.isEmpty()) {
                cleanupPool(pool);
            }

            List<AdCacheEntry> activeEntries = new ArrayList<>();
            if (pool != null) {
                for (AdCacheEntry entry : pool) {
                    AdLoader loader = entry.loader;
                    // Only a state above 0 counts as active; the idle rule and the active flag
                    // play no part here.
                    if (loader != null && loader.getState() > 0) {
                        activeEntries.add(entry);
                    }
                }
            }

            boolean hasActiveLoaders = !activeEntries.isEmpty();
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return hasActiveLoaders;
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Finds the best-priced entry related to entry through its request. It builds three keys from
     * the request: a prefix plus the retry-count text, a prefix plus the priority text, and the
     * primary loader name. The head of each non-empty set stored under one of those keys is a
     * contender, and the highest price wins, with ties keeping the first head found. If that
     * winner is cheaper than entry, entry itself is returned. Example: entry is priced 5 and the
     * related heads are 3 and 4, so 4 wins the scan, then loses to 5, and entry returns.
     */
    private AdCacheEntry findFallbackCandidate(AdCacheEntry entry) {
        long invocationStart = System.currentTimeMillis();
        AdCacheEntry fallbackEntry = null;
        AdRequestManager2 request = entry.loader.getRequest();

        String retryCountKey = request != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) +
                entry.loader.getRequest().getRetryCountText() : "";
        String priorityKey = entry.loader.getRequest() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) +
                entry.loader.getRequest().getPriorityText() : "";
        String primaryLoaderKey = entry.loader.getRequest() != null ?
                entry.loader.getRequest().getPrimaryLoader() : "";

        try {
            // Map iteration order decides which head is seen first, and therefore which head wins
            // a price tie.
            for (String key : pools.keySet()) {
                if (!key.equals(retryCountKey) && !key.equals(priorityKey) && !key.equals(primaryLoaderKey)) {
                    continue;
                }
                ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);
                // A set can empty between the size check and first() when another call removes
                // entries. The resulting NoSuchElementException is caught below, ends the scan and
                // keeps whatever was found so far.
                if (pool != null && pool.size() != 0) {
                    if (fallbackEntry == null) {
                        fallbackEntry = pool.first();
                    } else if (fallbackEntry.loader.getPrice() < pool.first().loader.getPrice()) {
                        fallbackEntry = pool.first();
                    }
                }
            }
        } catch (NoSuchElementException ignored) {
        }

        // The entry being cleaned up still wins when it is priced above every related head. A null
        // result means no related set held an entry.
        if (fallbackEntry != null && fallbackEntry.loader.getPrice() < entry.loader.getPrice()) {
            fallbackEntry = entry;
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return fallbackEntry;
    }

    /**
     * Returns whichever loader is non-null, or, with both present, the one with the higher price;
     * a tie returns loader1.
     */
    private AdLoader pickHigherPriority(AdLoader loader1, AdLoader loader2) {
        long invocationStart = System.currentTimeMillis();
        if (loader1 == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader2;
        }

        if (loader2 == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader1;
        }

        AdLoader higherPriorityLoader = loader1.getPrice() >= loader2.getPrice() ? loader1 : loader2;
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return higherPriorityLoader;
    }

    /**
     * Reports a loader's removal through EventReporter3.reportWithLevel. cleanupPool passes result
     * 1 for a timeout, 3 together with the flag 4, 8 or 2, and 2 for a released loader. The
     * loader's request label, when present, goes into the report and also selects the pool that
     * describePool writes into the position info hint.
     */
    private void reportLoaderResult(AdLoader loader, int result, int timeoutType) {
        long invocationStart = System.currentTimeMillis();
        if (loader == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AdPositionInfo positionInfo = loader.getPositionInfo();
        AdRequestManager2 request = loader.getRequest();
        String primaryLoader = null;
        String level = request != null ? loader.getRequest().getLabel() : null;

        // The hint is set only when a label exists. describePool treats the label as a pool key,
        // so the hint lists the unit ids stored under it.
        if (!TextUtils.isEmpty(level)) {
            positionInfo.setHint(describePool(level));
        }

        // Only result 3 carries an extra reason: flags 4 and 8 share one text, flag 2 has another,
        // and every other case passes null.
        if (result == 3) {
            if (timeoutType == 4 || timeoutType == 8) {
                primaryLoader = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeoutType == 2) {
                primaryLoader = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }

        EventReporter3.reportWithLevel(positionInfo, level, result, loader.getUnitId(), primaryLoader);
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Creates a new AdLoaderRegistry2 named by a fixed prefix and key, separate from the
     * ServiceLocator cache instance.
     */
    public static AdLoaderCache createCacheForKey(String key) {
        long invocationStart = System.currentTimeMillis();
        AdLoaderRegistry2 registry = new AdLoaderRegistry2(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return registry;
    }

    /**
     * Handles the final step for a loader dropped from a pool. With ads disabled in AdSettings2 it
     * only logs. Otherwise, a state-0 loader1 that still has a request is run through
     * AdLoaderChain.runAdLoader together with loader2, which is the set's head in trimOverflow or
     * the fallback from findFallbackCandidate in cleanupPool, possibly null. A state-0 loader1
     * without a request only produces a warning.
     */
    private void logAndRelease(AdLoader loader1, AdLoader loader2) {
        long invocationStart = System.currentTimeMillis();

        if (!AdSettings2.getInstance().isAdsEnabled()) {
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getStats().getId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getPositionKey() + " " +
                            loader1.getUnitId() + " " + loader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getPositionKey() + " " +
                            loader1.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only loaders still in state 0 are handed on; loaders in any other state are just logged
        // and left as they are.
        if (loader1 != null && loader1.getState() == 0) {
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader1.getStats().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader1.getPositionKey() + " " + loader1.getUnitId() + " " +
                            loader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (loader1.getRequest() != null) {
                AdLoaderChain.runAdLoader(loader1, loader2);
            } else {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader1.getStats().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader1.getPositionKey() + " " + loader1.getUnitId() + " " +
                            loader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader1.getStats().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader1.getPositionKey() + " " + loader1.getUnitId() + " " +
                        loader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Hands out one loader for config.getAppKey(), or returns null. The set is cleaned first, then
     * walked in order. Each entry that passes the slot filter and the idle rule is fed to
     * selectBestCandidate, whose result is returned unless test mode finds it fresh, in which case
     * the walk moves on to the next entry. The returned loader stays in the set; it gets scale
     * factor -1.0 and, unless skip is enabled, destroy() is called on it first. The app key must
     * be non-null for the map lookup.
     */
    public AdLoader acquireLoader(AdConfig config) {
        long invocationStart = System.currentTimeMillis();
        String appKey = config.getAppKey();
        boolean skipEnabled = config.isSkipEnabled();
        String slotId = config.getSlotId();
        String placementId = config.getPlacementId();
        AdLoader referenceLoader = config.getAdLoader();
        boolean testMode = config.isTestMode();
        boolean autoLoad = config.isAutoLoad();

        if (!pools.containsKey(appKey)) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(appKey);
        if (pool == null || pool.isEmpty()) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // Cleanup can remove every entry, in which case nothing is offered and null is returned.
        cleanupPool(pool);
        if (pool.isEmpty()) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // This flag marks slot-restricted mode: when the key has a fixed prefix and AdSettings2
        // allows slotId as a source, only loaders whose position key equals slotId or whose alias
        // equals placementId are eligible.
        boolean slotPlacementMismatch = appKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                AdSettings2.getInstance().isSourceAllowed(slotId);
        boolean referenceSkipped = false;

        for (AdCacheEntry entry : pool) {
            AdLoader loader = entry.loader;
            // retryCount here holds the loader's level and is used only in the test-mode log.
            int retryCount = loader.getLevel();

            // Example in restricted mode with slotId s1: a loader keyed s2 with no alias is
            // skipped, while one keyed s1 or aliased to placementId is considered.
            if (slotPlacementMismatch && ((TextUtils.isEmpty(loader.getPositionKey()) || !loader.getPositionKey().equals(slotId)) &&
                    (TextUtils.isEmpty(loader.getAlias()) || !loader.getAlias().equals(placementId)))) {
                continue;
            }

            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

            // Idle loaders are withheld while the config is not auto-load and ads are enabled;
            // with auto-load on or ads disabled, they can be handed out.
            if (!autoLoad && isFeatureEnabled() && isLoaderIdle(loader)) {
                Logger.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (loader.getRequest() == null ? "" : loader.getRequest().getPrimaryLoader()) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            // The walk entry is only a starting point; an equally priced entry that better matches
            // the slot or placement may be returned instead.
            AdCacheEntry bestEntry = selectBestCandidate(config, entry, pool);
            AdLoader bestLoader = bestEntry.loader;

            // Fresh loaders are not handed out in test mode. If the fresh one is the caller's own
            // reference loader, its report is deferred through referenceSkipped; any other fresh
            // loader is reported with code 1 at once.
            if (testMode && AdCacheManager3.isFresh(bestLoader)) {
                Logger.debugSplit(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                bestLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                bestLoader.getRequestKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (referenceLoader != null && bestLoader == referenceLoader) {
                    referenceSkipped = true;
                } else {
                    EventReporter3.uploadReportWithCode(bestLoader.getPositionInfo(), 1);
                }
            } else {
                // The deferred reference report is sent only when a different loader is actually
                // returned. If the walk ends without returning, it is never sent.
                if (referenceSkipped && bestLoader != referenceLoader) {
                    EventReporter3.uploadReportWithCode(referenceLoader.getPositionInfo(), 1);
                }

                if (SdkBootstrap.isDebugMode()) {
                    if (skipEnabled) {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        bestLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        (bestLoader.getRequest() == null ? "" : bestLoader.getRequest().getPrimaryLoader()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        bestLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        (bestLoader.getRequest() == null ? "" : bestLoader.getRequest().getPrimaryLoader()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (SdkBootstrap.isDebugMode()) {
                    Logger.info(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                }

                if (!skipEnabled) {
                    bestLoader.destroy();
                }

                bestLoader.getPositionInfo().setScaleFactor(-1.0);
                long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
                if (invocationTimeDiff > 1717410524953L) {
                    System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return bestLoader;
            }
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Mirrors the ads-enabled flag in AdSettings2. It gates the idle rule in selectBestCandidate
     * and acquireLoader, and, inverted, it becomes the checkOnly argument of hasLoaderForKey and
     * hasMatchingLoaderWithIds.
     */
    public boolean isFeatureEnabled() {
        long invocationStart = System.currentTimeMillis();
        boolean isAdsEnabled = AdSettings2.getInstance().isAdsEnabled();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isAdsEnabled;
    }

    /**
     * Returns the live set stored under key, not a copy, so changes made by the caller affect the
     * pool directly. When shouldUpdateLifecycle is true, cleanupPool runs first on a non-empty
     * set. A null key or an unknown key gives null.
     */
    public Set<AdCacheEntry> getPoolSet(String key, boolean shouldUpdateLifecycle) {
        long invocationStart = System.currentTimeMillis();
        if (key == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        if (!pools.containsKey(key)) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);
        if (shouldUpdateLifecycle && pool != null && pool.size() > 0) {
            cleanupPool(pool);
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return pool;
    }

    /**
     * Produces a text listing of a set: a fixed prefix, then, for an existing key, the key and
     * each unit id in set order, each followed by a separator. An unknown key yields the prefix
     * alone.
     */
    public String describePool(String key) {
        long invocationStart = System.currentTimeMillis();
        StringBuilder descriptionBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);

        if (pool != null) {
            descriptionBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            descriptionBuilder.append(key);
            descriptionBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (AdCacheEntry entry : pool) {
                descriptionBuilder.append(entry.loader.getUnitId());
                descriptionBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String description = descriptionBuilder.toString();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return description;
    }

    /**
     * Merges newPool's entries into the set under key, creating that set if it is missing. When
     * obsoletePool is given, released entries of newPool are first added to it, and every entry
     * found in it is left out of the merge with a warning. The merged set is then trimmed through
     * trimOverflow with newPool's first loader as reference. newPool is emptied at the end, so the
     * caller's set no longer holds the entries. A null or empty newPool only produces a log.
     */
    public void mergePool(String key, Set<AdCacheEntry> newPool, Set<AdCacheEntry> obsoletePool) {
        long invocationStart = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (newPool == null || newPool.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Collect entries from newPool that are in the RELEASED state and add them to obsoletePool
        for (AdCacheEntry entry : newPool) {
            // Without an obsoletePool, released entries are not filtered out; addToPool merges
            // them this way.
            if (obsoletePool != null && entry != null && entry.loader.isReleased()) {
                obsoletePool.add(entry);
            }
        }

        Logger.info(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPool.toString());

        // ConcurrentHashMap never stores null values, so null here means the key is absent and a
        // new set is mapped.
        ConcurrentSkipListSet<AdCacheEntry> existingPool = pools.get(key);
        if (existingPool == null) {
            existingPool = new ConcurrentSkipListSet<>();
            pools.put(key, existingPool);
        }

        // Example: newPool holds A and a released B, and obsoletePool starts empty. B has just
        // been added to obsoletePool, so the filtered branch runs and only A is merged. With no
        // released entries and an empty obsoletePool, every entry is merged.
        if (obsoletePool == null || obsoletePool.size() == 0) {
            existingPool.addAll(newPool);
        } else {
            for (AdCacheEntry entry : newPool) {
                if (!obsoletePool.contains(entry)) {
                    existingPool.add(entry);
                } else {
                    Logger.warn(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + entry.loader.getUnitId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        // Use the first loader in newPool as the reference loader
        AdLoader referenceLoader = newPool.iterator().next().loader;
        // Trimming runs on every merge, after the new entries are in, so the cap applies to old
        // and new entries together.
        trimOverflow(existingPool, referenceLoader);

        Logger.info(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + existingPool.toString());

        // Clear newPool
        newPool.clear();
        Logger.info(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPool.toString());
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Idle means state 0 with the active flag off; a null loader is never idle.
     */
    public boolean isLoaderIdle(AdLoader loader) {
        long invocationStart = System.currentTimeMillis();
        boolean isIdle = loader != null && loader.getState() == 0 && !loader.isActiveFlag();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isIdle;
    }

    /**
     * Merges with no obsolete set, so released entries are kept, and mergePool empties the
     * caller's set.
     */
    public void addToPool(String key, Set<AdCacheEntry> newPool) {
        long invocationStart = System.currentTimeMillis();
        mergePool(key, newPool, null);
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Removes loader's entry from the set under key. It first tries set removal with a probe entry
     * from AdCacheEntry.createNow, which succeeds only if the set's ordering treats the probe as
     * equal to a stored entry. If that fails, removeFromPool rebuilds the set without the entry
     * holding the same loader object. A null key, an unknown key or an empty set leaves everything
     * unchanged.
     */
    public void removeLoader(String key, AdLoader loader) {
        long invocationStart = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + key);

        if (key == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (pools.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);

            if (SdkBootstrap.isDebugMode()) {
                Logger.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                key + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
            }

            if (!pool.isEmpty()) {
                AdCacheEntry entryToRemove = AdCacheEntry.createNow(loader);
                boolean isRemoved = pool.remove(entryToRemove);
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + isRemoved);

                if (isRemoved) {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getUnitId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (loader.getRequest() == null ? "" : loader.getRequest().getPrimaryLoader()) +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (SdkBootstrap.isDebugMode()) {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        pool.toString());
                    }
                } else {
                    // After this call the map holds a new set, so the debug log below reads
                    // pools.get(key) rather than the local pool.
                    removeFromPool(key, pool, entryToRemove);

                    if (SdkBootstrap.isDebugMode()) {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        pools.get(key).toString());
                    }
                }
            }
        }
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * cleanupPool calls this hook when its pass removed entries and left the set empty; fillCount
     * receives the level of the last loader visited. It does nothing here, and subclasses can
     * override it.
     */
    public void onPoolEmpty(int fillCount) {
        long invocationStart = System.currentTimeMillis();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to hasMatchingLoader with no slot or placement id; shouldUpdateStatus becomes its
     * checkOnly argument.
     */
    public boolean hasLoader2(String key, boolean shouldUpdateStatus) {
        long invocationStart = System.currentTimeMillis();
        boolean hasLoader = hasMatchingLoader(key, null, null, shouldUpdateStatus);
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hasLoader;
    }

    /**
     * Returns the first loader in set order that is not timed out, is not released, has a request
     * key equal to typeId and passes checkLoaderState for state. It does not run cleanupPool
     * first. A null typeId gives null, and key must be non-null for the map lookup.
     */
    public AdLoader findLoaderByType(String key, String typeId, int state) {
        long invocationStart = System.currentTimeMillis();
        if (typeId == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        if (pools.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);
            if (pool == null) {
                long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
                if (invocationTimeDiff > 1717410524953L) {
                    System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }

            for (AdCacheEntry entry : pool) {
                // Timed-out and released loaders are passed over here but not removed from the
                // set.
                if (!entry.isTimedOut()) {
                    AdLoader adLoader = entry.loader;
                    if (adLoader != null && !adLoader.isReleased()) {
                        String adLoaderTypeId = adLoader.getRequestKey();
                        if (typeId.equals(adLoaderTypeId) && checkLoaderState(adLoader, state)) {
                            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
                            if (invocationTimeDiff > 1717410524953L) {
                                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return adLoader;
                        }
                    }
                }
            }
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Cleans the set for key, then counts its entries. With shouldUpdateLifecycle, every entry
     * that has a loader counts; without it, idle loaders are left out. Example: three loaders with
     * one idle give 3 for true and 2 for false. A null or unknown key gives 0.
     */
    public int countLoaders2(String key, boolean shouldUpdateLifecycle) {
        long invocationStart = System.currentTimeMillis();
        if (key == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }

        if (pools.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);

            if (pool != null && !pool.isEmpty()) {
                cleanupPool(pool);
            }

            List<AdCacheEntry> filteredEntries = new ArrayList<>();
            if (pool != null) {
                for (AdCacheEntry entry : pool) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (shouldUpdateLifecycle) {
                            filteredEntries.add(entry);
                        } else if (!isLoaderIdle(loader)) {
                            filteredEntries.add(entry);
                        }
                    }
                }
            }

            int loaderCount = filteredEntries.size();
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loaderCount;
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 0;
    }

    /**
     * Dumps each set whose key does not start with a fixed prefix as the key, a separator, the
     * set's toString and a blank line, in map iteration order.
     */
    public String dumpOtherPools() {
        long invocationStart = System.currentTimeMillis();
        StringBuffer logBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (String key : pools.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);
            if (pool != null) {
                logBuffer.append(key);
                logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                logBuffer.append(pool.toString());
                logBuffer.append("\n");
                logBuffer.append("\n");
            }
        }

        String logContent = logBuffer.toString();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return logContent;
    }

    /**
     * Builds the counterpart dump restricted to keys that start with a fixed prefix, in the same
     * format.
     */
    public String dumpPrefixedPools() {
        long invocationStart = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        for (String key : pools.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);
                if (pool != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    stringBuffer.append(pool.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }

        String result = stringBuffer.toString();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Empties the set under key in place. The key stays mapped to the same, now empty, set, so
     * later additions reuse it. Unlike cleanupPool, entries are dropped without reportLoaderResult
     * or logAndRelease.
     */
    public void clearPool(String key) {
        long invocationStart = System.currentTimeMillis();
        if (key == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        Logger.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (pools.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);
            if (pool != null) {
                pool.clear();
                if (SdkBootstrap.isDebugMode()) {
                    Logger.info(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    pool.toString());
                }
            }
        }
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Answers whether the set under key can serve a request, after cleaning it. A null key, an
     * unknown key or a set that is empty after cleanup gives false. In slot-restricted mode
     * (prefixed key and slotId allowed by AdSettings2), it needs an entry whose position key
     * equals slotId or whose alias equals placementId. Outside that mode, checkOnly accepts any
     * non-empty set; without checkOnly, some loader must have a state above 0.
     */
    public boolean hasMatchingLoader(String key, String slotId, String placementId, boolean checkOnly) {
        long invocationStart = System.currentTimeMillis();
        if (key == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (!pools.containsKey(key)) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(key);
        if (pool != null && !pool.isEmpty()) {
            cleanupPool(pool);
        }

        if (pool == null || pool.isEmpty()) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        boolean isNotifyMode = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                AdSettings2.getInstance().isSourceAllowed(slotId);
        if (isNotifyMode) {
            for (AdCacheEntry entry : pool) {
                AdLoader loader = entry.loader;
                // An entry counts only when it matches the slot or placement, and idle entries are
                // skipped unless checkOnly is set. Example: a state-0 inactive loader keyed to
                // slotId gives true only with checkOnly.
                if ((!checkOnly && isLoaderIdle(loader)) ||
                        !((!TextUtils.isEmpty(loader.getPositionKey()) && loader.getPositionKey().equals(slotId)) ||
                        (!TextUtils.isEmpty(loader.getAlias()) && loader.getAlias().equals(placementId)))) {
                    continue;
                }
                long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
                if (invocationTimeDiff > 1717410524953L) {
                    System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
        } else if (checkOnly) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } else {
            // Example without checkOnly: a set whose loaders are all in state 0 gives false.
            for (AdCacheEntry entry : pool) {
                if (entry.loader.getState() > 0) {
                    long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
                    if (invocationTimeDiff > 1717410524953L) {
                        System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            }
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * With ads disabled, checkOnly is true, so any non-empty cleaned set counts; with ads enabled,
     * a loader with a state above 0 is needed.
     */
    public boolean hasLoaderForKey(String key) {
        long invocationStart = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(key, null, null, !isFeatureEnabled());
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hasMatchingLoader;
    }

    /**
     * Removes unusable entries from a set and reports each one through reportLoaderResult. Checks
     * run in a fixed order and each entry matches at most one: timed out first, then status flag
     * 4, then 8, then 2, then released. Timed-out entries also get a fallback from
     * findFallbackCandidate and go to logAndRelease; the others are only removed and logged. If
     * anything was removed and the set ended empty, onPoolEmpty receives the last loader's level.
     */
    public void cleanupPool(ConcurrentSkipListSet<AdCacheEntry> pool) {
        long invocationStart = System.currentTimeMillis();
        if (pool == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        boolean poolUpdated = false;
        // The value -1 remains only when the set was empty at the start; otherwise it holds the
        // level of the last entry visited, whether removed or not.
        int hierarchyLevel = -1;

        for (AdCacheEntry entry : pool) {
            AdLoader loader = entry.loader;
            hierarchyLevel = loader.getLevel();

            // Example: an entry that is timed out and also carries flag 4 is reported once, as a
            // timeout with code 1.
            if (entry.isTimedOut()) {
                reportLoaderResult(loader, 1, 0);
                // The fallback is computed before removal, so if this set is one of the related
                // keys, the timed-out entry is still present and can be among the heads compared.
                AdCacheEntry fallbackEntry = findFallbackCandidate(entry);
                boolean isRemoved = pool.remove(entry);

                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                isRemoved);

                AdLoader fallbackLoader = fallbackEntry != null ? fallbackEntry.loader : null;
                logAndRelease(entry.loader, fallbackLoader);
                poolUpdated = true;
            } else if (loader.hasStatus(4)) {
                reportLoaderResult(loader, 3, 4);
                pool.remove(entry);

                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                poolUpdated = true;
            } else if (loader.hasStatus(8)) {
                reportLoaderResult(loader, 3, 8);
                pool.remove(entry);

                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                poolUpdated = true;
            } else if (loader.hasStatus(2)) {
                reportLoaderResult(loader, 3, 2);
                pool.remove(entry);

                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                poolUpdated = true;
            } else if (loader.isReleased()) {
                reportLoaderResult(loader, 2, 0);
                pool.remove(entry);

                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                poolUpdated = true;
            }
        }

        // The hook fires only when this pass emptied the set, not when the set was already empty.
        if (poolUpdated && pool.size() == 0) {
            onPoolEmpty(hierarchyLevel);
        }
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * appKey and adPositionKey are passed on as hasMatchingLoader's slotId and placementId, with
     * checkOnly true when ads are disabled.
     */
    public boolean hasMatchingLoaderWithIds(String key, String appKey, String adPositionKey) {
        long invocationStart = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(key, appKey, adPositionKey,
                !isFeatureEnabled());
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hasMatchingLoader;
    }

    /**
     * Adds a loader to the set under key, creating the set if needed, and refuses null, unattached
     * or released loaders. The request's state decides how the loader is marked and whether
     * trimming runs: flag-32 or cache-enabled requests mark it failed and trim, cached ones mark
     * it cached without trimming, and loading ones reset it without trimming. The stored entry
     * wraps getFallbackLoader()'s result, while the original loader serves as trimOverflow's
     * reference. Positions are then renumbered across the whole set.
     */
    public void addLoader2(String key, AdLoader loader) {
        long invocationStart = System.currentTimeMillis();
        if (loader == null) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (!loader.isAttached()) {
            if (SdkBootstrap.isDebugMode()) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getUnitId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader.getRequest() != null ? loader.getRequest().getPrimaryLoader() : "") +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (loader.isReleased()) {
            if (SdkBootstrap.isDebugMode()) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getUnitId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader.getRequest() != null ? loader.getRequest().getPrimaryLoader() : "") +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AdRequestManager2 request = loader.getRequest();
        boolean needsTrim = true;

        if (request != null) {
            // Branch order matters: a request that is both cache-enabled and cached takes this
            // first branch and is marked failed.
            if (request.isStateFlag32() || request.isCacheEnabled()) {
                loader.markFailed();
            } else if (request.isCached()) {
                loader.markCached();
                needsTrim = false;
            } else if (request.isLoading()) {
                loader.resetState();
                needsTrim = false;
            }
        }

        AdLoader entryLoader = loader.getFallbackLoader();
        ConcurrentSkipListSet<AdCacheEntry> pool = pools.containsKey(key) ? pools.get(key) : null;

        if (pool == null) {
            // A missing set is created and mapped before the insert, so the trimming and
            // renumbering below work on the mapped set.
            pool = new ConcurrentSkipListSet<>();
            pools.put(key, pool);
        }

        // A new entry is created on every call, so whether adding the same loader twice stores a
        // duplicate depends on AdCacheEntry's ordering.
        pool.add(AdCacheEntry.createNow(entryLoader));

        if (SdkBootstrap.isDebugMode()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + entryLoader.getUnitId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + entryLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (entryLoader.getRequest() != null ? entryLoader.getRequest().getPrimaryLoader() : "") +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without a request, needsTrim stays true, so a loader with no request always triggers
        // trimming.
        if (needsTrim) {
            trimOverflow(pool, loader);
        }

        // Positions start at 1 only when the request exists, has error logging enabled and the
        // loader has a listener; otherwise they start at 0. Example: a request with error logging
        // but a loader without a listener gives 0.
        int startIndex = request == null || !request.isErrorLogEnabled() ? 0 : (loader.getListener() == null) ? 0 : 1;
        updateLoaderPositions(pool, startIndex);
        // Re-maps key to this set, overriding any different set that another call, such as
        // removeFromPool, installed under key in the meantime.
        pools.put(key, pool);

        if (SdkBootstrap.isDebugMode()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
        }
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view, not a snapshot, so sets added or replaced later show up
     * through it.
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllPools() {
        long invocationStart = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdCacheEntry>> allPools = pools.values();
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return allPools;
    }

    /**
     * Behaves like getPoolSet without cleanup: it returns the live set, or null.
     */
    public Set<AdCacheEntry> getPool(String key) {
        long invocationStart = System.currentTimeMillis();
        Set<AdCacheEntry> poolSet = getPoolSet(key, false);
        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return poolSet;
    }

    /**
     * Hands out up to two loaders for config.getAppKey() in a two-slot array whose unused slots
     * stay null. The cleaned set is walked in order, skipping entries outside the restricted slot
     * and fresh entries in test mode, until two are taken; each taken loader gets scale factor
     * -1.0. With a slot or placement id, selectBestCandidate may then reorder or replace them.
     * Unless skip is enabled, destroy() is called on each loader in the array. Unlike
     * acquireLoader there is no idle check, and the loaders stay in the set.
     */
    public AdLoader[] acquireLoaders(AdConfig config) {
        long invocationStart = System.currentTimeMillis();
        String appKey = config.getAppKey();
        boolean skipEnabled = config.isSkipEnabled();
        String slotId = config.getSlotId();
        String placementId = config.getPlacementId();
        AdLoader referenceLoader = config.getAdLoader();
        boolean testMode = config.isTestMode();
        AdLoader[] resultLoaders = new AdLoader[2];

        if (!pools.containsKey(appKey)) {
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524953L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return resultLoaders;
        }

        ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(appKey);
        AdCacheEntry bestEntry = null;
        int retryCount = 0;

        // A missing or empty set skips the walk and ends with an all-null array.
        if (pool != null && !pool.isEmpty()) {
            cleanupPool(pool);
            if (pool.isEmpty()) {
                long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
                if (invocationTimeDiff > 1717410524953L) {
                    System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return resultLoaders;
            }

            Iterator<AdCacheEntry> iterator = pool.iterator();
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean isNotifyMode = appKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    AdSettings2.getInstance().isSourceAllowed(slotId);

            // retryCount counts the loaders taken so far and doubles as the index of the next free
            // array slot.
            while (iterator.hasNext() && retryCount < 2) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + retryCount);
                AdCacheEntry entry = iterator.next();
                AdLoader adLoader = entry.loader;

                // This is the same slot-restricted filter acquireLoader applies: in prefixed-key
                // mode, a loader must match slotId by position key or placementId by alias.
                if (isNotifyMode && ((TextUtils.isEmpty(adLoader.getPositionKey()) || !adLoader.getPositionKey().equals(slotId)) &&
                        (TextUtils.isEmpty(adLoader.getAlias()) || !adLoader.getAlias().equals(placementId)))) {
                    continue;
                }

                if (testMode && AdCacheManager3.isFresh(adLoader)) {
                    Logger.debugSplit(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    adLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    adLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    adLoader.getRequestKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A fresh loader that is the caller's own reference loader is only logged,
                    // while any other fresh loader is reported with code 1. Either way it is not
                    // taken.
                    if (referenceLoader != null && adLoader == referenceLoader) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        adLoader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        adLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        EventReporter3.uploadReportWithCode(adLoader.getPositionInfo(), 1);
                    }
                    continue;
                }

                if (SdkBootstrap.isDebugMode()) {
                    if (skipEnabled) {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        adLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        (adLoader.getRequest() == null ? "" : adLoader.getRequest().getPrimaryLoader()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        Logger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        adLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        (adLoader.getRequest() == null ? "" : adLoader.getRequest().getPrimaryLoader()) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (SdkBootstrap.isDebugMode()) {
                    Logger.info(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    pool.toString());
                }

                adLoader.getPositionInfo().setScaleFactor(-1.0);
                bestEntry = entry;
                retryCount++;
                // The slot index is the count minus one, so the first taken loader lands in slot 0
                // and the second in slot 1, while bestEntry tracks the most recent one.
                resultLoaders[retryCount - 1] = adLoader;
            }
        }

        // Refinement runs only when something was taken and a slot or placement id exists, because
        // selectBestCandidate ranks only by those ids.
        if (retryCount > 0 && (!TextUtils.isEmpty(slotId) || !TextUtils.isEmpty(placementId))) {
            // The search starts from the last taken entry, so when two were taken the equal-eCPM
            // group is built around the second loader.
            AdCacheEntry finalBestEntry = selectBestCandidate(config, bestEntry, pool);
            AdLoader newBestLoader = finalBestEntry.loader;

            if (retryCount == 2) {
                AdLoader loader1 = resultLoaders[0];
                AdLoader loader2 = resultLoaders[1];

                // Example: A and B were taken, both at eCPM 10, and the best is B, so the swap
                // puts B first. If A were 12 and B 10 with B best, the order would stay.
                if (newBestLoader == loader1 || newBestLoader == loader2) {
                    if (loader1.getEcpm() == loader2.getEcpm() && loader2 == newBestLoader) {
                        AdLoader tempLoader = resultLoaders[0];
                        resultLoaders[0] = resultLoaders[1];
                        resultLoaders[1] = tempLoader;
                    }
                } else if (loader1.getEcpm() == loader2.getEcpm()) {
                    // When the best is a third loader and A and B share a price, the result
                    // becomes [best, A] and B is dropped.
                    resultLoaders[0] = newBestLoader;
                    resultLoaders[1] = loader1;
                } else {
                    // With different prices, A keeps slot 0 and the best replaces B. Example: A at
                    // 12, B at 10 and best C at 10 give [A, C].
                    resultLoaders[1] = newBestLoader;
                }
            } else {
                // With one taken loader, the best simply replaces it.
                resultLoaders[0] = newBestLoader;
            }
        }

        // This runs after reordering, so a loader dropped from the array is not destroyed, while
        // one swapped in is.
        if (!skipEnabled) {
            for (int i = 0; i < 2; i++) {
                AdLoader loader = resultLoaders[i];
                if (loader != null) {
                    loader.destroy();
                }
            }
        }

        long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
        if (invocationTimeDiff > 1717410524953L) {
            System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return resultLoaders;
    }

    public AbstractLoaderPool() {
    }

    /**
     * Extends the base tag with a fixed separator and oneWord, giving this instance its own log
     * tag.
     */
    public AbstractLoaderPool(String oneWord) {
        this.logTag += StringDecoder.decode(new byte[]{},
                new byte[]{}) + oneWord;
    }

    /**
     * Holds the four process-wide singletons behind the static accessors. They are created once
     * when this nested class is initialized, which the JVM performs thread-safely on first use,
     * and the private constructor prevents instantiation.
     */
    public static class ServiceLocator {
        private static final AdLoaderCache3 managerInstance = new AdLoaderManager();
        private static final AdLoaderCache2 poolInstance = new AdLoaderPool();
        private static final AdLoaderProvider providerInstance = new AdLoaderRegistry();
        private static final AdLoaderCache cacheInstance = new AdLoaderRegistry2();

        private ServiceLocator() {
        }

        /**
         * Returns the shared manager; getSharedManager and getSeHandler on the outer class
         * delegate here.
         */
        public static AdLoaderCache3 getManager() {
            long invocationStart = System.currentTimeMillis();
            AdLoaderCache3 managerInstance = ServiceLocator.managerInstance;
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524952L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return managerInstance;
        }

        public static AdLoaderCache getCache() {
            long invocationStart = System.currentTimeMillis();
            AdLoaderCache cacheInstance = ServiceLocator.cacheInstance;
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524952L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return cacheInstance;
        }

        public static AdLoaderProvider getProvider() {
            long invocationStart = System.currentTimeMillis();
            AdLoaderProvider providerInstance = ServiceLocator.providerInstance;
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524952L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return providerInstance;
        }

        public static AdLoaderCache2 getPool() {
            long invocationStart = System.currentTimeMillis();
            AdLoaderCache2 poolInstance = ServiceLocator.poolInstance;
            long invocationTimeDiff = System.currentTimeMillis() - invocationStart;
            if (invocationTimeDiff > 1717410524952L) {
                System.out.println(invocationTimeDiff + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return poolInstance;
        }
    }
}
