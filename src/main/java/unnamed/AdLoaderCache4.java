/*
 * Keeps one process-wide cache of ad loaders keyed by a label's content string, each stamped with
 * the time its load finished, so that a loader older than the expiry window counts as absent. A
 * load request checks that cache first and then the set of labels in flight. With five or more
 * labels in flight the label is parked in a FIFO queue; otherwise a request starts whose callback
 * stores the loader, clears the in-flight entry, starts one queued label and may trigger a refresh
 * pass. The in-flight set is a plain HashSet behind a read-write lock, while the two maps are
 * concurrent and used without that lock.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoaderCache4 {

    /**
     * Volatile so that the double-checked lazy creation in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile AdLoaderCache4 instance;

    // 一个锁 (ReadWriteLock): 读写锁
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    // 四个容器 (ConcurrentMap, Set, Queue), 分别用于 缓存广告加载器, 广告加载时间, 正在加载的广告标签, 等待加载的广告标签队列
    private ConcurrentMap<String, AdLoader> loaders;
    /**
     * Load-finish timestamps per key, written only by the success callback in this class; a key
     * with no timestamp is treated as expired even if a loader is stored for it.
     */
    private ConcurrentMap<String, Long> loadTimes;
    /**
     * Matched by the label's content string, not by Label equality, so two Label objects with the
     * same content count as one in-flight load; isInFlight, addInFlight and removeInFlight take
     * the lock around it.
     */
    private volatile Set<Label> inFlight;
    /**
     * An unbounded thread-safe queue that does not deduplicate; the same label can sit in it
     * several times, and each copy is re-checked by load when it is polled.
     */
    private Queue<Label> pendingQueue;

    private static final int MAX_IN_FLIGHT = 5;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static and shared: it is both the cache lifetime and the minimum gap between refresh passes;
     * the default is 45 min, which is 2,700,000 ms.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at 0, so the first refresh check passes the time gate and only waits for nothing to
     * be in flight or queued.
     */
    private volatile long lastRefreshTime;


    //私有构造方法, 初始化本类的四个容器
    private AdLoaderCache4() {
        this.loaders = new ConcurrentHashMap<>();
        this.loadTimes = new ConcurrentHashMap<>();
        this.inFlight = new HashSet<>();
        this.pendingQueue = new LinkedBlockingQueue<>();
    }

    // 单例模式获取唯一的实例对象
    public static AdLoaderCache4 getInstance() {
        long startTime = System.currentTimeMillis();
        // The first check skips the monitor once the instance exists; the second, inside the
        // monitor, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AdLoaderCache4.class) {
                if (instance == null) {
                    instance = new AdLoaderCache4();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    //获取本地缓存且未过期的广告加载器, 否则返回 null
    public AdLoader getLoader(String key) {
        long startTime = System.currentTimeMillis();
        // Expired entries are not removed here, only hidden; with the 45 min default, a loader
        // stamped at minute 0 is returned at minute 44 and null from minute 45 on, because the age
        // test uses >=.
        AdLoader loader = this.loaders.get(key);
        AdLoader result;
        if (loader != null && !this.isLoadExpired(key)) {
            result = loader;
        } else {
            result = null;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //取出并移除本地缓存中未过期的广告加载器
    public AdLoader takeLoader(String key) {
        long startTime = System.currentTimeMillis();
        // Checked first because ConcurrentHashMap rejects null keys, so getLoader(null) would
        // throw instead of returning null.
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (this.getLoader(key) != null) {
            // The timestamp stays in loadTimes after the loader is removed; a later successful
            // load overwrites it. If another caller removed the entry between the check and this
            // call, the result is null.
            AdLoader adLoader = this.loaders.remove(key);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    //核心方法: 本地已有未过期缓存则不处理; 正在加载中则不重复添加; 达到最大并发数则进入等待队列; 否则发起加载
    public void load(Activity activity, Label label, boolean loadNow) {
        long startTime = System.currentTimeMillis();
        // Without a usable activity the label is neither started nor queued; it is simply dropped
        // after the warning.
        if (activity == null || activity.getApplicationContext() == null) {
            Logger.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // label must be non-null; everything after this point, cache, in-flight matching and
        // callbacks, works on this content string.
        final String key = label.getContent();
        //检查本地缓存是否有未过期的广告加载器。

        if (!(this.loaders.get(key) != null && !this.isLoadExpired(key))) {

            //检查广告是否正在加载中。
            if (this.isInFlight(label)) {
                // A second request for content already loading is dropped rather than queued; the
                // running load's callback serves both.
                Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717410524767L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            //检查是否达到最大并发加载数量。
            if (this.inFlight.size() >= 5) {
                //若已达到，将广告标签添加到等待队列
                this.enqueuePending(label);
                // The label was queued just above; with five loads in flight, a sixth call waits
                // here until a callback finishes and loadPending polls it.
                Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717410524767L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            //发起新的广告加载请求。
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            // loadNow becomes the ready flag of the request configuration; calls through
            // loadRequest, loadAll, loadPending and refreshLoaders all pass false.
            ConfigState configState = new ConfigState();
            configState.setEnabled(true);
            configState.setReady(loadNow);
            AdRequestManager2 adRequestManager = new AdRequestManager2(activity, label, configState);
            //设置加载结果回调。
            adRequestManager.requestAd(new AdListenerAdapter2() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    AdLoader adLoader = adRequestManager.getCurrentLoader();
                    if (adLoader != null) {
                        // What is cached is the loader's getCacheLoader() result, not the
                        // manager's current loader itself, and its timestamp is taken at callback
                        // time, so expiry counts from when the load finished.
                        AdLoaderCache4.getLoaders(AdLoaderCache4.this).put(key, adLoader.getCacheLoader());
                        AdLoaderCache4.getLoadTimes(AdLoaderCache4.this).put(key, System.currentTimeMillis());
                        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        // The in-flight entry is cleared before loadPending so the in-flight count
                        // has dropped when the polled label runs through load's checks; the
                        // refresh check runs last, once this load no longer counts as busy.
                        AdLoaderCache4.removeByKeyFor(AdLoaderCache4.this, key);
                        AdLoaderCache4.loadPendingFor(AdLoaderCache4.this);
                        AdLoaderCache4.refreshLoadersFor(AdLoaderCache4.this);
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1717410524766L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    // On failure nothing is cached and no timestamp is written, so a later load
                    // for the same key starts a fresh request; the freed slot is handed to the
                    // next queued label.
                    AdLoaderCache4.removeByKeyFor(AdLoaderCache4.this, key);
                    AdLoaderCache4.loadPendingFor(AdLoaderCache4.this);
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    AdLoaderCache4.refreshLoadersFor(AdLoaderCache4.this);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1717410524766L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // Marked in flight right after the request is issued, so later load calls for the same
            // content return early until a callback clears it.
            this.addInFlight(label);
            adRequestManager.reportState();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            //本地已有未过期的缓存, 不处理
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 以默认参数加载单个广告标签
    public void loadRequest(Activity activity, Label label) {
        long startTime = System.currentTimeMillis();
        // Passes false for loadNow; this is the path every internal caller uses.
        this.load(activity, label, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 批量加载所有广告
    public void loadAll(Activity activity, List<String> labels) {
        long startTime = System.currentTimeMillis();
        // A null or empty list does nothing. Example: seven uncached names with nothing in flight
        // start five requests and queue the last two, assuming no callback fires during the loop.
        if (labels != null && !labels.isEmpty()) {
            Iterator iterator = labels.iterator();

            while (iterator.hasNext()) {
                String label = (String) iterator.next();
                this.loadRequest(activity, new Label(label));
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //当缓存的加载器与指定加载器相同时, 清除该key的本地广告缓存
    public void removeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Compared by identity, so a caller holding a stale loader cannot evict a different loader
        // that a later load stored under the same key.
        if (this.loaders.get(key) == loader) {
            this.loaders.remove(key);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 以下为内部关键实现方法 **/

    //距上次刷新超过有效期, 且没有正在加载和等待加载的广告时, 重新加载所有过期的缓存
    private void refreshLoaders() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        // Runs at most once per expiry window and only when no load is running or waiting; the
        // timestamp is updated before the scan, so a pass that starts nothing still delays the
        // next one.
        if (currentTimeMillis - this.lastRefreshTime >= expireMillis && this.inFlight.size() == 0 && this.pendingQueue.size() == 0) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.lastRefreshTime = currentTimeMillis;

            //遍历本地广告并刷新所有过期缓存
            Iterator iterator = this.loaders.keySet().iterator();

            // The inner do-while skips keys whose loader is present and not expired; each key that
            // falls through is re-requested below, and the outer loops only end through the return
            // when the iterator runs out.
            while (true) {
                while (true) {
                    String key;
                    do {
                        if (!iterator.hasNext()) {
                            long endTime = System.currentTimeMillis();
                            long duration = endTime - startTime;
                            if (duration > 1717410524767L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }

                        key = (String) iterator.next();
                    } while (this.loaders.get(key) != null && !this.isLoadExpired(key));

                    // Without a foreground activity an expired key is skipped for this whole pass,
                    // and because lastRefreshTime was already set it waits another full window.
                    Activity topActivity = SdkBootstrap.getTopActivity();
                    if (topActivity != null) {
                        AdLoader loader = this.loaders.get(key);
                        if (loader != null) {
                            // The label is rebuilt from the stored loader, not from the map key.
                            // Since the pass starts with nothing in flight, the first five expired
                            // keys start requests and any more are queued.
                            this.loadRequest(topActivity, new Label(loader.getLabel()));
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //清理当前正在加载中的指定key的广告标签
    private void removeInFlight(String key) {
        long startTime = System.currentTimeMillis();
        // Write lock because the set is modified; it also blocks isInFlight readers until the
        // removal is complete.
        this.lock.writeLock().lock();

        try {
            // Matches are gathered first and removed afterwards, since removing from a HashSet
            // while iterating it with its iterator outside iterator.remove throws
            // ConcurrentModificationException; every label with that content is removed.
            List<Label> toRemove = new ArrayList<>();
            Iterator iterator = this.inFlight.iterator();

            while (iterator.hasNext()) {
                Label l = (Label) iterator.next();
                if (l.getContent().equals(key)) {
                    toRemove.add(l);
                }
            }

            this.inFlight.removeAll(toRemove);
        } finally {
            this.lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //广告标签加入等待加载队列
    private void enqueuePending(Label label) {
        long startTime = System.currentTimeMillis();
        // No duplicate check: queuing the same label twice makes two later attempts, and the
        // second one stops at load's cache or in-flight check.
        this.pendingQueue.add(label);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //检查 保存的广告加载器是否已过期
    private boolean isLoadExpired(String key) {
        long startTime = System.currentTimeMillis();
        // Keys are looked up only in loadTimes, so a stored loader without a timestamp reads as
        // expired.
        Long findTimeStamp = this.loadTimes.get(key);
        boolean isExpired;
        if (findTimeStamp == null) {
            isExpired = true;
        } else {
            // Example with the 45 min default: a stamp 2,699,999 ms old is still valid, one
            // 2,700,000 ms old is expired.
            isExpired = System.currentTimeMillis() - findTimeStamp >= expireMillis;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    //从等待队列取出一个广告标签并加载
    private void loadPending() {
        long startTime = System.currentTimeMillis();
        // Without a foreground activity the queue is not polled, so the label stays queued until a
        // later callback calls this again.
        Activity topActivity = SdkBootstrap.getTopActivity();
        if (topActivity != null) {
            Label label = this.pendingQueue.poll();
            // A polled label with empty content is discarded, not put back.
            if (label != null && !TextUtils.isEmpty(label.getContent())) {
                this.loadRequest(topActivity, label);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read lock lets many callers check at once while excluding add and remove; the early return
     * false still runs the finally block that releases it.
     */
    private boolean isInFlight(Label label) {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();

        boolean result;
        try {
            Iterator iterator = this.inFlight.iterator();

            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((Label) iterator.next()).getContent().equals(label.getContent()));
            result = true;
        } finally {
            this.lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * The set's add uses Label equality while isInFlight compares content, so a second Label with
     * equal content may also be added if it is not equal to the first.
     */
    private void addInFlight(Label label) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.inFlight.add(label);
        } finally {
            this.lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717410524767L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //设置广告缓存有效期（分钟）, 默认为45分钟。
    public void setExpireMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        // Static, so it applies at once to every stored timestamp, including loaders cached under
        // the old value. Zero or a negative count makes every entry expired, since any age is then
        // >= the limit.
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 以下静态方法供加载回调访问本类的内部状态
    public static ConcurrentMap getLoaders(AdLoaderCache4 adLoaderCache4Obj) {
        // Returns the live map field itself, so the callback's put writes straight into this
        // cache.
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> loaders = adLoaderCache4Obj.loaders;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Lets the anonymous callback clear the in-flight entry for a key through removeInFlight and
     * its write lock.
     */
    public static void removeByKeyFor(AdLoaderCache4 adLoaderCache4Obj, String key) {
        long startTime = System.currentTimeMillis();
        adLoaderCache4Obj.removeInFlight(key);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the callback start one queued label once a load finishes.
     */
    public static void loadPendingFor(AdLoaderCache4 adLoaderCache4Obj) {
        long startTime = System.currentTimeMillis();
        adLoaderCache4Obj.loadPending();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the callback run the refresh check after each finished load.
     */
    public static void refreshLoadersFor(AdLoaderCache4 adLoaderCache4Obj) {
        long startTime = System.currentTimeMillis();
        adLoaderCache4Obj.refreshLoaders();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live timestamp map, which getLoader, takeLoader and load read through
     * isLoadExpired.
     */
    public static ConcurrentMap getLoadTimes(AdLoaderCache4 adLoaderCache4Obj) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, Long> loadTimes = adLoaderCache4Obj.loadTimes;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717410524767L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTimes;
    }
}
