/*
 * Keeps one ad source's load, show, bid and price state for a request and routes the results. The
 * same facts are held three ways: the statusBits mask, the single state value and a set of
 * volatile booleans. markLoaded, markFailed and reset set all three together, so a change to one
 * of them should touch the others too. Many public fields are aliases filled once in the
 * constructor (ids, listeners, config, statistics); in this class only handOverTo and
 * setStatistics refresh a whole alias group later. Results go to the holder and loadListener when
 * either is set, otherwise to adListener and then to the next loader of the chain.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdBase;
import unnamed.AdBaseHolder;
import unnamed.AdEventListener2;
import unnamed.AdLoadManager;
import unnamed.AdPositionInfo;
import unnamed.AdRequestManager2;
import unnamed.CodeLabel;
import unnamed.ConfigState;
import unnamed.Label;
import unnamed.Logger;
import unnamed.RegionLookup;

/**
 * Base of every ad loader: one ad source (platform + ad id) of one ad position.
 * <p>
 * Life cycle: {@link #load()} starts the platform request ({@link #startLoad()} and the load hooks the
 * subclasses override); the subclass reports back with {@link #notifyLoaded()} or one of the failure
 * reports ({@link #reportLoadFailure(String)}); a failure hands over to the next loader of the chain.
 * A loaded ad is shown with {@link #showAd(Activity, int)}, is marked used, and expires after
 * {@link #getExpireMinutes()} minutes in the cache. Bidding loaders learn their outcome through
 * {@link #onBidWin(AdLoader)} / {@link #onBidLoss(AdLoader)}.
 * <p>
 * The loaders of one request form a doubly linked chain ({@link #getNext()}, {@link #getPrev()}).
 * Subclasses written at different times name the same hook differently; each hook's default hands
 * over to the next name, so whichever one a subclass overrides is the one that runs.
 */
public abstract class AdLoader {

    /** Status bits (see {@link #hasStatus(int)}). */
    public static final int STATUS_LOADING = 1;
    /**
     * Each status is its own power of two, so several can be set at once; for example LOADED|USED
     * is 130.
     */
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_BID_WIN = 4;
    public static final int STATUS_BID_LOSS = 8;
    public static final int STATUS_FAILED = 16;
    public static final int STATUS_SHOWN = 32;
    public static final int STATUS_CLOSED = 64;
    public static final int STATUS_USED = 128;
    public static final int STATUS_CACHED = 256;
    public static final int STATUS_DESTROYED = 512;
    public static final int STATUS_BID_READY = 1024;
    public static final int STATUS_SHARED = 2048;
    public static final int STATUS_TIMEOUT = 4096;
    public static final int STATUS_DISCARDED = 8192;

    /** Load modes (see {@link #setLoadMode(int)}); a mode may combine several. */
    public static final int MODE_REGULAR = 1;
    /**
     * Modes are bits as well: MODE_REGULAR|MODE_FAST is 9, and both isRegular and isFast then
     * return true.
     */
    public static final int MODE_VIP = 2;
    public static final int MODE_EXPEDITE = 4;
    public static final int MODE_FAST = 8;

    /** Life states (see {@link #getState()}). */
    public static final int STATE_IDLE = 0;
    /**
     * Unlike the status bits, exactly one state value is held at a time, in the field state.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_RELEASED = 5;

    /**
     * Expiry is measured from cacheTime; setExpireMinutes can replace this default only with a
     * positive value.
     */
    private static final int DEFAULT_EXPIRE_MINUTES = 30;
    /**
     * Allows one reload after a failure through continueLoad, because getRemainingRetries returns
     * MAX_RETRIES minus retryCount, floored at zero.
     */
    private static final int MAX_RETRIES = 1;
    /**
     * Shared by all loaders; incrementAndGet gives each new instance the next number from 1
     * upward, even when loaders are built on several threads.
     */
    private static final AtomicInteger ID_SEQUENCE = new AtomicInteger();

    // ---- what the loader loads ----
    public final Context context;
    /**
     * Null when no context is given; application is set only when the application context really
     * is an Application.
     */
    public final Context appContext;
    public final Application application;
    public AdBase adBase;
    public PositionConfigBean.PositionConfigItem positionConfig;
    public PositionConfigBean positionConfigBean;
    public ConfigState configState;
    /**
     * config, adInfo and activityHolder start as the same reference as configState; assigning one
     * of them later leaves the others unchanged.
     */
    public ConfigState config;
    public ConfigState adInfo;
    public ConfigState activityHolder;
    /** The app's ad position id this loader loads for. */
    public String positionId;
    /** The platform's ad id (code id) of this source. */
    public String adId;
    /**
     * codeId through appId are copies of the platform ad id taken at construction. The id getters
     * below read adId or sourceId, not these aliases.
     */
    public String codeId;
    public String unitId;
    public String adUnitId;
    public String slotId;
    public String placementId;
    public String posId;
    public String sourceId;
    public String appId;
    public String sourceName;
    public String sourceType;
    /**
     * Platform name and ad id joined by an underscore, for example platform "p" with id "42" gives
     * "p_42"; it is used in logs and failure messages.
     */
    public String sourceKey;
    public String sourceDescription;
    public String adType;
    public String tag;
    public String logTag;
    public String loaderKey;
    public String sessionId;
    public String requestSeq;
    public int adloadSeq;
    public String bidScene;
    public String bidToken;
    public String primeRit;
    public int configVersion;
    public int audioState;
    public int soundMode;
    public int videoSoundMode;

    // ---- who hears about it ----
    public AdEventListener2 adListener;
    /**
     * All five start as the constructor's listener, and handOverTo replaces all five together. The
     * callbacks in this class, such as onAdLoaded, onAdFailed and onAdExposed, are made only
     * through adListener.
     */
    public AdEventListener2 listener;
    public AdEventListener2 eventListener;
    public AdEventListener2 callback;
    public AdEventListener2 adCallback;

    // ---- what the platform handed back ----
    public Object adContent;
    /**
     * getAdInstance returns adContent, and with no overrides so does every getter of the getAdInfo
     * chain; releaseResources and clearState set it back to null.
     */
    public Object adContainer;
    public Object adWrapper;
    public Object presenter;
    public Object adView;

    // ---- statistics (one record shared under the names the callers use) ----
    public AdPositionInfo statisticsBean;
    public AdPositionInfo positionInfo;
    public AdPositionInfo adPositionInfo;
    public AdPositionInfo adInfoSink;
    public AdPositionInfo bidStatistics;
    public AdPositionInfo reportItem;

    // ---- state ----
    public volatile boolean started;
    /**
     * Once set, load, loadNext and shouldRetry refuse to go on; only reset clears it.
     */
    public volatile boolean stopped;
    public volatile boolean succeeded;
    /**
     * succeeded, success and loadSuccess always hold the same value, written together by
     * markLoaded, markFailed and reset.
     */
    public volatile boolean success;
    public volatile boolean loadSuccess;
    public volatile boolean loadFinished;
    public volatile boolean finished;
    public volatile boolean fetching;
    public volatile boolean ready;
    public volatile boolean reported;
    public volatile boolean inUse;
    public volatile boolean abandoned;
    public volatile boolean pinned;
    public volatile boolean priceTooLow;
    public volatile boolean hasEcpm;
    public volatile boolean hasPrice;
    /**
     * This public status field is separate from statusBits; getStatus and setStatus work on
     * statusBits, not on this field.
     */
    public int status;
    public int loadState;
    /**
     * onBidWin sets 5, onBidLoss sets 6 and markBidReady sets 3.
     */
    public int bidState;
    public int level;

    /**
     * Fixed at construction; reset and prepareForReuse leave it unchanged, so a reused loader
     * keeps its id.
     */
    private final int id = ID_SEQUENCE.incrementAndGet();
    /**
     * The status bit mask read by every is-check below; reset sets it to 0.
     */
    private int statusBits;
    private int state = STATE_IDLE;
    /**
     * Starts as MODE_REGULAR; setLoadMode replaces the whole value instead of adding bits.
     */
    private int loadMode = MODE_REGULAR;
    /**
     * One value stored by setIndex and setPosition and returned by getPosition, getSortIndex,
     * getCacheIndex and getRank.
     */
    private int index;
    private int showCount;
    private int shareCount;
    private int retryCount;
    private int errorCode;
    private String errorMessage;
    /**
     * Messages joined with "; "; describe appends them, so errors, regions and hand-overs show in
     * logs.
     */
    private final StringBuilder notes = new StringBuilder();
    /**
     * Null means no bid price is known, and getEcpm then falls back to the configured price.
     */
    private Double bidEcpm;
    private double settlementPrice;
    /**
     * loadStartTime uses uptimeMillis, which stops during deep sleep, so the timeout does not
     * count sleep. cacheTime uses elapsedRealtime, so expiry does count it.
     */
    private long loadStartTime;
    private long loadEndTime;
    private long cacheTime;
    /**
     * Zero or negative turns the time-based check in isTimeout off.
     */
    private long timeoutMillis;
    private int expireMinutes = DEFAULT_EXPIRE_MINUTES;
    private boolean riskReload;
    private boolean locked;
    private boolean activityBound;
    private boolean showLimited;
    private Label entry;
    private RegionLookup.RegionResult region;
    /**
     * Held weakly so the loader does not keep a finished activity alive; getActivity returns null
     * once the activity is collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Links of the chain; prepareForReuse clears both, reset leaves them.
     */
    private AdLoader next;
    private AdLoader prev;
    /**
     * Both holder and loadListener receive load results; notifyLoaded and reportLoadFailure call
     * the same object only once when both fields hold it.
     */
    private AdBaseHolder holder;
    private AdRequestManager2 requestManager;
    /**
     * Set by joinRequest to the previous request when the loader moves to a different one.
     */
    private AdRequestManager2 secondaryRequest;
    private AdBaseHolder loadListener;

    public AdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig,
                    AdEventListener2 listener, ConfigState configState, String positionId) {
        this.context = context;
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.application = appContext instanceof Application ? (Application) appContext : null;
        this.adBase = adBase;
        // A null config is replaced by an empty item, so the getters below never dereference null.
        this.positionConfig = positionConfig != null ? positionConfig : new PositionConfigBean.PositionConfigItem();
        this.configState = configState;
        this.config = configState;
        this.adInfo = configState;
        this.activityHolder = configState;
        this.positionId = positionId;
        // Read once; every id alias below takes this same value.
        String platformAdId = this.positionConfig.getAdId();
        this.adId = platformAdId;
        this.codeId = platformAdId;
        this.unitId = platformAdId;
        this.adUnitId = platformAdId;
        this.slotId = platformAdId;
        this.placementId = platformAdId;
        this.posId = platformAdId;
        this.sourceId = platformAdId;
        this.appId = platformAdId; // the loaders hand it to the SDKs as the ad place id
        this.sourceName = this.positionConfig.getAdPlatform();
        this.sourceType = this.positionConfig.getAdPlatform();
        this.sourceKey = this.positionConfig.getAdPlatform() + "_" + platformAdId;
        this.sourceDescription = this.positionConfig.getAdName();
        this.adType = String.valueOf(this.positionConfig.getAdType());
        this.tag = positionId;
        this.logTag = positionId;
        this.loaderKey = this.sourceKey;
        this.adListener = listener;
        this.listener = listener;
        this.eventListener = listener;
        this.callback = listener;
        this.adCallback = listener;
        // A fresh record shared by the six statistics fields; setPositionConfigBean may replace it
        // later.
        setStatistics(new AdPositionInfo());
    }

    // =====================================================================================
    // Hooks the subclasses override
    // =====================================================================================

    /** Kind of ad this loader delivers: by default the one its platform and ad type map to. */
    public AdSourceType getAdSourceType() {
        // Resolved elsewhere from this loader; the type checks such as isSplash and
        // isRewardSupported all go through this method.
        return unnamed.AdSourceRouter.resolveSourceType(this);
    }

    /** The platform adapter; by default the one the loader was made with. */
    public AdBase getSourceConfig() {
        return adBase;
    }

    // -- load hooks: startLoad -> loadAd -> requestFeedAd -> requestBidding -> startBidding -> requestBid
    public void startLoad() {
        loadAd();
    }

    public void loadAd() {
        requestFeedAd();
    }

    public void requestFeedAd() {
        requestBidding();
    }

    public void requestBidding() {
        startBidding();
    }

    public void startBidding() {
        requestBid();
    }

    public void requestBid() {
        // End of the load chain: a subclass that overrides none of the load hooks fails at once
        // with "no request for <sourceKey>".
        reportLoadFailure("no request for " + sourceKey);
    }

    public void preloadAds() {
        // Goes through load, so the started, stopped and destroyed guard and the status
        // bookkeeping apply.
        load();
    }

    public void loadServerConfig() {
        // Calls startLoad directly, which skips load's guard, the LOADING bit and the start time.
        startLoad();
    }

    public void initPluginConfig() {
        ensureSdkLoaded();
    }

    // -- show hooks: showAd(Activity) -> show -> show2 -> show3 -> showSplashAd -> renderAd -> attachAdView -> attachBanner
    public void showAd(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        show2(activity);
    }

    public void show2(Activity activity) {
        show3(activity);
    }

    public void show3(Activity activity) {
        showSplashAd(activity);
    }

    public void showSplashAd(Activity activity) {
        renderAd(activity);
    }

    public void renderAd(Activity activity) {
        attachAdView(activity);
    }

    public void attachAdView(Activity activity) {
        attachBanner(activity);
    }

    public void attachBanner(Activity activity) {
        // End of the show chain: a loader with no show hook reports code -1 through
        // notifyLoadFailure. That marks it failed and notifies the holder, or notifies the
        // listener and tries the next loader.
        reportError(-1, "no show for " + sourceKey);
    }

    // -- activity hooks: trackActivity -> bindActivity -> setActivity -> attachActivity -> onActivityAttached
    //    -> onHostActivity -> onActivityShow
    public void trackActivity(Activity activity) {
        bindActivity(activity);
    }

    public void bindActivity(Activity activity) {
        setActivity(activity);
    }

    public void setActivity(Activity activity) {
        attachActivity(activity);
    }

    public void attachActivity(Activity activity) {
        onActivityAttached(activity);
    }

    public void onActivityAttached(Activity activity) {
        onHostActivity(activity);
    }

    public void onHostActivity(Activity activity) {
        onActivityShow(activity);
    }

    public void onActivityShow(Activity activity) {
        // End of the activity chain: the activity ends up in the weak reference.
        doBindActivity(activity);
    }

    public boolean hasActivity() {
        // False once no activity was bound, the activity was collected or releaseResources cleared
        // it.
        return getActivity() != null;
    }

    // -- release hooks: destroy -> destroyAd -> releaseAd -> destroyBanner -> onDestroy
    public void destroy() {
        destroyAd();
    }

    public void destroyAd() {
        releaseAd();
    }

    public void releaseAd() {
        destroyBanner();
    }

    public void destroyBanner() {
        onDestroy();
    }

    public void onDestroy() {
        // End of the release chain, so destroy, release and discard all end in releaseResources
        // unless a subclass stops the chain earlier.
        releaseResources();
    }

    public void onResumeAd() {
        // Only an ad with the SHOWN bit tells the listener it played.
        if (adListener != null && isShown()) {
            adListener.onAdPlayed();
        }
    }

    // -- the platform's ad object. getAdInstance() hands it out; the subclasses read it through one of the
    //    reflective getters below (each may throw), and each getter's default hands over to the next name.
    public Object getAdInstance() {
        return adContent;
    }

    public Object getAdInfo() throws Throwable {
        return getAdData();
    }

    public Object getAdData() throws Throwable {
        return getBidData();
    }

    public Object getBidData() throws Throwable {
        return getAdInfoObject();
    }

    public Object getAdInfoObject() throws Throwable {
        return getRawAdInfo();
    }

    public Object getRawAdInfo() throws Throwable {
        return getResult();
    }

    public Object getResult() throws Throwable {
        return getResponse();
    }

    public Object getResponse() throws Throwable {
        return getResponseData();
    }

    public Object getResponseData() throws Throwable {
        return getAdJsonResult();
    }

    public Object getAdJsonResult() throws Throwable {
        return getBidInfo();
    }

    public Object getBidInfo() throws Throwable {
        return getExtraInfo2();
    }

    public Object getExtraInfo2() throws Throwable {
        return buildResult();
    }

    public Object buildResult() throws Throwable {
        return buildBid();
    }

    public Object buildBid() throws Throwable {
        // With no overrides every getter from getAdInfo down to buildBid returns adContent; a
        // subclass overriding one name changes the result of all names above it.
        return getAdInstance();
    }

    // -- extra data for the platform: getExtra -> getExtraInfo -> getExtraData -> buildExtraData
    public Object getExtra() throws Throwable {
        return getExtraInfo();
    }

    public Object getExtraInfo() throws Throwable {
        return getExtraData();
    }

    public Object getExtraData() throws Throwable {
        return buildExtraData();
    }

    public Object buildExtraData() throws Throwable {
        // Default extra data is the non-reward JSON from buildExtraInfo.
        return buildExtraInfo(false);
    }

    public Object getRequestJson() throws Throwable {
        // Each put may throw JSONException, which is why the method declares Throwable.
        JSONObject json = new JSONObject();
        json.put("positionId", positionId);
        json.put("adId", adId);
        json.put("platform", sourceName);
        json.put("adType", positionConfig.getAdType());
        return json;
    }

    /** The platform's answer as JSON, when it answered with JSON. */
    public Object getResponseJson() throws Throwable {
        // With the default chain, getResponse returns adContent.
        Object response = getResponse();
        // A String answer is parsed, and malformed text throws JSONException; answers that are
        // neither String nor JSONObject give null.
        if (response instanceof String) {
            return new JSONObject((String) response);
        }
        return response instanceof JSONObject ? response : null;
    }

    public Object loadConfigObject() throws Throwable {
        return getRequestJson();
    }

    public Object getBidSource() {
        return getSourceConfig();
    }

    public Object getSdkInitializer() {
        // Returns the field directly, so it ignores an override of getSourceConfig, unlike
        // getBidSource.
        return adBase;
    }

    public Object getCustomData() {
        return buildExtraInfo(false);
    }

    public String getMediaExtra() {
        // The JSON text of buildExtraInfo(false); with positionId "p1", adId "a1" and no session
        // this is {"positionId":"p1","adId":"a1","reward":false}, because JSONObject.put with a
        // null value removes the key.
        return String.valueOf(buildExtraInfo(false));
    }

    public String getBidRequestId() {
        // The bid request id is the session id set by setSessionId or joinRequest.
        return sessionId;
    }

    public String getUserId() {
        return getRewardUserId();
    }

    public String getRewardUserId() {
        // Null when the loader was built without a ConfigState.
        return configState != null ? configState.getTitle() : null;
    }

    public String getRewardExtra() {
        return String.valueOf(buildExtraInfo(true));
    }

    /** Extra data handed to the platform: position, source and session, with the reward flag. */
    public JSONObject buildExtraInfo(boolean reward) {
        // Null positionId, adId or sessionId leave their keys out, since JSONObject.put removes a
        // key given a null value.
        JSONObject json = new JSONObject();
        try {
            json.put("positionId", positionId);
            json.put("adId", adId);
            json.put("sessionId", sessionId);
            json.put("reward", reward);
        } catch (org.json.JSONException ignored) {
            // keys and values are plain strings and booleans
        }
        return json;
    }

    public RequestParameters.Builder newRequestParametersBuilder() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The session is passed to the platform only when it is known; otherwise the builder stays
        // empty.
        if (sessionId != null) {
            builder.addCustExt("sessionId", sessionId);
        }
        return builder;
    }

    public void ensureSdkLoaded() {
        // Starts the adapter only when it exists and is not ready yet, so repeated calls do
        // nothing once it is ready.
        if (adBase != null && !adBase.isReady()) {
            adBase.start();
        }
    }

    public void applyAdInfo() {
        extractAdFields();
    }

    /** Reads what is known of the loaded ad into the statistics record. */
    public void extractAdFields() {
        // By default only the platform name reaches the record; subclasses add the fields they
        // know.
        statisticsBean.setName4(sourceName);
    }

    public void logEvent(String event) {
        printLog(event);
    }

    public void onLoaderAttached(AdLoader loader) {
        // Sets only the forward link; attachNext also sets the back link.
        setNext(loader);
    }

    public void onLoaderChanged(AdLoader loader) {
        setPrev(loader);
    }

    public unnamed.TextViewHolder wrapRequest(unnamed.TextViewHolder request) {
        return request;
    }

    public unnamed.AdViewHolder wrapResponse(unnamed.AdViewHolder response) {
        // By default the response passes through createView and createAdView unchanged.
        return createView(response);
    }

    public unnamed.AdViewHolder createView(unnamed.AdViewHolder holder) {
        return createAdView(holder);
    }

    public unnamed.AdViewHolder createAdView(unnamed.AdViewHolder holder) {
        return holder;
    }

    // -- capabilities
    public boolean isBiddingEnabled() {
        // Both isBiddingEnabled and isBidLoader are false by default, so a plain loader counts as
        // fixed-price. A subclass overriding isBiddingEnabled must not call isBiddingSupported or
        // supportsBidding, since those call isBiddingEnabled back.
        return isBiddingSupported2();
    }

    public boolean isBiddingSupported2() {
        return false;
    }

    public boolean isBiddingSupported() {
        return supportsBidding();
    }

    public boolean supportsBidding() {
        // True when either the client-side or the server-side flag is set.
        return isBiddingEnabled() || isBidLoader();
    }

    public boolean isValidForBidding() {
        // A failed loader no longer counts for bidding, even when it supports it.
        return isBiddingSupported() && !isFailed();
    }

    public boolean isBidLoader() {
        return false;
    }

    public boolean isPriceFromBid() {
        return isBidLoader();
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public boolean isRewardSupported() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }

    public boolean isRewardReady() {
        return isRewardSupported() && isAdReady();
    }

    public boolean isAutoRefresh() {
        return getAdSourceType() == AdSourceType.BANNER;
    }

    public boolean isLoadable() {
        // With no adapter only stopped and destroyed matter; with one, the adapter also decides
        // for this ad type.
        return !stopped && !isDestroyed() && (adBase == null || adBase.canLoad(positionConfig.getAdType()));
    }

    public boolean canShow() {
        // Requires a loaded, unexpired, unused and unreleased ad before the adapter is asked.
        return isValid() && (adBase == null || adBase.canShow(positionConfig.getAdType()));
    }

    // =====================================================================================
    // Load life cycle
    // =====================================================================================

    /** Starts loading this source unless it was stopped, released or already started. */
    public void load() {
        // Returns without effect when called a second time, because started stays true until
        // continueLoad or reset clears it.
        if (stopped || isDestroyed() || started) {
            return;
        }
        // Set before startLoad, so a load call made from inside startLoad returns early.
        started = true;
        fetching = true;
        state = STATE_LOADING;
        addStatus(STATUS_LOADING);
        // Start time for isTimeout; the wall-clock time goes to the statistics record.
        loadStartTime = SystemClock.uptimeMillis();
        statisticsBean.setStartedAt(System.currentTimeMillis());
        printLog("load " + sourceKey);
        try {
            // Subclasses start the platform request here and later call notifyLoaded or one of the
            // failure reports.
            startLoad();
        } catch (RuntimeException e) {
            // Only RuntimeExceptions become a load failure; a null message becomes the text
            // "null".
            reportLoadFailure(String.valueOf(e.getMessage()));
        }
    }

    /** Loads again after a failure while retries are left. */
    public void continueLoad() {
        // With MAX_RETRIES 1, the first failure finds one retry left and loads again; after that
        // retryCount is 1, nothing is left and the next loader is tried.
        if (shouldRetry()) {
            retryCount++;
            started = false;
            // Clearing FAILED lets the next failure report pass reportLoadFailure's duplicate
            // check, and clearing started lets load run again.
            removeStatus(STATUS_FAILED);
            load();
        } else {
            loadNext();
        }
    }

    /** Hands the request over to the next loader of the chain. */
    public void loadNext() {
        AdLoader nextLoader = next;
        // The next loader's own load guard still applies, so a next loader that was already
        // started, stopped or released is not loaded again.
        if (nextLoader != null && !stopped) {
            nextLoader.load();
        }
    }

    public void cancelLoad() {
        // Marks the loader stopped, so later load, loadNext and retries refuse; the state value is
        // left unchanged.
        stop();
        removeStatus(STATUS_LOADING);
        fetching = false;
    }

    public void stop() {
        stopped = true;
    }

    public boolean shouldStop() {
        return stopped;
    }

    public boolean shouldRetry() {
        return getRemainingRetries() > 0 && !stopped;
    }

    /**
     * The platform delivered an ad: the holder of the request (and the chain loader, if another) takes the
     * loader over; a loader outside any holder tells its listener.
     */
    public void notifyLoaded() {
        // markLoaded runs first, so the callbacks already see isLoaded true.
        markLoaded();
        if (holder != null || loadListener != null) {
            if (holder != null) {
                holder.onAdSuccess(this);
            }
            if (loadListener != null && loadListener != holder) {
                loadListener.onAdSuccess(this);
            }
        } else if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Records a successful load without telling anyone. */
    public void markLoaded() {
        succeeded = true;
        success = true;
        loadSuccess = true;
        loadFinished = true;
        finished = true;
        fetching = false;
        ready = true;
        state = STATE_LOADED;
        loadState = STATE_LOADED;
        // Removes both bits in one mask: LOADING|FAILED is 17.
        removeStatus(STATUS_LOADING | STATUS_FAILED);
        addStatus(STATUS_LOADED);
        loadEndTime = SystemClock.uptimeMillis();
        // Expiry counts from the load; markCached restarts it.
        cacheTime = SystemClock.elapsedRealtime();
        statisticsBean.setLastLoadTime(System.currentTimeMillis());
    }

    public void finishLoad() {
        // Decided by the LOADED bit alone; a stored error message is used when there is one.
        if (isLoaded()) {
            notifyLoaded();
        } else {
            // Without a stored message the failure reads "no ad from <sourceKey>".
            reportLoadFailure(errorMessage != null ? errorMessage : "no ad from " + sourceKey);
        }
    }

    public void finishLoading() {
        finishLoad();
    }

    public void finish() {
        finishLoad();
    }

    public void onAdFinished() {
        finishLoad();
    }

    /**
     * The platform gave no ad: the holder of the request (and the chain loader, if another) decides what
     * comes next; a loader outside any holder tells its listener and lets the next loader of its chain try.
     */
    public void reportLoadFailure(String message) {
        // A second failure report after the first is ignored, so the holder and listener hear of a
        // failure once per attempt.
        if (isFailed() && loadFinished) {
            return;
        }
        // The failure is recorded before anyone is notified, so the holder already sees isFailed
        // true.
        markFailed(message);
        if (holder != null || loadListener != null) {
            if (holder != null) {
                holder.onLoaderFailed(this);
            }
            if (loadListener != null && loadListener != holder) {
                loadListener.onLoaderFailed(this);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(message);
            }
            // The chain moves on by itself only when no holder or chain loader is set; otherwise
            // they decide.
            loadNext();
        }
    }

    public void notifyLoadFailure(int code, String message) {
        // Only this path and its aliases with a code update errorCode; message-only reports keep
        // the earlier code.
        errorCode = code;
        reportLoadFailure(message);
    }

    public void onError(int code, String message) {
        notifyLoadFailure(code, message);
    }

    public void reportError(int code, String message) {
        notifyLoadFailure(code, message);
    }

    public void reportError(String message) {
        reportLoadFailure(message);
    }

    public void reportLoadError(String message) {
        reportLoadFailure(message);
    }

    public void reportFailure(String message) {
        reportLoadFailure(message);
    }

    public void reportFailureMsg(String message) {
        reportLoadFailure(message);
    }

    public void onLoadFailed(String message) {
        reportLoadFailure(message);
    }

    public void onFailure(String message) {
        reportLoadFailure(message);
    }

    public void handleFailure(String message) {
        reportLoadFailure(message);
    }

    public void notifyError(String message) {
        reportLoadFailure(message);
    }

    public void onLoadFailed() {
        // Uses the stored message, which may be null; the listener then gets null and no note is
        // added.
        reportLoadFailure(errorMessage);
    }

    public void notifyFailed() {
        reportLoadFailure(errorMessage);
    }

    public void handleLoadFailure() {
        reportLoadFailure(errorMessage);
    }

    public void markLoadFailed() {
        reportLoadFailure(errorMessage);
    }

    /** Records a failed load without telling anyone. */
    public void markFailed(String message) {
        setErrorMessage(message);
        markFailed();
    }

    public void markFailed() {
        succeeded = false;
        success = false;
        loadSuccess = false;
        loadFinished = true;
        finished = true;
        fetching = false;
        ready = false;
        state = STATE_FAILED;
        // A failure also clears LOADED, so isLoaded, isValid and isReady turn false.
        removeStatus(STATUS_LOADING | STATUS_LOADED);
        addStatus(STATUS_FAILED);
        // Set on failure too, so getTimestamp is the end of the last attempt, whatever its
        // outcome.
        loadEndTime = SystemClock.uptimeMillis();
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
        // A null message clears the stored one and adds no note.
        if (message != null) {
            addNote(message);
        }
    }

    public void setFailMessage(String message) {
        setErrorMessage(message);
    }

    public void recordError(String message) {
        setErrorMessage(message);
    }

    public void reportMessage(String message) {
        addNote(message);
    }

    public void addNote(String note) {
        // The separator goes only between notes: "a" then "b" gives "a; b".
        if (notes.length() > 0) {
            notes.append("; ");
        }
        notes.append(note);
    }

    public void logLoad(String message) {
        printLog(message);
    }

    public void printLog(String message) {
        Logger.info(logTag, message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public CodeLabel getLoadResult() {
        // A snapshot of the current code and message, for example 0 and null after reset.
        return new CodeLabel(errorCode, errorMessage);
    }

    // =====================================================================================
    // Show life cycle
    // =====================================================================================

    /** Shows the loaded ad in the activity for the given request type. */
    public void showAd(Activity activity, int requestType) {
        // A null activity keeps the one already bound instead of clearing it.
        if (activity != null) {
            trackActivity(activity);
        }
        // Marked used before the show hooks run, so isValid and getAvailableLoader skip it even if
        // the show fails.
        markUsed();
        showAd(activity);
    }

    public void showForRequest(Activity activity, int requestType) {
        showAd(activity, requestType);
    }

    public void showAd() {
        // Uses the bound activity; when that is null the show hooks receive null.
        showAd(getActivity(), 0);
    }

    public void dispatchShow() {
        // Unlike showAd(Activity, int), this neither tracks the activity nor marks the loader
        // used.
        showAd(getActivity());
    }

    /** The platform reported the ad on screen. */
    public void reportShow() {
        // Every report counts, so several reports for one show raise showCount each time; only
        // adListener is told.
        showCount++;
        state = STATE_SHOWN;
        addStatus(STATUS_SHOWN);
        if (adListener != null) {
            adListener.onAdExposed();
        }
    }

    public void notifyShown(Activity activity) {
        if (activity != null) {
            // Binds the activity directly, skipping the activity hook chain.
            doBindActivity(activity);
        }
        reportShow();
    }

    public void markUsed() {
        inUse = true;
        addStatus(STATUS_USED);
    }

    public void lock() {
        // reset clears inUse but not locked, so isActiveFlag stays true for a locked loader.
        locked = true;
        inUse = true;
    }

    // -- activity helpers the hooks call
    public void doBindActivity(Activity activity) {
        // Passing null unbinds the activity.
        activityRef = activity != null ? new WeakReference<>(activity) : null;
        afterActivitySet();
    }

    public void handleActivity(Activity activity) {
        doBindActivity(activity);
    }

    public void afterActivitySet() {
        // Reflects the weak reference only at the time of this call; it is not updated when the
        // activity is collected later.
        activityBound = activityRef != null && activityRef.get() != null;
    }

    public void bindTrackedActivity() {
        Activity activity = getActivity();
        // Falls back to the constructor context when that is an activity and none is bound.
        if (activity == null && context instanceof Activity) {
            activity = (Activity) context;
        }
        doBindActivity(activity);
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    // =====================================================================================
    // Release
    // =====================================================================================

    public void release() {
        destroy();
    }

    public void releaseResources() {
        // The DESTROYED bit makes load, isLoadable and isValid refuse; holder, listeners and chain
        // links are kept.
        stopped = true;
        state = STATE_RELEASED;
        addStatus(STATUS_DESTROYED);
        adContent = null;
        adView = null;
        activityRef = null;
    }

    public void clearState() {
        // Drops the ad and its ready bits but leaves started set, so load still returns early
        // until reset.
        adContent = null;
        ready = false;
        removeStatus(STATUS_LOADED | STATUS_BID_READY);
    }

    public void resetState() {
        reset();
    }

    /** Makes the loader loadable again (for a new request). */
    public void reset() {
        // Clears every status bit, DESTROYED included, so even a released loader becomes loadable
        // again; prices, counts, notes, chain links and holder are kept.
        started = false;
        stopped = false;
        succeeded = false;
        success = false;
        loadSuccess = false;
        loadFinished = false;
        finished = false;
        fetching = false;
        ready = false;
        inUse = false;
        abandoned = false;
        statusBits = 0;
        state = STATE_IDLE;
        errorCode = 0;
        errorMessage = null;
        retryCount = 0;
    }

    public void prepareForReuse() {
        // Also drops the chain links, so the loader can be placed into a new chain.
        reset();
        next = null;
        prev = null;
    }

    public void setDiscarded(boolean discarded) {
        // Keeps the abandoned flag and the DISCARDED bit in step.
        abandoned = discarded;
        if (discarded) {
            addStatus(STATUS_DISCARDED);
        } else {
            removeStatus(STATUS_DISCARDED);
        }
    }

    public void setRiskReload(boolean riskReload) {
        this.riskReload = riskReload;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    // =====================================================================================
    // Bidding
    // =====================================================================================

    /** This loader won the bid against {@code other} (null: no competitor). */
    public void onBidWin(AdLoader other) {
        // WIN and LOSS exclude each other: setting one removes the other.
        bidState = 5;
        addStatus(STATUS_BID_WIN);
        removeStatus(STATUS_BID_LOSS);
        reportBidSuccess(other);
    }

    /** This loader lost the bid against {@code winner}. */
    public void onBidLoss(AdLoader winner) {
        bidState = 6;
        addStatus(STATUS_BID_LOSS);
        removeStatus(STATUS_BID_WIN);
        reportBidFailure(winner);
    }

    public void reportBidSuccess(AdLoader other) {
        // The log shows both prices, for example "bid win p_42 120.0 over 90.0"; the competitor's
        // part is left out when it is null.
        printLog("bid win " + sourceKey + " " + getEcpm() + (other != null ? " over " + other.getEcpm() : ""));
    }

    public void reportBidFailure(AdLoader winner) {
        printLog("bid loss " + sourceKey + " " + getEcpm() + (winner != null ? " to " + winner.getEcpm() : ""));
    }

    public void onBidReady() {
        // Reports success through notifyLoaded; it does not set the BID_READY bit, which only
        // markBidReady sets.
        notifyLoaded();
    }

    public void onWinNotify() {
        onBidWin(null);
    }

    public void onLoseNotify() {
        onBidLoss(null);
    }

    public void markBidReady() {
        bidState = 3;
        addStatus(STATUS_BID_READY);
    }

    public int getBidState() {
        return bidState;
    }

    public boolean isBidding() {
        // Either kind of bidding counts; isFixedPrice is its negation.
        return isBidLoader() || isBiddingEnabled();
    }

    public boolean isBiddingLoader() {
        return isBidding();
    }

    public boolean isClientBidding() {
        return isBiddingEnabled();
    }

    public boolean isBiddingAd() {
        return isClientBidding();
    }

    public boolean isServerBidding() {
        return isBidLoader();
    }

    public boolean isServerBiddingAd() {
        return isServerBidding();
    }

    public boolean isFixedPrice() {
        return !isBidding();
    }

    // =====================================================================================
    // Price
    // =====================================================================================

    /** The price this loader competes with: the bid price once known, else the configured ecpm. */
    public double getEcpm() {
        // A bid price wins even when it is 0.0; only a null bid price falls back to the configured
        // ecpm.
        return bidEcpm != null ? bidEcpm : positionConfig.getEcpmPrice();
    }

    public void setBidEcpm(Double ecpm) {
        bidEcpm = ecpm;
        // Both flags only say whether a bid price is set.
        hasEcpm = ecpm != null;
        hasPrice = ecpm != null;
    }

    public void setEcpm(Double ecpm) {
        setBidEcpm(ecpm);
    }

    public void setEcpmValue(Double ecpm) {
        setBidEcpm(ecpm);
    }

    public void updateEcpm(Double ecpm) {
        setBidEcpm(ecpm);
    }

    public void applyEcpm(Double ecpm) {
        setBidEcpm(ecpm);
    }

    public void setPrice(Double price) {
        setBidEcpm(price);
    }

    public void setPrice(double price) {
        // The primitive is boxed, so the price is never null and hasPrice becomes true.
        setBidEcpm(price);
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public double getScore() {
        return getEcpm();
    }

    /** The price the win was settled at, else the own price. */
    public double getRealEcpm() {
        // Only a positive settlement counts: with a settlement of 80 and an ecpm of 120 this gives
        // 80, and with no settlement it gives 120.
        return settlementPrice > 0 ? settlementPrice : getEcpm();
    }

    public void setSettlementPrice(double price) {
        settlementPrice = price;
    }

    /** Price band: one step per 100 of ecpm. */
    public int getEcpmLevel() {
        // Negative prices count as 0: an ecpm of 250 gives 2, 99 gives 0.
        return (int) (Math.max(getEcpm(), 0d) / 100d);
    }

    public String getPriceInfo() {
        // For example "120.0 (bid) settled 80.0", with " region " and the region name added when a
        // region is set.
        return getEcpm() + (isBidding() ? " (bid)" : "") + (settlementPrice > 0 ? " settled " + settlementPrice : "")
                + (region != null ? " region " + region.regionName : "");
    }

    /** The price region (auto strategy) the request put this loader in; the callback is the request's own. */
    public void applyRegion(RegionLookup.RegionResult region, Object loadCallback) {
        this.region = region;
        // A null region clears the stored one without adding a note.
        if (region != null) {
            addNote("region " + region.regionName);
        }
    }

    public RegionLookup.RegionResult getRegion() {
        return region;
    }

    // =====================================================================================
    // Status bits and state
    // =====================================================================================

    public boolean hasStatus(int bits) {
        // True when any of the given bits is set, not all: hasStatus(STATUS_LOADED |
        // STATUS_FAILED) is true after either outcome.
        return (statusBits & bits) != 0;
    }

    public boolean hasFlag(int bits) {
        return hasStatus(bits);
    }

    public void addStatus(int bits) {
        // Adds bits without touching the others; removeStatus clears only the given ones.
        statusBits |= bits;
    }

    public void removeStatus(int bits) {
        statusBits &= ~bits;
    }

    public int getStatus() {
        return statusBits;
    }

    public void setStatus(int bits) {
        // Replaces the whole mask, dropping bits that are not passed in.
        statusBits = bits;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCacheState() {
        // Masks with CACHED|SHARED|USED, which is 2432, so the result is 0 or a sum of those three
        // bits.
        return statusBits & (STATUS_CACHED | STATUS_SHARED | STATUS_USED);
    }

    public boolean isLoading() {
        return hasStatus(STATUS_LOADING);
    }

    public boolean hasPendingRequest() {
        return isLoading();
    }

    public boolean isLoaded() {
        return hasStatus(STATUS_LOADED);
    }

    public boolean isLoadSuccess() {
        return isLoaded();
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isCompleted() {
        // True after a success as well as a failure, until reset.
        return loadFinished;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isFailed() {
        return hasStatus(STATUS_FAILED);
    }

    public boolean isShown() {
        return hasStatus(STATUS_SHOWN);
    }

    public boolean isAdShown() {
        return isShown();
    }

    public boolean isAdClosed() {
        return hasStatus(STATUS_CLOSED);
    }

    public void onAdClosedByUser() {
        addStatus(STATUS_CLOSED);
    }

    public boolean isUsed() {
        return hasStatus(STATUS_USED);
    }

    public boolean isCached() {
        return hasStatus(STATUS_CACHED);
    }

    public boolean isFromCache() {
        return isCached();
    }

    public boolean isPreloaded() {
        // Only a cached ad that also loaded counts as preloaded.
        return isCached() && isLoaded();
    }

    public void markCached() {
        addStatus(STATUS_CACHED);
        // Restarts the expiry clock, so an ad put into a cache stays usable for the full expire
        // time from then.
        cacheTime = SystemClock.elapsedRealtime();
    }

    public void markShared() {
        addStatus(STATUS_SHARED);
    }

    public void addShareCount() {
        shareCount++;
    }

    public void onAddedToPool() {
        markCached();
    }

    public boolean isDestroyed() {
        return hasStatus(STATUS_DESTROYED);
    }

    public boolean isReleased() {
        return isDestroyed();
    }

    public boolean isTimeout() {
        // For example, with a 5000 ms timeout and a load started at uptime 10000, this is true
        // from uptime 15001 while LOADING is still set.
        return hasStatus(STATUS_TIMEOUT)
                || (isLoading() && timeoutMillis > 0 && SystemClock.uptimeMillis() - loadStartTime > timeoutMillis);
    }

    /** A loaded ad stays usable for {@link #getExpireMinutes()} minutes. */
    public boolean isExpired() {
        // A cacheTime of 0 never expires; the default 30 minutes is 1,800,000 ms of elapsed real
        // time.
        return cacheTime > 0 && SystemClock.elapsedRealtime() - cacheTime > getExpireMinutes() * 60_000L;
    }

    public boolean isReady() {
        // setReady(false) hides a loaded ad from isReady and isRewardReady without changing
        // isLoaded.
        return isLoaded() && ready;
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean isValid() {
        // Every check must pass: loaded, not expired, not used and not released.
        return isLoaded() && !isExpired() && !isUsed() && !isDestroyed();
    }

    public boolean isAvailable() {
        return isValid();
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isUnavailable() {
        return !isAvailable();
    }

    public boolean isStandby() {
        // Ignores expiry, so an expired but unshown ad still counts as standby.
        return isLoaded() && !isShown() && !isUsed();
    }

    public boolean isActiveFlag() {
        // inUse is set by markUsed and lock, and cleared by reset and handOverTo.
        return inUse || locked;
    }

    public boolean isAttached() {
        return holder != null;
    }

    // -- kind of source
    public boolean isSplash() {
        return getAdSourceType() == AdSourceType.SPLASH;
    }

    public boolean isInterstitial() {
        AdSourceType type = getAdSourceType();
        return type == AdSourceType.INTERACTION || type == AdSourceType.FULL_VIDEO;
    }

    public boolean isExpress() {
        AdSourceType type = getAdSourceType();
        return type == AdSourceType.FEED || type == AdSourceType.BANNER;
    }

    public boolean isNativeLoader() {
        return getAdSourceType() == AdSourceType.FEED;
    }

    public boolean isPrimaryType() {
        // Primary, secondary and tertiary stand for client bidding, server bidding and cache
        // origin.
        return isClientBidding();
    }

    public boolean isSecondaryType() {
        return isServerBidding();
    }

    public boolean isTertiaryType() {
        return isFromCache();
    }

    public boolean isPriority() {
        return getPriority() > 0;
    }

    // -- load mode
    public void setLoadMode(int mode) {
        loadMode = mode;
    }

    public boolean isRegular() {
        // Modes are tested bit by bit, so a combined mode answers true for each of its parts.
        return (loadMode & MODE_REGULAR) != 0;
    }

    public boolean isVip() {
        return (loadMode & MODE_VIP) != 0;
    }

    public boolean isExpedite() {
        return (loadMode & MODE_EXPEDITE) != 0;
    }

    public boolean isFast() {
        return (loadMode & MODE_FAST) != 0;
    }

    // =====================================================================================
    // Who and what
    // =====================================================================================

    public int getId() {
        return id;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPosition() {
        return positionId;
    }

    public String getPositionKey() {
        return positionId;
    }

    public String getAdPositionId() {
        // The config's own position id wins; the request's positionId is only the fallback.
        return positionConfig.getAdPositionID() != null ? positionConfig.getAdPositionID() : positionId;
    }

    public String getAdId() {
        return adId;
    }

    public String getUnitId() {
        // These id getters read adId, not their same-named alias fields, so changing unitId or
        // posId does not change what they return.
        return adId;
    }

    public String getAdUnitId() {
        return adId;
    }

    public String getPosId() {
        return adId;
    }

    public String getSourceAdId() {
        return adId;
    }

    public String getSourceId() {
        // Unlike the other id getters, this returns the sourceId field.
        return sourceId;
    }

    public String getAlias() {
        return adId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAdSourceName() {
        return sourceName;
    }

    public String getPlatformName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getUniqueKey() {
        // loaderKey equals sourceKey at construction.
        return loaderKey;
    }

    public String getLoaderKey() {
        return loaderKey;
    }

    /** Cache key of the platform adapter, when it has one. */
    public String getResolvedKey() {
        // Null without an adapter.
        return adBase != null ? adBase.getCacheKey() : null;
    }

    public String getRequestKey() {
        // Platform and numeric ad type, for example ad type 3 gives "<platform>_3".
        return sourceName + "_" + positionConfig.getAdType();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getLabel() {
        // Falls back to sourceKey when the config has no ad name.
        return positionConfig.getAdName() != null ? positionConfig.getAdName() : sourceKey;
    }

    public String getConfigLabel() {
        return positionConfig.getAdPositionTypeName() + "/" + sourceKey;
    }

    public String getDescription() {
        return sourceDescription;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getStreamType() {
        return positionConfig.getAdTypeName();
    }

    /** One line for logs: which source, which position, its price and state. */
    public String describe() {
        // For example "MyLoader{p_42 @pos1 ecpm=120.0 state=2 status=2}", with the notes added
        // when there are any.
        return getLoaderName() + "{" + sourceKey + " @" + positionId + " ecpm=" + getEcpm() + " state=" + state
                + " status=" + statusBits + (notes.length() > 0 ? " notes=" + notes : "") + "}";
    }

    public String toLogString() {
        return describe();
    }

    @Override
    public String toString() {
        return describe();
    }

    public String getPositionType() {
        return positionConfig.getAdPositionTypeName();
    }

    public String getPositionTypeName() {
        return getPositionType();
    }

    public int getAdPositionType() {
        return positionConfig.getAdPositionType();
    }

    public int getAdPosType() {
        return getAdPositionType();
    }

    public int getAdType() {
        return positionConfig.getAdType();
    }

    public int getAdStyle() {
        return positionConfig.getAdStyle();
    }

    public int getPriority() {
        return positionConfig.getPriorityS();
    }

    public int getPriorityValue() {
        return getPriority();
    }

    public int getSubPriority() {
        return positionConfig.getWeightL();
    }

    public int getWeight() {
        return positionConfig.getWeightL();
    }

    public int getShowCount() {
        return showCount;
    }

    public int getTimesShown() {
        return getShowCount();
    }

    public int getShareCount() {
        return shareCount;
    }

    public long getTimestamp() {
        return loadEndTime;
    }

    public long getLoadEndTime() {
        return getTimestamp();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int position) {
        this.index = position;
    }

    public int getPosition() {
        return index;
    }

    public int getSortIndex() {
        return index;
    }

    public int getCacheIndex() {
        return index;
    }

    public int getRank() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRemainingRetries() {
        // Never negative: with MAX_RETRIES 1 this gives 1, then 0 after one retry.
        return Math.max(0, MAX_RETRIES - retryCount);
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    /** Minutes a loaded ad of this loader stays usable. */
    public void setExpireMinutes(int expireMinutes) {
        // Zero or negative values are ignored, keeping the earlier value.
        if (expireMinutes > 0) {
            this.expireMinutes = expireMinutes;
        }
    }

    /** Longest time a load may take. */
    public void setTimeoutMillis(long timeoutMillis) {
        // Zero or negative disables the time-based check in isTimeout.
        this.timeoutMillis = timeoutMillis;
    }

    // -- configuration
    public AdBase getAdBase() {
        return adBase;
    }

    public AdBase getAdSource() {
        // getAdSource and getSource follow an override of getSourceConfig; getAdBase, getAdAdapter
        // and getConfig return the field itself.
        return getSourceConfig();
    }

    public AdBase getSource() {
        return getSourceConfig();
    }

    public AdBase getAdAdapter() {
        return adBase;
    }

    public AdBase getConfig() {
        return adBase;
    }

    public PositionConfigBean.PositionConfigItem getAdConfig() {
        return positionConfig;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfig() {
        return positionConfig;
    }

    public AdPositionInfo getSourceInfo() {
        return getStatistics();
    }

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return positionConfig;
    }

    /** Takes the position's config and starts the statistics record from it. */
    public void setPositionConfigBean(PositionConfigBean bean) {
        positionConfigBean = bean;
        if (bean != null) {
            // The record is replaced only when one can be built from the bean. Values written to
            // the old record, such as the start time set by load, stay in the old one, so this
            // belongs before load.
            AdPositionInfo info = AdPositionInfo.fromConfigBean(bean);
            if (info != null) {
                setStatistics(info);
            }
        }
    }

    public ConfigState getConfigState() {
        return configState;
    }

    public Label getEntry() {
        return entry;
    }

    public void setEntry(Label entry) {
        this.entry = entry;
    }

    // -- statistics
    private void setStatistics(AdPositionInfo info) {
        // Keeps all six statistics aliases on the same record.
        statisticsBean = info;
        positionInfo = info;
        adPositionInfo = info;
        adInfoSink = info;
        bidStatistics = info;
        reportItem = info;
    }

    public AdPositionInfo getPositionInfo() {
        return statisticsBean;
    }

    public AdPositionInfo getStatistics() {
        return statisticsBean;
    }

    public AdPositionInfo getStats() {
        return statisticsBean;
    }

    public AdPositionInfo getReportInfo() {
        return statisticsBean;
    }

    public AdPositionInfo getEventInfo() {
        return statisticsBean;
    }

    public AdPositionInfo getLoadInfo() {
        return statisticsBean;
    }

    public AdPositionInfo getInfo() {
        return statisticsBean;
    }

    public AdPositionInfo getLoadParams() {
        return statisticsBean;
    }

    public AdPositionInfo getStatisticsBean() {
        return statisticsBean;
    }

    // -- listeners
    public AdEventListener2 getListener() {
        return adListener;
    }

    public AdBaseHolder getLoadListener() {
        return loadListener;
    }

    /** The chain loader that runs this loader (it hears the load result like the holder). */
    public void setLoadListener(AdBaseHolder loadListener) {
        // When it is the same object as the holder, notifyLoaded and reportLoadFailure call it
        // only once.
        this.loadListener = loadListener;
    }

    // =====================================================================================
    // Chain, holder and request
    // =====================================================================================

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    /** The loader that a pool keeps for this one: itself, as {@link #getCacheLoader()}. */
    public AdLoader getFallbackLoader() {
        // Unlike getCacheLoader, this does not mark the loader cached or restart its expiry.
        return this;
    }

    public void setNext(AdLoader next) {
        // Sets only the forward link; the other loader's prev is not changed.
        this.next = next;
    }

    public void setNextLoader(AdLoader next) {
        this.next = next;
    }

    /** Links {@code loader} right after this one, both ways. */
    public void attachNext(AdLoader loader) {
        // The old next loader keeps its prev link to this one.
        this.next = loader;
        if (loader != null) {
            loader.prev = this;
        }
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /** The first loader from this one on whose ad can still be shown. */
    public AdLoader getAvailableLoader() {
        // Walks only forward from this loader, so earlier loaders of the chain are never returned.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isAvailable()) {
                return loader;
            }
        }
        return null;
    }

    /** The loader whose ad goes into the cache: this one. */
    public AdLoader getCacheLoader() {
        // Each call marks the loader cached and restarts its expiry clock.
        markCached();
        return this;
    }

    public String getCacheSource() {
        // A cached loader's source reads "cache:" followed by the source key.
        return isCached() ? "cache:" + sourceKey : sourceKey;
    }

    public AdBaseHolder getHolder() {
        return holder;
    }

    public void setHolder(AdBaseHolder holder) {
        this.holder = holder;
    }

    public void bindHolder(AdBaseHolder holder) {
        setHolder(holder);
    }

    public void setOwner(AdLoadManager owner) {
        // The owner is stored as the holder, so it receives load results like any holder.
        setHolder(owner);
    }

    public AdBaseHolder getBoundHolder() {
        return holder;
    }

    public AdRequestManager2 getRequest() {
        return requestManager;
    }

    public AdRequestManager2 getRequestManager() {
        return requestManager;
    }

    public AdRequestManager2 getAdRequestManager() {
        return requestManager;
    }

    public AdRequestManager2 getParentRequestManager() {
        return requestManager;
    }

    public AdRequestManager2 getSecondaryRequest() {
        return secondaryRequest;
    }

    /** Joins the loader to a request (and that request's session). */
    public void joinRequest(AdRequestManager2 manager, String sessionId) {
        // Moving to another request keeps the previous one as secondary; joining the same request
        // again changes only the session.
        if (requestManager != null && requestManager != manager) {
            secondaryRequest = requestManager;
        }
        requestManager = manager;
        this.sessionId = sessionId;
    }

    /**
     * Hands this (loaded) loader over to another request: it now answers that request's listener
     * and belongs to that request's position.
     */
    public AdLoader handOverTo(AdRequestManager2 manager, Object handler, Object store, String adPositionTypeName,
                         AdEventListener2 listener) {
        // Keeps the current session while joining the new request.
        joinRequest(manager, sessionId);
        if (listener != null) {
            this.adListener = listener;
            this.listener = listener;
            this.eventListener = listener;
            this.callback = listener;
            this.adCallback = listener;
        }
        // Clearing used lets a loaded ad count as valid again for its new request.
        inUse = false;
        removeStatus(STATUS_USED);
        addNote("handed over to " + adPositionTypeName);
        return this;
    }

    /** The request gave up on this loader: stop it and keep the reason. */
    public void abandon(Object handler, String reason) {
        // Sets abandoned without the DISCARDED bit, unlike setDiscarded(true).
        abandoned = true;
        addNote(reason);
        stop();
    }

    // -- the state checks under the names the callers use
    public boolean hasBeenShown() {
        return isShown();
    }

    public boolean hasFailed() {
        return isFailed();
    }

    public boolean isInCache() {
        return isCached();
    }

    public boolean hasBeenUsed() {
        return isUsed();
    }

    /** Whether the load should go on when the request is for a drama position. */
    public boolean isLoadAllowed() {
        return isLoadable();
    }

    /** Whether this loader may be handed out again from the cache. */
    public boolean isReusable() {
        // Requires a valid ad that is not in use.
        return isValid() && !inUse;
    }

    public void setReadyFlag(boolean ready) {
        setReady(ready);
    }

    /** Whether the show-count limit of this source applies to this load. */
    public void setShowLimited(boolean limited) {
        showLimited = limited;
    }

    public boolean isShowLimited() {
        return showLimited;
    }

    /** The request is done with this loader (replaced, not cached): release it. */
    public void discard() {
        // Runs the same release chain as destroy and release.
        destroy();
    }
}
