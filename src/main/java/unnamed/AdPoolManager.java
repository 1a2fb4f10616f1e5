/*
 * Keeps preloaded ads for each position type topped up to that item's minimum cache count. refresh
 * gets the merged position list, from the cached config unless it is stale and otherwise from a
 * network request that falls back to the cache, stores it in pendingItems and starts up to count
 * loads. Each finished or skipped load calls processNext, which takes the next pending item, so
 * loads chain one after another until the list is empty and no request is in flight. cachedKeys
 * marks position types with a request in flight under a read-write lock, while retryCounts and
 * pendingLoads drive delayed reloads whose delay grows with each attempt. Successful loads are
 * reported to the registered listeners.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 负责加载配置、维护缓存状态并按顺序填充广告池。
 */
public final class AdPoolManager {
    /**
     * Shared tag for most log calls; it is static so the static calcDelayMillis can use it too.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Position types that have an ad request in flight. loadItem and loadItemDirect add the key
     * after setting up a request, and both load callbacks remove it. isCached uses it to avoid a
     * second request for the same type, and processNext treats an empty set as "batch finished".
     */
    private final Set<String> cachedKeys = new HashSet<>();
    /**
     * Number of delayed reload attempts already made for each position type. It is not guarded by
     * cacheLock. scheduleLoad(true, ...) resets it to 0 after a successful load, so the next delay
     * starts again at minDuration.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position types that have a delayed reload posted but not yet run. scheduleLoad adds the key
     * after posting, and runScheduledLoad removes it. scheduleLoad and replenishIfNeeded skip keys
     * found here, so a waiting key is not queued twice.
     */
    private final Set<String> pendingLoads = Collections.synchronizedSet(new HashSet<>());
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Plain list; notifyListeners walks it with a for-each loop, in the order the listeners were
     * registered.
     */
    private final List<ResultCallback9<AdTypeInfo>> listeners = new ArrayList<>();
    /**
     * True while a refresh batch runs. It is cleared when the config fetch fails, when loadBatch
     * finds nothing to load, or when processNext finds no pending item and no request in flight.
     * replenishIfNeeded does nothing while it is set.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Lazy-holder singleton: INSTANCE is built when this nested class is first initialized, which
     * happens on the first get(), and JVM class initialization runs only once.
     */
    public static class InstanceHolder {
        private static final AdPoolManager INSTANCE = new AdPoolManager();

        public static AdPoolManager get() {
            return INSTANCE;
        }
    }

    public static AdPoolManager getInstance() {
        return InstanceHolder.get();
    }

    public void addListener(ResultCallback9<AdTypeInfo> listener) {
        listeners.add(listener);
    }

    /**
     * Removes the first listener equal to the argument and returns false if none was registered.
     */
    public boolean removeListener(ResultCallback9<AdTypeInfo> listener) {
        return listeners.remove(listener);
    }

    /**
     * Set whenever a config is taken from the cache or a network attempt finishes. It is passed
     * with lastRequestTime to updateHighEcpm.
     */
    private long lastLocalLoadTime;
    /**
     * Stamped at the start of every config fetch, before the cache is read or the network is
     * asked.
     */
    private long lastRequestTime;
    /**
     * Queue for the current batch. refresh replaces it wholesale, and loadItem always takes the
     * head and removes it.
     */
    private List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Time of the last successful network fetch. It starts at 0, so isStale reports true until the
     * first success, and a failed request leaves it unchanged.
     */
    private long lastFetchTime;

    public void refresh(int count) {
        Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        // The result is not checked, so a refresh started while another runs still fetches and
        // replaces pendingItems.
        loading.compareAndSet(false, true);

        fetchPositionConfigs(new ResultCallback3<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                // mergePoolConfigs returns a new list, so loadBatch and loadItem can remove from
                // it without touching the config bean.
                AdPoolManager.this.pendingItems = items;
                loadBatch(count);
            }

            @Override
            public void onFail(String errorMsg) {
                Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
                loading.compareAndSet(true, false);
            }
        });
    }

    /**
     * Drops items whose cache is already full, then starts up to count load chains. Example: with
     * 5 pending items, 2 already full and count 3, 3 items remain and 3 loadItem calls start. Each
     * completion later calls processNext to pull the next item.
     */
    private void loadBatch(int count) {
        // An empty or null batch ends the refresh at once: the flag is cleared and the preload
        // manager is released.
        if (pendingItems == null || pendingItems.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            loading.compareAndSet(true, false);
            AdPreloadManager.getInstance().release();
            return;
        }
        List<HighEcpmPositionConfigItem> removeItems = new ArrayList<>();
        for (HighEcpmPositionConfigItem item : pendingItems) {
            if (hasEnoughCache(item)) {
                removeItems.add(item);
            }
        }
        // Removal happens after the loop because removing inside the for-each would break its
        // iterator.
        pendingItems.removeAll(removeItems);
        if (pendingItems.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            AdPreloadManager.getInstance().release();
            loading.compareAndSet(true, false);
            return;
        }
        // Clamps count to the list size. Example: count 4 with 2 items left gives 2 iterations.
        if (pendingItems.size() < count){
            count = pendingItems.size();
        }
        // loadItem removes the head before it returns, on both the skip and the request path, so
        // get(0) yields a fresh item each time. The isEmpty check also stops the loop if a skip
        // chain drained the list through processNext.
        for (int i = 0; i < count && !pendingItems.isEmpty(); i++) {
            loadItem(pendingItems.get(0));
        }
    }

    /**
     * Issues one batch request for the item, or skips it when a request for the same position type
     * is already in flight. A skip still removes the item and continues the chain, so one busy
     * type does not stall the batch.
     */
    private void loadItem(HighEcpmPositionConfigItem item) {
        String positionType = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        if (isCached(positionType)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + poolId);
            pendingItems.remove(item);
            processNext();
            return;
        }
        // ConfigState is passed here, while loadItemDirect passes null instead.
        Label label = new Label(poolId);
        ConfigState positionInfo = new ConfigState();

        AdRequestManager2 adRequestManager = new AdRequestManager2(SdkBootstrap.getApplication(), label, positionInfo);
        adRequestManager.requestAd(new AdListenerAdapter2() {
            @Override
            public void onAdLoaded() {
                Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) +  positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + poolId);
                // The key is released before processNext, so the next item can be a different type
                // while this type becomes requestable again.
                releaseCachedKey(positionType);
                processNext();

                // Listeners are notified only after the chain has advanced. scheduleLoad(true,
                // ...) then resets the retry count and queues another load if the cache is still
                // below minCacheCount.
                AdConfig3 loadedAdConfig = adRequestManager.getLoaderInfo();
                notifyListeners(loadedAdConfig, item.getAdPositionType());
                scheduleLoad(true, positionType, item);
            }
            @Override
            public void onAdFailed(String errorMsg) {
                Logger.warn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + poolId);
                releaseCachedKey(positionType);
                processNext();
                ArrayList<PositionConfigItem> adList = item.getAdConfig();
                ArrayList<PositionConfigItem> bidList = item.getBidConfigs();
                // A retry is queued only when the item has ad or bid configs to try. The retry
                // count is not reset, so the next delay is longer.
                boolean hasAvailable = (adList != null && !adList.isEmpty()) || (bidList != null && !bidList.isEmpty());
                if (hasAvailable) {
                    scheduleLoad(false, positionType, item);
                }
            }
        });
        Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + poolId);
        // The scene id is the decoded prefix followed by the pool id. It is set after requestAd
        // registers the listener and before updateHighEcpm gets the item and both timestamps.
        adRequestManager.setSceneId( StringDecoder.decode(new byte[]{},new byte[]{}) + poolId);
        adRequestManager.updateHighEcpm(item, lastRequestTime, lastLocalLoadTime);
        // The item is removed and its type marked as in flight only after the request is set up.
        // The load callbacks rely on that mark, which they clear.
        pendingItems.remove(item);
        addCachedKey(positionType);

    }

    /**
     * Continues a batch chain. The refresh counts as finished only when nothing is pending and no
     * request is in flight, so the last callback to return clears the flag and releases the
     * preload manager.
     */
    private void processNext() {
        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
        } else if (!hasCachedKeys()) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            loading.compareAndSet(true, false);
            AdPreloadManager.getInstance().release();
        }
    }

    /**
     * Chooses between the cached config and a network request. A cached config younger than 12
     * hours is used directly. Otherwise the network is asked: on success the policy is updated,
     * the merged list is delivered and the config is saved; on failure an error event is reported
     * and the cached config, even a stale one, is used if one exists. Only a missing cache makes
     * the fetch fail.
     */
    private void fetchPositionConfigs(ResultCallback3<List<HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean localCfg = AdCacheManager2.getHighEcpmConfig();
        if (isStale(localCfg)) {
            AdConfigManager.getInstance(SdkBootstrap.getApplication()).requestHighEcpm(new ResultCallback3<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean cfg) {
                    lastFetchTime = System.currentTimeMillis();
                    lastLocalLoadTime = System.currentTimeMillis();
                    AdPolicy.getInstance().updateConfig(cfg);
                    // The merged list is delivered before the new config is saved, so a failure
                    // while saving does not stop the caller's callback.
                    callback.onSuccess(mergePoolConfigs(cfg));
                    AdCacheManager2.saveHighEcpmConfig(cfg);
                }

                @Override
                public void onFail(String errorMsg) {
                    lastLocalLoadTime = System.currentTimeMillis();
                    AdErrorResponse errorBean = new AdErrorResponse();
                    errorBean.errorType =  StringDecoder.decode(new byte[]{},new byte[]{});
                    errorBean.resultInfo = errorMsg;
                    EventReporter3.reportBean(errorBean);
                    if (localCfg != null) {
                        AdPolicy.getInstance().updateConfig(localCfg);
                        callback.onSuccess(mergePoolConfigs(localCfg));
                    } else {
                        callback.onFail(errorMsg);
                    }

                }
            });
        } else {
            lastLocalLoadTime = System.currentTimeMillis();
            AdPolicy.getInstance().updateConfig(localCfg);
            callback.onSuccess(mergePoolConfigs(localCfg));
        }
    }

    /**
     * Joins poolConfigs and then errorPoolConfigs into a new list, skipping null or empty parts.
     * It never returns null, but cfg itself must not be null. Example: 3 pool items and 1 error
     * item give 4 items, with the error item last.
     */
    private List<HighEcpmPositionConfigItem> mergePoolConfigs(HighEcpmPositionConfigBean cfg) {
        List<HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<? extends HighEcpmPositionConfigItem> success = cfg.poolConfigs;
        if (success != null && !success.isEmpty()) {
            result.addAll(success);
        }
        List<? extends HighEcpmPositionConfigItem> failed = cfg.errorPoolConfigs;
        if (failed != null && !failed.isEmpty()) {
            result.addAll(failed);
        }
        return result;
    }

    /**
     * Loads a single position type outside the batch chain, once AdPreloadManager has started its
     * init. It fetches the config the same way refresh does, finds the first item whose position
     * type as a string equals the key, and loads it only when its cache is short. runScheduledLoad
     * calls this for delayed retries.
     */
    public void loadAndCache(String targetPositionKey) {
        if (!AdPreloadManager.getInstance().isInitStarted()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + targetPositionKey + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + targetPositionKey);
        fetchPositionConfigs(new ResultCallback3<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> positionItems) {
                if (positionItems != null && !positionItems.isEmpty()) {
                    for (HighEcpmPositionConfigItem positionItem : positionItems) {

                        if (targetPositionKey.equals(String.valueOf(positionItem.getAdPositionType()))) {
                            boolean enough = hasEnoughCache(positionItem);
                            if (!enough) {
                                loadItemDirect(positionItem);
                            } else {
                                Logger.debugSplit(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionItem.getAdPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}));

                            }
                            // Only the first matching item is handled, and the "not found" log
                            // below is reached only when no item matched.
                            return;
                        }
                    }
                    Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + targetPositionKey + StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {

                    Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + targetPositionKey + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
            }
        });
    }

    /**
     * Same matching as loadAndCache, but it skips the init check and always asks the network
     * through fetchConfigAsync. replenishIfNeeded uses it when the cached config does not show the
     * type as full.
     */
    public void loadPositionAd(String targetPositionType) {
        Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + targetPositionType);
        fetchConfigAsync(new ResultCallback3<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> positionItems) {
                if (positionItems != null && !positionItems.isEmpty()) {
                    for (HighEcpmPositionConfigItem positionItem : positionItems) {

                        if (targetPositionType.equals(String.valueOf(positionItem.getAdPositionType()))) {
                            boolean enough = hasEnoughCache(positionItem);
                            if (!enough) {
                                loadItemDirect(positionItem);
                            } else {
                                Logger.debugSplit(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + targetPositionType + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                            return;
                        }
                    }
                    Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + targetPositionType + StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {

                    Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + targetPositionType + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg);
            }
        });
    }

    /**
     * Like the network branch of fetchPositionConfigs, but it ignores staleness and always sends
     * the request. On failure it falls back to the cached config when one exists.
     */
    public void fetchConfigAsync(ResultCallback3<List<HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean localCfg = AdCacheManager2.getHighEcpmConfig();
        AdConfigManager.getInstance(SdkBootstrap.getApplication()).requestHighEcpm(new ResultCallback3<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean cfg) {
                lastFetchTime = System.currentTimeMillis();
                lastLocalLoadTime = System.currentTimeMillis();
                AdPolicy.getInstance().updateConfig(cfg);
                callback.onSuccess(mergePoolConfigs(cfg));
                AdCacheManager2.saveHighEcpmConfig(cfg);
            }

            @Override
            public void onFail(String errorMsg) {
                lastLocalLoadTime = System.currentTimeMillis();
                AdErrorResponse errorBean = new AdErrorResponse();
                errorBean.errorType =  StringDecoder.decode(new byte[]{},new byte[]{});
                errorBean.resultInfo = errorMsg;
                EventReporter3.reportBean(errorBean);
                if (localCfg != null) {
                    Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    AdPolicy.getInstance().updateConfig(localCfg);
                    callback.onSuccess(mergePoolConfigs(localCfg));
                } else {

                    Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    callback.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * Loads one item without touching pendingItems or processNext, so its callbacks only release
     * the key, notify on success and schedule a follow-up. A failure always schedules a retry
     * here, with no check of the ad or bid lists.
     */
    private void loadItemDirect(HighEcpmPositionConfigItem item) {
        String positionType = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        Label label = new Label(poolId);
        if (isCached(positionType)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + poolId);
            return;
        }
        AdRequestManager2 adRequestManager = new AdRequestManager2(SdkBootstrap.getApplication(), label, null);
        adRequestManager.requestAd(new AdListenerAdapter2() {
            @Override
            public void onAdLoaded() {
                Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) +   poolId);
                releaseCachedKey(positionType);
                AdConfig3 adConfig = adRequestManager.getLoaderInfo();
                notifyListeners(adConfig, item.getAdPositionType());
                scheduleLoad(true, positionType, item);
            }
            @Override
            public void onAdFailed(String errorMsg) {
                Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) +   poolId);
                releaseCachedKey(positionType);
                scheduleLoad(false, positionType, item);
            }
        });
        Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + poolId);
        adRequestManager.updateHighEcpm(item, lastRequestTime, lastLocalLoadTime);
        addCachedKey(positionType);

    }

    /**
     * Looks only at the cached config and returns null when that config is stale or missing, or
     * when no item's position type string matches.
     */
    private HighEcpmPositionConfigItem findItemByPositionType(String positionType) {
        HighEcpmPositionConfigBean localCfg = AdCacheManager2.getHighEcpmConfig();
        if (!isStale(localCfg)) {
            List<HighEcpmPositionConfigItem> items = mergePoolConfigs(localCfg);
            for (HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Queues one delayed reload for a position type. The order matters: reset after a success,
     * stop if the cache is full, stop if a reload is already waiting, then compute the delay from
     * the next attempt number. Example: a count of 2 gives attempt 3.
     */
    private void scheduleLoad(boolean forceZeroRetry, String key, HighEcpmPositionConfigItem item) {
        if (forceZeroRetry) {
            resetRetryCount(key);
        }
        if (hasEnoughCache(item)) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        if(pendingLoads.contains(key)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        int attempt = getRetryCount(key)+1;
        // Despite its name, this value is already in milliseconds, which is the unit
        // postDelayedMain receives.
        int delaySec = calcDelayMillis(attempt, item);
        Logger.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}) + delaySec + StringDecoder.decode(new byte[]{},new byte[]{}) + attempt);
        ThreadUtils2.postDelayedMain(() -> {
            runScheduledLoad(item, key, attempt);
        }, delaySec);
        // The key is marked after posting. runScheduledLoad clears it when the task runs.
        pendingLoads.add(key);
    }

    /**
     * Runs after the delay, so the cache is checked again. If another path filled it meanwhile,
     * the retry state is cleared and nothing loads. Otherwise the attempt is stored before
     * loadAndCache, so the next scheduleLoad after a failure computes attempt + 1, and the key is
     * freed so it can be scheduled again.
     */
    private void runScheduledLoad(HighEcpmPositionConfigItem item, String key, int attempt) {
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}));

        if (hasEnoughCache(item)) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}));
            resetRetryCount(key);
            pendingLoads.remove(key);
            return;
        }
        putRetryCount(key, attempt);
        pendingLoads.remove(key);
        loadAndCache(key);
    }

    // Delay grows linearly from minDuration to maxDuration (seconds) over stepCount attempts; returned in milliseconds.
    public static int calcDelayMillis(int attempt, HighEcpmPositionConfigItem item) {
        // Example: minDuration 5, maxDuration 30, stepCount 6 give 5 segments of 5 s, so attempt 1
        // waits 5000 ms, attempt 3 waits 15000 ms and attempt 7 is capped at 30000 ms. A stepCount
        // of 2 or less gives 1 segment, so attempt 2 already reaches max. Integer division floors:
        // 0 to 10 over 4 steps uses 3 s segments.
        int segments = Math.max(1, item.stepCount - 1);
        int segmentSize = (item.maxDuration - item.minDuration) / segments;
        int delaySec = Math.min(item.minDuration + (attempt - 1) * segmentSize, item.maxDuration);
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{},new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{},new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{},new byte[]{}) + segmentSize + StringDecoder.decode(new byte[]{},new byte[]{}) + delaySec + StringDecoder.decode(new byte[]{},new byte[]{}));
        return delaySec * 1000;
    }

    // The cached config is considered stale after 12 hours or when missing.
    public boolean isStale(HighEcpmPositionConfigBean fragment) {
        // The age is measured from this instance's lastFetchTime, not from anything in the bean.
        // 12 hours is 43,200,000 ms.
        return (System.currentTimeMillis() - lastFetchTime > 12 * 60 * 60 * 1000L) || fragment == null;
    }

    /**
     * Compares the number of loaders AbstractLoaderPool reports for the type with minCacheCount.
     * Example: 2 loaders with a minimum of 2 count as enough, and a minimum of 0 is always enough.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigItem item) {
        String positionType = String.valueOf(item.getAdPositionType());
        int cached = AbstractLoaderPool.getSeHandler().countLoaders(positionType, true);
        boolean enough = cached >= item.minCacheCount;
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + cached + StringDecoder.decode(new byte[]{},new byte[]{}) + item.minCacheCount);
        return enough;
    }

    /**
     * Allows by default when no config is given or the filter list is empty. Otherwise the first
     * PoolConfig whose adType equals the config's position type decides: an empty positionIds list
     * allows every position, and a listed positionType is blocked. Example: adType 3 with ids
     * "101" and "102" blocks "101" but allows "103". An unmatched type is allowed.
     */
    public boolean checkPositionAllowed(String positionType, PositionConfigBean config) {
        ConfigResponse filterConfig = AdCacheManager2.getConfig();
        if (config == null || filterConfig == null || filterConfig.highPoolConfigList == null || filterConfig.highPoolConfigList.size() == 0) {
            Logger.warn(logTag,  StringDecoder.decode(new byte[]{},new byte[]{}));
            return true;
        }
        // The debug block only builds a log line and does not change the result.
        if(SdkBootstrap.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            for(ConfigResponse.PoolConfig poolConfig : filterConfig.highPoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(poolConfig.adType).append(StringDecoder.decode(new byte[]{},new byte[]{}));
                if(poolConfig.positionIds != null) {
                    for(String posId : poolConfig.positionIds) {
                        sb.append(posId).append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            Logger.debugSplit(logTag, sb.toString());
        }
        int posType = config.getAdPositionType();
        for (ConfigResponse.PoolConfig poolConfig : filterConfig.highPoolConfigList) {
            if (posType == poolConfig.adType) {
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    Logger.debugSplit(logTag,  StringDecoder.decode(new byte[]{},new byte[]{}) + posType + StringDecoder.decode(new byte[]{},new byte[]{}));
                    return true;
                }
                boolean isBlocked = poolConfig.positionIds.contains(positionType);
                boolean allowed = !isBlocked;
                Logger.debugSplit(logTag,  StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}) + posType + StringDecoder.decode(new byte[]{},new byte[]{}) + allowed);
                return allowed;
            }
        }
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + posType + StringDecoder.decode(new byte[]{},new byte[]{}));
        return  true;
    }

    /**
     * Starts a load for a position type unless a refresh batch runs or a delayed reload for it is
     * already waiting. The load runs when the cached config does not list the type, or lists it
     * with a cache below minimum, and loadPositionAd then asks the network.
     */
    public void replenishIfNeeded(String positionType, String source) {
        if (loading.get()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        if (pendingLoads.contains(positionType)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        HighEcpmPositionConfigItem item = findItemByPositionType(positionType);
        if (item == null || !hasEnoughCache(item)) {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + source + StringDecoder.decode(new byte[]{},new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},new byte[]{}));
            getInstance().loadPositionAd(positionType);
        }
    }

    /**
     * Reads under the shared read lock, so checks can run alongside each other but not during
     * addCachedKey or releaseCachedKey.
     */
    private boolean isCached(String key) {
        try {
            cacheLock.readLock().lock();
            return cachedKeys.contains(key);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * Stores 0 for a missing or null entry, so getRetryCount can unbox the value without a
     * NullPointerException.
     */
    private void initRetryCount(String key) {
        if (!retryCounts.containsKey(key) || retryCounts.get(key) == null) {
            retryCounts.put(key, 0);
        }
    }

    private int getRetryCount(String key) {
        initRetryCount(key);
        return retryCounts.get(key);
    }

    private void putRetryCount(String key, int count){
        retryCounts.put(key, count);
    }

    private void resetRetryCount(String key) {
        retryCounts.put(key, 0);
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private boolean hasCachedKeys() {
        try {
            cacheLock.readLock().lock();
            return cachedKeys.size() > 0;
        } finally {
            cacheLock.readLock().unlock();
        }
    }
    private void addCachedKey(String key) {
        cacheLock.writeLock().lock();
        try {
            cachedKeys.add(key);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }
    private void releaseCachedKey(String key) {
        cacheLock.writeLock().lock();
        try {
            cachedKeys.remove(key);
        } finally {
            cacheLock.writeLock().unlock();
        }

    }

    /**
     * Each listener gets its own AdTypeInfo carrying the same config and position type.
     */
    private void notifyListeners(AdConfig3 config, int posType) {
        for (ResultCallback9<AdTypeInfo> l : listeners) {
            l.onResult(new AdTypeInfo(config, 2, posType));
        }
    }

}
