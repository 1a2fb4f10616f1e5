/*
 * Runs an ad manager's reload cycle: it sets flags on the host when no next holder exists, and
 * when the host is paused or first released it collects the best price per ad unit from the loader
 * chain and starts a guarded load. The atomic loading flag lets only the first startLoad go on;
 * destroy also sets it, and nothing here clears it. A load waits for the strategy loader to be
 * ready, or fires at once if the cache manager is ready. It then runs on a worker thread that
 * reports cache state, applies prices and releases requests. Last, it calls onFailed on the main
 * thread, which hands work to the next holder or falls back to preloading or a check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask2 implements AdConfig2 {
    private final AdLoadManager host;
    /**
     * Set by the first startLoad that passes the guard and by destroy, and never reset in this
     * class. After either, every later startLoad returns right after collecting prices.
     */
    private final AtomicBoolean loading;
    private final String logTag;


    private final String logPrefix;

    public AdLoadTask2(AdLoadManager host) {
        this.host = host;
        this.loading = new AtomicBoolean(false);
        logTag = host.logTag;

        logPrefix = host.logPrefix;
    }

    @Override
    public boolean shouldLoad() {
        // Returns false only when the host is paused, after starting a load; otherwise true.
        // autoShow and canRetry are only ever set to true here, never cleared.
        long startTime = System.currentTimeMillis();
        // 没有下一个广告持有者时做标记
        if (host.nextHolder == null) {

            host.autoShow = true;
            host.canRetry = true;

        } else {
            Logger.debugSplit(logTag, logPrefix +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // 管理器暂停展示时只负责加载广告
        if (host.isPaused) {
            Logger.info(logTag, logPrefix +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // 主动加载新广告
            startLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524940l) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            // 不继续展示广告
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // isLoaded works as a one-shot latch: the first release sets it and starts a load, and
        // later calls do nothing.
        if (!host.isLoaded) {
            // 管理器加载标志为加载完成
            host.isLoaded = true;
            Logger.debugSplit(logTag, logPrefix +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            startLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTimeoutTask() {
        long startTime = System.currentTimeMillis();
        // Building the task runs nothing; whoever later runs it triggers markStarted, which pauses
        // the host and loads.
        Runnable task = () -> markStarted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // 收集各广告源的最高价格
        Map<String, Double> priceMap = collectPrices();
        if (!loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524940l) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 传递竞价结果
        ResultCallback8<Boolean> loader = b -> onPriceMapReady(priceMap, b);
        // 强制单次回调
        OnceResultCallback<Boolean> onceCallback = new OnceResultCallback<>(loader);
        // 超时收束
        DelayedResultCallback<Boolean> delayedCallback = new DelayedResultCallback<>(onceCallback, 60, false);
        // 已就绪时直接回调
        if (!AdCacheManager2.isReady()) {
            // 否则,完成时注销回调
            delayedCallback.setOnFinished(() -> {
                long lambdaStart = System.currentTimeMillis();
                AdAutoStrategyLoader.getInstance().removeCallback(delayedCallback);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1717410524940l) {
                    System.out.println(lambdaElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            });
            // 等待就绪后回调
            AdAutoStrategyLoader.getInstance().whenReady(delayedCallback);
        } else {
            // On this path the result is delivered at once with true, and nothing is registered
            // that would need removing.
            delayedCallback.onResult(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hasReadyLoader records whether findBestLoader2 found a loader. handleNoLoader(true) runs
     * only when it found none, and postLoadCheck runs in both cases.
     */
    public void refreshLoaderState() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.host.findBestLoader2();
        this.host.hasReadyLoader = loader != null;
        if (!this.host.hasReadyLoader) {
            this.host.handleNoLoader(true);
        }
        this.host.postLoadCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailed() {
        long startTime = System.currentTimeMillis();
        // Also the normal end of every dispatched load. With a next holder, work passes to its
        // scheduleLoads; otherwise readiness is cleared and the host either runs its check (task
        // strategy) or preloads.
        AdBaseHolder next = this.host.nextHolder;

        if (next != null) {
            next.scheduleLoads();
        } else {
            Logger.info(logTag, logPrefix +
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            this.host.hasReadyLoader = false;

            if (this.host.isTaskStrategy) {
                this.host.postLoadCheck();
            } else {
                this.host.preloadAds();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记暂停状态并开始加载
     */
    private void markStarted() {
        long startTime = System.currentTimeMillis();
        // With isPaused set, a later shouldLoad returns false and calls startLoad again, which the
        // loading flag then turns away.
        host.isPaused = true;
        Logger.info(logTag, logPrefix +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // 加载广告
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only loaders that succeeded or are cached count, keyed by unit id. Each takes its ecpm when
     * bidding or positive, else -1, and for a repeated unit the highest price wins. Example: a
     * non-bidding loader with ecpm 0 stores -1, a later 2.5 for the same unit replaces it, and a
     * later 1.0 does not. A null stored value compares as -1.
     */
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();

        AdLoader head = host.headLoader;
        // 遍历加载器链
        while (null != head) {
            // 有效结果
            if (head.isSuccess() || head.isCached()) {
                String sourceType = head.getSource().getUnitId();
                // A bidding loader keeps its ecpm even when it is 0 or negative, so it can store 0
                // where a non-bidding one would store -1.
                double price = (head.isBidding() || head.getEcpm() > 0) ? head.getEcpm() : -1;
                if (!prices.containsKey(sourceType)) {
                    prices.put(sourceType, price);
                } else {
                    Double stored = prices.get(sourceType);
                    double previous = stored != null ? stored : -1;
                    if (price > previous) {
                        prices.put(sourceType, price);
                    }
                }
            }
            head = head.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return prices;
    }

    private void onPriceMapReady(Map<String, Double> prices, Boolean improved) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, logPrefix +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // 在工作线程中执行加载
        ThreadUtils2.execute(() -> dispatchLoad(prices));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchLoad(Map<String, Double> prices) {
        long startTime = System.currentTimeMillis();

        // Order: report cache state, apply prices with the next holder, release the request
        // manager's ads, then post onFailed. A true result from hasLoadedData becomes event code 0
        // in reportCacheState.
        reportCacheState(RegionLookup.hasLoadedData(host.positionId, host.positionName, host.getVersion()));
        // 执行加载

        host.applyPrices(prices, host.nextHolder);
        // 释放

        new AdRequestManager2.AdLoadHandler(host.requestManager).releaseAds();
        // 设置加载完成
        ThreadUtils2.runOnMainThread(this::onFailed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void reportCacheState(boolean hasNoCache) {
        long startTime = System.currentTimeMillis();
        // Without a host callback, nothing is reported.
        if (host.callback != null) {
            host.callback.onResult(new AdEvent(hasNoCache ? 0 : 1, host.positionId));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524940l) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /** The manager is released: no new price collection starts. */
    @Override
    public void destroy() {
        // Only future loads are blocked; a load already dispatched still runs through to onFailed.
        loading.set(true);
    }
}
