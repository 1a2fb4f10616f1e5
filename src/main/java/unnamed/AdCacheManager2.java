/*
 * Persists and reads back ad configuration and display statistics as fastjson strings in MMKV
 * stores opened through MmkvStore, with a small in-memory layer on top. The global ConfigResponse
 * is held in the volatile currentConfig field: saveConfig always sets it but writes storage only
 * when it carries position ad types, and getConfig fills it from storage when it is empty.
 * Per-position PositionConfigBean entries are looked up first in the position store and then in
 * memoryCache, which only updateConfig fills. The three stats readers always return an object with
 * non-null maps, and their save methods hand the write to TaskExecutor so the caller does not wait
 * on disk. Inventory and bin calls pass straight through to RecordCacheStore, and most methods
 * time themselves with System.currentTimeMillis.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheManager2 {
    /**
     * Plain static with no synchronization; it stays null until ensureDeviceInfo runs, and
     * getDeviceInfo returns it as it stands.
     */
    private static String deviceInfo = null;
    /**
     * Name of the store holding one JSON entry per position, keyed by the adPosId itself;
     * savePositionAsync, saveConfig(String, PositionConfigBean) and getCachedConfig all use it.
     */
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the store shared by the global config, its save timestamp, the high-eCPM config, the
     * source-id list and the three stats records, each under its own key below.
     */
    private static final String mainStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastUpdateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the store name and as the key inside that store, by getPositionCache and
     * saveLocalPositions.
     */
    private static final String mapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled by markLoading and read by isRegistered; nothing in this class removes entries, so an
     * id stays registered for the life of the process.
     */
    private static final Set<String> registeredKeys = new HashSet<>();
    /**
     * Memory-only fallback for getPosition; updateConfig is its only writer and nothing here
     * writes it to storage, so it is empty after a restart.
     */
    private static final Map<String, PositionConfigBean> memoryCache = new java.util.HashMap<>();

    /**
     * Reads the whole position map back from the mapKey store and parses it into a HashMap; on a
     * parse or storage failure it reports the raw string through EventReporter3 and returns null.
     */
    public static Map<String, String> getPositionCache() {
        long startTime = System.currentTimeMillis();
        String adMapInfo = null;
        Map<String, String> map = null;
        try {
            MMKV kv = MmkvStore.openStore(mapKey);
            adMapInfo = kv.decodeString(mapKey, null);
            map = JSON.parseObject(adMapInfo, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            AdErrorInfo info = new AdErrorInfo();
            info.resultInfo = adMapInfo;
            info.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(info);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // The elapsed milliseconds go to standard output only when they exceed this fixed
        // threshold; the same check closes most methods below.
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * currentConfig is assigned before any check, so even a null config or one with an empty type
     * list replaces the in-memory copy, while storage is only written for a non-empty
     * positionAdTypeConfigs. Example: saving a config with an empty list makes getConfig return it
     * now, but after a restart getConfig loads the earlier stored one.
     */
    public static void saveConfig(ConfigResponse config) {
        long startTime = System.currentTimeMillis();
        currentConfig = config;
        // The do/while(false) lets each of the three checks break to the shared timing tail; the
        // storage path returns early with its own timing.
        do {
            if (config == null) break;
            List<ConfigResponse.PositionAdType> typeConfigs = config.positionAdTypeConfigs;
            if (typeConfigs == null) break;
            if (typeConfigs.isEmpty()) break;
            try {
                MMKV kv = MmkvStore.openStore(mainStoreName);
                String jsonStr = JSON.toJSONString(config);
                kv.encode(configKey, jsonStr);
                // The timestamp is written after the config, so if encoding the config throws, the
                // catch skips this line and getCacheTime keeps the time of the last successful
                // save.
                kv.encode(lastUpdateKey, System.currentTimeMillis());
            } catch (Exception e) {
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524956L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } while (false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads straight from storage and leaves currentConfig untouched; parse failures are reported
     * with the raw string and null is returned.
     */
    public static ConfigResponse loadConfig() {
        long startTime = System.currentTimeMillis();
        String jsonStr = null;
        ConfigResponse config = null;
        try {
            MMKV kv = MmkvStore.openStore(mainStoreName);
            jsonStr = kv.decodeString(configKey, null);
            config = JSON.parseObject(jsonStr, ConfigResponse.class);
        } catch (Exception e) {
            AdErrorInfo info = new AdErrorInfo();
            info.resultInfo = jsonStr;
            info.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(info);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Writes whatever it is given under highEcpmKey with no null or content check; any exception
     * is swallowed and the previous value stays.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        do {
            try {
                MMKV kv = MmkvStore.openStore(mainStoreName);
                String jsonStr = JSON.toJSONString(config);
                kv.encode(highEcpmKey, jsonStr);
            } catch (Exception e) {
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524956L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } while (false);
    }

    /**
     * Null or empty input is skipped; otherwise the text is decrypted through
     * EncryptedConfigParser and the result is stored under sourceIdKey, where loadAdSourceConfigs
     * later parses it as a JSON array. If decryption throws, nothing is written and the old value
     * remains.
     */
    public static void saveConfigText(String encString) {
        long startTime = System.currentTimeMillis();
        do {
            if (TextUtils.isEmpty(encString)) break;
            try {
                MMKV kv = MmkvStore.openStore(mainStoreName);
                String decryptedStr = EncryptedConfigParser.decrypt(encString);
                kv.encode(sourceIdKey, decryptedStr);
            } catch (Exception e) {
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524956L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } while (false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the entire stored map in one write rather than merging; getPositionCache reads it
     * back.
     */
    public static void saveLocalPositions(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        do {
            try {
                MMKV kv = MmkvStore.openStore(mapKey);
                String jsonStr = JSON.toJSONString(map);
                kv.encode(mapKey, jsonStr);
            } catch (Exception e) {
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524956L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } while (false);
    }

    /**
     * Memory only; a stored entry for the same id still takes precedence in getPosition, so this
     * value is used only when storage has none.
     */
    public static void updateConfig(String adPosId, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        memoryCache.put(adPosId, bean);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void ensureDeviceInfo() {
        long startTime = System.currentTimeMillis();
        initDeviceInfo();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MMKV's decodeLong returns 0 when the key is absent, so 0 means no config has been saved
     * through saveConfig.
     */
    public static long getCacheTime() {
        long startTime = System.currentTimeMillis();
        MMKV kv = MmkvStore.openStore(mainStoreName);
        long result = kv.decodeLong(lastUpdateKey);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns a usable object: a missing record becomes a new one stamped with the current
     * time, and any null map is replaced with an empty ConcurrentHashMap. Callers can update the
     * maps and then pass the object to saveSessionStats.
     */
    public static AdCacheManager2.SessionStats readSessionStats() {
        long startTime = System.currentTimeMillis();
        String jsonStr = null;
        AdCacheManager2.SessionStats counts = null;
        try {
            MMKV kv = MmkvStore.openStore(mainStoreName);
            jsonStr = kv.decodeString(typeCountKey);
            counts = JSON.parseObject(jsonStr, AdCacheManager2.SessionStats.class);
        } catch (Exception e) {
            AdErrorInfo info = new AdErrorInfo();
            info.resultInfo = jsonStr;
            info.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(info);
        }
        if (counts == null) {
            counts = new AdCacheManager2.SessionStats();
            counts.updateTime = System.currentTimeMillis();
            counts.dailyCounts = new ConcurrentHashMap<>();
            counts.filteredDailyCounts = new ConcurrentHashMap<>();
            counts.totalCounts = new ConcurrentHashMap<>();
        }
        // A stored record can parse without some maps, e.g. JSON holding only creationTime gives a
        // non-null object with null maps; these checks fill them while keeping the stored
        // updateTime.
        if (counts.dailyCounts == null) {
            counts.dailyCounts = new ConcurrentHashMap<>();
        }
        if (counts.totalCounts == null) {
            counts.totalCounts = new ConcurrentHashMap<>();
        }
        if (counts.filteredDailyCounts == null) {
            counts.filteredDailyCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * Delegates to RecordCacheStore.saveItem, whereas insertBin uses updateItem; the two are
     * separate store operations.
     */
    public static void saveBin(Inventory.Bin bin) {
        long startTime = System.currentTimeMillis();
        RecordCacheStore.saveItem(bin);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLoading(String adPosId) {
        long startTime = System.currentTimeMillis();
        registeredKeys.add(adPosId);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveInventory(Inventory inventory) {
        long startTime = System.currentTimeMillis();
        RecordCacheStore.saveBatch(inventory);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The write runs on the ThreadUtils2 executor and this method returns at once, so the outer
     * timing measures only the scheduling, and the entry may not be readable through
     * getCachedConfig until the callback has run.
     */
    public static void savePositionAsync(String adPosId, PositionConfigBean bean, Runnable callback) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MMKV kv = MmkvStore.openStore(positionStoreName);
                String jsonStr = JSON.toJSONString(bean);
                kv.encode(adPosId, jsonStr);
            } catch (Exception e) {
            } finally {
                // the callback runs on the main thread even if writing failed
                ThreadUtils2.runOnMainThread(callback);
                long innerEndTime = System.currentTimeMillis();
                long innerCostTime = innerEndTime - innerStartTime;
                if (innerCostTime > 1717410524956L) {
                    System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous counterpart of savePositionAsync, writing to the same store under the same
     * adPosId key; it logs the JSON through Logger.debugSplit before writing, and exceptions are
     * swallowed.
     */
    public static void saveConfig(String adPosId, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        do {
            try {
                MMKV kv = MmkvStore.openStore(positionStoreName);
                String jsonStr = JSON.toJSONString(bean);
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);
                kv.encode(adPosId, jsonStr);
            } catch (Exception e) {
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524956L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } while (false);
    }

    /**
     * The lambda keeps a reference to counts and serializes it only when TaskExecutor runs the
     * task, so changes the caller makes between this call and that moment are included in what is
     * stored.
     */
    public static void saveSessionStats(AdCacheManager2.SessionStats counts) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long innerStartTime = System.currentTimeMillis();
            do {
                try {
                    MMKV kv = MmkvStore.openStore(mainStoreName);
                    String jsonStr = JSON.toJSONString(counts);
                    kv.encode(typeCountKey, jsonStr);
                } catch (Exception e) {
                }
                long innerEndTime = System.currentTimeMillis();
                long innerCostTime = innerEndTime - innerStartTime;
                if (innerCostTime > 1717410524956L) {
                    System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } while (false);
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answer comes entirely from RecordCacheStore.hasCachedData; the config stores here are not
     * consulted.
     */
    public static boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = RecordCacheStore.hasCachedData();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Storage is checked first, then memoryCache, and null is returned when neither has the id. A
     * stored result has configFromCache set by getCachedConfig; a memory result is returned as it
     * was put in.
     */
    public static PositionConfigBean getPosition(String adPosId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionFromStore = getCachedConfig(adPosId);
        do {
            if (positionFromStore != null) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1717410524956L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            positionFromStore = memoryCache.get(adPosId);
            if (positionFromStore != null) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1717410524956L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524956L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            break;
        } while (false);
        return positionFromStore;
    }

    /**
     * Builds a map keyed by the upper-cased platform name, skipping entries whose platform is
     * null. Platforms that differ only in case collide, and the later one wins: "abc" then "ABC"
     * leave one entry under "ABC" holding the second. The null check covers nothing stored, and on
     * any exception the map keeps whatever was added before it.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new java.util.HashMap<>();
        String sourceIdInfo = null;
        try {
            MMKV kv = MmkvStore.openStore(mainStoreName);
            sourceIdInfo = kv.decodeString(sourceIdKey);
            List<AdSourceIDConfig> configs = JSON.parseArray(sourceIdInfo, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    String platform = config.platform;
                    if (platform != null) {
                        map.put(platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns the stored stgId only when a stored config exists and its limitStg is empty; a
     * non-empty limitStg or a missing entry gives null. memoryCache is not consulted here.
     */
    public static String getStgId(String adPosId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean bean = getCachedConfig(adPosId);
        if (bean != null && TextUtils.isEmpty(bean.getLimitStg())) {
            String stgId = bean.getStgId();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524956L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same fallback pattern as readSessionStats, for the record under sourceCountKey with its
     * single map.
     */
    public static AdCacheManager2.DayStats readDayStats() {
        long startTime = System.currentTimeMillis();
        String jsonStr = null;
        AdCacheManager2.DayStats counts = null;
        try {
            MMKV kv = MmkvStore.openStore(mainStoreName);
            jsonStr = kv.decodeString(sourceCountKey);
            counts = JSON.parseObject(jsonStr, AdCacheManager2.DayStats.class);
        } catch (Exception e) {
            AdErrorInfo info = new AdErrorInfo();
            info.resultInfo = jsonStr;
            info.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(info);
        }
        if (counts == null) {
            counts = new AdCacheManager2.DayStats();
            counts.updateTime = System.currentTimeMillis();
            counts.counts = new ConcurrentHashMap<>();
        }
        if (counts.counts == null) {
            counts.counts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * Asynchronous like saveSessionStats; the object is serialized when the task runs and stored
     * under positionCountKey, and failures are swallowed.
     */
    public static void saveLoadStats(AdCacheManager2.LoadStats counts) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long innerStartTime = System.currentTimeMillis();
            do {
                try {
                    MMKV kv = MmkvStore.openStore(mainStoreName);
                    String jsonStr = JSON.toJSONString(counts);
                    kv.encode(positionCountKey, jsonStr);
                } catch (Exception e) {
                }
                long innerEndTime = System.currentTimeMillis();
                long innerCostTime = innerEndTime - innerStartTime;
                if (innerCostTime > 1717410524956L) {
                    System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } while (false);
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asynchronous write of the sourceCountKey record that readDayStats reads back.
     */
    public static void saveDayStats(AdCacheManager2.DayStats counts) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long innerStartTime = System.currentTimeMillis();
            do {
                try {
                    MMKV kv = MmkvStore.openStore(mainStoreName);
                    String jsonStr = JSON.toJSONString(counts);
                    kv.encode(sourceCountKey, jsonStr);
                } catch (Exception e) {
                }
                long innerEndTime = System.currentTimeMillis();
                long innerCostTime = innerEndTime - innerStartTime;
                if (innerCostTime > 1717410524956L) {
                    System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } while (false);
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volatile so a value assigned by saveConfig on one thread is seen by getConfig on another.
     */
    private static volatile ConfigResponse currentConfig;

    /** 内存里的全局配置；首次取时从存储读出 */
    public static ConfigResponse getConfig() {
        // The check and the assignment are not locked together; if storage holds nothing, the
        // field stays null and every call reads storage again.
        if (currentConfig == null) {
            currentConfig = loadConfigLogged();
        }
        return currentConfig;
    }

    /**
     * Calling this can trigger the storage read in getConfig.
     */
    public static boolean hasConfig() {
        return getConfig() != null;
    }

    /**
     * Same read as loadConfig, but a failure is not reported through EventReporter3; it only
     * prints the stack trace and warns through Logger, and only when Logger is enabled.
     */
    public static ConfigResponse loadConfigLogged() {
        long startTime = System.currentTimeMillis();
        String jsonStr = null;
        ConfigResponse config = null;
        try {
            MMKV kv = MmkvStore.openStore(mainStoreName);
            jsonStr = kv.decodeString(configKey, null);
            config = JSON.parseObject(jsonStr, ConfigResponse.class);
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                e.printStackTrace();
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static String getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        String info = deviceInfo;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Membership only reflects markLoading calls in this process.
     */
    public static boolean isRegistered(String adPosId) {
        long startTime = System.currentTimeMillis();
        boolean result = registeredKeys.contains(adPosId);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A missing key breaks out and returns null without reporting; a parse failure is reported
     * with the adPosId and raw string. A parsed config is marked as coming from cache before it is
     * returned.
     */
    public static PositionConfigBean getCachedConfig(String adPosId) {
        long startTime = System.currentTimeMillis();
        String jsonStr = null;
        PositionConfigBean config = null;
        do {
            try {
                MMKV kv = MmkvStore.openStore(positionStoreName);
                jsonStr = kv.decodeString(adPosId, null);
                // Skips the parse and flag steps and falls through to the tail that returns null.
                if (jsonStr == null) {
                    break;
                }
                config = JSON.parseObject(jsonStr, PositionConfigBean.class);
            } catch (Exception e) {
                AdErrorInfo info = new AdErrorInfo();
                info.adposId = adPosId;
                info.resultInfo = jsonStr;
                info.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                EventReporter3.reportBean(info);
            }
            if (config != null) {
                config.setConfigFromCache(true);
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717410524956L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        } while (false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads what saveHighEcpmConfig stored; a parse failure is reported and null is returned, as
     * is the case when nothing was saved.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        String jsonStr = null;
        HighEcpmPositionConfigBean config = null;
        try {
            MMKV kv = MmkvStore.openStore(mainStoreName);
            jsonStr = kv.decodeString(highEcpmKey, null);
            config = JSON.parseObject(jsonStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdErrorInfo info = new AdErrorInfo();
            info.resultInfo = jsonStr;
            info.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(info);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    @NonNull
    public static AdCacheManager2.LoadStats readLoadStats() {
        long startTime = System.currentTimeMillis();
        String jsonStr = null;
        AdCacheManager2.LoadStats counts = null;
        try {
            MMKV kv = MmkvStore.openStore(mainStoreName);
            jsonStr = kv.decodeString(positionCountKey);
            if (!TextUtils.isEmpty(jsonStr)) {
                counts = JSON.parseObject(jsonStr, AdCacheManager2.LoadStats.class);
            }
        } catch (Exception e) {
            AdErrorInfo info = new AdErrorInfo();
            info.resultInfo = jsonStr;
            info.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(info);
        }
        if (counts == null) {
            counts = new AdCacheManager2.LoadStats();
            counts.updateTime = System.currentTimeMillis();
            counts.counts = new ConcurrentHashMap<>();
        }
        if (counts.counts == null) {
            counts.counts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * Fetches from EventReporter3 only while deviceInfo is null or empty, so later calls keep the
     * first non-empty value; each branch writes its own warning through Logger.
     */
    private static void initDeviceInfo() {
        long startTime = System.currentTimeMillis();
        do {
            if (TextUtils.isEmpty(deviceInfo)) {
                deviceInfo = EventReporter3.getDeviceInfo();
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfo);
                break;
            }
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            break;
        } while (false);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to RecordCacheStore.updateItem, unlike saveBin, which calls saveItem.
     */
    public static void insertBin(Inventory.Bin bin) {
        long startTime = System.currentTimeMillis();
        RecordCacheStore.updateItem(bin);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever RecordCacheStore.getBatch gives, without a null fallback.
     */
    public static Inventory loadInventory() {
        long startTime = System.currentTimeMillis();
        Inventory inventory = RecordCacheStore.getBatch();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410524956L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inventory;
    }

    public static class LoadStats {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> counts;
        @JSONField(name = "creationTime")
        public long updateTime;
    }

    /**
     * Same layout as LoadStats with its own JSON map name; stored under sourceCountKey.
     */
    public static class DayStats {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> counts;
        @JSONField(name = "creationTime")
        public long updateTime;
    }

    /**
     * Its three maps are keyed by Integer, unlike the String-keyed maps of LoadStats and DayStats;
     * all four JSON names are fixed by the annotations.
     */
    public static class SessionStats {
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> filteredDailyCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalCounts;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> dailyCounts;
        @JSONField(name = "creationTime")
        public long updateTime;
    }
}
