/*
 * Re-requests ads for placements on platforms that a server response lists, once a given eCPM
 * clears a threshold. requestAds gates on a shared static flag and the threshold, then
 * fetchRiskPlatforms posts a signed request and hands the parsed platform list back through an
 * Observer callback. indexByPlatform keys that list by lowercased platform name, and filterLoaders
 * walks four loader pools to collect the loaders whose source, ad id, position type, eCPM and
 * bidding mode match an entry. processLoaders then drops every loader that is busy, filled,
 * showing or already cached, and loadSingle starts a fresh AdRequestManager2 for each one left.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All state is the one static flag, so every caller in the process shares the same in-progress
 * guard.
 */
public class RiskAdManager {
    /**
     * True from the moment a pass starts until it finishes, so a call made while a pass is in
     * progress returns at once. Each return path shown after the flag is set clears it again,
     * including the error path, because fetchRiskPlatforms then reports null.
     */
    private static final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    /**
     * 请求风控广告
     *
     * @param ecpm 广告ecpm
     */
    public static void requestAds(Context context, double ecpm) {
        // This reads the flag and sets it in two separate steps rather than with compareAndSet, so
        // the guard covers calls that arrive after the flag is set.
        if (loadingFlag.get()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loadingFlag.set(true);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ConfigResponse.RiskEcpmConfig riskEcpmConfig = AdSettings2.getInstance().getStrategy();
        // A threshold of 500 applies when no strategy config is present. For example, with no
        // config an eCPM of 300 stops here, while a config with riskEcpm 200 lets the same 300
        // through.
        double riskEcpm = 500;
        if (riskEcpmConfig != null) {
            riskEcpm = riskEcpmConfig.riskEcpm;
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }
        // The comparison is strict, so an eCPM equal to the threshold proceeds to the fetch.
        if (ecpm < riskEcpm) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            loadingFlag.set(false);
            return;
        }

        // Everything after this point runs in the callback, after the network round trip, so the
        // flag stays set for the whole request.
        fetchRiskPlatforms(riskPlatforms -> {
            // A null list covers both a failed request and a response that could not be read, and
            // both end the pass without touching any loader.
            if (riskPlatforms == null || riskPlatforms.size() < 1) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadingFlag.set(false);
                return;
            }

            // Keys are lowercased, so the match in filterLoaders does not depend on case.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap = indexByPlatform(riskPlatforms);
            if (SdkBootstrap.isDebugMode()) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskPlatformMap));
            }

            // 收集符合条件的广告位
            ArrayMap<String, AdLoader> selectedLoaders = new ArrayMap<>();
            // The pools are scanned in this fixed order into one map keyed by position. If two
            // pools hold a loader with the same key, the one from the later pool replaces the
            // earlier one.
            filterLoaders(AbstractLoaderPool.getReHandler().getAllEntries(), riskPlatformMap, selectedLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AbstractLoaderPool.getSeHandler().getAllEntries(), riskPlatformMap, selectedLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AbstractLoaderPool.getOeHandler().getAllEntries(), riskPlatformMap, selectedLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AbstractLoaderPool.getPeHandler().getAllEntries(), riskPlatformMap, selectedLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 逐个加载广告位
            processLoaders(context, selectedLoaders);
            loadingFlag.set(false);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
    }

    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> list) {
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam p : list) {
            // If two entries name the same platform in different cases or repeat it, the later one
            // in the list replaces the earlier one.
            map.put(p.getPlatform().toLowerCase(), p);
        }
        return map;
    }

    /**
     * This builds a new request manager from the loader's ad position alone. It does not reuse the
     * loader's own manager and does not use the map key chosen in filterLoaders.
     */
    private static void loadSingle(Context context, AdLoader loader) {
        if (context == null || loader == null) return;
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Label label = new Label(loader.getAdPosition());
        AdRequestManager2 adRequestManager = new AdRequestManager2(context, label);
        adRequestManager.load();
    }
    
    /**
     * 处理广告加载器列表
     */
    private static void processLoaders(Context context, ArrayMap<String, AdLoader> loaders) {
        if (loaders == null || loaders.isEmpty()) {
            return;
        }
        
        // Eligibility is checked here, at load time, rather than during filtering. So a loader can
        // be marked for risk reload by filterLoaders and still be skipped.
        for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            if (loader != null && isLoaderEligible(loader)) {
                loadSingle(context, loader);
            }
        }
    }
    
    /**
     * 检查加载器是否符合条件
     */
    private static boolean isLoaderEligible(AdLoader loader) {
        if (loader == null) return false;
        
        // A loader without its own request manager is never reloaded, because every later check
        // reads state from that manager.
        if (loader.getAdRequestManager() == null) return false;
        
        AdRequestManager2 adRequestManager2 = loader.getAdRequestManager();
        
        if (adRequestManager2.isLoading()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        if (adRequestManager2.isLoaded()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        if (adRequestManager2.isShowing()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // The four pool lookups that follow each reject a loader that already has an ad in that
        // pool, and each pool is looked up by its own key: unit key, pool key, retry text with
        // position and cache key, and priority label.
        if (AbstractLoaderPool.getReHandler().findByKey(adRequestManager2.getAdUnitKey()) != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        boolean isBid = false;
        // When the pool item uses a bid strategy, the check on the second pool is skipped, so a
        // cached ad there does not block a bidding loader.
        if (adRequestManager2.getBidInfo() != null && adRequestManager2.getBidInfo().getPoolItem().isBidStrategy()) isBid = true;
        if (!isBid && AbstractLoaderPool.getSeHandler().getCachedAd(adRequestManager2.getPoolKey(), true) != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        if (AbstractLoaderPool.getOeHandler().findCachedAd(adRequestManager2.getRetryCountText(), adRequestManager2.getPositionId(), adRequestManager2.getCacheKey(), true) != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if (AbstractLoaderPool.getPeHandler().findByLabel(adRequestManager2.getPriorityLabel()) != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        
        return true;
    }

    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> processed) {
        // The endpoint depends on whether the configured timeout is zero. The chosen address is
        // then passed through generateSignature before it is sent.
        String api = ModuleManager.getModule(SdkConfig2.class).getTimeoutMillis() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        String signedUrl = DeviceInfoHelper.generateSignature(api, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((ApiRequest) ApiRequest2.newBuilder(SdkBootstrap.getApplication())
                .setUrl(signedUrl)
                .setListener(obj -> {
                    // This stays null when the response object is missing or fastjson yields no
                    // object, and the callback then sees null, the same as on an error.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (obj != null) {
                        if (SdkBootstrap.isDebugMode()) Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.toString());
                        AbnormalParamResp resp = JSON.parseObject(obj.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            riskPlatforms = resp.getRiskPlatforms();
                        }
                    }
                    if (processed != null) {
                        // The Observer is used as a one-shot callback here, and it is called once
                        // with either a list or null.
                        processed.onChanged(riskPlatforms);
                    }
                })
                .setErrorListener(err -> {
                    if (processed != null) processed.onChanged(null);
                })
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15_000, 3, 1.0F))
                .self()).execute();
    }

    /**
     * The last parameter is used only in log text, to name which pool is being scanned.
     */
    private static void filterLoaders(Collection<? extends SortedSet<AdCacheEntry>>collection, ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformMap, ArrayMap<String, AdLoader> selectedLoaders, String s2) {
        if (collection == null || collection.isEmpty()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (SortedSet<AdCacheEntry> sortedSet : collection) {
            if (sortedSet == null) continue;
            
            for (AdCacheEntry entry : sortedSet) {
                if (entry == null) continue;
                
                AdLoader loader = entry.loader;
                if (loader == null) continue;
                
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString());

                String adtype = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loader.getAdSource() != null) {
                    // A loader with no ad source keeps the default type. It can match only if the
                    // platform map has a key equal to that default in lowercase.
                    adtype = loader.getAdSource().getSourceType();
                }
                if (!riskPlatformMap.containsKey(adtype.toLowerCase())) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adtype + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskPlatformMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam abnormalParam = riskPlatformMap.get(adtype.toLowerCase());
                if (abnormalParam == null) continue;
                
                // The ad-id list matches if it contains the loader's id or the decoded marker
                // value.
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !abnormalParam.getAdIds().contains(loader.getAdId())) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }
                
                // A position-type list that contains -99 accepts every position type. Otherwise
                // the loader's own type must be listed.
                if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(loader.getAdPosType())) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }
                
                // The loader must beat the platform's eCPM strictly. For example, with a platform
                // eCPM of 100, a loader at 100 is skipped and one at 120 is kept.
                if (abnormalParam.getEcpm() >= loader.getEcpm()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }
                
                // Bidding and server-bidding loaders are kept only when the platform entry allows
                // bids.
                if (!abnormalParam.isIncludeBid() && (loader.isBidding() || loader.isServerBidding())) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                
                // The unique key is preferred as the map key, and the ad position is used when
                // that key is empty or null.
                String positionId = TextUtils.isEmpty(loader.getUniqueKey()) ? loader.getAdPosition() : loader.getUniqueKey();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // These flags are set on the pooled loader as soon as it matches, before
                // processLoaders checks eligibility. A loader that later fails that check keeps
                // them.
                loader.setRiskReload(true);
                loader.setLoadMode(2);
                selectedLoaders.put(positionId, loader);
            }
        }
    }
}
