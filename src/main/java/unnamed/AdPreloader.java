package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载管理器
 * 负责广告的预加载、缓存和复用逻辑
 */
public class AdPreloader {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 加载状态控制
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    public static String cachedKeyA = "";
    public static String cachedKeyB = "";
    
    // 上次刷新的时间
    private static volatile long lastRefreshTime = 0L;

    /**
     * 刷新缓存
     */
    public static void refreshCache() {
        long t0 = System.currentTimeMillis();
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        TaskExecutor.post(() -> {
            long t1 = System.currentTimeMillis();
            lastRefreshTime = CacheClock.now();
            logCacheCount(); // 记录缓存数量
            MaterialInfoRepository.getInstance().loadTodayInfos(); // 加载物料信息
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717410524970L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        
        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1717410524970L) {
            System.out.println((t3 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 检查是否需要重置缓存
     */
    private static void refreshIfExpired() {
        long t0 = System.currentTimeMillis();
        if (!CacheClock.isSameDay(lastRefreshTime, CacheClock.now())) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshCache(); //重置整个缓存 
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1717410524970L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 记录当前缓存的数量
     */
    private static void logCacheCount() {
        long s = System.currentTimeMillis();
        int sessionCount = MaterialInfoRepository.getInstance().countToday();
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis();
        if (e - s > 1717410524970L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void preloadAd(Context ctx, String source, String sourceId, String posId, int adType, boolean limitBid) {
        long t0 = System.currentTimeMillis();
        // Step-1: 广告拉取许可判别
        if (isAdAllowed(source, adType, limitBid) && !TextUtils.isEmpty(sourceId)) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
            if (loading.compareAndSet(false, true)) {
                ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Step-2: 遍历各 Loader 池, 收集 (source, sourceId, posId) 匹配的 loader
                collectMatchingLoaders(AbstractLoaderPool.getReHandler().getLoaders(), source, sourceId, posId, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                collectMatchingLoaders(AbstractLoaderPool.getSeHandler().getLoaders(), source, sourceId, posId, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                collectMatchingLoaders(AbstractLoaderPool.getOeHandler().getLoaders(), source, sourceId, posId, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                collectMatchingLoaders(AbstractLoaderPool.getPeHandler().getLoaders(), source, sourceId, posId, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Step-3: 加载处理
                loadAdsFromMap(ctx, loaderMap);
                loading.set(false);
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                //如果preloadAd已经在进行，这里就走不进去 
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else  if (!TextUtils.isEmpty(sourceId)) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + (limitBid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1717410524970L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告并检查是否需要刷新缓存
     *
     * @param source 广告来源平台
     * @param sourceId 平台广告位ID
     * @param posId 本地广告位ID
     */
    public static void saveAndRefresh(String source, String sourceId, String posId) {
        long t0 = System.currentTimeMillis();
        MaterialInfoRepository.getInstance().addMaterial(source, sourceId, posId);
        refreshIfExpired(); //检查是否需要重置整个缓存
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1717410524970L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查指定广告位是否有缓存
     *
     * @param source 广告来源平台
     * @param posId 本地广告位ID
     * @return 是否有缓存
     */
    public static boolean hasCached(String source, String posId) {
        long t0 = System.currentTimeMillis();
        boolean result = MaterialInfoRepository.getInstance().hasSession(source, posId);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1717410524970L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 判断是否有缓存
        return result;
    }

    /**
     * 判断广告是否被允许拉取
     *
     * @param source 广告来源平台
     * @param adType 广告类型
     * @param limitBid 是否限制竞价
     * @return 是否允许拉取
     */
    public static boolean isAdAllowed(String source, int adType, boolean limitBid) {
        long t0 = System.currentTimeMillis();
        // Step-1: 入参合法性检测
        if (TextUtils.isEmpty(source) || adType <= 0) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Step-2: 获取 PoolStrategyConfig
        ConfigResponse.PoolStrategyConfig psc = AdCacheManager2.getInstance().poolStrategy;
        List<ConfigResponse.BidLimitConfig> repeatNotShow = (psc != null) ? psc.adReqRepeatNotShowConfigs : null;

        // Step-3: 处理 adReqRepeatNotShowConfigs(无匹配配置则不允许拉取)
        if (repeatNotShow != null && repeatNotShow.size() > 0) {
            for (ConfigResponse.BidLimitConfig config : repeatNotShow) {
                if (source.equals(config.platform)) {
                    List<Integer> typeList = config.adPositionTypes;
                    if (typeList != null && typeList.contains(adType)) {
                        if (!limitBid) {
                            long t1 = System.currentTimeMillis();
                            if (t1 - t0 > 1717410524970L) {
                                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                        if (config.limitBid) {
                            long t1 = System.currentTimeMillis();
                            if (t1 - t0 > 1717410524970L) {
                                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        } else {
                            long t1 = System.currentTimeMillis();
                            if (t1 - t0 > 1717410524970L) {
                                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return false;
                        }
                    }
                }
            }
        }

        // Step-4: 默认不允许拉取
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1717410524970L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断 loader 是否可用于复用
     *
     * @param l AdLoader 实例
     * @return 是否可用于复用
     */
    private static boolean isLoaderUsable(AdLoader l) {
        long t0 = System.currentTimeMillis();
        if (l == null || l.getRequest() == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        AdRequestManager2 rm2 = l.getRequest();

        if (rm2.isCached()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (rm2.isLoading()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (rm2.isShown()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (AbstractLoaderPool.getReHandler().findByKey(rm2.getResolvedKey()) != null) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean isMustangAd = (rm2.getSlotConfig() != null && rm2.getSlotConfig().isMustang());
        if (!isMustangAd && AbstractLoaderPool.getSeHandler().findLoader(rm2.getPriorityText(), true) != null) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (AbstractLoaderPool.getOeHandler().findMatchingLoader(rm2.getPriorityLabel(), rm2.getRetryTag(), rm2.getCacheType(), true) != null) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (AbstractLoaderPool.getPeHandler().findByPriority(rm2.getPriorityKey()) != null) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1717410524970L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 加载广告
     *
     * @param ctx 上下文
     * @param l AdLoader 实例
     */
    private static void loadAd(Context ctx, AdLoader l) {
        long t0 = System.currentTimeMillis();
        if (ctx != null && l != null) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Label label = new Label(l.getLoaderKey());
            AdRequestManager2 rm2 = new AdRequestManager2(ctx, label);
            rm2.markError(); 
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从 Loader Map 中筛选复用 & 加载 Loader
     *
     * @param appContext 上下文
     * @param loaderMap 待处理的 loader map
     */
    private static void loadAdsFromMap(Context appContext , ArrayMap<String, AdLoader> loaderMap) {
        long t0 = System.currentTimeMillis();
        if (loaderMap == null || loaderMap.isEmpty()) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean hasLiveLoader = false;
        for (String loaderKey : loaderMap.keySet()) {
            AdLoader l = loaderMap.get(loaderKey);
            if (l != null && isLoaderUsable(l)) {
                hasLiveLoader = true;
                loadAd(appContext, l);
            }
        }

        if (!hasLiveLoader) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1717410524970L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从指定的队列中收集符合条件的 AdLoader
     *
     * @param queues 广告加载队列集合
     * @param source 广告来源
     * @param sourceId 广告位ID
     * @param posId 本地广告位ID
     * @param out 输出的 AdLoader Map
     * @param queueKey 队列标识
     */
    private static void collectMatchingLoaders(Collection<? extends SortedSet<AdCacheEntry>> queues, String source, String sourceId, String posId, ArrayMap<String, AdLoader> out, String queueKey) {
        long t0 = System.currentTimeMillis();

        // Step-1: 检查队列集合是否为空
        if (queues == null || queues.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1717410524970L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean found = false;

        // Step-2: 遍历所有队列
        for (SortedSet<AdCacheEntry> queue : queues) {
            if (queue == null) continue;

            for (AdCacheEntry e : queue) {
                if (e == null || e.loader == null) continue;

                AdLoader aLoader = e.loader;
                String aPosId = aLoader.getPositionId();
                String aSource = aLoader.getConfig().getSourceKey();

                // Step-3: 匹配条件
                if (source.equals(aLoader.getSourceInfo().getModuleId()) && posId.equals(aPosId) && sourceId.equals(aSource)) {

                    String k = TextUtils.isEmpty(aLoader.getResolvedKey()) ? aLoader.getLoaderKey() : aLoader.getResolvedKey();

                    Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + k + StringDecoder.decode(new byte[]{}, new byte[]{}) + aLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aSource);

                    aLoader.setDiscarded(true); //清理标记
                    aLoader.setState(8); //设置为清理状态
                    out.put(k, aLoader);
                    found = true;
                }
            }
        }

        if (!found) {
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1717410524970L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
