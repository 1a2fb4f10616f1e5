/*
 * Holds one process-wide set of ad settings and copies a remote or cached ConfigResponse into
 * fields: show rate, miss positions, price floors, bidding switches, per-ad-type items and retry
 * limit. It also maps product IDs to position IDs from a remote list, a saved cache or a bundled
 * asset. initAd or loadConfig go through ConfigRepository into applyConfig and AdCacheManager2,
 * while fetchConfig runs AdAutoStrategyLoader behind the loading flag. start fills the position
 * maps and schedules the remote position fetch. The timestamps lastConfigTime and lastLoadTime
 * drive 12-hour refreshes from shouldShowAd, and cacheLock guards the two position maps.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告设置
 */
public class AdSettings2 {

    /**
     * Staleness limit for lastConfigTime and lastLoadTime: 12 × 60 × 60 × 1000 = 43,200,000 ms,
     * compared against differences of SystemClock.elapsedRealtime.
     */
    private static final long TWELVE_HOURS_MS = 12 * 60 * 60 * 1000;
    private static final long RETRY_INTERVAL_MS = 5 * 60 * 1000;

    /**
     * Guards remotePositionMap and localPositionMap: containsPosition and getPositionId hold the
     * read lock, and loadLocalPositions and the remote-positions callback hold the write lock
     * while filling them.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Product ID to position ID pairs from the server list in fetchRemotePositions. Once it has
     * any entry it takes priority over localPositionMap in every lookup, and entries are only
     * added or overwritten here, never removed.
     */
    private final Map<String, String> remotePositionMap = new HashMap<>();
    /**
     * Fallback product ID to position ID pairs, filled from AdCacheManager2's position cache or,
     * when that is empty, from a bundled asset JSON. It is cleared after a non-empty remote result
     * arrives.
     */
    private final Map<String, String> localPositionMap = new HashMap<>();
    /**
     * PositionAdType entries keyed by their adType and merged in by applyConfig. Keys missing from
     * a later config keep their earlier entry.
     */
    private final Map<Integer, ConfigResponse.PositionAdType> adItemsById = new HashMap<>();

    /**
     * elapsedRealtime of the last successful loadConfig, or of a fresh cache use in initAd. -1
     * means no config yet, so shouldShowAd never calls loadConfig. 0 marks a failed load, so the
     * next shouldShowAd reloads once device uptime passes 12 hours.
     */
    private long lastConfigTime = -1;
    /**
     * elapsedRealtime of the last strategy fetch outcome, read by refreshConfigIfExpired. -1 means
     * never fetched, so there is no automatic refresh. 0 means the last fetch failed, so the next
     * check refreshes. A positive value follows a success or a decision in tryAutoShow to skip
     * fetching.
     */
    private long lastLoadTime = -1;
    /**
     * Static, so the whole process shares it: each position ID recorded here has already triggered
     * one fetchConfig through requestAd and is ignored by later calls.
     */
    private static final Set<String> requestedKeys = new HashSet<>();

    /**
     * Copied from the strategy block's clientBid. It keeps its old value when a config has no
     * strategy block.
     */
    private boolean enableBidding;

    /**
     * Parsed from faPrice by applyConfig; stays null until then, and getMinPrice substitutes 1.
     */
    private BigDecimal minPrice;
    /**
     * Parsed from wiPrice by applyConfig; stays null until then, and getPriceThreshold substitutes
     * 1.
     */
    private BigDecimal priceFloor;

    /**
     * projectId of the last applied config, returned by getConfigText.
     */
    private String configKey;
    /**
     * unusedSharePoolPositions from the strategy block; isSourceAllowed treats null or empty as
     * allowing no source.
     */
    private List<String> allowedSources;
    /**
     * Loaded lazily by loadBidType. It stays null while no source config supplies it, and
     * getBidType then answers 1.
     */
    private Integer bidType;
    /**
     * Set only by forceEnable; once true, isAdsEnabled answers true whatever the config says.
     */
    private boolean forceOn;


    /**
     * Percent threshold used by shouldShowAd's random draw. It is set to 100 when the config has
     * no uploadRate or when no config is applied.
     */
    public int showPercent = 100;
    /**
     * Positions for which shouldShowAd always answers true; copied from uploadMissPositions.
     */
    public List<String> missPositions;
    /**
     * Copied from the config's bidCacheLimit without checks; getMaxRetryCount maps values below 1
     * to 3.
     */
    public int maxRetryCount = 3;

    /**
     * Set by start when the remote position fetch is deferred; resumePendingStart clears it and
     * runs that fetch once.
     */
    private boolean pendingStart = false;

    /**
     * True while a strategy fetch is in flight. fetchConfig sets it with compareAndSet, and only
     * onLoadSuccess or onLoadFailure clear it, so every other fetchConfig call is ignored until
     * one of them runs.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean starting = new AtomicBoolean(false);

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized. The JVM does
     * that once, so every getInstance call returns the same object without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdSettings2 INSTANCE = new AdSettings2();

        private SingletonHolder() {
        }

        public static AdSettings2 getInstance() {
            long start = System.currentTimeMillis();
            AdSettings2 r = INSTANCE;
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524960L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }


    /**
     * Entry point for callers; it hands back the holder's single instance.
     */
    public static AdSettings2 getInstance() {
        long start = System.currentTimeMillis();
        AdSettings2 r = SingletonHolder.getInstance();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Private, so the holder's INSTANCE is the only object of this class.
     */
    private AdSettings2() {
    }

    /**
     * Reads shareStatus from the cached config's adReqFreqConfig and answers false when the config
     * or that block is missing. It gives the same answer as isFallbackEnabled and
     * isKeepLoserEnabled.
     */
    public static boolean isFreqEnabled() {
        long start = System.currentTimeMillis();
        ConfigResponse config = AdCacheManager2.getConfig();
        if (config != null) {
            ConfigResponse.PoolStrategyConfig strategy = config.adReqFreqConfig;
            if (strategy != null) {
                boolean enabled = strategy.shareStatus;
                long dur = System.currentTimeMillis() - start;
                if (dur > 1717410524961L) {
                    System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                }
                return enabled;
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 广告是否开启，同 {@link #isAdsEnabled()}
     */
    public static boolean isAdEnabled() {
        // Resolves through the singleton, so forceEnable on that instance makes this return true
        // as well.
        return getInstance().isAdsEnabled();
    }

    /**
     * 兜底广告（分享池）是否开启
     */
    public static boolean isFallbackEnabled() {
        // Same shareStatus field as isFreqEnabled; the short-circuit order avoids dereferencing a
        // missing config or strategy block.
        ConfigResponse config = AdCacheManager2.getConfig();
        return config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.shareStatus;
    }

    /**
     * Returns shareEcpm as a boxed Double. It is null when the config, the strategy block or the
     * value itself is absent, so callers must check before unboxing.
     */
    public static Double getFreqRatio() {
        long start = System.currentTimeMillis();
        ConfigResponse config = AdCacheManager2.getConfig();
        if (config != null) {
            ConfigResponse.PoolStrategyConfig strategy = config.adReqFreqConfig;
            if (strategy != null) {
                Double ratio = strategy.shareEcpm;
                long dur = System.currentTimeMillis() - start;
                if (dur > 1717410524961L) {
                    System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                }
                return ratio;
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 根据广告类型获取配置，未配置时返回默认配置
     */
    public ConfigResponse.PositionAdType getAdItem(int id) {
        long start = System.currentTimeMillis();
        // Returns the entry that applyConfig stored for this adType. Any id never seen in
        // positionAdTypeConfigs falls through to the default below.
        if (adItemsById.containsKey(id)) {
            ConfigResponse.PositionAdType positionAdType = adItemsById.get(id);
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return positionAdType;
        }
        ConfigResponse.PositionAdType defaultAd = ((ConfigResponse.PositionAdType) null).createDefault();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return defaultAd;
    }

    /**
     * A null or empty source answers false. Otherwise the answer is true only when allowedSources
     * is non-empty and contains the source. Example: with ["a","b"], "a" gives true and "c" gives
     * false; with a null or empty list every source gives false.
     */
    public boolean isSourceAllowed(String source) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(source)) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if ( allowedSources != null && allowedSources.size() > 0) {
            boolean isAllowed = allowedSources.contains(source);
            Logger.debugSplit(SD.decode(new byte[]{}, new byte[]{}), SD.decode(new byte[]{}, new byte[]{}) + source + SD.decode(new byte[]{}, new byte[]{}) + isAllowed);
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return isAllowed;
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Lazily stores 1 into priceFloor when it is null, so that default sticks until applyConfig
     * parses wiPrice.
     */
    public BigDecimal getPriceThreshold() {
        long start = System.currentTimeMillis();
       if (priceFloor == null){
           priceFloor = BigDecimal.valueOf(1);
       }
        BigDecimal bigDecimal = priceFloor;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    /**
     * Same lazy default of 1 for minPrice, replaced when applyConfig parses faPrice.
     */
    public BigDecimal getMinPrice() {
        long start = System.currentTimeMillis();
        if (minPrice == null){
            minPrice = BigDecimal.valueOf(1);
        }
        BigDecimal bigDecimal = minPrice;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    /**
     * clientBid from the last applied strategy block; false before any config supplies it.
     */
    public boolean isBiddingEnabled() {
        long start = System.currentTimeMillis();
        boolean bidding = enableBidding;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return bidding;
    }

    /**
     * Returns the cached config's ksMediaId, or an empty string when nothing is cached.
     */
    public String getConfigVersion() {
        long start = System.currentTimeMillis();
        ConfigResponse config = AdCacheManager2.getConfig();
        String kwaiId = (config != null) ? config.ksMediaId : "";
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return kwaiId;
    }

    /**
     * Asks ConfigRepository for a fresh config. The call returns at once, and the anonymous
     * callback does the work later.
     */
    public void loadConfig() {
        long start = System.currentTimeMillis();
        ConfigRepository loader = ConfigRepository.getInstance(SdkBootstrap.getApplication());

        loader.requestConfig(new LoadCallback() {
            // Applies the new config before saving it, then stamps lastConfigTime so shouldShowAd
            // waits 12 hours before reloading. Last, it pushes the frequency settings into
            // TimedPageStore when a strategy block exists.
            public void handleConfig(ConfigResponse config) {
                long start = System.currentTimeMillis();
                applyConfigTo(AdSettings2.this, config);
                AdCacheManager2.saveConfig(config);
                setLastConfigTime(AdSettings2.this, SystemClock.elapsedRealtime());

                ConfigResponse.PoolStrategyConfig strategyConfig = config.adReqFreqConfig;
                if (strategyConfig != null) {
                    TimedPageStore.batchTimed(strategyConfig.freqTime,
                            strategyConfig.freqAdIdCeil,
                            strategyConfig.fillSkipRate,
                            strategyConfig.fillAudience);
                }

                long dur = System.currentTimeMillis() - start;
                if (dur > 1717410524960L) {
                    System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String error) {
                long start = System.currentTimeMillis();
                ConfigResponse cachedConfig = AdCacheManager2.getConfig();
                applyConfigTo(AdSettings2.this, cachedConfig);
                setLastConfigTime(AdSettings2.this, 0);
                long dur = System.currentTimeMillis() - start;
                if (dur > 1717410524960L) {
                    System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                handleConfig((ConfigResponse) result);
                long dur = System.currentTimeMillis() - start;
                if (dur > 1717410524960L) {
                    System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to fetch strategies now. With no cached config, or in debug mode, it fetches
     * at once. Two other cases skip fetching but stamp lastLoadTime as now, which also holds off
     * refreshConfigIfExpired for 12 hours.
     */
    public void tryAutoShow() {
        long start = System.currentTimeMillis();
        if (!AdCacheManager2.hasConfig() || SdkBootstrap.isDebugMode()) {
            fetchConfig();
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Skip window: a matching manufacturer and a local time from 00:00 to 00:10 inclusive. For
        // example, 00:07 skips and 00:11 goes on to the next check.
        if (DeviceInfoUtils.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
            Logger.debugSplit(null, SD.decode(new byte[]{}, new byte[]{}));
            lastLoadTime = SystemClock.elapsedRealtime();
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reads a saved wall-clock timestamp from MMKV. 7,200,000 ms is 2 hours, so a value saved
        // at 10:00 skips fetching until just after 12:00. A value of 0 or below falls through to
        // fetchConfig.
        long savedTime = MmkvProvider.getMmkv(SD.decode(new byte[]{}, new byte[]{})).decodeLong(SD.decode(new byte[]{}, new byte[]{}));
        if (savedTime > 0 && (System.currentTimeMillis() - savedTime) < 7200000L) {
            Logger.debugSplit(null, SD.decode(new byte[]{}, new byte[]{}));
            lastLoadTime = SystemClock.elapsedRealtime();
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetchConfig();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized, so one caller at a time runs these checks. Each early return leaves
     * requestedKeys unchanged: a position equal to the SD.decode value, a position already
     * recorded, a fetch in flight, or no network. Only a position that passes every check is
     * recorded and starts fetchConfig.
     */
    public synchronized void requestAd(String positionId) {
        long start = System.currentTimeMillis();
        if (SD.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (requestedKeys.contains(positionId)) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loading.get()) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfoUtils.isNetworkConnected(SdkBootstrap.getApplication())) {
            Logger.debugSplit(SD.decode(new byte[]{}, new byte[]{}), SD.decode(new byte[]{}, new byte[]{}) + positionId + SD.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.warn(SD.decode(new byte[]{}, new byte[]{}), SD.decode(new byte[]{}, new byte[]{}) + positionId + SD.decode(new byte[]{}, new byte[]{}));
        // Recorded before the fetch starts, so even a failed fetch leaves the position blocked
        // from triggering another one through requestAd.
        requestedKeys.add(positionId);
        fetchConfig();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportUsage() {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First it may start a config reload (lastConfigTime known and older than 12 hours) and a
     * strategy refresh. Both are asynchronous and do not change this call's answer. A position in
     * missPositions then always gets true; any other position goes to the random draw against
     * showPercent.
     */
    public boolean shouldShowAd(String positionId) {
        long start = System.currentTimeMillis();
        if (lastConfigTime >= 0 && ((SystemClock.elapsedRealtime() - lastConfigTime) > TWELVE_HOURS_MS)) {
            loadConfig();
        }
        refreshConfigIfExpired();
        if (missPositions != null && missPositions.contains(positionId)) {
            Logger.debugSplit(EventReporter3.TAG, positionId + SD.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        Random random = new Random();
        // nextInt(99) yields 0 to 98. A showPercent of 30 passes for draws 0 to 29, which is 30 of
        // the 99 values. A value of 100 or more always passes, and 0 never passes.
        int i = random.nextInt(99);
        System.out.println(i);
        Logger.debugSplit(EventReporter3.TAG, positionId + SD.decode(new byte[]{}, new byte[]{}) + showPercent);
        if (i < showPercent) {
            Logger.debugSplit(EventReporter3.TAG, positionId + SD.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        Logger.debugSplit(EventReporter3.TAG, positionId + SD.decode(new byte[]{}, new byte[]{}));
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uses the cached config when it is under 30 minutes old (1,800,000 ms of wall-clock time) and
     * debug mode is off: it applies the config and stamps lastConfigTime. Otherwise, including
     * when the cache time is 0 or below, it calls loadConfig.
     */
    public void initAd() {
        long start = System.currentTimeMillis();
        starting.set(true);
        ConfigResponse cachedConfig = AdCacheManager2.getConfig();
        if (cachedConfig != null && !SdkBootstrap.isDebugMode()) {
            long cacheTime = AdCacheManager2.getCacheTime();
            if (cacheTime > 0 && (System.currentTimeMillis() - cacheTime) < 30 * 60 * 1000L) {
                starting.set(false);
                applyConfig(cachedConfig);
                lastConfigTime = SystemClock.elapsedRealtime();
                Logger.debugSplit(null, SD.decode(new byte[]{}, new byte[]{}));
                long dur = System.currentTimeMillis() - start;
                if (dur > 1717410524961L) {
                    System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        starting.set(false);
        loadConfig();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached config's ip, or null when nothing is cached; getConfigKey reads the same
     * field but gives an empty string instead.
     */
    public String getIp() {
        ConfigResponse config = AdCacheManager2.getConfig();
        return config != null ? config.ip : null;
    }

    /** 竞败的广告是否留在分享池里（不上报失败） */
    public boolean isKeepLoserEnabled() {
        ConfigResponse config = AdCacheManager2.getConfig();
        return config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.shareStatus;
    }

    /**
     * Returns mergeStatus from the cached strategy block; false when the config or the block is
     * absent.
     */
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        ConfigResponse config = AdCacheManager2.getConfig();
        boolean isMixed = config != null && config.adReqFreqConfig != null ? config.adReqFreqConfig.mergeStatus : false;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return isMixed;
    }

    /**
     * forceOn short-circuits to true. Otherwise it returns bidCacheStatus from the cached config,
     * or false when the config or the strategy block is absent.
     */
    public boolean isAdsEnabled() {
        long start = System.currentTimeMillis();
        if (forceOn) {
            Logger.info(EventReporter3.TAG, SD.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        ConfigResponse config = AdCacheManager2.getConfig();
        boolean bidCacheStatus = config != null && config.adReqFreqConfig != null ? config.adReqFreqConfig.bidCacheStatus : false;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return bidCacheStatus;
    }

    /**
     * Reloads source configs and the position maps first. If auto init is enabled, it either sets
     * pendingStart for resumePendingStart (when not initializing, or when the splash was already
     * shown) or schedules fetchRemotePositions 3,000 ms later through ThreadUtils2. With auto init
     * off, remote positions are not fetched here.
     */
    public void start() {
        long start = System.currentTimeMillis();
        AdConfigManager2.reload();
        loadPositions();
        if (SdkBootstrap.getAppConfig().isAutoInitEnabled()) {
            if (!SdkBootstrap.isInitializing() || SdkBootstrap.getAppConfig().isSplashShown()) {
                this.pendingStart = true;
            } else {
                ThreadUtils2.postDelayedMain(this::fetchRemotePositions, 3000L);
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries loadBidType only while bidType is null and answers 1 if it is still null. Once set,
     * bidType changes again only when applyConfig reloads source configs.
     */
    public int getBidType() {
        long start = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int result = bidType;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Under the read lock, it checks the remote map when that map has entries, otherwise the local
     * one. Example: with remote {"p1":"x"} and local {"p2":"y"}, "p2" answers false, because the
     * local map is ignored once the remote map has any entry.
     */
    public boolean containsPosition(String positionId) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = (remotePositionMap == null || remotePositionMap.isEmpty())
                    ? localPositionMap
                    : remotePositionMap;
            return targetMap != null && targetMap.containsKey(positionId);
        } finally {
            cacheLock.readLock().unlock();
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Values below 1, such as a bidCacheLimit of 0 or a negative number, become 3; other values
     * are returned as they are.
     */
    public int getMaxRetryCount() {
        long start = System.currentTimeMillis();
        int count = maxRetryCount;
        if (count < 1) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * riskShowEcpm of the cached config, or null when nothing is cached.
     */
    public ConfigResponse.RiskEcpmConfig getStrategy() {
        long start = System.currentTimeMillis();
        ConfigResponse config = AdCacheManager2.getConfig();
        ConfigResponse.RiskEcpmConfig result = config != null ? config.riskShowEcpm : null;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears the flag before posting, so a second call queues nothing. The remote position fetch
     * is handed to ThreadUtils2.runOnMainThread.
     */
    public void resumePendingStart() {
        long start = System.currentTimeMillis();
        if (pendingStart) {
            pendingStart = false;
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    refreshRemotePositions(AdSettings2.this);
                    long dur = System.currentTimeMillis() - start;
                    if (dur > 1717410524959L) {
                        System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached config's ip, or an empty string when nothing is cached. The applied
     * projectId comes from getConfigText instead.
     */
    public String getConfigKey() {
        long start = System.currentTimeMillis();
        ConfigResponse config = AdCacheManager2.getConfig();
        String ip = (config != null) ? config.ip : "";
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return ip;
    }


    /**
     * compareAndSet lets only one caller start the AdAutoStrategyLoader request; the others return
     * while loading is true. The outcome arrives in onLoadSuccess or onLoadFailure.
     */
    public void fetchConfig() {
        long start = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            Logger.debugSplit(SD.decode(new byte[]{}, new byte[]{}), SD.decode(new byte[]{}, new byte[]{}));
            AdAutoStrategyLoader.getInstance()
                    .fetchStrategies(this::onLoadSuccess, this::onLoadFailure);
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the response for the log only when logging is enabled. It then clears loading,
     * stores the inventory and stamps lastLoadTime, which delays the next refreshConfigIfExpired
     * fetch by 12 hours.
     */
    private void onLoadSuccess(Inventory response) {
        long start = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.debugSplit(SD.decode(new byte[]{}, new byte[]{}),
                    SD.decode(new byte[]{}, new byte[]{})
                            + AutoStrategyParser.serialize(response));
        }
        loading.set(false);
        AdCacheManager2.saveInventory(response);
        lastLoadTime = SystemClock.elapsedRealtime();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears loading so fetchConfig can run again, and sets lastLoadTime to 0 so the next
     * refreshConfigIfExpired check fetches at once.
     */
    private void onLoadFailure(VolleyError error) {
        long start = System.currentTimeMillis();
        Logger.warn(SD.decode(new byte[]{}, new byte[]{}),
                SD.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        lastLoadTime = 0;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches when lastLoadTime is 0, or when it is positive and older than 12 hours; -1 never
     * triggers. Example: a load at uptime 1,000,000 ms and a check at 44,300,000 ms give a
     * difference of 43,300,000 ms, which is over 43,200,000, so it fetches.
     */
    private void refreshConfigIfExpired() {
        long start = System.currentTimeMillis();
        if (lastLoadTime == 0 || (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime > TWELVE_HOURS_MS)) {
            Logger.info(SD.decode(new byte[]{}, new byte[]{}),
                    SD.decode(new byte[]{}, new byte[]{}));
            fetchConfig();
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor from loadPositions. A null asset string or a parse error (stack trace
     * printed) leaves the map unchanged. Otherwise each bean is added under the write lock, and a
     * later duplicate productID overwrites an earlier one.
     */
    private void loadLocalPositions() {

        long start = System.currentTimeMillis();
        String jsonContent = ResourceUtils.readAssets2String(SD.decode(new byte[]{}, new byte[]{}));
        if (jsonContent != null) {
            List<AdProdID2PosAdIDBean> adIdsList = null;
            try {
                adIdsList = JSON.parseArray(jsonContent, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adIdsList != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < adIdsList.size(); i++) {
                        AdProdID2PosAdIDBean idBean = adIdsList.get(i);
                        localPositionMap.put(idBean.productID, idBean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                    long dur = System.currentTimeMillis() - start;
                    if (dur > 1717410524961L) {
                        System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers AdCacheManager2's position cache, which fetchRemotePositions writes. The asset is
     * read only when that cache is null or empty, and then asynchronously, so lookups right after
     * start may still see an empty map.
     */
    private void loadPositions() {
        long start = System.currentTimeMillis();
        Map<String, String> cachePositionList = AdCacheManager2.getPositionCache();
        if (cachePositionList != null && !cachePositionList.isEmpty()) {
            localPositionMap.putAll(cachePositionList);
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TaskExecutor.post(this::loadLocalPositions);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Times the request in AdPositionInfo with uptimeMillis at start and at completion. It records
     * score 0 for a success with data and -1 for a failure, and reports through
     * EventReporter3.trackTiming. An empty success result reports nothing and leaves both maps as
     * they were.
     */
    private void fetchRemotePositions() {
        long start = System.currentTimeMillis();
        final AdPositionInfo bean = new AdPositionInfo();
        bean.setCacheTime(SystemClock.uptimeMillis());
        AdConfigManager instance = AdConfigManager.getInstance(SdkBootstrap.getApplication());

        instance.requestAdProdIds(new ResultCallback3() {
            public void handlePositions(List<AdProdID2PosAdIDBean> result) {
                long start = System.currentTimeMillis();
                if (result.isEmpty()) {
                    long dur = System.currentTimeMillis() - start;
                    if (dur > 1717410524960L) {
                        System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                bean.setLastUpdate2(SystemClock.uptimeMillis());
                bean.setScore(0);
                EventReporter3.trackTiming(bean);
                try {
                    getCacheLock(AdSettings2.this).writeLock().lock();
                    for (int i = 0; i < result.size(); i++) {
                        AdProdID2PosAdIDBean item = result.get(i);
                        getRemotePositionMap(AdSettings2.this).put(item.productID, item.positionId);
                    }
                    // Once the remote map has any entry, the local map is cleared and the remote
                    // map is saved as the position cache that loadPositions reads on the next
                    // start.
                    if (!getRemotePositionMap(AdSettings2.this).isEmpty()) {
                        getLocalPositionMap(AdSettings2.this).clear();
                        AdCacheManager2.saveLocalPositions(getRemotePositionMap(AdSettings2.this));
                    }
                } finally {
                    getCacheLock(AdSettings2.this).writeLock().unlock();
                    long dur = System.currentTimeMillis() - start;
                    if (dur > 1717410524960L) {
                        System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onFail(String error) {
                long start = System.currentTimeMillis();
                bean.setScore(-1);
                bean.setLastUpdate2(SystemClock.uptimeMillis());
                EventReporter3.trackTiming(bean);
                long dur = System.currentTimeMillis() - start;
                if (dur > 1717410524960L) {
                    System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                // Raw cast of the untyped result; a value that is not a List throws
                // ClassCastException here.
                handlePositions((List) result);
                long dur = System.currentTimeMillis() - start;
                if (dur > 1717410524960L) {
                    System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads bidType from the AdConfigManager2 source config looked up by a fixed key. When no
     * config is found, bidType keeps its previous value, which may be null.
     */
    private void loadBidType() {
        long start = System.currentTimeMillis();
        AdSourceIDConfig config = AdConfigManager2.getInstance().getConfig(SD.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No shown code sets forceOn back to false, so this lasts for the life of the instance.
     */
    public void forceEnable() {
        long start = System.currentTimeMillis();
        forceOn = true;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * projectId of the last non-null config applied, or null before any was applied.
     */
    public String getConfigText() {
        long start = System.currentTimeMillis();
        String text = configKey;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Static bridge that lets the loadConfig callbacks reach the private applyConfig on a given
     * instance.
     */
    public static void applyConfigTo(AdSettings2 instance, ConfigResponse config) {
        long start = System.currentTimeMillis();
        instance.applyConfig(config);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config resets only missPositions (to an empty list) and showPercent (to 100); every
     * other field keeps its prior value. The EventBus post runs in both branches.
     */
    private void applyConfig(ConfigResponse config) {
        long start = System.currentTimeMillis();
        if (config != null) {
            missPositions = config.uploadMissPositions;
            // A missing uploadRate means 100, so every position passes shouldShowAd's draw.
            showPercent = (config.uploadRate != null) ? config.uploadRate : 100;

            ConfigResponse.PoolStrategyConfig strategy = config.adReqFreqConfig;
            if (strategy != null) {
                allowedSources = strategy.unusedSharePoolPositions;
                enableBidding = strategy.clientBid;
            }
            // Both prices are parsed in one try block. If wiPrice fails, faPrice is never parsed
            // and both keep their earlier values. If only faPrice fails, priceFloor is updated and
            // minPrice is not.
            try {
                priceFloor = new BigDecimal(config.wiPrice);
                minPrice = new BigDecimal(config.faPrice);
            } catch (Exception e) {
            }
            String rawConfig = config.appSourceConfig;
            configKey = config.projectId;
            // New source config text is saved and AdConfigManager2 is cleared before
            // AdPlatformManager reloads, then bidType is read again. An exception from the reload
            // is swallowed and skips loadBidType, so bidType keeps its old value.
            if (!TextUtils.isEmpty(rawConfig)) {
                AdCacheManager2.saveConfigText(rawConfig);
                AdConfigManager2.clear();
                try {
                    AdPlatformManager.requireInstance().loadAdConfigs();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            List<ConfigResponse.PositionAdType> positionAdTypeConfigs = config.positionAdTypeConfigs;
            if (positionAdTypeConfigs != null && !positionAdTypeConfigs.isEmpty()) {
                // Merges entries by adType; a later item in the list with the same adType
                // overwrites an earlier one.
                for (ConfigResponse.PositionAdType item : config.positionAdTypeConfigs) {
                    adItemsById.put(item.adType, item);
                }
            }
            AdCacheManager3.loadConfig(config);
            // Copied unchecked; getMaxRetryCount turns values below 1 into 3.
            maxRetryCount = config.bidCacheLimit;

        } else {
            missPositions = new ArrayList<>();
            showPercent = 100;
        }
        // Posted for null configs as well, so subscribers receive a ResponseChecker built from
        // null in that case.
        EventBus.getDefault().post(new ResponseChecker(config));
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous callbacks. It returns the live map, not a copy, so
     * writes go straight into this instance and belong under getCacheLock's write lock.
     */
    public static Map getLocalPositionMap(AdSettings2 instance) {
        long start = System.currentTimeMillis();
        Map<String, String> r = instance.localPositionMap;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Same live-map accessor for the remote pairs; the fetchRemotePositions callback fills and
     * persists it under the write lock.
     */
    public static Map getRemotePositionMap(AdSettings2 instance) {
        long start = System.currentTimeMillis();
        Map<String, String> r = instance.remotePositionMap;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Writes lastConfigTime and echoes the value back; the callbacks pass elapsedRealtime on
     * success and 0 on failure.
     */
    public static long setLastConfigTime(AdSettings2 instance, long value) {
        long start = System.currentTimeMillis();
        instance.lastConfigTime = value;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Bridge that lets resumePendingStart's Runnable call the private fetchRemotePositions.
     */
    public static void refreshRemotePositions(AdSettings2 instance) {
        long start = System.currentTimeMillis();
        instance.fetchRemotePositions();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the instance's lock to the anonymous callbacks, so their map writes use the same
     * lock as the readers.
     */
    public static ReadWriteLock getCacheLock(AdSettings2 instance) {
        long start = System.currentTimeMillis();
        ReadWriteLock r = instance.cacheLock;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1717410524961L) {
            System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Uses the same map choice as containsPosition. It returns the mapped position ID, or the
     * input unchanged when the key is missing or maps to null or empty. Example: with remote
     * {"prod1":"pos9"}, "prod1" gives "pos9" and "prod2" gives "prod2".
     */
    public String getPositionId(String positionId) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> targetMap = (remotePositionMap == null || remotePositionMap.isEmpty())
                    ? localPositionMap
                    : remotePositionMap;
            if (targetMap != null && targetMap.containsKey(positionId)) {
                String value = targetMap.get(positionId);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return positionId;
        } finally {
            cacheLock.readLock().unlock();
            long dur = System.currentTimeMillis() - start;
            if (dur > 1717410524961L) {
                System.out.println(dur + SD.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
