package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// 广告拉取策略类
public class AdPolicy {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int RETRY_DELAY_MS = 30 * 1000; // 重试间隔 30 秒
    private static final int BASE_CACHE_SIZE = 2; // 基础缓存大小
    public static final int MAX_RETRY_COUNT = 2; // 最大重试次数
    private static final AdPolicy INSTANCE = new AdPolicy();
    private boolean delayScheduled = false;
    private final AtomicInteger retryCount = new AtomicInteger(0);
    private BottomAdPoolConfig config;
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private final Set<Integer> positionTypes = new HashSet<>();
    private int maxRetryCount = MAX_RETRY_COUNT;
    private final Map<String, Integer> failureCounts = new HashMap<>();
    private final AtomicBoolean poolsAvailable = new AtomicBoolean(false);

    // 私有构造函数，确保单例
    private AdPolicy() {
    }

    /**
     * 延迟后加载广告池
     */
    private void onDelayElapsed() {
        long time = System.currentTimeMillis();
        // 重置延迟标识
        delayScheduled = false;
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadPools();
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告池是否可用
     */
    private boolean isPoolsAvailable() {
        long time = System.currentTimeMillis();
        boolean result = poolsAvailable.get();
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 应用广告池配置并启动广告加载
     */
    private void applyPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long time = System.currentTimeMillis();
        if (pools != null && !pools.isEmpty()) {
            poolsAvailable.set(true);
            loadNextPool(pools);
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        poolsAvailable.set(false);
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fillIfNeeded();
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提取广告池配置项列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig conf) {
        long time = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        if (conf.poolConfigs != null && !conf.poolConfigs.isEmpty()) {
            items.addAll(conf.poolConfigs);
        }
        if (conf.errorPoolConfigs != null && !conf.errorPoolConfigs.isEmpty()) {
            items.addAll(conf.errorPoolConfigs);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * 处理广告池重试逻辑
     */
    private void handleRetry() {
        long time = System.currentTimeMillis();
        int count = retryCount.incrementAndGet();
        // 超过最大重试次数，重置并停止
        if (count >= maxRetryCount) {
            Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        } else {
            scheduleDelay(RETRY_DELAY_MS);
            Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetryCount);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载下一个可用的广告池
     */
    private void loadNextPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long time = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem controller = pools.get(0);
        int positionType = controller.getAdPositionType();
        String poolId = controller.getAdPoolId();
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // 检查是否需要填充且未超限
        String strPos = String.valueOf(positionType);
        boolean fillNeeded = needsFill(positionType);
        if (!fillNeeded || isFailureLimitReached(strPos, positionType)) {
            String reason = !fillNeeded
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            pools.remove(controller);
            applyPools(pools);
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        incrementFailureCount(strPos);
        AdRequestConfig config = new AdRequestConfig(poolId);
        AdRequestManager2 manger = new AdRequestManager2(SdkBootstrap.getApplication(), config, new ConfigState(),
                new AdListenerAdapter2() {
                    @Override
                    public void onAdLoaded() {
                        long time = System.currentTimeMillis();
                        super.onAdLoaded();
                        decrementFailureCount(strPos);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                        dispatchPools(AdPolicy.this, pools);
                        time = System.currentTimeMillis() - time;
                        if (time > 1717410524942L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        long time = System.currentTimeMillis();
                        super.onAdFailed(errorMessage);
                        decrementFailureCount(strPos);
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                        dispatchPools(AdPolicy.this, pools);
                        time = System.currentTimeMillis() - time;
                        if (time > 1717410524942L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        manger.setConfig(new AdResponse(controller));
        pools.remove(controller);
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调度延迟任务给主线程
     */
    private void scheduleDelay(long time) {
        long start = System.currentTimeMillis();
        delayScheduled = true;
        ThreadUtils2.postDelayedMain(this::onDelayElapsed, time);
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + time / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        start = System.currentTimeMillis() - start;
        if (start > 1717410524942L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发广告池配置（外部入口）
     */
    public static void dispatchPools(AdPolicy policy,
                                     List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools) {
        long time = System.currentTimeMillis();
        policy.applyPools(pools);
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取位置类型的缓存广告数量
     */
    private int getCachedCount(int position) {
        long time = System.currentTimeMillis();
        int result = AbstractLoaderPool.getPeHandler().getCachedAdCount(String.valueOf(position), false);
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查加载中计数是否达到最小缓存数量
     */
    private boolean isFailureLimitReached(String strPos, int position) {
        long time = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            int currentFails = failureCounts.get(strPos) != null ? failureCounts.get(strPos) : 0;
            int minCacheCount = getMinCacheCount(position);
            return currentFails >= minCacheCount;
        } finally {
            cacheLock.readLock().unlock();
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 减少位置类型的加载中计数
     */
    private void decrementFailureCount(String strPos) {
        long time = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            int current = failureCounts.get(strPos);
            failureCounts.put(strPos, Math.max(0, current - 1));
        } finally {
            cacheLock.writeLock().unlock();
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查是否需要使用高 ECPM 配置
     */
    private boolean shouldUseHighEcpm() {
        long time = System.currentTimeMillis();
        HighEcpmPositionConfigBean highCfg = AdCacheManager2.getHighEcpmConfig();
        boolean stale = AdPoolManager.getInstance().isStale(highCfg);
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stale;
    }

    /**
     * 重新构建广告位类型集合
     */
    private void rebuildPositionTypes(BottomAdPoolConfig conf) {
        long time = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> pools = conf.poolConfigs;
        positionTypes.clear();
        if (pools != null) {
            for (PositionConfigBean pool : pools) {
                int type = pool.getAdPositionType();
                positionTypes.add(type);
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        type);
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isDelayScheduled() {
        long time = System.currentTimeMillis();
        boolean result = delayScheduled;
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查广告位是否需要填充
     */
    private boolean needsFill(int position) {
        long time = System.currentTimeMillis();
        int current = getCachedCount(position);
        int min = getMinCacheCount(position);
        boolean result = current < min;
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                position + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 增加位置类型的加载中计数
     */
    private void incrementFailureCount(String strPos) {
        long time = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            int current = failureCounts.get(strPos) != null ? failureCounts.get(strPos) + 1 : 1;
            failureCounts.put(strPos, current);
        } finally {
            cacheLock.writeLock().unlock();
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取位置类型的最小缓存数量
     */
    private int getMinCacheCount(int position) {
        long time = System.currentTimeMillis();
        if (config != null && config.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem pool : config.poolConfigs) {
                if (position == pool.getAdPositionType()) {
                    int minCacheCount = pool.minCacheAdCount; // 直接使用字段
                    Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount);
                    time = System.currentTimeMillis() - time;
                    if (time > 1717410524942L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return minCacheCount;
                }
            }
        }
        if (config != null && config.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem pool : config.errorPoolConfigs) {
                if (position == pool.getAdPositionType()) {
                    Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    time = System.currentTimeMillis() - time;
                    if (time > 1717410524942L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 静态入口：减少位置类型的加载中计数
     */
    public static void decrementFailure(AdPolicy policy, String strPos) {
        long time = System.currentTimeMillis();
        policy.decrementFailureCount(strPos);
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例
     */
    public static AdPolicy getInstance() {
        long time = System.currentTimeMillis();
        AdPolicy result = INSTANCE;
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否需要填充并处理重试
     */
    private void fillIfNeeded() {
        long time = System.currentTimeMillis();
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needsFill = false;
        for (int type : positionTypes) {
            if (needsFill(type)) {
                needsFill = true;
            }
        }
        if (needsFill) {
            handleRetry();
        } else {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告池配置的主入口
     */
    public void loadPools() {
        long time = System.currentTimeMillis();
        if (shouldUseHighEcpm()) {
            Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().fetchConfigAsync(new ResultCallback3() {
                public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    long time = System.currentTimeMillis();
                    // 高 ECPM 加载完成后继续处理底部池
                    loadIfReady();
                    time = System.currentTimeMillis() - time;
                    if (time > 1717410524942L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String error) {
                    long time = System.currentTimeMillis();
                    loadIfReady();
                    time = System.currentTimeMillis() - time;
                    if (time > 1717410524942L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    long time = System.currentTimeMillis();
                    onItemsLoaded((List) data);
                    time = System.currentTimeMillis() - time;
                    if (time > 1717410524942L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadIfReady();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新配置
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        long time = System.currentTimeMillis();
        if (config == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs,
                config.errorBottomAdPoolConfigs);
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rebuildPositionTypes(this.config);
        for (int position : positionTypes) {
            int minCount = getMinCacheCount(position);
            maxRetryCount = Math.max(maxRetryCount, minCount + BASE_CACHE_SIZE);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告位 ID 是否未被对应广告位类型的配置列表排除
     */
    public boolean isAdAllowed(String positionId, PositionConfigBean controllerConfig) {
        long time = System.currentTimeMillis();
        ConfigResponse configResponse = AdCacheManager2.getConfig();
        if (controllerConfig == null || configResponse == null
                || configResponse.basePoolConfigs == null || configResponse.basePoolConfigs.size() == 0) {
            Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (SdkBootstrap.isDebugMode()) {
            StringBuilder dump = new StringBuilder();
            dump.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (ConfigResponse.PoolConfig pc : configResponse.basePoolConfigs) {
                // 直接访问字段
                dump.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(pc.adType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pc.positionIds != null) {
                    for (String id : pc.positionIds) {
                        dump.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                dump.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debugSplit(TAG, dump.toString());
        }
        int positionType = controllerConfig.getAdPositionType();
        for (ConfigResponse.PoolConfig pc : configResponse.basePoolConfigs) {
            // 直接访问字段
            if (positionType == pc.adType) {
                if (pc.positionIds == null || pc.positionIds.isEmpty()) {
                    Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    time = System.currentTimeMillis() - time;
                    if (time > 1717410524942L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                boolean result = !pc.positionIds.contains(positionId);
                Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                time = System.currentTimeMillis() - time;
                if (time > 1717410524942L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查是否准备好加载广告池
     */
    public void loadIfReady() {
        long time = System.currentTimeMillis();
        if (config == null) {
            Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isPoolsAvailable()) {
            Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isDelayScheduled()) {
            Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools = collectPoolItems(config);
        if (!pools.isEmpty()) {
            applyPools(pools);
        } else {
            Logger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告池配置
     */
    public void setConfig(BottomAdPoolConfig config) {
        long time = System.currentTimeMillis();
        if (config == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1717410524942L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.config = config;
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rebuildPositionTypes(config);
        time = System.currentTimeMillis() - time;
        if (time > 1717410524942L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
