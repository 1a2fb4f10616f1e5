/*
 * Tracks material records per day in two places: an in-memory map keyed by each record's unique
 * id, and a Room database owned by a lazily built singleton. Adding a record puts it in the map at
 * once and posts the database insert to TaskExecutor, so hasSession sees it before the write
 * lands. loadTodayInfos fills the map from rows stored for the current day of year, and countToday
 * drops other days from both the map and the table. Methods marked WorkerThread touch the database
 * on the calling thread.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.room.Room;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfoDatabase;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MaterialInfoRepository {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built repository to
     * other threads.
     */
    private static volatile MaterialInfoRepository instance;
    private final MaterialInfoDatabase database;
    /**
     * Keyed by MaterialInfo.getUniqueId(), so adding a record whose id is already present replaces
     * the cached one.
     */
    private final Map<String, MaterialInfo> materialInfoCache = new ConcurrentHashMap<>();

    /**
     * Builds the Room database from the SdkConfig2 module's application context; the file name is
     * the process name, or the package name when that is null, rewritten by two regex replacements
     * and wrapped in a prefix and suffix.
     */
    private MaterialInfoRepository() {
        Context context = ModuleManager.getModule(SdkConfig2.class).getApplicationContext();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String processName = AppUtils2.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, and the second call runs
        // on the output of the first.
        String databasePath = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Room's build only configures the database; the file is opened on first DAO use.
        database = Room.databaseBuilder(context, MaterialInfoDatabase.class, prefix + databasePath + suffix).build();
    }

    /**
     * Reaches the DAO through getInstance, so the first call also creates the repository and its
     * database.
     */
    @Deprecated
    public static MaterialInfoDao getMaterialInfoDao() {
        long startTime = System.currentTimeMillis();
        MaterialInfoDao dao = getDatabase().materialInfoDao();
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dao;
    }

    /**
     * The unsynchronized check skips the lock once the instance exists; the second check inside
     * the lock stops two threads that both saw null from each creating a database.
     */
    public static MaterialInfoRepository getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (MaterialInfoRepository.class) {
                if (instance == null) {
                    instance = new MaterialInfoRepository();
                }
            }
        }
        MaterialInfoRepository result = instance;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static MaterialInfoDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        MaterialInfoDatabase result = getInstance().database;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Computes today's day of year from TimeProvider, e.g. 1 February gives 32, removes cached
     * entries with any other day, then asks the DAO to delete rows of other days and returns its
     * result; a DAO exception is printed and 0 is returned.
     */
    @WorkerThread
    public int countToday() {
        long startTime = System.currentTimeMillis();
        long now = TimeProvider.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // The map is pruned before the database is touched, so the cache holds only today's
        // entries even when the DAO call fails.
        Iterator<Map.Entry<String, MaterialInfo>> iterator = materialInfoCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MaterialInfo> entry = iterator.next();
            MaterialInfo info = entry.getValue();
            if (info.insertDayInYear != day) {
                iterator.remove();
            }
        }
        int count = 0;
        try {
            count = getMaterialInfoDao().deleteOtherDays(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;

    }

    /**
     * Loads rows stored under today's day of year into the map; existing entries are kept, and
     * those with a matching unique id are replaced.
     */
    @WorkerThread
    public void loadTodayInfos() {
        long startTime = System.currentTimeMillis();
        long now = TimeProvider.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        List<MaterialInfo> infos = getInstance().queryByDay(day);
        for (MaterialInfo info : infos) {
            materialInfoCache.put(info.getUniqueId(), info);
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each insertOn helper just calls insertInternal from the Runnable posted by one add method;
     * they differ only in which add method uses them.
     */
    private void insertOnExecutor(MaterialInfo materialInfo) {
        long startTime = System.currentTimeMillis();
        insertInternal(materialInfo);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Insert failures are printed and swallowed, so the cached entry stays in the map even if the
     * row was never written.
     */
    @WorkerThread
    private void insertInternal(MaterialInfo materialInfo) {
        long startTime = System.currentTimeMillis();
        try {
            getMaterialInfoDao().insert(materialInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void insertOnExecutorDelayed(MaterialInfo materialInfo) {
        long startTime = System.currentTimeMillis();
        insertInternal(materialInfo);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the DAO's rows for the given day, or null when the query throws.
     */
    @WorkerThread
    public List<MaterialInfo> queryByDay(int day) {
        long startTime = System.currentTimeMillis();
        List<MaterialInfo> result;
        try {
            result = getMaterialInfoDao().queryByInsertDay(day);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Only the in-memory map is checked, using the key from MaterialInfo.getSessionId(adId,
     * sessionId), so database rows that loadTodayInfos has not loaded are not found.
     */
    public boolean hasSession(String sessionId, String adId) {
        long startTime = System.currentTimeMillis();
        String key = MaterialInfo.getSessionId(adId, sessionId);
        boolean contains = materialInfoCache.containsKey(key);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * createInstance takes adId before adType, the reverse of this method's parameter order.
     */
    public void addMaterial(String sessionId, String adType, String adId) {
        long startTime = System.currentTimeMillis();
        final MaterialInfo materialInfo = MaterialInfo.createInstance(sessionId, adId, adType);
        materialInfoCache.put(materialInfo.getUniqueId(), materialInfo);
        // materialInfo is final so the anonymous Runnable can capture it.
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                insertOnExecutor(materialInfo);
            }
        });
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void insertOnExecutorRetry(MaterialInfo materialInfo) {
        long startTime = System.currentTimeMillis();
        insertInternal(materialInfo);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like addMaterial, except insertDayInYear is overwritten with the caller's day before
     * caching, so countToday and loadTodayInfos treat the record as belonging to that day.
     */
    public void addMaterialWithDay(String sessionId, String adType, String adId, int day) {
        long startTime = System.currentTimeMillis();
        final MaterialInfo materialInfo = MaterialInfo.createInstance(sessionId, adId, adType);
        materialInfo.insertDayInYear = day;
        materialInfoCache.put(materialInfo.getUniqueId(), materialInfo);
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                insertOnExecutorRetry(materialInfo);
            }
        });
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes insertTime to the four-argument createInstance; how that time becomes the stored day
     * is decided inside MaterialInfo.
     */
    public void addMaterialWithTime(String sessionId, String adType, String adId, long insertTime) {
        long startTime = System.currentTimeMillis();
        final MaterialInfo materialInfo = MaterialInfo.createInstance(sessionId, adId, adType, insertTime);
        materialInfoCache.put(materialInfo.getUniqueId(), materialInfo);
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                insertOnExecutorDelayed(materialInfo);
            }
        });
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1717410524971L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
