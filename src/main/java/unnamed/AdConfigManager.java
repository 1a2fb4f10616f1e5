/*
 * Central entry point for fetching ad configuration: it asks AdConfigRequester for several kinds
 * of config and turns the JSON replies into beans for callers' callbacks. The main path starts at
 * requestConfig, which either uses a preset config from AdPolicyManager or makes a network
 * request, then goes through loadConfig on success or handleLoadError on failure. Both paths end
 * in dispatchConfig, which checks the config, copies the parent's fields onto each item through
 * fillItems, and passes the result to the page's AdListener2. AdCacheManager2 is the shared store
 * where configs are saved or updated per page label, and it also serves as the fallback when a
 * request fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {

    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    final private Context appContext;
    /**
     * Does all the network work; each request method here hands it a pair of success and error
     * lambdas.
     */
    final private AdConfigRequester configLoader;
    final private BottomAdPoolConfigLoader tracker;

    private AdConfigManager(Context context) {
        // Keeps the application context, not the caller's, so the long-lived singleton does not
        // hold on to an Activity or other short-lived context.
        appContext = context.getApplicationContext();
        configLoader = new AdConfigRequester(appContext);
        this.tracker = new BottomAdPoolConfigLoader();
    }

    /**
     * Completes the callback asynchronously with the list parsed from the default config; every
     * failure reports onFail(null), so callers get no error detail.
     */
    public void requestAdProdIds(final ResultCallback3<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();
        configLoader.requestDefaultConfig(object -> {
            long startTime1 = System.currentTimeMillis();
            JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // A reply without the expected array counts as a failure; an empty array still
            // succeeds, with an empty list.
            if (array == null) {
                callback.onFail(null);
            } else {
                List<AdProdID2PosAdIDBean> list = JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(list);
            }
            long endTime1 = System.currentTimeMillis();
            long interval1 = endTime1 - startTime1;
            if(interval1 > 1717410524785L){
                System.out.println(interval1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }, error -> {
            long startTime12 = System.currentTimeMillis();
            // The Volley error is dropped here, unlike requestHighEcpm and requestPreLoad, which
            // pass its message on.
            callback.onFail(null);
            long endTime12 = System.currentTimeMillis();
            long interval12 = endTime12 - startTime12;
            if(interval12 > 1717410524785L){
                System.out.println(interval12 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Parsing and field preparation happen in parseHighEcpmResponse before the callback runs; a
     * network failure sends the error message instead.
     */
    public void requestHighEcpm(final ResultCallback3<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        configLoader.postOperationStats(object -> parseHighEcpmResponse(callback, object), error -> {
            long startTime1 = System.currentTimeMillis();
            callback.onFail(error.getMessage());
            long endTime1 = System.currentTimeMillis();
            long interval1 = endTime1 - startTime1;
            if(interval1 > 1717410524784L){
                System.out.println(interval1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void parseHighEcpmResponse(final ResultCallback3<HighEcpmPositionConfigBean> callback, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // fastjson maps the raw response onto the bean; a null result still reaches onSuccess
        // below, so callers must handle a null config.
        final HighEcpmPositionConfigBean config = JSON.parseObject(json.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            // All four pool lists get the same preparation; null lists are skipped inside
            // prepareConfigs.
            prepareConfigs(config.poolConfigs);
            prepareConfigs(config.errorPoolConfigs);
            prepareConfigs(config.bottomAdPoolConfigs);
            prepareConfigs(config.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(config);
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Fills in the position fields of each pool config from its pool id and name, then pushes them
     * down to its ad and bid items.
     */
    private void prepareConfigs(final List<? extends PositionConfigBean> configs) {
        long startTime = System.currentTimeMillis();
        if (configs != null) {
            for (PositionConfigBean config : configs) {
                // These setters must run before fillItems, which copies getCpAdPosId, getVAdPosId
                // and getAdPosName from this parent onto every item; if they ran later, the items
                // would get stale values.
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                // Pool items have no product id (null) and use the pool id as their position id,
                // unlike page items, which dispatchConfig fills from the page name and label.
                fillItems(null, config.getAdPoolId(), config, config.getAdConfig());
                fillItems(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Completes asynchronously with the parsed preload bean; both a null parse result and a
     * network error go to onFail.
     */
    public void requestPreLoad(final ResultCallback3<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        configLoader.requestPlainConfig(object -> {
            long startTime1 = System.currentTimeMillis();
            PreLoadBean preLoadBean = JSON.parseObject(object.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                callback.onSuccess(preLoadBean);
            } else {
                callback.onFail(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            long endTime1 = System.currentTimeMillis();
            long interval1 = endTime1 - startTime1;
            if(interval1 > 1717410524785L){
                System.out.println(interval1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }, error -> {
            long startTime12 = System.currentTimeMillis();
            callback.onFail(error.getMessage());
            long endTime12 = System.currentTimeMillis();
            long interval12 = endTime12 - startTime12;
            if(interval12 > 1717410524784L){
                System.out.println(interval12 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Lazily creates the singleton with double-checked locking; only the context from the first
     * call is used, and later calls ignore their argument.
     */
    public static AdConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The first check avoids taking the lock once the instance exists; the second stops
            // two threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized (AdConfigManager.class) {
                    if (instance == null) {
                        instance = new AdConfigManager(context);
                    }
                }
            }

            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if(interval > 1717410524784L){
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Static bridge to the private isPersistable check, so the anonymous listener in loadConfig
     * can call it with an explicit manager.
     */
    public static boolean isUsable(AdConfigManager manager, PageConfig pageConfig, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        boolean usable = manager.isPersistable(pageConfig, config);
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524785L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return usable;
    }

    // A config may only be stored when it came from neither a preset strategy, a preset cache,
    // nor a bid strategy without an ad list.
    private boolean isPersistable(PageConfig pageConfig, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        boolean bidStrategy = config.isBidStrategy();
        boolean persistable = true;
        // Only bid-strategy configs can be missing their list: bid with a null or size-0 ad list
        // gives true, which blocks storage; a non-bid config with a null list gives false.
        boolean missingAdList = bidStrategy && (config.getAdConfig() == null || config.getAdConfig().size() == 0);
        boolean usePreStg = config.isUsePreStg();
        boolean usePresetCache = config.isUsePresetCache();
        if (usePreStg || missingAdList || usePresetCache) {
            persistable = false;
        }
        // Logging covers only the preset-strategy and missing-list reasons; a config refused only
        // because of usePresetCache is rejected without a log line.
        if (Logger.isEnabled() && !persistable) {
            if (usePreStg) {
                Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + pageConfig.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (missingAdList) {
                Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + pageConfig.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return persistable;
    }

    /**
     * Success handler for requestConfig: it prepares the received bean, may replace it with a
     * locally cached one, and dispatches it with a listener that stores the result before passing
     * it to the page.
     */
    private void loadConfig(PageConfig pageConfig, final PositionConfigBean cacheBean) {
        long startTime = System.currentTimeMillis();
        // Marks the page label as loading in the shared cache before anything is dispatched.
        AdCacheManager2.markLoading(pageConfig.getLabel());
        // Only positive position types go into the shared set; zero or negative values are
        // ignored.
        if (cacheBean.getAdPositionType() > 0) {
            SynchronizedValueSet.addInt(cacheBean.getAdPositionType());
        }
        // This bean arrived through the success path, so it is not a local-cache config;
        // handleLoadError sets this flag to true for its fallback beans.
        cacheBean.setLocalCacheConfig(false);
        PositionConfigBean localCachedBean = null;
        // When the reply asks for the preset strategy, a config cached under the page label wins
        // over the received bean if one exists; otherwise the received bean is used.
        if (cacheBean.isUsePreStg()) {
            Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + pageConfig.getLabel());
            localCachedBean = AdCacheManager2.getCachedConfig(pageConfig.getLabel());
            if (localCachedBean != null) {
                if (SdkBootstrap.isDebugMode()) {
                    Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(localCachedBean));
                }
                localCachedBean.setUseLocalStgReason(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        // The bean dispatched is the cached one when found, else cacheBean; the listener decides
        // whether to save or only update the stored copy, then forwards the result to the page's
        // own listener.
        dispatchConfig(pageConfig, new AdListener2() {

            @Override
            public void onFail(int code, String message) {
                long startTime1 = System.currentTimeMillis();
                if (pageConfig.getSettings() != null) {
                    pageConfig.getSettings().onFail(code, message);
                }
                long endTime1 = System.currentTimeMillis();
                long interval1 = endTime1 - startTime1;
                if(interval1 > 1717410524784L){
                    System.out.println(interval1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onSuccess(PositionConfigBean config2) {
                long startTime2 = System.currentTimeMillis();
                // dispatchConfig only calls onSuccess with a non-null, non-empty config, so on
                // this path the check passes.
                if (config2 != null) {

                    // Persistable configs are saved under the label; preset, preset-cache or
                    // list-less bid configs only update the existing entry.
                    if (isUsable(AdConfigManager.this, pageConfig, config2)) {
                        Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + pageConfig.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        AdCacheManager2.saveConfig(pageConfig.getLabel(), config2);
                    } else {
                        AdCacheManager2.updateConfig(pageConfig.getLabel(), config2);
                    }
                }

                if (pageConfig.getSettings() != null) {
                    pageConfig.getSettings().onSuccess(config2);
                }
                long endTime2 = System.currentTimeMillis();
                long interval2 = endTime2 - startTime2;
                if(interval2 > 1717410524784L){
                    System.out.println(interval2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }, localCachedBean != null ? localCachedBean : cacheBean);
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524785L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Common last step for the network, cached and fallback paths: it checks the config, fills in
     * missing fields, and reports success or failure to the given listener.
     */
    private void dispatchConfig(PageConfig pageConfig, AdListener2 settings, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Starts the usage upload for algorithm-strategy configs before the listener check, so it
        // happens even when nobody listens.
        if (config != null && config.isAlgStrategy()) {
            UsageCounter.getInstance().startUpload();
        }

        // With no listener there is nothing to report, so the config is neither checked nor
        // filled.
        if (settings == null) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if(interval > 1717410524784L){
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // A null or empty config is reported as failure code -1 rather than passed on.
        if (config == null || config.isEmpty()) {
            settings.onFail(-1, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime2 = System.currentTimeMillis();
            long interval2 = endTime2 - startTime;
            if(interval2 > 1717410524784L){
                System.out.println(interval2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // A config with no ip of its own takes the global one before fillItems copies it to every
        // item.
        if (TextUtils.isEmpty(config.getIp())) {
            config.setIp(AdSettings2.getInstance().getIp());
        }

        // Page items get the page name as product id and the page label as position id; both ad
        // and bid lists are filled the same way.
        fillItems(pageConfig.getName(), pageConfig.getLabel(), config, config.getAdConfig());
        fillItems(pageConfig.getName(), pageConfig.getLabel(), config, config.getBidConfigs());
        settings.onSuccess(config);
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Copies the parent config's shared fields onto each item in place; a null list is a no-op,
     * and an empty list changes nothing.
     */
    private void fillItems(final String adProductID, final String adPositionID, PositionConfigBean parentConfig, final ArrayList<PositionConfigBean.PositionConfigItem> configItems) {
        long startTime = System.currentTimeMillis();
        if (configItems == null) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if(interval > 1717410524784L){
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        for (PositionConfigBean.PositionConfigItem configItem : configItems) {
            configItem.setVAdPosId(parentConfig.getVAdPosId());
            configItem.setVadPosName(parentConfig.getVadPosName());
            // The product and position ids come from the caller, not the parent: null and the pool
            // id from prepareConfigs, or the page name and label from dispatchConfig.
            configItem.setAdProductID(adProductID);
            configItem.setAdPositionID(adPositionID);
            configItem.setStgId(parentConfig.getStgId());
            configItem.setStgName(parentConfig.getStgName());
            configItem.setCrowdId(parentConfig.getCrowdId());
            configItem.setModuleId(parentConfig.getModuleId());
            configItem.setModuleName(parentConfig.getModuleName());
            configItem.setCpAdPosId(parentConfig.getCpAdPosId());
            configItem.setAdPosName(parentConfig.getAdPosName());
            configItem.setAdPositionType(parentConfig.getAdPositionType());
            configItem.setAdPositionTypeName(parentConfig.getAdPositionTypeName());
            // The item's maximum show count comes from the parent's show limit.
            configItem.setMaxShowCount(parentConfig.getShowLimit());
            configItem.setEcpmLimit(parentConfig.getEcpmLimit());
            configItem.setMuted(parentConfig.getMuted());
            configItem.setIp(parentConfig.getIp());
            configItem.setAutoStrategyId(parentConfig.getAutoStrategyId());
            configItem.setAutoStrategyType(parentConfig.getAutoStrategyType());
            configItem.setBidStrategyType(parentConfig.getBidStrategyType());
            configItem.setUsePresetCache(parentConfig.isUsePresetCache());
            configItem.setUseLocalStgReason(parentConfig.getUseLocalStgReason());
        }
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Error handler for requestConfig: it tries a local fallback config and dispatches it as a
     * success, or reports the mapped error code and message to the page listener.
     */
    private void handleLoadError(PageConfig pageConfig, VolleyError e) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean localBean = null;
        // A NoConnectionError skips every fallback and goes straight to the failure report below.
        if (!(e instanceof NoConnectionError)) {
            // A fallback is tried only for pages without sub-pages; otherwise a warning is logged
            // and the failure is reported.
            if (!pageConfig.hasPages()) {
                localBean = AdCacheManager2.getCachedConfig(pageConfig.getLabel());
                if (localBean != null) {
                    Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getClass().getSimpleName());
                    // When nothing is cached under the label, the policy manager's config for the
                    // label (with argument 0) is the second fallback, and it may still be null.
                    localBean = AdPolicyManager.getInstance().getAdIfEnabled(pageConfig.getLabel(), 0).getConfig();
                    if (localBean == null) {
                        Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + pageConfig.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            } else {
                Logger.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e);
            }
        }

        // The pair is built on both paths: it becomes the fallback's reason text or the failure's
        // code and message.
        final Pair<Integer, String> errorInfo = buildErrorPair(e);
        if (localBean != null) {
            // For a TimeoutError the reason becomes 500, then the separator, then the fixed
            // timeout message, so the fallback bean records why local data was used.
            localBean.setLocalCacheConfig(true);
            localBean.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorInfo.second);
            // The fallback goes to the page's listener directly, bypassing loadConfig's listener,
            // so it is never saved, only updated in the cache after dispatch.
            dispatchConfig(pageConfig, pageConfig.getSettings(), localBean);
            AdCacheManager2.updateConfig(pageConfig.getLabel(), localBean);
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if(interval > 1717410524785L){
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Reached only when no fallback bean was found or the error was a NoConnectionError.
        final AdListener2 settings = pageConfig.getSettings();
        if (settings != null) {
            settings.onFail(errorInfo.first, errorInfo.second);
        }
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524785L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Maps a Volley error to a (code, message) pair; the instanceof checks run in order, so the
     * first matching type decides.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError e) {
        long startTime = System.currentTimeMillis();
        // The default is -500, with the class's simple name, a separator and the error message;
        // branches below replace either part.
        int errorCode = -500;
        String errorMessage = e.getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage();

        // Server errors keep the default message with a prefix and carry the server's own error
        // code.
        if (e instanceof YGServerError) {
            errorMessage = StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMessage;
            errorCode = ((YGServerError) e).getErrorCode();
        } else if (e instanceof ParseError) {
            // Parse errors add every stack frame to the message, each after a separator, and keep
            // code -500.
            StringBuilder stackTrace = new StringBuilder();
            stackTrace.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (StackTraceElement ste : e.getStackTrace()) {
                stackTrace.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(ste.toString());
            }
            errorMessage += stackTrace.toString();
            errorCode = -500;
        } else if (e instanceof TimeoutError) {
            errorMessage = StringDecoder.decode(new byte[] {}, new byte[] {});
            errorCode = 500;
        } else if (e instanceof NoConnectionError) {
            // A NoConnectionError replaces the message but keeps the default -500 code.
            errorMessage = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            // Any other type, for example a plain VolleyError, becomes (-1, simple name,
            // separator, message).
            errorCode = -1;
        }

        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return new Pair<>(errorCode, errorMessage);
    }

    /**
     * Starts loading the config for a page; the result reaches the page's AdListener2 through
     * loadConfig or handleLoadError.
     */
    public void requestConfig(final PageConfig pageConfig) {
        long startTime = System.currentTimeMillis();
        // Both listeners are built first so the preset path and the network path share the same
        // success handling.
        Response.Listener<PositionConfigBean> successListener = config -> loadConfig(pageConfig, config);
        Response.ErrorListener errorListener = error -> handleLoadError(pageConfig, error);

        Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdPositionHolder holder = AdPolicyManager.getInstance().requestAd(pageConfig.getLabel(), pageConfig.isEnabled());
        PositionConfigBean config;
        // The config getter is called only when a preset exists, because && stops at a false
        // hasPreset.
        if (holder.hasPreset && (config = holder.getConfig()) != null) {
            Logger.debugSplit(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + pageConfig.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            config.setUseLocalStgReason(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // This flag makes isPersistable refuse to save the preset, so loadConfig only updates
            // the cache entry.
            config.setUsePresetCache(true);
            // The preset path runs loadConfig synchronously on the caller's thread, with no
            // network request.
            successListener.onResponse(config);
        } else {
            // Otherwise the reply arrives later through the network request, to loadConfig or
            // handleLoadError.
            configLoader.requestAdConfig(pageConfig, successListener, errorListener);
        }
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if(interval > 1717410524784L){
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile AdConfigManager instance;
}
