/*
 * Abstract position loader that may hold a bidding-waterfall position until the ad strategy is
 * ready, and only then lets the base stop rule apply. shouldStop asks loadWithTimeout, which
 * either finishes at once from a cached inventory or queues a wrapped completion on the
 * AdAutoStrategyLoader singleton. Completion runs onLoadDone, which reports load state and zero
 * platform weights to the request manager and sets the shared cancelled flag that blocks further
 * waits. hasPendingRequest inspects regionMap, and notifyIdle hands the stored loadResult to the
 * request manager. Each method times itself and prints the elapsed milliseconds only past a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 竞价瀑布流广告位加载器基类
 */
public abstract class BiddingWaterfall extends BaseAdPositionLoader {

    /**
     * Initialized after the super constructor returns and before the constructor body runs, so it
     * captures positionName as the super constructor left it.
     */
    public final String logTag2 = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionName;

    /**
     * Set only by shouldStop when loadWithTimeout returns true; it is null until then and is
     * handed to the request manager by notifyIdle.
     */
    public RegionLookup.RegionResult loadResult;
    public final PositionConfigBean positionConfig;

    public BiddingWaterfall(CacheOptions builder, PositionConfigBean positionConfig) {
        super(builder, positionConfig);
        // Overwrites whatever positionId the super constructor set, before it is registered with
        // loaderManager and before the dispatcher is built.
        this.positionId = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        loaderManager.info(positionId);
        // The dispatcher gets this loader, the config, the options and the isReadyToShow value
        // read at construction time.
        this.dispatcher = new PositionAdLoader3(this, positionConfig, builder, isReadyToShow());
    }

    /**
     * Final step of a load wait. It reports whether data is loaded for this position, reports zero
     * weights for the configured platforms, then sets cancelled so that later loadWithTimeout
     * calls return false without checking the cache again.
     */
    private void onLoadDone(Boolean isOk) {
        long currentTimeMillis = System.currentTimeMillis();
        // The count limit passed here comes from getVersion via getMaxCount.
        boolean hasLoadedData = RegionLookup.hasLoadedData(adPositionTypeName, positionName, getMaxCount());
        dispatchLoadState(hasLoadedData);
        reportWeights(createPlatformWeights(), this);
        cancelled = true;
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps every configured ad platform to 0.0. A repeated platform keeps one key, so platforms a,
     * b, a give {a=0.0, b=0.0}, and a null config or null ad list gives an empty map.
     */
    private Map<String, Double> createPlatformWeights() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> platformWeights = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem configItem : positionConfig.getAdConfig()) {
                platformWeights.put(configItem.getAdPlatform(), 0.0d);
            }
        }
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return platformWeights;
    }

    private void dispatchLoadState(boolean hasLoadedData) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request manager may be null, in which case the load state is dropped.
        if (getMainHandler() != null) {
            getMainHandler().onLoadState(adPositionTypeName, hasLoadedData);
        }
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only on the deferred path of loadWithTimeout; the immediate path calls onLoadDone
     * directly and skips reportAllLoaders.
     */
    private void deliverCallback(ResultCallback8<Boolean> onFinished, Boolean isAutoLoading) {
        long currentTimeMillis = System.currentTimeMillis();
        onFinished.onResult(isAutoLoading);
        reportAllLoaders();
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldStop() {
        long currentTimeMillis = System.currentTimeMillis();
        // A true result means the position is waiting on the strategy loader, so a placeholder
        // result with zero values is stored and the stop is forced; otherwise the base rule
        // decides.
        if (loadWithTimeout()) {
            loadResult = RegionLookup.RegionResult.create(positionName, 0.0, 0.0,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1717410524919L) {
                System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean shouldStop = super.shouldStop();
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return shouldStop;
    }

    @Override
    public boolean hasPendingRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty region map counts as pending.
        if (regionMap == null || regionMap.size() == 0) {
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1717410524919L) {
                System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Stays true only if every value is null: {x=null, y=r} gives false, while {x=null} gives
        // true and logs a warning.
        boolean z = true;
        for (RegionLookup.RegionResult regionResult : regionMap.values()) {
            if (regionResult != null) {
                z = false;
            }
        }
        if (z) {
            Logger.warn(logPrefix, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long timeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis2 > 1717410524919L) {
            System.out.println(timeMillis2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = logTag2;
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean loadWithTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        // When observers are present, the wait path is skipped entirely.
        if (hasObservers()) {
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1717410524919L) {
                System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Only a loader limit of exactly 1 on a loader not yet finished goes on; any other limit,
        // or cancelled set by onLoadDone, returns false.
        if (loaderLimit != 1 || cancelled) {
            long timeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis2 > 1717410524919L) {
                System.out.println(timeMillis2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Logger.debugSplit(logPrefix, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        ResultCallback8<Boolean> inner = this::onLoadDone;

        Inventory adFromCache = AdCacheManager2.loadInventory();
        // With neither a cached inventory nor a loaded strategy, onLoadDone is wrapped so it runs
        // through deliverCallback, then through OnceResultCallback and DelayedResultCallback, and
        // is queued on the strategy loader; returning true tells shouldStop to stop for now.
        if (adFromCache == null && !AdAutoStrategyLoader.getInstance().isLoaded()) {
            ResultCallback8<Boolean> outer = isAutoLoading -> deliverCallback(inner, isAutoLoading);

            OnceResultCallback<Boolean> result = new OnceResultCallback<>(outer);
            DelayedResultCallback<Boolean> delayedResultCallback = new DelayedResultCallback<>(result, 60, false);
            // When the delayed callback finishes, it removes itself from the strategy loader so it
            // is no longer registered there.
            delayedResultCallback.setOnFinished(() -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdAutoStrategyLoader.getInstance().removeCallback(delayedResultCallback);
                long timeMillis = System.currentTimeMillis() - currentTimeMillis2;
                if (timeMillis > 1717410524919L) {
                    System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            });
            AdAutoStrategyLoader.getInstance().whenReady(delayedResultCallback);
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1717410524919L) {
                System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With a cached inventory, or a strategy already loaded, the load finishes at once,
        // passing whether the cache held inventory.
        inner.onResult(adFromCache != null);
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void notifyIdle() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getMainHandler() != null) {
            // Sends loadResult as it stands, which may still be null.
            getMainHandler().onIdleResult(adPositionTypeName, loadResult);
        }
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAllLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportAllLoaders();
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1717410524919L) {
            System.out.println(timeMillis + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private int getMaxCount() {
        return getVersion();
    }

    private void reportWeights(Map<String, Double> weights, AdBaseHolder holder) {
        applyPrices(weights, holder);
    }

    private AdRequestManager2 getMainHandler() {
        return getRequestManager();
    }
}
