/*
 * Tracks apps whose ad was clicked but which are not yet installed, keyed by package name, and
 * reports each click once its package shows up on the device. addApp turns a cached item into a
 * record and stores it in a concurrent map, unless tracking is off or the package is already
 * installed, then posts a check to a background HandlerThread. Each check drops expired records
 * and reports installed ones through EventReporter3. It then saves the map to MMKV as JSON on a
 * TaskExecutor and posts itself again after 60 seconds while any entries remain. The private
 * constructor fills the map from a JSON string read from the same MMKV store, and startCheck
 * restarts polling for those records. Most methods time themselves and print the elapsed
 * milliseconds when they exceed WARN_DURATION_THRESHOLD.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 等待应用安装管理器
 */
public class PendingInstallManager {

   /**
    * Each timed method prints only when its elapsed milliseconds are strictly greater than this
    * value; InstanceHolder compares against this value minus one instead.
    */
   private static final long WARN_DURATION_THRESHOLD = 1717410524908L;

   private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

   private WorkerThread2 workerThread;
 /**
  * One record per package name, so adding a package again replaces its earlier record. The map is
  * read by the worker thread and serialized on a TaskExecutor thread while callers may still add
  * to it.
  */
 private final Map<String, AdClickRecord> pendingApps = new ConcurrentHashMap<>();
 private final MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

 /**
  * Only the handoff to the executor is timed here. The map is serialized when the task runs, not
  * when this is called, so later changes may be in the snapshot.
  */
 private void saveInBackground() {
  long start = System.currentTimeMillis();
  TaskExecutor.getInstance().execute(this::saveToStore);
  long cost = System.currentTimeMillis() - start;
  if (cost > WARN_DURATION_THRESHOLD) {
   System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }

 private void saveToStore() {
  long startTime = System.currentTimeMillis();
  // The whole map replaces the previous snapshot under storeKey, and an empty map is written as
  // well, so removed entries do not come back from the store.
  this.store.encode(storeKey, GsonUtils.toJson(this.pendingApps));
  long endTime = System.currentTimeMillis();
  long cost = endTime - startTime;
  if (cost > WARN_DURATION_THRESHOLD) {
   System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

 }

 /**
  * Delegates to the holder, so the single instance and its store load are created on the first
  * call, with thread safety from class initialization.
  */
 public static PendingInstallManager getInstance() {
  long startTime = System.currentTimeMillis();
  PendingInstallManager instance = InstanceHolder.getInstance();
  long endTime = System.currentTimeMillis();
  long cost = endTime - startTime;

  if (cost > WARN_DURATION_THRESHOLD) {
   System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  
  return instance;
 }

 /**
  * The worker is created and started only when the field is still null, and later calls reuse it.
  */
 private void scheduleCheck() {
  long beginTime = System.currentTimeMillis();

  // Lazily start the worker thread on first use
  if (this.workerThread == null) {
   Runnable checkTask = this::checkPendingApps;
   this.workerThread = new WorkerThread2(checkTask);
   WorkerThread2.initialize(this.workerThread);
  }

  if (!this.pendingApps.isEmpty()) {
   Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
   // Delay 0 runs the check as soon as the worker's looper reaches it, and because postTask clears
   // the queue, a pending 60-second recheck is replaced by this one.
   WorkerThread2.schedule(this.workerThread, 0L);
  }

  long endTime = System.currentTimeMillis();
  long costTime = endTime - beginTime;

  if (costTime > WARN_DURATION_THRESHOLD) {
   System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

 }

  /**
   * Runs on the worker thread. Example: with a expired, b installed and c neither, a and b are
   * removed, c stays, the map is saved, and a new check is posted 60000 ms later.
   */
  private void checkPendingApps() {
   long start = System.currentTimeMillis();

   if (this.pendingApps.isEmpty()) {
    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long costx = System.currentTimeMillis() - start;
    if (costx > WARN_DURATION_THRESHOLD) {
     System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return;
   }

   Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
  if (SdkBootstrap.isDebugMode()) {
    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
  }

   // Packages to remove are collected here and removed only after the loop, not during iteration.
   Iterator<String> packageNameIterator = this.pendingApps.keySet().iterator();
   List<String> finishedPackages = new ArrayList<>();

   // Expired entries are dropped; installed apps are reported once, then dropped
   while (packageNameIterator.hasNext()) {
    String packageName = packageNameIterator.next();
    // Expiry is tested before installation, so an expired record is dropped without a report even
    // if its app is now installed.
    if (this.pendingApps.get(packageName).isExpired()) {
     Logger.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
     finishedPackages.add(packageName);
     continue;
    }
    if (AppUtils.isAppInstalled(packageName)) {
     Logger.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
     // The click URL field holds the JSON of the original cached item (see addEntry), which is
     // parsed back as AdPositionInfo. A null value skips the report, but the entry is still
     // removed.
     String clickJson = this.pendingApps.get(packageName).getClickUrl();
     if (clickJson != null) {
      AdPositionInfo data = GsonUtils.fromJson(clickJson, AdPositionInfo.class);
      data.setEnabled2(true);
      EventReporter3.reportFull2(data);
     }
     finishedPackages.add(packageName);
     continue;
    }
    Logger.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   for (String packageName : finishedPackages) {
    this.pendingApps.remove(packageName);
   }

   // The map is saved on every run, even when nothing was removed.
   this.saveInBackground();
   if (!this.pendingApps.isEmpty()) {
    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Rechecks repeat every 60000 ms while entries remain. Once the map is empty, polling stops
    // until scheduleCheck posts again.
    WorkerThread2.schedule(this.workerThread, 60000L);
   } else {
    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   long cost = System.currentTimeMillis() - start;
   if (cost > WARN_DURATION_THRESHOLD) {
    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
  }

  /**
   * Already installed packages get no record and so never produce an install report. Otherwise the
   * record takes its click time from the item's creation time, and its click URL is the item
   * serialized as JSON. Nothing is saved here: the immediate check posted by scheduleCheck saves
   * the map after it runs.
   */
  private void addEntry(CachedItem cachedItem) {
   long beginTime = System.currentTimeMillis();
   AdClickRecord clickRecord = new AdClickRecord();
   String packageName = cachedItem.getKey();

   if (AppUtils.isAppInstalled(packageName)) {
    Logger.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
    long endTime = System.currentTimeMillis();
    long costTime = endTime - beginTime;

    if (costTime > WARN_DURATION_THRESHOLD) {
     System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return;
   }

   clickRecord.setAdPackageName(packageName);
   clickRecord.setClickTime(cachedItem.getCreatedAt());
   clickRecord.setClickUrl(GsonUtils.toJson(cachedItem.item));
   this.pendingApps.put(packageName, clickRecord);
   this.scheduleCheck();

   long endTime = System.currentTimeMillis();
   long costTime = endTime - beginTime;

   if (costTime > WARN_DURATION_THRESHOLD) {
    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

  }

  /**
   * If tracking is disabled or the map is empty, the method only logs. Otherwise it starts the
   * worker if needed and posts an immediate check, so records loaded by the constructor are
   * checked without a new addApp.
   */
  public void startCheck() {
   long start = System.currentTimeMillis();

   if (!SdkBootstrap.getAppConfig().isInstallTrackingEnabled()) {
    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long costx = System.currentTimeMillis() - start;
    if (costx > WARN_DURATION_THRESHOLD) {
     System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

   } else if (this.pendingApps.isEmpty()) {
    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long costx = System.currentTimeMillis() - start;
    if (costx > WARN_DURATION_THRESHOLD) {
     System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

   } else {
    this.scheduleCheck();


    long costx = System.currentTimeMillis() - start;
    if (costx > WARN_DURATION_THRESHOLD) {
     System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

   }


  }

  /**
   * A null item is ignored without logging, while disabled tracking is logged and the item is
   * ignored.
   */
  public void addApp(CachedItem cacheditem) {
   long start = System.currentTimeMillis();

   if (!SdkBootstrap.getAppConfig().isInstallTrackingEnabled()) {
    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long costx = System.currentTimeMillis() - start;
    if (costx > WARN_DURATION_THRESHOLD) {
     System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

   } else if (cacheditem == null) {
    long costx = System.currentTimeMillis() - start;
    if (costx > WARN_DURATION_THRESHOLD) {
     System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

   } else {
    this.addEntry(cacheditem);


    long costx = System.currentTimeMillis() - start;
    if (costx > WARN_DURATION_THRESHOLD) {
     System.out.println(costx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

   }


  }

 /**
  * Runs once, through InstanceHolder. A missing or empty string, or a null parse result, leaves
  * the map empty.
  */
 private PendingInstallManager() {
  String jsonString = this.store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));

  if (!TextUtils.isEmpty(jsonString)) {
   Map<String, AdClickRecord> tempStore = GsonUtils.fromJson(jsonString, new TypeToken<Map<String, AdClickRecord>>() {}.getType());
   if (tempStore != null) {
    this.pendingApps.putAll(tempStore);
   }

  }
 }

 /**
  * INSTANCE is built when this class is initialized, which happens on the first getInstance call.
  */
 public static class InstanceHolder {
  private static final PendingInstallManager INSTANCE = new PendingInstallManager();

  private InstanceHolder() {
  }

  public static PendingInstallManager getInstance() {
   long beginTime = System.currentTimeMillis();
   PendingInstallManager instancee = INSTANCE;
   long endTime = System.currentTimeMillis();
   long cost = endTime - beginTime;

   if (cost > WARN_DURATION_THRESHOLD - 1) {
    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   return instancee;
  }
 }

 /**
  * A HandlerThread that runs one fixed Runnable. The handler stays null until initialize runs, so
  * initialize must come before schedule.
  */
 public static class WorkerThread2 extends HandlerThread {
  private Handler handler;
  private final Runnable task;

  public WorkerThread2(Runnable task) {
   super(StringDecoder.decode(new byte[]{}, new byte[]{}));
   this.task = task;
  }

  public static void schedule(WorkerThread2 worker, long delay) {
   long startTime = System.currentTimeMillis();
   worker.postTask(delay);
   long endTime = System.currentTimeMillis();
   long costTime = endTime - startTime;

   if (costTime > WARN_DURATION_THRESHOLD) {
    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
  }

  private void initHandler() {
   long startTime = System.currentTimeMillis();
   // start must come before getLooper, which waits until the thread's looper is ready. A second
   // start on the same thread throws, so this may run only once per worker.
   this.start();
   if (this.handler == null) {
    this.handler = new Handler(this.getLooper());
   }
   long endTime = System.currentTimeMillis();
   long costTime = endTime - startTime;

   if (costTime > WARN_DURATION_THRESHOLD) {
    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
  }

  // Replaces any pending run of the task with a new one after the given delay
  private void postTask(long delay) {
   long startTime = System.currentTimeMillis();
   // A null token clears every callback and message on this handler, which only ever carries task,
   // so at most one check is queued at a time.
   this.handler.removeCallbacksAndMessages(null);
   // The delay is in milliseconds, counted from this call.
   this.handler.postDelayed(this.task, delay);
   long endTime = System.currentTimeMillis();
   long costTime = endTime - startTime;

   if (costTime > WARN_DURATION_THRESHOLD) {
    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }
  }

  public static void initialize(WorkerThread2 worker) {
   long startTime = System.currentTimeMillis();
   worker.initHandler();
   long endTime = System.currentTimeMillis();
   long costTime = endTime - startTime;

   if (costTime > WARN_DURATION_THRESHOLD) {
    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

   }
  }
 }
}
