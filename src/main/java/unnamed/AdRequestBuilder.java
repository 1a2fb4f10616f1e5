/*
 * Collects per-request ad settings through chained setters, fills any left unset from an
 * AdFactory, and hands itself to TaskDispatcher for loading. Most getters fetch the factory
 * default on first call and keep it in the field, so later calls return the same object until a
 * setter replaces it. The update and download callbacks are not separate fields; both live inside
 * one RequestConfig created in the constructor. load must run before release does anything,
 * because release only frees the cache once load has marked the builder requested.
 */
package unnamed;

public class AdRequestBuilder {

    private RequestConfig adRequestConfig;
    private AdFactory factory;
    private FileResolver drawConfig;
    private AdTask adListener;
    /**
     * Set only by load. requestAdLoad submits without touching it, so release after requestAdLoad
     * alone leaves the cache untouched.
     */
    private boolean isRequested;
    private UpdateCallback2 adLoaderConfig;
    private BaseDialogAd adLayoutConfig;
    private Class<? extends DownloadTask> adActivityClass;
    private DialogAdBase adSlotConfig;
    private RequestBuilder2 adTrackerConfig;
    private ResponseParser adStatsConfig;
    private FileTask adDisplayConfig;
    private UpdateTask adCache;
    private Class<? extends Task> adViewClass;
    private AbstractAdCondition adEventHandler;
    private AdPresenterRequest adRenderConfig;

    /**
     * Both callbacks start as factory defaults, so the RequestConfig is already populated even if
     * neither callback setter is ever called.
     */
    private AdRequestBuilder(AdFactory factory) {
        this.factory = factory;
        adRequestConfig = new RequestConfig();
        adRequestConfig.setUpdateCallback(factory.getDefaultUpdateCallback());
        adRequestConfig.setDownloadCallback(factory.getDefaultDownloadCallback());
    }

    public static AdRequestBuilder create(AdFactory adFactory) {
        return new AdRequestBuilder(adFactory);
    }

    public static AdRequestBuilder createDefault() {
        // Uses the shared AdFactory.getInstance() instead of a factory passed in by the caller.
        return create(AdFactory.getInstance());
    }

    public FileResolver getDrawConfig() {
        if (drawConfig == null) {
            drawConfig = factory.getDefaultDrawConfig();
        }
        return drawConfig;
    }

    public AdRequestBuilder setActivityClass(Class<? extends DownloadTask> adLoadTaskClass) {
        this.adActivityClass = adLoadTaskClass;
        return this;
    }

    /**
     * Returns the same RequestConfig object as getRequestConfigView, seen through its
     * DownloadCallback type.
     */
    public DownloadCallback getRequestConfig() {
        return adRequestConfig;
    }

    public AdRequestBuilder setRenderConfig(AdPresenterRequest adPresenterRequest) {
        this.adRenderConfig = adPresenterRequest;
        return this;
    }

    public AdRequestBuilder setAdListener(AdTask adListener) {
        this.adListener = adListener;
        return this;
    }

    public boolean isRequested() {
        return isRequested;
    }

    public AdRequestBuilder setDisplayConfig(FileTask displayConfig) {
        this.adDisplayConfig = displayConfig;
        return this;
    }

    public AdRequestBuilder setAdViewClass(Class<? extends Task> baseAdViewClass) {
        this.adViewClass = baseAdViewClass;
        return this;
    }

    /**
     * Unlike the other lazy getters, the fallback here is a new DefaultAdCache rather than a
     * factory default.
     */
    public UpdateTask getAdCache() {
        if (adCache == null) {
            adCache = new DefaultAdCache();
        }
        return adCache;
    }

    /**
     * Replaces any tracker config set earlier with a fresh RequestBuilder2 that holds only this
     * URL.
     */
    public AdRequestBuilder setTrackerUrl(String ubertxt) {
        adTrackerConfig = new RequestBuilder2().setUrl(ubertxt);
        return this;
    }

    public AdPresenterRequest getRenderConfig() {
        if (adRenderConfig == null) {
            adRenderConfig = factory.getDefaultRenderConfig();
        }
        return adRenderConfig;
    }

    public UpdateCallback getRequestConfigView() {
        return adRequestConfig;
    }

    public AdRequestBuilder setAdEventHandler(AbstractAdCondition adEventHandler) {
        this.adEventHandler = adEventHandler;
        return this;
    }

    public AdRequestBuilder setDrawConfig(FileResolver drawConfig) {
        this.drawConfig = drawConfig;
        return this;
    }

    /**
     * Passing null restores the factory default download callback instead of clearing it. Only the
     * callback inside the existing RequestConfig changes; the RequestConfig object itself is kept.
     */
    public AdRequestBuilder setRequestConfig(DownloadCallback adRequestConfig) {
        if (adRequestConfig == null) {
            this.adRequestConfig.setDownloadCallback(factory.getDefaultDownloadCallback());
        } else {
            this.adRequestConfig.setDownloadCallback(adRequestConfig);
        }
        return this;
    }

    public AdRequestBuilder setSlotConfig(DialogAdBase adSlotConfig) {
        this.adSlotConfig = adSlotConfig;
        return this;
    }

    public AdRequestBuilder setTrackerConfig(RequestBuilder2 adTrackerConfig) {
        this.adTrackerConfig = adTrackerConfig;
        return this;
    }

    public AdRequestBuilder setAdCache(UpdateTask adCachePool) {
        this.adCache = adCachePool;
        return this;
    }

    public BaseDialogAd getLayoutConfig() {
        if (adLayoutConfig == null) {
            adLayoutConfig = factory.getDefaultLayoutConfig();
        }
        return adLayoutConfig;
    }

    /**
     * Goes through getAdCache so that a cache exists even if none was set. The cache is started
     * with this builder and the given duration, then attached to the request config, and the flag
     * is set. All of this happens before submitTask receives the builder.
     */
    public void load(long duration) {
        UpdateTask adCache = getAdCache();
        adCache.start(this, duration);
        adRequestConfig.setAdCache(adCache);
        isRequested = true;
        TaskDispatcher.getInstance().submitTask(this);
    }

    public RequestBuilder2 getTrackerConfig() {
        if (adTrackerConfig == null) {
            adTrackerConfig = factory.getDefaultTrackerConfig();
        }
        return adTrackerConfig;
    }

    public FileTask getDisplayConfig() {
        // Returns the factory default on every call without storing it, so the factory is
        // consulted again on each call while no display config is set.
        return adDisplayConfig == null ? factory.getDefaultDisplayConfig() : adDisplayConfig;
    }

    public AdRequestBuilder setLayoutConfig(BaseDialogAd adxmlInfo) {
        this.adLayoutConfig = adxmlInfo;
        return this;
    }

    public AdRequestBuilder setLoaderConfig(UpdateCallback2 adLoaderConfig) {
        this.adLoaderConfig = adLoaderConfig;
        return this;
    }

    /**
     * Follows the same null rule as setRequestConfig, but for the update callback.
     */
    public AdRequestBuilder setRequestView(UpdateCallback UpdateCallback) {
        if (UpdateCallback == null) {
            this.adRequestConfig.setUpdateCallback(factory.getDefaultUpdateCallback());
        } else {
            this.adRequestConfig.setUpdateCallback(UpdateCallback);
        }
        return this;
    }

    public Class<? extends DownloadTask> getActivityClass() {
        if (adActivityClass == null) {
            adActivityClass = factory.getDefaultActivityClass();
        }
        return adActivityClass;
    }

    public AbstractAdCondition getEventHandler() {
        if (adEventHandler == null) {
            adEventHandler = factory.getDefaultEventHandler();
        }
        return adEventHandler;
    }

    public final AdFactory getFactory() {
        return factory;
    }

    public UpdateCallback2 getLoaderConfig() {
        if (adLoaderConfig == null) {
            adLoaderConfig = factory.getDefaultLoaderConfig();
        }
        return adLoaderConfig;
    }

    /**
     * adCache is non-null here, because load assigns it through getAdCache before setting
     * isRequested.
     */
    public void release() {
        if (isRequested) {
            adCache.release();
        }
    }

    public Class<? extends Task> getAdViewClass() {
        if (adViewClass == null) {
            adViewClass = factory.getDefaultAdViewClass();
        }
        return adViewClass;
    }

    /**
     * Resubmits the builder without starting or attaching the cache and without changing
     * isRequested.
     */
    public void requestAdLoad() {
        TaskDispatcher.getInstance().submitTask(this);
    }

    public AdTask getAdListener() {
        if (adListener == null) {
            adListener = factory.getDefaultAdListener();
        }
        return adListener;
    }

    public AdRequestBuilder setStatsConfig(ResponseParser adStatsConfig) {
        this.adStatsConfig = adStatsConfig;
        return this;
    }

    public DialogAdBase getSlotConfig() {
        if (adSlotConfig == null) {
            adSlotConfig = factory.getDefaultSlotConfig();
        }
        return adSlotConfig;
    }

    public ResponseParser getStatsConfig() {
        if (adStatsConfig == null) {
            adStatsConfig = factory.getDefaultStatsConfig();
        }
        return adStatsConfig;
    }

}
