/*
 * One request for one ad position. load() marks the request as loading, posts a 10-second time-out
 * on the main looper and asks AdConfigManager for the position's configuration. On success,
 * startChain passes that configuration to AdRequestDispatcher, keeps the returned head holder and
 * starts its loaders. Holders and loaders report through relay, which updates the bit-flag state
 * and forwards each event to the constructor's listener and then to the added listeners. A show
 * asked for before the ad is loaded waits in showPending until showAd(String) marks the request
 * loaded. The class also derives cache keys from the virtual position id or the position type, and
 * holds stored loaders, per-title counts and the price figures of the last round.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One ad request of one ad position: fetches the position's configuration, lets {@link AdRequestDispatcher}
 * build the chain of holders and loaders for it, starts the load, tells the listeners what happens and shows
 * the loaded ad. It also names the keys under which the loaders of the position are cached.
 */
public class AdRequestManager2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 10 000 ms. Used both for the main-thread time-out and as the dispatcher request's
     * timeoutMillis.
     */
    private static final long LOAD_TIMEOUT_MILLIS = 10_000L;

    /** The custom tags sent along with the configuration requests. */
    public static final AdTags FLAG_2 = new AdTags();

    /**
     * Each flag is a distinct power of two so several can be held in state at once. For example,
     * loading plus cache is 1 | 32 = 33.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED = 2;
    private static final int STATE_SHOWING = 4;
    private static final int STATE_PRELOAD = 8;
    private static final int STATE_FAILED = 16;
    private static final int STATE_CACHE = 32;
    private static final int STATE_TIMEOUT = 64;
    private static final int STATE_SHOWN = 128;
    private static final int STATE_DESTROYED = 256;
    private static final int STATE_CANCELLED = 512;
    private static final int STATE_STOPPED = 1024;
    private static final int STATE_PENDING = 2048;
    private static final int STATE_ERROR = 4096;
    private static final int STATE_BACKGROUND = 8192;

    private final Context context;
    private final Label label;
    private ConfigState slotConfig;
    private final CallbackListener userListener;
    /**
     * A copy-on-write list, so Relay iterates over a snapshot even if listeners are added during a
     * callback.
     */
    private final List<CallbackListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The one listener handed to loaders through getAdRequest. fail and showAd also report through
     * it.
     */
    private final CallbackListener relay = new Relay();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance because removeCallbacks only cancels the exact Runnable that was
     * posted.
     */
    private final Runnable timeoutTask = this::onLoadTimeout;
    /**
     * A fresh random id per instance, so a copy made by copy() gets its own id.
     */
    private final String requestId = UUID.randomUUID().toString();

    /**
     * A combination of the STATE_ flags. Most transitions clear some bits and set others in one
     * assignment; for example, onAdLoaded clears loading, failed and time-out and sets loaded.
     */
    private volatile int state;
    /**
     * Set by loadAd when nothing is loaded yet, and consumed once by showAd(String).
     */
    private boolean showPending;
    /**
     * True only while setLoader runs relay.onAdLoaded, so Relay keeps the shared loader instead of
     * replacing it with the chain's loader.
     */
    private boolean sharingLoader;
    private Activity activity;
    private PositionConfigBean positionConfig;
    private AdBaseHolder adState;
    private AdLoader currentLoader;
    private AdLoader lastLoader;
    private String sceneId;
    private AdResponse response;
    private TimedRecord ecpmHolder;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long lastRequestTime;
    private long lastLocalLoadTime;
    private Double bestEcpm;
    private String bestPlatform;
    /**
     * Filled by AdLoadHandler.registerListener and emptied by releaseAds. The snapshot reports
     * only its size.
     */
    private final List<RegionLookup.RegionResult> regions = new ArrayList<>();
    /**
     * Keyed by title; applyResponse replaces an earlier result for the same title.
     */
    private final Map<String, RegionLookup.RegionResult> responses = new HashMap<>();
    private final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();
    private final Map<String, AdLoader> storedLoaders = new ConcurrentHashMap<>();
    private final Map<String, CachedAd> sources = new ConcurrentHashMap<>();
    /**
     * getSummary returns every line appended since construction. Nothing in this class clears it.
     */
    private final StringBuffer log = new StringBuffer();

    public AdRequestManager2(Context context, Label label, ConfigState config, CallbackListener listener) {
        this.context = context;
        this.label = label;
        // A null configuration is replaced here, and loadAd only assigns non-null values, so
        // slotConfig is never null.
        this.slotConfig = config != null ? config : new ConfigState();
        this.userListener = listener;
        // The activity is taken only when the context is an Activity; otherwise it waits for
        // showAd, loadAd or preloadAd.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public AdRequestManager2(Context context, Label label, ConfigState config) {
        this(context, label, config, null);
    }

    public AdRequestManager2(Context context, Label label) {
        this(context, label, new ConfigState(), null);
    }

    /** A new request for the same position, configuration and listener. */
    public static AdRequestManager2 copy(AdRequestManager2 source) {
        // The copy shares the user listener, copies the slot configuration and gets a new request
        // id. Listeners added with addItem are not carried over.
        AdRequestManager2 copy = new AdRequestManager2(source.context, source.label,
                source.slotConfig != null ? source.slotConfig.copy() : null, source.userListener);
        copy.activity = source.activity;
        copy.sceneId = source.sceneId;
        // Only the preload and cache bits survive. Example: 1 | 8 | 32 = 41 becomes 40.
        copy.state = source.state & (STATE_PRELOAD | STATE_CACHE);
        return copy;
    }

    // ---------------------------------------------------------------- ids and keys

    /** The position id the request was made for. */
    public String getLabel() {
        return getPositionId();
    }

    public String getPositionId() {
        return label != null ? label.getText() : null;
    }

    public String getTag() {
        // The position id is appended to TAG so log lines can be told apart by position.
        return TAG + getPositionId();
    }

    public String getLogTag() {
        return getTag();
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPlacement() {
        // Returns the scene id when one was set, otherwise the position id.
        return sceneId != null ? sceneId : getPositionId();
    }

    /** Key of the first-level cache: the virtual position id when the position has one. */
    public String getPrimaryCacheKey() {
        // positionConfig is set only in startChain, so before the configuration arrives, or when
        // the virtual id is empty, the key is the plain position id.
        if (positionConfig != null && !TextUtils.isEmpty(positionConfig.getVAdPosId())) {
            return positionConfig.getVAdPosId();
        }
        return getPositionId();
    }

    /** Key of the caches shared by all positions of one position type (bid, fallback, preselect). */
    private String getTypeKey() {
        // The position type as a decimal string, so positions of the same type share these caches.
        // Before the configuration arrives it falls back to the position id.
        return positionConfig != null ? String.valueOf(positionConfig.getAdPositionType()) : getPositionId();
    }

    public String getBidCacheKey() {
        return getTypeKey();
    }

    public String getFallbackCacheKey() {
        return getTypeKey();
    }

    public String getPreselectCacheKey() {
        return getTypeKey();
    }

    public PositionConfigBean getFallbackConfig() {
        return positionConfig;
    }

    /**
     * This getter and the alias getters below it return one of the three keys above unchanged.
     */
    public String getCacheKey() {
        return getPrimaryCacheKey();
    }

    public String getResolvedKey() {
        return getPrimaryCacheKey();
    }

    public String getAdUnitKey() {
        return getPrimaryCacheKey();
    }

    public String getSourceKey() {
        return getPrimaryCacheKey();
    }

    public String getPrimaryLoader() {
        return getPrimaryCacheKey();
    }

    public String getPoolKey() {
        return getBidCacheKey();
    }

    public String getPriorityText() {
        return getBidCacheKey();
    }

    public String getPriorityLabel() {
        return getFallbackCacheKey();
    }

    public String getRetryCountText() {
        return getFallbackCacheKey();
    }

    public String getRetryTag() {
        return getPositionId();
    }

    public String getCacheType() {
        return getPrimaryCacheKey();
    }

    public String getPriorityKey() {
        return getPreselectCacheKey();
    }

    // ---------------------------------------------------------------- configuration

    public ConfigState getSlotConfig() {
        return slotConfig;
    }

    /** The loader pool the position's loaders are kept in. */
    public Object getAdConfig() {
        // Returns the shared pool from AbstractLoaderPool whatever this request is.
        return AbstractLoaderPool.getSharedPool();
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setConfig(AdResponse response) {
        this.response = response;
    }

    public void setEcpmHolder(TimedRecord record) {
        this.ecpmHolder = record;
    }

    public void updateHighEcpm(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long lastRequestTime, long lastLocalLoadTime) {
        this.highEcpmItem = item;
        this.lastRequestTime = lastRequestTime;
        this.lastLocalLoadTime = lastLocalLoadTime;
    }

    /** The eCPM floor the loaded ad must reach, when the request has one. */
    public Double getBidLimitEcpm() {
        // A high-eCPM item, when set, takes priority over the position configuration. A limit of
        // zero or below means no floor: a limit of 0 gives null, and a limit of 1.5 gives 1.5.
        PositionConfigBean config = highEcpmItem != null ? highEcpmItem : positionConfig;
        if (config != null && config.getBidEcpmLimit() > 0) {
            return config.getBidEcpmLimit();
        }
        return null;
    }

    // ---- the price mode of the position's bidding (its real-time bid type: 1 price bidding, 2 fixed price,
    // ---- 3 threshold, 4 dynamic threshold); the fixed price and the dynamic threshold are the bid eCPM limit

    private int getBidType() {
        // Uses the same source as getBidLimitEcpm. With no configuration it returns 0, so all four
        // mode checks are false.
        PositionConfigBean config = highEcpmItem != null ? highEcpmItem : positionConfig;
        return config != null ? config.getBidStrategyType() : 0;
    }

    public boolean isPriceBidding() {
        return getBidType() == 1;
    }

    public boolean isFixedPriceMode() {
        return getBidType() == 2;
    }

    public boolean isThresholdMode() {
        return getBidType() == 3;
    }

    public boolean isDynamicMode() {
        return getBidType() == 4;
    }

    public Double getFixedPrice() {
        // Example: bid type 2 with a limit of 3.0 gives 3.0, but bid type 2 with a limit of 0
        // gives null.
        return isFixedPriceMode() ? getBidLimitEcpm() : null;
    }

    public Double getDynamicThreshold() {
        return isDynamicMode() ? getBidLimitEcpm() : null;
    }

    /** A loader of the position was kept for a later show: the request has one waiting. */
    public void onStored(String positionId) {
        // The position id is ignored; any stored loader marks the whole request pending.
        markPending();
    }

    /** The best bid of the last load round. */
    public Double getEcpm() {
        return bestEcpm;
    }

    public boolean isBelowEcpmLimit(Object unused, AdLoader loader) {
        Double limit = getBidLimitEcpm();
        // The first argument is unused. Example: a limit of 2.0 and a loader eCPM of 1.5 give
        // true; with no limit the result is false.
        return limit != null && loader != null && loader.getEcpm() < limit;
    }

    public AdResponse getBidInfo() {
        return response;
    }

    // ---------------------------------------------------------------- listeners

    /** The listener the loaders of this request report to. */
    public CallbackListener getAdRequest() {
        return relay;
    }

    public void addItem(CallbackListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Takes the listener and starts the load. */
    public void requestAd(CallbackListener listener) {
        addItem(listener);
        // load() returns early when a load is running, an ad is loaded or the request is
        // destroyed. The listener is still added in those cases, but no new load starts.
        load();
    }

    // ---------------------------------------------------------------- state

    private boolean has(int flag) {
        return (state & flag) != 0;
    }

    public int getStatus() {
        return state;
    }

    public boolean getStateCode() {
        // True for any request that is not a cache fill; isErrorLogEnabled gives the same answer.
        return !has(STATE_CACHE);
    }

    public boolean isLoading() {
        return has(STATE_LOADING);
    }

    public boolean isLoading2() {
        return isLoading() && adState != null;
    }

    public boolean isLoaded() {
        return has(STATE_LOADED);
    }

    public boolean isShowing() {
        return has(STATE_SHOWING);
    }

    public boolean isShown() {
        return has(STATE_SHOWN);
    }

    public boolean isFailed() {
        // The failed bit comes from a load failure and the error bit from onError; either one
        // counts.
        return has(STATE_FAILED) || has(STATE_ERROR);
    }

    public boolean isTimedOut() {
        return has(STATE_TIMEOUT);
    }

    public boolean isDestroyed() {
        return has(STATE_DESTROYED);
    }

    public boolean isReleased() {
        return isDestroyed();
    }

    public boolean isCancelled() {
        return has(STATE_CANCELLED) || has(STATE_STOPPED);
    }

    public boolean isFinished() {
        // True after onAdClosed, which sets the shown bit and clears the showing bit.
        return isShown() && !isShowing();
    }

    /** A request that fills the cache (preload) rather than showing. */
    public boolean isCached() {
        return has(STATE_CACHE);
    }

    public boolean isCacheEnabled() {
        // A cache fill that is not also a preload.
        return has(STATE_CACHE) && !has(STATE_PRELOAD);
    }

    public boolean isStateFlag8() {
        return has(STATE_PRELOAD);
    }

    public boolean isStateFlag32() {
        return has(STATE_CACHE);
    }

    public boolean isErrorLogEnabled() {
        return !has(STATE_CACHE);
    }

    /** Whether the loaders of the given title reached the position's show limit. */
    public boolean isCapped(String title) {
        Integer count = requestCounts.get(title);
        // A limit of zero or below means no cap, and a title never counted is not capped. Example:
        // with a limit of 3, a count of 3 is capped.
        int limit = positionConfig != null ? positionConfig.getShowLimit() : 0;
        return limit > 0 && count != null && count >= limit;
    }

    public boolean isHigherPrice(String title) {
        return isCapped(title);
    }

    public void bumpCount(String title) {
        // An absent title starts at 1; otherwise its count goes up by one.
        requestCounts.merge(title, 1, Integer::sum);
    }

    public void incrementCounter(String title) {
        bumpCount(title);
    }

    public void resetState() {
        // Keeps only the preload and cache bits, so the background bit is cleared as well, unlike
        // in load().
        state &= (STATE_PRELOAD | STATE_CACHE);
    }

    public void resetState2() {
        resetState();
        state |= STATE_PENDING;
    }

    public void markError() {
        state |= STATE_ERROR;
    }

    public void markPending() {
        state |= STATE_PENDING;
    }

    public void markStopped() {
        state |= STATE_STOPPED;
        // Also cancels the pending time-out. startChain drops a configuration that arrives after
        // this call.
        mainHandler.removeCallbacks(timeoutTask);
    }

    public void markTimeout() {
        state |= STATE_TIMEOUT;
    }

    // ---------------------------------------------------------------- loading

    /** Starts the load unless one runs, an ad is loaded or the request was destroyed. */
    public void load() {
        // Failed and timed-out bits are not checked here, so a request that failed may load again.
        if (isDestroyed() || isLoading() || isLoaded()) {
            return;
        }
        // Keeps preload, cache and background, clears everything else and sets loading. Example:
        // failed plus cache, 16 | 32 = 48, becomes 32 | 1 = 33.
        state = (state & (STATE_PRELOAD | STATE_CACHE | STATE_BACKGROUND)) | STATE_LOADING;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId());
        // Posted before the configuration is requested, so a slow configuration counts against the
        // same 10-second limit.
        mainHandler.postDelayed(timeoutTask, LOAD_TIMEOUT_MILLIS);
        PageConfig pageConfig = PageConfig.newBuilder()
                .setLabel(getPositionId())
                .setEnabled(!isCached())
                .setSettings(new AdListener2() {
                    @Override
                    public void onFail(int code, String message) {
                        // The error code is dropped; only the message reaches the listeners.
                        fail(message);
                    }

                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        startChain(config);
                    }
                })
                .build();
        AdConfigManager.getInstance(context).requestConfig(pageConfig);
    }

    public void startLoad() {
        load();
    }

    /** Loads as a cache fill of the position's virtual id. */
    public void startLoadWithVirtualId() {
        // The cache bit is set before load() so it survives load's mask. That makes isCached true
        // both for the page configuration and for request.bidding.
        state |= STATE_CACHE;
        load();
    }

    /** Loads again when nothing is loaded or loading. */
    public void reportState() {
        // Clears the background and stopped bits first. load() still does nothing while a load
        // runs or the request is destroyed.
        state &= ~(STATE_BACKGROUND | STATE_STOPPED);
        if (!isLoaded()) {
            load();
        }
    }

    public void resetAndReload() {
        // reloadAd sets the destroyed bit, which must be cleared here or load() would return at
        // its guard.
        reloadAd();
        state &= ~STATE_DESTROYED;
        load();
    }

    private void startChain(PositionConfigBean config) {
        // A configuration arriving after reloadAd or markStopped is ignored. Both of those calls
        // already removed the time-out.
        if (isDestroyed() || isCancelled()) {
            return;
        }
        if (config == null) {
            fail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.positionConfig = config;
        // Marked as bidding when the request is a cache fill. The label serves as the dispatcher's
        // listener.
        AdRequestDispatcher.AdRequest request = new AdRequestDispatcher.AdRequest();
        request.context = context;
        request.slotInfo = this;
        request.config = config;
        request.timeoutMillis = LOAD_TIMEOUT_MILLIS;
        request.positionId = getPositionId();
        request.bidding = isCached();
        request.listener = label;
        request.scene = sceneId;
        AdBaseHolder head = AdRequestDispatcher.requestAds(request);
        if (head == null) {
            fail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The previous head is released only when the dispatcher returned a different one.
        if (adState != null && adState != head) {
            adState.release();
        }
        adState = head;
        head.reportAllLoaders();
    }

    private void onLoadTimeout() {
        // Does nothing if the load already ended. The time-out bit stays set, because onAdFailed
        // clears only the loading bit.
        if (isLoading()) {
            state |= STATE_TIMEOUT;
            fail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fail(String message) {
        // Removing the time-out here keeps a failure reported through this path from being
        // followed by a time-out failure.
        mainHandler.removeCallbacks(timeoutTask);
        relay.onAdFailed(message);
    }

    // ---------------------------------------------------------------- loaders

    public AdBaseHolder getAdState() {
        return adState;
    }

    public AdLoader getCurrentLoader() {
        // Until relay records a loader, the chain's current loader is returned instead.
        if (currentLoader == null && adState != null) {
            return adState.getCurrentLoader();
        }
        return currentLoader;
    }

    public AdLoader getAdLoader() {
        return getCurrentLoader();
    }

    public AdLoader getLastLoader() {
        return lastLoader;
    }

    /** Takes a loader that another request loaded (shared) as this request's ad. */
    public void setLoader(AdLoader loader) {
        // The previous current loader becomes lastLoader, even when the new loader is null.
        this.lastLoader = this.currentLoader;
        this.currentLoader = loader;
        if (loader != null) {
            // The flag stops Relay.onAdLoaded from overwriting the loader just set. The finally
            // block resets it even if a listener throws.
            sharingLoader = true;
            try {
                relay.onAdLoaded();
            } finally {
                sharingLoader = false;
            }
        }
    }

    public boolean containsLoader(AdLoader loader) {
        // Compares by identity, including against every stored loader.
        return loader != null && (loader == currentLoader || loader == lastLoader || storedLoaders.containsValue(loader));
    }

    /** Whether this request already holds the loader (so it is not shown twice). */
    public boolean hasRequest(Object unused, AdLoader loader) {
        // The loader must both point back to this request and be held by it.
        return loader != null && loader.getRequest() == this && containsLoader(loader);
    }

    public boolean hasCallbacks(Object unused, AdLoader loader) {
        return hasRequest(unused, loader);
    }

    /** Keeps the loaders a show passed over, so a later load of their position can take them. */
    public void setPendingLoaders(List<AdLoader> loaders) {
        // Iterates over a copy of the list. Loaders are keyed by their own position id, so a later
        // loader with the same id replaces the earlier one.
        for (AdLoader loader : new ArrayList<>(loaders)) {
            storeLoader(loader.getPositionId(), loader);
        }
    }

    public void post(List<AdLoader> loaders) {
        setPendingLoaders(loaders);
    }

    public boolean isLoaderAccepted(AdLoader loader) {
        return loader != null && !isDestroyed() && !isBelowEcpmLimit(null, loader);
    }

    public void storeLoader(String title, AdLoader loader) {
        if (title != null && loader != null) {
            storedLoaders.put(title, loader);
        }
    }

    public void copyLoaderInfo(String positionId, AdLoader loader) {
        storeLoader(positionId, loader);
        this.lastLoader = loader;
    }

    /** A loader stored for the title, or null. */
    public AdLoader createLoader(String amount, String title, int instanceId) {
        // The loader is removed so each stored one is handed out only once. The amount and
        // instanceId values only go into the log.
        AdLoader loader = storedLoaders.remove(title);
        if (loader != null) {
            appendLog(amount + instanceId);
        }
        return loader;
    }

    /** The best cached loader of the position (LoaderSelector's choice). */
    public AdLoader pickBestLoader(boolean filterCache, boolean allowExpired) {
        // The fourth argument is true unless filterCache is true and allowExpired is false.
        return LoaderSelector.chooseSingleLoader(getPositionId(), this, null, !filterCache || allowExpired);
    }

    public AdConfig3 getLoaderInfo() {
        AdLoader loader = getCurrentLoader();
        if (loader == null) {
            return null;
        }
        AdConfig3 info = new AdConfig3();
        info.code = getPositionId();
        info.sourceType = loader.getAdSourceType();
        info.price = loader.getEcpm();
        info.token = loader.getSourceName();
        info.url = loader.getAdId();
        return info;
    }

    public void refreshLoader() {
        AdLoader loader = currentLoader;
        // Cleared before destroy, so getCurrentLoader then falls back to the chain's loader rather
        // than returning the destroyed one.
        currentLoader = null;
        if (loader != null) {
            loader.destroy();
        }
    }

    public CachedAd getOrCreateSource(String key) {
        // Creates one CachedAd per key on first use and returns the same object afterwards.
        return sources.computeIfAbsent(key, k -> new CachedAd());
    }

    // ---------------------------------------------------------------- showing

    public void showAd(Activity activity, int posId) {
        if (activity != null) {
            this.activity = activity;
        }
        // A show without a loaded chain is reported to all listeners as onCancel with code -500.
        // Relay.onCancel clears the showing bit.
        if (adState == null || !isLoaded()) {
            relay.onCancel(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // The chain gets this.activity, which keeps the previous activity when null was passed in.
        state |= STATE_SHOWING;
        adState.showAd(this.activity, posId);
    }

    public void show(Activity activity) {
        showAd(activity, -1);
    }

    /** Shows in the activity with the given configuration, loading first when nothing is loaded. */
    public void loadAd(Activity activity, ConfigState config) {
        if (config != null) {
            this.slotConfig = config;
        }
        this.activity = activity;
        // Otherwise the show is deferred until showAd(String) runs with an activity set.
        if (isLoaded()) {
            showAd(activity, -1);
        } else {
            showPending = true;
            load();
        }
    }

    /** The chain has an ad for the position: a show asked for while loading happens now. */
    public void showAd(String positionId) {
        // Called by the chain. It sets loaded directly, apart from relay.onAdLoaded.
        state |= STATE_LOADED;
        if (showPending && activity != null) {
            showPending = false;
            showAd(activity, -1);
        }
    }

    /** A holder of the position type ran its loaders to the end (AbstractAdController's name). */
    public void loadAd(String positionType) {
        onChainFinished(positionType);
    }

    /** The holders of the position are done; without an ad the request failed. */
    public void onChainFinished(String positionId) {
        // Fails only while the request is still loading without an ad. After a time-out the
        // loading bit is already cleared, so no second failure is reported.
        if (!isLoaded() && isLoading()) {
            fail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void preloadAd(Activity activity) {
        this.activity = activity;
        load();
    }

    public void runInBackground() {
        state |= STATE_BACKGROUND;
    }

    /** Releases the chain and the loaded ad; a later load starts over. */
    public void reloadAd() {
        mainHandler.removeCallbacks(timeoutTask);
        if (adState != null) {
            adState.release();
            adState = null;
        }
        refreshLoader();
        // Keeps the preload and cache bits and sets destroyed, so load() does nothing until
        // resetAndReload clears that bit.
        state = (state & (STATE_PRELOAD | STATE_CACHE)) | STATE_DESTROYED;
    }

    public void showDebugToast() {
        if (SdkBootstrap.isDebugMode()) {
            // The toast shows the position id followed by the whole accumulated log.
            ToastUtils.showShort(getPositionId() + " " + getSummary());
        }
    }

    // ---------------------------------------------------------------- log and statistics

    public void appendLog(String text) {
        log.append(text).append('\n');
    }

    public String getRequestInfo() {
        return getPositionId() + " " + requestId + " " + sceneId;
    }

    public String getSummary() {
        return log.toString();
    }

    /** What the last load round found: best bid and price regions. */
    public Map<String, Object> getStatsSnapshot() {
        // Keys are fixed strings; the regions are reported only as a count.
        Map<String, Object> snapshot = new HashMap<>();
        snapshot.put("positionId", getPositionId());
        snapshot.put("bestEcpm", bestEcpm);
        snapshot.put("bestPlatform", bestPlatform);
        snapshot.put("regions", regions.size());
        snapshot.put("state", state);
        return snapshot;
    }

    /** Whether the price table of the position type had data when its bidding holder started. */
    public void onLoadState(String title, boolean hasLoadedData) {
        appendLog(title + ':' + hasLoadedData);
    }

    public void onIdleResult(String title, RegionLookup.RegionResult result) {
        applyResponse(title, result);
    }

    public void applyResponse(String title, RegionLookup.RegionResult result) {
        if (title != null && result != null) {
            responses.put(title, result);
        }
    }

    private final class Relay implements CallbackListener {

        /**
         * The constructor's listener is called first, then the added listeners in the order they
         * were added.
         */
        private void each(java.util.function.Consumer<CallbackListener> call) {
            if (userListener != null) {
                call.accept(userListener);
            }
            for (CallbackListener listener : listeners) {
                call.accept(listener);
            }
        }

        @Override
        public void onAdLoaded() {
            mainHandler.removeCallbacks(timeoutTask);
            // Example: loading plus cache, 1 | 32 = 33, becomes 32 | 2 = 34.
            state = (state & ~(STATE_LOADING | STATE_FAILED | STATE_TIMEOUT)) | STATE_LOADED;
            AdLoader loader = adState != null ? adState.getCurrentLoader() : null;
            // Skipped during setLoader, which has already set the shared loader.
            if (loader != null && !sharingLoader) {
                lastLoader = currentLoader;
                currentLoader = loader;
            }
            each(CallbackListener::onAdLoaded);
        }

        @Override
        public void onAdFailed(String errMsg) {
            mainHandler.removeCallbacks(timeoutTask);
            // The loaded bit is left as it was.
            state = (state & ~STATE_LOADING) | STATE_FAILED;
            each(l -> l.onAdFailed(errMsg));
        }

        @Override
        public void onAdExposed() {
            state |= STATE_SHOWN;
            each(CallbackListener::onAdExposed);
        }

        @Override
        public void onAdStarted() {
            each(CallbackListener::onAdStarted);
        }

        @Override
        public void onAdPlayed() {
            each(CallbackListener::onAdPlayed);
        }

        @Override
        public void onAdSkipped() {
            each(CallbackListener::onAdSkipped);
        }

        @Override
        public void onAdCompleted() {
            each(CallbackListener::onAdCompleted);
        }

        @Override
        public void onAdClicked() {
            each(CallbackListener::onAdClicked);
        }

        @Override
        public void onAdClosed() {
            // After a close the ad no longer counts as loaded, so load() can start a new round.
            state = (state & ~(STATE_SHOWING | STATE_LOADED)) | STATE_SHOWN;
            each(CallbackListener::onAdClosed);
        }

        @Override
        public void onSkippedVideo() {
            each(CallbackListener::onSkippedVideo);
        }

        @Override
        public void onResult(AdEvent adEvent) {
            each(l -> l.onResult(adEvent));
        }

        @Override
        public void onError(CodeLabel codeLabel) {
            state |= STATE_ERROR;
            each(l -> l.onError(codeLabel));
        }

        @Override
        public void onCancel(CodeLabel codeLabel) {
            state &= ~STATE_SHOWING;
            each(l -> l.onCancel(codeLabel));
        }
    }

    /**
     * Works on the price state of a request: the best bid of a round and the price regions it matched.
     */
    public static class AdLoadHandler {

        /**
         * May be null; every method then does nothing.
         */
        private final AdRequestManager2 manager;

        public AdLoadHandler(AdRequestManager2 manager) {
            this.manager = manager;
        }

        public void registerListener(RegionLookup.RegionResult region) {
            if (manager != null && region != null) {
                manager.regions.add(region);
            }
        }

        public void updateEcpm(double ecpm, String platform, String positionType) {
            if (manager != null) {
                // Each call replaces the previous values; no comparison with earlier bids is made.
                manager.bestEcpm = ecpm;
                manager.bestPlatform = platform;
                manager.appendLog(positionType + " " + platform + " " + ecpm);
            }
        }

        /** The load round is running: its time-out is handled by the round itself. */
        public void cancelLoad() {
            if (manager != null) {
                // Removes the request's own time-out; the request's state bits are not changed.
                manager.mainHandler.removeCallbacks(manager.timeoutTask);
            }
        }

        /** Forgets the prices of the previous round. */
        public void releaseAds() {
            if (manager != null) {
                // Clears regions and the last bid, but not the responses map.
                manager.regions.clear();
                manager.bestEcpm = null;
                manager.bestPlatform = null;
            }
        }
    }

    /** Tells whether a request ended with an ad it can show. */
    public static class AdRequestChecker {

        private final AdRequestManager2 manager;

        public AdRequestChecker(AdRequestManager2 manager) {
            this.manager = manager;
        }

        public boolean isLoadable() {
            // All five conditions must hold, including the head holder reporting a ready ad.
            return manager != null && manager.isLoaded() && !manager.isDestroyed()
                    && manager.adState != null && manager.adState.isAdReady();
        }
    }

    /** Custom tags sent with the configuration requests (none unless the app sets some). */
    public static final class AdTags {

        private final Map<String, String> tags = new ConcurrentHashMap<>();

        public boolean isAdReady() {
            return !tags.isEmpty();
        }

        public Map<String, String> getAdInfoMap() {
            // Returns a copy, so callers' changes do not reach the tag map.
            return new HashMap<>(tags);
        }

        public void reportJson(JSONObject json) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                try {
                    // Each entry is put separately, so one entry that fails is logged and the rest
                    // are still written.
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    Logger.logException(TAG, e);
                }
            }
        }
    }
}
