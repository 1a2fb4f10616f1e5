/*
 * Counts how often each content type has been shown, both today and in total, and persists the
 * counts as JSON in a store from MmkvManager. One lazily loaded ShowCountData object is cached in
 * memory. Every public call goes through getTodayData, which loads the data on first use and
 * clears today's counts once the stored creation time falls on another day. recordShow updates
 * both maps and queues a write on a single-thread executor, so writes reach storage in call order
 * while reads come from memory.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCounter {

    /**
     * 单例工具
     */
    private ShowCounter() {
    }

    /**
     * The instance is created when this holder class is first initialised, on the first
     * getInstance call, and JVM class initialisation makes that creation thread-safe.
     */
    public static class SingletonHolder {
        private static final ShowCounter instance = new ShowCounter();

        private SingletonHolder() {
        }

        public static ShowCounter getInstance() {
            return instance;
        }
    }

    public static ShowCounter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 存储类文件信息
     */
    public static class ShowCountData {
        /**
         * Stored JSON uses these names rather than the field names, so existing saved data can be
         * read only while these names stay unchanged.
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayCounts;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalCounts;

    }

    /**
     * 缓存类
     */
    private ShowCountData cachedData;

    /**
     * 线程池
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    /**
     * 存储操作的key
     */
    private static final String fileKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String storeKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * storeName selects the store and fileKey names the entry that holds the serialized data.
     */
    private static final String storeName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * 初始化存储类数据
     */
    private ShowCountData loadData() {
        // A missing entry and a parse failure both end with null, which produces a fresh object
        // stamped with the current time. Stored data that lacks a map gets an empty one, so
        // callers never see null maps.
        ShowCountData showCountData = null;
        try {
            showCountData = JSON.parseObject(MmkvManager.getInstance().getMmkv(storeName).decodeString(fileKey), ShowCountData.class);
        } catch (Exception e) {
        }
        if (showCountData == null) {
            showCountData = new ShowCountData();
            showCountData.creationTime = System.currentTimeMillis();
            showCountData.todayCounts = new ConcurrentHashMap<>();
            showCountData.totalCounts = new ConcurrentHashMap<>();
        } else if (showCountData != null) {
            if (showCountData.todayCounts == null) {
                showCountData.todayCounts = new ConcurrentHashMap<>();
            }
            if (showCountData.totalCounts == null) {
                showCountData.totalCounts = new ConcurrentHashMap<>();
            }
        }
        return showCountData;
    }

    private void saveData(ShowCountData showCountData) {
        // Serialization runs later on the executor thread, so the JSON written reflects the maps
        // at that moment, including any newer increments. Write failures are silently dropped.
        ioExecutor.execute(() -> {
            try {
                MmkvManager.getInstance().getMmkv(storeName).encode(fileKey, JSON.toJSONString(showCountData));
            } catch (Exception e) {
            }
        });
    }

    private ShowCountData getTodayData() {
        if (cachedData == null) {
            cachedData = loadData();
        }

        // For example, with creationTime yesterday at 23:00 and a call today at 08:00, the day
        // check fails. creationTime becomes now and today's map is emptied while totals stay. This
        // reset is stored only on the next recordShow.
        long todayStartMillis = cachedData.creationTime;
        // 跨天后重置今日计数
        if (!DateUtils2.isSameDay(System.currentTimeMillis(), todayStartMillis)) {
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayCounts = new ConcurrentHashMap<>();
            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    /**
     * 获取今日某类型的展示次数
     *
     * @return 今日展示次数
     */
    public int getTodayShowCount(String contentType) {
        // A type with no entry today gives 0.
        ShowCountData showCountData = getTodayData();
        int count = 0;
        ConcurrentHashMap<String, Integer> todayCounts = showCountData.todayCounts;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(contentType)) {
            Integer value = todayCounts.get(contentType);
            if (value != null) {
                count = value;
            }
        }
        return count;
    }


    /**
     * 更新展示记录
     */
    public void recordShow(String contentType) {
        // For example, with today {video:2} and total {video:5}, recordShow("video") gives today 3
        // and total 6; a type not seen before starts at 1 in both maps.
        ShowCountData showCountData = getTodayData();

        // 更新今日
        int todayCount = 1;
        ConcurrentHashMap<String, Integer> todayCounts = showCountData.todayCounts;
        if (!todayCounts.isEmpty() && todayCounts.containsKey(contentType)) {
            Integer dayCount = todayCounts.get(contentType);
            if (dayCount != null) {
                todayCount = dayCount + 1;
            }
        }
        todayCounts.put(contentType, todayCount);

        // 更新总计数
        int totalCount = 1;
        ConcurrentHashMap<String, Integer> totalCounts = showCountData.totalCounts;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(contentType)) {
            Integer value = totalCounts.get(contentType);
            if (value != null) {
                totalCount = value + 1;
            }
        }
        totalCounts.put(contentType, totalCount);

        String todayCountLog = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + contentType + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + todayCount;
        String totalCountLog = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + contentType + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + totalCount;
        // The whole object is queued for saving only after both maps have been updated.
        saveData(showCountData);
    }


    /**
     * 获取某类型的累计展示次数
     */
    public int getTotalShowCount(String contentType) {
        // Goes through getTodayData so the data is lazily loaded; a day change clears only today's
        // counts, never these totals.
        ConcurrentHashMap<String, Integer> totalCounts = getTodayData().totalCounts;
        int totalCount = 0;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(contentType)) {
            Integer totalCount1 = totalCounts.get(contentType);
            if (totalCount1 != null) {
                totalCount = totalCount1;
            }
        }
        return totalCount;
    }


}
