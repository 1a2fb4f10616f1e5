/*
 * Fetches a position configuration for an ad slot within a five-second time-out and hands it to
 * the manager's next loader group. load runs once, either through release or through the runnable
 * from getTimeoutTask. It collects the best price per unit id from the manager's loader chain,
 * reports the top bid, arms the time-out and sends the request with itself as listener. onSuccess
 * checks the reply and stores it on the AdGroupNode, while onFail reports an event. Both end in
 * onFailed, which either reports the group's loaders or falls back to the manager's retry path,
 * and the timedOut and configReady flags tie these callbacks together.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask implements AdConfig2, AdListener2 {

    /**
     * Time-out in milliseconds before onTimeout fires, unless a reply cancels it first.
     */
    public static final int DELAY_MS = 5000;
    private final AdLoadManager loaderState;
    private final String tag;
    private final AdRequestManager2 reporter;
    /**
     * Set once by load so that a second release or time-out-task run sends no second request. It
     * is never reset.
     */
    private final AtomicBoolean loading;
    /**
     * Raised by the time-out or by destroy, after which onSuccess and onFail return early and a
     * late reply is dropped.
     */
    private volatile boolean timedOut;
    private final Runnable timeoutTask;
    private String positionId;
    /**
     * Set just before the request goes out. It gives the elapsed time passed to the group and the
     * cache time in failure events.
     */
    private long requestStartTime;
    private volatile boolean configReady;

    public AdLoadTask(AdLoadManager loader) {
        this.loaderState = loader;
        this.tag = loader.logTag;
        this.reporter = loader.requestManager;
        this.loading = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = this::onTimeout;
    }

    @Override
    public boolean shouldLoad() {
        this.positionId = loaderState.positionId;
        if (loaderState.nextHolder == null) {
            prepareAutoShow();
        }
        Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the manager is enabled no request is made: the retry flags are set and onFailed
        // decides the follow-up.
        if (loaderState.enabled) {
            Logger.info(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareAutoShow();
            onFailed();
            return false;
        }
        return true;
    }

    @Override
    public void release() {
        // The manager's isLoaded flag limits release to one load per manager, not just per task.
        if (loaderState.isLoaded) return;
        loaderState.isLoaded = true;
        Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
    }

    @Override
    public Runnable getTimeoutTask() {
        // Each call returns a new runnable. Running it marks the manager paused and then calls
        // load, which does nothing if loading has already started.
        return this::startRequest;
    }

    public void updateLoaderState() {
        // If findBestLoader2 finds nothing, hasReadyLoader becomes false and handleNoLoader(true)
        // runs before the usual post-load check.
        loaderState.hasReadyLoader = loaderState.findBestLoader2() != null;
        if (!loaderState.hasReadyLoader) {
            loaderState.handleNoLoader(true);
        }
        loaderState.postLoadCheck();
    }

    @Override
    public void onSuccess(PositionConfigBean config) {
        Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancelled first so the time-out cannot fire after a reply has arrived.
        loaderState.loadHandler.removeCallbacks(timeoutTask);
        if (timedOut) {
            Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A null reply or an empty ad config list counts as failure code -500, which reports an
        // event and falls back.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFail(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!(loaderState.nextHolder instanceof AdGroupNode)) {
            Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFail(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        configReady = true;
        // Elapsed uptime since dispatchRequest: a request sent at 10,000 ms and answered at 10,800
        // ms passes 800 to setTimeout.
        long elapsed = SystemClock.uptimeMillis() - requestStartTime;
        AdGroupNode nextLoader = (AdGroupNode) loaderState.nextHolder;
        nextLoader.setTimeout(elapsed);
        nextLoader.setPositionConfig(config);
        // configReady is now true and nextHolder is non-null, so onFailed takes its second branch
        // and reports all of the group's loaders.
        onFailed();
    }

    @Override
    public void onFailed() {
        // The fallback runs when there is no next holder or no stored configuration. It clears
        // hasReadyLoader, sets the retry flags, then posts a load check under task strategy or
        // otherwise preloads ads.
        if (loaderState.nextHolder == null || !isConfigReady()) {
            if (!isConfigReady()) {
                Logger.info(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            loaderState.hasReadyLoader = false;
            prepareAutoShow();
            if (loaderState.isTaskStrategy) {
                loaderState.postLoadCheck();
            } else {
                loaderState.preloadAds();
            }
            return;
        }
        Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loaderState.nextHolder.reportAllLoaders();
    }

    @Override
    public void onFail(int code, String msg) {
        Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        loaderState.loadHandler.removeCallbacks(timeoutTask);
        // Sends no event when the task timed out, has no reporter or the reporter is loading, and
        // in those cases onFailed is not reached either.
        if (timedOut || reporter == null || reporter.isLoading2()) return;
        long now = SystemClock.uptimeMillis();
        AdPositionInfo info = new AdPositionInfo();
        info.setMaxItems(reporter.hashCode());
        info.setPositionType(loaderState.adPositionTypeName);
        info.setPositionId(reporter.getPositionId());
        info.setCacheTime(requestStartTime);
        info.setLastUpdate2(now);
        info.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.setScore(code);
        info.setLabel4(msg);
        info.setPredictId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.setPlacement(reporter.getPlacement());
        info.setPriority2(4);
        EventReporter3.reportLite(info);
        onFailed();
    }

    public void load() {
        // compareAndSet lets only the first caller through, and later calls return at once.
        if (!loading.compareAndSet(false, true)) return;
        Map<String, Double> priceMap = collectPrices();
        new AdRequestManager2.AdLoadHandler(loaderState.requestManager).releaseAds();
        // Posted before dispatching, so the time-out also covers a request that never calls back.
        loaderState.loadHandler.postDelayed(timeoutTask, DELAY_MS);
        dispatchRequest(priceMap, this);
    }

    private boolean isConfigReady() {
        return configReady;
    }

    private void startRequest() {
        loaderState.isPaused = true;
        Logger.info(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
    }

    private void prepareAutoShow() {
        loaderState.autoShow = true;
        loaderState.canRetry = true;
    }

    private void onTimeout() {
        // onFail runs before timedOut is set, otherwise its own timedOut check would suppress the
        // time-out event. Once the flag is set, any late reply is ignored.
        onFail(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
    }

    // Highest price per platform among the loaders in the chain; also reports the overall best bid
    private Map<String, Double> collectPrices() {
        Map<String, Double> priceMap = new HashMap<>();
        String bestPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        double bestPrice = 0.0d;

        AdLoader loader = loaderState.headLoader;
        while (loader != null) {
            // Only loaders that succeeded or finished count. The walk still moves on through
            // getNextLoader for the others.
            if (loader.isSuccess() || loader.isFinished()) {
                String platformName = loader.getSource().getUnitId();
                double price = -1.0d;
                // Loaders with neither bidding nor a known price enter as -1, so they appear in
                // the map but never beat a real price.
                if (loader.isBidding() || loader.hasPrice) {
                    price = loader.getEcpm();
                }
                if (!priceMap.containsKey(platformName)) {
                    priceMap.put(platformName, price);
                } else {
                    Double existing = priceMap.get(platformName);
                    if (existing == null) existing = -1.0d;
                    if (price > existing) {
                        priceMap.put(platformName, price);
                    }
                }
                // bestPrice starts at 0, so only a positive price becomes the best bid. For
                // example, unit A at 1.5 and then 2.0, plus an unpriced unit B, give {A: 2.0, B:
                // -1.0} and report 2.0 for A.
                if (price > bestPrice) {
                    bestPrice = price;
                    bestPlatform = platformName;
                }
            }
            loader = loader.getNextLoader();
        }

        reportBestBid(bestPrice, bestPlatform, loaderState.adPositionTypeName);
        return priceMap;
    }

    private String mapToJson(Map<?, ?> params) {
        // Returns an empty string when logging is off, so the map is not serialized just to be
        // discarded.
        if (params == null || !Logger.isEnabled()) {
            return "";
        }
        return JSON.toJSONString(params);
    }

    private void reportBestBid(double ecpm, String platform, String positionType) {
        AdRequestManager2.AdLoadHandler handler = new AdRequestManager2.AdLoadHandler(reporter);
        handler.updateEcpm(ecpm, platform, positionType);
    }

    public void dispatchRequest(Map<String, Double> ecpmMap, AdListener2 listener) {
        if (SdkBootstrap.isDebugMode()) {
            Logger.debugSplit(tag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(ecpmMap));
        }
        // The request carries the price map and this listener, along with the request manager's
        // ecpm and state code, index 1 and the position id.
        PageConfig config = PageConfig.newBuilder()
                .setPages(ecpmMap)
                .setSettings(listener)
                .setWeight(loaderState.requestManager.getEcpm())
                .setEnabled(loaderState.requestManager.getStateCode())
                .setIndex(1)
                .setLabel(loaderState.positionId)
                .build();
        requestStartTime = SystemClock.uptimeMillis();
        AdConfigManager.getInstance(loaderState.context).requestConfig(config);
    }

    /** The manager is released: a late configuration or time-out does nothing any more. */
    @Override
    public void destroy() {
        timedOut = true;
        loaderState.loadHandler.removeCallbacks(timeoutTask);
    }
}
