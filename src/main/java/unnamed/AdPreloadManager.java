/*
 * Runs ad preloading from a remotely fetched preload configuration and also serves one-off ad
 * requests, all through one shared instance. requestConfig fetches a PreLoadBean once, and
 * handlePreLoad starts up to adLoadQueueSize position configs through loadConfigItem. Each
 * finished or failed load pulls the next config from the same list via loadFirstConfig, so the
 * configured count acts as the number of parallel load chains. pendingPosIds, guarded by a
 * read-write lock, records keys in flight and is shared by the preload chains and loadAdRequest,
 * so neither starts a duplicate request for the same key. When the init flow has no started
 * configs left, startPreloadTasks refreshes the ad pool once, and fillFromCache copies data from a
 * cached loader onto a request that is about to be made.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理
 */
public class AdPreloadManager {

    /**
     * 日志TAG
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys whose load is in flight: load position ids from the preload chains and cache keys from
     * loadAdRequest share this one set. A key is added before its request starts and removed in
     * that request's success or failure callback. Only addPending, removePending and isPending
     * touch it, each under the lock below.
     */
    private final Set<String> pendingPosIds = new HashSet<>();
    /**
     * Configs whose load has started but not yet reported back. It is added to on the caller's
     * thread and removed and printed from load callbacks, and the copy-on-write list allows that
     * without holding the lock. startPreloadIfNeeded treats an empty list as "all started preload
     * loads have finished".
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();

    /**
     * Guards the plain HashSet above: many isPending checks may run together, while adds and
     * removes get exclusive access.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set by the first startPreloadTasks call and never cleared in this class, so the ad pool
     * refresh runs at most once per instance.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * True from the moment a config request is sent. It is reset only by the request's failure
     * callback, so after a successful fetch, later requestConfig calls only log a warning.
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    /**
     * Set by the first release call and never cleared here, so later release calls do nothing.
     */
    private final AtomicBoolean releaseStarted = new AtomicBoolean(false);

    //最大加载数量
    private int maxLoadCount = 3;

    /**
     * The Set ignores duplicates, so adding a key that is already pending leaves the set
     * unchanged.
     */
    private void addPending(String posId) {
        long __st = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingPosIds.add(posId);
        } finally {
            lock.writeLock().unlock();
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Applies a fetched preload config. It stores the queue size, then starts at most that many
     * config loads, taking each from the head of positionList. Each started load continues the
     * chain from its callbacks, so this method only seeds the parallel loads.
     */
    private void handlePreLoad(PreLoadBean preLoadBean, boolean isInit) {
        long __st = System.currentTimeMillis();
        // If the SDK is not initialized, nothing is loaded and preloadStarted stays set, so later
        // requestConfig calls do not fetch again.
        if (!SdkBootstrap.isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This replaces the default of 3 and is also the count passed to the pool refresh. With
        // adLoadQueueSize 0 or below the loop below never runs and, with a non-empty list,
        // startPreloadIfNeeded is not reached from here.
        maxLoadCount = preLoadBean.adLoadQueueSize;
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoadCount);
        // positionList must not be null, because isEmpty and toString are called on it directly.
        // The same list object is passed down and shrunk by loadConfigItem.
        List<PreLoadBean.AdConfigBean> configBeans = preLoadBean.positionList;
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configBeans.toString());
        // With no positions to load, go straight to the pool-refresh check. In the init flow
        // pendingConfigs is normally empty here, so the refresh starts at once.
        if (configBeans.isEmpty()) {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startPreloadIfNeeded(isInit);
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loadCount is the smaller of the queue size and the list size: with 5 positions and a
        // queue size of 3 it is 3, and with 2 positions it is 2.
        int loadCount = maxLoadCount;
        if (configBeans.size() < loadCount) {
            loadCount = configBeans.size();
        }
        // Each pass always takes element 0, because loadConfigItem removes the config it handles,
        // so the next pass sees the next config at the head.
        for (int index = 0; index < loadCount; index++) {
            // A single loadConfigItem call can drain several entries by skipping already-loaded or
            // pending positions recursively, so the list may be empty before loadCount passes are
            // done.
            if (configBeans.isEmpty()) {
                long __ms = System.currentTimeMillis() - __st;
                if (__ms > 1717410524936L) {
                    System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                loadConfigItem(configBeans, configBeans.get(0), isInit);
            }
        }
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read lock only, so concurrent lookups do not block one another. The answer can be stale as
     * soon as the lock is released.
     */
    private boolean isPending(String posId) {
        long __st = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return pendingPosIds.contains(posId);
        } finally {
            lock.readLock().unlock();
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Continues a load chain with the current head of the list. An empty list ends that chain
     * without side effects.
     */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> configBeans, boolean isInit) {
        long __st = System.currentTimeMillis();
        if (!configBeans.isEmpty()) {
            loadConfigItem(configBeans, configBeans.get(0), isInit);
        }
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the pool refresh only in the init flow and only once no started preload config is
     * still waiting for its callback. Any other case just logs. Load callbacks call this after
     * queuing their successor, so the check runs after the next load has been added to
     * pendingConfigs.
     */
    private void startPreloadIfNeeded(boolean isInit) {
        long __st = System.currentTimeMillis();
        if (isInit && pendingConfigs.isEmpty()) {
            startPreloadTasks();
        } else if (!isInit) {
            Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * compareAndSet lets exactly one caller pass, even under concurrent calls from callbacks and
     * startPreloadNow.
     */
    private void startPreloadTasks() {
        long __st = System.currentTimeMillis();
        if (initStarted.compareAndSet(false, true)) {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Uses whatever maxLoadCount holds at this moment: if startPreloadNow runs before any
            // config has arrived, the refresh gets the default 3.
            AdPoolManager.getInstance().refresh(maxLoadCount);
        }
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removing a key that is not present is a no-op, so a callback that runs twice for one key
     * does no harm to the set.
     */
    private void removePending(String posId) {
        long __st = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingPosIds.remove(posId);
        } finally {
            lock.writeLock().unlock();
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holder-class singleton: INSTANCE is built when InstanceHolder is first initialized, which
     * the JVM does once even with concurrent callers.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        public static AdPreloadManager get() {
            long __st = System.currentTimeMillis();
            AdPreloadManager __r = INSTANCE;
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __r;
        }

        private InstanceHolder() {
        }
    }

    /**
     * Goes through InstanceHolder.get, so the first call here creates the instance.
     */
    public static AdPreloadManager getInstance() {
        long __st = System.currentTimeMillis();
        AdPreloadManager __r = InstanceHolder.get();
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{},
                                                     new byte[]{}));
        }
        return __r;
    }

    /**
     * Handles one config and either starts exactly one load or, after skipping, hands over to the
     * next head of the list. Skipped and started configs are both removed from configBeans.
     * Started ones also go into pendingPosIds and pendingConfigs until their callback runs.
     */
    private void loadConfigItem(List<PreLoadBean.AdConfigBean> configBeans, PreLoadBean.AdConfigBean currentConfig,
                                boolean isInit) {
        long __st = System.currentTimeMillis();
        String primaryAdPosId = currentConfig.adPosId;
        String fallbackAdPosId = currentConfig.vAdPosId;
        // The virtual id wins when present: adPosId "A" with vAdPosId empty loads under "A", and
        // with vAdPosId "V" it loads and deduplicates under "V".
        String loadPosId = TextUtils.isEmpty(fallbackAdPosId)
                ? primaryAdPosId : fallbackAdPosId;

        //当前广告已经加载完成，跳过
        if (AbstractLoaderPool.getReHandler().contains(loadPosId)) {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primaryAdPosId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + fallbackAdPosId);
            // Drop the skipped config and retry with the new head. The recursion goes one level
            // deeper per skipped config, so a long run of skips uses stack in proportion to its
            // length.
            configBeans.remove(currentConfig);
            loadFirstConfig(configBeans, isInit);
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //当前广告正在加载中，跳过
        if (isPending(loadPosId)) {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primaryAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackAdPosId);
            configBeans.remove(currentConfig);
            loadFirstConfig(configBeans, isInit);
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //当前广告未加载，进行加载操作
        addPending(loadPosId);
        // The label is always built from the primary id, even when the request is started with the
        // virtual id.
        Label label = new Label(primaryAdPosId);

        // Both callbacks do the same bookkeeping. Whether the load succeeds or fails, this chain
        // moves on to the next config.
        AdRequestManager2 adRequestManager2 = new AdRequestManager2(SdkBootstrap.getApplication(), label, new ConfigState(), new AdListenerAdapter2() {
            @Override
            public void onAdFailed(String msg) {
                long __st = System.currentTimeMillis();
                super.onAdFailed(msg);
                // Clear this load's state before moving on, so the pendingConfigs emptiness check
                // below no longer counts this config.
                removePending(loadPosId);
                pendingConfigs.remove(currentConfig);
                Logger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackAdPosId);
                Logger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
                // The next config is started before the refresh check, so the refresh cannot fire
                // while a further load could still be queued. If the list is empty the refresh
                // check decides alone.
                loadFirstConfig(configBeans, isInit);
                callStartPreloadIfNeeded(AdPreloadManager.this, isInit);
                long __ms = System.currentTimeMillis() - __st;
                if (__ms > 1717410524935L) {
                    System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long __st = System.currentTimeMillis();
                super.onAdLoaded();
                removePending(loadPosId);
                pendingConfigs.remove(currentConfig);
                Logger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryAdPosId + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + fallbackAdPosId);
                Logger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
                loadFirstConfig(configBeans, isInit);
                callStartPreloadIfNeeded(AdPreloadManager.this, isInit);
                long __ms = System.currentTimeMillis() - __st;
                if (__ms > 1717410524935L) {
                    System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Both list updates happen before the request starts, because the callbacks read the head
        // of configBeans and remove this config from pendingConfigs. The head must already be the
        // next config, and this config must already be listed, by the time a callback runs.
        configBeans.remove(currentConfig);
        pendingConfigs.add(currentConfig);
        // Choose the start call by the same test that picked loadPosId: the plain start for the
        // primary id, the virtual-id start otherwise.
        if (TextUtils.isEmpty(fallbackAdPosId)) {
            adRequestManager2.startLoad();
        } else {
            adRequestManager2.startLoadWithVirtualId();
        }
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackAdPosId);
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{},
                                                     new byte[]{}));
        }
    }

    /**
     * Tells whether the one-time pool refresh has already been triggered.
     */
    public boolean isInitStarted() {
        long __st = System.currentTimeMillis();
        boolean __r = initStarted.get();
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * True while a config request is outstanding and after any successful fetch. False only before
     * the first request or after a failed one.
     */
    public boolean isPreloadStarted() {
        long __st = System.currentTimeMillis();
        boolean __r = preloadStarted.get();
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * 请求预加载配置，根据配置进行预加载操作
     */
    public void start() {
        // Init flow: when the fetched config has been processed, the pool refresh starts.
        long __st = System.currentTimeMillis();
        requestConfig(true);
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求预加载配置，根据配置进行预加载操作
     *
     * @param isInit 为 true 时，配置项处理完后启动预加载任务
     */
    public void requestConfig(boolean isInit) {
        long __st = System.currentTimeMillis();
        // Only one config request is sent at a time. A failure clears the flag so a later call can
        // try again.
        if (preloadStarted.compareAndSet(false, true)) {
            AdStatusReporter.reportPing();
            // The config arrives asynchronously. isInit is captured by the callback and decides
            // later whether the pool refresh may start.
            AdConfigManager.getInstance(SdkBootstrap.getApplication()).requestPreLoad(new ResultCallback3() {
                public void handleResult(PreLoadBean preLoadBean) {
                    long __st = System.currentTimeMillis();
                    callHandlePreLoad(AdPreloadManager.this, preLoadBean, isInit);
                    long __ms = System.currentTimeMillis() - __st;
                    if (__ms > 1717410524935L) {
                        System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    long __st = System.currentTimeMillis();
                    // Clearing the flag through the static accessor allows the next requestConfig
                    // call to fetch again.
                    getPreloadStarted(AdPreloadManager.this).set(false);
                    long __ms = System.currentTimeMillis() - __st;
                    if (__ms > 1717410524935L) {
                        System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long __st = System.currentTimeMillis();
                    // The result object must be a PreLoadBean. Any other type makes this cast
                    // throw a ClassCastException.
                    handleResult((PreLoadBean) obj);
                    long __ms = System.currentTimeMillis() - __st;
                    if (__ms > 1717410524935L) {
                        System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A request is already running, or a fetch already succeeded, so nothing is sent.
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{},
                                                     new byte[]{}));
        }
    }

    /**
     * 立即启动预加载任务（只会启动一次）
     */
    public void startPreloadNow() {
        long __st = System.currentTimeMillis();
        // Shares the initStarted guard with the preload flow, so whichever call comes first runs
        // the refresh and every later call does nothing.
        startPreloadTasks();
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按 adBaseHolder 的配置加载广告，同一缓存 key 正在加载时跳过
     * @param adBaseHolder adBaseHolder
     * @param start 是否立刻请求广告
     */
    public void loadAdRequest(AdBaseHolder adBaseHolder, boolean start) {
        // Decides whether to request an ad for the holder and then starts at most one request per
        // cache key. With start true, position config rules and an already-filled holder can stop
        // it. With start false those checks are skipped and only the pending-key check applies.
        long __st = System.currentTimeMillis();
        if (adBaseHolder == null) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String posId = adBaseHolder.positionId;
        // Deduplication below uses the cache key, not posId, so two holders with the same position
        // but different cache keys may both load.
        String cacheKey = adBaseHolder.getRequestManager().getCacheKey();
        if (start) {
            Logger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + cacheKey,
                    adBaseHolder.positionName + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // A position with no config does not stop the request. Only a found config can block
            // it, either by its auto-push setting or by the holder already being filled.
            PositionConfigBean pPositionConfigBean = AdCacheManager2.getPosition(posId);
            if (pPositionConfigBean != null) {
                // Config says not to push when the cache is empty: return without requesting.
                if (!pPositionConfigBean.isCacheEmptyAutoPush()) {
                    Logger.info(StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + cacheKey,
                            adBaseHolder.positionName + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    long __ms = System.currentTimeMillis() - __st;
                    if (__ms > 1717410524936L) {
                        System.out.println(__ms + StringDecoder.decode(new byte[]{},
                                                                 new byte[]{}));
                    }
                    return;
                }
                Logger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + cacheKey,
                        adBaseHolder.positionName + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // The holder already has an ad, so no new request is made.
                if (adBaseHolder.isFilled()) {
                    Logger.info(StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + cacheKey,
                            adBaseHolder.positionName + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    long __ms = System.currentTimeMillis() - __st;
                    if (__ms > 1717410524936L) {
                        System.out.println(__ms + StringDecoder.decode(new byte[]{},
                                                                 new byte[]{}));
                    }
                    return;
                }
            } else {
                Logger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + cacheKey,
                        adBaseHolder.positionName + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey,
                    adBaseHolder.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // If the key is already in flight, only log. The key stays pending until one of that
        // request's callbacks removes it.
        if (isPending(cacheKey)) {
            Logger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + cacheKey,
                    adBaseHolder.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addPending(cacheKey);
            Logger.info(StringDecoder.decode(new byte[]{}
                    ,
                            new byte[]{}) + cacheKey
                    , StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adBaseHolder.positionName + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            AdRequestManager2 temp = adBaseHolder.getRequestManager();
            // The request runs on a copy, so the holder's own request manager is not used for this
            // load and only the copy gets the state marks below.
            AdRequestManager2 adRequestManager2 = AdRequestManager2.copy(temp);
            adRequestManager2.requestAd(new AdListenerAdapter2() {
                @Override
                public void onAdFailed(String msg) {
                    long __st = System.currentTimeMillis();
                    super.onAdFailed(msg);
                    // Both outcomes free the key, so a later call for the same cache key may
                    // request again.
                    removePending(cacheKey);
                    long __ms = System.currentTimeMillis() - __st;
                    if (__ms > 1717410524935L) {
                        System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long __st = System.currentTimeMillis();
                    super.onAdLoaded();
                    removePending(cacheKey);
                    long __ms = System.currentTimeMillis() - __st;
                    if (__ms > 1717410524935L) {
                        System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The flag is read from the holder's original manager, and one of four marks goes on
            // the copy after requestAd: flag true with start true means resetState, flag true with
            // start false means markStopped, flag false with start true means markTimeout, and
            // flag false with start false means markPending.
            if (temp.isStateFlag8()) {
                if (start) {
                    adRequestManager2.resetState();
                } else {
                    adRequestManager2.markStopped();
                }
            } else {
                if (start) {
                    adRequestManager2.markTimeout();
                } else {
                    adRequestManager2.markPending();
                }
            }
        }
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{},
                                                     new byte[]{}));
        }
    }

    /**
     * 立刻请求广告，等同于 loadAdRequest(adBaseHolder, true)
     *
     * @param adBaseHolder
     */
    public void loadAdNow(AdBaseHolder adBaseHolder) {
        long __st = System.currentTimeMillis();
        loadAdRequest(adBaseHolder, true);
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{},
                                                     new byte[]{}));
        }
    }

    /**
     * 释放阶段，只执行一次底部广告池的 loadIfReady
     */
    public void release() {
        long __st = System.currentTimeMillis();
        // Calls AdPolicy.loadIfReady on the first release only.
        if (releaseStarted.compareAndSet(false, true)) {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPolicy.getInstance().loadIfReady();
        }
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存池中找到可用的 loader，并把其信息设置到请求上
     *
     * @param adRequestManager2
     */
    public void fillFromCache(AdRequestManager2 adRequestManager2) {
        long __st = System.currentTimeMillis();
        // A null request is ignored.
        if (adRequestManager2 == null) {
            long __ms = System.currentTimeMillis() - __st;
            if (__ms > 1717410524936L) {
                System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String posId = adRequestManager2.getPositionId();
        // With no position config for the request's position id, the request is left unchanged.
        PositionConfigBean pPositionConfigBean = AdCacheManager2.getPosition(posId);
        if (pPositionConfigBean != null) {
            // Only positions set for bidding when the cache is not empty take data from a cached
            // loader. Others just log.
            if (pPositionConfigBean.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = null;
                // 先通过 getOeHandler 查找，找不到再通过 getReHandler 查找
                AdLoader adLoader = AbstractLoaderPool.getOeHandler().fetchLoader(
                        adRequestManager2.getRetryCountText(),
                        adRequestManager2.getPositionId(),
                        adRequestManager2.getCacheKey(),
                        false);
                if (adLoader != null) {
                    Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    loader = adLoader;
                } else {
                    Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AdLoader cachedLoader = AbstractLoaderPool.getReHandler().getFirst(adRequestManager2.getResolvedKey());
                    if (cachedLoader != null) {
                        Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        loader = cachedLoader;
                    } else {
                        Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // With no loader in either pool, the request keeps whatever it already had.
                if (loader == null) {
                    long __ms = System.currentTimeMillis() - __st;
                    if (__ms > 1717410524936L) {
                        System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                Logger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + posId, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getSource().getUnitId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getLabel()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getScore()
                        );


                // Copies the loader's label, unit id (as title), score, ad id (as url) and
                // timestamp into a record that is attached to the request.
                TimedRecord initInfoRecordInfo = new TimedRecord();
                initInfoRecordInfo.setLabel(loader.getLabel());
                initInfoRecordInfo.setTitle(loader.getSource().getUnitId());
                // The score is narrowed to int. If it is a double, for example, 12.7 becomes 12.
                initInfoRecordInfo.setScore((int) loader.getScore());
                initInfoRecordInfo.setUrl(loader.getAdId());
                initInfoRecordInfo.setTimestamp(loader.getTimestamp());
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore());

                // The request now carries the cached loader's data for the request that follows.
                adRequestManager2.setEcpmHolder(initInfoRecordInfo);

            } else {
                // Bidding is not enabled for this position, so no loader is looked up.
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridges like this one let the anonymous callbacks reach private members through an
     * explicit instance. This one runs handlePreLoad on the given manager.
     */
    public static void callHandlePreLoad(AdPreloadManager adPreloadManager, PreLoadBean preLoadBean, boolean isInit) {
        long __st = System.currentTimeMillis();
        adPreloadManager.handlePreLoad(preLoadBean, isInit);
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs loadFirstConfig on the given manager with an untyped list, which must hold
     * PreLoadBean.AdConfigBean elements.
     */
    public static void callLoadFirstConfig(AdPreloadManager adPreloadManager, List list, boolean isInit) {
        long __st = System.currentTimeMillis();
        adPreloadManager.loadFirstConfig(list, isInit);
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Frees the key on the given manager's pending set, under its write lock.
     */
    public static void callRemovePending(AdPreloadManager adPreloadManager, String loadPosId) {
        long __st = System.currentTimeMillis();
        adPreloadManager.removePending(loadPosId);
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the refresh check on the given manager. The load callbacks use it after moving their
     * chain on.
     */
    public static void callStartPreloadIfNeeded(AdPreloadManager adPreloadManager, boolean isInit) {
        long __st = System.currentTimeMillis();
        adPreloadManager.startPreloadIfNeeded(isInit);
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live flag itself, so callers such as the config failure callback can change it
     * directly.
     */
    public static AtomicBoolean getPreloadStarted(AdPreloadManager adPreloadManager) {
        long __st = System.currentTimeMillis();
        AtomicBoolean __r = adPreloadManager.preloadStarted;
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Returns the manager's own pendingConfigs list, not a copy, so changes through the result
     * affect the refresh check.
     */
    public static List getPendingConfigs(AdPreloadManager adPreloadManager) {
        long __st = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> __r = adPreloadManager.pendingConfigs;
        long __ms = System.currentTimeMillis() - __st;
        if (__ms > 1717410524936L) {
            System.out.println(__ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }
}
