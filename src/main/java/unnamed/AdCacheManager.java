/*
 * Picks one cached ad entry for each ad position out of two pool handlers. It hands the result
 * either as a whole map to a listener or as one snapshot for a single position. Each entry runs
 * through a filter chain built in the constructor, where each link asks its inner link first: the
 * age check runs first, then a per-position price floor, then a check that the loader is not
 * already loaded. Two pool selectors each take the first accepted entry per pool, and a composite
 * selector merges their maps by position, keeping the higher price. The boolean passed down from
 * refresh or fetchAd decides how ties and discarded entries are treated.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCacheManager {

    /**
     * Tag for the summary and fetch log lines; the filters and selectors pass their own decoded
     * tags instead.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Divisor that turns millisecond ages into seconds in the ExpiryFilter log lines.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Multiplier for the configured cache time, which is in minutes; 10 minutes becomes 600000 ms.
     */
    public static final int MILLIS_PER_MINUTE = 60000;
    /**
     * Age threshold in minutes that ExpiryFilter uses only when no pool strategy config is
     * available.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;

    /**
     * Head of the filter chain; calling accept on it runs every link, innermost first.
     */
    private final Filter filterChain;
    private final Selector selector;
    /**
     * Receives the merged map on refresh; when null, refresh only does the selection.
     */
    private final ItemsLoadListener callback;

    /**
     * Logs the map by delegating to logSummary; CompositeSelector calls this on each merged
     * result.
     */
    public static void logEntries(HashMap entries) {
        long startTime = System.currentTimeMillis();
        logSummary(entries);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one debug line per entry that has a non-null loader, labelled by whether the loader
     * is a bidding, native or other loader, with its position key, ad type, source and price.
     * Entries with a null value or a null loader are skipped silently, and an empty map yields one
     * line instead.
     */
    private static void logSummary(HashMap<Integer, AdCacheEntry> entries) {
        long startTime = System.currentTimeMillis();
        if (entries.size() > 0) {
            for (Integer pos : entries.keySet()) {
                AdCacheEntry adEntry = entries.get(pos);
                AdLoader loader = adEntry != null ? adEntry.loader : null;
                if (loader != null) {
                    String adName = loader.isBiddingLoader() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isNativeLoader() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                }
            }
        } else {
            Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wires the filters so that LoadedFilter wraps PriceFilter, which wraps ExpiryFilter. Each
     * link defers to next before its own test, so an entry is judged by age, then price, then load
     * state. Once a link fails, every outer link skips its own test.
     */
    public AdCacheManager(ItemsLoadListener callback) {
        this.callback = callback;
        ExpiryFilter filter1 = new ExpiryFilter(null);
        PriceFilter filter2 = new PriceFilter(filter1);
        LoadedFilter filter3 = new LoadedFilter(filter2);
        this.filterChain = filter3;

        // Secondary pools are merged first. On an exact price tie in fetch mode, the primary entry
        // replaces the secondary one only when it was loaded later. In refresh mode the secondary
        // entry is the one kept, and it may be flagged as discarded.
        Selector prioritySelector = new CompositeSelector(new SecondaryPoolSelector(), new PrimaryPoolSelector());
        this.selector = prioritySelector;
    }

    /**
     * Runs the full selection with discarded handling on, so positions whose chosen entry is
     * flagged discarded are dropped. It hands the result to the listener on the calling worker
     * thread, and the null check substitutes an empty map so the listener never receives null.
     */
    @WorkerThread
    public void refresh() {
        long startTime = System.currentTimeMillis();
        HashMap<Integer, AdCacheEntry> filteredEntries = selector.select(filterChain, true);
        if (callback != null) {
            HashMap<Integer, AdCacheEntry> items = filteredEntries;
            if (items == null) {
                items = new HashMap<>();
            }
            callback.onItemsLoaded(items);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the selection without discarded handling, so a flagged entry can still be returned
     * here. The outcome is posted to the main thread. The callback used here is the parameter,
     * which shadows the listener field.
     */
    @WorkerThread
    public void fetchAd(int position, ResultCallback4 callback) {
        long startTime = System.currentTimeMillis();
        // The whole merged map is built on every call even though only one key is read; a position
        // with no accepted entry yields null from get.
        AdCacheEntry bestEntry = selector.select(filterChain, false).get(position);
        if (bestEntry == null) {
            Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No entry for the position: the caller is told with a null result on the main thread.
            ThreadUtils2.runOnMainThread(() -> {
                long callbackStart = System.currentTimeMillis();
                callback.onResult(null);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410524773L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadUtils2.runOnMainThread(() -> {
                long callbackStart = System.currentTimeMillis();
                // The loader values are read inside the posted task, so they reflect the moment it
                // runs on the main thread, not the moment of selection.
                callback.onResult(new ValueSnapshot(bestEntry.loader.getPosition(), bestEntry.loader.getPrice(), bestEntry.getRemainingTime()));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717410524773L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One test on a cache entry; true keeps the entry as a candidate.
     */
    public interface Filter {
        boolean accept(AdCacheEntry entry);
    }

    /**
     * Builds a position-to-entry map from the entries that pass the filter; shownLong switches on
     * the discarded handling used by refresh.
     */
    public interface Selector {
        HashMap<Integer, AdCacheEntry> select(Filter filters, boolean shownLong);
    }

    /**
     * Base for chain links; each subclass calls next first and applies its own test only when next
     * passed, with a null next counting as a pass.
     */
    public abstract static class FilterBase implements Filter {
        /**
         * Inner link, set through the constructor; it is public and not final, so it can be
         * reassigned.
         */
        public Filter next;

        public FilterBase(Filter next) {
            this.next = next;
        }

        /**
         * Returns adReqFreqConfig from the AdCacheManager2 config, or null when that config is
         * absent; each call reads it again rather than caching it.
         */
        public ConfigResponse.PoolStrategyConfig getConfig() {
            long startTime = System.currentTimeMillis();
            ConfigResponse.PoolStrategyConfig result = AdCacheManager2.getConfig() != null ? AdCacheManager2.getConfig().adReqFreqConfig : null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Outermost link: accepts an entry only when the inner links passed and its loader reports not
     * loaded; the log line shows position, source, load state and the verdict.
     */
    public static final class LoadedFilter extends FilterBase {
        public LoadedFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean passed = next == null || next.accept(entry);
            if (passed) {
                passed = !entry.loader.isLoaded();
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (passed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524772L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return passed;
        }
    }

    /**
     * Merges the maps of its delegate selectors, in constructor order, into one map keyed by
     * position.
     */
    public static final class CompositeSelector implements Selector {
        private final List<Selector> sources;

        /**
         * Private, so only AdCacheManager builds it; Arrays.asList keeps the given order, which
         * matters for ties.
         */
        private CompositeSelector(Selector... delegates) {
            this.sources = Arrays.asList(delegates);
        }

        @Override
        public HashMap<Integer, AdCacheEntry> select(Filter filters, boolean shownLong) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, AdCacheEntry> result = new HashMap<>();

            // A null result from a delegate is skipped rather than failing the merge.
            for (Selector source : sources) {
                HashMap<Integer, AdCacheEntry> sourceResult = source.select(filters, shownLong);
                if (sourceResult != null) {
                    for (Map.Entry<Integer, AdCacheEntry> entry : sourceResult.entrySet()) {
                        putBest(result, entry.getKey(), entry.getValue(), shownLong);
                    }
                }
            }

            // Discarded entries are removed only after all delegates are merged. A flagged entry
            // therefore still takes part in tie handling, and an unflagged entry with a strictly
            // higher price can displace it first.
            if (shownLong) {
                removeExpired(result);
            }

            logEntries(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524772L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Keeps one entry per key. A higher price always replaces the stored entry, and a lower
         * price never does. On an equal price with forEcact true, the existing entry stays and is
         * flagged discarded if either side was, so removeExpired later drops the position. With
         * forEcact false, the entry with the later load time wins. Example: existing 5.0 loaded at
         * 100, new 5.0 loaded at 200, forEcact false, so the new one is kept.
         */
        private void putBest(HashMap<Integer, AdCacheEntry> result, Integer key, AdCacheEntry value, boolean forEcact) {
            long startTime = System.currentTimeMillis();
            if (!result.containsKey(key)) {
                result.put(key, value);
            } else {
                AdCacheEntry existing = result.get(key);
                // A key mapped to null, or an entry without a loader, counts as price 0.0, so any
                // positive new price replaces it.
                double priceExisting = existing != null && existing.loader != null ? existing.loader.getPrice() : 0.0;
                double priceNew = value.loader.getPrice();
                // Double.compare gives an exact ordering, so 4.99 against 5.0 is a plain loss and
                // not a tie; NaN compares above every other value.
                int priceEqual = Double.compare(priceNew, priceExisting);
                if (priceEqual > 0) {
                    result.put(key, value);
                } else if (priceEqual == 0) {
                    if (forEcact) {
                        if (existing.getDiscarded() || value.getDiscarded()) {
                            // This sets the flag on the kept entry object itself, so the mark
                            // stays on that object beyond this map.
                            existing.setDiscarded(true);
                        }
                    } else if (existing.getLoadTime() < value.getLoadTime()) {
                        result.put(key, value);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524772L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Drops every entry whose discarded flag is set and logs each one with its loader kind,
         * position, ad type, source and price. Keys are collected first and removed in a second
         * loop, because removing from a HashMap while iterating its entry set would throw
         * ConcurrentModificationException.
         */
        private void removeExpired(HashMap<Integer, AdCacheEntry> result) {
            long startTime = System.currentTimeMillis();
            if (result != null && result.size() > 0) {
                List<Integer> expiredKeys = new ArrayList<>();
                for (Map.Entry<Integer, AdCacheEntry> entry : result.entrySet()) {
                    if (entry.getValue().getDiscarded()) {
                        expiredKeys.add(entry.getKey());
                    }
                }

                if (expiredKeys.size() > 0) {
                    for (Integer key : expiredKeys) {
                        AdCacheEntry expired = result.remove(key);
                        if (expired != null) {
                            AdLoader loader = expired.loader;
                            String adName = loader.isBiddingLoader() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isNativeLoader() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524772L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads all pools of the getSeHandler handler and takes at most one accepted entry per pool,
     * in each SortedSet's own iteration order.
     */
    public static final class SecondaryPoolSelector implements Selector {

        private SecondaryPoolSelector() {}

        @Override
        public HashMap<Integer, AdCacheEntry> select(Filter filters, boolean shownLong) {
            long startTime = System.currentTimeMillis();
            // The cast requires getSeHandler to return an AbstractLoaderPool; any other type
            // throws ClassCastException here.
            Collection<? extends SortedSet<AdCacheEntry>> pools = ((AbstractLoaderPool) AbstractLoaderPool.getSeHandler()).getAllPools();
            // An empty pool collection is only logged; the method still returns an empty map, not
            // null.
            if (pools.size() == 0) {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            for (SortedSet<AdCacheEntry> pool : pools) {
                // only the first accepted entry of each pool is considered
                for (AdCacheEntry entry : pool) {
                    if (filters.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int loaderPos = loader.getPosition();

                        // In refresh mode a discarded entry overwrites whatever an earlier pool
                        // stored for this position, so the flag reaches the merge and the position
                        // can be removed later.
                        if (shownLong && entry.getDiscarded()) {
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.put(loaderPos, entry);
                            break;
                        }

                        // Otherwise the first pool to supply a position keeps it. Later pools with
                        // an entry for that position, even a higher-priced one, are ignored here;
                        // price only decides later, in CompositeSelector.
                        if (result.get(loaderPos) == null) {
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                            result.put(loaderPos, entry);
                        }
                        // Stops scanning this pool after its first accepted entry, whether or not
                        // that entry was stored.
                        break;
                    }
                }
            }
            // Logs the picked entry per position, or a single line when nothing passed.
            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    AdCacheEntry entry = result.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            } else {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524772L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Same selection as SecondaryPoolSelector, but over the pools from getOeHandler. It runs
     * second in the composite, so its entries replace secondary ones only on a higher price, or on
     * a later load time at equal price in fetch mode.
     */
    public static final class PrimaryPoolSelector implements Selector {

        private PrimaryPoolSelector() {}

        @Override
        public HashMap<Integer, AdCacheEntry> select(Filter filters, boolean shownLong) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdCacheEntry>> pools = ((AbstractLoaderPool) AbstractLoaderPool.getOeHandler()).getAllPools();
            if (pools.size() == 0) {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            for (SortedSet<AdCacheEntry> pool : pools) {
                for (AdCacheEntry entry : pool) {
                    if (filters.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int loaderPos = loader.getPosition();

                        // Same overwrite rule as the secondary selector: when shownLong is true, a
                        // discarded entry replaces an earlier pool's pick for the position.
                        if (shownLong && entry.getDiscarded()) {
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.put(loaderPos, entry);
                            break;
                        }

                        // First pool to reach a position keeps it within this selector.
                        if (result.get(loaderPos) == null) {
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                            result.put(loaderPos, entry);
                        }
                        break;
                    }
                }
            }
            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    AdCacheEntry entry = result.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            } else {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524773L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Innermost link, with no next in the chain built by AdCacheManager. It rejects entries that
     * report timed out, and otherwise accepts only entries whose age has reached the configured
     * cache time, so freshly loaded entries are held back.
     */
    public static final class ExpiryFilter extends FilterBase {
        public ExpiryFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean passed = next == null || next.accept(entry);
            if (passed) {
                //单位 分钟
                long timeout = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_EXPIRE_MINUTES;
                long time = entry.getLoadTime();
                long now = SystemClock.elapsedRealtime();
                // The age is meaningful only if getLoadTime uses the SystemClock.elapsedRealtime
                // base, which keeps counting through deep sleep and ignores wall-clock changes.
                long delta = now - time;
                int pos = entry.loader.getPosition();
                String source = entry.loader.getSourceName();

                // The timed-out check wins over the age test; such an entry fails however old it
                // is.
                if (entry.isTimedOut()) {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + (delta / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    passed = false;
                } else {
                    // Example: timeout 10 gives 600000 ms. An entry loaded at 1000000 with now at
                    // 1700000 has delta 700000, so it passes; with now at 1500000 its delta is
                    // 500000, so it fails.
                    passed = delta >= timeout * MILLIS_PER_MINUTE;
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + (delta / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout + StringDecoder.decode(new byte[]{}, new byte[]{}) + (passed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524773L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return passed;
        }
    }

    /**
     * Middle link: applies a per-position price floor from highPriceUnshowRecycleFields. The first
     * rule whose positionType equals the loader position decides, passing when the price is at
     * least its ecpm. A position with no rule, or no config at all, is rejected.
     */
    public static final class PriceFilter extends FilterBase {
        public PriceFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            long startTime = System.currentTimeMillis();
            boolean passed = next == null || next.accept(entry);
            if (passed) {
                AdLoader loader = entry.loader;
                int pos = loader.getPosition();
                double price = loader.getPrice();
                List<ConfigResponse.PositionEcpm> rules = getConfig() != null ? getConfig().highPriceUnshowRecycleFields : null;//获取配置信息
                boolean found = false;
                if (rules != null) {
                    for (ConfigResponse.PositionEcpm rule : rules) {
                        if (pos == rule.positionType) {//遍历找到对应的广告位
                            // Example: price 12.5 against ecpm 10.0 passes and against 15.0 fails;
                            // an equal price passes.
                            passed = price >= rule.ecpm;
                            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pos +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (passed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            found = true;
                            // Later rules for the same position are never consulted.
                            break;
                        }
                    }
                }
                // Reached both when the rule list is null and when no rule matches the position;
                // either way the entry fails.
                if (!found) {
                    Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    passed = false;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return passed;
        }
    }
}
