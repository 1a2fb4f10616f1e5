/*
 * Runs a recurring stats report. start() uses a java.util.Timer when both the app's
 * targetSdkVersion and the device's SDK level are at least 31, and an AlarmScheduler otherwise.
 * Either way the first run comes after 5 minutes and later runs come every 25 minutes. Each run
 * calls reportStats, which refreshes the Tracker, sends an event through EventReporter3 and calls
 * onReady, but only when SdkBootstrap has an Application. reportStats then logs a timestamped
 * line. The timer and scheduler are static, so a repeated start() cancels the earlier schedule
 * before making a new one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AdScheduler {

    /**
     * Only set on the API 31+ path, where it runs the report on its own background thread. It is
     * kept across start() calls so it can be cancelled before it is replaced.
     */
    private static Timer timer;

    /**
     * Fetched from StoreManager the first time the alarm path runs, then reused by later start()
     * calls.
     */
    private static AlarmScheduler scheduler;

    /**
     * 25 * 60 * 1000 = 1,500,000 ms between runs, well within int range.
     */
    private static final int INTERVAL_MS = 25 * 60 * 1000;

    /**
     * 5 * 60 * 1000 = 300,000 ms before the first run on either path.
     */
    private static final int INITIAL_DELAY_MS = 5 * 60 * 1000;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 启动定时上报调度
     */
    public static void start() {
        // start() requires SdkBootstrap.getApplication() to be non-null, because the target SDK is
        // read from it without a null check.
        long startMillis = System.currentTimeMillis();
        log(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取应用的目标 SDK 版本
        int targetSdk = SdkBootstrap.getApplication().getApplicationInfo().targetSdkVersion;
        // Both levels must be 31 or higher. For example, targetSdk 30 on an API 33 device takes
        // the alarm path.
        if (targetSdk >= 31 && Build.VERSION.SDK_INT >= 31) {

            // Android 12+ 使用 Timer
            if (timer != null) {
                // Cancelling ends the old Timer thread. Without it, each start() would leave
                // another 25-minute task running.
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            // Timer.schedule with a period is fixed-delay, so each run is timed from the actual
            // start of the previous one and a slow report pushes later runs back.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long startMillis = System.currentTimeMillis();
                    reportStats();
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1717410525044L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, INITIAL_DELAY_MS, INTERVAL_MS);
        } else {
            // 使用 AlarmScheduler 处理定时任务
            if (scheduler != null) {
                // Alarm id 4 is cancelled here and then scheduled again below with the same id, so
                // only one repeating report alarm is intended.
                scheduler.cancelAlarm(4);
            } else {
                // 获取 Store 实例
                StoreManager manager = StoreManager.getInstance(SdkBootstrap.getApplication());
                // The store is looked up by name only once. Later start() calls go through the
                // cancelAlarm branch instead.
                scheduler = manager.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Uses the same id 4, delay and period as the Timer path, and the callback does the
            // same work as the Timer task.
            scheduler.scheduleRepeatingAlarm(4, INITIAL_DELAY_MS, INTERVAL_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int id) {
                    long startMillis = System.currentTimeMillis();
                    reportStats();
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1717410525044L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525045L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new SimpleDateFormat on each call, so the formatter, which is not thread-safe, is
     * never shared between the Timer thread and other callers.
     */
    public static String formatNow() {
        long startMillis = System.currentTimeMillis();
        Date now = new Date();
        String s = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525045L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * 刷新统计并上报事件
     */
    public static void reportStats() {
        long startMillis = System.currentTimeMillis();
        Application app = SdkBootstrap.getApplication();
        // With no Application, the refresh and the send are skipped, but the log line below still
        // runs.
        if (app != null) {
            Tracker analytics = Tracker.getInstance();
            analytics.refresh();

            // The event is sent with an empty JSONObject, so only the event name reaches the
            // reporter.
            JSONObject data = new JSONObject();
            EventReporter3.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            onReady(app);
        }

        log(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525045L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 调试模式下打印日志，配置开启时写入日志记录器
     */
    private static void log(String message) {
        long startMillis = System.currentTimeMillis();
        // Logcat output depends only on debug mode and is independent of the config check below,
        // so a message can go to both outputs, either one, or neither.
        if (SdkBootstrap.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }

        // A null app config is treated as logging disabled.
        boolean shouldLog = SdkBootstrap.getAppConfig() != null
                ? SdkBootstrap.getAppConfig().isLogEnabled() : false;

        if (shouldLog) {
            // The Logger is keyed by the static TAG, which is decoded once when the class loads.
            // The Logcat tag above is decoded on every call.
            Logger.forTag(TAG).appendLog(message);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525045L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void onReady(Context context) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525045L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
