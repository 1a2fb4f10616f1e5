/*
 * Keeps three sets of ad load counters in the single AdCounter instance: per-key counts in
 * loadStats, per-type counts in sessionStats, and per-unit day counts in dayStats. Each set is
 * read from AdCacheManager2 on first use. Its getter then compares the set's updateTime with the
 * current time through CacheClock.isSameDay, and on a new day replaces the daily maps with empty
 * ones before any read or write. recordLoad updates the per-type maps and then the per-unit day
 * map, and increment updates the per-key map; each saves the set it changed. The public readers
 * return 0 for a key with no stored value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告计数管理：按天统计的计数、按类型统计的计数和按键统计的加载计数，修改后均会保存。
 */
public class AdCounter {
    /**
     * Day counts keyed by adapter unit id, plus one summary entry under a fixed key that
     * getTotalCount reads. Null until getDayStats first loads it.
     */
    private AdCacheManager2.DayStats dayStats;
    /**
     * Per-type counters: dailyCounts and filteredDailyCounts are emptied on a new day, while
     * totalCounts is kept across days. Null until getSessionStats first loads it.
     */
    private AdCacheManager2.SessionStats sessionStats;

    /**
     * Per-key counts that only increment changes; loaded lazily by getLoadCounts.
     */
    private AdCacheManager2.LoadStats loadStats = null;

    /**
     * INSTANCE is created when this holder class is first initialised, on the first getInstance
     * call. JVM class initialisation makes that happen once, even with several threads.
     */
    public static class AdCounterHolder {
        private static final AdCounter INSTANCE = new AdCounter();

        private AdCounterHolder() {}

        public static AdCounter getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdCounter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524937L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * A day change empties only dailyCounts and filteredDailyCounts, so totalCounts keeps
     * counting. The emptied maps stay in memory until recordLoad next calls saveSessionStats.
     * Example: updateTime yesterday at 23:50 and a call today at 00:10 gives isSameDay false, so
     * both maps are emptied and updateTime becomes now.
     */
    private AdCacheManager2.SessionStats getSessionStats() {
        long currentTimeMillis = System.currentTimeMillis();
        if (sessionStats == null) {
            sessionStats = AdCacheManager2.readSessionStats();
        }

        long lastLoadDate = sessionStats.updateTime;
        boolean isSameDay = CacheClock.isSameDay(System.currentTimeMillis(), lastLoadDate);
        //重置广告加载次数（跨天时只重置按天的计数）
        if (!isSameDay) {
            sessionStats.updateTime = System.currentTimeMillis();
            sessionStats.dailyCounts = new ConcurrentHashMap<>();
            sessionStats.filteredDailyCounts = new ConcurrentHashMap<>();
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheManager2.SessionStats stats = sessionStats;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Delegates to the holder, so every caller shares one instance and one cached copy of each
     * stats set.
     */
    public static AdCounter getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCounter instance = AdCounterHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Private so that the holder's INSTANCE is the only instance; the stats fields start null and
     * are filled by their getters.
     */
    private AdCounter() {}

    /**
     * 获取按键统计的加载次数，跨天时重置
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getLoadCounts() {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadStats == null) {
            loadStats = AdCacheManager2.readLoadStats();
        }

        long lastLoadDate = loadStats.updateTime;
        boolean isSameDay = CacheClock.isSameDay(System.currentTimeMillis(), lastLoadDate);
        //重置广告加载次数
        if (!isSameDay) {
            // The previous day's per-key counts are dropped here, and this is not saved until
            // increment next calls saveLoadStats.
            lastLoadDate = System.currentTimeMillis();
            loadStats.updateTime = lastLoadDate;
            loadStats.counts = new ConcurrentHashMap<>();
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Even on the same day the loaded counts map may be null, so an empty map is put in place.
        // Callers then always get a non-null map that increment can change in place.
        if (loadStats.counts == null) {
            loadStats.counts = new ConcurrentHashMap<>();
        }

        ConcurrentHashMap<String, Integer> loadCounts = loadStats.counts;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524938L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCounts;
    }

    /**
     * 获取当日按键统计的次数
     */
    public int getCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the per-unit day counts written by recordLoad, not the per-key counts written by
        // increment, and may empty them through the day check.
        AdCacheManager2.DayStats dayStats = getDayStats();
        ConcurrentHashMap<String, Integer> loadCounts = dayStats.counts;
        // ConcurrentHashMap.containsKey throws NullPointerException on a null key, so key must be
        // non-null here.
        if (!loadCounts.isEmpty() && loadCounts.containsKey(key)) {
            Integer integer = loadCounts.get(key);
            if (integer != null) {
                int count = integer;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410524937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 全局广告单位加载次数加1并存储
     */
    public void increment(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null key is ignored: nothing is counted and nothing is saved.
        if (key == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410524937L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> loadCounts = getLoadCounts();
        int count;
        // Example: an absent key stores 1, and a stored 4 becomes 5.
        if (!loadCounts.isEmpty() && loadCounts.containsKey(key)) {
            Integer integer = loadCounts.get(key);
            count = integer == null ? 1 : integer + 1;
        } else {
            count = 1;
        }
        // Changes the map owned by loadStats, so the next line saves the new value; every call
        // writes the whole set.
        loadCounts.put(key, count);
        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                key + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        AdCacheManager2.saveLoadStats(loadStats);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524938L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取按键统计的加载次数
     */
    public int getLoadCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through getLoadCounts, so a read on a new day also empties the per-key counts.
        ConcurrentHashMap<String, Integer> loadCounts = getLoadCounts();
        if (!loadCounts.isEmpty() && loadCounts.containsKey(key)) {
            Integer integer = loadCounts.get(key);
            if (integer != null) {
                int count = integer;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410524937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 记录一次广告加载：按类型累加计数，并按来源累加当日计数，随后保存
     */
    public void recordLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // loader must be non-null; its ad type keys all three per-type maps.
        int type = loader.getAdType();

        AdCacheManager2.SessionStats sessionStats = getSessionStats();
        ConcurrentHashMap<Integer, Integer> dailyCounts = sessionStats.dailyCounts;
        ConcurrentHashMap<Integer, Integer> filteredCounts = sessionStats.filteredDailyCounts;
        // Fixed unit id whose loads are left out of filteredDailyCounts; they still count in
        // dailyCounts and totalCounts.
        String adSlotId = StringDecoder.decode(new byte[]{}, new byte[]{});

        int adSlotCount;
        int typeCount;
        // Example: dailyCounts {3=2} with type 3 becomes {3=3}, and an unseen type starts at 1.
        if (!dailyCounts.isEmpty() && dailyCounts.containsKey(type)) {
            Integer count = dailyCounts.get(type);
            typeCount = count == null ? 1 : count + 1;
        } else {
            typeCount = 1;
        }
        dailyCounts.put(type, typeCount);

        // With no adapter the unit id is null, equals(null) is false, and the load is counted in
        // filteredDailyCounts.
        String adSlotId1 = loader.getAdAdapter() != null ? loader.getAdAdapter().getUnitId() : null;
        if (!adSlotId.equals(adSlotId1)) {
            if (!filteredCounts.isEmpty() && filteredCounts.containsKey(type)) {
                Integer count = filteredCounts.get(type);
                adSlotCount = count == null ? 1 : count + 1;
            } else {
                adSlotCount = 1;
            }

            filteredCounts.put(type, adSlotCount);
        }

        int loadCount;
        // Unlike the two daily maps, this map is never replaced by getSessionStats, so the counts
        // keep growing across days.
        ConcurrentHashMap<Integer, Integer> totalCounts = sessionStats.totalCounts;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(type)) {
            Integer count = totalCounts.get(type);
            loadCount = count == null ? 1 : count + 1;
        } else {
            loadCount = 1;
        }
        totalCounts.put(type, loadCount);

        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeCount);
        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);

        // Saved once, after all three per-type maps are updated, so the stored set never holds
        // only some of this load's changes.
        AdCacheManager2.saveSessionStats(sessionStats);

        // The per-unit day counts are touched only when the loader has an adapter, so loads
        // without one change only the per-type maps.
        AdBase adapter = loader.getAdAdapter();
        if (adapter != null) {
            String sourceName = adapter.getUnitId();
            int summaryCount;
            int adIdCount;
            // May empty the day counts first, so the first load of a new day starts both entries
            // at 1.
            AdCacheManager2.DayStats dayStats = getDayStats();
            ConcurrentHashMap<String, Integer> dayCounts = dayStats.counts;
            // An empty map skips both lookups. Otherwise the unit entry and the summary entry are
            // each raised from their stored value or started at 1.
            if (!dayCounts.isEmpty()) {
                if (dayCounts.containsKey(sourceName)) {
                    Integer count = dayCounts.get(sourceName);
                    adIdCount = count == null ? 1 : count + 1;
                } else {
                    adIdCount = 1;
                }

                if (dayCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer count = dayCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    summaryCount = count == null ? 1 : count + 1;
                } else {
                    summaryCount = 1;
                }

            } else {
                adIdCount = 1;
                summaryCount = 1;
            }

            // The summary entry counts every load that has an adapter, whatever its unit id.
            // Example: two loads from unit A and one from unit B today give A=2, B=1 and summary
            // 3.
            dayCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summaryCount);
            dayCounts.put(sourceName, adIdCount);
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + summaryCount);
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdCount);

            // The day counts are saved on their own, apart from the per-type set saved above.
            AdCacheManager2.saveDayStats(dayStats);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one entry per per-key count: the key, a fixed separator, the value, then two
     * newlines. The order follows the map's iteration order, and an empty map gives an empty
     * string.
     */
    public String toReportString() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> loadCounts = getLoadCounts();
        Set<String> keys = ((AbstractMap<String, Integer>) loadCounts).keySet();
        for (String k : keys) {
            Integer value = loadCounts.get(k);
            // The map may change while it is walked, so a key from the key set can have no value
            // by the time it is read; such entries are skipped.
            if (value == null) continue;
            sb.append(k);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(value);
            sb.append("\n");
            sb.append("\n");
        }

        String report = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524938L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return report;
    }

    /**
     * 获取总的加载次数
     */
    public int getTotalCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the summary entry that recordLoad keeps in the day counts; 0 until a load with an
        // adapter has been recorded today.
        int count = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 根据类型获取当日加载次数（不含被排除来源的加载）
     */
    public int getSlotCount(int adSlotId) {
        long currentTimeMillis = System.currentTimeMillis();
        // The argument is looked up in filteredDailyCounts, which recordLoad keys by
        // loader.getAdType(). The count leaves out loads from the excluded unit id.
        AdCacheManager2.SessionStats sessionStats = getSessionStats();
        ConcurrentHashMap<Integer, Integer> filteredCounts = sessionStats.filteredDailyCounts;
        if (!filteredCounts.isEmpty() && filteredCounts.containsKey(adSlotId)) {
            Integer integer = filteredCounts.get(adSlotId);
            if (integer != null) {
                int count = integer;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410524937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 根据广告类型获取当日加载次数
     */
    public int getTypeCount(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // Counts every recorded load of this type today, including those from the excluded unit id
        // and those without an adapter.
        AdCacheManager2.SessionStats sessionStats = getSessionStats();
        ConcurrentHashMap<Integer, Integer> adTypes = sessionStats.dailyCounts;
        if (!adTypes.isEmpty() && adTypes.containsKey(type)) {
            Integer integer = adTypes.get(type);
            if (integer != null) {
                int count = integer;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410524937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 根据类型获取不随跨天重置的加载次数
     */
    public int getIntCount(int adSlotId) {
        long currentTimeMillis = System.currentTimeMillis();
        // totalCounts is not reset by the day check. The call still runs that check, so a read on
        // a new day empties the two daily maps.
        AdCacheManager2.SessionStats sessionStats = getSessionStats();
        ConcurrentHashMap<Integer, Integer> totalCounts = sessionStats.totalCounts;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(adSlotId)) {
            Integer integer = totalCounts.get(adSlotId);
            if (integer != null) {
                int count = integer;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717410524937L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * A day change replaces the whole counts map, including the summary entry. The emptied map is
     * saved only when recordLoad next calls saveDayStats.
     */
    private AdCacheManager2.DayStats getDayStats() {
        long currentTimeMillis = System.currentTimeMillis();
        if (dayStats == null) {
            dayStats = AdCacheManager2.readDayStats();
        }

        long lastLoadDate = dayStats.updateTime;
        boolean isSameDay = CacheClock.isSameDay(System.currentTimeMillis(), lastLoadDate);
        //重置广告加载次数
        if (!isSameDay) {
            dayStats.updateTime = System.currentTimeMillis();
            dayStats.counts = new ConcurrentHashMap<>();
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdCacheManager2.DayStats stats = dayStats;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410524937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }
}
